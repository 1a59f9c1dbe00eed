package com.ralbetec.jalnoren.base;

import android.view.MotionEvent;

import com.wiyun.engine.box2d.World;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Box2D业务类的基类: the physics world of a layer, stepped every frame on the engine clock.
 * World coordinates are the layer's, in metres (see pixel2Meter).
 *
 */
public class SYBox2DBo extends SYBo {

	/**
	 * One engine frame (the clock ticks at 60 Hz).
	 */
	private static final float STEP = 1 / 60f;

	protected SYLayer layer;
	protected World mWorld;

	/**
	 * Pixels per metre: 32 at 800x480, scaled with the base size (51.2 at 1280x768), so the
	 * physics looks the same on both.
	 */
	private final float ptmRatio = Const.BASE_HEIGHT / 15f;

	/**
	 * The dynamic body the finger holds, and where the finger is (metres).
	 */
	private Body dragged;
	private float dragX, dragY;

	public SYBox2DBo(SYLayer layer) {
		this.layer = layer;
		mWorld = World.make(0, -10);
		layer.schedule(new TargetSelector(this, "box2DUpdateSelector(float)", new Object[] { 0f }), 0);
	}

	protected void setBox2DWorldGravity(float x, float y) {
		mWorld.setGravity(x, y);
	}

	/**
	 * No physics debug view is drawn, so there is nothing to switch.
	 */
	protected void setDebugDraw(boolean debugDraw) {
	}

	protected float pixel2Meter(float pixel) {
		return pixel / ptmRatio;
	}

	protected float meter2Pixel(float meter) {
		return meter * ptmRatio;
	}

	/**
	 * Called after each world step; subclasses sync their sprites with the bodies here.
	 */
	protected void sonDoSomethingUpdate() {
	}

	/**
	 * Every frame: keeps a held body under the finger, steps the world, then calls
	 * sonDoSomethingUpdate.
	 */
	public void box2DUpdateSelector(float dt) {
		if (dragged != null) {
			dragged.setTransform(dragX, dragY, dragged.getAngle());
			dragged.setLinearVelocity(WYPoint.make(0, 0));
		}
		mWorld.step(STEP, 10, 10);
		sonDoSomethingUpdate();
	}

	/**
	 * Grabs the dynamic body under the finger; true only when one was grabbed.
	 */
	public boolean syBox2DTouchesBegan(MotionEvent event) {
		setDragPoint(event);
		dragged = null;
		for (Body body = mWorld.getFirstBody(); body != null; body = body.getNext()) {
			if (body.getType() == 2 && body.testPoint(dragX, dragY)) {
				dragged = body;
				return true;
			}
		}
		return false;
	}

	public boolean syBox2DTouchesMoved(MotionEvent event) {
		setDragPoint(event);
		return true;
	}

	public boolean syBox2DTouchesEnded(MotionEvent event) {
		dragged = null;
		return true;
	}

	public boolean syBox2DTouchesCancelled(MotionEvent event) {
		dragged = null;
		return true;
	}

	private void setDragPoint(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		dragX = pixel2Meter(p.x);
		dragY = pixel2Meter(p.y);
	}
}
