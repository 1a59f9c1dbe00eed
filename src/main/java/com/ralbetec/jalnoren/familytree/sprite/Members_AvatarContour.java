/*
 * Shows a family member's outline frame from the members_avatar texture, chosen by member id.
 * Members_Avatar adds one as a centered child in photo and album status.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.wiyun.engine.types.WYRect;

public class Members_AvatarContour extends SYSprite{

	/**
	 * Starts from a zero rect and then sets the frame, so the sprite's size comes from the frame
	 * that was picked.
	 */
	public Members_AvatarContour(int id) {
		super(Textures.members_avatar, WYRect.makeZero());
		setTexture(id);
	}

	/**
	 * Each of the ten member ids maps to that member's atlas plist and its "_contour" frame. Any
	 * other id leaves the zero rect, giving an empty sprite. Only the texture rect on the shared
	 * texture changes, not the texture itself.
	 */
	private void setTexture(int id) {
		
		WYRect rect = WYRect.makeZero();
		switch(id){
		case GameConst.BROTHER:
			rect = SYZwoptexManager.getFrameRect("members/brother/avatar.plist", "brother_contour.png");
			break;
		case GameConst.FATHER:
			rect = SYZwoptexManager.getFrameRect("members/father/avatar.plist", "father_contour.png");
			break;
		case GameConst.GRANDFATHER:
			rect = SYZwoptexManager.getFrameRect("members/grandfather/avatar.plist", "grandfather_contour.png");
			break;
		case GameConst.GRANDMOTHER:
			rect = SYZwoptexManager.getFrameRect("members/grandmother/avatar.plist", "grandmother_contour.png");
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			rect = SYZwoptexManager.getFrameRect("members/maternal_grandfather/avatar.plist", "maternal_grandfather_contour.png");
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			rect = SYZwoptexManager.getFrameRect("members/maternal_grandmother/avatar.plist", "maternal_grandmother_contour.png");
			break;
		case GameConst.MOTHER:
			rect = SYZwoptexManager.getFrameRect("members/mother/avatar.plist", "mother_contour.png");
			break;
		case GameConst.YOUNGER_BROTHER:
			rect = SYZwoptexManager.getFrameRect("members/younger_brother/avatar.plist", "younger_brother_contour.png");
			break;
		case GameConst.SISTER:
			rect = SYZwoptexManager.getFrameRect("members/sister/avatar.plist", "sister_contour.png");
			break;
		case GameConst.YOUNGER_SISTER:
			rect = SYZwoptexManager.getFrameRect("members/younger_sister/avatar.plist", "younger_sister_contour.png");
			break;
		}
		
		setTextureRect(rect);
		
	}
}
