/*
 * Builds a family member's avatar sprite whose look depends on a status read from shared
 * preferences. In the normal status it shows the member's frame from the avatar atlas. In photo
 * and album status it tries to load a saved camera photo masked by a per-member picture, and adds
 * an outline child. Every avatar also gets a normal-frame child on top whose visibility follows
 * the NORMAL_AVATAR_VISIBLE preference, which Members_AvatarBtn toggles. The overridden setScale
 * and anchor setters read status, so status is set before either of them runs.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.activity.MyCameraActivity;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.ralbetec.jalnoren.familytree.util.MyRawMataUtil;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.BitmapRawData;

public class Members_Avatar extends SYSprite{

	/**
	 * Holds NORMAL_STATUS, PHOTO_STATUS, ALBUM_STATUS, or whatever other number the preference
	 * held; setScale, setAnchor and setAnchorY branch on it.
	 */
	public int status;
	private int id;
	/**
	 * getStatus returns the stored preference number unchanged, so these three values must match
	 * what is saved under each member's key.
	 */
	public static final int NORMAL_STATUS = 11;
	public static final int PHOTO_STATUS = 22;
	public static final int ALBUM_STATUS = 33;
	/**
	 * Z-order for the normal-frame child, so it draws above the photo texture and the contour,
	 * which is added without an explicit z-order.
	 */
	public static final int NORMAL_AVATAR_ZORDER = 10;

	/**
	 * Same result as from, typed as SYSprite for callers that only need the base sprite.
	 */
	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	/**
	 * Wraps an existing native node pointer; a pointer of 0 yields null rather than a wrapper
	 * around nothing.
	 */
	public static Members_Avatar from(int pointer) {
	      return (pointer == 0) ? null : new Members_Avatar(pointer);
	   }
	protected Members_Avatar(int pointer) {
		super(pointer);
	}
	public Members_Avatar(int id, Object useless) {
		super(Textures.members_avatar, WYRect.makeZero());
		
		// The status field is assigned before any texture or scale call, because the setScale
		// override reads it.
		int status = getStatus(id);
		this.id = id;
		this.status = status;
		switch(status){
		case NORMAL_STATUS:
			setNormalTexture(id);
			break;
		// setScale(1f) goes through the override, which halves it because status is already
		// PHOTO_STATUS, so the sprite ends at 0.5. The contour and the top child then double their
		// own scale to make up for it.
		case PHOTO_STATUS:
			setPhotoTexture(id);
			this.setScale(1f);
			setAvatarContour(id);
			break;
		// Album status builds the same photo and contour as photo status; only the anchor setters
		// treat the two differently.
		case ALBUM_STATUS:
			setPhotoTexture(id);
			this.setScale(1f);
			setAvatarContour(id);
			break;
		}
		
		// Runs last, so getWidth and getHeight reflect the texture just chosen when the child is
		// centered.
		addNormalAvatarOnTop(id, status);
	}

	/**
	 * Maps the id to a preference key spelled like the member constant, then reads the stored
	 * status under that key.
	 */
	private int getStatus(int id) {
		String keyStr = "";
		switch(id){
		case GameConst.BROTHER:
			keyStr = "BROTHER";
			break;
		case GameConst.FATHER:
			keyStr = "FATHER";
			break;
		case GameConst.GRANDFATHER:
			keyStr = "GRANDFATHER";
			break;
		case GameConst.GRANDMOTHER:
			keyStr = "GRANDMOTHER";
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			keyStr = "MATERNAL_GRANDFATHER";
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			keyStr = "MATERNAL_GRANDMOTHER";
			break;
		case GameConst.MOTHER:
			keyStr = "MOTHER";
			break;
		case GameConst.YOUNGER_BROTHER:
			keyStr = "YOUNGER_BROTHER";
			break;
		case GameConst.SISTER:
			keyStr = "SISTER";
			break;
		case GameConst.YOUNGER_SISTER:
			keyStr = "YOUNGER_SISTER";
			break;
		}
		
		int status = FamilyTreeSharedPreUtil.getValueInt(keyStr);
		// A stored 0, which the comment treats as nothing saved, falls back to NORMAL_STATUS. Any
		// other number is returned as is, and one matching none of the three constants leaves the
		// constructor's switch with no texture set.
		if(status==0){
			status = NORMAL_STATUS;//没有存的话，就返回普通状态。
		}
		return status;
	}


	/**
	 * Picks this member's normal frame on the shared members_avatar texture; an id outside the ten
	 * members keeps the zero rect.
	 */
	private void setNormalTexture(int id) {
		WYRect rect = WYRect.makeZero();
		switch(id){
		case GameConst.BROTHER:
			rect = SYZwoptexManager.getFrameRect("members/brother/avatar.plist", "brother_normal.png");
			break;
		case GameConst.FATHER:
			rect = SYZwoptexManager.getFrameRect("members/father/avatar.plist", "father_normal.png");
			break;
		case GameConst.GRANDFATHER:
			rect = SYZwoptexManager.getFrameRect("members/grandfather/avatar.plist", "grandfather_normal.png");
			break;
		case GameConst.GRANDMOTHER:
			rect = SYZwoptexManager.getFrameRect("members/grandmother/avatar.plist", "grandmother_normal.png");
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			rect = SYZwoptexManager.getFrameRect("members/maternal_grandfather/avatar.plist", "maternal_grandfather_normal.png");
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			rect = SYZwoptexManager.getFrameRect("members/maternal_grandmother/avatar.plist", "maternal_grandmother_normal.png");
			break;
		case GameConst.MOTHER:
			rect = SYZwoptexManager.getFrameRect("members/mother/avatar.plist", "mother_normal.png");
			break;
		case GameConst.YOUNGER_BROTHER:
			rect = SYZwoptexManager.getFrameRect("members/younger_brother/avatar.plist", "younger_brother_normal.png");
			break;
		case GameConst.SISTER:
			rect = SYZwoptexManager.getFrameRect("members/sister/avatar.plist", "sister_normal.png");
			break;
		case GameConst.YOUNGER_SISTER:
			rect = SYZwoptexManager.getFrameRect("members/younger_sister/avatar.plist", "younger_sister_normal.png");
			break;
		}
		setTextureRect(rect);
	}

	/**
	 * Only changes anything when the SD card check passes and a photo named after the member
	 * exists under MyCameraActivity.PHOTO_PATH. Otherwise the sprite keeps the members_avatar
	 * texture with the zero rect from the constructor.
	 */
	private void setPhotoTexture(int id) {
		String photoName = "";
		String bluePRawName = "";
		if(SDCardUtil.checkSDCARD()){//如果SDCARD存在的话
			switch(id){
			case GameConst.BROTHER:
				photoName = "brother.png";
				bluePRawName = Const.PIX+"/common/"+"brother_bluepic.png";
				break;
			case GameConst.FATHER:
				photoName = "father.png";
				bluePRawName = Const.PIX+"/common/"+"father_bluepic.png";
				break;
			case GameConst.GRANDFATHER:
				photoName = "grandfather.png";
				bluePRawName = Const.PIX+"/common/"+"grandfather_bluepic.png";
				break;
			case GameConst.GRANDMOTHER:
				photoName = "grandmother.png";
				bluePRawName = Const.PIX+"/common/"+"grandmother_bluepic.png";
				break;
			case GameConst.MATERNAL_GRANDFATHER:
				photoName = "maternal_grandfather.png";
				bluePRawName = Const.PIX+"/common/"+"maternal_grandfather_bluepic.png";
				break;
			case GameConst.MATERNAL_GRANDMOTHER:
				photoName = "maternal_grandmother.png";
				bluePRawName = Const.PIX+"/common/"+"maternal_grandmother_bluepic.png";
				break;
			case GameConst.MOTHER:
				photoName = "mother.png";
				bluePRawName = Const.PIX+"/common/"+"mother_bluepic.png";
				break;
			case GameConst.YOUNGER_BROTHER:
				photoName = "younger_brother.png";
				bluePRawName = Const.PIX+"/common/"+"younger_brother_bluepic.png";
				break;
			case GameConst.SISTER:
				photoName = "sister.png";
				bluePRawName = Const.PIX+"/common/"+"sister_bluepic.png";
				break;
			case GameConst.YOUNGER_SISTER:
				photoName = "younger_sister.png";
				bluePRawName = Const.PIX+"/common/"+"younger_sister_bluepic.png";
				break;
			}
		
			if(SDCardUtil.checkFileExist(MyCameraActivity.PHOTO_PATH,photoName)){//判断存放头像的文件夹里面是否存在这个头像

				BitmapRawData photoRaw = MyRawMataUtil.getBitmapRawData(MyCameraActivity.PHOTO_PATH+photoName,true);
				
				BitmapRawData bluePicRaw = MyRawMataUtil.getBitmapRawData(bluePRawName,false);
				
				// Combines the camera photo with the member's mask picture. A null result leaves
				// the current texture in place.
				BitmapRawData newRaw = MyRawMataUtil.getBitmapRawData(photoRaw, bluePicRaw);
				if(newRaw!=null){
					Texture2D texture = Texture2D.make(newRaw);
					this.setTexture(texture);//先生成带有遮罩的头像
				}
			}
			
		}
		
	}

	/**
	 * Centers the outline in this avatar. Doubling its scale offsets the 0.5 this avatar is set to
	 * in photo and album status, so the outline draws at its atlas size.
	 */
	private void setAvatarContour(int id) {//设置轮廓
		Members_AvatarContour contour = new Members_AvatarContour(id);
		contour.setPosition(getWidth()/2, getHeight()/2);
		addChild(contour);
		contour.setScale(contour.getScale()*2);//因为头像是普通头像的1/2；
	}

	/**
	 * Adds a copy of the member's normal frame as a child tagged MEMBERS_NORMAL_AVATAR_TAG, which
	 * is the tag Members_AvatarBtn looks up to show or hide it.
	 */
	private void addNormalAvatarOnTop(int id, int status) {
		WYPoint position = WYPoint.make(getWidth()/2, getHeight()/2);//找到在父节点中间
		WYRect rect = WYRect.makeZero();
		switch(id){
		case GameConst.BROTHER:
			rect = SYZwoptexManager.getFrameRect("members/brother/avatar.plist", "brother_normal.png");
			break;
		case GameConst.FATHER:
			rect = SYZwoptexManager.getFrameRect("members/father/avatar.plist", "father_normal.png");
			break;
		case GameConst.GRANDFATHER:
			rect = SYZwoptexManager.getFrameRect("members/grandfather/avatar.plist", "grandfather_normal.png");
			break;
		case GameConst.GRANDMOTHER:
			rect = SYZwoptexManager.getFrameRect("members/grandmother/avatar.plist", "grandmother_normal.png");
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			rect = SYZwoptexManager.getFrameRect("members/maternal_grandfather/avatar.plist", "maternal_grandfather_normal.png");
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			rect = SYZwoptexManager.getFrameRect("members/maternal_grandmother/avatar.plist", "maternal_grandmother_normal.png");
			break;
		case GameConst.MOTHER:
			rect = SYZwoptexManager.getFrameRect("members/mother/avatar.plist", "mother_normal.png");
			break;
		case GameConst.YOUNGER_BROTHER:
			rect = SYZwoptexManager.getFrameRect("members/younger_brother/avatar.plist", "younger_brother_normal.png");
			break;
		case GameConst.SISTER:
			rect = SYZwoptexManager.getFrameRect("members/sister/avatar.plist", "sister_normal.png");
			break;
		case GameConst.YOUNGER_SISTER:
			rect = SYZwoptexManager.getFrameRect("members/younger_sister/avatar.plist", "younger_sister_normal.png");
			break;
		}
		
		SYSprite sprite = new SYSprite(Textures.members_avatar, rect);
		sprite.setTag(TagConst.MEMBERS_NORMAL_AVATAR_TAG);
		sprite.setPosition(position);
		// In photo and album status the parent sits at scale 0.5, so doubling keeps this frame at
		// its normal on-screen size.
		if(status!=NORMAL_STATUS){
			sprite.setScale(sprite.getScale()*2);
		}
		addChild(sprite, NORMAL_AVATAR_ZORDER);
		
		// Only a stored 0 hides the frame; 1 or any other stored value shows it, while
		// Members_AvatarBtn acts only on 0 and 1.
		if(FamilyTreeSharedPreUtil.getValueInt("NORMAL_AVATAR_VISIBLE") == 0){
			sprite.setVisible(false);
		}else{
			sprite.setVisible(true);
		}
		
	}
	/**
	 * Non-normal avatars always store half the requested scale; for example, setScale(2) on a
	 * photo avatar passes 1 to the base sprite.
	 */
	@Override
	public void setScale(float s){
		if(status != NORMAL_STATUS){
			s/=2;
		}
		super.setScale(s);
	}
	
	/**
	 * The 0.19 shift applies only in PHOTO_STATUS, and only when Const.WIDTH times Const.HEIGHT is
	 * below 614400. For example, setAnchor(0.5f, 0.5f) then passes 0.5f, 0.69f; normal and album
	 * avatars pass the values unchanged.
	 */
	@Override
	public void setAnchor(float x, float y)
	{
		if(Const.WIDTH*Const.HEIGHT<614400){
			if(status != ALBUM_STATUS){
				if(status==PHOTO_STATUS){
					y += 0.19f;
				}
			}
		}
		super.setAnchor(x,y);
	}
	
	@Override
	public void setAnchorX(float x)
	{
		// The photo shift is vertical only, as in setAnchor, so x passes unchanged.
		super.setAnchorX(x);
	}
	
	/**
	 * Applies the same shift as setAnchor, so an anchor set through either entry point lands at
	 * the same place.
	 */
	@Override
	public void setAnchorY(float y)
	{
		if(Const.WIDTH*Const.HEIGHT<614400){
			if(status != ALBUM_STATUS){
				if(status==PHOTO_STATUS){
					y += 0.19f;
				}
			}
		}
		super.setAnchorY(y);
	}

}
