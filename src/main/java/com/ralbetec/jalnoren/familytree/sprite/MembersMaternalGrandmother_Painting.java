/*
 * Shows a painting that wobbles when tapped. A hit on touch-down plays a click and runs a rotation
 * sequence. Touch is disabled for the length of that sequence and re-enabled by its closing
 * callback. The start point and grab offset are recorded on touch-down, and a move of more than 10
 * units on either axis clears clicked, but the painting itself never follows the finger.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

public class MembersMaternalGrandmother_Painting  extends SYSprite {

	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	public MembersMaternalGrandmother_Painting(float px, float py){
		super(Textures.membersmaternal_grandmother_things,SYZwoptexManager.getFrameRect("members/maternal_grandmother/things.plist", "youhua.png"),px,py);
		this.setTouchEnabled(true);
	}
	protected MembersMaternalGrandmother_Painting(int pointer) {
		super(pointer);
	}
	float disX=0,disY=0,startX=0,startY=0;
	boolean clicked=false;
	@Override
	public boolean wyTouchesBegan(MotionEvent event){
		WYPoint point= Director.getInstance ().convertToGL (event.getX (), event.getY ());
		// Recorded for every touch, hit or not, as the reference point for the 10-unit move check.
		startX=point.x;startY=point.y;
		if(this.hitTest(point.x, point.y)){
			AudioManager.playEffect(R.raw.box_click);
			clicked=true;
			disX=point.x-this.getPositionX();
			disY=point.y-this.getPositionY();
			
			thisRunAction();
		}
		return true;
	}
	public void thisRunAction(){
		// Disabling touch keeps a second tap from starting an overlapping wobble before this one
		// ends.
		this.setTouchEnabled(false);
		// The angles add up to 5 - 10 + 7 - 2 = 0, so after 2 s the painting is back at its
		// starting angle.
		IntervalAction ra1=(IntervalAction)RotateBy.make(0.5f, 5).autoRelease();
		IntervalAction ra2=(IntervalAction)RotateBy.make(0.5f, -10).autoRelease();
		IntervalAction ra3=(IntervalAction)RotateBy.make(0.5f, 7).autoRelease();
		IntervalAction ra4=(IntervalAction)RotateBy.make(0.5f, -2).autoRelease();
		CallFunc ne=(CallFunc)CallFunc.make(this, "thisNextAction").autoRelease();
		IntervalAction se=(IntervalAction)Sequence.make(ra1,ra2,ra3,ra4,ne).autoRelease();
		this.runAction(se);
		
	}
	public void thisNextAction(){
		this.setTouchEnabled(true);
	}
	
	@Override
	public boolean wyTouchesMoved(MotionEvent event){
		WYPoint point= Director.getInstance ().convertToGL (event.getX (), event.getY ());
		// Only clears clicked. The painting's position is not changed.
		if (Math.abs(point.x-startX)>10||Math.abs(point.y-startY)>10) {
			clicked=false;
		}
		
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event){

		// Release does nothing, because the wobble already started on touch-down.
		return true;
	}
	public static MembersMaternalGrandmother_Painting from(int pointer) {
		if (pointer == 0)
			return null;
		return new MembersMaternalGrandmother_Painting(pointer);
	}
}
