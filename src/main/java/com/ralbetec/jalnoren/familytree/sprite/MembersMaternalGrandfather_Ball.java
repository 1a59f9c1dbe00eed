/*
 * A coloured ball for the maternal grandfather scene, drawn from the shared all_objects atlas. Its
 * frame is chosen from the colour id given to the constructor. dropOnLand drops the ball quickly
 * to a height set from the screen base, keeps it there for a given time, then removes it.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.RemoveSelfCallBack;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYRect;

/**
 * 小球
 */
public class MembersMaternalGrandfather_Ball extends SYSprite {

	/**
	 * Atlas plist used to look up each ball frame; it must match the
	 * Textures.membersmaternal_grandfather_all_objects texture passed to super.
	 */
	private String zwoptexName = "members/maternal_grandfather/all_objects.plist";
	public final static int GREEN = 0;
	public final static int PINK = 1;
	public final static int YELLOW = 2;
	public final static int BLUE = 3;
	
	/**
	 * The colour id as given to the constructor, normally one of the four constants above.
	 */
	private int id;

	/**
	 * The sprite is first made with an empty rect on the shared texture, and the frame for the
	 * chosen colour is set afterwards.
	 */
	public MembersMaternalGrandfather_Ball(int id, Object o) {
		super(Textures.membersmaternal_grandfather_all_objects,
				WYRect.makeZero());
		this.id = id;
		WYRect rect = null;
		switch (id) {
		case GREEN:
			rect = SYZwoptexManager
					.getFrameRect(zwoptexName, "green_ball.png");
			break;
		case PINK:
			rect = SYZwoptexManager.getFrameRect(zwoptexName, "pink_ball.png");
			break;
		case YELLOW:
			rect = SYZwoptexManager.getFrameRect(zwoptexName,
					"yellow_ball.png");
			break;
		case BLUE:
			rect = SYZwoptexManager.getFrameRect(zwoptexName, "blue_ball.png");
			break;
		// An id outside 0 to 3 keeps a zero rect, so the ball draws nothing.
		default:
			rect = WYRect.makeZero();
			break;
		}
		setTextureRect(rect);
	}

	/**
	 * 扔下去的小球
	 * 
	 * @param y
	 *            y轴位置
	 * @param time
	 *            静留时间
	 */
	public void dropOnLand(float y, float time) {
		// Moving down by positionY - BASE_HEIGHT + y leaves the ball at BASE_HEIGHT - y whatever
		// its start height. For example, with positionY 600, BASE_HEIGHT 480 and y 20, it moves
		// down 140 to end at 460.
		MoveBy move1 = (MoveBy) MoveBy.make(0.15f, 0,
				-(this.getPositionY() - Const.BASE_HEIGHT + y)).autoRelease();
		DelayTime delay = (DelayTime) DelayTime.make(time).autoRelease();
		Sequence seq = (Sequence) Sequence.make(move1, delay).autoRelease();
		// The sequence's callback removes the ball once the wait after landing ends.
		seq.setCallback(new RemoveSelfCallBack());
		runAction(seq);
	}
}
