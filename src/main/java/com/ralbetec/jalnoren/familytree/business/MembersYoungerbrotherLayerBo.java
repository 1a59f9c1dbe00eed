/*
 * Builds the younger-brother member screen by adding nodes to the MembersYoungerbrotherLayer given
 * at construction: an opaque colour background, a back button, a hidden sound toggle, a photo
 * button when the device has a camera, a bottom strip of family-member cards, a text background,
 * the animated figure, a carpet and toy props. Each add method creates its own nodes and attaches
 * them to that one shared layer. No method reads another's nodes, so call order only changes when
 * each animation starts, while the z-order constants decide what draws in front. Coordinates come
 * from px and py, looked up by a section name and a key.
 */
package com.ralbetec.jalnoren.familytree.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.MembersYoungerbrotherLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungerbrother_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungerbrother_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungerbrother_Cars;
import com.ralbetec.jalnoren.familytree.sprite.MembersYoungerbrother_Goods;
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
 * 弟弟
 */
public class MembersYoungerbrotherLayerBo extends SYBo {
	/**
	 * Set once by the constructor and used as the parent in every addChild call below, so each add
	 * method needs it to be non-null.
	 */
	MembersYoungerbrotherLayer layer;
	//图层设置
	//最底层
	public static final int BOTTOM_LAYER_ZORDER = -9999;
	//内容设置
	public static final int BOTTOM_LAYER_CARPAT = -9998;
	/**
	 * Content z-orders step up by one from the background's -9999, and a lower value draws behind
	 * a higher one: carpet (-9998) sits under the body (-9997), the body under the head (-9995),
	 * and the head under the plane (-9994).
	 */
	public static final int BOTTOM_LAYER_BODY = -9997;
	public static final int BOTTOM_LAYER_HAND = -9996;
	public static final int BOTTOM_LAYER_HEAD = -9995;
	public static final int BOTTOM_LAYER_PLANE = -9994;
	
