// Stand-in for WiEngine's Box2D CircleShape (the native engine cannot be had here): a circle at the body origin, backed by JBox2D.
package com.wiyun.engine.box2d.collision;

public class CircleShape extends Shape {
	private final org.jbox2d.collision.shapes.CircleShape shape = new org.jbox2d.collision.shapes.CircleShape();

	public static CircleShape make() {
		return new CircleShape();
	}

	// In metres.
	public void setRadius(float radius) {
		shape.m_radius = radius;
	}

	@Override
	public org.jbox2d.collision.shapes.Shape getJBoxShape() {
		return shape;
	}
}
