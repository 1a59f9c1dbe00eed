/*
 * A touchable bird that flaps and hops one body-height straight up and back down when tapped. It
 * chirps three times at 0, 0.3 and 0.6 seconds. Taps less than 1.3 seconds after the last accepted
 * one are ignored.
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

public class FamilyTree_BlueBird extends SYSprite {
	/**
	 * Every flap frame is read from this plist.
	 */
	private String zwoptexName = "familytree/bird.plist";

	/**
	 * Two frames alternate three times to make the flap cycle; frameRects[0] is the resting pose.
	 */
	private WYRect[] frameRects = SYZwoptexManager.getFrameRects(zwoptexName, new String[]{
			"blue_bird01.png",
			"blue_bird02.png",
			"blue_bird01.png",
			"blue_bird02.png",
			"blue_bird01.png",
			"blue_bird02.png"
	});
	/**
	 * Time of the last accepted tap. It starts at 0, so the first tap always passes the gap check.
	 */
	private long startTouchesTime;
	private long endTouchesTime;
	
	public FamilyTree_BlueBird(Texture2D texture) {
		super(texture);
		setTouchEnabled(true);
		setTextureRect(frameRects[0]);
		
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		endTouchesTime = System.currentTimeMillis();
		// For example, taps at 5000 ms and then 6000 ms give a 1000 ms gap, so the second is
		// ignored; a tap at 6400 ms gives 1400 ms and flies again.
		if((endTouchesTime - startTouchesTime)>1300) {
			startTouchesTime = endTouchesTime;
			fly();
			// Each chirp is its own one-shot schedule. Three separate selectors give three sounds
			// without a repeat timer.
			scheduleOnce(new TargetSelector(this, "fly01Selector(float)", new Object[]{Float.valueOf(0f)}), 0f);
			scheduleOnce(new TargetSelector(this, "fly01Selector(float)", new Object[]{Float.valueOf(0f)}), 0.3f);
			scheduleOnce(new TargetSelector(this, "fly01Selector(float)", new Object[]{Float.valueOf(0f)}), 0.6f);
		}
		return super.wyTouchesBegan(event);
	}

	/**
	 * Found by the signature string "fly01Selector(float)", so renaming it or changing its
	 * parameter breaks the scheduled chirps.
	 */
	public void fly01Selector(float dt) {
		AudioManager.playEffect(R.raw.bird);
	}
	private void fly() {
		
		Animate animate = getAnimate(0.2f, frameRects);
		
		// Zero x and y mean the bird lands where it started; the jump height is its own height,
		// done once over 1.2 seconds.
		JumpBy jumpBy = JumpBy.make(1.2f, 0, 0, getHeight(), 1);
		jumpBy.autoRelease();
		// Spawn runs the flap and the jump together.
		Spawn spawn = Spawn.make(animate, jumpBy);
		spawn.autoRelease();
		
		this.runAction(spawn);

	}


}
