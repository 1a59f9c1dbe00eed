/*
 * Builds the father's member scene from plain sprites, with no physics and no touch handling here.
 * It places a background color layer, buttons, the member cards, the avatar, a table, four books,
 * a hand, the body, a keyboard and a computer, each on the MembersFatherLayer held by the field.
 * The constructor must set that field before any add method runs. Father items use single-key
 * px/py lookups, while shared items use two-key lookups that name a section such as "common".
 */
package com.ralbetec.jalnoren.familytree.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.MembersFatherLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersFather_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersFather_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersFather_Book;
import com.ralbetec.jalnoren.familytree.sprite.MembersFather_Computer;
import com.ralbetec.jalnoren.familytree.sprite.MembersFather_Hand;
import com.ralbetec.jalnoren.familytree.sprite.MembersFather_Keyboard;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.ralbetec.jalnoren.familytree.sprite.Members_ScrollableCards;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;

// 爸爸的层
public class MembersFatherLayerBo extends SYBo {

	// zorder
	public static final int BOTTOM_LAYER_ZORDER = -9999;

	/**
	 * Every add method draws onto this layer. It is set only by the constructor.
	 */
	MembersFatherLayer layer;

	/**
	 * Sets layerName to "members_father" alongside storing the layer. The single-key px/py calls
	 * below are used together with that name.
	 */
	public MembersFatherLayerBo(MembersFatherLayer layer) {

		// 动画层的名字
		this.layerName = "members_father";

		// Without this assignment, every add method would call methods on a null layer.
		this.layer = layer;
	}

	// 底部背景层
	public void addColorBottomLayer(int r, int g, int b) {
		// 透明度
		int a = 255;
		// 背景
		ColorLayer bottomLayer = (ColorLayer) ColorLayer.make(
				WYColor4B.make(r, g, b, a)).autoRelease();
		// 添加层
		layer.addChild(bottomLayer, BOTTOM_LAYER_ZORDER);
	}

	// 后退按钮
	public void addBackBtn() {
		// 后退按钮
		Members_BackBtn backBtn = new Members_BackBtn();
		// 计算x
		float x = px("common", "button_margin") + layer.getWidth() / 30;
		// 计算y
		float y = BASE_HEIGHT - py("common", "button_margin")
				- layer.getHeight() / 20;
		// 设置位置
		backBtn.setPosition(x, y);
		// 添加孩子
		layer.addChild(backBtn);
	}

	// 声音
	public void addSoundBtn() {
		// 获得音效开
		WYRect soundonRect = SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_sound_on.png");
		// 获得音效关
		WYRect soundoffRect = SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist", "btn_sound_off.png");
		// 计算音效按钮的位置X坐标
		float x = BASE_WIDTH - px("common", "button_margin");
		// 计算音效按钮的位置Y坐标
		float y = BASE_HEIGHT - py("common", "button_margin");
		// 音效按钮
		SoundBtn soundBtn = SoundBtn.make(Textures.common_buttons, soundonRect,
				soundoffRect, x, y);
		// make already receives x and y, and the same top-right point is set again here. The
		// button is then hidden, so it is attached to the layer but never drawn.
		soundBtn.setPosition(x, y);
		// Hidden right after creation.
		soundBtn.setVisible(false);
		// 添加孩子
		layer.addChild(soundBtn);
	}

	// 头像按钮
	public void addAvatarBtn() {
		// 先看有没有照相机
		if (MyCameraUtil.checkCameraHardware(Director.getInstance()
				.getContext())) {
			// 头像按钮
			Members_AvatarBtn avatarBtn = new Members_AvatarBtn();
			// 计算x坐标
			float x = BASE_WIDTH - px("common", "button_margin")
					- layer.getWidth() / 30;
			// 计算y坐标
			float y = BASE_HEIGHT - py("common", "button_margin")
					- layer.getHeight() / 20;
			// 设置位置
			avatarBtn.setPosition(x, y);
			// 缩放1.5倍
			avatarBtn.setScale(1.5f);
			// 添加孩子
			layer.addChild(avatarBtn);
		}
	}

