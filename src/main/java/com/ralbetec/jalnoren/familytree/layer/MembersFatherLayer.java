package com.ralbetec.jalnoren.familytree.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.business.MembersFatherLayerBo;
import com.wiyun.engine.sound.AudioManager;

/**
 * 父亲信息层
 * 
 * 
 */
public class MembersFatherLayer extends SYLayerAd {
	/**
	 * bo is created before the constructor body runs.
	 */
	MembersFatherLayerBo bo = new MembersFatherLayerBo(this);

	/**
	 * 默认构造器
	 */
	public MembersFatherLayer() {
		// CommonData is static and keeps the last visit's value, so stopKeyboardTs is cleared on every
		// entry.
		CommonData.stopKeyboardTs = false;
		//播放声音
		AudioManager.playEffect(R.raw.father);
		// 生成背景
		bo.addBackground(Textures.members_common_bg, this);
		// 生成底层
		bo.addColorBottomLayer(189, 219, 247);
		// 返回按钮
		bo.addBackBtn();
		// 音效按钮
		bo.addSoundBtn();
		// 头像选择切换按钮
		bo.addAvatarBtn();
		// 添加滚动图标
		bo.addScrollableCards();
		// 文字背景框
		bo.addFontBg();
		// 添加身体
		bo.addBody();
		//书桌
		bo.addTable();
		// 添加头像
		bo.addAvatar();
		//手
		bo.addHand();
		//添书
		bo.addBook();
		//键盘
		bo.addKeyboard();
		//电脑
		bo.addComputer();
	}
	
	/**
	 * The ad bar sits at the top centre at normal size.
	 */
	@Override
	public int setADLayoutParams() {
		return SYLayerAd.TOP_CENTER; //这里规定广告项的位置
	}
	
	@Override
	public int set1280ADSize() {
		return SYLayerAd.AD_SIZE_NORMAL; //这里规定广告项的尺寸
	}
}
