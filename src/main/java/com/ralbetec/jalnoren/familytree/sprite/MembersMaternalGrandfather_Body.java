/*
 * The maternal grandfather's body: a static sprite made on the shared atlas texture with an empty
 * rect, then switched to the body frame from the plist.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.types.WYRect;

/**
 * 外公身体
 */
public class MembersMaternalGrandfather_Body extends SYSprite {

	private String zwoptexName = "members/maternal_grandfather/all_objects.plist";

	public MembersMaternalGrandfather_Body() {
		super(Textures.membersmaternal_grandfather_all_objects,
				WYRect.makeZero());

		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "body.png"));
	}
}
