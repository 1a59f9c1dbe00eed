// Stand-in for WiEngine's EaseElasticIn (the native engine cannot be had here): winds up with a swing before moving.
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public class EaseElasticIn extends EaseAction {
	private static final float PERIOD = 0.3f;

	protected EaseElasticIn(IntervalAction action) {
		super(action);
	}

	public static EaseElasticIn make(IntervalAction action) {
		return new EaseElasticIn(action);
	}

	@Override
	public EaseElasticIn autoRelease() {
		return this;
	}

	@Override
	public EaseElasticIn copy() {
		return new EaseElasticIn(action);
	}

	@Override
	protected float ease(float t) {
		if (t <= 0 || t >= 1)
			return t;
		float s = PERIOD / 4;
		t = t - 1;
		return (float) (-Math.pow(2, 10 * t) * Math.sin((t - s) * 2 * Math.PI / PERIOD));
	}
}
