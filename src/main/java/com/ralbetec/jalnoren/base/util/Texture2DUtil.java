package com.ralbetec.jalnoren.base.util;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 纹理工具类: textures from assets/<PIX>/.
 *
 */
public class Texture2DUtil {

	/**
	 * The texture of assets/<PIX>/<png>, or null when it cannot be read.
	 */
	public static Texture2D makePNG(String png) {
		return Texture2D.makePNG(Const.PIX + "/" + png);
	}

	/**
	 * As makePNG(png), and registers the frames of assets/<PIX>/<plist> under the name plist for
	 * SYZwoptexManager.
	 */
	public static Texture2D makePNG(String png, String plist) {
		SYZwoptexManager.addPlist(plist);
		return makePNG(png);
	}
}
