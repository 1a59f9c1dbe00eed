/*
 * Lets a book on the desk be dragged with one finger and springs it back to where it was built. A
 * grab saves the z order and the finger's offset from the book, and moves the book to z -1. Moves
 * follow the finger, and release starts an elastic 0.2 s return. When the return ends,
 * thisNextAction restores the z order and allows the next grab.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * 电脑桌上的书
 */
public class MembersFather_Book extends SYSprite{

	int thisOrder;
	/**
	 * Stays true from the grab until the return animation ends, so a new grab cannot start while
	 * the book springs back.
	 */
	boolean hitThis = false;
	// True from the grab until that finger lifts; moves and releases of other touches are ignored.
	boolean held = false;
	/**
	 * Finger offset from the book position, kept so the grabbed point stays under the finger
	 * instead of the book jumping to centre on it.
	 */
	float disX = 0;
	float disY = 0;
	float startX = 0;
	float startY = 0;
	/**
	 * Home position, fixed at construction; every drag returns here.
	 */
	float beginX,beginY;
	/**
	 * True on a grab and cleared once the finger moves more than 10 units from the start. For
	 * example, a start at (100,100) and a move to (105,112) gives a y distance of 12, so it
	 * becomes false and stays false until the next grab.
	 */
	boolean clicked = false;

	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	protected MembersFather_Book(int pointer) {
		super(pointer);
	}

	public MembersFather_Book(WYRect rect,float x,float y){
		super(Textures.membersfather_computer,rect,x,y);
		beginX = x;
		beginY = y;
		setTouchEnabled(true);
	}

	/**
	 * Needs a parent; reorderChild works on the parent's child list.
	 */
	public void setOrder(int z){
		this.getParent().reorderChild(this, z);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		if(!hitThis){
			WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
			startX = point.x;
			startY = point.y;
			if(hitTest(point.x, point.y)){
				
				AudioManager.playEffect(R.raw.box_click);
				
				clicked = true;

				disX = point.x - getPositionX();
				disY = point.y - getPositionY();

				thisOrder = this.getZOrder();
				// Saves the current z order first so thisNextAction can restore it after the drag.
				setOrder(-1);
				hitThis = true;
				held = true;
			}
		}


		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (!held) return true;

		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());

		//只有移动距离大于10的时候，才算是拖动
		if (Math.abs(point.x - startX)>10 ||  Math.abs(point.y - startY)>10){
			clicked = false;
		}

		this.setPosition(point.x - disX, point.y - disY);

		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (!held) return true;
		held = false;
		moveBack();
		return true;
	}


	public void moveBack(){
		AudioManager.playEffect(R.raw.lahui);

		// Elastic-out move from the current spot to beginX and beginY over 0.2 s; the CallFunc
		// runs only after the ease completes.
		MoveTo moveToBegin = MoveTo.make(0.2f, getPositionX(), getPositionY(), beginX, beginY).autoRelease();
		CallFunc cf = (CallFunc)CallFunc.make(this, "thisNextAction").autoRelease();
		Sequence seq = (Sequence)Sequence.make( (EaseElasticOut)EaseElasticOut.make(moveToBegin).autoRelease() ,cf).autoRelease();

		this.runAction(seq);
	}

	/**
	 * Called by the move-back sequence; clearing hitThis here, not on release, is what blocks
	 * grabs during the return.
	 */
	public void thisNextAction(){
		setOrder(thisOrder);
		hitThis = false;
	}


	public static MembersFather_Book from(int pointer) {
		return pointer == 0 ? null : new MembersFather_Book(pointer);
	}
}
