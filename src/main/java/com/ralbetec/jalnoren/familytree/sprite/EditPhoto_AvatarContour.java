/*
 * Plain SYSprite subclass built from the given texture, adding no behaviour.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.opengl.Texture2D;

public class EditPhoto_AvatarContour extends SYSprite {

	public EditPhoto_AvatarContour(Texture2D tex) {
		super(tex);
	}
}
