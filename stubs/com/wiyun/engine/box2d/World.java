// Stand-in for WiEngine's Box2D World (the native engine cannot be had here): the physics is JBox2D's.
package com.wiyun.engine.box2d;

import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;

import org.jbox2d.common.Vec2;

public class World {
	private final org.jbox2d.dynamics.World world;

	private World(float gx, float gy) {
		world = new org.jbox2d.dynamics.World(new Vec2(gx, gy));
	}

	// Gravity in m/s^2.
	public static World make(float gx, float gy) {
		return new World(gx, gy);
	}

	public void setGravity(float gx, float gy) {
		world.setGravity(new Vec2(gx, gy));
	}

	public void step(float dt, int velocityIterations, int positionIterations) {
		world.step(dt, velocityIterations, positionIterations);
	}

	public Body createBody(BodyDef def) {
		return Body.from(world.createBody(def.getJBoxDef()));
	}

	// The newest body (Box2D keeps new bodies at the head of the list), null when there is none.
	public Body getFirstBody() {
		return Body.from(world.getBodyList());
	}

	public int getBodyCount() {
		return world.getBodyCount();
	}
}
