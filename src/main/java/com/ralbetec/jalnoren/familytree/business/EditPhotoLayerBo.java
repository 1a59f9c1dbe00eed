/*
 * Builds the edit-avatar screen for one family member by adding sprites to an EditPhotoLayer, and
 * plays that member's voice clip. Each add method creates one sprite and places it using
 * BASE_WIDTH and BASE_HEIGHT, margins looked up through px and py, and fractions of the layer's
 * own size. It then attaches the sprite to the layer passed to the constructor, which is the only
 * target of every add call. addPhotoPicture reads the static EditPhotoLayer.PERSON_ID and a saved
 * per-member flag. When a saved photo for that member exists on the SD card, it blends the photo
 * with a bundled per-member image into one texture and draws it behind the other sprites.
 */
package com.ralbetec.jalnoren.familytree.business;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.activity.MyCameraActivity;
import com.ralbetec.jalnoren.familytree.layer.EditPhotoLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_AlbumBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_AvatarContour;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_BottomLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_CameraBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_OkBtn;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.ralbetec.jalnoren.familytree.util.MyRawMataUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.BitmapRawData;

/**
 * 编辑头像页的业务层
 * 
 */
public class EditPhotoLayerBo extends SYBo {
	/**
	 * Parent node for every sprite created here; it is set once in the constructor and read by
	 * each add method.
	 */
	EditPhotoLayer layer;

	/**
	 * Set by the switch in addPhotoPicture; if PERSON_ID matches no case, it keeps the value from
	 * its last assignment, or stays empty.
	 */
	private String sdcardPhotoPictureName = "";
	/**
	 * Filled alongside the photo name, as Const.PIX + "/common/" + the member's "_bluepic.png"
	 * file.
	 */
	private String assetsAvatarBluePicPath = "";
	//底部图层的级别：处于最底层
	public static final int BOTTOM_LAYER_ZORDER = -1;
	
	/**
	 * A z-order of 10 draws the contour above children added with the default z-order and above
	 * the photo, which uses BOTTOM_LAYER_ZORDER.
	 */
	public static final int AVATAR_CONTOUR_ZORDER = 10;

	public EditPhotoLayerBo(EditPhotoLayer layer) {
		super();
		this.layer = layer;
		this.layerName = "EditPhotoLayer";
	}

	/**
	 * 播放对应人物的声音
	 * 
	 * @return void
	 */
	public void playSoundEffect(int type) {
		/**
		 * case BROTHER = 11;//哥哥 case FATHER = 12;//爸爸 case GRANDFATHER = 13;//爷爷
		 * case GRANDMOTHER = 14;//奶奶 case MATERNAL_GRANDFATHER = 15;//外公 case
		 * MATERNAL_GRANDMOTHER = 16;//外婆 case MOTHER = 17;//妈妈 case YOUNGER_BROTHER =
		 * 18;//弟弟 case SISTER = 19;//姐姐 case YOUNGER_SISTER = 20;//妹妹 *
		 */
		switch (type) {
		// Maps each member constant to its raw sound resource; any other value falls to default
		// and plays nothing.
		case GameConst.BROTHER:
			AudioManager.playEffect(R.raw.brother);
			break;
		case GameConst.FATHER:
			AudioManager.playEffect(R.raw.father);
			break;
		case GameConst.GRANDFATHER:
			AudioManager.playEffect(R.raw.grandfather);
			break;
		case GameConst.GRANDMOTHER:
			AudioManager.playEffect(R.raw.grandmother);
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			AudioManager.playEffect(R.raw.maternalgrandfather);
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			AudioManager.playEffect(R.raw.maternalgrandmother);
			break;
		case GameConst.MOTHER:
			AudioManager.playEffect(R.raw.mother);
			break;
		case GameConst.YOUNGER_BROTHER:
			AudioManager.playEffect(R.raw.youngerbrother);
			break;
		case GameConst.SISTER:
			AudioManager.playEffect(R.raw.sister);
			break;
		case GameConst.YOUNGER_SISTER:
			AudioManager.playEffect(R.raw.youngersister);
			break;
		default:
			break;
		}
	}

	/***
	 * 1.添加底层图
	 * 
	 * @return void
	 */
	public void addBottomLayer() {
		EditPhoto_BottomLayer sprite = new EditPhoto_BottomLayer();
		// A z-order of -1 puts the background behind every child added without an explicit
		// z-order.
		layer.addChild(sprite, BOTTOM_LAYER_ZORDER);
	}

	/***
	 * 2.添加返回按钮
	 * 
	 * @return void
	 */
	public void addBackBtn() {
		EditPhoto_BackBtn sprite = new EditPhoto_BackBtn();
		// Offsets inward from the top-left corner by the margin plus a thirtieth of the layer
		// width, e.g. a width of 480 adds 16. The y offset subtracts a twentieth of the layer
		// height down from the top.
		float x = px("common", "button_margin") + layer.getWidth() / 30.0f;
		float y = BASE_HEIGHT - py("common", "button_margin")
				- layer.getHeight() / 20.0f;
		sprite.setPosition(x, y);
		sprite.setScale(1.5f);
		layer.addChild(sprite);
	}

