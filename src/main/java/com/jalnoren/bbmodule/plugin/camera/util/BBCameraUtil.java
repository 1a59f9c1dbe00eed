/*
 * Drives the camera preview for the camera plugin. The public methods post messages, and the
 * handler adds or removes a BBCameraView in the container named "jalnoren_bottom_view", sizes it
 * from the optimal picture size, and runs autofocus and capture. openCamera and closeCamera also
 * call glClearTransparent with true or false on a Cocos2dxRenderer made by reflection. setActivity
 * and setPlugin must come before an open or switch is handled, since those read the activity and
 * the plugin's game view size. The static isCameraOpen flag is set on open and cleared on close,
 * and the resume and pause steps act only while it is set.
 */
package com.jalnoren.bbmodule.plugin.camera.util;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.camera.widget.BBCameraCore;
import com.jalnoren.bbmodule.plugin.camera.widget.BBCameraPictureCallback;
import com.jalnoren.bbmodule.plugin.camera.widget.BBCameraView;
import com.jalnoren.bbmodule.plugin.camera.widget.BBConst;
import com.jalnoren.bbmodule.utils.BBResources;
import com.jalnoren.bbmodule.utils.ReflectUtil;

import java.io.IOException;

/**
 * A singleton. Lifecycle and camera commands are posted as messages, and the handler does the
 * camera and view work in order on the thread whose Looper it was created on (see getInstance).
 */
public class BBCameraUtil implements BBCameraPictureCallback.ISavePictureCallback {

  /**
   * Written by the handler's open and close steps and read by isCameraOpen, so a caller sees the
   * new value only after the posted message has run.
   */
  private static boolean isCameraOpen;// 当前摄像头状态
  private Activity activity;
  private BBCameraView mCameraView;
  private Plugin plugin;
  private RelativeLayout mJalnorenBottomView;
  /**
   * Passed to takePicture; it does nothing when the shutter fires.
   */
  private Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {
    @Override
    public void onShutter() {
    }
  };

  private BBCameraUtil() {
  }

  /**
   * The first call loads the holder class and creates the instance, and with it mHandler. A
   * no-argument Handler binds to the calling thread's Looper, so that first thread must have a
   * Looper or the constructor throws.
   */
  public static synchronized BBCameraUtil getInstance() {
    return CameraUtilUtilHolder.INSTANCE;
  }

  public void setActivity(Activity act) {
    this.activity = act;
  }

  public void setPlugin(Plugin p) {
    plugin = p;
  }

  public void onResume() {
    // Each lifecycle method only posts a message, so its work runs later, in order with any camera
    // commands already queued.
    Message msg = Message.obtain();
    msg.what = BBCameraHandlerWhat.ON_RESUME;
    mHandler.sendMessage(msg);
  }

  public void onPause() {
    Message msg = Message.obtain();
    msg.what = BBCameraHandlerWhat.ON_PAUSE;
    mHandler.sendMessage(msg);
  }

  public void onStop() {
    Message msg = Message.obtain();
    msg.what = BBCameraHandlerWhat.ON_STOP;
    mHandler.sendMessage(msg);
  }

  public void onDestory() {
    Message msg = Message.obtain();
    msg.what = BBCameraHandlerWhat.ON_DESTORY;
    mHandler.sendMessage(msg);
  }

  /**
   * 其他类调用
   */

  public boolean hasCamera() {

    return BBCameraCore.hasCamera(activity);
  }

  public boolean canSwitchCamera() {
    return BBCameraCore.canSwitchCamera(activity);
  }

  /**
   * Maps BBCameraCore's facing to this plugin's numbering: facing 1 gives 2 and facing 0 gives 1,
   * matching the 1 (back) and 2 (front) values stored in BBConst.CAMERA_FACE. Any other facing
   * gives -1.
   */
  public int getCamarePosition() {
    int pos;
    if (BBCameraCore.getCurrentCameraFacing() == 1) {
      pos = 2;
    } else if (BBCameraCore.getCurrentCameraFacing() == 0) {
      pos = 1;
    } else {
      pos = -1;
    }
    return pos;

  }

