// Stand-in for WiEngine's ScaleTo (the native engine cannot be had here): scales from an explicit start to an end scale.
package com.wiyun.engine.actions;

public class ScaleTo extends IntervalAction {
	private final float from, to;

	protected ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float fromScale, float toScale) {
		return new ScaleTo(duration, fromScale, toScale);
	}

	@Override
	public ScaleTo autoRelease() {
		return this;
	}

	@Override
	public ScaleTo copy() {
		return new ScaleTo(duration, from, to);
	}

	@Override
	protected void prepare() {
		target.setScale(from);
	}

	@Override
	public void update(float t) {
		target.setScale(from + (to - from) * t);
	}
}