	/**
	 * 3.添加拍照按钮
	 * 
	 * @return void
	 */
	public void addCameraBtn() {
		// The camera button is added only when the device reports camera hardware; otherwise this
		// method adds nothing.
		if (MyCameraUtil.checkCameraHardware(Director.getInstance()
				.getContext())) {
			EditPhoto_CameraBtn sprite = new EditPhoto_CameraBtn();
			// Mirrors the back button's offsets on the right edge, so the two buttons sit at the
			// same height in opposite top corners.
			float x = BASE_WIDTH - px("common", "button_margin")
					- layer.getWidth() / 30.0f;
			float y = BASE_HEIGHT - py("common", "button_margin")
					- layer.getHeight() / 20.0f;
			sprite.setPosition(x, y);
			layer.addChild(sprite);
			sprite.foreverScale();
		}
	}

	/**
	 * 4.添加相册按钮
	 * 
	 * @return void
	 */
	public void addAlbumBtn() {
		EditPhoto_AlbumBtn sprite = new EditPhoto_AlbumBtn();
		float x = BASE_WIDTH - px("common", "button_margin") - (layer.getWidth() / 30.0f);
		// Vertically the button sits above centre by a fifth of the layer height, e.g. a height of
		// 320 raises it 64 above BASE_HEIGHT / 2.
		float y = BASE_HEIGHT / 2 + layer.getHeight() / 5.0f;
		sprite.setPosition(x, y);
		// The button is still added and scaled but not drawn, so its position stays in the tree
		// while it is hidden.
		sprite.setVisible(false);// 隐藏相册按钮
		layer.addChild(sprite);
		sprite.foreverScale();
	}

	/***
	 * 5.添加声音按钮
	 * 
	 * @return void
	 */
	public void addSoundBtn() {

		// Both frames come from the same plist, and their rectangles select the on and off images
		// within Textures.common_buttons.
		WYRect rectOn = SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_sound_on.png");
		WYRect rectOff = SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_sound_off.png");
		float x = BASE_WIDTH - px("common", "button_margin");
		float y = BASE_HEIGHT - py("common", "button_margin");

		// The position is passed to make and then set again with the same x and y on the next
		// line.
		SoundBtn sprite = SoundBtn.make(Textures.common_buttons,
				rectOn, rectOff, x, y);
		sprite.setPosition(x, y);
		sprite.setVisible(false);// 隐藏声音按钮
		layer.addChild(sprite);
	}

	/***
	 * 6.添加“确定”按钮
	 * 
	 * @return void
	 */
	public void addOkBtn() {
		EditPhoto_OkBtn sprite = new EditPhoto_OkBtn();
		float x = BASE_WIDTH / 2;
		// The y offset from the "okbtn" layout entry is subtracted from the top, and x is fixed at
		// the horizontal centre.
		float y = BASE_HEIGHT - py("editphotolayer", "okbtn");
		sprite.setPosition(x, y);
		layer.addChild(sprite);
		sprite.setScale(1.2f);
		sprite.foreverScale();
	}

