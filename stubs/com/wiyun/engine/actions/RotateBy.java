// Stand-in for WiEngine's RotateBy (the native engine cannot be had here): rotates by an angle (degrees) from the current one.
package com.wiyun.engine.actions;

public class RotateBy extends IntervalAction {
	private final float delta;
	private float start;

	protected RotateBy(float duration, float delta) {
		super(duration);
		this.delta = delta;
	}

	public static RotateBy make(float duration, float deltaDegrees) {
		return new RotateBy(duration, deltaDegrees);
	}

	@Override
	public RotateBy autoRelease() {
		return this;
	}

	@Override
	public RotateBy copy() {
		return new RotateBy(duration, delta);
	}

	public RotateBy reverse() {
		return new RotateBy(duration, -delta);
	}

	@Override
	protected void prepare() {
		start = target.getRotation();
	}

	@Override
	public void update(float t) {
		target.setRotation(start + delta * t);
	}
}
