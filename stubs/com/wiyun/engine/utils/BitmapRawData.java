// Stand-in for WiEngine's BitmapRawData (the native engine cannot be had here): raw image pixels.
package com.wiyun.engine.utils;

public class BitmapRawData {
	public int width;
	public int height;
	// RGBA, 4 bytes per pixel, row-major with stride width * 4, row 0 = top row of the image.
	public byte[] data;
}
