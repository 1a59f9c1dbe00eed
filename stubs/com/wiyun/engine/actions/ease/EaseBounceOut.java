// Stand-in for WiEngine's EaseBounceOut (the native engine cannot be had here): bounces to rest at the end.
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public class EaseBounceOut extends EaseAction {
	protected EaseBounceOut(IntervalAction action) {
		super(action);
	}

	public static EaseBounceOut make(IntervalAction action) {
		return new EaseBounceOut(action);
	}

	@Override
	public EaseBounceOut autoRelease() {
		return this;
	}

	@Override
	public EaseBounceOut copy() {
		return new EaseBounceOut(action);
	}

	@Override
	protected float ease(float t) {
		if (t >= 1)
			return 1;
		if (t < 1 / 2.75f)
			return 7.5625f * t * t;
		if (t < 2 / 2.75f) {
			t -= 1.5f / 2.75f;
			return 7.5625f * t * t + 0.75f;
		}
		if (t < 2.5f / 2.75f) {
			t -= 2.25f / 2.75f;
			return 7.5625f * t * t + 0.9375f;
		}
		t -= 2.625f / 2.75f;
		return 7.5625f * t * t + 0.984375f;
	}
}
