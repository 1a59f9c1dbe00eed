/*
 * A plain sprite showing one rect of a given texture, with nothing added beyond the base sprite.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class FamilyTree_Font extends SYSprite {


	public FamilyTree_Font(Texture2D texture, WYRect rect) {
		super(texture, rect);
	}

}
