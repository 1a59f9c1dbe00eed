/*
 * Builds the younger-sister member screen on the MembersYoungersisterLayer given at construction,
 * with the same steps as the brother screen: opaque background, back button, hidden sound toggle,
 * camera-dependent photo button, card strip with this member's card marked, text background, the
 * figure, a carpet and three toys. All methods attach to that single layer and share no other
 * state, so call order only shifts when each slide-in starts. Z-order constants set the stacking,
 * and px/py supply coordinates by section and key.
 */
package com.ralbetec.jalnoren.familytree.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.MembersYoungersisterLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungersister_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungersister_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungersister_Goods;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.ralbetec.jalnoren.familytree.sprite.Members_ScrollableCards;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;

/**
 * 妹妹
 */
public class MembersYoungersisterLayerBo extends SYBo {
	/**
	 * Set once in the constructor and used by every add method as the parent for new nodes.
	 */
	MembersYoungersisterLayer layer;
	//图层设置
	//最底层
	public static final int BOTTOM_LAYER_ZORDER = -9999;
	//内容设置
	public static final int BOTTOM_LAYER_CARPAT = -9998;
	/**
	 * Stacking from back to front is background, carpet, bear, body, head, rattle, duck. Because a
	 * lower z-order draws behind a higher one, the bear sits behind the body while the rattle and
	 * duck draw over the head.
	 */
	public static final int BOTTOM_LAYER_BEAR = -9997;
	public static final int BOTTOM_LAYER_BODY = -9996;
	public static final int BOTTOM_LAYER_HEAD = -9995;
	public static final int BOTTOM_LAYER_RATTLE = -9994;
	public static final int BOTTOM_LAYER_DUCK = -9993;
	public MembersYoungersisterLayerBo(MembersYoungersisterLayer layer){
		this.layer = layer;
	}
//------------------------------------------------------------------------
	//add操作
	/**背景层*/
	public void addColorBottomLayer(int r,int g,int b){
		// Alpha 255 gives an opaque fill at -9999, below every other child.
		ColorLayer cl = ColorLayer.make(WYColor4B.make(r, g, b, 255)).autoRelease();
		layer.addChild(cl, BOTTOM_LAYER_ZORDER);
	}
	/**左上角返回按钮*/
	public void addBackBtn(){
		Members_BackBtn btn = new Members_BackBtn();
		// Offset from the top-left by the margin plus width/30 inward and the margin plus
		// height/20 downward from BASE_HEIGHT. A 600-high layer, for example, places it 30 lower
		// than the bare margin.
		float x=px("common", "button_margin")+layer.getWidth()/30;
		float y=BASE_HEIGHT-py("common", "button_margin")-layer.getHeight()/20;
		btn.setPosition(x, y);
		btn.setScale(1.5f);
		layer.addChild(btn);
	}
	
