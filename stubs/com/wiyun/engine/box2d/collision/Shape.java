// Stand-in for WiEngine's Box2D Shape (the native engine cannot be had here): common base of the shapes, backed by JBox2D.
package com.wiyun.engine.box2d.collision;

public abstract class Shape {
	// The JBox2D shape this wraps (read by FixtureDef).
	public abstract org.jbox2d.collision.shapes.Shape getJBoxShape();
}
