/*
 * Hosts the camera preview on a surface, using the camera held by BBCameraCore. On surface
 * creation and on each size change, it sets display and JPEG rotation from the activity's
 * orientation. It picks preview and picture sizes with BBCameraCore using the root view size, then
 * starts the preview. Creation also sets the BBConst capture flags, and a change starts one
 * autofocus pass. When the surface is destroyed, the preview is stopped and the camera is released
 * and cleared in BBCameraCore. setRootViewSize should be called before the surface exists, or size
 * selection runs with zeros.
 */
package com.jalnoren.bbmodule.plugin.camera.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * @Desc 拍照核心布局类
 */
public class BBCameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Activity activity;

    /**
     * Stay 0 until setRootViewSize is called; both surface callbacks pass these values to the size
     * selection.
     */
    private int mRootViewWidth = 0;
    private int mRootViewHeight = 0;

    public BBCameraView(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        //Listen for surface creation, size changes and destruction
        getHolder().addCallback(this);
    }

    public void setRootViewSize(int width, int height) {
        mRootViewWidth = width;
        mRootViewHeight = height;
    }

    public int getRootViewWidth() {
        return mRootViewWidth;
    }

    public int getRootViewHeight() {
        return mRootViewHeight;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera.Parameters parameters = BBCameraCore.getCameraInstance().getParameters();
            // Any orientation other than landscape, including undefined, is handled as portrait:
            // the preview turns 90 degrees and the saved JPEG rotation is set to match.
            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                parameters.set("orientation", "portrait");
                BBCameraCore.getCameraInstance().setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                parameters.set("orientation", "landscape");
                BBCameraCore.getCameraInstance().setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            // The size selection is delegated to BBCameraCore, which uses the supported lists and
            // the stored root size; the chosen sizes are used here without a null check.
            Camera.Size previewSize = BBCameraCore.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), mRootViewWidth, mRootViewHeight);
            Camera.Size pictureSize = BBCameraCore.getOptimalPictureSize(parameters.getSupportedPictureSizes(), mRootViewWidth, mRootViewHeight);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            BBCameraCore.getCameraInstance().setParameters(parameters);
            // The preview must be bound to this holder before startPreview, or the preview would
            // have no surface to draw on.
            BBCameraCore.getCameraInstance().setPreviewDisplay(holder);
            BBCameraCore.getCameraInstance().startPreview();
            // Capture and focus are allowed only after the preview has started; an IOException
            // above leaves the flags unchanged, and other exceptions are not caught here.
            BBConst.safeToTakePicture = true;
            BBConst.canAutoFocus = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Repeats the surfaceCreated setup for the new surface, then starts a focus pass. Every
        // exception here is printed and not rethrown.
        try {
            Camera.Parameters parameters = BBCameraCore.getCameraInstance().getParameters();
            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                parameters.set("orientation", "portrait");
                BBCameraCore.getCameraInstance().setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                parameters.set("orientation", "landscape");
                BBCameraCore.getCameraInstance().setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            Camera.Size previewSize = BBCameraCore.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), mRootViewWidth, mRootViewHeight);
            Camera.Size pictureSize = BBCameraCore.getOptimalPictureSize(parameters.getSupportedPictureSizes(), mRootViewWidth, mRootViewHeight);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            BBCameraCore.getCameraInstance().setParameters(parameters);
            BBCameraCore.getCameraInstance().setPreviewDisplay(holder);
            BBCameraCore.getCameraInstance().startPreview();
            // Starts one focus pass after the preview restarts; when focus succeeds it is
            // cancelled at once, and any error from cancelling is ignored.
            BBCameraCore.getCameraInstance().autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        try {
                            BBCameraCore.getCameraInstance().cancelAutoFocus();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is stopped before release, because the camera cannot be used after release.
        BBCameraCore.getCameraInstance().stopPreview();
        //remove the Surface changes of the callback
        holder.removeCallback(this);
        //camera the release of resources
        BBCameraCore.getCameraInstance().release();
        // Clears BBCameraCore's reference after release, so the released camera is not reused.
        BBCameraCore.setCameraNull();
    }
}
