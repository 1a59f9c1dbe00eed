package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 加载界面: shows for a moment, then runs Textures.<loaderName>() and opens the layer
 * layerName.
 *
 */
public class LoadingLayer extends SYLayer {

	private String layerName;
	private String loaderName;

	public LoadingLayer(String layerName, String loaderName) {
		this.layerName = layerName;
		this.loaderName = loaderName;
		SYSprite loading = new SYSprite(BoxTextures.box_loading);
		loading.setPosition(Const.BASE_WIDTH / 2f, Const.BASE_HEIGHT / 2f);
		addChild(loading);
		// The loading screen is drawn before the loader blocks.
		scheduleOnce(new TargetSelector(this, "loadSelector(float)", new Object[] { 0f }), 0.5f);
	}

	public void loadSelector(float dt) {
		new SYBo().gotoLayer(this, layerName, loaderName, 0, 0);
	}
}
