/*
 * Avatar for the younger sister. Releasing a touch on it looks up the body sibling by tag, wraps
 * its pointer and calls playAction, the same call the body makes on its own release.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;

public class MembersYoungersister_Avatar extends Members_Avatar {

	public MembersYoungersister_Avatar() {
		super(GameConst.YOUNGER_SISTER, null);
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Requires the body to be a sibling under this avatar's parent, tagged
		// MEMBERS_YOUNGER_SISTER_BODY.
		MembersYoungersister_Body body = MembersYoungersister_Body
				.from(getParent()
						.getChild(TagConst.MEMBERS_YOUNGER_SISTER_BODY)
						.getPointer());
		body.playAction();
		return true;
	}

	// 根据原生指针创建包装对象
	public static MembersYoungersister_Avatar from(int pointer) {
		return pointer == 0 ? null : new MembersYoungersister_Avatar(pointer);
	}

	protected MembersYoungersister_Avatar(int pointer) {
		super(pointer);
	}
}
