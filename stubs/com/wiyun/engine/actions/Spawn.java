// Stand-in for WiEngine's Spawn (the native engine cannot be had here): runs two actions at the same time.
package com.wiyun.engine.actions;

public class Spawn extends IntervalAction {
	// Own copies, so the given actions can be used elsewhere too.
	private final IntervalAction one, two;

	protected Spawn(IntervalAction one, IntervalAction two) {
		super(Math.max(one.getDuration(), two.getDuration()));
		this.one = (IntervalAction) one.copy();
		this.two = (IntervalAction) two.copy();
	}

	public static Spawn make(IntervalAction one, IntervalAction two) {
		return new Spawn(one, two);
	}

	@Override
	public Spawn autoRelease() {
		return this;
	}

	@Override
	public Spawn copy() {
		return new Spawn(one, two);
	}

	@Override
	protected void begin() {
		elapsed = 0;
		one.start(target);
		two.start(target);
	}

	@Override
	protected boolean advance(float dt) {
		elapsed += dt;
		int run = runs;
		if (!one.isDone())
			one.step(dt);
		if (!stillRunning(run))
			return false;
		if (!two.isDone())
			two.step(dt);
		if (!stillRunning(run) || !one.isDone() || !two.isDone())
			return false;
		leftover = (float) Math.max(0, elapsed - duration);
		return true;
	}

	@Override
	protected void end() {
		one.stop();
		two.stop();
	}
}
