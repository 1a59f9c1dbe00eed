/*
 * Back button of the photo edit screen: it clears CommonData.isFromEditAlbumLayer and has SYBo
 * load FamilyTreeLayer through loadFamilyTreeLayer, with REALSE_ALL and the LOADING screen.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;

public class EditPhoto_BackBtn extends TouchedBtn {

	public EditPhoto_BackBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_back.png"));
	}
	
	@Override
	public void btnTouched() {
		// This is the opposite of the true value that EditAlbum_BackBtn and EditAlbum_OkBtn set
		// before they return here.
		CommonData.isFromEditAlbumLayer = false;
		SYBo bo = new SYBo();
		bo.gotoLayer(getParent(), "FamilyTreeLayer", "loadFamilyTreeLayer", SYBo.REALSE_ALL,
				SYBo.LOADING);
	}
}
