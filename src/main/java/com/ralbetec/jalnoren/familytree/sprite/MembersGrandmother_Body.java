/*
 * Grandmother's body and hand: from construction it loops a four-frame beckoning animation. A
 * touch stops that animation. On release it switches to the watering frame, shows the parent's
 * water child and starts its pour, then disables itself and the avatar.
 * MembersGrandmother_Water.overWater later restarts beckon, and MembersGrandmother_Flower.afterUp
 * enables both controls again.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * 身体 手
 */
public class MembersGrandmother_Body extends SYSprite{

	/**
	 * Wraps an existing engine node given by its native pointer; a zero pointer yields null rather
	 * than a wrapper.
	 */
	public static MembersGrandmother_Body from(int pointer) {
		return pointer == 0 ? null : new MembersGrandmother_Body(pointer);
	}
	protected MembersGrandmother_Body(int pointer) {
		super(pointer);
	}

	public MembersGrandmother_Body(Texture2D texture, WYRect textureRect,
			float x, float y) {
		super(texture, textureRect, x, y);
		setTouchEnabled(true);
		beckon();
	}
	//播放动画
	public void beckon(){
		WYRect[] rects = new WYRect[]{
				SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "body1.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "body2.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "body3.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "body4.png"),
		};
		// Each of the four frames shows for 0.2 s, so one pass takes 0.8 s.
		playAnimate(0.2f, rects, true);
	}
	//浇水给手，修改手部图片
	public void watering(){
		AudioManager.playEffect(R.raw.grandmother_water);
		setTextureRect(SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "body5.png"));
		
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Stopping the beckon animation here keeps its next frame from replacing the watering
		// frame set on release.
		stopAllActions();
		return false;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		watering();
		// The water child is made visible before its animation starts; overWater hides it again
		// once the pour ends.
		getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_WATER).setVisible(true);
		MembersGrandmother_Water water = MembersGrandmother_Water.from(getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_WATER).getPointer());
		water.watering();
		// The body and avatar stay disabled until the flower finishes growing and afterUp enables
		// them, so no second watering can start mid-sequence.
		setEnabled(false);
		getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).setEnabled(false);
		return false;
	}
}
