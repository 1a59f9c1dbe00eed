/*
 * Builds a relationship label sprite. The int tag picks one frame from editphoto/fonts.plist on
 * the shared editphoto_fonts texture, and the sprite then shows only that frame.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.wiyun.engine.types.WYRect;

public class EditPhoto_Font extends SYSprite {


	public EditPhoto_Font(int fontTag) {
		// Begins with a zero rect so nothing is drawn until the switch below sets the real frame.
		super(Textures.editphoto_fonts, WYRect.makeZero());
		
		WYRect rect;
		
		// Each GameConst relationship constant maps to the frame of the same name. Adding a
		// relationship needs a case here and a matching frame in the plist.
		switch(fontTag) {
		case GameConst.BROTHER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "brother.png");
			break;
		case GameConst.FATHER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "father.png");
			break;
		case GameConst.GRANDFATHER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "grandfather.png");
			break;
		case GameConst.GRANDMOTHER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "grandmother.png");
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "maternal_grandfather.png");
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "maternal_grandmother.png");
			break;
		case GameConst.MOTHER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "mother.png");
			break;
		case GameConst.YOUNGER_BROTHER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "younger_brother.png");
			break;
		case GameConst.SISTER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "sister.png");
			break;
		case GameConst.YOUNGER_SISTER:
			rect = SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "younger_sister.png");
			break;
		// An unknown tag keeps a zero-size rect, so the sprite exists but draws nothing.
		default:
			rect = WYRect.makeZero();
			break;
		}

		setTextureRect(rect);
	}



}
