/*
 * A dim, touch-swallowing grey layer for the first play. It carries an animated guide finger and
 * blocks taps to everything beneath while it is shown.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor3B;

public class FamilyTree_FirstPlayCoverLayer extends ColorLayer {

	public FamilyTree_FirstPlayCoverLayer() {
		setTouchEnabled(true);
		
		setColor(WYColor3B.make(50,50,50));
		setAlpha(120);
		
		addGuiderFinger();
	}

	private void addGuiderFinger() {
		FamilyTree_GuiderFinger guider = new FamilyTree_GuiderFinger();
		guider.setPosition(guider.x,guider.y);
		addChild(guider);
		guider.foreverGuide();
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Always claims the touch, so nothing under this layer reacts until the layer is removed.
		return true;
	}
	
	
}