	// 添加伸缩条
	public void addScrollableCards() {
		// 这些面板的id
		int[] cards_id = new int[] { 13, 14, 15, 16, 12, 17, 11, 19, 18, 20 };
		// 面板集合
		Members_PeopleCard[] cards = new Members_PeopleCard[cards_id.length];
		// One card is created for each of the ten ids, in the order of cards_id.
		for (int i = 0; i < cards_id.length; i++) {
			// 添加面板
			Members_PeopleCard card = new Members_PeopleCard(cards_id[i]);
			// 爸爸的按钮禁用，并且永远放大
			cards[i] = card;
			// Only the card whose id equals GameConst.FATHER is disabled and kept enlarged,
			// marking the member shown in this scene.
			if (cards_id[i] == GameConst.FATHER) {
				// The current member's card cannot be tapped.
				cards[i].setTouchEnabled(false);
				// The current member's card is kept enlarged permanently.
				cards[i].foreverScale();
			}
		}
		// 伸缩条
		ScrollableLayer memberCards = Members_ScrollableCards.make(cards,
				Members_ScrollableCards.HORIZONTAL,
				px("members_common", "scrollablelayer_spacing_hight"));
		// 伸缩条的位置
		memberCards.setPosition(0, 0);
		// 伸缩条的大小
		memberCards.setContentSize(BASE_WIDTH,
				py("members_common", "scrollablelayer_spacing_hight"));
		// 添加伸缩条
		layer.addChild(memberCards);
	}

	// 白色字体
	public void addFontBg() {
		// 字体背景
		EditPhoto_FontBg fontbg = new EditPhoto_FontBg(12);
		// 位置
		fontbg.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT
				- py("editphotolayer", "fontbg"));
		// 添加孩子
		layer.addChild(fontbg);
	}

	// 头像
	public void addAvatar() {
		// 头像
		MembersFather_Avatar avatar = new MembersFather_Avatar();
		// 设置标签
		avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
		// 设置位置
		avatar.setPosition(px("avatar"), py("avatar"));
		// 添加孩子
		layer.addChild(avatar, BOTTOM_LAYER_ZORDER);
	}

	// 桌子
	public void addTable() {
		// 桌子
		SYSprite table = new SYSprite(Textures.membersfather_things,
				SYZwoptexManager.getFrameRect("members/father/things.plist",
						"table.png"), BASE_WIDTH / 2,
				BASE_HEIGHT / 2.8f);
		// The table is centered horizontally at BASE_HEIGHT/2.8, below the screen's middle, and
		// enlarged by 10%. It shares the bottom z-order with the avatar, body, keyboard and
		// computer.
		table.setScale(1.1f);
		// At this z-order, any later add at the same level can draw over the table.
		layer.addChild(table, BOTTOM_LAYER_ZORDER);
	}

	// 书
	public void addBook() {
		// 书的plist名字和图片
		String bookplist = "members/father/computer.plist";
		// Frame names are built as "book" + n + ".png", giving book1.png through book4.png.
		String top = "book", end = ".png";
		// bookRects[i] holds frame book(i+1), but the loop reads positions from keys "book0" to
		// "book3". So frame book1.png is placed at "book0". Each book's z-order is
		// BOTTOM_LAYER_ZORDER + i, running from -9999 to -9996, so later books draw above earlier
		// ones.
		WYRect bookRects[] = new WYRect[] {
				SYZwoptexManager.getFrameRect(bookplist, top + 1 + end),
				SYZwoptexManager.getFrameRect(bookplist, top + 2 + end),
				SYZwoptexManager.getFrameRect(bookplist, top + 3 + end),
				SYZwoptexManager.getFrameRect(bookplist, top + 4 + end) };
		// 加书
		for (int i = 0; i < 4; i++) {
			// 创建书
			MembersFather_Book book = new MembersFather_Book(bookRects[i],
					px("book" + i), py("book" + i));
			// 添加孩子
			layer.addChild(book, BOTTOM_LAYER_ZORDER + i);
		}
	}

	// 手
	public void addHand() {
		// 创建手
		MembersFather_Hand hand = new MembersFather_Hand(px("hand"), py("hand"));
		// 贴身标签
		hand.setTag(TagConst.MEMBERS_FATHER_HAND);
		// 加进来
		layer.addChild(hand);
	}

	// 身体
	public void addBody() {
		// 创造身体
		MembersFather_Body body = new MembersFather_Body(px("body"), py("body"));
		// 设置标签
		body.setTag(TagConst.MEMBERS_FATHER_BODY);
		// 加进来
		layer.addChild(body, BOTTOM_LAYER_ZORDER);
	}

	// 键盘
	public void addKeyboard() {
		// 创建键盘
		MembersFather_Keyboard keyboard = new MembersFather_Keyboard(
				px("keyboard"), py("keyboard"));
		// 设置标签
		keyboard.setTag(TagConst.MEMBERS_FATHER_KEYBOARD);
		// 加进来
		layer.addChild(keyboard, BOTTOM_LAYER_ZORDER);
	}

	// 电脑
	public void addComputer() {
		// 创建电脑
		MembersFather_Computer computer = new MembersFather_Computer(
				px("computer"), py("computer"));
		// 添加孩子
		layer.addChild(computer, BOTTOM_LAYER_ZORDER);
	}
}
