// Stand-in for WiEngine's DelayTime (the native engine cannot be had here): waits for its duration.
package com.wiyun.engine.actions;

public class DelayTime extends IntervalAction {
	protected DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}

	@Override
	public DelayTime autoRelease() {
		return this;
	}

	@Override
	public DelayTime copy() {
		return new DelayTime(duration);
	}
}
