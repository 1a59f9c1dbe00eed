// Stand-in for WiEngine's Box2D Body (the native engine cannot be had here): wraps a JBox2D body.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.types.WYPoint;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Fixture;

public class Body {
	private final org.jbox2d.dynamics.Body body;
	private Object userData;

	private Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
	}

	// The one wrapper of a JBox2D body (kept in the JBox2D body's user data), made on first use; null for null.
	public static Body from(org.jbox2d.dynamics.Body body) {
		if (body == null) {
			return null;
		}
		if (body.getUserData() == null) {
			body.setUserData(new Body(body));
		}
		return (Body) body.getUserData();
	}

	// The return value is not used by the game.
	public void createFixture(FixtureDef fixtureDef) {
		body.createFixture(fixtureDef.def);
	}

	// In metres; a new point each call.
	public WYPoint getPosition() {
		Vec2 p = body.getPosition();
		return WYPoint.make(p.x, p.y);
	}

	// Radians, counter-clockwise.
	public float getAngle() {
		return body.getAngle();
	}

	// Any Java object; getUserData returns the same object.
	public void setUserData(Object data) {
		userData = data;
	}

	public Object getUserData() {
		return userData;
	}

	// 0 static, 1 kinematic, 2 dynamic.
	public int getType() {
		for (int i = 0; i < BodyDef.TYPES.length; i++) {
			if (BodyDef.TYPES[i] == body.getType()) {
				return i;
			}
		}
		return -1;
	}

	// The next body of the world's body list (newest first, as in Box2D), null after the last.
	public Body getNext() {
		return from(body.getNext());
	}

	// In metres per second.
	public void setLinearVelocity(WYPoint v) {
		body.setLinearVelocity(new Vec2(v.x, v.y));
	}

	// True when the point (world metres) is inside one of the body's fixtures.
	public boolean testPoint(float x, float y) {
		Vec2 p = new Vec2(x, y);
		for (Fixture f = body.getFixtureList(); f != null; f = f.getNext()) {
			if (f.testPoint(p)) {
				return true;
			}
		}
		return false;
	}

	// Position in metres, angle in radians.
	public void setTransform(float x, float y, float angle) {
		body.setTransform(new Vec2(x, y), angle);
	}
}
