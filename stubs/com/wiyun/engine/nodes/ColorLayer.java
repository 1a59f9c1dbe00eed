// Stand-in for WiEngine's ColorLayer (the native engine cannot be had here): a window-sized layer filled with a colour.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
	// Full window, transparent black until setColor/setAlpha.
	protected ColorLayer() {
		super();
		peer.fill = true;
		peer.r = 0;
		peer.g = 0;
		peer.b = 0;
		peer.alpha = 0;
	}

	public static ColorLayer make(WYColor4B color) {
		ColorLayer layer = new ColorLayer();
		layer.fill(color);
		return layer;
	}

	void fill(WYColor4B color) {
		peer.r = color.r;
		peer.g = color.g;
		peer.b = color.b;
		peer.alpha = color.a;
	}

	public ColorLayer autoRelease() {
		return this;
	}
}
