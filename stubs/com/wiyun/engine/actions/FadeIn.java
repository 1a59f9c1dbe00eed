// Stand-in for WiEngine's FadeIn (the native engine cannot be had here): alpha goes from 0 to 255.
package com.wiyun.engine.actions;

public class FadeIn extends IntervalAction {
	protected FadeIn(float duration) {
		super(duration);
	}

	public static FadeIn make(float duration) {
		return new FadeIn(duration);
	}

	@Override
	public FadeIn autoRelease() {
		return this;
	}

	@Override
	public FadeIn copy() {
		return new FadeIn(duration);
	}

	@Override
	public void update(float t) {
		target.setAlpha(Math.round(255 * t));
	}
}
