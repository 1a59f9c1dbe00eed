package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.callback.MembersYoungerbrother_CarCallBack;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * A draggable vehicle that drives away when tapped and springs back when dragged. A touch records
 * its world point and lifts the car to z -100. A move of more than 20 points on either axis from
 * that point makes the car follow the finger and marks the gesture as a drag. On release, a tap
 * with index 0 or 1 plays a sound and runs the leg built by moveTo, whose callback receives the
 * later waypoints; a drag plays a return sound and eases the car back home.
 */
public class MembersYoungerbrother_Cars extends SYSprite {

	/**
	 * Home position from the constructor. It is the start of the moveTo leg and the target of the
	 * drag return; the constructor does not place the sprite there.
	 */
	float position_x;
	float position_y;

	float start_x;
	float start_y;
	float end_x;
	float end_y;
	/**
	 * Stays true until a move passes the 20-point threshold, and is set back to true after each
	 * drag return.
	 */
	boolean isClick = true;
	int index;
	// True from the grab until that finger lifts; moves and releases of other touches are ignored.
	boolean held = false;

	public MembersYoungerbrother_Cars(Texture2D texture, WYRect rect, float x,
			float y, int index) {
		super(texture, rect);
		setTouchEnabled(true);
		position_x = x;
		position_y = y;
		this.index = index;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint worldPoint = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		start_x = worldPoint.x;
		start_y = worldPoint.y;
		getParent().reorderChild(this, -100);
		held = true;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (!held) return true;
		WYPoint worldPoint = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		end_x = worldPoint.x;
		end_y = worldPoint.y;
		// Example: grabbed at (100,100), finger at (115,125) gives dy 25 > 20, so the car jumps
		// there and the gesture becomes a drag; at (110,110) it stays put.
		if (Math.abs(end_x - start_x) > 20 || Math.abs(end_y - start_y) > 20) {
			setPosition(end_x, end_y);
			isClick = false;
		}
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (!held) return true;
		held = false;
		if (isClick) {
			switch (index) {
			case 0:
				AudioManager.playEffect(R.raw.littlebrother_car_out);
				// Index 0: the first leg runs from home to (0, position_y), the left edge at the
				// same height; the callback gets (BASE_WIDTH, position_y) and the home point.
				runAction(moveTo(Const.BASE_WIDTH, position_y, 0, position_y));
				getParent().reorderChild(this, -9998);
				break;
			case 1:
				AudioManager.playEffect(R.raw.littlebrother_plane_out);
				// Index 1: the first leg ends at (0,0) and the callback gets (BASE_WIDTH, 2 ×
				// position_y); with a home y of 200 that is 400.
				runAction(moveTo(Const.BASE_WIDTH, position_y * 2, 0, 0));
				getParent().reorderChild(this, -9994);
				break;
			}

		} else {
			AudioManager.playEffect(R.raw.thingback);
			// Starts from the last moved-to finger point, where setPosition left the car.
			MoveTo moveTo = (MoveTo) MoveTo.make(0.4f, end_x, end_y,
					position_x, position_y).autoRelease();
			runAction((EaseElasticOut) EaseElasticOut.make(moveTo).autoRelease());
			isClick = true;
		}
		return true;
	}

	public MoveTo moveTo(float x1, float y1, float x2, float y2) {
		// Disables the car before the 1.5 s leg; this method does not enable it again.
		setEnabled(false);
		MoveTo moveTo = MoveTo.make(1.5f, position_x, position_y, x2, y2);
		moveTo.setCallback(new MembersYoungerbrother_CarCallBack(this, x1, y1,
				position_x, position_y, index));
		return moveTo;
	}

}
