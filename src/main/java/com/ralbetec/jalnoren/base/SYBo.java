package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.familytree.Main;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 业务类的基类: 布局取值(px/py), 背景, 场景切换
 *
 */
public class SYBo {

	/**
	 * gotoLayer flag: release every texture Textures holds before leaving (sound effects stay).
	 */
	public static final int REALSE_ALL = 1;
	/**
	 * gotoLayer flag: go through the loading screen.
	 */
	public static final int LOADING = 2;

	/**
	 * Package of the layers gotoLayer opens by name.
	 */
	private static final String LAYER_PACKAGE = "com.ralbetec.jalnoren.familytree.layer.";

	/**
	 * The section the one-argument px and py read.
	 */
	protected String layerName;

	protected int BASE_WIDTH = Const.BASE_WIDTH;
	protected int BASE_HEIGHT = Const.BASE_HEIGHT;

	/**
	 * The layout values of assets/<PIX>/layout.txt ("section.key" -> {x, y}), read once.
	 */
	private static Map<String, float[]> layout;

	public SYBo() {
	}

	protected float px(String section, String key) {
		return layoutValue(section, key)[0];
	}

	protected float py(String section, String key) {
		return layoutValue(section, key)[1];
	}

	protected float px(String key) {
		return px(layerName, key);
	}

	protected float py(String key) {
		return py(layerName, key);
	}

	/**
	 * The stored x and y of section.key; a missing key reads 0, 0. Shared with SYSprite.
	 */
	static float[] layoutValue(String section, String key) {
		if (layout == null) {
			layout = readLayout(Const.PIX + "/layout.txt");
		}
		float[] value = layout.get(section + "." + key);
		return value == null ? new float[2] : value;
	}

	/**
	 * One line per key, "section.key=x,y".
	 */
	private static Map<String, float[]> readLayout(String path) {
		Map<String, float[]> values = new HashMap<String, float[]>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					Director.getInstance().getContext().getAssets().open(path), "UTF-8"));
			try {
				String line;
				while ((line = in.readLine()) != null) {
					int eq = line.indexOf('=');
					String[] xy = line.substring(eq + 1).split(",");
					values.put(line.substring(0, eq).trim(), new float[] {
							Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()) });
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + path, e);
		}
		return values;
	}

	/**
	 * 添加背景: the texture as a sprite centred on the layer.
	 */
	public SYSprite addBackground(Texture2D tex, Layer layer) {
		SYSprite bg = new SYSprite(tex);
		bg.setPosition(Const.BASE_WIDTH / 2f, Const.BASE_HEIGHT / 2f);
		layer.addChild(bg);
		return bg;
	}

	/**
	 * 返回按钮 (welcome screen, top left). It goes back to the box screen; when Main was started
	 * with launchFlag it closes the game instead.
	 */
	public void addReturnButton(Layer layer) {
		TouchedBtn returnBtn = new TouchedBtn(Textures.common_buttons,
				SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_back.png")) {
			@Override
			public void btnTouched() {
				setTouchEnabled(false);
				Main main = (Main) Director.getInstance().getContext();
				if (main.launchFlag) {
					main.finish();
				} else {
					releaseTextures();
					Textures.loadBoxLayer1();
					gotoLayer(new BoxLayer1());
				}
			}
		};
		returnBtn.setPosition(px("common", "button_margin") + layer.getWidth() / 30f,
				BASE_HEIGHT - py("common", "button_margin") - layer.getHeight() / 20f);
		returnBtn.setScale(1.5f);
		layer.addChild(returnBtn, 10);
	}

	/**
	 * Leaves current for the layer class layerName of the familytree.layer package.
	 * REALSE_ALL first releases the textures; LOADING shows the loading screen, which then runs
	 * the loader and opens the layer. Without LOADING, Textures.<loaderName>() runs at once and
	 * the layer opens in a new scene.
	 */
	public void gotoLayer(Node current, String layerName, String loaderName, int releaseFlag,
			int loadingFlag) {
		if (releaseFlag == REALSE_ALL) {
			releaseTextures();
		}
		if (loadingFlag == LOADING) {
			BoxTextures.loadLoading();
			gotoLayer(new LoadingLayer(layerName, loaderName));
			return;
		}
		Layer layer;
		try {
			Textures.class.getMethod(loaderName).invoke(null);
			layer = (Layer) Class.forName(LAYER_PACKAGE + layerName).newInstance();
		} catch (Exception e) {
			throw new RuntimeException("cannot open " + layerName + " with " + loaderName, e);
		}
		gotoLayer(layer);
	}

	/**
	 * Opens the layer in a new scene.
	 */
	public void gotoLayer(Layer layer) {
		Scene scene = Scene.make();
		scene.addChild(layer);
		Director.getInstance().replaceScene(scene);
	}

	/**
	 * Nulls every texture slot of Textures (and of BoxTextures). Preloaded sounds are kept.
	 */
	private static void releaseTextures() {
		for (Field field : Textures.class.getFields()) {
			if (field.getType() == Texture2D.class && Modifier.isStatic(field.getModifiers())) {
				try {
					field.set(null, null);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
