/*
 * Passes this plugin's lifecycle events and camera commands to the BBCameraUtil singleton. load
 * gives the singleton this plugin's activity and the plugin itself, which it reads later when it
 * opens the camera and sizes the view. unload posts its destroy step. Resume and pause are passed
 * on unless BBUtilsConst flags show that the change comes from the exit dialog. Each command
 * method calls the singleton method of the same purpose.
 */
package com.jalnoren.bbmodule.plugin.camera;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.camera.util.BBCameraUtil;
import com.jalnoren.bbmodule.utils.constant.BBUtilsConst;

public class PluginCamera extends Plugin {

  private static boolean isBackFromScreenOn;// 是否是从亮屏进来
  private static boolean isBackFromScreenOff;// 是否是从锁屏进来
  /**
   * The activity handed to the singleton in load, so setActivity, or the activity constructor,
   * must run before load.
   */
  protected Activity activity;

  public PluginCamera() {
  }

  public PluginCamera(Activity activityIn) {
    setActivity(activityIn);
  }

  @Override
  public void load() {
    BBCameraUtil.getInstance().setActivity(activity);
    BBCameraUtil.getInstance().setPlugin(this);
  }

  @Override
  public void unload() {
    BBCameraUtil.getInstance().onDestory();
  }

  /**
   * 生命周期-显示
   */
  @Override
  public void resumeLogic() {
    super.resumeLogic();
    // Paired with pauseLogic, which skips the pause while the exit dialog shows, so the preview is
    // neither torn down nor re-added around that dialog.
    if (!BBUtilsConst.isBackFromExitDialog) {
      BBCameraUtil.getInstance().onResume();
    }
  }

  /**
   * 生命周期-隐藏
   */
  @Override
  public void pauseLogic() {
    super.pauseLogic();
    if (!BBUtilsConst.isShowingExitDialog) {
      BBCameraUtil.getInstance().onPause();
    }
  }

  /**
   * onActivityResult 回调
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  @Override
  public void doActionScreenOn() {
    super.doActionScreenOn();
    isBackFromScreenOn = true;
  }

  @Override
  public void doActionScreenOff() {
    super.doActionScreenOff();
    // These static flags are only ever set to true within this class.
    isBackFromScreenOff = true;
  }

  /*
   * activity
   */
  @Override
  public void setActivity(Activity activityIn) {
    this.activity = activityIn;
  }

  /*
   * 获取是否有摄像头
   */
  public boolean hasCamera() {
    return BBCameraUtil.getInstance().hasCamera();
  }

  /*
   * 获取是否有前置摄像头
   */
  public boolean canSwitchCamera() {
    return BBCameraUtil.getInstance().canSwitchCamera();
  }

  /*
   * 切换到指定摄像头
   */
  public void switchCamera(Integer position) {
    BBCameraUtil.getInstance().switchCamera(position);
  }

  /*
   * 获取当前摄像头位置
   */
  public int getCamarePosition() {
    return BBCameraUtil.getInstance().getCamarePosition();
  }

  /*
   * 获取当前摄像头状态
   */
  public boolean isCameraOpen() {
    return BBCameraUtil.getInstance().isCameraOpen();
  }

  /*
   * 打开摄像头
   */
  public void openCamera(final Integer position, final Integer fnSuccess, final Integer fnFail) {
    // A position of -1 keeps the current camera. Any other value becomes the facing to open, with
    // 1 for back and 2 for front, as switchCamera uses them.
    BBCameraUtil.getInstance().openCamera(position);
  }

  /*
   * 关闭摄像头
   */
  public void closeCamera() {
    BBCameraUtil.getInstance().closeCamera();
  }

  /*
   * 拍照
   */
  public void photograph(final Integer fnSuccess, final Integer fnFail, String path) {
    System.out.println("--bb-- photograph 0");
    BBCameraUtil.getInstance().photograph();
  }

}
