/*
 * Home button: a touch stops all sounds, clears the static editing flag shared with
 * FamilyTree_EditBtn, and has SYBo move the parent to WelcomeLayer with the REALSE_ALL and LOADING
 * options.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;

public class FamilyTree_HomeBtn extends TouchedBtn {

	public FamilyTree_HomeBtn() {
		super(Textures.common_buttons, SYZwoptexManager
				.getFrameRect("common/all_buttons.plist", "btn_home.png"));
	}

	@Override
	public void btnTouched() {
		Textures.stopAllSounds();
		FamilyTree_EditBtn.isEditing=false;
		SYBo bo = new SYBo();
		bo.gotoLayer(getParent(), "WelcomeLayer", "loadWelcomeLayer",
				SYBo.REALSE_ALL, SYBo.LOADING);
	}

}
