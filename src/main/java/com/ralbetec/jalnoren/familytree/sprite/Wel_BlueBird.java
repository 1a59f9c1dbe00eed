/*
 * Welcome-screen bird sprite that, when touched, flaps through its frames while hopping up and
 * back down, and plays the bird sound three times, 0.3 s apart. A touch starts this only if more
 * than 1300 ms have passed since the last accepted touch, and startTouchesTime is the only state
 * carried between touches.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.JumpBy;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * <p>Description: 欢迎页_蓝色小鸟</p>
 */
public class Wel_BlueBird extends SYSprite {
	
	private String zwoptexName = "welcome/objects.plist";
	/**
	 * The two frames are listed three times, so the animation built in fly() runs through six
	 * frames.
	 */
	private WYRect frameRects[] = SYZwoptexManager.getFrameRects(zwoptexName, new String[]{
			"blue_bird1.png",
			"blue_bird2.png",
			
			"blue_bird1.png",
			"blue_bird2.png",
			
			"blue_bird1.png",
			"blue_bird2.png",
	});
	
	private long startTouchesTime;
	private long endTouchesTime;  
	
	public Wel_BlueBird(Texture2D tex) {
		super(tex);
		setTouchEnabled(true);
		setTextureRect(frameRects[0]);
	}
	
	/**
	 * 飞
	 */
	private void fly() {
		/**
		 * 飞的动作
		 */
		Animate animate = getAnimate(0.2f, frameRects);
		
		/**
		 * 跳的动作，在本类中用来模拟飞的轨迹
		 */
		JumpBy jumpBy = (JumpBy) JumpBy.make(1.2f, 0, 0, getHeight(), 1).autoRelease();
		
		/**
		 * 同时执行飞的轨迹以及翅膀扇动的动作
		 */
		Spawn spawn = (Spawn) Spawn.make(animate, jumpBy).autoRelease();
		
		// The JumpBy ends at offset (0, 0) after one jump as high as the sprite itself, so the
		// bird rises and lands where it started while the frames play.
		runAction(spawn);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		endTouchesTime = System.currentTimeMillis();
		// startTouchesTime begins at 0, so the first touch always passes. A touch 1000 ms after an
		// accepted one fails and leaves startTouchesTime unchanged, so it does not extend the
		// wait.
		if(endTouchesTime-startTouchesTime>1300){
			startTouchesTime=endTouchesTime;
			
			fly();
			scheduleOnce(new TargetSelector(
					Wel_BlueBird.this, 
					"fly01Selector(float)", 
					new Object[]{0.0f}), 
					0);
			scheduleOnce(new TargetSelector(
					Wel_BlueBird.this, 
					"fly01Selector(float)", 
					new Object[]{0.0f}), 
					0.3f);
			scheduleOnce(new TargetSelector(
					Wel_BlueBird.this, 
					"fly01Selector(float)", 
					new Object[]{0.0f}), 
					0.6f);
		}
		
		return super.wyTouchesBegan(event);
	}
	
	public void fly01Selector(float dt){
		AudioManager.playEffect(R.raw.bird);
	}
}
