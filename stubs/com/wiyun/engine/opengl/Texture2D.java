// Stand-in for WiEngine's Texture2D (the native engine cannot be had here): keeps the image's pixels in memory.
package com.wiyun.engine.opengl;

import com.wiyun.engine.utils.BitmapRawData;
import com.wiyun.engine.utils.Utilities;

public class Texture2D {
	private final int width;
	private final int height;
	private final int[] argb;

	private Texture2D(int width, int height, int[] argb) {
		this.width = width;
		this.height = height;
		this.argb = argb;
	}

	// Copies the RGBA bytes, so later changes to raw.data do not reach the texture.
	public static Texture2D make(BitmapRawData raw) {
		int[] argb = new int[raw.width * raw.height];
		for (int i = 0; i < argb.length; i++) {
			int r = raw.data[i * 4] & 0xff;
			int g = raw.data[i * 4 + 1] & 0xff;
			int b = raw.data[i * 4 + 2] & 0xff;
			int a = raw.data[i * 4 + 3] & 0xff;
			argb[i] = (a << 24) | (r << 16) | (g << 8) | b;
		}
		return new Texture2D(raw.width, raw.height, argb);
	}

	// assetPath is relative to the assets folder; null when the asset cannot be read.
	public static Texture2D makePNG(String assetPath) {
		BitmapRawData raw = Utilities.loadImage(assetPath, false);
		return raw == null ? null : make(raw);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	// ARGB ints, row-major, row 0 = top row of the image. The texture's own array: do not change it.
	public int[] getArgb() {
		return argb;
	}
}
