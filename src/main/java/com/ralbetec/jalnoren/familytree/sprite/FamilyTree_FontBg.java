/*
 * Shows a kinship label: a background sprite from the photo-frame atlas with a word sprite from
 * the fonts atlas laid on top of it, both chosen by a GameConst member id. Building the sprite
 * plays that member's voice clip at once. Each touch plays the same clip again and then hands the
 * event to SYSprite. Instances made by from() wrap an existing native node and skip addFont, so
 * their id stays at its default 0.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.sound.AudioManager;

public class FamilyTree_FontBg extends SYSprite {

	/**
	 * GameConst member id given to the public constructor; wyTouchesBegan reads it to choose the
	 * clip again.
	 */
	private int id;

	/**
	 * Returns the same wrapper as from, typed as SYSprite.
	 */
	public static SYSprite fromSprite(int i) {
		return from(i);
	}

	/**
	 * addFont runs after super, so getWidth and getHeight already reflect the background frame
	 * that the label is placed against.
	 */
	public FamilyTree_FontBg(int id) {
		super(Textures.familytree_photoframe_fontbg, SYZwoptexManager
				.getFrameRect("familytree/photoframe_fontbackground.plist",
						"font_background.png"));
		this.id = id;
		setTouchEnabled(true);
		addFont(id);

	}

	/**
	 * Maps the id to a frame name in fonts.plist and a raw sound, plays the sound, then adds the
	 * label as a child; an id outside the ten cases plays nothing.
	 */
	private void addFont(int id) {
		String str_fontFrameRectName = "";
		switch (id) {
		case GameConst.BROTHER:

			str_fontFrameRectName = "brother.png";
			
			AudioManager.playEffect(R.raw.brother);

			break;

		case GameConst.FATHER:

			str_fontFrameRectName = "father.png";
			
			AudioManager.playEffect(R.raw.father);

			break;

		case GameConst.GRANDFATHER:

			str_fontFrameRectName = "grandfather.png";
			
			AudioManager.playEffect(R.raw.grandfather);

			break;

		case GameConst.GRANDMOTHER:

			str_fontFrameRectName = "grandmother.png";
			
			AudioManager.playEffect(R.raw.grandmother);

			break;

		case GameConst.MATERNAL_GRANDFATHER:

			str_fontFrameRectName = "maternal_grandfather.png";
			
			AudioManager.playEffect(R.raw.maternalgrandfather);

			break;

		case GameConst.MATERNAL_GRANDMOTHER:

			str_fontFrameRectName = "maternal_grandmother.png";
			
			AudioManager.playEffect(R.raw.maternalgrandmother);

			break;

		case GameConst.MOTHER:

			str_fontFrameRectName = "mother.png";
			
			AudioManager.playEffect(R.raw.mother);

			break;

		case GameConst.YOUNGER_BROTHER:

			str_fontFrameRectName = "younger_brother.png";
			
			AudioManager.playEffect(R.raw.youngerbrother);

			break;

		case GameConst.SISTER:

			str_fontFrameRectName = "sister.png";
			
			AudioManager.playEffect(R.raw.sister);

			break;

		case GameConst.YOUNGER_SISTER:

			str_fontFrameRectName = "younger_sister.png";
			
			AudioManager.playEffect(R.raw.youngersister);

			break;
		}

		FamilyTree_Font font = new FamilyTree_Font(Textures.familytree_fonts,
				SYZwoptexManager.getFrameRect("familytree/fonts.plist",
						str_fontFrameRectName));
		// Uses half of the background's own width and height, e.g. (100, 40) for a 200 by 80
		// frame, to put the label in the middle of the background.
		font.setPosition(getWidth() / 2, getHeight() / 2);

		addChild(font);
	}

	/**
	 * Replays the clip for the stored id on every touch; the return value comes from SYSprite, so
	 * that handler decides whether the touch counts as handled.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {


		switch (id) {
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
		
		return super.wyTouchesBegan(event);
	}

	/**
	 * Wraps an existing native node pointer; returns null for a null pointer.
	 */
	public static FamilyTree_FontBg from(int pointer) {
		return pointer == 0 ? null : new FamilyTree_FontBg(pointer, 0);
	}

	/**
	 * Wrapper constructor that passes the native pointer to SYSprite and ignores the second
	 * argument, which only keeps this signature apart from the public int constructor.
	 */
	protected FamilyTree_FontBg(int pointer, int argument) {
		super(pointer);
	}

}
