package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.base.util.SharedPreUtil;

/**
 * 助手: loads the box settings.
 *
 */
public class AssistantBo {

	public static final String PLAY_MINUTES_KEY = "PLAY_MINUTES";

	/**
	 * The allowed play time in minutes, read by RestBo.
	 */
	public static int playMinutes;

	public static void init() {
		playMinutes = SharedPreUtil.getValueInt(PLAY_MINUTES_KEY);
		if (playMinutes == 0) {
			playMinutes = 30;
		}
	}
}
