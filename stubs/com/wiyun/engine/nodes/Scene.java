// Stand-in for WiEngine's Scene (the native engine cannot be had here): the root node the Director runs.
package com.wiyun.engine.nodes;

public class Scene extends Node {
	// Content size = the Director's base size; anchor (0,0).
	protected Scene() {
		super();
		Director director = Director.getInstance();
		peer.width = director.getBaseWidth();
		peer.height = director.getBaseHeight();
	}

	public static Scene make() {
		return new Scene();
	}
}
