// Stand-in for WiEngine's Box2D BodyDef (the native engine cannot be had here): backed by JBox2D.
package com.wiyun.engine.box2d.dynamics;

import org.jbox2d.dynamics.BodyType;

public class BodyDef {
	// Index = the engine's int body type: 0 static, 1 kinematic, 2 dynamic.
	static final BodyType[] TYPES = { BodyType.STATIC, BodyType.KINEMATIC, BodyType.DYNAMIC };

	private final org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();

	public static BodyDef make() {
		return new BodyDef();
	}

	// 0 static (the default), 1 kinematic, 2 dynamic.
	public void setType(int type) {
		def.type = TYPES[type];
	}

	// In metres.
	public void setPosition(float x, float y) {
		def.position.set(x, y);
	}

	// Nothing to free here; bodies already made from this def are not affected.
	public void destroy() {
	}

	// The JBox2D def this wraps (read by World).
	public org.jbox2d.dynamics.BodyDef getJBoxDef() {
		return def;
	}
}
