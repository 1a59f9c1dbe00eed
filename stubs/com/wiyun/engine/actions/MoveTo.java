// Stand-in for WiEngine's MoveTo (the native engine cannot be had here): moves from an explicit start to an end point.
package com.wiyun.engine.actions;

public class MoveTo extends IntervalAction {
	private final float startX, startY, endX, endY;

	protected MoveTo(float duration, float startX, float startY, float endX, float endY) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
		return new MoveTo(duration, startX, startY, endX, endY);
	}

	@Override
	public MoveTo autoRelease() {
		return this;
	}

	@Override
	public MoveTo copy() {
		return new MoveTo(duration, startX, startY, endX, endY);
	}

	@Override
	protected void prepare() {
		target.setPosition(startX, startY);
	}

	@Override
	public void update(float t) {
		target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
	}
}
