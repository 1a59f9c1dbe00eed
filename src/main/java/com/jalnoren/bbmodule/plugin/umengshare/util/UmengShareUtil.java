/*
 * Singleton wrapper around the Umeng social SDK that posts a title, text, target URL and image to
 * one chosen platform. Callers run configPlatform with an activity to register the QQ, QZone and
 * WeChat handlers, then call shareOne with a code from Platform. shareOne allows at most one call
 * per second and fills in default text, then passes the work to a per-platform method. That
 * method, on the UI thread, builds the platform's content, shows a progress dialog and calls
 * directShare. The shared shareflag and dialog fields are cleared by BBSnsPostListener when a post
 * completes, or by the host activity's onPause and onResume hooks.
 */
package com.jalnoren.bbmodule.plugin.umengshare.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.jalnoren.bbmodule.utils.BitmapUtil;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectFrameworkConstUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UmengShareUtil {

    /**
     * One SDK service, looked up once under a fixed descriptor; every share method sets content on
     * it with setShareMedia and then fires directShare, so the most recently set content is what
     * the next post carries.
     */
    private final UMSocialService mController;
    /**
     * 微信好友内容
     */
    private WeiXinShareContent weixinContent;
    /**
     * 微信朋友圈内容
     */
    private CircleShareContent circleMedia;
    /**
     * 新浪微博内容
     */
    private SinaShareContent sinaContent;
    /**
     * qq 好友内容
     */
    private QQShareContent qqShareContent;
    /**
     * qq 空间内容
     */
    private QZoneShareContent qzoneShareContent;
    /**
     * Holds only the dialog of the most recent share: each new share replaces it, and onPause or
     * the completion listener dismisses whichever one is stored here.
     */
    private ProgressDialog dialog;
    /**
     * 上次分享的系统时间
     */
    private long lastTime;
    /**
     * 分享的当前系统时间
     */
    private long curTime;
    /**
     * 是否已发起分享，在分享结束或 onResume 时重置
     */
    private boolean shareflag;

    /**
     * Only the holder class calls this, so the SDK service lookup happens once for the single
     * instance.
     */
    private UmengShareUtil() {
        mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    }

    public synchronized static UmengShareUtil getInstance(){
        return UmengShareUtilHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which happens on the
     * first getInstance call, and JVM class initialization runs that construction once.
     */
    private static class UmengShareUtilHolder {
        private static final UmengShareUtil INSTANCE = new UmengShareUtil();
    }

    /**
     * Must run before shareOne so the SDK has the QQ, QZone and WeChat handlers registered for the
     * activity passed in.
     */
    public void configPlatform(Activity act) {
        configQQPlatform(act);
        configSinaPlatform(act);
        configWxPlatform(act);
    }

    /**
     * 关闭第三方授权
     */
    private void closeSSO() {
        // 移除新浪微博授权登录
        mController.getConfig().removeSsoHandler(SHARE_MEDIA.SINA);
        // 移除qq和qq空间授权
        mController.getConfig().removeSsoHandler(SHARE_MEDIA.QQ);
        mController.getConfig().removeSsoHandler(SHARE_MEDIA.QZONE);
        // 移除微信和微信朋友圈授权
        mController.getConfig().removeSsoHandler(SHARE_MEDIA.WEIXIN);
        mController.getConfig().removeSsoHandler(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * Hides the dialog while the activity is in the background, for example while another app
     * handles the share; shareflag is left set and is cleared later by onResume or by the
     * listener.
     */
    public void onPause() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Resetting here lets a new share start on return to the activity even when no onComplete call
     * has cleared the flag.
     */
    public void onResume() {
        shareflag = false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 配置QQ平台的分享信息
     *
     * @param act
     */
    private void configQQPlatform(Activity act) {
        // QQ and QZone are both registered with this one id and key pair, looked up by name
        // through ReflectFrameworkConstUtil.
        final String umQQappId = ReflectFrameworkConstUtil.getStaticPropertyS_S("um_qq_appId");
        final String umQQappKey = ReflectFrameworkConstUtil.getStaticPropertyS_S("um_qq_appKey");
        // 添加QQ支持
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(act, umQQappId, umQQappKey);
        qqSsoHandler.addToSocialSDK();
        // 添加QZone平台
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(act, umQQappId,
                umQQappKey);
        qZoneSsoHandler.addToSocialSDK();
    }

    /**
     * 配置新浪微博平台的分享信息
     */
    private void configSinaPlatform(Activity act) {
    }

    /**
     * 配置微信平台的分享信息
     */
    private void configWxPlatform(Activity act) {
        // The WeChat friend and circle handlers are built from the same id and secret.
        String wxAppId = ReflectFrameworkConstUtil.getStaticPropertyS_S("um_wx_appId");
        String wxAppSecret = ReflectFrameworkConstUtil.getStaticPropertyS_S("um_wx_appSecrte");

        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(act, wxAppId, wxAppSecret);
        wxHandler.addToSocialSDK();

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(act, wxAppId,
                wxAppSecret);
        // The second handler differs from the first only by setToCircle(true), which sets it up
        // for WEIXIN_CIRCLE rather than WEIXIN.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

    }

    /**
     * Runs on the caller's thread; lastTime and curTime are read and written here without locking,
     * while the per-platform work is posted to the activity's UI thread.
     */
    public void shareOne(final Activity act, Integer platform, String title, String desc, String img, Integer fnSuccess, Integer fnFail) {
                //在上次分享1秒后才能再次分享,控制用户连续点击
        curTime = System.currentTimeMillis();
        // Example: lastTime starts at 0, so the first call passes; a call 800 ms later fails 800 >
        // 1000 and is dropped without moving lastTime, while one at 1,200 ms passes and becomes
        // the new reference. lastTime is updated before the platform switch, so a code that shares
        // nothing still starts the one-second window.
        if (curTime - lastTime > 1000) {
            lastTime = curTime;
            //分享的默认标题
            String shareTitle = "快乐小站，开启孩子的快乐童年！";
            //分享的文描
            String shareContent = "分享游戏<快乐小站>！好游戏天天玩！";
            //分享的图片地址
            String shareImage = "";
            //分享的Url
            String targetUrl = "http://www.kidsapp.example";
            // Null or empty arguments keep the defaults above; with no image given, the empty path
            // is passed on to BitmapUtil as it is.
            if (title != null && !"".equals(title)) shareTitle = title;
            if (desc != null && !"".equals(desc)) shareContent = desc;
            if (img != null && !"".equals(img)) shareImage = img;
            // platform is unboxed here, so a null code throws NullPointerException; codes matched
            // by empty cases and unknown codes return without showing a dialog or posting.
            switch (platform) {
                case Platform.SinaWeibo:
                    shareSinaWeiboListener(act, shareTitle, shareContent, targetUrl, shareImage);
                    break;
                case Platform.TencentWeibo:
                    break;
                case Platform.QZone:
                    shareQzoneListener(act, shareTitle, shareContent, targetUrl, shareImage);
                    break;
                case Platform.Facebook:
                    break;
                case Platform.Twitter:
                    break;
                case Platform.Mail:
                    break;
                case Platform.Kakao:
                    break;
                case Platform.WeixinFriend:
                    shareWxFriendListener(act, shareTitle, shareContent, targetUrl, shareImage);
                    break;
                case Platform.WeixinCircle:
                    shareWxCircleListener(act, shareTitle, shareContent, targetUrl, shareImage);
                    break;
                case Platform.QQClient:
                    shareQQListener(act, shareTitle, shareContent, targetUrl, shareImage);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 分享QQ客户端
     */
    private void shareQQListener(final Activity act, String title, String text, String url, String imagePath) {
        // The dialog has to be created on the UI thread. shareflag is also set, and the dialog
        // shown, only from these UI-thread runnables.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // shareflag is set here and cleared when the share completes or in onResume, so
                // at most one share runs at a time. The progress dialog is shown only when a share
                // starts.
                if (!shareflag) {
                    shareflag = true;
                    // Indeterminate and cancelable: the user can hide it with Back, but that does
                    // not clear shareflag, which stays true until onComplete or onResume.
                    dialog = ProgressDialog.show(act, null, "正在分享，请稍候...", true, true);
                    qqShareContent = new QQShareContent();//设置qq 分享的内容
                    qqShareContent.setTitle(title);//设置标题
                    qqShareContent.setShareContent(text);//设置文描
                    qqShareContent.setTargetUrl(url);//设置目标 url
                    // The bitmap is decoded from imagePath on the UI thread before the post
                    // starts.
                    UMImage image = new UMImage(act, BitmapUtil.getBitmapFromData(imagePath));
                    qqShareContent.setShareImage(image);
                    // The content has to be set on the shared service before directShare, which
                    // posts straight to the named platform using that content.
                    mController.setShareMedia(qqShareContent);
                    // A new listener is made for each post; on completion it dismisses whatever
                    // dialog the field holds at that moment.
                    SocializeListeners.SnsPostListener mSnsPostListener = new BBSnsPostListener(act);
                    mController.directShare(act, SHARE_MEDIA.QQ, mSnsPostListener);
                }
            }
        });
    }

    /**
     * 分享QQ空间
     */
    private void shareQzoneListener(final Activity act, String title, String text, String url, String imagePath) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same steps as the QQ share, with QZone content sent to SHARE_MEDIA.QZONE.
                if (!shareflag) {
                    shareflag = true;
                    dialog = ProgressDialog.show(act, null, "正在分享，请稍候...", true, true);
                    qzoneShareContent = new QZoneShareContent();//设置qzone 分享的内容
                    qzoneShareContent.setTitle(title);
                    qzoneShareContent.setShareContent(text);
                    qzoneShareContent.setTargetUrl(url);
                    UMImage image = new UMImage(act, BitmapUtil.getBitmapFromData(imagePath));
                    qzoneShareContent.setShareImage(image);
                    mController.setShareMedia(qzoneShareContent);
                    SocializeListeners.SnsPostListener mSnsPostListener = new BBSnsPostListener(act);
                    mController.directShare(act, SHARE_MEDIA.QZONE, mSnsPostListener);
                }
            }
        });
    }

    /**
     * 分享新浪微博
     */
    private void shareSinaWeiboListener(final Activity act, String title, String text, String url, String imagePath) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!shareflag) {
                    shareflag = true;
                    dialog = ProgressDialog.show(act, null, "正在分享，请稍候...", true, true);
                    // Sina content receives the text, URL and image; the title argument is not set
                    // on it.
                    sinaContent = new SinaShareContent();//设置新浪微博分享内容
                    sinaContent.setShareContent(text);
                    sinaContent.setTargetUrl(url);
                    UMImage image = new UMImage(act, BitmapUtil.getBitmapFromData(imagePath));
                    sinaContent.setShareImage(image);
                    mController.setShareMedia(sinaContent);
                    SocializeListeners.SnsPostListener mSnsPostListener = new BBSnsPostListener(act);
                    mController.directShare(act, SHARE_MEDIA.SINA, mSnsPostListener);
                }
            }
        });
    }

    /**
     * 分享微信好友
     */
    private void shareWxFriendListener(final Activity act, String title, String text, String url, String imagePath) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same steps as the QQ share, with WeiXinShareContent sent to SHARE_MEDIA.WEIXIN.
                if (!shareflag) {
                    shareflag = true;
                    dialog = ProgressDialog.show(act, null, "正在分享，请稍候...", true, true);
                    weixinContent = new WeiXinShareContent();
                    weixinContent.setTitle(title);
                    weixinContent.setShareContent(text);
                    weixinContent.setTargetUrl(url);
                    UMImage image = new UMImage(act, BitmapUtil.getBitmapFromData(imagePath));
                    weixinContent.setShareImage(image);
                    mController.setShareMedia(weixinContent);
                    SocializeListeners.SnsPostListener mSnsPostListener = new BBSnsPostListener(act);
                    mController.directShare(act, SHARE_MEDIA.WEIXIN, mSnsPostListener);
                }
            }
        });
    }

    /**
     * 分享微信朋友圈
     */
    private void shareWxCircleListener(final Activity act, String title, String text, String url, String imagePath) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!shareflag) {
                    shareflag = true;
                    dialog = ProgressDialog.show(act, null, "正在分享，请稍候...", true, true);
                    // Circle content goes to WEIXIN_CIRCLE, the platform that the handler set up
                    // with setToCircle(true) in configWxPlatform serves.
                    circleMedia = new CircleShareContent();
                    circleMedia.setTitle(title);
                    circleMedia.setShareContent(text);
                    circleMedia.setTargetUrl(url);
                    UMImage image = new UMImage(act, BitmapUtil.getBitmapFromData(imagePath));
                    circleMedia.setShareImage(image);
                    mController.setShareMedia(circleMedia);
                    SocializeListeners.SnsPostListener mSnsPostListener = new BBSnsPostListener(act);
                    mController.directShare(act, SHARE_MEDIA.WEIXIN_CIRCLE, mSnsPostListener);
                }
            }
        });
    }


    /**
     * This listener is created per share. It closes the progress dialog and clears shareflag, so
     * the next share can start even when the activity did not pause.
     */
    class BBSnsPostListener implements SocializeListeners.SnsPostListener {
        private Activity activity;

        public BBSnsPostListener(Activity act) {
            activity = act;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
            // Runs the same way for every eCode, success or failure: the dialog is dismissed and
            // shareflag reset, so a failed post never blocks the next one.
            if (dialog != null) dialog.dismiss();
            shareflag = false;
        }
    }

    //分享平台对应的常量
    public class Platform {
        /**
         * Codes that callers pass to shareOne. Only SinaWeibo, QZone, WeixinFriend, WeixinCircle
         * and QQClient lead to a post; the other codes reach empty cases.
         */
        public static final int SinaWeibo = 1;
        public static final int TencentWeibo = 2;
        public static final int QZone = 6;
        public static final int Facebook = 10;
        public static final int Twitter = 11;
        public static final int Mail = 18;
        public static final int WeixinFriend = 22;
        public static final int WeixinCircle = 23;
        public static final int QQClient = 24;
        public static final int Kakao = 25;
    }
}
