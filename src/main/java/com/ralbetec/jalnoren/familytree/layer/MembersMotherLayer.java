package com.ralbetec.jalnoren.familytree.layer;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.business.MembersMotherLayerBo;
import com.wiyun.engine.sound.AudioManager;

/**
 * 母亲信息层
 * 
 * 
 */
public class MembersMotherLayer extends SYLayer {
	/**
	 * Public, so other code can reach this layer's business object.
	 */
	public MembersMotherLayerBo bo = new MembersMotherLayerBo(this);

	/**
	 * 默认构造器
	 */
	public MembersMotherLayer() {
		// The static stopCookingTs is cleared on every entry. This layer extends SYLayer, so it sets no
		// ad position or size.
		CommonData.stopCookingTs = false;
		//播放声音
		AudioManager.playEffect(R.raw.mother);
		// 生成背景
		bo.addBackground(Textures.members_common_bg, this);
		//增加底层板
		bo.addColorBottomLayer(255, 223, 214);
		//添加返回菜单
		bo.addBackBtn();
		//音效按钮
		bo.addSoundBtn();
		//切换头像
		bo.addAvatarBtn();
		//添加可滚动的卡片（滚动条）
		bo.addScrollableCards();
		//添加文字背景框
		bo.addFontBg();
		//添加身体
		bo.addBody();
		//添加头像
		bo.addAvatar();
		//添加桌子
		bo.addTable();
		//添加底部
		bo.addBottom();
		//添加水流
		bo.addWater();
		//添加刀
		bo.addKnife();
		//添加框架
		bo.addFrame();
		//添加中间的锅
		bo.addMiddlePan();
		//添加右边的锅
		bo.addRightPan();

	}
}
