/*
 * Avatar for the younger brother that starts the hand animation when released. It reaches the hand
 * through the parent: the sibling tagged as the body, then that body's child tagged as the hand,
 * wrapped from its native pointer.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;

public class MembersYoungerbrother_Avatar extends Members_Avatar {

	public MembersYoungerbrother_Avatar() {
		super(GameConst.YOUNGER_BROTHER, null);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		MembersYoungerbrother_Hand hand = MembersYoungerbrother_Hand
				.from(getParent()
						.getChild(TagConst.MEMBERS_YOUNGER_BROTHER_BODY)
						.getChild(TagConst.MEMBERS_YOUNGER_BROTHER_HAND)
						.getPointer());
		hand.playAction();
		return true;
	}

	// 根据原生指针创建包装对象
	public static MembersYoungerbrother_Avatar from(int pointer) {
		return pointer == 0 ? null : new MembersYoungerbrother_Avatar(pointer);
	}

	protected MembersYoungerbrother_Avatar(int pointer) {
		super(pointer);
	}
}
