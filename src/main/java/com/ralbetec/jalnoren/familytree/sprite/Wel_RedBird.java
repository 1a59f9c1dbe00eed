/*
 * Red bird sprite on the welcome screen that, on every touch, plays the bird sound and runs its
 * two-frame flap animation.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * <p>Description:红色小鸟  </p>
 */
public class Wel_RedBird extends SYSprite {
	
	private String zwoptexName = "welcome/objects.plist";
	private WYRect frameRects[] = SYZwoptexManager.getFrameRects(zwoptexName, new String[]{
			"red_bird111.png",
			"red_bird222.png"
	});
	
	public Wel_RedBird(Texture2D tex) {
		super(tex);
		setTouchEnabled(true);
		setTextureRect(frameRects[0]);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		// There is no time check here, so each touch triggers the sound and the animation again
		// before the event is passed on to the parent handler.
		AudioManager.playEffect(R.raw.bird);
		
		playAnimate(0.3f, frameRects);
		
		return super.wyTouchesBegan(event);
	}
	
}
