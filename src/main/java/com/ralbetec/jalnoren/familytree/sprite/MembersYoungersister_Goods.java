package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * A toy sprite for the younger sister that either plays its own animation and sound when tapped or
 * springs home when dragged. Index 0 is the bear, 1 the rattle (scaled to 0.8) and 2 the duck. A
 * touch records its world point, lifts the toy to z -100 and stops all running actions. Moves of
 * more than 20 points on either axis turn the gesture into a drag. On release, a tap plays the
 * animation for the index and a drag eases the toy back to its home position.
 */
public class MembersYoungersister_Goods extends SYSprite {

	/**
	 * Home position and drag-return target; the constructor passes no position to super, so it
	 * does not place the sprite here.
	 */
	float position_x;
	float position_y;

	float start_x;
	float start_y;
	float end_x;
	float end_y;
	/**
	 * True until a move passes the 20-point threshold, and reset after each drag return.
	 */
	boolean isClick = true;
	int index;
	// True from the grab until that finger lifts; moves and releases of other touches are ignored.
	boolean held = false;

	public MembersYoungersister_Goods(Texture2D texture, WYRect rect, float x,
			float y, int index) {
		super(texture, rect);
		setTouchEnabled(true);
		position_x = x;
		position_y = y;
		this.index = index;
		if (index == 1) {
			// Only the rattle is drawn at 80% size.
			setScale(0.8f);
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint worldPoint = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		start_x = worldPoint.x;
		start_y = worldPoint.y;
		getParent().reorderChild(this, -100);
		held = true;
		// Cuts off a return or toy animation still running, so a new drag starts from wherever the
		// toy was stopped.
		stopAllActions();
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (!held) return true;
		WYPoint worldPoint = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		end_x = worldPoint.x;
		end_y = worldPoint.y;
		// Example: grabbed at (50,50), finger at (72,55) gives dx 22 > 20, so the toy follows and
		// the release will be a drag; at (60,60) it stays.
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
			// Any index other than 0, 1 or 2 does nothing on a tap.
			switch (index) {
			case 0:
				// Each tap case lowers the toy to z -9997, replacing the -100 it was given on
				// press.
				getParent().reorderChild(this, -9997);
				// The bear shows frames 2, 3, 4, 1, then 2, 3, 4 again: seven frames, close to two
				// rounds of the four.
				playAnimate(
						0.2f,
						new WYRect[] {
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"bear2.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"bear3.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"bear4.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"bear1.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"bear2.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"bear3.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"bear4.png") });
				AudioManager.playEffect(R.raw.littlesister_bear);
				break;
			case 1:
				getParent().reorderChild(this, -9997);
				// The rattle swings 1 to 4 and back to 2 with timing value 0.1, half the bear's
				// and duck's, for a faster shake.
				playAnimate(
						0.1f,
						new WYRect[] {
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"rattle1.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"rattle2.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"rattle3.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"rattle4.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"rattle3.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"rattle2.png") });
				AudioManager.playEffect(R.raw.littlesister_rattle);
				break;
			case 2:
				getParent().reorderChild(this, -9997);
				// The duck plays frames 1 to 5 once.
				playAnimate(
						0.2f,
						new WYRect[] {
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"duck1.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"duck2.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"duck3.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"duck4.png"),
								SYZwoptexManager.getFrameRect(
										"members/younger_sister/goods.plist",
										"duck5.png") });
				AudioManager.playEffect(R.raw.littlesister_duck);
				break;
			}

		} else {
			AudioManager.playEffect(R.raw.thingback);
			// Starts from the last moved-to finger point, where setPosition left the toy.
			MoveTo moveTo = (MoveTo) MoveTo.make(0.4f, end_x, end_y,
					position_x, position_y).autoRelease();
			runAction((EaseElasticOut) EaseElasticOut.make(moveTo).autoRelease());
			isClick = true;
		}
		return true;
	}

}
