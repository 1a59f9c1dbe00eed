/*
 * Grandfather hand sprite that plays a three-frame grab (hand01 to hand03, 0.2 each) once, through
 * playAnimate. The frame is set after super because zwoptexName is not ready during the super
 * call.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.types.WYRect;

public class MembersGrandfather_Hand extends SYSprite {
	private String zwoptexName = "members/grandfather/other_objects.plist";

	public MembersGrandfather_Hand() {
		super(Textures.membersgrandfather_other_objects, WYRect.makeZero());
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "hand01.png"));
	}

	public void getFish() {
		WYRect[] rects = SYZwoptexManager.getFrameRects(zwoptexName, "hand01.png",
				"hand02.png", "hand03.png");
		playAnimate(0.2F, rects);
	}
}
