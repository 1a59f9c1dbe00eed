/*
 * A single-use ripple sprite. fishUp plays three rising-ripple frames at 0.2 each. fishDown
 * switches to the splash frames and plays five at 0.1 each. Both attach RemoveSelfCallBack, so the
 * sprite removes itself after one animation. MembersGrandfather_Fish creates one at the landing
 * point and calls fishDown.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.RemoveSelfCallBack;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.types.WYRect;

/**
 * 
 * 触摸鱼的时候的波纹
 */
public class MembersGrandfather_TouchesWaves extends SYSprite {
	private String zwoptexName = "members/grandfather/waves.plist";

	public MembersGrandfather_TouchesWaves() {
		super(Textures.membersgrandfather_waves, WYRect.makeZero());
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName,"fish_up_waves01.png"));
	}

	public void fishUp() {
		WYRect[] rects = SYZwoptexManager.getFrameRects(zwoptexName, "fish_up_waves02.png", "fish_up_waves03.png","fish_up_waves04.png");
		Animate animate = getAnimate(0.2F, rects);
		animate.setCallback(new RemoveSelfCallBack());
		runAction(animate);
	}

	public void fishDown() {
		
		// The constructor showed the rising-ripple frame, so the first splash frame is set here
		// before animating.
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName,"fish_down_waves01.png" ));
		WYRect[] rects = SYZwoptexManager.getFrameRects(zwoptexName, "fish_down_waves02.png", "fish_down_waves03.png","fish_down_waves04.png","fish_down_waves05.png","fish_down_waves06.png");
		Animate animate = getAnimate(0.1F, rects);
		animate.setCallback(new RemoveSelfCallBack());
		runAction(animate);
	}
}
