/*
 * The younger sister's body sprite, which plays a touch sound and an eight-frame body animation
 * each time a touch on it is released. The avatar reaches the same playAction by tag, so either
 * tap gives the same effect.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class MembersYoungersister_Body extends SYSprite {

	/**
	 * Built without a position, so the caller places it.
	 */
	public MembersYoungersister_Body(Texture2D texture, WYRect rect) {
		super(texture, rect);
		setTouchEnabled(true);
	}

	public void playAction() {
		// Stopping first restarts the touch sound instead of overlapping it on quick repeats.
		AudioManager.stopEffect(R.raw.littlesister_touch);
		AudioManager.playEffect(R.raw.littlesister_touch);
		// Frames body1 to body8 once, with 0.2 as the timing value.
		Animate action = getAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect(
								"members/younger_sister/body.plist", "body1.png"),
						SYZwoptexManager.getFrameRect(
								"members/younger_sister/body.plist", "body2.png"),
						SYZwoptexManager.getFrameRect(
								"members/younger_sister/body.plist", "body3.png"),
						SYZwoptexManager.getFrameRect(
								"members/younger_sister/body.plist", "body4.png"),
						SYZwoptexManager.getFrameRect(
								"members/younger_sister/body.plist", "body5.png"),
						SYZwoptexManager.getFrameRect(
								"members/younger_sister/body.plist", "body6.png"),
						SYZwoptexManager.getFrameRect(
								"members/younger_sister/body.plist", "body7.png"),
						SYZwoptexManager.getFrameRect(
								"members/younger_sister/body.plist", "body8.png") });
		stopAction(action);
		runAction(action);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		playAction();
		return true;
	}

	// 根据原生指针创建包装对象
	public static MembersYoungersister_Body from(int pointer) {
		return pointer == 0 ? null : new MembersYoungersister_Body(pointer);
	}

	protected MembersYoungersister_Body(int pointer) {
		super(pointer);
	}

}
