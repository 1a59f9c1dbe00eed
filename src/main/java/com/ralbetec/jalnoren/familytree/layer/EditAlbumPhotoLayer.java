/*
 * Screen for editing a photo picked from the album. The constructor enables touch and has an
 * EditAlbumPhotoLayerBo build the background, bottom layer, buttons, label frame, dashed avatar
 * outline, photo, rotate buttons and OK button, in that drawing order. Every touch callback,
 * including the second-pointer ones, is passed straight to the bo, and its result is returned.
 */
package com.ralbetec.jalnoren.familytree.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.business.EditAlbumPhotoLayerBo;

public class EditAlbumPhotoLayer extends SYLayer {
	
	/**
	 * Created during field initialisation, before the constructor body runs, so it exists when the
	 * constructor starts calling it.
	 */
	private EditAlbumPhotoLayerBo bo = new EditAlbumPhotoLayerBo(this);
	
	/**
	 * 自定义相册图片完整路径名（包含文件名）
	 */
	public static String ALBUM_PHOTO_IMAGE_PATH = "";

	/**
	 * The label frame reads the static EditPhotoLayer.PERSON_ID, so that value must be set before
	 * this layer is built.
	 */
	public EditAlbumPhotoLayer(){
		// 开启捕获屏幕点击事件
		this.setTouchEnabled(true);
		
		//添加背景
		bo.addBackground(Textures.editphoto_bg, this, 0);
		//添加底部背景
		bo.addBottomLayer();
		// 添加声音按钮
		bo.addSoundBtn();
		// 添加返回按钮
		bo.addBackBtn();
	
		//添加字体边框
		bo.addFontBg(EditPhotoLayer.PERSON_ID);
		//画虚线图
		bo.addAvatarContour();
		// 添加相册照片
		bo.addAlbumPhoto();
		// 左旋转按钮
		bo.addLeftRotateBtn();
		// 右旋转按钮
		bo.addRightRotateBtn();
		// 添加确定按钮
		bo.addOkBtn();

	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return bo.touchesBegan(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return bo.touchesMoved(event);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		return bo.touchesEnded(event);
	}
	@Override
	public boolean wyTouchesPointerBegan(MotionEvent event) {
		return bo.touchesPointerBegan(event);
	}
	
	@Override
	public boolean wyTouchesPointerEnded(MotionEvent event) {
		return bo.touchesPointerEnded(event);
	}
	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		return bo.touchesCancelled(event);
	}	
}
