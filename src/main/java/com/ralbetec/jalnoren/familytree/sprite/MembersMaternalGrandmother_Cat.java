/*
 * Shows a cat that walks in when it is created and plays a short animation with a sound when
 * tapped. The constructor's firstAction slides the cat sideways while it is flipped, then
 * nextAction turns it back and shows frame 1. A tap runs frames 1, 2, 3, 4, 3, 4. The instance
 * flag ishit ignores further taps until thisNextAction clears it at the end of that sequence.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class MembersMaternalGrandmother_Cat extends SYSprite {

	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	public MembersMaternalGrandmother_Cat(float px, float py) {
		super(Textures.membersmaternal_grandmother_cat,
				SYZwoptexManager.getFrameRect("members/maternal_grandmother/cat.plist", "0.png"),
				px, py);
		this.setTouchEnabled(true);
		firstAction();
	}
	protected MembersMaternalGrandmother_Cat(int pointer) {
		super(pointer);
	}
	public void firstAction(){
		// Moves over 0.3 s between two configured x positions and keeps the current y, so the walk
		// is purely horizontal.
		MoveTo mt=(MoveTo)MoveTo.make(
			0.3f, 
			px("members_maternal_grandmother","cat1") , 
			this.getPositionY(),
			px("members_maternal_grandmother","cat") , 
			this.getPositionY()			
		).autoRelease();
		// Flipped only for the walk. The callback in the sequence restores the normal facing once
		// the move ends.
		this.setFlipX(true);
		CallFunc cn=(CallFunc)CallFunc.make(this, "nextAction").autoRelease();
		Sequence sq=(Sequence)Sequence.make(mt,cn).autoRelease();
		this.runAction(sq);
	}

	public void nextAction(){
		this.setFlipX(false);
		this.setTextureRect(SYZwoptexManager.getFrameRect("members/maternal_grandmother/cat.plist", "1.png"));
	}
	
	boolean ishit=false;

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// While the animation runs, taps skip even the hit test, so they play no click sound and
		// cannot restart the sequence.
		if (!ishit) {
			WYPoint point = Director.getInstance().convertToGL(event.getX(),event.getY());
			if (this.hitTest(point.x, point.y)) {
				AudioManager.playEffect(R.raw.box_click);
				thisRunAction();
				ishit=true;
			}
		}
		return true;
	}
	public void thisRunAction(){
		AudioManager.playEffect(R.raw.maternalgrandmother_cat);
		Animate an1=getAnimate(0.3f, new WYRect[]{
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/cat.plist", "1.png"),
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/cat.plist", "2.png"),
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/cat.plist", "3.png"),
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/cat.plist", "4.png"),
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/cat.plist", "3.png"),
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/cat.plist", "4.png")
		});

		// The callback runs only after the whole animation, so ishit stays true for its full
		// length.
		CallFunc cn=(CallFunc)CallFunc.make(this, "thisNextAction").autoRelease();
		Sequence sq=(Sequence)Sequence.make(an1,cn).autoRelease();
		this.runAction(sq);
	}
	public void thisNextAction(){
		ishit=false;
	}
	/**
	 * These fields are not read or written anywhere in this class.
	 */
	float disX = 0, disY = 0, startX = 0, startY = 0;
	/** Wraps an existing native node, or returns null for a null pointer. */
	public static MembersMaternalGrandmother_Cat from(int pointer) {
		if (pointer == 0) return null;
		return new MembersMaternalGrandmother_Cat(pointer);
	}
	
}
