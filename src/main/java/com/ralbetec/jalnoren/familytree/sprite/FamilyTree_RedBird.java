/*
 * A red bird that, when touched, plays a bird sound and runs a two-frame flap from bird.plist at
 * 0.3 s per frame, then passes the event to SYSprite; it starts on the first frame.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class FamilyTree_RedBird extends SYSprite {

	/**
	 * Declared before frameRects, which reads it during field initialization.
	 */
	private String zwoptexName = "familytree/bird.plist";
	private WYRect[] frameRects = SYZwoptexManager.getFrameRects(zwoptexName,
			new String[] { "red_bird01.png", "red_bird02.png" });

	public FamilyTree_RedBird(Texture2D tex) {
		super(tex);
		setTouchEnabled(true);
		setTextureRect(frameRects[0]);

	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		AudioManager.playEffect(R.raw.bird);

		playAnimate(0.3f, frameRects);

		return super.wyTouchesBegan(event);
	}

}
