// Stand-in for WiEngine's FadeOut (the native engine cannot be had here): alpha goes from 255 to 0.
package com.wiyun.engine.actions;

public class FadeOut extends IntervalAction {
	protected FadeOut(float duration) {
		super(duration);
	}

	public static FadeOut make(float duration) {
		return new FadeOut(duration);
	}

	@Override
	public FadeOut autoRelease() {
		return this;
	}

	@Override
	public FadeOut copy() {
		return new FadeOut(duration);
	}

	@Override
	public void update(float t) {
		target.setAlpha(Math.round(255 * (1 - t)));
	}
}
