// Stand-in for WiEngine's Layer (the native engine cannot be had here): a window-sized node that gets every touch.
package com.wiyun.engine.nodes;

public class Layer extends Node {
	// Content size = the Director's base size; anchor (0,0).
	protected Layer() {
		super();
		Director director = Director.getInstance();
		peer.width = director.getBaseWidth();
		peer.height = director.getBaseHeight();
	}
}
