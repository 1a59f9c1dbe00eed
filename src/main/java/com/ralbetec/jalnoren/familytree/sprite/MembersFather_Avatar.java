/*
 * Makes the father's avatar tappable and drives a one-off reaction on its sibling sprites. A touch
 * that hits the avatar plays a click, wobbles the avatar, stops the keyboard and its music,
 * animates the body, and shows and animates the hand. After 1.2 s nextAction undoes this and
 * restarts the keyboard. Siblings are found in the same parent by TagConst tags, so they must be
 * added there before a touch arrives. The ishit flag blocks new hits until nextAction clears it.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

/**
 * 爸爸
 */
public class MembersFather_Avatar extends Members_Avatar{

	/**
	 * Set on a hit and cleared by nextAction 1.2 s later, so taps during the reaction are ignored.
	 */
	boolean ishit = false;

	public static Members_Avatar from(int pointer) {
		return fromPointer(pointer);
	}

	public MembersFather_Avatar(){
		super(GameConst.FATHER, null);
		setTouchEnabled(true);
		// Anchors at the bottom edge, so the rotations below pivot at the base.
		setAnchorY(0);
	}

	protected MembersFather_Avatar(int pointer) {
		super(pointer);
	}

	/**
	 * Sets the avatar to "avatar1" at 10 degrees, then turns it +8, -8, +8, -8 degrees at 0.3 s
	 * each. The turns cancel out, so it ends back at 10 degrees after 1.2 s, the same delay
	 * nextAction waits.
	 */
	public void thisRunAction() {
		this.setPosition(px("members_father", "avatar1"), py("members_father", "avatar1"));
		setRotation(10);
		IntervalAction rotateBy = (IntervalAction)RotateBy.make(0.3f, 8).autoRelease();
		IntervalAction rotateBy2 = (IntervalAction)RotateBy.make(0.3f, -8).autoRelease();
		IntervalAction sequence = (IntervalAction)Sequence.make(rotateBy,rotateBy2,rotateBy,rotateBy2).autoRelease();

		runAction(sequence);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		// Converts the touch point into GL coordinates so hitTest compares in node space.
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());

		if(hitTest(point.x, point.y) && !ishit){
			
			AudioManager.playEffect(R.raw.box_click);
			
			thisRunAction();
			//键盘
			MembersFather_Keyboard keyboard = MembersFather_Keyboard.from(getParent().getChild(TagConst.MEMBERS_FATHER_KEYBOARD).getPointer());
			keyboard.stopAllActions(true);
			keyboard.stopMusic();
			keyboard.setTextureRect(SYZwoptexManager.getFrameRect("members/father/things.plist", "5.png"));
			//身体
			MembersFather_Body body = MembersFather_Body.from(getParent().getChild(TagConst.MEMBERS_FATHER_BODY).getPointer());
			body.thisRunAction();
			//手
			MembersFather_Hand hand = MembersFather_Hand.from(getParent().getChild(TagConst.MEMBERS_FATHER_HAND).getPointer());
			hand.setVisible(true);
			hand.thisRunAction();
			
			ishit = true;
			
			CallFunc cf = (CallFunc)CallFunc.make(this, "nextAction").autoRelease();
			// The 1.2 s delay matches the length of the wobble, so the reset runs as it ends.
			Sequence seq = (Sequence)Sequence.make(DelayTime.make(1.2f).autoRelease(),cf).autoRelease();
			runAction(seq);
		}

		return true;
	}


	public void nextAction(){
		ishit = false;
		// Returns the avatar to the "avatar" spot, upright, undoing thisRunAction.
		setPosition(px("members_father", "avatar"), py("members_father", "avatar"));
		setRotation(0);
		MembersFather_Hand hand = MembersFather_Hand.from(getParent().getChild(TagConst.MEMBERS_FATHER_HAND).getPointer());
		hand.setVisible(false);

		MembersFather_Keyboard keyboard = MembersFather_Keyboard.from(getParent().getChild(TagConst.MEMBERS_FATHER_KEYBOARD).getPointer());
		keyboard.thisRunAction();
		keyboard.music();
	}

	public static MembersFather_Avatar fromPointer(int pointer) {
		return pointer == 0 ? null : new MembersFather_Avatar(pointer);
	}
}
