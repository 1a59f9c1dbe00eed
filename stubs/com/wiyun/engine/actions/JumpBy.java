// Stand-in for WiEngine's JumpBy (the native engine cannot be had here): hops by an offset from the current position.
package com.wiyun.engine.actions;

public class JumpBy extends IntervalAction {
	private final float dx, dy, height;
	private final int jumps;
	private float startX, startY;

	protected JumpBy(float duration, float dx, float dy, float height, int jumps) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
		this.height = height;
		this.jumps = jumps;
	}

	public static JumpBy make(float duration, float dx, float dy, float height, int jumps) {
		return new JumpBy(duration, dx, dy, height, jumps);
	}

	@Override
	public JumpBy autoRelease() {
		return this;
	}

	@Override
	public JumpBy copy() {
		return new JumpBy(duration, dx, dy, height, jumps);
	}

	@Override
	protected void prepare() {
		startX = target.getPositionX();
		startY = target.getPositionY();
	}

	@Override
	public void update(float t) {
		float frac = (t * jumps) % 1f;
		target.setPosition(startX + dx * t, startY + dy * t + height * 4 * frac * (1 - frac));
	}
}
