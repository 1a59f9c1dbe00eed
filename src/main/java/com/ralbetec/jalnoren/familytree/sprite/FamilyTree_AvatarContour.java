/*
 * Builds the outline sprite for one family member. It crops the shared avatar-contour texture to
 * the member's "_contour" frame from avatar_contour.plist, chosen by GameConst tag.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.wiyun.engine.types.WYRect;

public class FamilyTree_AvatarContour extends SYSprite {


	public FamilyTree_AvatarContour(int avatarTag) {
		// A zero rect is set first; the real frame comes from setTexture right after.
		super(Textures.familytree_avatar_contour, WYRect.makeZero());
		
		setTexture(avatarTag);
	}

	
	/**
	 * A private helper taking a tag, called only from the constructor. It is separate from any
	 * texture-setting method the base class may have.
	 */
	private void setTexture(int avatarTag) {
		String plistName = "common/avatar_contour.plist";
		
		// With no default case, an unknown tag keeps this zero rect and the contour is invisible.
		WYRect rect = WYRect.makeZero();
		
		switch (avatarTag) {
		case GameConst.BROTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "brother_contour.png");
			break;
		case GameConst.FATHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "father_contour.png");
			break;
		case GameConst.GRANDFATHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "grandfather_contour.png");
			break;
		case GameConst.GRANDMOTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "grandmother_contour.png");
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "maternal_grandfather_contour.png");
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "maternal_grandmother_contour.png");
			break;
		case GameConst.MOTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "mother_contour.png");
			break;
		case GameConst.YOUNGER_BROTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "younger_brother_contour.png");
			break;
		case GameConst.SISTER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "sister_contour.png");
			break;
		case GameConst.YOUNGER_SISTER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "younger_sister_contour.png");
			break;
		}
		
		setTextureRect(rect);
	}
}
