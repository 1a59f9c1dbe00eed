/*
 * A keyboard sprite that loops four frames and plays a typing sound, then plays it again on a
 * 3-second timer. The constructor starts both. The timer selector is kept in the shared
 * CommonData.keyboardTs so that stopMusic can cancel it. CommonData.stopKeyboardTs mutes each tick
 * without cancelling the timer.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class MembersFather_Keyboard extends SYSprite {
	public MembersFather_Keyboard(float x, float y) {

		super(Textures.membersfather_things, SYZwoptexManager
				.getFrameRect("members/father/things.plist", "1.png"), x, y);
		thisRunAction();
		music();
	}

	// 添加事件选择器ts1定时响声
	public void music() {
		// Plays once right away; the timer's first tick comes 3 seconds later.
		AudioManager.playEffect(R.raw.father_keyboard);
		// Stored in the shared CommonData.keyboardTs so stopMusic can unschedule it. Only the most
		// recently created selector is kept there.
		CommonData.keyboardTs = new TargetSelector(this, "playingMusic(float)",
				new Object[] { 0.0f });
		// Repeats every 3 seconds until stopMusic unschedules it.
		schedule(CommonData.keyboardTs, 3F);
	}

	// 停止ts1并且停止响声
	public void stopMusic() {
		// Cancels the timer before stopping the effect, so no further tick can start the sound
		// again.
		unschedule(CommonData.keyboardTs);
		AudioManager.stopEffect(R.raw.father_keyboard);
	}

	// 通过stopKeyboardTs判断是否播放
	public void playingMusic(float delta) {
		// While CommonData.stopKeyboardTs is true the timer keeps firing, but the sound is skipped.
		if (!CommonData.stopKeyboardTs) {
			AudioManager.playEffect(R.raw.father_keyboard);
		}
	}

	// 键盘动画
	public void thisRunAction() {
		// Resets to frame 1 before starting the loop, so every call begins on the first frame.
		setTextureRect(SYZwoptexManager.getFrameRect(
				"members/father/things.plist", "1.png"));
		// Frames 1 to 4 in order, looped forever below at 0.3 per step.
		WYRect[] membersfather_things = new WYRect[] {
				SYZwoptexManager.getFrameRect("members/father/things.plist", "1.png"),
				SYZwoptexManager.getFrameRect("members/father/things.plist", "2.png"),
				SYZwoptexManager.getFrameRect("members/father/things.plist", "3.png"),
				SYZwoptexManager.getFrameRect("members/father/things.plist", "4.png") };
		Animate membersfather_thingsAnimate = getAnimate(0.3f,
				membersfather_things);
		Action membersfather_thingsRepeatForever = (Action) RepeatForever.make(
				membersfather_thingsAnimate).autoRelease();
		runAction(membersfather_thingsRepeatForever);
	}

	protected MembersFather_Keyboard(int ptr) {
		super(ptr);
	}

	public static MembersFather_Keyboard from(int pointer_) {
		return pointer_ == 0 ? null : new MembersFather_Keyboard(pointer_);
	}
}
