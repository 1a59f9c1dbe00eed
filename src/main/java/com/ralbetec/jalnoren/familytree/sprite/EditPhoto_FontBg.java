/*
 * Draws the label background and centres an EditPhoto_Font for the same tag on it. Touching the
 * background plays the voice clip for that relationship. The tag given to the constructor sets
 * both the label shown and the sound played.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.sound.AudioManager;

public class EditPhoto_FontBg extends SYSprite {

	/**
	 * Kept so the touch handler can pick the clip; it is set only in the constructor.
	 */
	private int fontTag;
	public EditPhoto_FontBg(int fontTag) {
		super(Textures.editphoto_fonts, SYZwoptexManager.getFrameRect("editphoto/fonts.plist", "font_background.png"));
		this.fontTag = fontTag;
		
		// Without this, wyTouchesBegan is never called and no sound plays.
		setTouchEnabled(true);
		
		addFont(fontTag);
	}
	private void addFont(int fontTag) {
		EditPhoto_Font font = new EditPhoto_Font(fontTag);
		// Half the background's width and height places the label's centre on the background's
		// centre.
		font.setPosition(getWidth()/2, getHeight()/2);
		addChild(font);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		// This has no default case, so an unknown tag plays nothing but still passes the touch on.
		switch(fontTag) {
		case GameConst.BROTHER:
			AudioManager.playEffect(R.raw.brother);
			break;
		case GameConst.FATHER:
			AudioManager.playEffect(R.raw.father);
			break;
		case GameConst.GRANDFATHER:
			AudioManager.playEffect(R.raw.grandfather);
			break;
		case GameConst.GRANDMOTHER:
			AudioManager.playEffect(R.raw.grandmother);
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			AudioManager.playEffect(R.raw.maternalgrandfather);
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			AudioManager.playEffect(R.raw.maternalgrandmother);
			break;
		case GameConst.MOTHER:
			AudioManager.playEffect(R.raw.mother);
			break;
		case GameConst.YOUNGER_BROTHER:
			AudioManager.playEffect(R.raw.youngerbrother);
			break;
		case GameConst.SISTER:
			AudioManager.playEffect(R.raw.sister);
			break;
		case GameConst.YOUNGER_SISTER:
			AudioManager.playEffect(R.raw.youngersister);
			break;
		}
		
		// Hands the event to the base sprite after the sound starts, so the superclass decides
		// whether the touch is consumed.
		return super.wyTouchesBegan(event);
	}

}
