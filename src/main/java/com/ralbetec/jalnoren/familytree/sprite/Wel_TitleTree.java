/*
 * Title sprite for the welcome screen. It is either built from a texture, taking its frame only
 * when the language is "zh", or wrapped around an existing native node pointer, where a pointer of
 * 0 gives null.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;

/**
 * <p>Description: 欢迎页标题之_树</p>
 */
public class Wel_TitleTree extends SYSprite {
	
	private String zwoptexName = "welcome/title_all.plist";
	
	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}
	
	protected Wel_TitleTree(int pointer) {
		super(pointer);
	}
	
	public Wel_TitleTree(Texture2D tex) {
		super(tex);
		if("zh".equals(Const.LANGUAGE)){
			setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "title_tree.png"));	
		}	
	}

	public static Wel_TitleTree from(int pointer) {
		return pointer == 0 ? null : new Wel_TitleTree(pointer);
	}
	
}