	/**
	 * Only stores the layer; nothing is added until the add methods run.
	 */
	public MembersYoungerbrotherLayerBo(MembersYoungerbrotherLayer layer){
		this.layer = layer;
	}
//------------------------------------------------------------------------
	//add操作
	/**背景层*/
	public void addColorBottomLayer(int r,int g,int b){
		// Alpha 255 makes the fill fully opaque; at z-order -9999 it lies below everything the
		// other methods add.
		ColorLayer cl = ColorLayer.make(WYColor4B.make(r, g, b, 255)).autoRelease();
		layer.addChild(cl, BOTTOM_LAYER_ZORDER);
	}
	/**左上角返回按钮*/
	public void addBackBtn(){
		Members_BackBtn btn = new Members_BackBtn();
		// Offset inward from the top-left corner by the common margin plus a thirtieth of the
		// layer width and a twentieth of its height. A 900×600 layer, for example, adds 30 and 30
		// beyond the margin. y counts down from BASE_HEIGHT.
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
		// The toggle is placed at the top-right margin but made invisible, so it stays in the
		// layer without being drawn.
		SoundBtn soundBtn=SoundBtn.make(Textures.common_buttons, wyRectOn, wyRectOff, x, y);
		soundBtn.setPosition(x,y);
		soundBtn.setVisible(false);
		layer.addChild(soundBtn);
	}
	/**换照片按钮*/
	public void addAvatarBtn(){
		// When no camera is reported, nothing is added and the top-right corner holds only the
		// hidden sound toggle.
		if(MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())){
			Members_AvatarBtn btn = new Members_AvatarBtn();
			// Mirrors the back button's offset from the right edge: the margin plus width/30 and
			// height/20 are taken off BASE_WIDTH and BASE_HEIGHT.
			float x=BASE_WIDTH-px("common", "button_margin")-layer.getWidth()/30;
			float y=BASE_HEIGHT-py("common", "button_margin")-layer.getHeight()/20;
			btn.setScale(1.5f);
			btn.setPosition(x, y);
			layer.addChild(btn);
		}
	}
	/**底部滚动栏*/
	public void addScrollableCards(){
		// Cards appear in the strip in this array's order, not in id order, and every id gets a
		// card.
		int[] familyTreeIds = {13, 14,15,16,12,17,11,19,18,20};
		Members_PeopleCard[] cards = new Members_PeopleCard[familyTreeIds.length];
		for (int i = 0; i < familyTreeIds.length; i++) {
			cards[i] = new Members_PeopleCard(familyTreeIds[i]);
			// The card for this screen's own member is marked by turning off its touch and
			// starting foreverScale. If GameConst.YOUNGER_BROTHER is not among the ids, no card is
			// marked.
			if(familyTreeIds[i] == GameConst.YOUNGER_BROTHER){
				cards[i].setTouchEnabled(false);
				cards[i].foreverScale();
			}
		}
		// The scrollablelayer_spacing_hight key gives the horizontal card spacing here and,
		// through py, the strip height below. The strip spans the full BASE_WIDTH from the
		// bottom-left origin.
		ScrollableLayer scrollableLayer = Members_ScrollableCards.make(cards, Members_ScrollableCards.HORIZONTAL, px("members_common", "scrollablelayer_spacing_hight"));
		scrollableLayer.setPosition(0, 0);
		scrollableLayer.setContentSize(BASE_WIDTH, py("members_common", "scrollablelayer_spacing_hight"));
		layer.addChild(scrollableLayer);
	}
	/**介绍性文字背景*/
	public void addFontBg(){
		// The sister screen passes 20 here instead of 18. The y position is measured down from the
		// top edge.
		EditPhoto_FontBg f = new EditPhoto_FontBg(18);
		f.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT-py("editphotolayer", "fontbg"));
		layer.addChild(f);
	}
	
	//弟弟表情
	public void addAvatar(){
		MembersYoungerbrother_Avatar avatar = new MembersYoungerbrother_Avatar();
		// The tag lets the head be found among the layer's children by
		// TagConst.MEMBERS_AVATAR_TAG.
		avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
		// Anchor (0.5, 0) makes the position refer to the sprite's bottom centre, so the rocking
		// set up below pivots around that point.
		avatar.setAnchor(0.5f, 0);
		avatar.setPosition(px("members_youngerbrother", "avatar1"), py("members_youngerbrother", "avatar1"));
		layer.addChild(avatar,BOTTOM_LAYER_HEAD);

		MembersYoungerbrother_Body body = new MembersYoungerbrother_Body(Textures.membersyounger_brother_body,
				SYZwoptexManager.getFrameRect("members/younger_brother/body.plist", "body.png"),
				px("members_youngerbrother", "body1"), py("members_youngerbrother", "body1"));
		body.setTag(TagConst.MEMBERS_YOUNGER_BROTHER_BODY);
		layer.addChild(body,BOTTOM_LAYER_BODY);

		// avatarMoveTo and bodyMoveTo both wait 0.15 s and run 0.1 s, so head and body land
		// together at 0.25 s. Unequal delays would split them during the slide.
		MoveTo avatarMoveTo = MoveTo.make(0.1f, px("members_youngerbrother", "avatar1"), py("members_youngerbrother", "avatar1"), px("members_youngerbrother", "avatar"), py("members_youngerbrother", "avatar")).autoRelease();
		Sequence seq = Sequence.make(DelayTime.make(0.15f), avatarMoveTo).autoRelease();
		avatar.runAction(seq);

		MoveTo bodyMoveTo = MoveTo.make(0.1f, px("members_youngerbrother", "body1"), py("members_youngerbrother", "body1"), px("members_youngerbrother", "body"), py("members_youngerbrother", "body")).autoRelease();
		Sequence seq2 = Sequence.make(DelayTime.make(0.15f), bodyMoveTo).autoRelease();
		body.runAction(seq2);
		
		// Rocks the head from -10° to +10° over 1.5 s and back over another 1.5 s, a 3 s cycle
		// repeated forever. It runs alongside the slide-in sequence started above, because a node
		// can run several actions at once.
		final float r = 10f;
		final float time = 1.5f;
		RotateTo rotateTo = RotateTo.make(time, -r, r).autoRelease();
		IntervalAction reverse = (IntervalAction) rotateTo.reverse().autoRelease();
		seq = Sequence.make(rotateTo, reverse).autoRelease();
		Action forever = RepeatForever.make(seq).autoRelease();
		avatar.runAction(forever);
	}
	//地毯
	public void addCarpat(){
		SYSprite carpat = new SYSprite(Textures.membersyounger_brother_goods,
				SYZwoptexManager.getFrameRect("members/younger_brother/goods.plist", "carpat.png"),
				px("members_youngerbrother", "carpat1"), py("members_youngerbrother", "carpat1"));
		carpat.setTag(TagConst.MEMBERS_YOUNGER_BROTHER_CARPAT);
		layer.addChild(carpat,BOTTOM_LAYER_CARPAT);		
		// The carpet slides from carpat1 to carpat2 with no delay, so it is the first item in
		// place, at 0.1 s.
		MoveTo moveTo = MoveTo.make(0.1f, px("members_youngerbrother", "carpat1"),py("members_youngerbrother", "carpat1"),
				px("members_youngerbrother", "carpat2"), py("members_youngerbrother", "carpat2")).autoRelease();
		carpat.runAction(moveTo);
	}
	//弟弟道具
	public void addGoods(){
		// Each prop is constructed with its resting coordinates and then moved to a start point
		// (car1, plane1, ball1, shoes3, shoes4), from which it slides back to the resting point.
		MembersYoungerbrother_Cars car = new MembersYoungerbrother_Cars(Textures.membersyounger_brother_goods,
				SYZwoptexManager.getFrameRect("members/younger_brother/goods.plist", "car.png"),
				px("members_youngerbrother", "car"), py("members_youngerbrother", "car"),0);
		car.setTag(TagConst.MEMBERS_YOUNGER_BROTHER_CAR);
		car.setPosition(px("members_youngerbrother", "car1"), py("members_youngerbrother", "car1"));
		// -9994 is the same value as BOTTOM_LAYER_PLANE, so the car and plane share one z-order.
		layer.addChild(car,-9994);
		MoveTo moveTo2 = MoveTo.make(0.1f, px("members_youngerbrother", "car1"),py("members_youngerbrother", "car1"),
				px("members_youngerbrother", "car"), py("members_youngerbrother", "car")).autoRelease();
		// Start times step by 0.15 s and each move lasts 0.1 s: car 0.3–0.4 s, plane 0.45–0.55 s,
		// ball 0.6–0.7 s, both shoes 0.75–0.85 s. Each prop lands before the next begins, and all
		// come after head and body at 0.25 s.
		Sequence seq2 = Sequence.make(DelayTime.make(0.3f),moveTo2).autoRelease();
		car.runAction(seq2);
		

		MembersYoungerbrother_Cars plane = new MembersYoungerbrother_Cars(Textures.membersyounger_brother_goods,
				SYZwoptexManager.getFrameRect("members/younger_brother/goods.plist", "plane.png"),
				px("members_youngerbrother", "plane"), py("members_youngerbrother", "plane"),1);
		plane.setTag(TagConst.MEMBERS_YOUNGER_BROTHER_PLANE);
		plane.setPosition(px("members_youngerbrother", "plane1"), py("members_youngerbrother", "plane1"));
		layer.addChild(plane,BOTTOM_LAYER_PLANE);
		MoveTo moveTo1 = MoveTo.make(0.1f, px("members_youngerbrother", "plane1"),py("members_youngerbrother", "plane1"),px("members_youngerbrother", "plane"), py("members_youngerbrother", "plane")).autoRelease();
		Sequence seq3 = Sequence.make(DelayTime.make(0.45f),moveTo1).autoRelease();
		plane.runAction(seq3);

		
		MembersYoungerbrother_Goods ball = new MembersYoungerbrother_Goods(Textures.membersyounger_brother_goods,
				SYZwoptexManager.getFrameRect("members/younger_brother/goods.plist", "ball.png"),
				px("members_youngerbrother", "ball"), py("members_youngerbrother", "ball"));
		ball.setPosition(px("members_youngerbrother", "ball1"), py("members_youngerbrother", "ball1"));
		// The ball and both shoes share the head's z-order of -9995.
		layer.addChild(ball,BOTTOM_LAYER_HEAD);
		MoveTo moveTo3 = MoveTo.make(0.1f, px("members_youngerbrother", "ball1"),py("members_youngerbrother", "ball1"),px("members_youngerbrother", "ball"), py("members_youngerbrother", "ball")).autoRelease();
		Sequence seq4 = Sequence.make(DelayTime.make(0.6f),moveTo3).autoRelease();
		ball.runAction(seq4);

		// shoes1 shows shoes2.png and shoes2 shows shoes1.png. Each slides from shoes3 or shoes4
		// to its own shoesN key.
		MembersYoungerbrother_Goods shoes1 = new MembersYoungerbrother_Goods(Textures.membersyounger_brother_goods,
				SYZwoptexManager.getFrameRect("members/younger_brother/goods.plist", "shoes2.png"),
				px("members_youngerbrother", "shoes1"), py("members_youngerbrother", "shoes1"));
		shoes1.setPosition(px("members_youngerbrother", "shoes3"), py("members_youngerbrother", "shoes3"));
		layer.addChild(shoes1,BOTTOM_LAYER_HEAD);

		MembersYoungerbrother_Goods shoes2 = new MembersYoungerbrother_Goods(Textures.membersyounger_brother_goods,
				SYZwoptexManager.getFrameRect("members/younger_brother/goods.plist", "shoes1.png"),
				px("members_youngerbrother", "shoes2"), py("members_youngerbrother", "shoes2"));
		shoes2.setPosition(px("members_youngerbrother", "shoes4"), py("members_youngerbrother", "shoes4"));
		layer.addChild(shoes2,BOTTOM_LAYER_HEAD);
		MoveTo moveTo5 = MoveTo.make(0.1f, px("members_youngerbrother", "shoes3"),py("members_youngerbrother", "shoes3"),px("members_youngerbrother", "shoes1"), py("members_youngerbrother", "shoes1")).autoRelease();
		Sequence seq5 = Sequence.make(DelayTime.make(0.75f),moveTo5).autoRelease();
		shoes1.runAction(seq5);
		MoveTo moveTo6 = MoveTo.make(0.1f, px("members_youngerbrother", "shoes4"),py("members_youngerbrother", "shoes4"),px("members_youngerbrother", "shoes2"), py("members_youngerbrother", "shoes2")).autoRelease();
		Sequence seq6 = Sequence.make(DelayTime.make(0.75f),moveTo6).autoRelease();
		shoes2.runAction(seq6);
		
	}

}
