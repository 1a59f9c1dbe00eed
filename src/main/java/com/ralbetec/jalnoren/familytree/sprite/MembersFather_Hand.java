/*
 * A hand sprite that starts hidden and plays a short gesture on request. thisRunAction does not
 * change visibility, so the caller must make the sprite visible for the gesture to be seen.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.types.WYRect;

public class MembersFather_Hand extends SYSprite {

	public MembersFather_Hand(float x, float y) {
		super(Textures.membersfather_things, SYZwoptexManager
				.getFrameRect("members/father/things.plist", "hand1.png"), x, y);
		setVisible(false);
	}

	// 控制手动画
	public void thisRunAction() {
		// Alternates hand1 and hand2 twice and plays once, with no repeat, ending on hand2.
		WYRect[] membersfather_hand = SYZwoptexManager.getFrameRects(
				"members/father/things.plist", "hand1.png", "hand2.png",
				"hand1.png", "hand2.png");
		Animate membersfather_handAnimate = getAnimate(0.3f, membersfather_hand);
		runAction(membersfather_handAnimate);
	}

	protected MembersFather_Hand(int ptr) {
		super(ptr);
	}

	public static MembersFather_Hand from(int pointer_) {
		return pointer_ == 0 ? null : new MembersFather_Hand(pointer_);
	}
}
