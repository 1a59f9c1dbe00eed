/*
 * Grandfather reading a newspaper. The sprite starts on the first page frame. watching plays all
 * sixteen page frames once and plays the page-turn sound 1 s later through a one-shot timer.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 外公看报纸
 */
public class MembersMaternalGrandfather_WatchPaper extends SYSprite {

	private String zwoptexName = "members/maternal_grandfather/all_objects.plist";

	public MembersMaternalGrandfather_WatchPaper() {
		super(Textures.membersmaternal_grandfather_all_objects,
				WYRect.makeZero());

		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName,
				"watchpaper01.png"));
	}

	/**
	 * 翻看报纸的动画
	 */
	public void watching() {
		// All sixteen frame rects are fetched in one call, in the order they will play.
		WYRect[] rects = SYZwoptexManager.getFrameRects(zwoptexName,
				new String[] { "watchpaper01.png", "watchpaper02.png",
						"watchpaper03.png", "watchpaper04.png",
						"watchpaper05.png", "watchpaper06.png",
						"watchpaper07.png", "watchpaper08.png",
						"watchpaper09.png", "watchpaper10.png",
						"watchpaper11.png", "watchpaper12.png",
						"watchpaper13.png", "watchpaper14.png",
						"watchpaper15.png", "watchpaper16.png" });

		// At 0.1 s per frame the sixteen frames take 1.6 s.
		playAnimate(0.1f, rects);
		// The timer finds playEffectSound by the signature string "playEffectSound(float)", so the
		// method must keep that name and float parameter.
		TargetSelector playEffectSelector = new TargetSelector(this,
				"playEffectSound(float)", new Object[] { 0f });
		this.scheduleOnce(playEffectSelector, 1.0f);

	}

	public void playEffectSound(float f) {
		AudioManager.playEffect(R.raw.maternalgrandfather_watchpaper);
	}
}