  public boolean isCameraOpen() {
    return isCameraOpen;
  }

  public void openCamera(int pos) {
    // -1 表示沿用当前摄像头
    if (pos != -1) {
      // Set at once on the caller's thread, before the open message is handled.
      BBConst.CAMERA_FACE = pos;
    }
    try {
      // A reflection failure is only printed, and the open message is still posted.
      Object owner = ReflectUtil.newInstance("org.cocos2dx.lib.Cocos2dxRenderer");
      ReflectUtil.invokeMethod(owner, "glClearTransparent", new Object[]{true});
    } catch (Exception e) {
      e.printStackTrace();
    }
    Message msg = Message.obtain();
    msg.what = BBCameraHandlerWhat.OPEN_CAMERA;
    mHandler.sendMessage(msg);
  }

  public void closeCamera() {
    try {
      Object owner = ReflectUtil.newInstance("org.cocos2dx.lib.Cocos2dxRenderer");
      ReflectUtil.invokeMethod(owner, "glClearTransparent", new Object[]{false});
    } catch (Exception e) {
      e.printStackTrace();
    }

    Message msg = Message.obtain();
    msg.what = BBCameraHandlerWhat.CLOSE_CAMERA;
    mHandler.sendMessage(msg);
  }

  public void switchCamera(int pos) {

    Message msg = Message.obtain();
    Bundle data = new Bundle();
    // The position travels in the message Bundle under "pos", which the handler's switchCamera
    // reads back.
    data.putInt("pos", pos);
    msg.setData(data);
    msg.what = BBCameraHandlerWhat.SWITCH_CAMERA;
    mHandler.sendMessage(msg);
  }

  public void photograph() {
    Message msg = Message.obtain();
    msg.what = BBCameraHandlerWhat.PHOTOGRAPH;
    mHandler.sendMessage(msg);
  }

