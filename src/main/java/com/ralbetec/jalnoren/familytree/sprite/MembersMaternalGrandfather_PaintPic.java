/*
 * A picture on the easel. fromSideToSide rocks it a few degrees left and right forever, from the
 * shared atlas frame set in the constructor.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYRect;

/**
 * 画布上的画
 */
public class MembersMaternalGrandfather_PaintPic extends SYSprite {

	private String zwoptexName = "members/maternal_grandfather/all_objects.plist";

	public MembersMaternalGrandfather_PaintPic() {
		super(Textures.membersmaternal_grandfather_all_objects,
				WYRect.makeZero());
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "paintpic.png"));
	}

	/**
	 * 左右摇摆的效果
	 */
	public void fromSideToSide() {
		// Four 1 s steps turn it +5, -5, -5 and +5 degrees, so the angle goes 0, 5, 0, -5, 0. Each
		// 4 s cycle ends where it began, so RepeatForever does not drift.
		RotateBy action1 = (RotateBy) RotateBy.make(1.0f, 5).autoRelease();
		RotateBy action2 = (RotateBy) action1.reverse().autoRelease();
		RotateBy action3 = (RotateBy) action2.copy().autoRelease();
		RotateBy action4 = (RotateBy) action1.copy().autoRelease();
		Sequence action = (Sequence) Sequence.make(action1, action2, action3,
				action4).autoRelease();
		RepeatForever action5 = (RepeatForever) RepeatForever.make(action)
				.autoRelease();
		runAction(action5);
	}
}
