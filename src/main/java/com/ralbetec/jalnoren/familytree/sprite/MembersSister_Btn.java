/*
 * A press button that dims while touched and, on release, acts by its index: index 0 and 1 each
 * play a sound effect, and index 2 toggles a spotlight scene. The on/off state of that scene is
 * the static isLight, so every instance of this class shares one toggle. Switching the lights off
 * also removes every node listed in MembersSisterLayerBo.laseList from this sprite's parent and
 * then empties that list.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.business.MembersSisterLayerBo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

public class MembersSister_Btn extends SYSprite {

	/**
	 * Selects the release behaviour; any value other than 0, 1 or 2 only restores the colour.
	 */
	int index;
	// 是否有聚光灯
	public static boolean isLight = false;

	public MembersSister_Btn(Texture2D texture, WYRect rect, float x, float y,
			int index) {
		super(texture, rect, x, y);
		setTouchEnabled(true);
		this.index = index;
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// The grey tint (150,150,150) marks the press; wyTouchesEnded puts back white
		// (255,255,255), which leaves the texture untinted.
		setColor(WYColor3B.make(150, 150, 150));
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		setColor(WYColor3B.make(255, 255, 255));
		switch (index) {
		case 0:
			AudioManager.playEffect(R.raw.sister_applaud);
			break;
		case 1:
			AudioManager.playEffect(R.raw.sister_hail);
			break;
		case 2:
			// Shows or hides three siblings found by tag under this button's parent, so they must
			// share the button's parent.
			if (!isLight) {
				getParent().getChild(
						TagConst.MEMBERS_SISTER_DANCE_BG).setVisible(true);
				getParent()
						.getChild(TagConst.MEMBERS_SISTER_LEFTLAMP)
						.setVisible(true);
				getParent()
						.getChild(TagConst.MEMBERS_SISTER_RIGHTLAMP)
						.setVisible(true);
				isLight = true;
			} else {
				getParent().getChild(
						TagConst.MEMBERS_SISTER_DANCE_BG).setVisible(false);
				getParent()
						.getChild(TagConst.MEMBERS_SISTER_LEFTLAMP)
						.setVisible(false);
				getParent()
						.getChild(TagConst.MEMBERS_SISTER_RIGHTLAMP)
						.setVisible(false);
				// 清除聚光灯
				for (int i = 0; i < MembersSisterLayerBo.laseList.size(); i++) {
					getParent().removeChild(MembersSisterLayerBo.laseList.get(i), true);
				}
				MembersSisterLayerBo.laseList.clear();
				isLight = false;
			}
			break;
		}
		return true;
	}

}
