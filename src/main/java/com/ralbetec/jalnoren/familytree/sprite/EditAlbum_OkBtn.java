package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.activity.MyCameraActivity;
import com.ralbetec.jalnoren.familytree.layer.EditPhotoLayer;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.ralbetec.jalnoren.familytree.util.MyRawMataUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;

/**
 * Saves a 600×600 screenshot of the screen centre under the member's file name, records the
 * member, then returns to EditPhotoLayer after 1.5 s.
 */
public class EditAlbum_OkBtn extends TouchedBtn {

	private String sdcardPhotoPictureName = "";
	private String assetsAvatarBluePicPath = "";
	public EditAlbum_OkBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_ok.png"));
	}

	@Override
	public void btnTouched() {
		// Without an SD card, nothing is saved, no navigation is scheduled and the button stays
		// enabled.
		if(SDCardUtil.checkSDCARD()){
			// Disabled at once so a second tap cannot take another screenshot or schedule a second
			// navigation. It is not re-enabled here.
			setTouchEnabled(false);
			// PERSON_ID 11–20 picks the member. Each case sets the screenshot file name and the
			// blue-picture path under Const.PIX, and stores 33 under the member's key.
			switch (EditPhotoLayer.PERSON_ID) {
			case 11:
				sdcardPhotoPictureName = "brother.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"brother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("BROTHER", 33);
				break;
			case 12:
				sdcardPhotoPictureName = "father.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"father_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("FATHER", 33);
				break;
			case 13:
				sdcardPhotoPictureName = "grandfather.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"grandfather_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("GRANDFATHER", 33);
				break;
			case 14:
				sdcardPhotoPictureName = "grandmother.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"grandmother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("GRANDMOTHER", 33);
				break;
			case 15:
				sdcardPhotoPictureName = "maternal_grandfather.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"maternal_grandfather_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDFATHER", 33);
				break;
			case 16:
				sdcardPhotoPictureName = "maternal_grandmother.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"maternal_grandmother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDMOTHER", 33);
				break;
			case 17:
				sdcardPhotoPictureName = "mother.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"mother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("MOTHER", 33);
				break;
			case 18:
				sdcardPhotoPictureName = "younger_brother.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"younger_brother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("YOUNGER_BROTHER", 33);
				break;
			case 19:
				sdcardPhotoPictureName = "sister.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"sister_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("SISTER", 33);
				break;
			case 20:
				sdcardPhotoPictureName = "younger_sister.png";
				assetsAvatarBluePicPath = String.valueOf(Const.PIX)+"/common/"+"younger_sister_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("YOUNGER_SISTER", 33);
				break;
			default:
				break;
			}
			MyRawMataUtil.getBitmapRawData(assetsAvatarBluePicPath, false);
			// The square is centred on the base size. For a 1280×800 base, its origin is (340,
			// 100).
			WYRect rect = WYRect.make(Const.BASE_WIDTH/2-300, Const.BASE_HEIGHT/2-300,600,600);
			String fileName = sdcardPhotoPictureName;
			// Each member has one fixed path: PHOTO_PATH plus that member's file name.
			new File(MyCameraActivity.PHOTO_PATH).mkdirs();
			Director.getInstance().makeScreenshot(MyCameraActivity.PHOTO_PATH+fileName,rect);
			// Navigation is not immediate; it runs 1.5 s after the screenshot request.
			scheduleOnce(new TargetSelector(this, "goToEditPhotoLayerSelector(float)", new Object[]{0.0f}), 1.5f);
		}
	}
	
	/**
	 * Reached only through the "goToEditPhotoLayerSelector(float)" string, so renaming it breaks
	 * the scheduled call.
	 */
	public void goToEditPhotoLayerSelector(float delta) {
		CommonData.isFromEditAlbumLayer = true;
		// The first-edit tag is written only once per member; later saves leave it at 1.
		if(isFirstEditPhoto()) setValue();
		SYBo bo = new SYBo();
		bo.gotoLayer(getParent(), "EditPhotoLayer", "loadEditPhotoLayer",
				SYBo.REALSE_ALL, SYBo.LOADING);
	}

	/**
	 * Returns true while the member's *_PHOTO_FIRST_PLAY_TAG reads 0. Ids outside 11–20 always
	 * return false.
	 */
	private boolean isFirstEditPhoto() {
		boolean isFirst = false;
		switch (EditPhotoLayer.PERSON_ID) {
		case 11:
			if(FamilyTreeSharedPreUtil.getValueInt("BROTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case 12:
			if(FamilyTreeSharedPreUtil.getValueInt("FATHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case 13:
			if(FamilyTreeSharedPreUtil.getValueInt("GRANDFATHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case 14:
			if(FamilyTreeSharedPreUtil.getValueInt("GRANDMOTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case 15:
			if(FamilyTreeSharedPreUtil.getValueInt("MATERNAL_GRANDFATHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case 16:
			if(FamilyTreeSharedPreUtil.getValueInt("MATERNAL_GRANDMOTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case 17:
			if(FamilyTreeSharedPreUtil.getValueInt("MOTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case 18:
			if(FamilyTreeSharedPreUtil.getValueInt("YOUNGER_BROTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case 19:
			if(FamilyTreeSharedPreUtil.getValueInt("SISTER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case 20:
			if(FamilyTreeSharedPreUtil.getValueInt("YOUNGER_SISTER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		default:
			break;
		}
		return isFirst;
	}
	
	/**
	 * Marks the member's first edit as done. Key names must match those read in isFirstEditPhoto.
	 */
	private void setValue(){
		switch (EditPhotoLayer.PERSON_ID) {
		case 11:
			FamilyTreeSharedPreUtil.setValue("BROTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case 12:
			FamilyTreeSharedPreUtil.setValue("FATHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case 13:
			FamilyTreeSharedPreUtil.setValue("GRANDFATHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case 14:
			FamilyTreeSharedPreUtil.setValue("GRANDMOTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case 15:
			FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDFATHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case 16:
			FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDMOTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case 17:
			FamilyTreeSharedPreUtil.setValue("MOTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case 18:
			FamilyTreeSharedPreUtil.setValue("YOUNGER_BROTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case 19:
			FamilyTreeSharedPreUtil.setValue("SISTER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case 20:
			FamilyTreeSharedPreUtil.setValue("YOUNGER_SISTER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		default:
			break;
		}
	}
}
