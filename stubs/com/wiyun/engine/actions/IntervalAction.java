// Stand-in for WiEngine's IntervalAction (the native engine cannot be had here): an action with a duration.
package com.wiyun.engine.actions;

public abstract class IntervalAction extends Action {
	protected float duration;
	// Kept as a double so that 60 ticks of 1/60 s add up to at least 1 s.
	protected double elapsed;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	@Override
	public IntervalAction autoRelease() {
		return this;
	}

	@Override
	protected void begin() {
		elapsed = 0;
		prepare();
	}

	// Takes the start values from the target (or sets the explicit ones on it).
	protected void prepare() {
	}

	// Applies progress t (0..1, eased values may leave that range) to the target.
	public void update(float t) {
	}

	@Override
	protected boolean advance(float dt) {
		elapsed += dt;
		if (elapsed + 1e-6 >= duration) {
			update(1);
			leftover = (float) Math.max(0, elapsed - duration);
			return true;
		}
		update((float) (elapsed / duration));
		return false;
	}

	@Override
	protected float progress() {
		if (duration <= 0)
			return 1;
		return (float) Math.min(1, elapsed / duration);
	}
}
