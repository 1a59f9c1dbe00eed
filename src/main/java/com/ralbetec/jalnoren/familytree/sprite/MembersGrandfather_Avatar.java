/*
 * Grandfather avatar, built on Members_Avatar, that can rock side to side forever. fromSideToSide
 * chains four 0.5 s rotations: +5, then its reverse -5, a copy of that -5, and its reverse +5. The
 * angle goes 0→5→0→-5→0, so each 2 s cycle ends where it began and repeated cycles never drift.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.ralbetec.jalnoren.familytree.GameConst;

public class MembersGrandfather_Avatar extends Members_Avatar {

	public MembersGrandfather_Avatar() {
		super(GameConst.GRANDFATHER, null);
	}

	public void fromSideToSide() {
		RotateBy rotateBy1 = (RotateBy) RotateBy.make(0.5F, 5.0F).autoRelease();
		RotateBy rotateBy2 = (RotateBy) rotateBy1.reverse().autoRelease();
		RotateBy rotateBy3 = (RotateBy) rotateBy2.copy().autoRelease();
		RotateBy rotateBy4 = (RotateBy) rotateBy3.reverse().autoRelease();
		Sequence seq = (Sequence) Sequence.make(rotateBy1, rotateBy2, rotateBy3,
				rotateBy4).autoRelease();
		RepeatForever foverSeq = (RepeatForever) RepeatForever.make(seq)
				.autoRelease();
		runAction(foverSeq);
	}

	protected MembersGrandfather_Avatar(int ptr) {
		super(ptr);
	}

	public static MembersGrandfather_Avatar from(int pointer_) {
		return pointer_ == 0 ? null : new MembersGrandfather_Avatar(pointer_);
	}
}
