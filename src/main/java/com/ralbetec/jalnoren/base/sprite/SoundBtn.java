package com.ralbetec.jalnoren.base.sprite;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * 声音开关按钮: shows the on or off frame for the current sound state; a tap switches all
 * sound on or off.
 *
 */
public class SoundBtn extends TouchedBtn {

	private WYRect onRect;
	private WYRect offRect;

	private SoundBtn(Texture2D tex, WYRect onRect, WYRect offRect) {
		super(tex, AudioManager.isMuted() ? offRect : onRect);
		this.onRect = onRect;
		this.offRect = offRect;
	}

	public static SoundBtn make(Texture2D tex, WYRect onRect, WYRect offRect, float x, float y) {
		SoundBtn btn = new SoundBtn(tex, onRect, offRect);
		btn.setPosition(x, y);
		return btn;
	}

	@Override
	public void btnTouched() {
		AudioManager.setMute(!AudioManager.isMuted());
		setTextureRect(AudioManager.isMuted() ? offRect : onRect);
	}
}
