// Stand-in for WiEngine's Action (the native engine cannot be had here): base of all actions run by a Node.
package com.wiyun.engine.actions;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int actionPointer);

		void onStop(int actionPointer);

		void onUpdate(int actionPointer, float t);
	}

	// pointer -> action, so that from(pointer) gives back the same Java object. Weak, so finished actions can go.
	private static final HashMap<Integer, WeakReference<Action>> actions = new HashMap<Integer, WeakReference<Action>>();
	private static int nextPointer = 1;

	private final int pointer;
	private Callback callback;
	protected Node target;
	boolean running;
	private boolean done;
	// Counts start() calls, so a step can tell that the action was restarted while it ran game code.
	int runs;
	// Time of the last step not used up by this action when it completed (for Sequence and RepeatForever).
	float leftover;

	protected Action() {
		pointer = nextPointer++;
		actions.put(pointer, new WeakReference<Action>(this));
	}

	public static Action from(int pointer) {
		WeakReference<Action> ref = actions.get(pointer);
		return ref == null ? null : ref.get();
	}

	public Node getTarget() {
		return target;
	}

	public boolean isDone() {
		return done;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Action autoRelease() {
		return this;
	}

	public abstract Action copy();

	// Called by Node.runAction (and by composite actions for their inner actions).
	public void start(Node target) {
		this.target = target;
		runs++;
		running = true;
		done = false;
		leftover = 0;
		begin();
		if (callback != null)
			callback.onStart(pointer);
	}

	// Called by the Node every tick while the action runs.
	public void step(float dt) {
		if (!running)
			return;
		int run = runs;
		boolean finished = advance(dt);
		if (!stillRunning(run))
			return;
		if (callback != null)
			callback.onUpdate(pointer, progress());
		if (finished && stillRunning(run)) {
			running = false;
			done = true;
			end();
			if (callback != null)
				callback.onStop(pointer);
		}
	}

	// Forced stop (stopAction, stopAllActions, cleanup). isDone() stays false.
	public void stop() {
		if (!running)
			return;
		running = false;
		end();
		if (callback != null)
			callback.onStop(pointer);
	}

	boolean stillRunning(int run) {
		return running && runs == run;
	}

	// Resets progress for a new run; target is set.
	protected void begin() {
	}

	// Advances by dt; returns true when the action has completed (then leftover is set).
	protected abstract boolean advance(float dt);

	// Called once when the run ends, by completion or forced stop.
	protected void end() {
	}

	// Progress 0..1 passed to Callback.onUpdate.
	protected float progress() {
		return 0;
	}
}
