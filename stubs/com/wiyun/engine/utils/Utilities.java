// Stand-in for WiEngine's Utilities (the native engine cannot be had here): image loading only.
package com.wiyun.engine.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utilities {

	// fromSdcard false: path is an asset path ("800_480/common/x.png"); true: a file path.
	// Returns null when the image cannot be read.
	public static BitmapRawData loadImage(String path, boolean fromSdcard) {
		Bitmap bitmap;
		try {
			InputStream in = fromSdcard ? new FileInputStream(path)
					: Director.getInstance().getContext().getAssets().open(path);
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] argb = new int[w * h];
		bitmap.getPixels(argb, 0, w, 0, 0, w, h);
		BitmapRawData raw = new BitmapRawData();
		raw.width = w;
		raw.height = h;
		raw.data = new byte[w * h * 4];
		for (int i = 0; i < argb.length; i++) {
			int c = argb[i];
			raw.data[i * 4] = (byte) (c >> 16);
			raw.data[i * 4 + 1] = (byte) (c >> 8);
			raw.data[i * 4 + 2] = (byte) c;
			raw.data[i * 4 + 3] = (byte) (c >>> 24);
		}
		return raw;
	}
}
