/*
 * Reads a string resource through the engine Director's current Android context.
 */
package com.ralbetec.jalnoren.base.util;

import com.wiyun.engine.nodes.Director;

/**
 * 资源工具类
 *
 */
public class ResUtil {

	/**
	 * The string resource resId.
	 */
	public static String getValue(int resId) {
		return Director.getInstance().getContext().getString(resId);
	}
}
