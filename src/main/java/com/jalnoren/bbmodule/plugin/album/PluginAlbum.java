/*
 * Opens the album screen from the host activity, with a flag that blocks further launches until
 * the plugin resumes again, so rapid taps start the album activity only once.
 */
package com.jalnoren.bbmodule.plugin.album;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.jalnoren.bbmodule.plugin.album.activity.BBAlbumActivity;
import com.jalnoren.bbmodule.plugin.base.Plugin;

public class PluginAlbum extends Plugin {

  /**
   * 防止重复点击
   */
  private boolean openAlbum;

  public PluginAlbum() {
  }

  public PluginAlbum(FragmentActivity activityIn) {
    super(activityIn);
  }

  @Override
  public void load() {
  }

  @Override
  public void unload() {
  }

  /**
   * 生命周期-显示
   */
  @Override
  public void resumeLogic() {
    super.resumeLogic();
    // Cleared on every resume, so coming back from the album screen lets openAlbum start it again.
    openAlbum = false;
  }

  /**
   * 生命周期-隐藏
   */
  @Override
  public void pauseLogic() {
    super.pauseLogic();
  }

  /**
   * 打开相册
   */
  public void openAlbum() {
    //使用防重复点击判断
    if (!openAlbum) {
      openAlbum = true;
      Intent intent = new Intent(activity, BBAlbumActivity.class);
      activity.startActivity(intent);
    }
  }

}
