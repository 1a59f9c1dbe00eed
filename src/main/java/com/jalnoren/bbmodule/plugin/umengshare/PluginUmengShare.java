/*
 * Connects the share utility's setup, lifecycle and activity-result calls to the host plugin
 * lifecycle, and forwards share requests. The work is done by the UmengShareUtil singleton, and
 * the activity comes from the constructor or setActivity.
 */
package com.jalnoren.bbmodule.plugin.umengshare;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.umengshare.util.UmengShareUtil;

/**
 * @Desc 友盟分享
 */
public class PluginUmengShare extends Plugin {
    protected Activity activity;

    /**
     * Leaves activity null until setActivity is called; load and shareOne pass that field to the
     * utility.
     */
    public PluginUmengShare() {

    }

    public PluginUmengShare(Activity activity) {
        super();
        setActivity(activity);
    }

    @Override
    public void load() {
        UmengShareUtil.getInstance().configPlatform(activity);
    }

    @Override
    public void unload() {

    }

    @Override
    public void resumeLogic() {
        super.resumeLogic();
        UmengShareUtil.getInstance().onResume();
    }

    @Override
    public void pauseLogic() {
        super.pauseLogic();
        UmengShareUtil.getInstance().onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does not call super, so only the share utility sees the result.
        UmengShareUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * All arguments, including the platform code and the two callback ids, reach the utility
     * unchanged.
     */
    public void shareOne(Integer platform, String title, String text, String imagePath, Integer fnSuccess, Integer fnFail) {
        UmengShareUtil.getInstance().shareOne(activity, platform, title, text, imagePath, fnSuccess, fnFail);
    }
}
