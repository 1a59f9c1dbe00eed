/*
 * The water poured from grandmother's hand. watering plays a short pour animation and, after a
 * pause, calls overWater. overWater hides the water, restarts the body's beckoning loop and
 * restarts the flower's growth. The sprite and the body and flower it drives are all found as
 * children of the same parent by tag.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 奶奶浇水出来的水
 */
public class MembersGrandmother_Water extends SYSprite{

	public static MembersGrandmother_Water from(int pointer) {
		return pointer == 0 ? null : new MembersGrandmother_Water(pointer);
	}
	protected MembersGrandmother_Water(int pointer) {
		super(pointer);
	}

	public MembersGrandmother_Water(Texture2D texture, WYRect textureRect,
			float x, float y) {
		super(texture, textureRect, x, y);
	}

	public void watering(){
		// The frames rise and fall (1, 2, 3, 2, 1); at 0.4 s each the pour lasts 2.0 s, and with
		// the 0.2 s delay overWater runs at about 2.2 s.
		WYRect[] rects = new WYRect[]{
				SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "water1.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "water2.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "water3.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "water2.png"),
				SYZwoptexManager.getFrameRect("members/grandmother/body.plist", "water1.png"),
		};
		Animate animate = getAnimate(0.4f, rects);
		// overWater is found by this string name, so the two must be renamed together.
		CallFunc func = (CallFunc) CallFunc.make(this, "overWater").autoRelease();
		Sequence seq = Sequence.make(animate,DelayTime.make(0.2f),func);
		runAction(seq);
	}
	//浇完水后隐藏水，身体恢复招手，花开始长大
	public void overWater(){
		getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_WATER).setVisible(false);
		// A new wrapper around the body's native node, so beckon acts on the sprite shown on
		// screen.
		MembersGrandmother_Body body = MembersGrandmother_Body.from(getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_BODY).getPointer());
		body.beckon();
		MembersGrandmother_Flower flower = MembersGrandmother_Flower.from(getParent().getChild(TagConst.MEMBERS_GRANDMOTHER_FLOWER).getPointer());
		// Any running flower action is stopped first, so a growth already in progress is replaced
		// rather than overlapped.
		flower.stopAllActions();
		flower.flower();
	}
}
