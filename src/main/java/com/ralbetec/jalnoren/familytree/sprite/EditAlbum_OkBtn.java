/*
 * Confirm button of the album edit screen. On touch with an SD card it disables itself and chooses
 * a screenshot name and a blue picture path for the member in EditPhotoLayer.PERSON_ID. It then
 * saves a 600 by 600 screenshot taken from the screen centre to MyCameraActivity.PHOTO_PATH and
 * schedules goToEditPhotoLayerSelector 1.5 seconds later. That callback marks the member's first
 * photo edit once and returns to EditPhotoLayer. PERSON_ID is read both at the touch and in the
 * callback, so it must stay the same between the two.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.activity.MyCameraActivity;
import com.ralbetec.jalnoren.familytree.layer.EditPhotoLayer;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.ralbetec.jalnoren.familytree.util.MyRawMataUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;

public class EditAlbum_OkBtn extends TouchedBtn {

	/**
	 * Screenshot file name, chosen per member in btnTouched; for FATHER the screenshot goes to
	 * PHOTO_PATH + "father.png".
	 */
	private String sdcardPhotoPictureName = "";
	/**
	 * Blue picture path under Const.PIX, e.g. Const.PIX + "/common/mother_bluepic.png" for MOTHER;
	 * it is handed to MyRawMataUtil.getBitmapRawData before the screenshot.
	 */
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
			// Turning touch off stops a second press from taking another screenshot and scheduling
			// a second navigation during the 1.5 s wait.
			setTouchEnabled(false);
			// PERSON_ID 11–20 picks the member. Each case sets the screenshot file name and the
			// blue-picture path under Const.PIX, and stores ALBUM_STATUS under the member's key.
			switch (EditPhotoLayer.PERSON_ID) {
			case GameConst.BROTHER:
				sdcardPhotoPictureName = "brother.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"brother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("BROTHER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			case GameConst.FATHER:
				sdcardPhotoPictureName = "father.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"father_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("FATHER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			case GameConst.GRANDFATHER:
				sdcardPhotoPictureName = "grandfather.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"grandfather_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("GRANDFATHER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			case GameConst.GRANDMOTHER:
				sdcardPhotoPictureName = "grandmother.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"grandmother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("GRANDMOTHER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			case GameConst.MATERNAL_GRANDFATHER:
				sdcardPhotoPictureName = "maternal_grandfather.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"maternal_grandfather_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDFATHER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			case GameConst.MATERNAL_GRANDMOTHER:
				sdcardPhotoPictureName = "maternal_grandmother.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"maternal_grandmother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDMOTHER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			case GameConst.MOTHER:
				sdcardPhotoPictureName = "mother.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"mother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("MOTHER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			case GameConst.YOUNGER_BROTHER:
				sdcardPhotoPictureName = "younger_brother.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"younger_brother_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("YOUNGER_BROTHER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			case GameConst.SISTER:
				sdcardPhotoPictureName = "sister.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"sister_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("SISTER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			case GameConst.YOUNGER_SISTER:
				sdcardPhotoPictureName = "younger_sister.png";
				assetsAvatarBluePicPath = Const.PIX+"/common/"+"younger_sister_bluepic.png";
				FamilyTreeSharedPreUtil.setValue("YOUNGER_SISTER", FamilyTree_Avatar.ALBUM_STATUS);
				break;
			// An unmatched PERSON_ID stores no status, and both fields keep whatever they held
			// before, so the steps below still run with those values.
			default:
				break;
			}
			// Calls MyRawMataUtil.getBitmapRawData on the member's blue picture with false before
			// the screenshot is taken.
			MyRawMataUtil.getBitmapRawData(assetsAvatarBluePicPath, false);
			// A 600 by 600 square centred on the base area: for a 1280 by 720 base it starts at
			// (340, 60) and reaches (940, 660).
			WYRect rect = WYRect.make(Const.BASE_WIDTH/2-300, Const.BASE_HEIGHT/2-300,600,600);
			// mkdirs creates the folder and any missing parents, and returns false without an
			// error when they already exist, so running it on every press does no harm.
			new File(MyCameraActivity.PHOTO_PATH).mkdirs();
			// The file name is joined straight onto PHOTO_PATH, so PHOTO_PATH must end with a path
			// separator.
			Director.getInstance().makeScreenshot(MyCameraActivity.PHOTO_PATH+sdcardPhotoPictureName,rect);
			// Navigation runs through a one-shot selector after 1.5 s rather than at once; the
			// string must match the signature of goToEditPhotoLayerSelector below.
			scheduleOnce(new TargetSelector(this, "goToEditPhotoLayerSelector(float)", new Object[]{0.0f}), 1.5f);
		}
	}
	
	/**
	 * Runs once, 1.5 s after a confirmed press, and reloads EditPhotoLayer with REALSE_ALL and the
	 * LOADING screen; the float argument matches the selector string.
	 */
	public void goToEditPhotoLayerSelector(float delta) {
		CommonData.isFromEditAlbumLayer = true;
		// setValue runs only while the member's flag still reads 0, so a flag already at 1 is not
		// written again.
		if(isFirstEditPhoto()) setValue();
		SYBo bo = new SYBo();
		bo.gotoLayer(getParent(), "EditPhotoLayer", "loadEditPhotoLayer",
				SYBo.REALSE_ALL, SYBo.LOADING);
	}

	/**
	 * Returns true when the member's PHOTO_FIRST_PLAY_TAG key reads 0. For MOTHER, a stored 0 in
	 * MOTHER_PHOTO_FIRST_PLAY_TAG gives true and a 1 gives false; any PERSON_ID outside the cases
	 * gives false.
	 */
	private boolean isFirstEditPhoto() {
		boolean isFirst = false;
		switch (EditPhotoLayer.PERSON_ID) {
		case GameConst.BROTHER:
			if(FamilyTreeSharedPreUtil.getValueInt("BROTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case GameConst.FATHER:
			if(FamilyTreeSharedPreUtil.getValueInt("FATHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case GameConst.GRANDFATHER:
			if(FamilyTreeSharedPreUtil.getValueInt("GRANDFATHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case GameConst.GRANDMOTHER:
			if(FamilyTreeSharedPreUtil.getValueInt("GRANDMOTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			if(FamilyTreeSharedPreUtil.getValueInt("MATERNAL_GRANDFATHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			if(FamilyTreeSharedPreUtil.getValueInt("MATERNAL_GRANDMOTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case GameConst.MOTHER:
			if(FamilyTreeSharedPreUtil.getValueInt("MOTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case GameConst.YOUNGER_BROTHER:
			if(FamilyTreeSharedPreUtil.getValueInt("YOUNGER_BROTHER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case GameConst.SISTER:
			if(FamilyTreeSharedPreUtil.getValueInt("SISTER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		case GameConst.YOUNGER_SISTER:
			if(FamilyTreeSharedPreUtil.getValueInt("YOUNGER_SISTER_PHOTO_FIRST_PLAY_TAG")==0)
				isFirst =true;
			break;
		default:
			break;
		}
		return isFirst;
	}
	
	/**
	 * Writes 1 to the same per-member key that isFirstEditPhoto reads, so the key names in the two
	 * switches must match. After one confirmed edit, that member reports false; an unmatched
	 * PERSON_ID writes nothing.
	 */
	private void setValue(){
		switch (EditPhotoLayer.PERSON_ID) {
		case GameConst.BROTHER:
			FamilyTreeSharedPreUtil.setValue("BROTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.FATHER:
			FamilyTreeSharedPreUtil.setValue("FATHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.GRANDFATHER:
			FamilyTreeSharedPreUtil.setValue("GRANDFATHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.GRANDMOTHER:
			FamilyTreeSharedPreUtil.setValue("GRANDMOTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDFATHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			FamilyTreeSharedPreUtil.setValue("MATERNAL_GRANDMOTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.MOTHER:
			FamilyTreeSharedPreUtil.setValue("MOTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.YOUNGER_BROTHER:
			FamilyTreeSharedPreUtil.setValue("YOUNGER_BROTHER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.SISTER:
			FamilyTreeSharedPreUtil.setValue("SISTER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		case GameConst.YOUNGER_SISTER:
			FamilyTreeSharedPreUtil.setValue("YOUNGER_SISTER_PHOTO_FIRST_PLAY_TAG", 1);
			break;
		default:
			break;
		}
	}
}
