/*
 * The sister's body, which loops a four-frame beckoning animation and switches to a dance when a
 * touch is released on it. dance plays a sound, stops the current loop and disables both body and
 * head. It then runs twelve frames at 0.2 s followed by a 0.2 s pause, 2.6 s in all. playEnd then
 * re-enables both, restarts beckoning and restarts the head's swing. A release on the body also
 * starts the head's headMove, so both pieces animate together. The head is found in the parent by
 * MEMBERS_AVATAR_TAG.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class MembersSister_Body extends SYSprite {
	public MembersSister_Body(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect, x, y);
		setTouchEnabled(true);
		beckon();
	}
	
	public void beckon(){
		// 0.4 s per frame gives a 1.6 s cycle.
		playAnimate(0.4f, new WYRect[] {
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body1.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body2.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body3.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body4.png")}, true
			);
	}
	
	public void dance(){
		AudioManager.playEffect(R.raw.sister_dance);
		// Stops the beckon loop so that only the dance frames drive the texture.
		stopAllActions();
		// Frames run from 5 up to 12 and back down to 9, with frame 12 shown twice in a row.
		Animate animate = getAnimate(0.2f, new WYRect[] {
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body5.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body6.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body7.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body8.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body9.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body10.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body11.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body12.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body12.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body11.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body10.png"),
			SYZwoptexManager.getFrameRect("members/sister/body.plist", "body9.png")});
		setEnabled(false);//让身体的点击关掉
		// The head is disabled too, so no touch on either piece can restart a sequence during the
		// dance.
		this.getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).setEnabled(false);
		CallFunc f = (CallFunc) CallFunc.make(this, "playEnd").autoRelease();
		Sequence s = Sequence.make(animate,DelayTime.make(0.2f),f);
		runAction(s);
	}
	
	public void playEnd(){
		this.setEnabled(true);//让身体的点击打开
		this.getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).setEnabled(true);
		beckon();
		// Wraps the head's pointer in a MembersSister_Avatar so its swing can be restarted.
		MembersSister_Avatar head = MembersSister_Avatar.fromPointer(this.getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).getPointer());
		head.shakeHead();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
			// Here the head sequence starts before the dance, the reverse of the order in the
			// head's own release handler; either way both end up running together.
			MembersSister_Avatar head = MembersSister_Avatar.fromPointer(this.getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).getPointer());
			head.headMove();
			dance();
		return false;
	}
	
	public static SYSprite fromSprite(int i) {
		return from(i);
	}
	
	public static MembersSister_Body from(int pointer) {
        return pointer == 0 ? null : new MembersSister_Body(pointer);
    }
	protected MembersSister_Body(int pointer) {
		super(pointer);
	}
}
