/*
 * The flower that grandmother grows. It stays on its first frame until flower is called, which
 * happens once the water animation ends. flower plays a growth sound and a long frame animation.
 * After a short pause it calls afterUp, which enables the avatar and body that the body's touch
 * handler disabled, so the watering cycle can start again.
 */
package com.ralbetec.jalnoren.familytree.sprite;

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

/**
 * 奶奶种的花
 */
public class MembersGrandmother_Flower extends SYSprite{

	/**
	 * Wraps an existing engine node by its native pointer, or returns null for a zero pointer;
	 * overWater uses this to reach the on-screen flower.
	 */
	public static MembersGrandmother_Flower from(int pointer) {
		return pointer == 0 ? null : new MembersGrandmother_Flower(pointer);
	}
	protected MembersGrandmother_Flower(int pointer) {
		super(pointer);
	}

	/**
	 * No action is started here; the sprite shows the given rect until flower runs.
	 */
	public MembersGrandmother_Flower(Texture2D texture, WYRect textureRect,
			float x, float y) {
		super(texture, textureRect, x, y);
		
	}

	/**
	 * 长大
	 */
	public void flower(){
		AudioManager.playEffect(R.raw.grandmother_growup);
		// There are 44 frames. Frames 1 to 4 show once, and frame 5 is held for three frames.
		// Frames 6, 7, 8 and 9 are each held for three frames, and that group of twelve plays
		// three times, making 36. A final frame 1 returns the flower to its starting look, so a
		// later watering begins from the same image.
		WYRect[] rects = new WYRect[]{
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower1.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower2.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower3.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower4.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower5.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower5.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower5.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower6.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower6.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower6.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower7.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower7.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower7.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower8.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower8.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower8.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower9.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower9.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower9.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower6.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower6.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower6.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower7.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower7.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower7.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower8.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower8.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower8.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower9.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower9.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower9.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower6.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower6.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower6.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower7.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower7.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower7.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower8.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower8.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower8.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower9.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower9.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower9.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/flower.plist", "flower1.png"),
		};
		// At 0.3 s per frame the 44 frames take 13.2 s, and with the 0.2 s delay afterUp runs
		// about 13.4 s after flower is called.
		Animate animate = getAnimate(0.3f, rects);
		// The method is looked up by the string "afterUp", so renaming afterUp means changing this
		// string too.
		CallFunc func = (CallFunc) CallFunc.make(this, "afterUp").autoRelease();
		Sequence seq = Sequence.make(animate,DelayTime.make(0.2f),func);
		runAction(seq);
	}
	//长大后下面的任务操作 设置可用
	public void afterUp(){
		// These two tags are the controls disabled in MembersGrandmother_Body.wyTouchesEnded;
		// enabling them lets the player water again.
		getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).setEnabled(true);
		getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_BODY).setEnabled(true);
	}
}
