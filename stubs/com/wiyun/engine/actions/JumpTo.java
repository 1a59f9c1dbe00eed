// Stand-in for WiEngine's JumpTo (the native engine cannot be had here): hops from an explicit start to an end point.
package com.wiyun.engine.actions;

public class JumpTo extends IntervalAction {
	private final float startX, startY, endX, endY, height;
	private final int jumps;

	protected JumpTo(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.height = height;
		this.jumps = jumps;
	}

	public static JumpTo make(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
		return new JumpTo(duration, startX, startY, endX, endY, height, jumps);
	}

	@Override
	public JumpTo autoRelease() {
		return this;
	}

	@Override
	public JumpTo copy() {
		return new JumpTo(duration, startX, startY, endX, endY, height, jumps);
	}

	@Override
	protected void prepare() {
		target.setPosition(startX, startY);
	}

	@Override
	public void update(float t) {
		float frac = (t * jumps) % 1f;
		target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t + height * 4 * frac * (1 - frac));
	}
}
