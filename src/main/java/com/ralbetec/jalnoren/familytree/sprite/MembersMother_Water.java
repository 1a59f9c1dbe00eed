/*
 * Tap-toggled water sprite. One tap starts a three-frame loop and a sound that replays every 2.0
 * s; the next tap stops all actions and the sound. ishit records which of the two states the
 * sprite is in. The constructor resets the shared CommonData.stopWaterTs flag, so a newly created
 * water sprite starts with the repeats audible. Moves only track whether the finger travelled more
 * than 10 units, and release prints the position.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class MembersMother_Water extends SYSprite {
	public MembersMother_Water(float x, float y) {
		super(Textures.membersmother_things, SYZwoptexManager
				.getFrameRect("members/mother/things.plist", "water1.png"), x, y);
		CommonData.stopWaterTs = false;
		setTouchEnabled(true);
	}
	/**
	 * Created by music and unscheduled by stopMusic. music replaces it on every call, so the two
	 * calls must alternate, which the ishit toggle ensures.
	 */
	TargetSelector ts;
	boolean ishit = false;
    public void music(){
		AudioManager.playEffect(R.raw.mother_water);//流水
		ts = new TargetSelector(this, "playingMusic(float)",new Object[] {0.0f});
		// playingMusic replays the sound every 2.0 s unless CommonData.stopWaterTs is set.
		schedule(ts, 2.0f);
	}
    
	public void stopMusic() {
		unschedule(ts);
		AudioManager.stopEffect(R.raw.mother_water);
	}

	public void playingMusic(float dt) {
		if (!CommonData.stopWaterTs) {
			AudioManager.playEffect(R.raw.mother_water);
		}
	}
	public void thisRunAction() {
		// 0.3 s per frame gives a 0.9 s cycle. The loop uses water2 to water4, not the water1
		// frame the sprite is created with.
		Animate anim = getAnimate(0.3f, new WYRect[] {
				 SYZwoptexManager.getFrameRect(
						"members/mother/things.plist", "water2.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/things.plist", "water3.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/things.plist", "water4.png")});
		Action action = (Action) RepeatForever.make(anim).autoRelease();
		runAction(action);
	}
	public static SYSprite fromSprite(int i) {
		return from(i);
	}
	float disX = 0;
	float disY = 0;
	float startX = 0;
	float startY = 0;
	boolean clicked = false;
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		final WYPoint wPoint = Director.getInstance().convertToGL(
                event.getX(), event.getY());
		startX = wPoint.x;
        startY = wPoint.y;
		if (hitTest(wPoint.x, wPoint.y)) {
			AudioManager.playEffect(R.raw.box_click);
			clicked = true;
			disX = wPoint.x - getPositionX();
			disY = wPoint.y - getPositionY();
			
			// The flag flips only on a hit. When it is false, the loop and sound start; when it is
			// true, both are stopped.
			if(!ishit){
				thisRunAction();
				music();
				ishit = true;
			}else{
				stopAllActions(true);
				stopMusic();
				ishit = false;
			}
			
		}
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		final WYPoint wPoint = Director.getInstance().convertToGL(
                event.getX(), event.getY());
		// clicked is cleared once the finger moves more than 10 units on either axis from the
		// touch-down point.
		if ((Math.abs(wPoint.x - startX) > 10.0f || Math.abs(wPoint.y - startY) > 10.0f)) {
            clicked = false;
        }
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		System.out.println("x="+getPositionX());
		System.out.println("y="+getPositionY());
		return true;
	}
	protected MembersMother_Water(int pointer) {
		super(pointer);
	}
	/**
	 * A zero pointer gives null. Any other pointer is wrapped through the protected pointer
	 * constructor.
	 */
	public static MembersMother_Water from(int pointer){
		return pointer == 0 ? null : new MembersMother_Water(pointer);
	    }
}
