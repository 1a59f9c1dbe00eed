/*
 * Grandfather member screen with an ad at the top centre in normal size. The constructor clears
 * the static CommonData.stopTs, plays the grandfather sound and enables touch. It then has
 * MembersGrandfatherLayerBo build the lake scene and finally starts the fish jumping loop. A touch
 * start is shown to the bo before the inherited handling runs.
 */
package com.ralbetec.jalnoren.familytree.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.business.MembersGrandfatherLayerBo;
import com.wiyun.engine.sound.AudioManager;

/**
 * 爷爷信息层
 * 
 */
public class MembersGrandfatherLayer extends SYLayerAd {
	MembersGrandfatherLayerBo bo = new MembersGrandfatherLayerBo(this);

	/**
	 * 默认构造器
	 */
	public MembersGrandfatherLayer() {

		// CommonData is static and would keep the flag from a previous visit, so it is reset on
		// every entry.
		CommonData.stopTs = false;

		//播放声音
		AudioManager.playEffect(R.raw.grandfather);
		//开启捕获手指动作
		this.setTouchEnabled(true);
		// 生成背景
		bo.addBackground(Textures.members_common_bg, this);
		//添加底层
		bo.addColorBottomLayer(255, 223, 173);
		// 返回按钮
		bo.addBackBtn();
		// 揚声器按鈕
		bo.addSoundBtn();
		// 頭像選擇切換按鈕
		bo.addAvatarBtn();
		//添加可滾動卡片
		bo.addScrollableCards();
		//添加框
		bo.addFontBg();
		//添加湖
		bo.addLake();
		//添加湖边
		bo.addLakeSide();
		//添加身體
		bo.addBody();
		//添加頭像
		bo.addAvatar();
		//添加hand手
		bo.addHand();
		//添加水桶
		bo.addBarrel();
		//添加波紋
		bo.addGetfishWaves();
		//魚兒跳躍
		bo.fishJumpForever();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// The bo sees the event first; the value returned to the engine comes from the superclass.
		bo.setTouchesBegan(event);
		return super.wyTouchesBegan(event);
	}
	/**
	 * 显示广告条，这里规定广告的位置
	 */
	@Override
	public int setADLayoutParams() {
		return SYLayerAd.TOP_CENTER;
	}
	/**
	 * 显示广告条，这里规定广告的尺寸
	 */
	@Override
	public int set1280ADSize() {
		return SYLayerAd.AD_SIZE_NORMAL;
	}
}
