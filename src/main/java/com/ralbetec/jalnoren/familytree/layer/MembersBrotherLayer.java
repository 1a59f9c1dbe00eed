/*
 * Brother member screen with an ad at the top centre in normal size. The constructor plays the
 * brother sound, enables touch and has MembersBrotherLayerBo build the scene, adding the box2d
 * edges before the ball. Began, moved and ended touches go first to the bo's plain handler and
 * then to its box2d handler, whose result is returned. Cancelled touches go only to the box2d
 * handler.
 */
package com.ralbetec.jalnoren.familytree.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.business.MembersBrotherLayerBo;
import com.wiyun.engine.sound.AudioManager;

/**
 * 兄弟信息层
 * 
 * 
 */
public class MembersBrotherLayer extends SYLayerAd {
	MembersBrotherLayerBo bo = new MembersBrotherLayerBo(this);

	/**
	 * 默认构造器
	 */
	public MembersBrotherLayer() {
		//播放声音
		AudioManager.playEffect(R.raw.brother);
		//开启捕获手指动作
		this.setTouchEnabled(true);
		// 生成背景
		bo.addBackground(Textures.members_common_bg, this);
		//增加底层板
		bo.addColorBottomLayer(214, 247, 165);
		// 返回按钮
		bo.addBackBtn();
		// 音效按钮
		bo.addSoundBtn();
		// 头像选择切换按钮
		bo.addAvatarBtn();
		//添加可滚动的卡片
		bo.addScrollableCards();
		//添加文字背景框
		bo.addFontBg();
		//添加身体
		bo.addBody();
		//添加头像
		bo.addAvatar();
		//添加box2d边缘
		bo.addEdgeShapes();
		//添加球
		bo.addBall();
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// The plain handler's result is ignored; only the box2d handler's return value reaches the
		// engine.
		bo.touchesBegan(event);
		return bo.syBox2DTouchesBegan(event);
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent event) {
		// Unlike the other touch phases, no plain handler is called here first.
		return bo.syBox2DTouchesCancelled(event);
	}


	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		bo.touchesEnded(event);
		return bo.syBox2DTouchesEnded(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		bo.touchesMoved(event);
		return bo.syBox2DTouchesMoved(event);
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
