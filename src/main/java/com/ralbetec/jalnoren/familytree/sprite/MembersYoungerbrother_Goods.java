package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

/**
 * A draggable item that always springs back home after release and has no tap action. A touch
 * records its world point and lifts the item to z -100. Moves of more than 20 points on either
 * axis from that point make it follow the finger. Release drops it to z -9995, plays a sound and
 * eases it back to the constructor position.
 */
public class MembersYoungerbrother_Goods extends SYSprite {

	/**
	 * Home position, set by the constructor and used as the return target.
	 */
	float position_x;
	float position_y;

	float start_x;
	float start_y;
	float end_x;
	float end_y;
	// True from the grab until that finger lifts; moves and releases of other touches are ignored.
	boolean held = false;

	public MembersYoungerbrother_Goods(Texture2D texture, WYRect rect, float x,
			float y) {
		super(texture, rect, x, y);
		setTouchEnabled(true);
		position_x = x;
		position_y = y;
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
		// While the finger stays within 20 points of the start on both axes, the item does not
		// move, so small jitter during a tap is ignored.
		if (Math.abs(end_x - start_x) > 20 || Math.abs(end_y - start_y) > 20) {
			setPosition(end_x, end_y);
		}
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (!held) return true;
		held = false;
		// Lowers it from the temporary -100 used during the drag.
		getParent().reorderChild(this, -9995);
		AudioManager.playEffect(R.raw.thingback);
		// Starts from the current position, so a plain tap gives a move from home to home.
		MoveTo moveTo = (MoveTo) MoveTo.make(0.4f, getPositionX(), getPositionY(), position_x,
				position_y).autoRelease();
		// A 0.4 s return from where the item stands, eased with an elastic overshoot.
		runAction((EaseElasticOut) EaseElasticOut.make(moveTo).autoRelease());
		return true;
	}

	// 根据原生指针创建包装对象
	public static MembersYoungerbrother_Goods from(int pointer) {
		return pointer == 0 ? null : new MembersYoungerbrother_Goods(pointer);
	}

	protected MembersYoungerbrother_Goods(int pointer) {
		super(pointer);
	}

}
