/*
 * Builds the sprites of the album-photo editing layer (background, buttons, contour and the photo
 * itself) and turns touch events into moving and pinch-scaling that photo. addAlbumPhoto must run
 * before the begin, pointer and move handlers, because they read albumPhoto. With a single finger,
 * touchesBegan stores the finger and photo positions, and touchesMoved places the photo at the
 * stored position plus the finger's offset. When exactly two fingers are down, mScaling switches
 * to pinch mode, and the photo's scale follows the ratio of the current finger distance to the
 * initial one. Lifting back to one finger re-anchors the drag.
 */
package com.ralbetec.jalnoren.familytree.business;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.EditAlbumPhotoLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditAlbum_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditAlbum_BottomLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditAlbum_LeftRotateBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditAlbum_OkBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditAlbum_RightRotateBtn;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_AvatarContour;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.util.MyAlbumUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * 
 * @description 调整相册大头贴图层业务类
 */
public class EditAlbumPhotoLayerBo extends SYBo {

	/**
	 * Z-orders passed to addChild: the bottom layer at -1 is drawn behind the contour at 10.
	 */
	public static final int BOTTOM_LAYER_ZORDER = -1;
	public static final int AVATAR_CONTOUR_ZORDER = 10;
	EditAlbumPhotoLayer layer;

	private boolean mScaling;
	private float mInitDistance;
	private float mInitScale;
	private SYSprite albumPhoto;
	
	private WYPoint mTouchesBeganPoint;
	private WYPoint	albumPotoPosition;
	
	public EditAlbumPhotoLayerBo(EditAlbumPhotoLayer layer) {
		this.layer = layer;
		layerName = "EditAlbumPhotoLayer";
	}

	public SYSprite addBackground(Texture2D tex, Layer layer, float scale) {
		SYSprite bg = new SYSprite(tex, true);
		bg.setPosition(Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2);
		layer.addChild(bg);
		// The scale is set only when the base area is exactly 983040 pixels, to 1.25 plus the
		// passed scale. For any other size the sprite keeps its default scale and the argument has
		// no effect.
		if (Const.BASE_WIDTH * Const.BASE_HEIGHT == 983040) {
			bg.setScale(1.25f + scale);
		}
		return bg;
	}

	/**
	 * 添加背景色图层
	 */
	public void addBottomLayer() {
		EditAlbum_BottomLayer bottomLayer = new EditAlbum_BottomLayer();
		layer.addChild(bottomLayer, BOTTOM_LAYER_ZORDER);
	}

	/**
	 * 添加后退按钮
	 */
	public void addBackBtn() {
		EditAlbum_BackBtn backBtn = new EditAlbum_BackBtn();
		// The button sits one margin in from the top-left corner, pushed further in by a thirtieth
		// of the layer width and down by a twentieth of its height. y is subtracted from
		// BASE_HEIGHT because it counts from the bottom.
		float x = px("common", "button_margin") + layer.getWidth() / 30;
		float y = BASE_HEIGHT - py("common", "button_margin") - layer.getHeight() / 20;
		backBtn.setScale(1.5f);
		backBtn.setPosition(x, y);
		layer.addChild(backBtn);
	}

