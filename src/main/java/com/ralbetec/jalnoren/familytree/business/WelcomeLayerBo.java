/*
 * Builds the welcome screen for a WelcomeLayer. Each add method creates one sprite, positions it
 * and attaches it to that layer as a child. Positions come from the px and py lookups inherited
 * from SYBo. The y value is measured down from the top as BASE_HEIGHT minus the looked-up value.
 * Some methods start the sprite's own animation, or play a sound, only after addChild. The tree
 * title's scale and whether the family title appears at all depend on Const.LANGUAGE being "zh".
 * The methods share no state beyond the layer reference, so each call that adds something creates
 * a fresh sprite.
 */
package com.ralbetec.jalnoren.familytree.business;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.WelcomeLayer;
import com.ralbetec.jalnoren.familytree.sprite.Wel_BlueBird;
import com.ralbetec.jalnoren.familytree.sprite.Wel_Heart;
import com.ralbetec.jalnoren.familytree.sprite.Wel_PlayBtn;
import com.ralbetec.jalnoren.familytree.sprite.Wel_RedBird;
import com.ralbetec.jalnoren.familytree.sprite.Wel_TitleFamily;
import com.ralbetec.jalnoren.familytree.sprite.Wel_TitleTree;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * WelcomeLayer的业务类
 *
 */
public class WelcomeLayerBo extends SYBo {

	/**
	 * The layer every add method attaches its sprites to and measures against; set once by the
	 * constructor.
	 */
	WelcomeLayer layer;

	public WelcomeLayerBo(WelcomeLayer layer) {
		layerName = "WelcomeLayer";
		this.layer = layer;
	}

	/**
	 * 音效按钮
	 */
	public void addSoundBtn() {
		WYRect rectOn = SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_sound_on.png");
		WYRect rectOff = SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_sound_off.png");
		// The button sits near the top-right corner, inset by the shared "common" button margin
		// plus one thirtieth of the layer's width and one twentieth of its height. For example,
		// with a layer width of 1280, a margin of 40 and a BASE_WIDTH of 1280, x = 1280 - 40 -
		// 42.67 = 1197.33.
		float posX = BASE_WIDTH - px("common", "button_margin") - layer.getWidth() / 30f;
		float posY = BASE_HEIGHT - py("common", "button_margin") - layer.getHeight() / 20f;
		SoundBtn btnSound = SoundBtn.make(Textures.common_buttons, rectOn, rectOff, posX, posY);
		btnSound.setPosition(posX, posY);
		// Scale is applied after positioning, so the button grows around the point chosen above.
		btnSound.setScale(1.5f);
		layer.addChild(btnSound);
	}

	/**
	 * 添加标题tree
	 */
	public void addTitleTree() {
		Wel_TitleTree title = new Wel_TitleTree(Textures.wel_title_all);
		title.setTag(TagConst.WEL_TITLE_TREE);
		// 国际化文字放大操作
		if ("zh".equals(Const.LANGUAGE)) {
			// Only the "zh" title is enlarged, by 1.25; other languages keep the sprite's own
			// scale.
			title.setScale(1.25f);
		}
		title.setPosition(px("title_tree"), BASE_HEIGHT - py("title_tree"));
		layer.addChild(title);
		// The effect starts as soon as the tree title is added, so calling this method replays it.
		AudioManager.playEffect(R.raw.myfamilytree);
	}

	/**
	 * 添加标题family
	 */
	public void addTitleFamily() {
		//只有中文才添加图片
		if ("zh".equals(Const.LANGUAGE)) {
			Wel_TitleFamily title = new Wel_TitleFamily(Textures.wel_title_all);
			title.setTag(TagConst.WEL_TITLE_FAMILY);
			title.setScale(1.25f);
			// The sprite is placed 400 units left of its looked-up x, and runToScreen is started
			// only after it is a child of the layer.
			title.setPosition(px("title_family") - 400, BASE_HEIGHT - py("title_family"));
			layer.addChild(title);
			title.runToScreen();
		}
	}

	/**
	 * 添加小鸟
	 */
	public void addRedBird() {
		Wel_RedBird bird = new Wel_RedBird(Textures.wel_objects);
		bird.setPosition(px("red_bird"), BASE_HEIGHT - py("red_bird"));
		layer.addChild(bird);
	}

	public void addBlueBird() {
		Wel_BlueBird bird = new Wel_BlueBird(Textures.wel_objects);
		bird.setPosition(px("blue_bird"), BASE_HEIGHT - py("blue_bird"));
		layer.addChild(bird);
	}

	/**
	 * 添加漂浮爱心
	 */
	public void addFlyHeart() {
		Wel_Heart wh = new Wel_Heart();
		// The heart starts fully transparent, and flyForever is only called once the heart is on
		// the layer.
		wh.setAlpha(0); //设置透明度为0
		wh.setPosition(px("heart"), BASE_HEIGHT - py("heart"));
		layer.addChild(wh);
		wh.flyForever();
	}

	/**
	 * 添加播放按钮
	 */
	public void addPlayBtn() {
		Wel_PlayBtn playBtn = new Wel_PlayBtn();
		playBtn.setPosition(px("play_btn"), BASE_HEIGHT - py("play_btn"));
		layer.addChild(playBtn);
		// The scaling loop starts after the button has been added to the layer.
		playBtn.scaleSelfForever();
	}
}
