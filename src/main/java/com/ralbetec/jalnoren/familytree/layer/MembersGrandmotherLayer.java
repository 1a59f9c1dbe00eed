/*
 * Grandmother member screen with an ad at the top centre in normal size, whose garden and flowers
 * are built by MembersGrandmotherLayerBo. On touch end, a point outside both the avatar and the
 * body adds a butterfly there and plays a sound. A point on either starts rain once and schedules
 * unDropFlower fourteen seconds later. isDrop blocks further rain until that callback runs.
 */
package com.ralbetec.jalnoren.familytree.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.business.MembersGrandmotherLayerBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 奶奶信息层
 * 
 * 
 */
public class MembersGrandmotherLayer extends SYLayerAd {
	MembersGrandmotherLayerBo bo = new MembersGrandmotherLayerBo(this);

	/**
	 * True from the start of rain until unDropFlower runs; taps on the avatar or body during that
	 * time do nothing.
	 */
	boolean isDrop = false; // 花是否正在下落标记

	/**
	 * 默认构造器
	 */
	public MembersGrandmotherLayer() {
		//开启手指触摸
		this.setTouchEnabled(true);
		//播放奶奶声音 
		AudioManager.playEffect(R.raw.grandmother);
		// 生成背景
		bo.addBackground(Textures.members_common_bg, this);
		// 生成底层
		bo.addColorBottomLayer(181, 215, 255);
		// 生成返回按钮
		bo.addBackBtn();
		// 生成音效按钮
		bo.addSoundBtn();
		// 生成切换头像按钮
		bo.addAvatarBtn();
		// 生成可滚动的列表
		bo.addScrollableCards();
		// 生成文字背景框
		bo.addFontBg();
		// 生成头像层
		bo.addAvatar();
		// 生成花园层
		bo.addGarden();
		// 添加花
		bo.addFlower();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Returns true without acting; all the work is done on touch end.
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Converts the screen point to GL coordinates so it can be compared with the nodes'
		// hitTest.
		WYPoint pt = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// 判断是否点在花园上
		if (!getChild(TagConst.MEMBERS_AVATAR_TAG).hitTest(pt.x, pt.y)
				&& !getChild(TagConst.MEMBERS_GRANDMOTHER_BODY).hitTest(
						pt.x, pt.y)) {
			// 在花园外播放声音
			AudioManager.playEffect(R.raw.grandmother_butterfly);
			// The butterfly is placed at the converted touch point.
			bo.addButterfly(pt.x, pt.y);

		} else {
			// 在花园播放下雨
			if (!isDrop) {
				// Rain is added only while isDrop is false, so repeated taps cannot stack rain or
				// schedule a second stop.
				bo.addRain();
				// 14秒后停止花的下落
				scheduleOnce(new TargetSelector(this, "unDropFlower(float)",
						new Object[] { Float.valueOf(0) }), 14);
				// Set after scheduling, so the rain can start again only once unDropFlower has
				// cleared it.
				isDrop = true;
			}
		}
		return true;
	}

	// 移除下落花
	public void unDropFlower(float dt) {
		// Unschedules the selectors held in the bo's flowerTargetSelectors, then reopens the rain
		// trigger.
		unschedule(bo.flowerTargetSelectors);
		isDrop = false;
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
