/*
 * The hand sprite on the younger brother's body that plays the train action. playAction restarts
 * the train sound, runs a 19-frame back-and-forth hand animation, disables the body and the
 * avatar, hides the smoke and attaches MembersYoungbrother_ActionCallBack to the animation. It
 * expects to be a child of the body, with the body and avatar sharing the body's parent, as
 * MembersYoungerbrother_Body and the avatar's lookup arrange.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.callback.MembersYoungbrother_ActionCallBack;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

public class MembersYoungerbrother_Hand extends SYSprite {

	public MembersYoungerbrother_Hand(Texture2D texture, WYRect rect, float x,
			float y) {
		super(texture, rect, x, y);
	}

	public void playAction() {
		// Stopping before playing restarts the effect from its start when triggered again.
		AudioManager.stopEffect(R.raw.littlebrother_train);
		AudioManager.playEffect(R.raw.littlebrother_train);
		// Runs hand1 to hand10 and back down to hand1, 19 frames in all, so the hand rests on the
		// frame it was created with.
		Animate action = getAnimate(0.2f,
				new WYRect[] {
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand1.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand2.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand3.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand4.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand5.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand6.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand7.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand8.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand9.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand10.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand9.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand8.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand7.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand6.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand5.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand4.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand3.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand2.png"),
						SYZwoptexManager.getFrameRect("members/younger_brother/body.plist",
								"hand1.png") });

		runAction(action);
		// Disables the body and avatar, the two sprites whose release handlers call playAction.
		getParent()
				.getParent()
				.getChild(TagConst.MEMBERS_YOUNGER_BROTHER_BODY)
				.setEnabled(false);
		getParent().getParent()
				.getChild(TagConst.MEMBERS_AVATAR_TAG)
				.setEnabled(false);
		// Hides the smoke sprite that Body.addChimney added under the same body.
		getParent().getChild(TagConst.MEMBERS_YOUNGER_BROTHER_SMOKE)
				.setVisible(false);
		// The callback is attached after runAction on the same Animate object.
		action.setCallback(new MembersYoungbrother_ActionCallBack());
	}

	// 根据原生指针创建包装对象
	public static MembersYoungerbrother_Hand from(int pointer) {
		return pointer == 0 ? null : new MembersYoungerbrother_Hand(pointer);
	}

	protected MembersYoungerbrother_Hand(int pointer) {
		super(pointer);
	}

}
