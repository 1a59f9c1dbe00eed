/*
 * Ripple sprite for a caught fish. run plays a one-shot burst (frames 02 to 06 at 0.1 each), then
 * 0.6 s later switches to runOnLake, a loop of 02-03-04-03-02 at 0.2 each. Both methods begin with
 * stopAllActions, so calling either one cancels the other's animation; calling run again restarts
 * the burst.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class MembersGrandfather_GetfishWaves extends SYSprite {
	private String zwoptexName = "members/grandfather/waves.plist";

	public MembersGrandfather_GetfishWaves() {
		super(Textures.membersgrandfather_waves, WYRect.makeZero());
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName,
				"getfish_waves01.png"));
	}

	public void runOnLake() {
		stopAllActions();
		WYRect[] rects = SYZwoptexManager.getFrameRects(zwoptexName,
				"getfish_waves02.png", "getfish_waves03.png",
				"getfish_waves04.png", "getfish_waves03.png",
				"getfish_waves02.png");
		Animate animate = getAnimate(0.2F, rects);
		RepeatForever repeat = (RepeatForever) RepeatForever.make(animate)
				.autoRelease();
		runAction(repeat);
	}

	public void run() {
		stopAllActions();
		WYRect[] rects = SYZwoptexManager.getFrameRects(zwoptexName,
				"getfish_waves02.png", "getfish_waves03.png",
				"getfish_waves04.png", "getfish_waves05.png",
				"getfish_waves06.png");
		playAnimate(0.1F, rects);
		TargetSelector runOnLakeSelector = new TargetSelector(this,
				"runOnLakeSelector(float)", new Object[] { 0.0f });
		// Fires once; the burst above is not waited on by any callback, only by this delay.
		scheduleOnce(runOnLakeSelector, 0.6F);
	}

	/**
	 * TargetSelector calls this with a float, so this adapter is needed to reach runOnLake.
	 */
	public void runOnLakeSelector(float dt) {
		runOnLake();
	}
}
