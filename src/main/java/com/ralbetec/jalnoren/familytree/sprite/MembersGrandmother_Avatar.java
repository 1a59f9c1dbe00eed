/*
 * A grandmother avatar that sways continuously and, on touch release, starts a watering scene. The
 * release handler finds the body and water sprites among its parent's children by tag. It restarts
 * the body with watering, shows the water and starts its watering, then disables both itself and
 * the body. The parent must hold children tagged MEMBERS_GRANDMOTHER_BODY and
 * MEMBERS_GRANDMOTHER_WATER, because the lookups are dereferenced without checks.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;

public class MembersGrandmother_Avatar extends Members_Avatar {

	public MembersGrandmother_Avatar() {
		super(GameConst.GRANDMOTHER, null);
		setTouchEnabled(true);
		// Bottom-centre anchor, so the sway pivots at the base instead of the middle.
		setAnchor(0.5F, 0.0F);
		// 摇头动画
		shakeHead();
	}

	public void shakeHead() {
		// Rotates from -10 to 10 degrees over 1.5 s; with its reverse and the loop, it swings back
		// and forth forever.
		RotateTo rotateTo = (RotateTo) RotateTo.make(1.5F, -10.0F, 10.0F)
				.autoRelease();
		IntervalAction reverse = (IntervalAction) rotateTo.reverse().autoRelease();
		IntervalAction seq = (IntervalAction) Sequence.make(rotateTo, reverse).autoRelease();

		Action foverSeq = (Action) RepeatForever.make(seq).autoRelease();
		runAction(foverSeq);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) // 按下
	{
		return false;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) // 松开
	{
		MembersGrandmother_Body membersgrandmother_body = MembersGrandmother_Body
				.from(getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_BODY).getPointer());
		// Clears whatever the body was running so that watering starts from a clean state.
		membersgrandmother_body.stopAllActions();
		membersgrandmother_body.watering();

		// Made visible before its animation starts, so the first frames are seen.
		getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_WATER).setVisible(true);
		MembersGrandmother_Water membersgrandmother_water = MembersGrandmother_Water
				.from(getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_WATER).getPointer());
		membersgrandmother_water.watering();

		// Disables both the avatar and the body so only one watering runs at a time.
		setEnabled(false);
		getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_BODY).setEnabled(false);
		return false;
	}

	public static MembersGrandmother_Avatar from(int pointer_) {
		return pointer_ == 0 ? null : new MembersGrandmother_Avatar(pointer_);
	}

	protected MembersGrandmother_Avatar(int ptr) {
		super(ptr);
	}
}
