/*
 * Creates the mother's avatar, which sways continuously and forwards taps to the mother's body
 * sprite. The body is found by tag among the avatar's siblings, so it must share the avatar's
 * parent. No tap state is kept here, so every hit plays the click and calls the body's touch.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

public class MembersMother_Avatar extends Members_Avatar {

	public static Members_Avatar from(int pointer) {
		return fromPointer(pointer);
	}
	public MembersMother_Avatar() {
		super(GameConst.MOTHER, null);
		
		setTouchEnabled(true);
		thisRunAction();
	}
	
	public void thisRunAction(){
		// Rotates 8, then -16 over twice the time, then 8, at 8 degrees per second throughout.
		// This gives a 4 s cycle that swings evenly to each side of the start angle and ends where
		// it began.
		IntervalAction ra=(IntervalAction)RotateBy.make(1, 8).autoRelease();
		IntervalAction ra2=(IntervalAction)RotateBy.make(2, -16).autoRelease();
		IntervalAction ra3=(IntervalAction)RotateBy.make(1, 8).autoRelease();
		IntervalAction se=(IntervalAction)Sequence.make(ra,ra2,ra3).autoRelease();
		Action at=(Action)RepeatForever.make(se).autoRelease();
		this.runAction(at);	
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event){
		WYPoint point = Director.getInstance ().convertToGL (event.getX (), event.getY ());
		if(this.hitTest(point.x, point.y)) {
			AudioManager.playEffect(R.raw.box_click);
			// The lookup goes through the parent, not through this node's children.
			MembersMother_Body ms=MembersMother_Body.from(this.getParent().getChild(TagConst.MEMBERS_MOTHER_BODY).getPointer());
			ms.touch();
		}
		// Returns true whether or not the tap hit.
		return true;
	}

	/** Wraps an existing native node, or returns null for a null pointer. */
	public static MembersMother_Avatar fromPointer(int pointer) {
		if (pointer == 0) return null;
		return new MembersMother_Avatar(pointer);
	}
	protected MembersMother_Avatar(int pointer) {
		super(pointer);
	}
}
