package com.ralbetec.jalnoren.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wiyun.engine.nodes.Director;

/**
 * SharedPreferences工具类: int values in one private preferences file.
 *
 */
public class SharedPreUtil {

	private static final String PREFS_NAME = "game_prefs";

	/**
	 * The stored value, 0 when unset.
	 */
	public static int getValueInt(String key) {
		return prefs().getInt(key, 0);
	}

	/**
	 * Stores the value at once (commit), so it can be read back straight away.
	 */
	public static void setValue(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	private static SharedPreferences prefs() {
		return Director.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
