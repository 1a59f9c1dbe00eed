/*
 * A draggable computer sprite that toggles an animated screen when tapped and springs back to its
 * start point after a drag. A press on the sprite records the grab offset and the press point,
 * then moves the sprite to z-order -1. Each move makes the sprite follow the finger and decides
 * again whether this is still a tap. On release, a tap toggles the screen and restores the order
 * at once; a drag runs moveBack, whose end callback restores the order and clears hitThis. The
 * screen is a hidden child created in the constructor, and later code finds it by its tag.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class MembersFather_Computer extends SYSprite {
	boolean hitThis = false;
	// True from the grab until that finger lifts; moves and releases of other touches are ignored.
	boolean held = false;
	/**
	 * Only Playing changes this flag, and it matches whether the screen child is visible and
	 * running its loop.
	 */
	boolean screenOn = false;
	/**
	 * disX/disY hold the offset from the sprite position to the finger at press time;
	 * startX/startY hold the press point in GL coordinates for the tap test.
	 */
	float disX = 0, disY = 0, startX = 0, startY = 0;
	/**
	 * Recomputed on every move from the latest point only, so a drag that returns within 5 units
	 * of the press point still counts as a tap.
	 */
	boolean clicked = false;
	/**
	 * Position given to the constructor; moveBack always returns here.
	 */
	float beginX, beginY;
	/**
	 * Z-order saved at press time; thisNextAction puts it back.
	 */
	int thisOrder;

	public MembersFather_Computer(float x, float y) {
		super(Textures.membersfather_computer, SYZwoptexManager
				.getFrameRect("members/father/computer.plist",
						"computer1.png"), x, y);
		beginX = x;
		beginY = y;
		// 接收触摸点事件
		setTouchEnabled(true);
		// The screen child must exist before any touch, because Playing and screenAnimate look it
		// up by tag and dereference it directly.
		addScreen();
	}

	public void addScreen() {
		SYSprite screen = new SYSprite(Textures.membersfather_computer,
				SYZwoptexManager.getFrameRect("members/father/computer.plist",
						"1.png"), getWidth() / 2, getHeight() / 1.55f);
		screen.setTag(TagConst.MEMBERS_FATHER_SCREEN);
		screen.setVisible(false);
		addChild(screen);
	}

	public void setOrder(int o) {
		// Needs a parent; this is reached only after the sprite has been added to a node.
		getParent().reorderChild(this, o);

	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// hitThis stays true until a tap ends or the snap-back callback clears it, so a new press
		// during that animation is ignored.
		if (!hitThis) {
			// 转化屏幕坐标-->GL坐标
			WYPoint point = Director.getInstance().convertToGL(event.getX(),
					event.getY());
			startX = point.x;
			startY = point.y;
			// 首先判断是否点击了精灵
			if (hitTest(point.x, point.y)) {
				// 按下物体声音
				AudioManager.playEffect(R.raw.box_click);
				clicked = true;
				// 算出手指坐标与精灵中心点的距离
				disX = point.x - getPositionX();
				disY = point.y - getPositionY();
				thisOrder = getZOrder();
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
		// 转化屏幕坐标-->GL坐标
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		// 判断是滑动还是点击
		if (Math.abs(point.x - startX) > 5 || Math.abs(point.y - startY) > 5) {
			clicked = false;
		} else {
			clicked = true;
		}
		setPosition(point.x - disX, point.y - disY);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (!held) return true;
		held = false;
		if (clicked) {
			// A tap plays no animation, so the order is restored straight away instead of through
			// a callback.
			Playing();
			thisNextAction();
		} else {
			moveBack();
		}
		return true;
	}

	public void Playing() {
		SYSprite screen = SYSprite.from(getChild(TagConst.MEMBERS_FATHER_SCREEN).getPointer());
		// screenOn flips on every tap, so taps alternate between turning the screen on and off.
		if (!screenOn) {
			screen.setVisible(true);
			setTextureRect(SYZwoptexManager.getFrameRect(
					"members/father/computer.plist", "cumputer2.png"));
			// Runs the animations for variants 3 to 7 in turn, and the RepeatForever loops them
			// until the off branch stops all actions.
			Sequence screenSequence = (Sequence) Sequence.make(
					screenAnimate(3), 		screenAnimate(4),
					screenAnimate(5),screenAnimate(6), screenAnimate(7))
					.autoRelease();
			Action screenRepeatForever = (Action) RepeatForever.make(
					screenSequence).autoRelease();
			screen.runAction(screenRepeatForever);
			screenOn = true;
		} else {
			// The loop is stopped before hiding; otherwise it would keep swapping frames on the
			// hidden sprite.
			screen.stopAllActions(true);
			screen.setVisible(false);
			setTextureRect(SYZwoptexManager.getFrameRect(
					"members/father/computer.plist", "computer1.png"));
			screenOn = false;
		}
	}

	/**
	 * Each animation flickers frames 1 and 2 twice, then shows frame i eight times in a row so it
	 * holds longer; i=3 shows "3.png" after the flicker.
	 */
	public Animate screenAnimate(int i) {
		SYSprite screen = SYSprite.from(getChild(TagConst.MEMBERS_FATHER_SCREEN).getPointer());
		return screen.getAnimate(0.3f,
				SYZwoptexManager.getFrameRect("members/father/computer.plist",
						"1.png"), SYZwoptexManager
						.getFrameRect("members/father/computer.plist", "2.png"),
				SYZwoptexManager.getFrameRect("members/father/computer.plist",
						"1.png"), SYZwoptexManager.getFrameRect(
						"members/father/computer.plist", "2.png"),
				SYZwoptexManager.getFrameRect("members/father/computer.plist",
						i + ".png"), SYZwoptexManager.getFrameRect(
						"members/father/computer.plist", i + ".png"),
				SYZwoptexManager.getFrameRect("members/father/computer.plist",
						i + ".png"), SYZwoptexManager.getFrameRect(
						"members/father/computer.plist", i + ".png"),
				SYZwoptexManager.getFrameRect("members/father/computer.plist",
						i + ".png"), SYZwoptexManager.getFrameRect(
						"members/father/computer.plist", i + ".png"),
				SYZwoptexManager.getFrameRect("members/father/computer.plist",
						i + ".png"), SYZwoptexManager.getFrameRect(
						"members/father/computer.plist", i + ".png"));
	}

	public void moveBack() {
		AudioManager.playEffect(R.raw.lahui);
		// A 0.2 s move from the current position to the start point, wrapped below in an elastic
		// ease.
		MoveTo moveObject = MoveTo.make(0.2f, getPositionX(), getPositionY(),
				beginX, beginY).autoRelease();
		// The callback runs only after the motion ends, so hitThis stays true and new presses are
		// ignored until the sprite is home.
		CallFunc move0back = (CallFunc) CallFunc.make(this, "thisNextAction")
				.autoRelease();

		Sequence seq = (Sequence) Sequence.make(
				(EaseElasticOut) EaseElasticOut.make(moveObject).autoRelease(),
				move0back).autoRelease();
		runAction(seq);
	}

	public void thisNextAction() {
		hitThis = false;
		setOrder(thisOrder);
	}

	protected MembersFather_Computer(int ptr) {
		super(ptr);
	}

	/**
	 * Wraps an existing native pointer; 0 yields null instead of a sprite.
	 */
	public static MembersFather_Computer from(int pointer_) {
		return pointer_ == 0 ? null : new MembersFather_Computer(pointer_);
	}
}
