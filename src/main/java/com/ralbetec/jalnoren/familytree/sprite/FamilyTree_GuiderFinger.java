/*
 * A pointing-finger sprite that swings sideways without end once foreverGuide is called, and that
 * publishes an x, y near the right and top screen margins for callers to place it.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;

public class FamilyTree_GuiderFinger extends SYSprite {


	/**
	 * Field initializers run after the super constructor, so getWidth and getHeight here already
	 * use the finger texture.
	 */
	public float x = Const.BASE_WIDTH
			- px("common", "button_margin") * 3
			- getWidth() / 5;
	public float y = Const.BASE_HEIGHT
			- py("common", "button_margin") * 3 + getHeight();

	public FamilyTree_GuiderFinger() {
		super(Textures.familytree_gider_finger);
	}

	public void foreverGuide() {
		// Each step moves width/5 in 0.3 s: right, left, left, right. One 1.2 s cycle ends where
		// it began; with a width of 100 the finger swings 20 units each way.
		MoveBy moveBy01 = (MoveBy) MoveBy.make(0.3f, getWidth() / 5, 0)
				.autoRelease();
		MoveBy moveBy02 = (MoveBy) moveBy01.reverse().autoRelease();
		MoveBy moveBy03 = (MoveBy) moveBy02.copy().autoRelease();
		MoveBy moveBy04 = (MoveBy) moveBy01.copy().autoRelease();

		Sequence seq = (Sequence) Sequence.make(moveBy01, moveBy02, moveBy03,
				moveBy04).autoRelease();
		RepeatForever rf = (RepeatForever) RepeatForever.make(seq)
				.autoRelease();

		runAction(rf);
	}

}
