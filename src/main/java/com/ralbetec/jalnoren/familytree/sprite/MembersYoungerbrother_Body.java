/*
 * Sprite for the younger brother's body that builds its own children in the constructor: a track,
 * a hand and a smoke sprite whose frame animation starts at once, all cut from
 * members/younger_brother/body.plist and placed with px/py lookups. Releasing a touch on the body
 * finds the hand child by tag and calls its playAction. That method climbs from the hand to this
 * body's parent and looks the body up by MEMBERS_YOUNGER_BROTHER_BODY, so whoever adds the body
 * must give it that tag and put the avatar under the same parent.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class MembersYoungerbrother_Body extends SYSprite {

	public MembersYoungerbrother_Body(Texture2D texture, WYRect rect, float x,
			float y) {
		super(texture, rect, x, y);
		setTouchEnabled(true);
		// The hand and smoke tags set in these helpers are what wyTouchesEnded and
		// MembersYoungerbrother_Hand.playAction look up later.
		addTrack();
		addHand();
		addChimney();
	}

	public void addHand() {
		MembersYoungerbrother_Hand hand = new MembersYoungerbrother_Hand(
				Textures.membersyounger_brother_body, SYZwoptexManager
						.getFrameRect("members/younger_brother/body.plist",
								"hand1.png"), px("members_youngerbrother",
						"hand"), py("members_youngerbrother", "hand"));
		// Starts on frame hand1, the same frame its playAction animation finishes on.
		hand.setTag(TagConst.MEMBERS_YOUNGER_BROTHER_HAND);
		addChild(hand);
	}

	public void addChimney() {
		SYSprite smoke = new SYSprite(Textures.membersyounger_brother_body,
				SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
						"smoke1.png"), px("members_youngerbrother", "smoke"), py(
						"members_youngerbrother", "smoke"));
		// Hand.playAction hides this sprite by looking up this tag under the body.
		smoke.setTag(TagConst.MEMBERS_YOUNGER_BROTHER_SMOKE);
		addChild(smoke);
		// Cycles through smoke1 to smoke5, passing 0.4 and true to playAnimate.
		smoke.playAnimate(
				0.4f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"smoke1.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"smoke2.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"smoke3.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"smoke4.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"smoke5.png") }, true);
	}

	public void addTrack() {
		SYSprite track = new SYSprite(Textures.membersyounger_brother_body,
				SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
						"track.png"), px("members_youngerbrother", "track"), py(
						"members_youngerbrother", "track"));
		// Added without a tag, so nothing looks the track up afterwards.
		addChild(track);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Same path as a release on the avatar, so both taps give the same hand animation.
		MembersYoungerbrother_Hand hand = MembersYoungerbrother_Hand.from(getChild(
				TagConst.MEMBERS_YOUNGER_BROTHER_HAND).getPointer());
		hand.playAction();
		return true;
	}

	// 根据原生指针创建包装对象
	public static MembersYoungerbrother_Body from(int pointer) {
		return pointer == 0 ? null : new MembersYoungerbrother_Body(pointer);
	}

	protected MembersYoungerbrother_Body(int pointer) {
		super(pointer);
	}
}
