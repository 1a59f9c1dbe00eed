/*
 * Static state shared by the camera plugin classes: the game view size, read by reflection when
 * the class loads, a camera-facing selector, and flags gating capture and autofocus.
 */
package com.jalnoren.bbmodule.plugin.camera.widget;

import com.jalnoren.bbmodule.utils.frameworkutils.ReflectFrameworkConstUtil;

/**
 * 相机插件 自有常量、变量
 */
public class BBConst {

    public static int GAMEVIEW_WIDTH = (int)ReflectFrameworkConstUtil.getStaticPropertyI_S("BASE_WIDTH");
    public static int GAMEVIEW_HEIGHT = (int)ReflectFrameworkConstUtil.getStaticPropertyI_S("BASE_HEIGHT");
    public static int CAMERA_FACE = -1;
    public static boolean safeToTakePicture = false;
    public static boolean canAutoFocus = false;

}
