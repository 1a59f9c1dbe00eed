/*
 * Grandfather body sprite that plays a three-frame catch pose (body01 to body03, 0.2 each) once,
 * through playAnimate. As with the other sprites on this sheet, the frame is set after super
 * because zwoptexName is not ready during the super call.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.types.WYRect;

public class MembersGrandfather_Body extends SYSprite {
	private String zwoptexName = "members/grandfather/other_objects.plist";

	public MembersGrandfather_Body() {
		super(Textures.membersgrandfather_other_objects, WYRect.makeZero());
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "body01.png"));
	}

	public void getFish() {
		WYRect[] rects = SYZwoptexManager.getFrameRects(zwoptexName, "body01.png",
				"body02.png", "body03.png");
		playAnimate(0.2F, rects);
	}
}
