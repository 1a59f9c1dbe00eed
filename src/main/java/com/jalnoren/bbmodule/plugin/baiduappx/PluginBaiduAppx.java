/*
 * Shows and removes one banner ad on the host activity, held in a static field so every instance
 * shares the same banner. addAd first queues removeAd, then builds a new banner on the UI thread
 * from a key and ad id read through ReflectFrameworkConstUtil. It attaches the banner to the
 * WindowManager when the camera plugin exists, and to the activity's content view otherwise.
 * removeAd detaches it by the same rule and clears the field. resume removes the banner on every
 * call except the first one in the process.
 */
package com.jalnoren.bbmodule.plugin.baiduappx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectFrameworkConstUtil;
import com.jalnoren.common.wiget.BBApplication;
import com.baidu.appx.BDBannerAd;

public class PluginBaiduAppx extends Plugin {

  /**
   * Static and shared by all instances; null means no banner is attached, which addAd and removeAd
   * both test.
   */
  private static BDBannerAd bannerAdView;
  /**
   * Static, so the first resume of any instance clears it, and it stays false for the rest of the
   * process.
   */
  private static boolean isFirstPlayGame = true;// 是否第一次进入游戏
  /**
   * Set only through setActivity; the activity constructor calls setActivity rather than a
   * superclass constructor.
   */
  protected Activity activity;

  public PluginBaiduAppx() {
  }

  public PluginBaiduAppx(Activity activityIn) {
    setActivity(activityIn);
  }

  @Override
  public void load() {
  }

  @Override
  public void unload() {
  }

  public void pause() {
  }

  public void resume() {
    // The first resume keeps whatever banner is attached; every later resume takes it down, and a
    // new one appears only after addAd is called again.
    if (!isFirstPlayGame) {
      removeAd();
    }
    isFirstPlayGame = false;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

  }

  /*
   * activity
   */
  @Override
  public void setActivity(Activity activityIn) {
    this.activity = activityIn;
  }

  /*
   * 增加广告
   */
  public void addAd(final Integer layout) {
    // Queued before the add runnable, on the same path through runOnUiThread, so the removal runs
    // first. The add then sees a null field and builds a fresh banner, for example at a new layout
    // position.
    removeAd();
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // A banner is built only when none is held, so an add never stacks a second banner on top
        // of the first.
        if (bannerAdView == null) {
          String apiKey = ReflectFrameworkConstUtil.getStaticPropertyS_S("BaiduAppx_ApiKey");
          String adId = ReflectFrameworkConstUtil.getStaticPropertyS_S("BaiduAppx_AdId");
          bannerAdView = new BDBannerAd(activity, apiKey, adId);
          bannerAdView.setAdSize(0);
          // 有摄像头插件时广告加到 WindowManager 上，避免被摄像头预览遮挡
          if (BBApplication.checkPluginIsExist(activity, "com.jalnoren.bbmodule.plugin.camera.PluginCamera")) {
            WindowManager mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            // A banner in the WindowManager sits in its own window, using the window parameters
            // for the same layout code.
            mWindowManager.addView(bannerAdView, getWindowManagerADLayoutParams(layout));
          } else {
            // Without the camera plugin, the banner joins the activity's content view with
            // FrameLayout parameters for the chosen corner or edge.
            activity.addContentView(bannerAdView, getADLayoutParams(layout));
          }
        }
      }
    });
  }

  /*
   * 移除广告
   */
  public void removeAd() {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (bannerAdView != null) {
          // The same plugin check as in addAd, so the banner is removed from the place it was
          // added.
          if (BBApplication.checkPluginIsExist(activity, "com.jalnoren.bbmodule.plugin.camera.PluginCamera")) {
            // A banner added to the WindowManager has a parent, whether or not it is shown now.
            boolean isAdShowing = bannerAdView.getParent() != null;
            if (isAdShowing) {
              WindowManager mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
              mWindowManager.removeView(bannerAdView);
            }
          } else {
            ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
          }
          // Clearing the field lets the next addAd build a new banner.
          bannerAdView = null;
        }
      }
    });
  }

  /**
   * 广告位置信息
   */
  private static class ADLayout {
    /**
     * 左上
     */
    public static int TOP_LEFT = 1;
    /**
     * 中上
     */
    public static int TOP_CENTER = 2;
    /**
     * 右上
     */
    public static int TOP_RIGHT = 3;
    /**
     * 左下
     */
    public static int BOTTOM_LEFT = 4;
    /**
     * 中下
     */
    public static int BOTTOM_CENTER = 5;
    /**
     * 右下
     */
    public static int BOTTOM_RIGHT = 6;
  }

  /*
   * 对于普通界面的布局参数
   */
  public FrameLayout.LayoutParams getADLayoutParams(Integer layout) {
    // The layout codes are 1 to 6 from ADLayout, and any other value returns null. Because the
    // Integer is unboxed in each comparison, a null layout throws a NullPointerException at the
    // first test.
    FrameLayout.LayoutParams params = null;
    // For example, layout 5 gives a wrap-content banner with gravity CENTER|BOTTOM, centred along
    // the bottom edge.
    if (layout == ADLayout.TOP_LEFT) {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.LEFT | Gravity.TOP;
    } else if (layout == ADLayout.TOP_CENTER) {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER | Gravity.TOP;
    } else if (layout == ADLayout.TOP_RIGHT) {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.RIGHT | Gravity.TOP;
    } else if (layout == ADLayout.BOTTOM_LEFT) {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.LEFT | Gravity.BOTTOM;
    } else if (layout == ADLayout.BOTTOM_CENTER) {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER | Gravity.BOTTOM;
    } else if (layout == ADLayout.BOTTOM_RIGHT) {
      params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
    }
    return params;
  }

  /*
   * WindowManager 对于摄像头界面的布局参数
   */
  public WindowManager.LayoutParams getWindowManagerADLayoutParams(Integer layout) {
    // Uses the same code-to-gravity mapping as getADLayoutParams, but builds window parameters for
    // a view added straight to the WindowManager.
    WindowManager.LayoutParams params = null;
    if (layout == ADLayout.TOP_LEFT) {
      params = new WindowManager.LayoutParams();
      params.gravity = Gravity.LEFT | Gravity.TOP;
    } else if (layout == ADLayout.TOP_CENTER) {
      params = new WindowManager.LayoutParams();
      params.gravity = Gravity.CENTER | Gravity.TOP;
    } else if (layout == ADLayout.TOP_RIGHT) {
      params = new WindowManager.LayoutParams();
      params.gravity = Gravity.RIGHT | Gravity.TOP;
    } else if (layout == ADLayout.BOTTOM_LEFT) {
      params = new WindowManager.LayoutParams();
      params.gravity = Gravity.LEFT | Gravity.BOTTOM;
    } else if (layout == ADLayout.BOTTOM_CENTER) {
      params = new WindowManager.LayoutParams();
      params.gravity = Gravity.CENTER | Gravity.BOTTOM;
    } else if (layout == ADLayout.BOTTOM_RIGHT) {
      params = new WindowManager.LayoutParams();
      params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
    }
    // The window takes no key focus, and touches outside the banner pass to the windows behind it,
    // so the game keeps its input. FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen
    // edges.
    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    // The default WindowManager.LayoutParams constructor uses MATCH_PARENT, so the size is reset
    // to wrap the banner.
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    return params;
  }
}
