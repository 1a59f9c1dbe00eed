package com.ralbetec.jalnoren.familytree.util;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.BitmapRawData;
import com.wiyun.engine.utils.Utilities;

/**
 * 相册工具类
 */
public class MyAlbumUtil {

	/**
	 * The picked image as a texture, scaled to fit w×h with its aspect ratio kept; null when the
	 * file cannot be read.
	 */
	public static Texture2D getAlbumPhotoTexture(String path, int w, int h) {
		BitmapRawData src = Utilities.loadImage(path, true);
		if (src == null) {
			return null;
		}
		float scale = Math.min((float) w / src.width, (float) h / src.height);
		BitmapRawData dst = new BitmapRawData();
		dst.width = Math.max(1, (int) (src.width * scale));
		dst.height = Math.max(1, (int) (src.height * scale));
		dst.data = new byte[dst.width * dst.height * 4];
		for (int y = 0; y < dst.height; y++) {
			for (int x = 0; x < dst.width; x++) {
				int from = ((int) (y / scale) * src.width + (int) (x / scale)) * 4;
				System.arraycopy(src.data, from, dst.data, (y * dst.width + x) * 4, 4);
			}
		}
		return Texture2D.make(dst);
	}
}
