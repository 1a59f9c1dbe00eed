// Stand-in for WiEngine's InstantAction (the native engine cannot be had here): an action done in one step.
package com.wiyun.engine.actions;

public abstract class InstantAction extends Action {
	@Override
	public InstantAction autoRelease() {
		return this;
	}

	@Override
	protected boolean advance(float dt) {
		leftover = dt;
		perform();
		return true;
	}

	protected abstract void perform();

	@Override
	protected float progress() {
		return 1;
	}
}
