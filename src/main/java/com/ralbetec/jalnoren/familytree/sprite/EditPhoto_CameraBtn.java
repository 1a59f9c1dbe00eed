/*
 * Shows a camera button that opens MyCameraActivity for a photo when tapped, and can pulse its own
 * scale with foreverScale.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.content.Intent;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.Main;
import com.ralbetec.jalnoren.familytree.activity.MyCameraActivity;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;

public class EditPhoto_CameraBtn extends TouchedBtn {

	public EditPhoto_CameraBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist",
				"btn_camera.png"));
	}
	@Override
	public void btnTouched() {
		// The context is cast to Main, so this button only works while Main hosts the Director;
		// the camera result returns to Main with request code GET_CAMERA_PHOTO_RESULT.
		Intent intent = new Intent();
		intent.setClass(Director.getInstance().getContext(), MyCameraActivity.class);
		((Main)Director.getInstance().getContext()).
		startActivityForResult(intent, Main.GET_CAMERA_PHOTO_RESULT);

	}
	
	/**
	 * Loops forever: shrink from 1.3 to 1.0 over one second, then grow back to 1.3 over one
	 * second, so each cycle takes two seconds. The first step starts at 1.3 whatever the current
	 * scale is. Call it once per button, because each call adds another endless action.
	 */
	public void foreverScale() {
		ScaleTo small = ScaleTo.make(1.0f, 1.3f, 1.0f);
		small.autoRelease();
		
		ScaleTo big = ScaleTo.make(1.0f, 1.0f, 1.3f);
		big.autoRelease();
		
		Sequence seq = Sequence.make(small,big);
		seq.autoRelease();
		
		RepeatForever repeat = RepeatForever.make(seq);
		repeat.autoRelease();
		
		this.runAction(repeat);
	}
}
