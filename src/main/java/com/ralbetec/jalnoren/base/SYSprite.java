package com.ralbetec.jalnoren.base;

import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 精灵的基类: 布局取值(px/py)和帧动画
 *
 */
public class SYSprite extends com.wiyun.engine.nodes.Sprite {

	/**
	 * The whole texture (a null texture gives an empty sprite).
	 */
	public SYSprite(Texture2D tex) {
		super(tex);
	}

	/**
	 * The rect of the texture, in texture pixels from its top-left corner.
	 */
	public SYSprite(Texture2D tex, WYRect rect) {
		super(tex, rect);
	}

	/**
	 * As SYSprite(tex, rect), placed at (x, y) in its parent's coordinates.
	 */
	public SYSprite(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect);
		setPosition(x, y);
	}

	/**
	 * The flag changes nothing here: the sprite shows the whole texture.
	 */
	public SYSprite(Texture2D tex, boolean flag) {
		super(tex);
	}

	/**
	 * Binds to the existing sprite behind the pointer.
	 */
	protected SYSprite(int pointer) {
		super(pointer);
	}

	public static SYSprite from(int pointer) {
		return pointer == 0 ? null : new SYSprite(pointer);
	}

	/**
	 * The same layout values as SYBo.px.
	 */
	protected float px(String section, String key) {
		return SYBo.layoutValue(section, key)[0];
	}

	protected float py(String section, String key) {
		return SYBo.layoutValue(section, key)[1];
	}

	/**
	 * Plays the frames once; the sprite stays on the last frame.
	 */
	public void playAnimate(float frameDelay, WYRect[] frames) {
		runAction(getAnimate(frameDelay, frames));
	}

	/**
	 * With repeatForever the frames loop until the actions are stopped.
	 */
	public void playAnimate(float frameDelay, WYRect[] frames, boolean repeatForever) {
		if (repeatForever) {
			runAction(RepeatForever.make(getAnimate(frameDelay, frames)));
		} else {
			playAnimate(frameDelay, frames);
		}
	}

	/**
	 * A frame animation of these rects of the sprite's texture, not started. It does not restore
	 * the frame it found: callers end on the frame they want (MembersBrother_Body.playFootball sets
	 * the last frame after playAnimate; the birds and FamilyTree_Me end on a later frame).
	 */
	public Animate getAnimate(float frameDelay, WYRect... frames) {
		return Animate.make(frameDelay, frames, false);
	}
}
