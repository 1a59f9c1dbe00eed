/*
 * Shows the btn_back frame and, when touched, stops all sounds and loads FamilyTreeLayer through
 * SYBo, handing gotoLayer this button's parent node.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;

public class Members_BackBtn extends TouchedBtn{

	public Members_BackBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect("common/all_buttons.plist","btn_back.png"));
	}

	@Override
	public void btnTouched() {
		Textures.stopAllSounds();
		SYBo bo = new SYBo();
		bo.gotoLayer(getParent(), "FamilyTreeLayer", "loadFamilyTreeLayer", SYBo.REALSE_ALL, SYBo.LOADING);
	}
}
