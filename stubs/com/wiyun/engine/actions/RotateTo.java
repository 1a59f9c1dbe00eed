// Stand-in for WiEngine's RotateTo (the native engine cannot be had here): rotates from an explicit start to an end angle (degrees).
package com.wiyun.engine.actions;

public class RotateTo extends IntervalAction {
	private final float from, to;

	protected RotateTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static RotateTo make(float duration, float fromDegrees, float toDegrees) {
		return new RotateTo(duration, fromDegrees, toDegrees);
	}

	@Override
	public RotateTo autoRelease() {
		return this;
	}

	@Override
	public RotateTo copy() {
		return new RotateTo(duration, from, to);
	}

	public RotateTo reverse() {
		return new RotateTo(duration, to, from);
	}

	@Override
	protected void prepare() {
		target.setRotation(from);
	}

	@Override
	public void update(float t) {
		target.setRotation(from + (to - from) * t);
	}
}
