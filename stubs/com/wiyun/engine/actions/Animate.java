// Stand-in for WiEngine's Animate (the native engine cannot be had here): shows texture-rect frames of a Sprite in turn.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

public class Animate extends IntervalAction {
	private final float frameDuration;
	private final WYRect[] frames;
	private final boolean restoreOriginalFrame;
	private WYRect original;
	private int shown;

	protected Animate(float frameDuration, WYRect[] frames, boolean restoreOriginalFrame) {
		super(frameDuration * frames.length);
		this.frameDuration = frameDuration;
		this.frames = frames;
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	public static Animate make(float frameDuration, WYRect[] frames, boolean restoreOriginalFrame) {
		return new Animate(frameDuration, frames, restoreOriginalFrame);
	}

	@Override
	public Animate autoRelease() {
		return this;
	}

	@Override
	public Animate copy() {
		return new Animate(frameDuration, frames, restoreOriginalFrame);
	}

	@Override
	protected void prepare() {
		shown = -1;
		WYRect r = ((Sprite) target).getTextureRect();
		original = r == null ? null : WYRect.make(r.origin.x, r.origin.y, r.size.x, r.size.y);
	}

	@Override
	public void update(float t) {
		if (frames.length == 0)
			return;
		int i = (int) (t * frames.length);
		if (i >= frames.length)
			i = frames.length - 1;
		if (i < 0)
			i = 0;
		if (i != shown) {
			shown = i;
			((Sprite) target).setTextureRect(frames[i]);
		}
	}

	@Override
	protected void end() {
		if (restoreOriginalFrame && original != null)
			((Sprite) target).setTextureRect(original);
	}
}