	/**
	 * 添加字体背景
	 * 
	 * @param id
	 */
	public void addFontBg(int id) {
		EditPhoto_FontBg fontBg = new EditPhoto_FontBg(id);
		fontBg.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT - py("editphotolayer", "fontbg"));
		layer.addChild(fontBg);
	}

	/**
	 * 添加头像轮廓
	 */
	public void addAvatarContour() {
		EditPhoto_AvatarContour avatarContour = new EditPhoto_AvatarContour(Textures.editphoto_avatar_contour);
		avatarContour.setPosition(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		// 先获得分辨率常量
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) Director.getInstance().getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 获得屏幕分辨率
		float screenHeightPixels = dm.heightPixels;
		// 伸缩比
		float scale = Const.BASE_HEIGHT / screenHeightPixels;
		// The scale is the base height divided by the screen's pixel height. For example, a
		// BASE_HEIGHT of 720 on a 1080-pixel-high screen gives about 0.67.
		avatarContour.setScale(scale);
		layer.addChild(avatarContour, AVATAR_CONTOUR_ZORDER);
	}

	/**
	 * 添加声音按钮
	 */
	public void addSoundBtn() {
		// 获得声音按钮frame
		WYRect soundonRect = SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_sound_on.png");
		WYRect soundoffRect = SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_sound_off.png");
		float x = BASE_WIDTH - px("common", "button_margin");
		float y = BASE_HEIGHT - py("common", "button_margin");
		SoundBtn soundBtn = SoundBtn.make(Textures.common_buttons, soundonRect, soundoffRect, x, y);
		soundBtn.setPosition(x, y);
		// 隐藏声音按钮
		soundBtn.setVisible(false);
		layer.addChild(soundBtn);
	}
	
	/**
	 * 添加相册大头贴
	 */
	public void addAlbumPhoto() {
		// The texture comes from the file path stored in EditAlbumPhotoLayer, with the base width
		// and height passed along. The photo starts centred at 80% size and is added at order -1,
		// the same order as the bottom layer.
		Texture2D texture = MyAlbumUtil.getAlbumPhotoTexture(EditAlbumPhotoLayer.ALBUM_PHOTO_IMAGE_PATH, BASE_WIDTH, BASE_HEIGHT);
		albumPhoto = new SYSprite(texture);
		albumPhoto.setTag(TagConst.EDITALBUM_ALBUM_PHOTO);
		albumPhoto.setPosition(BASE_WIDTH / 2, BASE_HEIGHT / 2);
		albumPhoto.setScale(0.8f);
		layer.addChild(albumPhoto, -1);
	}

	/**
	 * 添加左旋转按钮
	 */
	public void addLeftRotateBtn() {
		EditAlbum_LeftRotateBtn rotateBtn = new EditAlbum_LeftRotateBtn();
		// Both rotate buttons share this right-edge x. The left one sits 1.5 margins above the
		// centre, and the right one 1.8 margins below it.
		float x = BASE_WIDTH - px("common", "button_margin") - layer.getWidth() / 30;
		float y = BASE_HEIGHT / 2 + py("common", "button_margin") * 1.5f;
		rotateBtn.setScale(1.3f);
		rotateBtn.setPosition(x, y);
		layer.addChild(rotateBtn);
	}

	/**
	 * 添加右旋转按钮
	 */
	public void addRightRotateBtn() {
		EditAlbum_RightRotateBtn rotateBtn = new EditAlbum_RightRotateBtn();
		float x = BASE_WIDTH - px("common", "button_margin") - layer.getWidth() / 30;
		float y = BASE_HEIGHT / 2 - py("common", "button_margin") * 1.8f;
		rotateBtn.setScale(1.3f);
		rotateBtn.setPosition(x, y);
		layer.addChild(rotateBtn);
	}

	/**
	 * 添加完成按钮
	 */
	public void addOkBtn() {
		EditAlbum_OkBtn okBtn = new EditAlbum_OkBtn();
		float x = BASE_WIDTH - px("common", "button_margin") - layer.getWidth() / 30;
		float y = BASE_HEIGHT - py("common", "button_margin") - layer.getHeight() / 20;
		okBtn.setPosition(x, y);
		okBtn.setScale(1.3f);
		layer.addChild(okBtn);
	}
	
	private float getRotation(WYPoint from, WYPoint to) {
		float x = to.x - from.x;
		float y = from.y;
		to.y = y;
		float rotation = (float) Math.atan2(x, y);
		return rotation;
	}
	
	public boolean touchesBegan(MotionEvent event) {
		// Touches are converted to GL coordinates so they match sprite positions. The photo
		// position is stored together with the finger, so later moves are measured from this pair
		// instead of being added up event by event.
		mTouchesBeganPoint = Director.getInstance().convertToGL(event.getX(0), event.getY(0));
		albumPotoPosition = WYPoint.make(albumPhoto.getPositionX(), albumPhoto.getPositionY());
		return true;
	}

	public boolean touchesPointerBegan(MotionEvent event) {
		// The pointer count includes the finger just placed, so exactly two starts a pinch, with
		// the current scale and finger distance as its baseline. A third finger turns pinching
		// off, and moves then drag with the first finger against the old anchor.
		if (event.getPointerCount() == 2) {
			mScaling = true;
			mInitScale = albumPhoto.getScale();
			WYPoint loc1 = Director.getInstance().convertToGL(event.getX(0), event.getY(0));
			WYPoint loc2 = Director.getInstance().convertToGL(event.getX(1), event.getY(1));
			mInitDistance = WYPoint.distance(loc1, loc2);
		} else {
			mScaling = false;
		}
		
		return true;
	}

	public boolean touchesPointerEnded(MotionEvent event) {
		// The count still includes the finger being lifted. A count of 3 means two fingers remain,
		// so pinching continues from the old baseline; any other count ends the pinch.
		if (event.getPointerCount() == 3) {
			mScaling = true;
		} else {
			mScaling = false;
			// The finger that stays down drags on from where it and the photo are now.
			int i = event.getActionIndex() == 0 ? 1 : 0;
			mTouchesBeganPoint = Director.getInstance().convertToGL(event.getX(i), event.getY(i));
			albumPotoPosition = WYPoint.make(albumPhoto.getPositionX(), albumPhoto.getPositionY());
		}

		return true;
	}

	public boolean touchesMoved(MotionEvent event) {
		if (mScaling) {
			WYPoint loc1 = Director.getInstance().convertToGL(event.getX(0), event.getY(0));
			WYPoint loc2 = Director.getInstance().convertToGL(event.getX(1), event.getY(1));
			float distance = WYPoint.distance(loc1, loc2);
			// For example, starting at scale 0.8 with the fingers 200 apart, spreading them to 300
			// gives 0.8 × 300 / 200 = 1.2.
			albumPhoto.setScale(mInitScale * distance / mInitDistance);
		}
		else
		{
			WYPoint touchesPoint = Director.getInstance().convertToGL(event.getX(), event.getY());
			// The photo follows only while the finger is over it. For example, with the photo at
			// (640, 360) and the finger moving from (100, 100) to (130, 90), the photo goes to
			// (670, 350).
			if (albumPhoto.hitTest(touchesPoint.x, touchesPoint.y))
			{
				float distanceX = touchesPoint.x - mTouchesBeganPoint.x;
				float distanceY = touchesPoint.y - mTouchesBeganPoint.y;
				WYPoint nowPosition = WYPoint.make(albumPotoPosition.x + distanceX, albumPotoPosition.y + distanceY);
				
				albumPhoto.setPosition(nowPosition.x, nowPosition.y);
			}
		}
		return true;
	}

	public boolean touchesEnded(MotionEvent event) {
		// As in touchesPointerEnded, a count of 3 keeps pinching and any other count ends it.
		if (event.getPointerCount() == 3) {
			mScaling = true;
		} else {
			mScaling = false;
		}
		return true;
	}

	public boolean touchesCancelled(MotionEvent event) {
		if (event.getPointerCount() == 3) {
			mScaling = true;
		} else {
			mScaling = false;
		}
		return true;
	}
}
