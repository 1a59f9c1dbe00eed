// Stand-in for WiEngine's Sequence (the native engine cannot be had here): runs its actions one after another.
package com.wiyun.engine.actions;

public class Sequence extends IntervalAction {
	// Own copies, so an action given twice, or also used elsewhere, keeps separate progress.
	private final Action[] actions;
	private int index;
	// True when actions[index] has been started.
	private boolean current;

	protected Sequence(Action[] list) {
		super(totalDuration(list));
		actions = new Action[list.length];
		for (int i = 0; i < list.length; i++)
			actions[i] = list[i].copy();
	}

	private static float totalDuration(Action[] list) {
		float d = 0;
		for (Action a : list) {
			if (a instanceof IntervalAction)
				d += ((IntervalAction) a).getDuration();
		}
		return d;
	}

	public static Sequence make(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	public Sequence autoRelease() {
		return this;
	}

	@Override
	public Sequence copy() {
		return new Sequence(actions);
	}

	@Override
	protected void begin() {
		elapsed = 0;
		index = 0;
		current = false;
		// An interval action first in line takes its start values now; instant ones wait for the first step.
		if (actions.length > 0 && actions[0] instanceof IntervalAction) {
			actions[0].start(target);
			current = true;
		}
	}

	@Override
	protected boolean advance(float dt) {
		elapsed += dt;
		int run = runs;
		float time = dt;
		while (index < actions.length) {
			Action a = actions[index];
			if (!current) {
				a.start(target);
				current = true;
			}
			a.step(time);
			// The step may have run game code (CallFunc) that stopped or restarted this sequence.
			if (!stillRunning(run) || !a.isDone())
				return false;
			time = a.leftover;
			index++;
			current = false;
		}
		leftover = time;
		return true;
	}

	@Override
	protected void end() {
		if (current && index < actions.length)
			actions[index].stop();
		current = false;
	}
}
