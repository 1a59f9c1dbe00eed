/*
 * Action callback whose onStop re-enables the younger brother's body and the avatar, both found on
 * the target's grandparent, and shows the smoke found on the target's parent. With isDone set,
 * this happens only when the stopped action reports itself done. Otherwise it happens on any stop.
 */
package com.ralbetec.jalnoren.familytree.callback;

import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Node;

public class MembersYoungbrother_ActionCallBack implements Action.Callback {
	/**
	 * Decides whether onStop also requires anim.isDone(); the no-argument constructor leaves it
	 * false.
	 */
	boolean isDone = false;

	public MembersYoungbrother_ActionCallBack (boolean isDone)
	{
		this.isDone = isDone;
	}

	public MembersYoungbrother_ActionCallBack  ()
	{
		this.isDone = false;
	}


	@Override
	public void onStart(int instanceActionId) {
	}

	@Override
	public void onStop(int instanceActionId) {
		Action anim = Action.from(instanceActionId);
				
		// The lookups below assume the target has a parent and a grandparent holding children with
		// these tags.
		Node target = anim.getTarget();
		if (isDone)
		{
			if (anim.isDone())
			{
				target.getParent().getParent().getChild(TagConst.MEMBERS_YOUNGER_BROTHER_BODY).setEnabled(true);
				target.getParent().getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).setEnabled(true);
				target.getParent().getChild(TagConst.MEMBERS_YOUNGER_BROTHER_SMOKE).setVisible(true);
			}
		}
		else
		{
			target.getParent().getParent().getChild(TagConst.MEMBERS_YOUNGER_BROTHER_BODY).setEnabled(true);
			target.getParent().getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).setEnabled(true);
			target.getParent().getChild(TagConst.MEMBERS_YOUNGER_BROTHER_SMOKE).setVisible(true);
		}
		
	}

	@Override
	public void onUpdate(int instanceActionId, float t) {
	}

}
