/*
 * A full-layer grey overlay at alpha 120 out of 255, used to dim the scene while editing.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor3B;

public class FamilyTree_EditCoverLayer extends ColorLayer {

	public FamilyTree_EditCoverLayer() {
		super();
		
		setColor(WYColor3B.make(50,50,50));
		setAlpha(120);
		
	}

}
