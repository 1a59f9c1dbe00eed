package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 宝箱资源: the textures of the box screen and of the loading screen.
 *
 */
public class BoxTextures {

	public static Texture2D box_loading;
	public static Texture2D box_box;

	/**
	 * 加载界面
	 */
	public static void loadLoading() {
		box_loading = Texture2DUtil.makePNG("box/loading.png");
	}

	/**
	 * 宝箱界面
	 */
	public static void loadBoxLayer1() {
		box_box = Texture2DUtil.makePNG("box/box.png");
	}
}
