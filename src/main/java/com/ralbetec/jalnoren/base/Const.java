/*
 * Holds app-wide static values: the device language code, the screen width and height, base size
 * fields, and ID strings. WIDTH and HEIGHT are read once, when the class is first initialized,
 * from the Activity that Director holds, so Director must already have an Activity context by
 * then. PIX is built at that moment from BASE_WIDTH and BASE_HEIGHT (both 0), so later changes to
 * those fields do not change PIX.
 */
package com.ralbetec.jalnoren.base;

import android.app.Activity;

import com.wiyun.engine.nodes.Director;

import java.util.Locale;

/**
 * 常用常量
 *
 */
public class Const {

	/**
	 *  Locale.getDefault().getLanguage()
	 */
	public static final String LANGUAGE = Locale.getDefault().getLanguage();
	/**
	 * 屏幕宽度
	 */
	public static final float WIDTH=((Activity)(Director.getInstance().getContext())).getWindow().getWindowManager().getDefaultDisplay().getWidth();
	/**
	 * 屏幕高度
	 */
	public static final float HEIGHT=((Activity)(Director.getInstance().getContext())).getWindow().getWindowManager().getDefaultDisplay().getHeight();
	/**
	 * 尺寸依据的基准宽度
	 */
	public static int BASE_WIDTH = 0;
	/**
	 * 尺寸依据的基准高度
	 */
	public static int BASE_HEIGHT = 0;
	
	/**
	 * 基准尺寸名称,格式为 宽_高
	 */
	public static String PIX = BASE_WIDTH+"_"+BASE_HEIGHT;

	/**
	 * This field and the two below are public, non-final statics, so any code can reassign them at
	 * runtime.
	 */
	public static String ADVIEW_ID ="YOUR_ADVIEW_ID";
	
	public static String DOLPHIN_PUBLISHER_ID = "YOUR_DOLPHIN_PUBLISHER_ID";
	public static String DOLPHIN_APP_ID = "YOUR_DOLPHIN_APP_ID";
}
