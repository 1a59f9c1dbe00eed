/*
 * Back button of the album edit screen: on touch it sets CommonData.isFromEditAlbumLayer to true
 * and has SYBo load EditPhotoLayer through loadEditPhotoLayer, with REALSE_ALL and the LOADING
 * screen.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;

public class EditAlbum_BackBtn extends TouchedBtn {

	public EditAlbum_BackBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_back.png"));
	}
	
	@Override
	public void btnTouched() {
		// Set before gotoLayer runs; EditPhoto_BackBtn sets the same flag back to false.
		CommonData.isFromEditAlbumLayer = true;
		SYBo bo = new SYBo();
		bo.gotoLayer(getParent(), "EditPhotoLayer", "loadEditPhotoLayer", SYBo.REALSE_ALL,
				SYBo.LOADING);
	}
}