	/**添加右上角的声音开关按钮*/
	public void addSoundBtn(){
		WYRect wyRectOn=SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_sound_on.png");
		WYRect wyRectOff=SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_sound_off.png");
		float x=BASE_WIDTH-px("common", "button_margin");
		float y=BASE_HEIGHT-py("common", "button_margin");
		SoundBtn soundBtn=SoundBtn.make(Textures.common_buttons, wyRectOn, wyRectOff, x, y);
		soundBtn.setPosition(x,y);
		// Kept in the layer at the top-right margin but not drawn.
		soundBtn.setVisible(false);
		layer.addChild(soundBtn);
	}
	/**换照片按钮*/
	public void addAvatarBtn(){
		// Only devices reporting camera hardware get the photo button; otherwise the method adds
		// nothing.
		if(MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())){
			Members_AvatarBtn btn = new Members_AvatarBtn();
			float x=BASE_WIDTH-px("common", "button_margin")-layer.getWidth()/30;
			float y=BASE_HEIGHT-py("common", "button_margin")-layer.getHeight()/20;
			btn.setPosition(x, y);
			btn.setScale(1.5f);
			layer.addChild(btn);
		}
	}
	/**底部滚动栏*/
	public void addScrollableCards(){
		// Uses the same ten ids in the same order as the brother screen; only the match test below
		// differs.
		int[] familyTreeIds = {13, 14,15,16,12,17,11,19,18,20};
		Members_PeopleCard[] cards = new Members_PeopleCard[familyTreeIds.length];
		for (int i = 0; i < familyTreeIds.length; i++) {
			cards[i] = new Members_PeopleCard(familyTreeIds[i]);
			// The card matching GameConst.YOUNGER_SISTER has its touch disabled and its pulsing
			// started, which marks this screen's member. With no match, every card stays
			// touchable.
			if(familyTreeIds[i] == GameConst.YOUNGER_SISTER){
				cards[i].setTouchEnabled(false);
				cards[i].foreverScale();
			}
		}
		ScrollableLayer scrollableLayer = Members_ScrollableCards.make(cards, Members_ScrollableCards.HORIZONTAL, px("members_common", "scrollablelayer_spacing_hight"));
		scrollableLayer.setPosition(0, 0);
		// The height comes from py of the key whose px value set the card spacing above.
		scrollableLayer.setContentSize(BASE_WIDTH, py("members_common", "scrollablelayer_spacing_hight"));
		layer.addChild(scrollableLayer);
	}
	/**介绍性文字背景*/
	public void addFontBg(){
		// The brother screen passes 18 here. y is measured down from the top edge.
		EditPhoto_FontBg f = new EditPhoto_FontBg(20);
		f.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT-py("editphotolayer", "fontbg"));
		layer.addChild(f);
	}
	
	//妹妹整体动画表情
	public void addAvatar(){
		MembersYoungersister_Avatar avatar = new MembersYoungersister_Avatar();
		avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
		// With the anchor at bottom centre, the rotation below pivots on the sprite's base.
		avatar.setAnchor(0.5f, 0);
		avatar.setPosition(px("members_youngersister", "avatar1"), py("members_youngersister", "avatar1"));
		layer.addChild(avatar,BOTTOM_LAYER_HEAD);

		// Unlike the brother body, this constructor takes no coordinates, so setPosition places it
		// at body1 before the slide to body.
		MembersYoungersister_Body body = new MembersYoungersister_Body(Textures.membersyounger_sister_body,
				SYZwoptexManager.getFrameRect("members/younger_sister/body.plist", "body1.png"));
		body.setPosition(px("members_youngersister", "body1"), py("members_youngersister", "body1"));
		body.setTag(TagConst.MEMBERS_YOUNGER_SISTER_BODY);
		layer.addChild(body,BOTTOM_LAYER_BODY);

		// avatarMoveTo and bodyMoveTo both wait 0.15 s and run 0.1 s, landing together at 0.25 s.
		MoveTo avatarMoveTo = MoveTo.make(0.1f, px("members_youngersister", "avatar1"), py("members_youngersister", "avatar1"), px("members_youngersister", "avatar"), py("members_youngersister", "avatar")).autoRelease();
		Sequence seq = Sequence.make(DelayTime.make(0.15f), avatarMoveTo).autoRelease();
		avatar.runAction(seq);

		MoveTo bodyMoveTo = MoveTo.make(0.1f, px("members_youngersister", "body1"), py("members_youngersister", "body1"), px("members_youngersister", "body"), py("members_youngersister", "body")).autoRelease();
		Sequence seq2 = Sequence.make(DelayTime.make(0.15f), bodyMoveTo).autoRelease();
		body.runAction(seq2);
		
		// Half the brother's swing: -5° to +5° over 1.5 s and back, a 3 s loop that runs alongside
		// the slide-in.
		final float r = 5f;
		final float time = 1.5f;
		RotateTo rotateTo = RotateTo.make(time, -r, r).autoRelease();
		IntervalAction reverse = (IntervalAction) rotateTo.reverse().autoRelease();
		seq = Sequence.make(rotateTo, reverse).autoRelease();
		Action forever = RepeatForever.make(seq).autoRelease();
		avatar.runAction(forever);
	}
	//地毯
	public void addCarpat(){
		SYSprite carpat = new SYSprite(Textures.membersyounger_sister_goods,
				SYZwoptexManager.getFrameRect("members/younger_sister/goods.plist", "carpat.png"),
				px("members_youngersister", "carpat1"), py("members_youngersister", "carpat1"));
		// Uses the brother screen's carpet tag constant and a 1.2 scale. It slides from carpat1 to
		// carpat2 at once and is in place by 0.1 s.
		carpat.setTag(TagConst.MEMBERS_YOUNGER_BROTHER_CARPAT);
		carpat.setScale(1.2f);
		layer.addChild(carpat,BOTTOM_LAYER_CARPAT);		
		MoveTo moveTo = MoveTo.make(0.1f, px("members_youngersister", "carpat1"),py("members_youngersister", "carpat1"),
				px("members_youngersister", "carpat2"), py("members_youngersister", "carpat2")).autoRelease();
		carpat.runAction(moveTo);
	}
	//妹妹道具
	public void addGoods(){
		// Each toy is constructed with its resting coordinates, moved to its matching "1" start
		// key, then slid back to rest.
		MembersYoungersister_Goods bear = new MembersYoungersister_Goods(Textures.membersyounger_sister_goods,
				SYZwoptexManager.getFrameRect("members/younger_sister/goods.plist", "bear1.png"),
				px("members_youngersister", "bear"), py("members_youngersister", "bear"),0);
		bear.setPosition(px("members_youngersister", "bear1"), py("members_youngersister", "bear1"));
		layer.addChild(bear,BOTTOM_LAYER_BEAR);
		MoveTo bearMoveTo = MoveTo.make(0.1f, px("members_youngersister", "bear1"),py("members_youngersister", "bear1"),
				px("members_youngersister", "bear"), py("members_youngersister", "bear")).autoRelease();
		// Delays run in reverse of creation order: duck 0.3–0.4 s, rattle 0.45–0.55 s, bear
		// 0.6–0.7 s. Each lands 0.05 s before the next starts, after head and body settle at 0.25
		// s.
		Sequence seq = Sequence.make(DelayTime.make(0.6f),bearMoveTo).autoRelease();
		bear.runAction(seq);
		
		MembersYoungersister_Goods rattle = new MembersYoungersister_Goods(Textures.membersyounger_sister_goods,
				SYZwoptexManager.getFrameRect("members/younger_sister/goods.plist", "rattle.png"),
				px("members_youngersister", "rattle"), py("members_youngersister", "rattle"),1);
		rattle.setPosition(px("members_youngersister", "rattle1"), py("members_youngersister", "rattle1"));
		layer.addChild(rattle,BOTTOM_LAYER_RATTLE);
		MoveTo rattleMoveTo = MoveTo.make(0.1f, px("members_youngersister", "rattle1"),py("members_youngersister", "rattle1"),
				px("members_youngersister", "rattle"), py("members_youngersister", "rattle")).autoRelease();
		Sequence seq2 = Sequence.make(DelayTime.make(0.45f),rattleMoveTo).autoRelease();
		rattle.runAction(seq2);
		

		MembersYoungersister_Goods duck = new MembersYoungersister_Goods(Textures.membersyounger_sister_goods,
				SYZwoptexManager.getFrameRect("members/younger_sister/goods.plist", "duck.png"),
				px("members_youngersister", "duck"), py("members_youngersister", "duck"),2);
		duck.setPosition(px("members_youngersister", "duck1"), py("members_youngersister", "duck1"));
		layer.addChild(duck,BOTTOM_LAYER_DUCK);
		MoveTo duckMoveTo = MoveTo.make(0.1f, px("members_youngersister", "duck1"),py("members_youngersister", "duck1"),
				px("members_youngersister", "duck"), py("members_youngersister", "duck")).autoRelease();
		Sequence seq3 = Sequence.make(DelayTime.make(0.3f),duckMoveTo).autoRelease();
		duck.runAction(seq3);
		
	}

}
