/*
 * Colour layer filled with opaque white (255, 255, 255 at alpha 255), set once in the constructor.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor3B;

public class EditPhoto_BottomLayer extends ColorLayer {

	public EditPhoto_BottomLayer() {
		setColor(WYColor3B.make(255, 255, 255));
		setAlpha(255);
	}
}
