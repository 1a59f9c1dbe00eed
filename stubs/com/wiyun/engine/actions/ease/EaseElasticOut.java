// Stand-in for WiEngine's EaseElasticOut (the native engine cannot be had here): overshoots and settles at the end.
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public class EaseElasticOut extends EaseAction {
	private static final float PERIOD = 0.3f;

	protected EaseElasticOut(IntervalAction action) {
		super(action);
	}

	public static EaseElasticOut make(IntervalAction action) {
		return new EaseElasticOut(action);
	}

	@Override
	public EaseElasticOut autoRelease() {
		return this;
	}

	@Override
	public EaseElasticOut copy() {
		return new EaseElasticOut(action);
	}

	@Override
	protected float ease(float t) {
		if (t <= 0 || t >= 1)
			return t;
		float s = PERIOD / 4;
		return (float) (Math.pow(2, -10 * t) * Math.sin((t - s) * 2 * Math.PI / PERIOD) + 1);
	}
}
