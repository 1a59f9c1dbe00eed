// Stand-in for WiEngine's Box2D FixtureDef (the native engine cannot be had here): backed by JBox2D.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.collision.Shape;

public class FixtureDef {
	final org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();

	public static FixtureDef make() {
		return new FixtureDef();
	}

	// createFixture copies the shape, so one FixtureDef can be reused with several shapes.
	public void setShape(Shape shape) {
		def.shape = shape.getJBoxShape();
	}

	public void setRestitution(float restitution) {
		def.restitution = restitution;
	}

	public void setDensity(float density) {
		def.density = density;
	}

	// Nothing to free here; fixtures already made from this def are not affected.
	public void destroy() {
	}
}
