package com.ralbetec.jalnoren.familytree.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * 相机工具类
 */
public class MyCameraUtil {

	/**
	 * Whether the device has a camera.
	 */
	public static boolean checkCameraHardware(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	/**
	 * Opens the camera, or returns null when it cannot be opened.
	 */
	public static Camera getCameraInstance() {
		try {
			return Camera.open();
		} catch (Exception e) {
			return null;
		}
	}
}