  /**
   * 定义handler里的各个方法
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Messages are handled one at a time in the order they were sent. A code not listed here is
      // ignored.
      switch (msg.what) {
        case BBCameraHandlerWhat.SWITCH_CAMERA:
          switchCamera(msg);
          break;
        case BBCameraHandlerWhat.OPEN_CAMERA:
          openCamera();
          break;
        case BBCameraHandlerWhat.CLOSE_CAMERA:
          closeCamera();
          break;
        case BBCameraHandlerWhat.ON_RESUME:
          onResume();
          break;
        case BBCameraHandlerWhat.ON_PAUSE:
          onPause();
          break;
        case BBCameraHandlerWhat.ON_STOP:
          onStop();
          break;
        case BBCameraHandlerWhat.ON_DESTORY:
          onDestory();
          break;
        case BBCameraHandlerWhat.PHOTOGRAPH:
          photograph();
          break;
        case BBCameraHandlerWhat.SAVEPICTUREFINISH:
          savePictureFinish(msg);
          break;
      }
    }

    /**
     * 切换摄像头-activity
     */
    private void switchCamera(Message msg) {
      // For example, pos 0 with CAMERA_FACE at 1 sets 2, while pos 0 with any other value sets 1.
      // A non-zero pos is stored as given.
      int pos = msg.getData().getInt("pos");

      // 0 表示在前后摄像头之间切换，1 为后置，2 为前置
      if (pos == 0) {
        if (BBConst.CAMERA_FACE == 1) {
          BBConst.CAMERA_FACE = 2;
        } else {
          BBConst.CAMERA_FACE = 1;
        }
      } else {
        BBConst.CAMERA_FACE = pos;
      }

      // 重新设置界面的宽高
      // 摄像头已经打开的时候先释放掉，再重新打开
      if (mCameraView != null && isCameraOpen) {
        // The game view size is used to pick the preview and picture sizes for the newly opened
        // camera.
        int rootviewWidth = plugin.getPluginPo().getGameview_width();
        int rootviewHeight = plugin.getPluginPo().getGameview_height();
        // 重新打开摄像头
        if (!BBCameraCore.isCameraNull()) {
          // The view's surfaceDestroyed is called by hand before the other camera is opened, the
          // same step onPause and closeCamera use.
          mCameraView.surfaceDestroyed(mCameraView.getHolder());
          if (BBConst.CAMERA_FACE == 1) {
            BBCameraCore.openBackCamera();
            BBConst.CAMERA_FACE = 1;
          } else if (BBConst.CAMERA_FACE == 2) {
            BBCameraCore.openFrontCamera();
            BBConst.CAMERA_FACE = 2;
          }
        }
        // 重新设置预览分辨率和拍照分辨率
        Camera.Parameters parameters = BBCameraCore.getCameraInstance().getParameters();
        Camera.Size previewSize = BBCameraCore.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), rootviewWidth, rootviewHeight);
        Camera.Size pictureSize = BBCameraCore.getOptimalPictureSize(parameters.getSupportedPictureSizes(), rootviewWidth, rootviewHeight);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        BBCameraCore.getCameraInstance().setParameters(parameters);
        try {
          BBCameraCore.getCameraInstance().setPreviewDisplay(mCameraView.getHolder());
          BBCameraCore.getCameraInstance().startPreview();
        } catch (IOException e) {
          e.printStackTrace();
          BBCameraCore.getCameraInstance().release();
          BBCameraCore.setCameraNull();
        }
      }
    }

    /**
     * 打开摄像头
     */
    private void openCamera() {
      // The container is looked up again on every open, through BBResources, by the name
      // "jalnoren_bottom_view".
      mJalnorenBottomView = (RelativeLayout) activity.findViewById(BBResources.getIdentifier(activity, "jalnoren_bottom_view", "layout"));
      addCameraView();

      // Set after the view is added, so later resume and pause steps act on it.
      isCameraOpen = true;
    }

    /**
     * 关闭摄像头
     */
    private void closeCamera() {
      // Does nothing when the camera is null or not open, so a second close in a row has no
      // effect.
      if (!BBCameraCore.isCameraNull() && isCameraOpen) {
        // The flag is cleared first, so onResume will not re-add a view; then the container is emptied.
        isCameraOpen = false;
        mCameraView.surfaceDestroyed(mCameraView.getHolder());
        mJalnorenBottomView.removeAllViews();
      }
    }

    /**
     * 拍照
     */
    private void photograph() {
      // The view checks, autofocus and capture run on the UI thread; when this handler already
      // runs there, runOnUiThread runs the block at once.
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // Until the view exists, is shown, and canAutoFocus is true, the request is posted again
          // after 100 ms, so the UI thread is not blocked while it waits.
          if (mCameraView == null || !mCameraView.isShown() || !BBConst.canAutoFocus) {
            mHandler.sendEmptyMessageDelayed(BBCameraHandlerWhat.PHOTOGRAPH, 100);
            return;
          }

          // Cleared before focusing, so a following photograph request waits as above until
          // canAutoFocus is set again.
          BBConst.canAutoFocus = false;

          BBCameraCore.getCameraInstance().autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {

              // Capture starts only while safeToTakePicture is set. The picture callback is given
              // this singleton as the ISavePictureCallback it takes.
              if (BBConst.safeToTakePicture) {
                camera.takePicture(mShutterCallback, null, new BBCameraPictureCallback(activity, BBCameraUtil.this));
                // 拍摄进行中，暂不允许再次拍照
                BBConst.safeToTakePicture = false;
              }
            }
          });
        }
      });
    }

    /**
     * onResume
     */
    private void onResume() {
      // Re-adds the view whose surface onPause released, but only while the camera is still marked
      // open (closeCamera clears the flag).
      if (isCameraOpen) {
        addCameraView();
      }
    }

    /**
     * onPause
     */
    private void onPause() {
      // Tears down the surface only while the camera is open, and onResume re-adds a fresh view
      // while the flag is still set.
      if (!BBCameraCore.isCameraNull() && isCameraOpen) {
        mCameraView.surfaceDestroyed(mCameraView.getHolder());
      }
    }

    /**
     * onStop
     */
    private void onStop() {
    }

    /**
     * onDestory
     */
    private void onDestory() {
    }

    /**
     * 图片保存完成之后
     */
    private void savePictureFinish(Message msg) {

    }

    /**
     * 添加摄像头view
     */
    private void addCameraView() {
      // 先移除旧的摄像头view（它的 surface 回调可能已在 surfaceDestroyed 中移除），再添加新的
      mJalnorenBottomView.removeView(mCameraView);
      // A new BBCameraView is made each time rather than reusing the removed one.
      mCameraView = new BBCameraView(activity);
      mJalnorenBottomView.addView(mCameraView);
      // Sizing is skipped when BBCameraCore has no camera instance, and the view then keeps the
      // container's default layout.
      if (BBCameraCore.getCameraInstance() != null) {
        int rootviewWidth = plugin.getPluginPo().getGameview_width();
        int rootviewHeight = plugin.getPluginPo().getGameview_height();
        // 按拍照分辨率计算摄像头view的尺寸，铺满游戏界面
        Camera.Parameters parameters = BBCameraCore.getCameraInstance().getParameters();
        Camera.Size pictureSize = BBCameraCore.getOptimalPictureSize(parameters.getSupportedPictureSizes(), rootviewWidth, rootviewHeight);

        // The larger of the two scales is used so the view covers the game view. For example, a
        // 1080x1920 game view and a 1920x1080 picture give scales 0.5625 and 1.7778. The code
        // picks 1.7778, giving a 3413x1920 view centred in its parent, which overflows on the
        // width.
        float scaleWidth = (float) rootviewWidth / pictureSize.width;
        float scaleHeight = (float) rootviewHeight / pictureSize.height;
        float scale;
        if (scaleWidth > scaleHeight) {
          scale = scaleWidth;
        } else {
          scale = scaleHeight;
        }
        int cameraViewWidth = (int) (pictureSize.width * scale);
        int cameraViewHeight = (int) (pictureSize.height * scale);
        mCameraView.setRootViewSize(plugin.getPluginPo().getGameview_width(), plugin.getPluginPo().getGameview_height());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cameraViewWidth, cameraViewHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mCameraView.setLayoutParams(params);
        mCameraView.setZOrderOnTop(false);
      }
      mCameraView.getHolder().setFixedSize(176, 144);// 这个是说给固定的分辨率上高宽
    }
  };

  /**
   * Handler 消息类型定义
   */
  public class BBCameraHandlerWhat {
    public static final int SWITCH_CAMERA = 1;
    public static final int OPEN_CAMERA = 2;
    public static final int CLOSE_CAMERA = 3;
    public static final int ON_RESUME = 4;
    public static final int ON_PAUSE = 5;
    public static final int ON_STOP = 6;
    public static final int ON_DESTORY = 7;
    public static final int PHOTOGRAPH = 8;
    public static final int SAVEPICTUREFINISH = 9;
  }

  /**
   * 用于静态内部类获取单例对象
   */
  private static class CameraUtilUtilHolder {
    private static final BBCameraUtil INSTANCE = new BBCameraUtil();
  }

  /**
   * Called with the saved picture's path. It sends a "PHOTOGRAPH_CALLBACK" notification with the
   * path under "GLOBAL_PHOTOGRAPH_PATH" through CallNative by reflection, and any failure is only
   * printed.
   */
  @Override
  public void savePictureFinish(String picturePath) {
    try {
      Object callnative = ReflectUtil.newInstance("com.jalnoren.bbmodule.system.jni.CallNative");
      ReflectUtil.invokeMethod(callnative, "postNotificationWithKeyAndValue",
          new Object[]{"PHOTOGRAPH_CALLBACK", "GLOBAL_PHOTOGRAPH_PATH", picturePath});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
