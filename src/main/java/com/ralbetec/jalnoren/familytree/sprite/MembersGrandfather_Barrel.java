/*
 * A static barrel sprite from the grandfather object sheet. The frame is set after super because
 * the zwoptexName field is only initialised once the superclass constructor has returned.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.types.WYRect;

public class MembersGrandfather_Barrel extends SYSprite {
	private String zwoptexName = "members/grandfather/other_objects.plist";

	public MembersGrandfather_Barrel() {
		super(Textures.membersgrandfather_other_objects, WYRect.makeZero());
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "barrel.png"));
	}

}
