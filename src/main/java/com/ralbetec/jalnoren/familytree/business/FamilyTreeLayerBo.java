/*
 * Builds the family tree scene on the given layer: corner buttons, two birds, the "me" sprite, ten
 * photo frames with avatars, ten edit pens, a guide finger and cover layers. Avatar textures
 * depend on a status kept in shared preferences; for photo or album status, a photo file on the SD
 * card is merged with a per-relative asset image. Draw order is fixed by z order: edit cover 2,
 * frames 3, pens and first-play cover 4, buttons 10. Sounds are scheduled by method-name strings,
 * so the names and float signatures of the two sound methods must stay as they are.
 */
package com.ralbetec.jalnoren.familytree.business;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.activity.MyCameraActivity;
import com.ralbetec.jalnoren.familytree.layer.FamilyTreeLayer;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_BlueBird;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_EditBtn;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_EditCoverLayer;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_EditPen;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_FirstPlayCoverLayer;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_GuiderFinger;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_HomeBtn;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_Me;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_PhotoFrame;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_RedBird;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.ralbetec.jalnoren.familytree.util.MyRawMataUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.BitmapRawData;
import com.wiyun.engine.utils.TargetSelector;

/**
 * FamilyTreeLayer的Bo
 * 
 */
public class FamilyTreeLayerBo extends SYBo {

	/**
	 * Z order of the edit cover layer. It is below the frames at 3, so the frames stay drawn over
	 * the cover.
	 */
	public static final int EDIT_LAYER_ZORDER = 2;
	/**
	 * Z order shared by the home, sound, edit and avatar buttons. It is the highest used here, so
	 * the buttons sit above pens, covers and frames.
	 */
	public static final int EDIT_ZORDER = 10;
	
	/**
	 * Layer that every add and remove method here attaches children to or looks children up in. It
	 * is set once in the constructor.
	 */
	FamilyTreeLayer layer;

