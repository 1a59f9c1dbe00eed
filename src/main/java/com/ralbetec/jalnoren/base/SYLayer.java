package com.ralbetec.jalnoren.base;

import com.adstub.AdBanner;

/**
 * 层的基类: a layer without the ad banner.
 *
 */
public class SYLayer extends com.wiyun.engine.nodes.Layer {

	public SYLayer() {
		AdBanner.hide();
	}
}
