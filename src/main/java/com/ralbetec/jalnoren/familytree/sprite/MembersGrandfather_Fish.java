/*
 * A fish sprite, red, blue or yellow by id, that leaves the scene either by leaping into the
 * barrel or by leaping up and dropping back into the water. Both leaps run a JumpTo and a RotateBy
 * together in a 0.8 s Spawn. RemoveSelfCallBack removes the fish when the Spawn ends. The water
 * leap also schedules a splash after the same 0.8 s; it creates a TouchesWaves in the parent at
 * the landing point.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.RemoveSelfCallBack;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class MembersGrandfather_Fish extends SYSprite {
	public static final int RED = 0, BLUE = 1, YELLOW = 2;
	private String zwoptexName = "members/grandfather/other_objects.plist";
	/**
	 * Set once in the constructor; it picks the frame and the spin direction in jumpToAir.
	 */
	private int id;

	public MembersGrandfather_Fish(int _id, Object obj) {
		super(Textures.membersgrandfather_other_objects, WYRect.makeZero());
		id = _id;
		WYRect wyRect;
		switch (id) {
		case RED:
			wyRect = SYZwoptexManager.getFrameRect(zwoptexName, "red_fish.png");
			break;
		case BLUE:
			wyRect = SYZwoptexManager.getFrameRect(zwoptexName, "blue_fish.png");
			break;
		case YELLOW:
			wyRect = SYZwoptexManager.getFrameRect(zwoptexName, "yellow_fish.png");
			break;
		// An unknown id gets a zero rect, so nothing is drawn, and jumpToAir leaves its spin at 0.
		default:
			wyRect = WYRect.makeZero();
			break;
		}

		setTextureRect(wyRect);

	}

	public void jumpToBarrel() {

		// ------- 移动动画 ----------//

		float x1 = getPositionX();
		float y1 = getPositionY();
		float x2 = px("members_grandfather", "barrel_up");
		// The py value is subtracted from BASE_HEIGHT to get the y; with BASE_HEIGHT 480 and py
		// 100, the target y is 380.
		float y2 = Const.BASE_HEIGHT
				- py("members_grandfather", "barrel_up");
		float time = 0.8F;
		// Peak height of one hop is a fifth of BASE_HEIGHT, lower than the water leap's third.
		float h = Const.BASE_HEIGHT / 5;
		JumpTo jumpTo = (JumpTo) JumpTo.make(time, x1, y1, x2, y2, h, 1)
				.autoRelease();
		// A half turn clockwise over the same 0.8 s as the jump.
		float angle = -180.0F;
		RotateBy rotateBy = (RotateBy) RotateBy.make(time, angle).autoRelease();
		Spawn spawn = (Spawn) Spawn.make(jumpTo, rotateBy)
				.autoRelease();
		spawn.setCallback(new RemoveSelfCallBack());
		runAction(spawn);

	}

	// 掉进水里
	public void jumpToAir() {

		// ------- 移动动画 ----------//
		float x1 = getPositionX(), y1 = getPositionY(), x2 = getPositionX(), y2 = getPositionY();
		// Start and end points are equal, so the fish rises a third of BASE_HEIGHT and falls
		// straight back to where it was.
		float h = Const.BASE_HEIGHT / 3;
		float time = 0.8F;
		JumpTo jumpTo = (JumpTo) JumpTo.make(time, x1, y1, x2, y2, h, 1)
				.autoRelease();
		float angle = 0.0F;
		// Red and yellow turn +180 and blue -180; any other id keeps 0, so it does not spin.
		switch (id) {
		case RED:
			angle = 180F;
			break;
		case YELLOW:
			angle = 180F;
			break;
		case BLUE:
			angle = -180F;
			break;
		}
		RotateBy rotateBy = (RotateBy) RotateBy.make(time, angle).autoRelease();
		Spawn spawn = (Spawn) Spawn
				.make(jumpTo, rotateBy).autoRelease();

		spawn.setCallback(new RemoveSelfCallBack());
		runAction(spawn);
		// 水波动画
		TargetSelector fishWavesSelector = new TargetSelector(this,
				"fishDownWavesShowSelector(float ,float ,float)", new Object[] {
						0.0f, new Float(x2), new Float(y2) });
		// The delay equals the jump time, so the splash appears as the fish lands; x2 and y2 are
		// passed boxed to match the selector's float signature.
		scheduleOnce(fishWavesSelector, time);

	}

	public void fishDownWavesShowSelector(float dt, float x2, float y2) {
		// 鱼落水处的水波
		MembersGrandfather_TouchesWaves membersgrandfather_touchesWaves = new MembersGrandfather_TouchesWaves();
		membersgrandfather_touchesWaves.setPosition(x2, y2);
		// The splash goes into the fish's parent at the fish's z-order.
		getParent().addChild(membersgrandfather_touchesWaves, getZOrder());
		membersgrandfather_touchesWaves.fishDown();
	}

}
