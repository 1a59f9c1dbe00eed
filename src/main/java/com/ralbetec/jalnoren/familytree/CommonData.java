/*
 * Shared mutable state kept in public static fields: sound timers, mute and hit flags, and a
 * colour index that any class can read or reassign; nothing in this class resets them, so each
 * value lasts until it is reassigned.
 */
package com.ralbetec.jalnoren.familytree;

import com.wiyun.engine.utils.TargetSelector;

public class CommonData {
	public static boolean ishit = false; 
	
	public static TargetSelector chairTs; //外婆摇椅声音的定时器
	public static boolean stopTs = false; //外婆摇椅和爷爷跳鱼的声音是否静音

	public static int MaternalGrandmother_Color = 5; //外婆的颜色
	
	public static boolean mother_ishit = false;//是否点中
	public static boolean stopWaterTs = false; //妈妈水声是否静音
	public static TargetSelector cookingTs; //妈妈炒菜声音的定时器
	public static boolean stopCookingTs = false; //妈妈炒菜声音是否静音
	
	public static TargetSelector keyboardTs; //爸爸键盘声音的定时器
	public static boolean stopKeyboardTs = false; //爸爸键盘声音是否静音
	
	public static boolean isFromEditAlbumLayer=false;//是从编辑相集到拍照过来的
	
}