	/**
	 * 7.添加标题背景 *
	 * 
	 * @param type
	 *            人物的ID号
	 * @return void
	 */
	public void addFontBg(int type) {
		// The member id decides which title the sprite shows, and the same layout key gives both
		// the x offset and the offset down from the top.
		EditPhoto_FontBg sprite = new EditPhoto_FontBg(type);
		sprite.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT
				- py("editphotolayer", "fontbg"));
		layer.addChild(sprite);
	}
	
	/***
	 * 8.添加头像轮廓图
	 * 
	 * @return void
	 */
	public void addAvatarContour() {
		// Centred on screen at AVATAR_CONTOUR_ZORDER, so the outline is drawn over a photo that
		// addPhotoPicture places at the same centre.
		EditPhoto_AvatarContour sprite = new EditPhoto_AvatarContour(Textures.editphoto_avatar_contour);
		sprite.setPosition(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		layer.addChild(sprite, AVATAR_CONTOUR_ZORDER);
	}
	
	/**
	 * 是否是第一次进入编辑头像页面
	 * @return boolean
	 */
 	private boolean isFirstEditPhoto() {
		// Each member has its own stored key, and the method returns true only when that key's
		// stored int equals 0. A PERSON_ID matching no case, or a non-zero value, falls through to
		// return false.
		switch (EditPhotoLayer.PERSON_ID) {
		case GameConst.BROTHER://哥哥
			if(FamilyTreeSharedPreUtil.getValueInt("BROTHER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
		case GameConst.FATHER: // 爸爸
			if(FamilyTreeSharedPreUtil.getValueInt("FATHER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
		case GameConst.GRANDFATHER: // 爷爷
			if(FamilyTreeSharedPreUtil.getValueInt("GRANDFATHER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
		case GameConst.GRANDMOTHER: // 奶奶
			if(FamilyTreeSharedPreUtil.getValueInt("GRANDMOTHER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
		case GameConst.MATERNAL_GRANDFATHER: // 外公
			if(FamilyTreeSharedPreUtil.getValueInt("MATERNAL_GRANDFATHER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
		case GameConst.MATERNAL_GRANDMOTHER: // 外婆
			if(FamilyTreeSharedPreUtil.getValueInt("MATERNAL_GRANDMOTHER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
			
		case GameConst.MOTHER: // 妈妈
			if(FamilyTreeSharedPreUtil.getValueInt("MOTHER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
		case GameConst.YOUNGER_BROTHER: // 弟弟
			if(FamilyTreeSharedPreUtil.getValueInt("YOUNGER_BROTHER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
		case GameConst.SISTER: // 姐姐
			if(FamilyTreeSharedPreUtil.getValueInt("SISTER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
		case GameConst.YOUNGER_SISTER: // 妹妹
			if(FamilyTreeSharedPreUtil.getValueInt("YOUNGER_SISTER_PHOTO_FIRST_PLAY_TAG") == 0){
				return true;
			}
			break;
		}
 		return false;
	}

	
 	
	
	
	/**
	 * 9.添加头像图片
	 * @return void
	 */
	public void addPhotoPicture() {
		// On a first visit this method adds nothing, so the screen shows only the contour and
		// other sprites.
		if (!isFirstEditPhoto()) {
			
			// A saved photo is looked for only when the SD card check passes.
			if (SDCardUtil.checkSDCARD()) {
				// Picks the saved photo's file name and the matching bundled image path for the
				// current member; both fields are used together below.
				switch (EditPhotoLayer.PERSON_ID) {
				case GameConst.BROTHER: // 哥哥
					sdcardPhotoPictureName = "brother.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "brother_bluepic.png";
					break;
				case GameConst.FATHER: // 爸爸
					sdcardPhotoPictureName = "father.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "father_bluepic.png";
					break;
				case GameConst.GRANDFATHER: // 爷爷
					sdcardPhotoPictureName = "grandfather.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "grandfather_bluepic.png";
					break;
				case GameConst.GRANDMOTHER: // 奶奶
					sdcardPhotoPictureName = "grandmother.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "grandmother_bluepic.png";
					break;
				case GameConst.MATERNAL_GRANDFATHER: // 外公
					sdcardPhotoPictureName = "maternal_grandfather.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "maternal_grandfather_bluepic.png";
					break;
				case GameConst.MATERNAL_GRANDMOTHER: // 外婆
					sdcardPhotoPictureName = "maternal_grandmother.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "maternal_grandmother_bluepic.png";
					break;
					
				case GameConst.MOTHER: // 妈妈
					sdcardPhotoPictureName = "mother.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "mother_bluepic.png";
					break;
				case GameConst.YOUNGER_BROTHER: // 弟弟
					sdcardPhotoPictureName = "younger_brother.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "younger_brother_bluepic.png";
					break;
				case GameConst.SISTER: // 姐姐
					sdcardPhotoPictureName = "sister.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "sister_bluepic.png";
					break;
				case GameConst.YOUNGER_SISTER: // 妹妹
					sdcardPhotoPictureName = "younger_sister.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/"
							+ "younger_sister_bluepic.png";
					break;
				}
				// The photo file must already exist under MyCameraActivity.PHOTO_PATH; without it
				// no sprite is added.
				if (SDCardUtil.checkFileExist(MyCameraActivity.PHOTO_PATH,
						sdcardPhotoPictureName)) {
					BitmapRawData photoBitmapRawData = MyRawMataUtil
							.getBitmapRawData(
									MyCameraActivity.PHOTO_PATH
											+ sdcardPhotoPictureName, true);
					BitmapRawData avatarBluePicBitmapRawData = MyRawMataUtil
							.getBitmapRawData(assetsAvatarBluePicPath, false);
					// Combines the photo data with the bundled image data into a new raw bitmap; a
					// null result skips drawing.
					BitmapRawData modifiedBitmapRawData = MyRawMataUtil
							.getBitmapRawData(photoBitmapRawData,
									avatarBluePicBitmapRawData);

					if(modifiedBitmapRawData != null){
						Texture2D texture = Texture2D.make(modifiedBitmapRawData);
						SYSprite sprite = new SYSprite(texture);
						sprite.setPosition(BASE_WIDTH / 2, BASE_HEIGHT / 2);
						// Uses BOTTOM_LAYER_ZORDER so the photo sits beneath the contour at
						// z-order 10 and beneath children added with the default z-order.
						layer.addChild(sprite, BOTTOM_LAYER_ZORDER);
					}
				}
			}
		}
	}
}
