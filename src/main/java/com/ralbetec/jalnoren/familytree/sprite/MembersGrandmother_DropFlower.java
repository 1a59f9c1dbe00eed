/*
 * A falling flower petal. It drops straight down from its start point to y = 0 over 8 s while
 * spinning, and is removed when the drop ends. One tap plays a sound and grows and fades it over 2
 * s. Touch is then switched off so the tap effect runs only once.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.callback.RemoveSelfCallBack;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * 飘落的花
 */
public class MembersGrandmother_DropFlower extends SYSprite{

	public MembersGrandmother_DropFlower(Texture2D texture, WYRect textureRect,
			float x, float y) {
		super(texture, textureRect, x, y);
		setTouchEnabled(true);
		// The start x is also the target x, so the flower falls vertically to the bottom edge.
		move(x, y,x,0);
		rotation();
	}
	//设置移动模版
	public void move(float startX,float startY,float toX,float toY){
		MoveTo moveTo = (MoveTo) MoveTo.make(8f, startX, startY,toX, toY).autoRelease();
		runAction(moveTo);
		// The move's callback removes the sprite at the end of the drop, whether or not it was
		// tapped.
		moveTo.setCallback(new RemoveSelfCallBack());
	}
	//自转
	public void rotation(){
		// A full 0 to 360 turn every 2 s, wrapped in RepeatForever so the spin lasts for the whole
		// fall.
		IntervalAction action = (IntervalAction) RotateTo.make(2f, 0, 360).autoRelease();
		Action forever = (Action) RepeatForever.make(action).autoRelease();
		runAction(forever);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		AudioManager.playEffect(R.raw.grandmother_sflower);
		IntervalAction fadeOut = (IntervalAction) FadeOut.make(2f).autoRelease();
		// Grows from 1 to 4 times its size over the same 2 s as the fade, since Spawn runs both
		// together.
		IntervalAction scaleTo = (IntervalAction) ScaleTo.make(2f, 1, 4f).autoRelease();
		Action spawn = (Action) Spawn.make(scaleTo,fadeOut).autoRelease();
		runAction(spawn);
		// The fade does not remove the sprite, so touch is disabled here to stop a second tap from
		// replaying the effect.
		setTouchEnabled(false);
		return true;
	}
}
