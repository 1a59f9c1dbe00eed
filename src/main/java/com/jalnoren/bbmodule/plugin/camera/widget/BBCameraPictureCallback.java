/*
 * Saves a captured camera photo as a JPEG sized for the game view, then notifies a listener with
 * the file path. onPictureTaken stores the JPEG bytes and camera in fields and posts a message,
 * and the handler reads those fields back to do the work. It restarts the preview, decodes at half
 * resolution, and may mirror the image. It scales the image to cover the game view, writes it
 * through SDCardUtil and sets the BBConst capture flags again.
 */
package com.jalnoren.bbmodule.plugin.camera.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalnoren.bbmodule.utils.SDCardUtil;

import java.io.File;

/**
 * @Desc 照片后处理类
 */
public class BBCameraPictureCallback implements Camera.PictureCallback {
    /**
     * Optional listener; it may be null, in which case saving still happens but no one is told.
     */
    private ISavePictureCallback mSavePictureCallback;
    private Camera mCamera;
    /**
     * Latest JPEG bytes and camera from onPictureTaken; the handler reads them when it runs, so a
     * second capture before then replaces the first.
     */
    private byte[] mData;
    private Activity activity;

    public BBCameraPictureCallback(Activity act, ISavePictureCallback callback) {
        activity = act;
        mSavePictureCallback = callback;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        mData = data;
        mCamera = camera;
        Message msg = Message.obtain();
        mHandler.sendMessage(msg);
    }

    /**
     * Built with no Looper argument, so it is bound to the thread that constructs this callback,
     * and all decoding and saving run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            savePicture(mData, mCamera);
        }

        private void savePicture(byte[] data, Camera camera) {
            Toast.makeText(activity, "saving picture...", Toast.LENGTH_SHORT).show();
            //重新开始预览
            camera.startPreview();

            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Decodes at half width and half height, a quarter of the pixels, to limit memory
                // before the later scaling.
                opts.inSampleSize = 2;

                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                if (bitmap != null) {
                    //CAMERA_FACE 为 2 时，位图反转
                    if (BBConst.CAMERA_FACE == 2) {
                        Matrix m = new Matrix();
                        //水平反转
                        m.postScale(-1f, 1f);
                        // The matrix is not the identity, so this is a new bitmap and the
                        // unflipped source can be recycled right after.
                        Bitmap flipxBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                        bitmap.recycle();
                        bitmap = flipxBitmap;
                    }

                    String savedPicPath = Environment.getExternalStorageDirectory() + "/jalnoren/camera/";
                    // The same file name is passed on every capture.
                    String savedPicName = "pic.jpg";

                    int width = BBConst.GAMEVIEW_WIDTH;
                    int height = BBConst.GAMEVIEW_HEIGHT;
                    int bmw = bitmap.getWidth();
                    int bmh = bitmap.getHeight();
                    float scaleWidth = (float) width / bmw;
                    float scaleHeight = (float) height / bmh;
                    float beishu = 1f;
                    // Taking the larger ratio makes the image cover the game view in both
                    // dimensions. For a 1280x720 view and a 1600x1200 bitmap, the ratios are 0.8
                    // and 0.6, so 0.8 is used and the result is 1280x960.
                    if (scaleWidth > scaleHeight) {
                        beishu = scaleWidth;
                    } else {
                        beishu = scaleHeight;
                    }
                    // The cast truncates toward zero, so a side can come out one pixel short when
                    // the float product falls just under a whole number.
                    int nw = (int) (bmw * beishu);
                    int nh = (int) (bmh * beishu);

                    // createScaledBitmap returns the same bitmap when the size is unchanged, so
                    // the source is recycled only when a new bitmap was made.
                    Bitmap bitmapTemp = Bitmap.createScaledBitmap(bitmap, nw, nh, true);
                    if (bitmapTemp != bitmap && bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = bitmapTemp;

                    File picFile = SDCardUtil.savePicToSDcard(activity, bitmap, savedPicPath, savedPicName, false);
                    // The scaled bitmap is not used after saving, so it is recycled here.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    // Reached only when decoding succeeded. A null decode or an OutOfMemoryError
                    // leaves these flags unchanged and the listener is not called.
                    BBConst.safeToTakePicture = true;
                    BBConst.canAutoFocus = true;
                    if (mSavePictureCallback != null) {
                        mSavePictureCallback.savePictureFinish(picFile.getPath());
                    }
                }
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Receives the path of the file returned by SDCardUtil once a capture has been decoded and
     * saved.
     */
    public interface ISavePictureCallback {
        public void savePictureFinish(String picPath);
    }
}
