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
		layer.peer.r = color.r;
		layer.peer.g = color.g;
		layer.peer.b = color.b;
		layer.peer.alpha = color.a;
		return layer;
	}

	public ColorLayer autoRelease() {
		return this;
	}
}
