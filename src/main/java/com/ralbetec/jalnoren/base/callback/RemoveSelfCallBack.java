package com.ralbetec.jalnoren.base.callback;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Node;

/**
 * 动作结束后移除自己: removes the action's node from its parent when the action stops.
 *
 */
public class RemoveSelfCallBack implements Action.Callback {

	public void onStart(int actionPointer) {
	}

	public void onStop(int actionPointer) {
		Node target = Action.from(actionPointer).getTarget();
		if (target != null && target.getParent() != null) {
			target.getParent().removeChild(target, true);
		}
	}

	public void onUpdate(int actionPointer, float t) {
	}
}