	public FamilyTreeLayerBo(FamilyTreeLayer layer) {
		super();
		// Sets the layerName inherited from SYBo.
		layerName = "FamilyTreeLayer";
		this.layer = layer;

	}
	public void addFirstPlayDarkLayer(){
		// The dark first-play cover and its guide sound are added only on devices with camera
		// hardware.
		if(MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())){
			FamilyTree_FirstPlayCoverLayer darkLayer = new FamilyTree_FirstPlayCoverLayer();
			// Its z order 4 puts it above the frames at 3 and below the buttons at 10.
			darkLayer.setTag(TagConst.FAMILYTREE_GUIDER_DARK_LAYER);
			layer.addChild(darkLayer, 4);
			// TargetSelector finds playGuiderSound by the string "playGuiderSound(float)", so
			// renaming it or changing its parameter breaks this call. The sound plays 1.5 seconds
			// after the cover is added.
			layer.scheduleOnce(new TargetSelector(this, "playGuiderSound(float)", new Object[]{0.0f}), 1.5f);
		}
	}
	
	/**
	 * Runs once through the selector scheduled in addFirstPlayDarkLayer. The float argument is not
	 * used.
	 */
	public void playGuiderSound(float argument){
		AudioManager.playEffect(R.raw.clickhereandchangethephoto);
	}
	
	public void addEditCoverLayer(boolean editStatus){
		// When editStatus is false, nothing is added.
		if(editStatus){
			FamilyTree_EditCoverLayer coverLayer = new FamilyTree_EditCoverLayer();
			coverLayer.setTag(TagConst.FAMILYTREE_EDITCOVERLAYER);
			layer.addChild(coverLayer, EDIT_LAYER_ZORDER);
		}
	}

	/**
	 * 添加引导手指
	 */
	public void addGuiderFinger4Me() {
		// 创建小手
		FamilyTree_GuiderFinger finger = new FamilyTree_GuiderFinger();
		// The tag is how removeGuiderFinger finds this finger later.
		finger.setTag(TagConst.FAMILYTREE_GUIDER_FINGER);
		// Measured from the bottom-right: x is seven margins in from the right edge and y is two
		// margins up. With a margin of 20, x is BASE_WIDTH - 140 and y is 40.
		float x = Const.BASE_WIDTH - 7 * px("common", "button_margin");
		float y = 2 * py("common", "button_margin");
		finger.setPosition(x, y);
		layer.addChild(finger);
		// Starts the guide animation once the finger is on the layer.
		finger.foreverGuide();
	}
	
	public void removeGuiderFinger() {
		// Looks the finger up by tag first, so calling this when no finger was added, or calling
		// it twice, does nothing.
		if (layer.getChild(TagConst.FAMILYTREE_GUIDER_FINGER) != null) {
			layer.removeChild(TagConst.FAMILYTREE_GUIDER_FINGER, false);
		}
	}

	/**
	 * 添加Home按钮
	 */
	public void addHomeBtn() {
		// 创建Home按钮
		FamilyTree_HomeBtn homeBtn = new FamilyTree_HomeBtn();
		// Top-left corner: one margin plus a thirtieth of the layer width in from the left. Note
		// that y uses BASE_HEIGHT but the offset uses the layer's own height. With margin 20 and
		// layer size 480x320, x = 20 + 16 = 36 and y = BASE_HEIGHT - 20 - 16.
		float x = px("common", "button_margin") + layer.getWidth() / 30;
		float y = Const.BASE_HEIGHT - py("common", "button_margin")
				- layer.getHeight() / 20;
		homeBtn.setPosition(x, y);
		homeBtn.setScale(1.5f);
		layer.addChild(homeBtn, EDIT_ZORDER);
	}
	
	/**
	 * 初始化声音开关按钮
	 */
	public void addSoundBtn() {
		// Btn的矩形区域
		WYRect soundonRect = SYZwoptexManager
				.getFrameRect("common/all_buttons.plist", "btn_sound_on.png");
		WYRect soundoffRect = SYZwoptexManager
				.getFrameRect("common/all_buttons.plist",
						"btn_sound_off.png");
		// Placed one margin in from the top-right corner.
		float x = Const.BASE_WIDTH - px("common", "button_margin");
		float y = Const.BASE_HEIGHT - py("common", "button_margin");
		SoundBtn soundBtn = SoundBtn.make(Textures.common_buttons,
				soundonRect, soundoffRect, x, y);
		soundBtn.setPosition(x, y);
		// The button is created and added but kept hidden.
		soundBtn.setVisible(false);
		// 添加声音按钮
		layer.addChild(soundBtn,EDIT_ZORDER);
	}
	
	/**
	 * 添加设置按钮
	 */
	public void addEditBtn() {
		//判断手机是否有摄像头
		if(MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())){
			FamilyTree_EditBtn editBtn = new FamilyTree_EditBtn();
			// Mirrors the home button on the right side: same y, and the same width/30 and
			// height/20 offsets, taken from the right edge.
			float x = Const.BASE_WIDTH - px("common", "button_margin")
					- layer.getWidth() / 30;
			float y = Const.BASE_HEIGHT - py("common", "button_margin")
					- layer.getHeight() / 20;
			editBtn.setPosition(x, y);
			editBtn.setScale(1.6f);
			layer.addChild(editBtn, EDIT_ZORDER);
		}
	}
	
	/**
	 * 添加设置头像按钮
	 */
	public void addAvatarBtn(){
		//判断手机是否有摄像头
		if(MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())){
			// Appears only when camera hardware is present.
			FamilyTree_AvatarBtn avatarBtn = new FamilyTree_AvatarBtn();
			// Same x as the edit button. y is five margins down from the top, which puts it below
			// the edit button.
			float x = Const.BASE_WIDTH - px("common", "button_margin")
			- layer.getWidth() / 30;
			float y = Const.BASE_HEIGHT - 5 * py("common", "button_margin");
			avatarBtn.setPosition(x, y);
			avatarBtn.setScale(1.6f);
			layer.addChild(avatarBtn,EDIT_ZORDER);
		}
	}

	/**
	 * 添加红色小鸟
	 */
	public void addRedBird() {
		FamilyTree_RedBird redBird = new FamilyTree_RedBird(
				Textures.familytree_bird);
		// As with the other sprites here, the config value for y is measured from the top, so it
		// is subtracted from BASE_HEIGHT.
		redBird.setPosition(px("red_bird"), Const.BASE_HEIGHT - py("red_bird"));
		layer.addChild(redBird);
	}

	/**
	 * 添加蓝色小鸟
	 */
	public void addBlueBird() {
		FamilyTree_BlueBird blueBird = new FamilyTree_BlueBird(
				Textures.familytree_bird);
		// Placed the same way as the red bird, from its own config key.
		blueBird.setPosition(px("blue_bird"),
				Const.BASE_HEIGHT - py("blue_bird"));
		layer.addChild(blueBird);
	}

	/**
	 * 添加自身元素
	 * @param editStatus 是否处于编辑状态
	 */
	public void addMe(boolean editStatus) {
		FamilyTree_Me me = new FamilyTree_Me();
		me.setTag(TagConst.FAMILYTREE_ME);
		// Starts one extra screen height above its place. dropToLand is then given -BASE_HEIGHT,
		// which cancels that offset, so "me" ends at BASE_HEIGHT - py("me"), the same top-relative
		// rule the other sprites use.
		me.setPosition(px("me"), Const.BASE_HEIGHT * 2 - py("me"));
		layer.addChild(me);// 添加自身元素
		me.dropToLand(0.3f, -Const.BASE_HEIGHT); // 让自身元素落到指定位置
		//初始化me是否展示或者消失
		if(editStatus){
			me.setAlpha(0);
			me.setTouchEnabled(false);
		}
	}

	/**
	 * 添加相框
	 */
	public void addPhotoFrames() {
		// 十个相框
		int startId = 11; // 开始Id
		// The tag equals the id for every frame, so frame n can be found later by its relative id.
		// The ids 11 to 20 must match the GameConst relative constants. Any id that matches no
		// case keeps the (0,0) position.
		int startTag = 11; // 开始标签
		int photoFrameCount = 10; // 相框数
		for (int count = 0; count < photoFrameCount; count++) {
			int id = startId + count;
			int tag = startTag + count;
			WYPoint position = WYPoint.make(0, 0);
			switch (id) {
			case GameConst.BROTHER:
				position = WYPoint.make(px("photoframe_brother"),
						Const.BASE_HEIGHT - py("photoframe_brother"));
				break;
			case GameConst.FATHER:
				position = WYPoint.make(px("photoframe_father"),
						Const.BASE_HEIGHT - py("photoframe_father"));
				break;
			case GameConst.GRANDFATHER:
				position = WYPoint.make(px("photoframe_grandfather"),
						Const.BASE_HEIGHT - py("photoframe_grandfather"));
				break;
			case GameConst.GRANDMOTHER:
				position = WYPoint.make(px("photoframe_grandmother"),
						Const.BASE_HEIGHT - py("photoframe_grandmother"));
				break;
			case GameConst.MATERNAL_GRANDFATHER:
				position = WYPoint.make(px("photoframe_maternal_grandfather"),
						Const.BASE_HEIGHT - py("photoframe_maternal_grandfather"));
				break;
			case GameConst.MATERNAL_GRANDMOTHER:
				position = WYPoint.make(px("photoframe_maternal_grandmother"),
						Const.BASE_HEIGHT - py("photoframe_maternal_grandmother"));
				break;
			case GameConst.MOTHER:
				position = WYPoint.make(px("photoframe_mother"),
						Const.BASE_HEIGHT - py("photoframe_mother"));
				break;
			case GameConst.YOUNGER_BROTHER:
				position = WYPoint.make(px("photoframe_younger_brother"),
						Const.BASE_HEIGHT - py("photoframe_younger_brother"));
				break;
			case GameConst.SISTER:
				position = WYPoint.make(px("photoframe_sister"),
						Const.BASE_HEIGHT - py("photoframe_sister"));
				break;
			case GameConst.YOUNGER_SISTER:
				position = WYPoint.make(px("photoframe_younger_sister"),
						Const.BASE_HEIGHT - py("photoframe_younger_sister"));
				break;
			}
			// After all ten frames are added, the frame-show sound is scheduled 0.3 seconds later
			// by method name.
			addPhotoFrame(id,tag,position);//添加相框
		}
		//播放相框动画展示声音
		layer.scheduleOnce(new TargetSelector(this,"playPhotoShowSoundSelector(float)",new Object[]{0.0f}), 0.3f);
	}
	/**
	 * 添加相框
	 * @param id id
	 * @param tag tag
	 * @param position 相框位置
	 */
	private void addPhotoFrame(int id,int tag,WYPoint position){
		//头像状态从SharedPreferences中取出并且根据状态渲染头像
		int status = getStatus(id);
		// The texture comes from the stored status. NORMAL uses the shared default avatar texture.
		// Any other status uses the merged photo, but if no raw data could be built (no SD card,
		// file missing, or a status other than photo or album), the avatar gets a null texture.
		BitmapRawData bitmapRawData = getTextureBitmapRawData(id, status);
		Texture2D texture = null;
		if(status == FamilyTree_Avatar.NORMAL_STATUS){
			//普通头像
			texture=Textures.familytree_avatar_normal;
		}else{
			if(bitmapRawData != null){
				texture=Texture2D.make(bitmapRawData);
			}
		}
		//创建头像
		FamilyTree_Avatar avatar = new FamilyTree_Avatar(id,texture,status);
		FamilyTree_PhotoFrame photoFrame = new FamilyTree_PhotoFrame(id,avatar);
		photoFrame.setTag(tag);
		photoFrame.setPosition(position);
		// Frames go at z 3, above the edit cover (2) and below the pens (4).
		layer.addChild(photoFrame,3);
		// show is called only after the frame is on the layer.
		photoFrame.show();
	}
	
	/**
	 * 根据相框id获取保存的头像状态，未保存时为11
	 * @param id 相框id
	 * @return 头像状态
	 */
	private int getStatus(int id) {
		// Maps the frame id to its shared-preference key, which is the relative's name in upper
		// case.
		String tagStr = "";
		//判断状态值
		switch (id) {
		case GameConst.BROTHER:// 兄弟
			tagStr = "BROTHER";
			break;
		case GameConst.FATHER:// 父亲
			tagStr = "FATHER";
			break;
		case GameConst.GRANDFATHER:// 爷爷
			tagStr = "GRANDFATHER";
			break;
		case GameConst.GRANDMOTHER:// 奶奶
			tagStr = "GRANDMOTHER";
			break;
		case GameConst.MATERNAL_GRANDFATHER:// 姥爷
			tagStr = "MATERNAL_GRANDFATHER";
			break;
		case GameConst.MATERNAL_GRANDMOTHER:// 姥姥
			tagStr = "MATERNAL_GRANDMOTHER";
			break;
		case GameConst.MOTHER:// 母亲
			tagStr = "MOTHER";
			break;
		case GameConst.YOUNGER_BROTHER:// 弟弟
			tagStr = "YOUNGER_BROTHER";
			break;
		case GameConst.SISTER:// 姐姐
			tagStr = "SISTER";
			break;
		case GameConst.YOUNGER_SISTER:// 妹妹
			tagStr = "YOUNGER_SISTER";
			break;
		}
		//获取状态值
		int status = FamilyTreeSharedPreUtil.getValueInt(tagStr);
		// A stored 0 means no status was saved, and it is treated as the normal avatar.
		if(status == 0){
			status = FamilyTree_Avatar.NORMAL_STATUS;
		}
		return status;
	}

	/**
	 * 根据状态以及相框id获取头像纹理
	 * @param id
	 * @param status
	 * @return
	 */
	private BitmapRawData getTextureBitmapRawData(int id,int status){
		//动画纹理返回值
		BitmapRawData tbr = null;
		// Only the photo and album statuses produce data. Every other status returns null without
		// touching the SD card.
		if(status == FamilyTree_Avatar.PHOTO_STATUS || status == FamilyTree_Avatar.ALBUM_STATUS){
			String sdcardPhotoPictureName ="";
			String assetsAvatarBluePicPath ="";
			// Without an SD card the result stays null, whatever the status.
			if(SDCardUtil.checkSDCARD()){
				switch (id) {
				case GameConst.BROTHER://兄弟
					sdcardPhotoPictureName = "brother.png";
					// The outline image for each relative comes from the resolution folder
					// Const.PIX under "common". The photo file name uses the same relative name,
					// without "_bluepic".
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "brother_bluepic.png";
					break;
				case GameConst.FATHER://父亲
					sdcardPhotoPictureName="father.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "father_bluepic.png";
					break;
				case GameConst.GRANDFATHER://爷爷
					sdcardPhotoPictureName="grandfather.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "grandfather_bluepic.png";
					break;
				case GameConst.GRANDMOTHER://奶奶
					sdcardPhotoPictureName="grandmother.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "grandmother_bluepic.png";
					break;
				case GameConst.MATERNAL_GRANDFATHER://姥爷
					sdcardPhotoPictureName="maternal_grandfather.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "maternal_grandfather_bluepic.png";
					break;
				case GameConst.MATERNAL_GRANDMOTHER://姥姥
					sdcardPhotoPictureName="maternal_grandmother.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "maternal_grandmother_bluepic.png";
					break;
				case GameConst.MOTHER://母亲
					sdcardPhotoPictureName="mother.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "mother_bluepic.png";
					break;
				case GameConst.YOUNGER_BROTHER://弟弟
					sdcardPhotoPictureName="younger_brother.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "younger_brother_bluepic.png";
					break;
				case GameConst.SISTER://姐姐
					sdcardPhotoPictureName="sister.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "sister_bluepic.png";
					break;
				case GameConst.YOUNGER_SISTER://妹妹
					sdcardPhotoPictureName="younger_sister.png";
					assetsAvatarBluePicPath = Const.PIX + "/common/" + "younger_sister_bluepic.png";
					break;
				}
				//SDCARD下相片文件存在
				if(SDCardUtil.checkFileExist(MyCameraActivity.PHOTO_PATH, sdcardPhotoPictureName)){
					//获取截图头像和镂空人物
					BitmapRawData photoBitmapRawData =  MyRawMataUtil.
					getBitmapRawData(MyCameraActivity.PHOTO_PATH+sdcardPhotoPictureName, true);
					BitmapRawData avatarBluePicBitmapRawData = MyRawMataUtil.
					getBitmapRawData(assetsAvatarBluePicPath,false);
					//合并前两者
					tbr = MyRawMataUtil.getBitmapRawData(photoBitmapRawData, avatarBluePicBitmapRawData);
				}
			}
		}
		return tbr;
	}
	
	/**
	 * 播放相框展示声音
	 * @param argument delta argument
	 */
	public void playPhotoShowSoundSelector(float argument) {
		AudioManager.playEffect(R.raw.photoframeshow);// 播放相框展示声音
	}
	
	/**
	 * 添加10个编辑笔
	 * @param editStatus 是否处于编辑状态
	 */
	public void addTenEditPens(boolean editStatus) {
		// 编辑笔位置
		WYPoint position = null;
		// Pen i belongs to relative id BROTHER + i and has tag FAMILYTREE_FIRST_EDITPEN + i. For
		// example, i = 3 gives id BROTHER + 3 and tag FAMILYTREE_FIRST_EDITPEN + 3. Positions come
		// from the "familytreelayer" config section and are measured from the top.
		for (int i = 0; i < 10; ++i) {
			int id = GameConst.BROTHER + i;
			int tag = TagConst.FAMILYTREE_FIRST_EDITPEN + i;
			switch (id) {
			case GameConst.BROTHER:
				position = WYPoint.make(px("familytreelayer",
						"editpen_avatar_brother"), Const.BASE_HEIGHT
						- py("familytreelayer", "editpen_avatar_brother"));
				break;
			case GameConst.FATHER:
				position = WYPoint.make(px("familytreelayer",
						"editpen_avatar_father"), Const.BASE_HEIGHT
						- py("familytreelayer", "editpen_avatar_father"));
				break;
			case GameConst.GRANDFATHER:
				position = WYPoint.make(px("familytreelayer",
						"editpen_avatar_grandfather"), Const.BASE_HEIGHT
						- py("familytreelayer", "editpen_avatar_grandfather"));
				break;
			case GameConst.GRANDMOTHER:
				position = WYPoint
						.make(px("familytreelayer",
								"editpen_avatar_grandmother"),
								Const.BASE_HEIGHT
										- py("familytreelayer",
												"editpen_avatar_grandmother"));
				break;
			case GameConst.MATERNAL_GRANDFATHER:
				position = WYPoint
						.make(px("familytreelayer",
								"editpen_avatar_maternal_grandfather"),
								Const.BASE_HEIGHT
										- py("familytreelayer",
												"editpen_avatar_maternal_grandfather"));
				break;
			case GameConst.MATERNAL_GRANDMOTHER:
				position = WYPoint
						.make(px("familytreelayer",
								"editpen_avatar_maternal_grandmother"),
								Const.BASE_HEIGHT
										- py("familytreelayer",
												"editpen_avatar_maternal_grandmother"));
				break;
			case GameConst.MOTHER:
				position = WYPoint.make(
						px("familytreelayer", "editpen_avatar_mother"),
						Const.BASE_HEIGHT
								- py("familytreelayer", "editpen_avatar_mother"));
				break;
			case GameConst.YOUNGER_BROTHER:
				position = WYPoint
						.make(px("familytreelayer",
								"editpen_avatar_younger_brother"),
								Const.BASE_HEIGHT
										- py("familytreelayer",
												"editpen_avatar_younger_brother"));
				break;
			case GameConst.SISTER:
				position = WYPoint.make(
						px("familytreelayer", "editpen_avatar_sister"),
						Const.BASE_HEIGHT
								- py("familytreelayer", "editpen_avatar_sister"));
				break;
			case GameConst.YOUNGER_SISTER:
				position = WYPoint
						.make(px("familytreelayer",
								"editpen_avatar_younger_sister"),
								Const.BASE_HEIGHT
										- py("familytreelayer",
												"editpen_avatar_younger_sister"));
				break;
			default:
				// Any id outside the ten relatives falls back to the origin.
				position = WYPoint.make(0, 0);
				break;
			}

			// 编辑笔
			FamilyTree_EditPen editPen = new FamilyTree_EditPen();
			editPen.setTag(tag);
			editPen.setPosition(position);
			// Pens sit at z 4, above the frames at 3.
			layer.addChild(editPen, 4);
			// All ten pens are added either way, but show(.5f) is called only in edit status.
			if(editStatus){
				editPen.show(.5f);
			}
		}
	}
	
}
