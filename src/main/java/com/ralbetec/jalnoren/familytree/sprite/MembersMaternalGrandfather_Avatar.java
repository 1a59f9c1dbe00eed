/*
 * The maternal grandfather's avatar is a Members_Avatar built with GameConst.MATERNAL_GRANDFATHER
 * and a null second argument; from wraps a native pointer, or gives null for zero.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.familytree.GameConst;

/**
 * 外公头像
 */
public class MembersMaternalGrandfather_Avatar extends Members_Avatar {

	public static Members_Avatar from(int pointer) {
		return pointer == 0 ? null : new MembersMaternalGrandfather_Avatar(pointer);
	}
	protected MembersMaternalGrandfather_Avatar(int pointer) {
		super(pointer);
	}

	public MembersMaternalGrandfather_Avatar() {
		super(GameConst.MATERNAL_GRANDFATHER, null);
	}

}
