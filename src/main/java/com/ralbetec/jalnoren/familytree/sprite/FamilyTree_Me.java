/*
 * The child character, animated from frames in me.plist; it can drop with a bounce, wave or speak.
 * A touch records the first-play flag, removes the guide finger from the parent, disables the
 * parent and calls speak. speak plays a voice clip and schedules a switch to
 * MembersGrandfatherLayer once its 16-frame animation has had time to run. Photo frames call
 * waveHand on a from() wrapper of the same native node.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.ease.EaseBounceOut;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/*****************************************************************
 * Descriptions:小孩
 *****************************************************************
 */
public class FamilyTree_Me extends SYSprite {

	/**
	 * Must stay above the two arrays: field initializers run in textual order, so moving it below
	 * them would leave it null when they read it.
	 */
	private String zwoptexName = "familytree/me.plist";
	private WYRect[] speakFrameRects = SYZwoptexManager.getFrameRects(
			zwoptexName, new String[] { "speak01.png", "speak02.png",
					"speak03.png", "speak04.png", "speak05.png",
					"speak06.png", "speak07.png", "speak08.png",
					"speak09.png", "speak10.png", "speak11.png",
					"speak12.png", "wave01.png", "wave02.png", "wave03.png",
					"wave04.png" });// 动画
	private WYRect[] waveFrameRects = SYZwoptexManager.getFrameRects(
			zwoptexName, new String[] { "speak01.png", "speak02.png",
					"speak03.png", "speak07.png", "speak08.png",
					"speak09.png" });// 挥手动画

	public static SYSprite fromSprite(int i) {
		return from(i);
	}

	public FamilyTree_Me() {
		super(Textures.familytree_me);

		setTouchEnabled(true);
		setTextureRect(speakFrameRects[0]);

	}

	/**
	 * Wrapper constructor used by from(); the frame-rect fields are still filled here, because
	 * field initializers run for every constructor.
	 */
	protected FamilyTree_Me(int pointer) {
		super(pointer);
	}

	/**
	 * Moves by dropToLandY along y only, with bounce easing so the sprite settles with a few
	 * rebounds.
	 */
	public void dropToLand(float dropToLandDuration, float dropToLandY) {
		MoveBy moveBy = (MoveBy) MoveBy.make(dropToLandDuration, 0,
				dropToLandY).autoRelease();
		EaseBounceOut easeBounceOut = (EaseBounceOut) EaseBounceOut.make(
				moveBy).autoRelease();
		runAction(easeBounceOut);
	}

	/**
	 * 挥手
	 */
	public void waveHand() {
		// Stopping first keeps a running animation or drop from overlapping the new one.
		stopAllActions();
		playAnimate(0.2f, waveFrameRects);
	}

	/**
	 * 说话
	 */
	public void speak() {
		stopAllActions();
		playAnimate(0.2f, speakFrameRects);

		AudioManager.playEffect(R.raw.letusgotonextscene);

		// Fires the selector by name on the parent after 0.2 + 0.2 × 16 = 3.4 s, about the length
		// of the speak animation; the string must match the method's signature exactly.
		getParent().scheduleOnce(
				new TargetSelector(this,
						"goToGrandfatherLayerSelector(float)",
						new Object[] { 0f }), 0.2f + 0.2f
						* speakFrameRects.length);
	}

	public void goToGrandfatherLayerSelector(float dt) {
		SYBo bo = new SYBo();
		bo.gotoLayer(getParent(), "MembersGrandfatherLayer",
				"loadMembersGrandfatherLayer", SYBo.REALSE_ALL, SYBo.LOADING);
	}

	private void removeGuiderFinger() {
		// The check first makes a second call a no-op once the finger is already gone.
		if (getParent().getChild(TagConst.FAMILYTREE_GUIDER_FINGER) != null) {
			getParent().removeChild(TagConst.FAMILYTREE_GUIDER_FINGER, false);
		}
	}

	/**
	 * Wraps an existing native node pointer; returns null for a null pointer.
	 */
	public static FamilyTree_Me from(int pointer) {
		return pointer == 0 ? null : new FamilyTree_Me(pointer);
	}

	/**
	 * Order matters: persist the flag, drop the finger, disable the parent, then speak, which
	 * schedules the layer switch on that same parent.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		FamilyTreeSharedPreUtil.setValue("ME_FIRST_PLAY_TAG", 1);

		removeGuiderFinger();

		getParent().setEnabled(false);
		speak();

		return super.wyTouchesBegan(event);
	}

}
