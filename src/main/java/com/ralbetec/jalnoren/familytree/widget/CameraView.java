package com.ralbetec.jalnoren.familytree.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * 相机预览: shows the camera's preview once its surface exists, and releases the camera when
 * the surface goes.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

	private Camera mCamera;

	public CameraView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public void setCamera(Camera camera) {
		mCamera = camera;
	}

	/**
	 * The supported size closest to w×h: the nearest aspect ratio first, then the nearest height.
	 */
	public static Camera.Size getOptimalPictureSize(List<Camera.Size> sizes, int w, int h) {
		Camera.Size optimal = null;
		double target = (double) w / h;
		for (Camera.Size size : sizes) {
			if (optimal == null) {
				optimal = size;
				continue;
			}
			double diff = Math.abs((double) size.width / size.height - target);
			double best = Math.abs((double) optimal.width / optimal.height - target);
			if (diff < best - 0.01 || (Math.abs(diff - best) <= 0.01 && Math.abs(size.height - h) < Math.abs(optimal.height - h))) {
				optimal = size;
			}
		}
		return optimal;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (Exception e) {
			// no preview on this surface
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mCamera.stopPreview();
		mCamera.release();
	}
}
