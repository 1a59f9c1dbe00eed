// Stand-in for WiEngine's MoveBy (the native engine cannot be had here): moves by an offset from the current position.
package com.wiyun.engine.actions;

public class MoveBy extends IntervalAction {
	private final float dx, dy;
	private float startX, startY;

	protected MoveBy(float duration, float dx, float dy) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy make(float duration, float dx, float dy) {
		return new MoveBy(duration, dx, dy);
	}

	@Override
	public MoveBy autoRelease() {
		return this;
	}

	@Override
	public MoveBy copy() {
		return new MoveBy(duration, dx, dy);
	}

	public MoveBy reverse() {
		return new MoveBy(duration, -dx, -dy);
	}

	@Override
	protected void prepare() {
		startX = target.getPositionX();
		startY = target.getPositionY();
	}

	@Override
	public void update(float t) {
		target.setPosition(startX + dx * t, startY + dy * t);
	}
}
