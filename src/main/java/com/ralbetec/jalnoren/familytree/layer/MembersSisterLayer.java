/*
 * Builds the sister member screen: the constructor plays the sister sound, turns on touch and has
 * the business object add background, bottom colour, buttons, cards, avatar, lamp and dance
 * background in a fixed order. Touches act only on release, in wyTouchesEnded. If the body or
 * avatar is hit while MembersSister_Btn.isLight is set, addLeftLase and addRightLase run and touch
 * is switched off until touch(float) turns it back on 2.5 seconds later.
 */
package com.ralbetec.jalnoren.familytree.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.business.MembersSisterLayerBo;
import com.ralbetec.jalnoren.familytree.sprite.MembersSister_Btn;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class MembersSisterLayer extends SYLayerAd {
	MembersSisterLayerBo bo = new MembersSisterLayerBo(this);
	public MembersSisterLayer() {
		AudioManager.playEffect(R.raw.sister);
		setTouchEnabled(true);
		bo.addBackground(Textures.members_common_bg, this);
		bo.addColorBottomLayer(255, 223, 214);
		bo.addBackBtn();
		bo.addSoundBtn();
		bo.addAvatarBtn();
		bo.addScrollableCards();
		bo.addFontBg();
		bo.addAvatar();
		bo.addBtn();
		bo.addLamp();
		bo.addDanceBg();
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		// Turns the screen coordinates into GL coordinates so they match the node positions that
		// hitTest checks.
		WYPoint pt = Director.getInstance().convertToGL(event.getX(),event.getY());
		// Both tagged children must already be on this layer, because hitTest is called on
		// getChild's result without a check; isLight is a static flag on MembersSister_Btn.
		if((getChild(TagConst.MEMBERS_SISTER_BODY).hitTest(pt.x, pt.y)||getChild(TagConst.MEMBERS_AVATAR_TAG).hitTest(pt.x, pt.y))&&MembersSister_Btn.isLight){
			bo.addLeftLase();
			bo.addRightLase();
			// Touch stays off until the one-shot selector fires, so further taps cannot restart
			// the two effects during the 2.5 s wait.
			setTouchEnabled(false);
			scheduleOnce(new TargetSelector(this, "touch(float)", new Object[]{0.0f}), 2.5f);
		}
		return false;
	}
	
	/**
	 * Target of the 2.5 s selector; its signature must match the string "touch(float)" given
	 * there.
	 */
	public void touch(float delta){
		setTouchEnabled(true);
	}
	
	public int setADLayoutParams() {
		return TOP_CENTER;
	}

	public int set1280ADSize() {
		return AD_SIZE_NORMAL;
	}
}
