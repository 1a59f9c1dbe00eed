/*
 * Draggable knife sprite that springs back to its starting point when released. A touch inside its
 * bounds records the finger's offset from the sprite, saves its z-order and drops it to order -1.
 * Moves then make the sprite follow the finger. On release, a 0.2 s elastic MoveTo carries it back
 * to the constructor's position, followed by a CallFunc that restores the saved order and allows
 * grabbing again.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class MembersMother_Knife extends SYSprite {
	public static SYSprite fromSprite(int i){
		return from(i);
	}
	protected MembersMother_Knife(int pointer) {
		super(pointer);
	}
	/**
	 * Home position taken from the constructor; moveBack always returns here.
	 */
	float beginX;
	float beginY;
	public MembersMother_Knife(WYRect rect, float x, float y) {
		super(Textures.membersmother_things, rect, x, y);
		this.beginX = x;
		this.beginY = y;
		setTouchEnabled(true);
	}
	
	public void setOrder(int i){
		getParent().reorderChild(this, i);
	}
	/**
	 * Blocks a new grab until thisNextAction runs at the end of the return animation, which
	 * happens later than held is cleared.
	 */
	boolean hitThis = false;
	// True from the grab until that finger lifts; moves and releases of other touches are ignored.
	boolean held = false;
	int thisOrder;
	float disX = 0;
	float disY = 0;
	float startX = 0;
	float startY = 0;
	/**
	 * Set true on a grab and cleared once the finger strays more than 10 units on either axis from
	 * the touch-down point.
	 */
	boolean clicked = false;
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if(!hitThis){
		final WYPoint wPoint = Director.getInstance().convertToGL(
                event.getX(), event.getY());
		startX = wPoint.x;
        startY = wPoint.y;
		if (hitTest(wPoint.x, wPoint.y)) {
			AudioManager.playEffect(R.raw.box_click);
			clicked = true;
			disX = wPoint.x - getPositionX();
			disY = wPoint.y - getPositionY();
			thisOrder = getZOrder();
			// The current order is saved in thisOrder before the knife is moved to order -1;
			// thisNextAction puts it back.
			setOrder(-1);
			hitThis= true;
			held = true;
		}
		}
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (!held) return true;
		final WYPoint wPoint = Director.getInstance().convertToGL(
                event.getX(), event.getY());
		if ((Math.abs(wPoint.x - startX) > 10.0f || Math.abs(wPoint.y - startY) > 10.0f)) {
            clicked = false;
        }
		// Subtracting the grab offset keeps the same point of the knife under the finger. For
		// example, if the knife was grabbed 5 units right of its position, a finger at x=105
		// places it at x=100.
		setPosition(wPoint.x-disX, wPoint.y-disY);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Only the release of the touch that grabbed the knife sends it back.
		if (!held) return true;
		held = false;
		moveBack();
		return true;
	}

	public void moveBack() {
		AudioManager.playEffect(R.raw.lahui);//拉回
		// The move starts from wherever the knife was dropped and ends at beginX, beginY.
		MoveTo a1 =  MoveTo.make(0.2f, getPositionX(), getPositionY(), beginX, beginY).autoRelease();
		CallFunc a2 = (CallFunc) CallFunc.make(this, "thisNextAction").autoRelease();
		// EaseElasticOut overshoots and then settles on the home point. The CallFunc runs only
		// after the eased move has ended.
		Action s = (Action) Sequence.make((EaseElasticOut)EaseElasticOut.make( a1).autoRelease(), a2).autoRelease();
		runAction(s);
	}
	
	public void thisNextAction(){
		setOrder(thisOrder);
		hitThis = false;
	}
	
	public static MembersMother_Knife from(int pointer){
		return pointer == 0 ? null : new MembersMother_Knife(pointer);
	    }
}
