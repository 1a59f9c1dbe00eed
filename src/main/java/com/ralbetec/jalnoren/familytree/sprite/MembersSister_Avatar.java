/*
 * The sister's head, anchored at its bottom centre and swinging gently until a touch is released
 * on it. A release starts the body's dance and runs a scripted head sequence. In that sequence, a
 * chain of CallFuncs and delays jumps the head between the layout points head1, head2, head3 and
 * avatar, tilts it, and shows and then hides a hand sprite. The sequence finally restores the rest
 * position, re-enables head and body, and restarts the body's beckoning. Head and body find each
 * other by tag through their parent, so both must be children of the same parent. headMove keeps
 * the head disabled until end runs.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;

public class MembersSister_Avatar extends Members_Avatar {
	public MembersSister_Avatar() {
		super(GameConst.SISTER, null);
		setTouchEnabled(true);
		setAnchor(0.5f, 0);  
		shakeHead();
	}
	
	public void shakeHead(){//头左右摇晃
		// Rotates from -3 to 3 degrees over 1 s. The reversed action swings back, so a full swing
		// takes 2 s and repeats forever.
		RotateTo a1 = (RotateTo) RotateTo.make(1.0f, -3, 3).autoRelease();
		IntervalAction a2 = (IntervalAction) a1.reverse().autoRelease();
		IntervalAction a3 = (IntervalAction)Sequence.make(a1, a2).autoRelease();
		Action a4 = (Action) RepeatForever.make(a3).autoRelease();
		runAction(a4);
	}
	
	public void headMove(){
		// Rotation is reset before the swing stops, so the script starts upright.
		setRotation(0);
		stopAllActions();
		this.setEnabled(false);
		CallFunc a1 = (CallFunc) CallFunc.make(this, "up").autoRelease();
		CallFunc a8 = (CallFunc) CallFunc.make(this, "upforHand").autoRelease();
		CallFunc a2 = (CallFunc) CallFunc.make(this, "down").autoRelease();
		CallFunc a3 = (CallFunc) CallFunc.make(this, "middle").autoRelease();
		CallFunc a4 = (CallFunc) CallFunc.make(this, "rotation").autoRelease();
		CallFunc a9 = (CallFunc) CallFunc.make(this, "backRotation").autoRelease();
		CallFunc a5 = (CallFunc) CallFunc.make(this, "seeHand").autoRelease();
		CallFunc a6 = (CallFunc) CallFunc.make(this, "noHand").autoRelease();
		CallFunc a7 = (CallFunc) CallFunc.make(this, "end").autoRelease();
		// The delays add up to 2.4 s before end runs. The head bobs down (head1) and up (head2)
		// twice, returns to avatar, and then tilts -5° at head3. It straightens and shows the hand
		// for 0.4 s, then repeats the tilt briefly before ending at rest.
		Sequence s = Sequence.make(
				a2,DelayTime.make(0.2f),
				a1,DelayTime.make(0.2f),
				a2,DelayTime.make(0.2f),
				a1,DelayTime.make(0.2f),			
				a2,DelayTime.make(0.2f),
				a3,DelayTime.make(0.2f),
				a2,a4,DelayTime.make(0.2f),a8,a9,a5,DelayTime.make(0.4f),a6,
				a2,a4,DelayTime.make(0.2f),a9,a3,DelayTime.make(0.1f),a2,DelayTime.make(0.1f),a2,DelayTime.make(0.2f),a7);
		runAction(s);
	}
	
	public void up(){
		setPosition(px("members_sister","head2"),py("members_sister","head2"));
	}
	
	public void upforHand(){
		setPosition(px("members_sister","head3"),py("members_sister","head3"));
	}
	
	public void down(){
		setPosition(px("members_sister","head1"),py("members_sister","head1"));
	}
	
	public void middle(){
		setPosition(px("members_sister","avatar"),py("members_sister","avatar"));
	}
	
	public void rotation(){
		setRotation(-5.0f);
	}
	
	public void backRotation(){
		setRotation(0);
	}
	
	public void seeHand(){
		this.getParent().getChild(TagConst.MEMBERS_SISTER_HAND).setVisible(true);
	}
	
	public void noHand(){
		this.getParent().getChild(TagConst.MEMBERS_SISTER_HAND).setVisible(false);
	}
	
	/**
	 * Final step of headMove. It returns the head to rest, re-enables the head and the body, and
	 * restarts the body's beckon loop.
	 */
	public void end(){
		setPosition(px("members_sister","avatar"),py("members_sister","avatar"));
		this.setEnabled(true);
		this.getParent().getChild(TagConst.MEMBERS_SISTER_BODY).setEnabled(true);
		MembersSister_Body body = MembersSister_Body.from(this.getParent().getChild(TagConst.MEMBERS_SISTER_BODY).getPointer());
		body.beckon();
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// A release on the head starts both animations: the body's dance first, then the head's
		// own sequence.
		MembersSister_Body body = MembersSister_Body.from(this.getParent().getChild(TagConst.MEMBERS_SISTER_BODY).getPointer());
		body.dance();
		headMove();
		return false;
	}
	protected MembersSister_Avatar(int pointer) {
		super(pointer);
	}
	/**
	 * Returns the head typed as Members_Avatar, built by fromPointer.
	 */
	public static Members_Avatar from(int i) {
		return fromPointer(i);
	}
	public static MembersSister_Avatar fromPointer(int pointer){
		return pointer == 0 ? null : new MembersSister_Avatar(pointer);
	    }
}
