// Stand-in for WiEngine's RepeatForever (the native engine cannot be had here): restarts its action forever; never done.
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	// Own copy, so the given action can be used elsewhere too.
	private final IntervalAction action;

	protected RepeatForever(IntervalAction action) {
		this.action = (IntervalAction) action.copy();
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	@Override
	public RepeatForever autoRelease() {
		return this;
	}

	@Override
	public RepeatForever copy() {
		return new RepeatForever(action);
	}

	@Override
	protected void begin() {
		action.start(target);
	}

	@Override
	protected boolean advance(float dt) {
		int run = runs;
		action.step(dt);
		while (stillRunning(run) && action.isDone()) {
			float time = action.leftover;
			action.start(target);
			// A zero-length action would loop endlessly; it runs again on the next tick instead.
			if (time <= 0 || action.getDuration() <= 0)
				break;
			action.step(time);
		}
		return false;
	}

	@Override
	protected void end() {
		action.stop();
	}

	@Override
	protected float progress() {
		return action.progress();
	}
}
