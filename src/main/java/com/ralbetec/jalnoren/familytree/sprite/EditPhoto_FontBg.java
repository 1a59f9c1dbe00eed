package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.sound.AudioManager;

/**
 * Background plate that holds the label for fontTag and plays that member's voice clip when
 * touched.
 */
public class EditPhoto_FontBg extends SYSprite {

	private int fontTag;
	public EditPhoto_FontBg(int fontTag) {
		super(Textures.editphoto_fonts, SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "font_background.png"));
		this.fontTag = fontTag;
		
		setTouchEnabled(true);
		
		addFont(fontTag);
	}
	private void addFont(int fontTag) {
		EditPhoto_Font font = new EditPhoto_Font(fontTag);
		// Centres the label on the plate in the plate's own coordinates.
		font.setPosition(getWidth()/2, getHeight()/2);
		addChild(font);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		// Uses the same 11 to 20 mapping as EditPhoto_Font; other tags play nothing, but the touch
		// still goes to the superclass.
		switch(fontTag) {
		case 11:
			AudioManager.playEffect(R.raw.brother);
			break;
		case 12:
			AudioManager.playEffect(R.raw.father);
			break;
		case 13:
			AudioManager.playEffect(R.raw.grandfather);
			break;
		case 14:
			AudioManager.playEffect(R.raw.grandmother);
			break;
		case 15:
			AudioManager.playEffect(R.raw.maternalgrandfather);
			break;
		case 16:
			AudioManager.playEffect(R.raw.maternalgrandmother);
			break;
		case 17:
			AudioManager.playEffect(R.raw.mother);
			break;
		case 18:
			AudioManager.playEffect(R.raw.youngerbrother);
			break;
		case 19:
			AudioManager.playEffect(R.raw.sister);
			break;
		case 20:
			AudioManager.playEffect(R.raw.youngersister);
			break;
		}
		
		return super.wyTouchesBegan(event);
	}

}
