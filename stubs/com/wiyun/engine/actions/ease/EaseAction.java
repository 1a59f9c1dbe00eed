// Stand-in for WiEngine's EaseAction (the native engine cannot be had here): runs an action with a reshaped time curve.
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;

public abstract class EaseAction extends IntervalAction {
	// Own copy, so the given action can be used elsewhere too.
	protected final IntervalAction action;

	protected EaseAction(IntervalAction action) {
		super(action.getDuration());
		this.action = (IntervalAction) action.copy();
	}

	@Override
	public EaseAction autoRelease() {
		return this;
	}

	@Override
	protected void prepare() {
		action.start(target);
	}

	@Override
	public void update(float t) {
		action.update(ease(t));
	}

	protected abstract float ease(float t);

	@Override
	protected void end() {
		action.stop();
	}
}
