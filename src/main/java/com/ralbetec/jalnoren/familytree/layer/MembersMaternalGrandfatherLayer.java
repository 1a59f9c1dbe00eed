/*
 * Maternal grandfather screen with an ad at the top centre in normal size. The constructor plays
 * his sound, enables touch and has MembersMaternalGrandfatherLayerBo build the scene, adding the
 * sofa before the body, avatar and newspaper. A touch start is passed to bo.setTouchesBegan and
 * then to the inherited handler, whose result is returned. Only touch start is overridden, so the
 * other touch phases use the inherited handling.
 */
package com.ralbetec.jalnoren.familytree.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.business.MembersMaternalGrandfatherLayerBo;
import com.wiyun.engine.sound.AudioManager;

/**
 * 外公信息层
 * 
 * 
 */
public class MembersMaternalGrandfatherLayer extends SYLayerAd {
	MembersMaternalGrandfatherLayerBo bo = new MembersMaternalGrandfatherLayerBo(this);

	/**
	 * 默认构造器
	 */
	public MembersMaternalGrandfatherLayer() {
		// 播放声音
		AudioManager.playEffect(R.raw.maternalgrandfather);
		// 开启捕获手指动作
		this.setTouchEnabled(true);
		// 生成背景
		bo.addBackground(Textures.members_common_bg, this);
		//添加底层
		bo.addColorBottomLayer(165, 215, 239);
		//添加返回菜单
		bo.addBackBtn();
		//添加音效按钮
		bo.addSoundBtn();
		//切換頭像
		bo.addAvatarBtn();
		//添加可滾動卡牌
		bo.addScrollableCards();
		//添加文字背景框
		bo.addFontBg();
		//添加沙發
		bo.addSofa();
		//添加身體
		bo.addBody();
		//添加頭像
		bo.addAvatar();

		//添加报纸
		bo.addWatchPaper();
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// The bo sees the event before the superclass does; the superclass's return value decides
		// whether the touch is claimed.
		bo.setTouchesBegan(event);
		return super.wyTouchesBegan(event);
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
