package com.ralbetec.jalnoren.base;

import android.app.Activity;
import android.view.Gravity;

import com.adstub.AdBanner;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.wiyun.engine.nodes.Director;

/**
 * 带广告条的层: each subclass says where the banner goes and how large it is on 1280x768.
 *
 */
public abstract class SYLayerAd extends SYLayer {

	/**
	 * Banner position: top of the screen, centred.
	 */
	public static final int TOP_CENTER = 1;
	/**
	 * Banner size: the standard 320x50 dp banner.
	 */
	public static final int AD_SIZE_NORMAL = 1;

	/**
	 * Preference key (SharedPreUtil) that sharing sets to 1 to turn the ads off; unset (0) keeps
	 * them on.
	 */
	public static final String NO_AD_KEY = "SHARE_NO_AD";

	public SYLayerAd() {
		if (isAdOff()) {
			return;
		}
		// AD_SIZE_NORMAL is the only size and TOP_CENTER the only position the layers ask for.
		Activity activity = (Activity) Director.getInstance().getContext();
		float density = activity.getResources().getDisplayMetrics().density;
		AdBanner.show(activity, Gravity.TOP | Gravity.CENTER_HORIZONTAL, Math.round(320 * density),
				Math.round(50 * density));
	}

	/**
	 * True once sharing has turned the ads off (NO_AD_KEY stored as 1).
	 */
	public static boolean isAdOff() {
		return SharedPreUtil.getValueInt(NO_AD_KEY) == 1;
	}

	/**
	 * 这里规定广告的位置: TOP_CENTER.
	 */
	public abstract int setADLayoutParams();

	/**
	 * 这里规定广告项在1280x768上的尺寸: AD_SIZE_NORMAL.
	 */
	public abstract int set1280ADSize();
}
