package com.ralbetec.jalnoren.share;

import com.adstub.AdBanner;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.wiyun.engine.nodes.Layer;

/**
 * 分享去广告: sharing the game once turns the ads off for good.
 *
 */
public class ShareNoAdBo extends SYBo {

	/**
	 * Whether sharing has already turned the ads off, as stored.
	 */
	boolean noAd;

	public void checkUpdate() {
		noAd = SYLayerAd.isAdOff();
	}

	/**
	 * Adds the share button unless the ads are already off.
	 */
	public void addView(Layer layer) {
		if (noAd) {
			return;
		}
		TouchedBtn btn = new TouchedBtn(Texture2DUtil.makePNG("common/btn_share.png")) {
			@Override
			public void btnTouched() {
				ShareSDKUtil.share();
				SharedPreUtil.setValue(SYLayerAd.NO_AD_KEY, 1);
				AdBanner.hide();
			}
		};
		btn.setPosition(px("common", "share_btn"), BASE_HEIGHT - py("common", "share_btn"));
		layer.addChild(btn);
	}
}
