package com.ralbetec.jalnoren.base.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 按钮: touch is on from the start, and a tap calls btnTouched(). The engine delivers a touch
 * to a sprite only when it falls inside it.
 *
 */
public abstract class TouchedBtn extends SYSprite {

	public TouchedBtn(Texture2D tex) {
		super(tex);
		setTouchEnabled(true);
	}

	public TouchedBtn(Texture2D tex, WYRect rect) {
		super(tex, rect);
		setTouchEnabled(true);
	}

	/**
	 * 按钮被点击
	 */
	public abstract void btnTouched();

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		btnTouched();
		return true;
	}
}
