package com.ralbetec.jalnoren.familytree;

import com.wiyun.engine.utils.TargetSelector;

/**
 * Shared state between layers. Every field is static, so a value set in one scene stays in place
 * for later scenes until it is reassigned.
 */
public class CommonData {
	public static boolean ishit = false; 
	
	public static TargetSelector ts; //点击事件
	public static boolean stopTs = false; // 控制点击事件

	public static int MaternalGrandmother_Color = 5; //外婆的颜色
	
	public static boolean mother_ishit = false;//是否点中
	public static boolean stopTs3 = false; //控制点击事件
	public static TargetSelector ts2;
	public static boolean stopTs2 = false; //控制点击事件
	
	public static TargetSelector ts1; // 点击事件
	public static boolean stopTs1 = false; //控制点击事件
	
	public static boolean isFromEditAlbumLayer=false;//是从编辑相集到拍照过来的
	
}
