/*
 * Maternal grandmother screen with an ad at the top centre in normal size and no touch overrides.
 * The constructor resets three static CommonData values, plays her sound and has
 * MembersMaternalGrandmotherLayerBo build the scene. The cat, painting and skein are added last.
 */
package com.ralbetec.jalnoren.familytree.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.business.MembersMaternalGrandmotherLayerBo;
import com.wiyun.engine.sound.AudioManager;

/**
 * 外婆信息层
 *
 */
public class MembersMaternalGrandmotherLayer extends SYLayerAd {
	public MembersMaternalGrandmotherLayerBo bo = new MembersMaternalGrandmotherLayerBo(this);
	/**
	 * 默认构造器
	 */
	public MembersMaternalGrandmotherLayer() {
		// CommonData is static and would keep the last visit's state, so the colour value is set
		// to 5 and both flags are cleared before the scene is built.
		CommonData.MaternalGrandmother_Color = 5 ;
		CommonData.stopTs = false;
		CommonData.ishit = false;
		//播放声音
		AudioManager.playEffect(R.raw.maternalgrandmother);

		// 生成背景
		bo.addBackground(Textures.members_common_bg, this);
		// 添加颜色背景板
		bo.addColorBottomLayer(239, 203, 255);
		// 添加返回菜单
		bo.addBackBtn();
		// 音效按钮
		bo.addSoundBtn();

		// 切换头像
		bo.addAvatarBtn();
		//添加可滚动的卡片
		bo.addScrollableCards();
		// 添加文字背景框
		bo.addFontBg();
		// 添加头像
		bo.addAvatar();
		// 添加猫
		bo.addCat();
		// 添加绘画
		bo.addPainting();
		//添加线团
		bo.addSkein();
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
