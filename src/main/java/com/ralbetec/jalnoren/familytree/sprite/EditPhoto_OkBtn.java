/*
 * An OK button with an empty tap handler. foreverScale pulses it downward from whatever scale it
 * has when called.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;

public class EditPhoto_OkBtn extends TouchedBtn {

	public EditPhoto_OkBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist",
				"btn_ok.png"));
	}

	/**
	 * Empty: tapping gives only the base button's own behaviour.
	 */
	@Override
	public void btnTouched() {
		
		
	}
	/**
	 * Reads the scale at call time, so set the scale before calling this. For example, a scale of
	 * 1.0 pulses 1.0 to 0.9 and back, one second each way, forever.
	 */
	public void foreverScale() {
		float initialScale = this.getScale();
		float smallScale = this.getScale() - 0.1f;
		float bigScale = initialScale;
		
		
		ScaleTo small = ScaleTo.make(1.0f, initialScale, smallScale);
		small.autoRelease();
		
		ScaleTo big = ScaleTo.make(1.0f, smallScale, bigScale);
		big.autoRelease();
		
		Sequence seq = Sequence.make(small,big);
		seq.autoRelease();
		
		RepeatForever repeat = RepeatForever.make(seq);
		repeat.autoRelease();
		
		this.runAction(repeat);
	}
}
