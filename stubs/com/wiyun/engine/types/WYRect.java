// Stand-in for WiEngine's WYRect (the native engine cannot be had here): origin and size.
package com.wiyun.engine.types;

public class WYRect {
	public WYPoint origin = WYPoint.make(0, 0);
	public WYPoint size = WYPoint.make(0, 0);

	public static WYRect make(float x, float y, float w, float h) {
		WYRect r = new WYRect();
		r.origin = WYPoint.make(x, y);
		r.size = WYPoint.make(w, h);
		return r;
	}

	public static WYRect makeZero() {
		return make(0, 0, 0, 0);
	}

	public boolean containsPoint(WYPoint p) {
		return p.x >= origin.x && p.x <= origin.x + size.x && p.y >= origin.y && p.y <= origin.y + size.y;
	}
}
