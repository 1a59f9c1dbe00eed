/*
 * Builds a family-member avatar in one of three modes. Normal mode crops the given texture to the
 * member's frame from avatar_normal.plist. Photo and album modes keep the whole texture, halve it,
 * and add a centred contour overlay. The avatar tag chooses the frame or contour, and the status
 * value chooses the mode.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class FamilyTree_Avatar extends SYSprite {


	/**
	 * Status codes passed to the constructor; any other value leaves the full texture unscaled and
	 * undecorated.
	 */
	public static final int ALBUM_STATUS = 33;
	public static final int NORMAL_STATUS = 11;
	public static final int PHOTO_STATUS = 22;

	/**
	 * The texture must hold the avatar_normal.plist frames for NORMAL_STATUS; for the other modes
	 * it is shown whole, as a photo would be.
	 */
	public FamilyTree_Avatar(int avatarTag, Texture2D texture,int status) {
		super(texture);
		// PHOTO_STATUS and ALBUM_STATUS do the same work here.
		switch(status) {
		case NORMAL_STATUS:
			setNormalTexture(avatarTag);
			break;
		case PHOTO_STATUS:
			setAvatarContour(avatarTag);
			setScale(0.5f);
			break;
		case ALBUM_STATUS:
			setAvatarContour(avatarTag);
			setScale(0.5f);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Crops this sprite to the member's "_normal" frame. An unknown tag leaves the zero rect, so
	 * nothing is drawn.
	 */
	private void setNormalTexture(int avatarTag) {
		String plistName = "common/avatar_normal.plist";
		
		WYRect rect = WYRect.makeZero();
		
		switch (avatarTag) {
		case GameConst.BROTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "brother_normal.png");
			break;
		case GameConst.FATHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "father_normal.png");
			break;
		case GameConst.GRANDFATHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "grandfather_normal.png");
			break;
		case GameConst.GRANDMOTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "grandmother_normal.png");
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "maternal_grandfather_normal.png");
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "maternal_grandmother_normal.png");
			break;
		case GameConst.MOTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "mother_normal.png");
			break;
		case GameConst.YOUNGER_BROTHER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "younger_brother_normal.png");
			break;
		case GameConst.SISTER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "sister_normal.png");
			break;
		case GameConst.YOUNGER_SISTER:
			rect= SYZwoptexManager.getFrameRect(
					plistName, "younger_sister_normal.png");
			break;
		}
		
		setTextureRect(rect);
	}



	/**
	 * The contour is centred on the full texture's size. Its scale of 2 cancels the parent's 0.5,
	 * so the contour draws at its own size while the photo beneath is halved.
	 */
	private void setAvatarContour(int avatarTag) {
		FamilyTree_AvatarContour avatarContour = new FamilyTree_AvatarContour(avatarTag);
		avatarContour.setPosition(getWidth()/2, getHeight()/2);
		addChild(avatarContour);
		avatarContour.setScale(2f);
	}
	
	
	
}
