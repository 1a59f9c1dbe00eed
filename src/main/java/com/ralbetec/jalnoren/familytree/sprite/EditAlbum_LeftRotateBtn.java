/*
 * Turns the album photo left by a quarter turn: it finds the sibling tagged EDITALBUM_ALBUM_PHOTO,
 * wraps it as an SYSprite, puts it back at the centre of the base area and subtracts 90 from its
 * rotation.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.nodes.Node;

public class EditAlbum_LeftRotateBtn extends TouchedBtn {

	public EditAlbum_LeftRotateBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_left_rotate.png"));
	}

	@Override
	public void btnTouched() {

		Node photo = getParent().getChild(TagConst.EDITALBUM_ALBUM_PHOTO);
		// With no such child, albumPhoto is null and the press does nothing.
		SYSprite albumPhoto = photo == null ? null : SYSprite.from(photo.getPointer());
		if (albumPhoto != null) {
			// Each press recentres before turning, and the angle is never wrapped, so from 0 it
			// goes -90, -180, -270, -360.
			albumPhoto.setPosition(Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2);
			albumPhoto.setRotation(albumPhoto.getRotation() - 90);
		}
	}
}
