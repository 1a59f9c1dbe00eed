/*
 * Screen for taking a photo or choosing one from the album for the person given by the static
 * PERSON_ID, with an ad at the top centre in normal size. The constructor has EditPhotoLayerBo
 * build the scene.
 */
package com.ralbetec.jalnoren.familytree.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.business.EditPhotoLayerBo;

/**
 * 拍照 、相册选择图片层
 *
 *
 */

public class EditPhotoLayer extends SYLayerAd {
	EditPhotoLayerBo bo = new EditPhotoLayerBo(this);
	/**
	 * 人物ID
	 */
	public static int PERSON_ID = 0;

	/**
	 * 默认构造器
	 */
	public EditPhotoLayer() {
		// The person's sound plays only when not returning from the album edit layer; the flag is
		// cleared right after, so the next normal entry plays it again.
		if (!CommonData.isFromEditAlbumLayer) {
			bo.playSoundEffect(PERSON_ID);
		}
		CommonData.isFromEditAlbumLayer = false;
		bo.addBackground(Textures.editphoto_bg, this);
		// 添加底层
		bo.addBottomLayer();
		//添加声音按钮
		bo.addSoundBtn();
		//添加返回按钮
		bo.addBackBtn();
		//添加照相菜单
		bo.addCameraBtn();
		//添加相册菜单
		bo.addAlbumBtn();
		//添加字体边框
		bo.addFontBg(PERSON_ID);
		//画虚线图
		bo.addAvatarContour();
		//添加照片图片
		bo.addPhotoPicture();
	}

	@Override
	public int setADLayoutParams() {
		return SYLayerAd.TOP_CENTER; //这里规定广告项的位置
	}

	@Override
	public int set1280ADSize() {
		return SYLayerAd.AD_SIZE_NORMAL; //这里规定广告项的尺寸
	}
}
