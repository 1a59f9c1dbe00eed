package com.ralbetec.jalnoren.base.util;

import android.os.Environment;

import java.io.File;

/**
 * SD卡工具类
 *
 */
public class SDCardUtil {

	/**
	 * The external storage root, ending in "/".
	 */
	public static String getSDPATH() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	/**
	 * True when the external storage is mounted and writable.
	 */
	public static boolean checkSDCARD() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * True when the file name exists in the directory dir.
	 */
	public static boolean checkFileExist(String dir, String name) {
		return new File(dir, name).exists();
	}
}
