/*
 * Animated body sprite of the mother that switches between two looping animations on each tap
 * inside its bounds. The first tap stops the current loop, starts a sound that repeats through a
 * shared scheduled selector, plays the eight-frame loop and hides the parent's middle-pan sprite.
 * The next tap stops that sound, restores the four-frame loop and shows the pan again. The branch
 * taken depends on the shared flag CommonData.mother_ishit, so any other code that reads or sets
 * that flag takes part in the toggle. The sprite must sit in a parent that also holds a child
 * tagged MEMBERS_MOTHER_MIDDLEPAN.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class MembersMother_Body extends SYSprite {
	/**
	 * Starts on frame 1.png of body.plist. The call to thisRunAction at this point only sets
	 * hasStarted, so no lid sound plays when the sprite is created.
	 */
	public MembersMother_Body(float x, float y) {
		super(Textures.membersmother_body, SYZwoptexManager
				.getFrameRect("members/mother/body.plist", "1.png"), x, y);
		setTouchEnabled(true);
		thisRunAction();
	}
    /**
     * Lets thisRunAction skip the lid sound on its first call, which the constructor makes; every
     * later call plays it.
     */
    boolean hasStarted = false;
    public void music(){
    	AudioManager.playEffect(R.raw.mother_chaocai);
		// The selector is stored in CommonData.cookingTs so stopMusic can unschedule that same object.
		// music and stopMusic must therefore alternate.
		CommonData.cookingTs = new TargetSelector(this, "playingMusic(float)",
				new Object[] {0.0f});
		// The first playback happens immediately above. After that the selector fires every 2.0 s
		// until stopMusic unschedules it.
		schedule(CommonData.cookingTs, 2.0f);
	}
    
	public void stopMusic() {
		unschedule(CommonData.cookingTs);
		AudioManager.stopEffect(R.raw.mother_chaocai);
	}

	public void playingMusic(float dt) {
		// CommonData.stopCookingTs silences the repeats without unscheduling them.
		if (!CommonData.stopCookingTs) {
			AudioManager.playEffect(R.raw.mother_chaocai);
		}
	}
	
	public void thisRunAction() {
		if(!hasStarted){
			hasStarted = true;
		}else{
			AudioManager.playEffect(R.raw.mother_gai);//盖
		}
		// Four frames at 0.2 s each give a 0.8 s cycle, which repeats until stopAllActions ends
		// it.
		Animate anim = getAnimate(0.2f, new WYRect[] {
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "1.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "2.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "3.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "4.png") });
		Action action = (Action) RepeatForever.make(anim).autoRelease();
		runAction(action);
	}
	
	public void nextRunAction() {
		AudioManager.playEffect(R.raw.mother_xiankai);//掀开
		// Eight frames at 0.15 s each give a 1.2 s cycle, repeated forever.
		Animate anim = getAnimate(0.15f, new WYRect[] {
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "5.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "6.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "7.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "8.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "9.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "10.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "11.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/body.plist", "12.png")});
		Action action = (Action) RepeatForever.make(anim).autoRelease();
		runAction(action);
	}
	
	float disX = 0;
	float disY = 0;
	float startX = 0;
	float startY = 0;
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
        // Touch coordinates are converted to GL space so they match the node positions that
        // hitTest compares against.
        final WYPoint wPoint = Director.getInstance().convertToGL(
                event.getX(), event.getY());
        startX = wPoint.x;
        startY = wPoint.y;
		if (hitTest(wPoint.x, wPoint.y)) {
			AudioManager.playEffect(R.raw.box_click);
			disX = wPoint.x - getPositionX();
			disY = wPoint.y - getPositionY();
			touch();
		}
		// Returns true whether or not the touch landed on the sprite.
		return true;
	}
	
	public void touch(){
		// The pan is looked up through the parent on every tap rather than kept in a field.
		SYSprite middlepan = SYSprite.from(this.getParent().getChild(TagConst.MEMBERS_MOTHER_MIDDLEPAN).getPointer());
		if(!CommonData.mother_ishit){
			// The running loop is stopped first so that only the new RepeatForever drives the
			// frames.
			stopAllActions(true);
			music();
			CommonData.mother_ishit = true;
			nextRunAction();
			middlepan.setVisible(false);
		}else{
			// This branch mirrors the first one in reverse order of effect: the sound stops before
			// the resting loop restarts and the flag is cleared.
			stopAllActions(true);
			stopMusic();
			thisRunAction();
			CommonData.mother_ishit = false;
			middlepan.setVisible(true);
		}
	}
	
	public static SYSprite fromSprite(int i) {
		return from(i);
	}
	
	public static MembersMother_Body from(int pointer){
		// A zero pointer gives null. Any other pointer is wrapped through the SYSprite(int)
		// constructor.
		return pointer == 0 ? null : new MembersMother_Body(pointer);
	    }
    protected MembersMother_Body( int pointer){
		super(pointer);
	}
}
