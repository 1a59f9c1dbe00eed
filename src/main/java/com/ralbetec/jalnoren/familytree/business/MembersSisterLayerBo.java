/*
 * Builds the contents of a MembersSisterLayer. Each add method creates sprites, positions them
 * from px/py lookups keyed by a screen name and an element name, and adds them to the wrapped
 * layer. Sprites given a BOTTOM_LAYER z-order stack from the colour fill and dance background at
 * the bottom, through body, head and lights, up to the three action buttons. Several sprites carry
 * TagConst tags and start hidden, so other code can fetch them from the layer by tag and reveal
 * them. addLeftLase and addRightLase each launch seven staggered beam sprites, record them in the
 * static laseList, and give each beam's sequence a RemoveSelfCallBack.
 */
package com.ralbetec.jalnoren.familytree.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.RemoveSelfCallBack;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.MembersSisterLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersSister_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersSister_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersSister_Btn;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.ralbetec.jalnoren.familytree.sprite.Members_ScrollableCards;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

/**
 * Holds only the target layer; every add method attaches its nodes to that layer.
 */
public class MembersSisterLayerBo extends SYBo{
	/**
	 * These z-orders rise in steps of one from -9999, and a higher value draws on top. The colour
	 * fill and dance background therefore sit beneath the body, the head and hand, the lights and
	 * then the buttons.
	 */
	public static final int BOTTOM_LAYER_ZORDER = -9999;
	public static final int BOTTOM_LAYER_BODY=-9998;
	public static final int BOTTOM_LAYER_HEAD=-9997;
	public static final int BOTTOM_LAYER_LIGHT=-9996;
	public static final int BOTTOM_LAYER_BTN=-9995;
	MembersSisterLayer layer;
	/**
	 * Being static, this list is shared by every instance and is not tied to one layer. This class
	 * only appends to it, adding seven sprites per addLeftLase or addRightLase call.
	 */
	public static ArrayList<Sprite> laseList=new ArrayList<Sprite>();
	public MembersSisterLayerBo(MembersSisterLayer membersSisterLayer) {
		layer=membersSisterLayer;
	}
	public void addColorBottomLayer(int r,int g,int b){
		// Alpha is 255, so the fill is fully opaque. It is placed at the lowest z-order used here.
		ColorLayer colorLayer=(ColorLayer) ColorLayer.make(WYColor4B.make(r, g, b, 255)).autoRelease();
		layer.addChild(colorLayer,BOTTOM_LAYER_ZORDER);
	}
	public void addBackBtn(){
		Members_BackBtn backBtn = new Members_BackBtn();
		// The offset is the common margin plus a share of the layer size. For a 480 by 320 layer,
		// that is 16 extra units in from the left and 16 further down from the top.
		float x = px("common", "button_margin") + layer.getWidth() / 30;
		float y = BASE_HEIGHT - py("common", "button_margin")
				- layer.getHeight() / 20;
		backBtn.setPosition(x, y);
		backBtn.setScale(1.5f);
		layer.addChild(backBtn);
	}
	
	/**
	 * The sound button sits at the top-right margin and starts hidden. Its on and off frames are
	 * both taken from the common buttons atlas.
	 */
	public void addSoundBtn() {
		WYRect onRect=SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_sound_on.png");
		WYRect offRect=SYZwoptexManager.getFrameRect("common/all_buttons.plist", "btn_sound_off.png");
		float x =BASE_WIDTH - px("common", "button_margin");
		float y = BASE_HEIGHT - py("common", "button_margin");
		SoundBtn btn=SoundBtn.make(Textures.common_buttons, onRect, offRect, x,y);
		btn.setPosition(x,y);
		btn.setVisible(false);
		layer.addChild(btn);
	}
	public void addAvatarBtn(){
		// The avatar button is added only when the device reports camera hardware; otherwise this
		// method adds nothing. Its position mirrors the back button's, measured in from the right
		// edge.
		if(MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())){
			Members_AvatarBtn avatarBtn = new Members_AvatarBtn();
			float x = BASE_WIDTH
					- px("common", "button_margin") - layer.getWidth() / 30;
			float y = BASE_HEIGHT - py("common", "button_margin")
					- layer.getHeight() / 20;
			avatarBtn.setPosition(x, y);
			avatarBtn.setScale(1.5f);
			layer.addChild(avatarBtn);
		}
	
	}
	public void addScrollableCards(){
		// The array order is the order in which the cards are handed to the horizontal strip.
		int cardlist[]={13, 14, 15, 16, 12, 17, 11, 19, 18, 20};
		Members_PeopleCard temlist[]=new Members_PeopleCard[cardlist.length];
		for(int i=0;i<temlist.length;i++){
			Members_PeopleCard card=new Members_PeopleCard(cardlist[i]);
			temlist[i]=card;
			// card 19 is not touchable and keeps pulsing
			if(cardlist[i]==GameConst.SISTER){
				temlist[i].setTouchEnabled(false);
				temlist[i].foreverScale();
			}
		}
		// The spacing takes its x value from the scrollablelayer_spacing_hight key, and the
		// content height takes its y value from the same key. The strip sits at the origin and
		// spans the full BASE_WIDTH.
		ScrollableLayer scrolllayer=Members_ScrollableCards.make(temlist, Members_ScrollableCards.HORIZONTAL, px("members_common","scrollablelayer_spacing_hight"));
		scrolllayer.setPosition(0, 0);
		scrolllayer.setContentSize(BASE_WIDTH, py("members_common","scrollablelayer_spacing_hight"));
		layer.addChild(scrolllayer);
	}
	public void addFontBg(){
		// Uses id 19, the value the card-loop comment gives for the sister card. The y value is
		// measured down from the top edge.
		EditPhoto_FontBg bg=new EditPhoto_FontBg(19);
		bg.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT- py("editphotolayer", "fontbg"));
		layer.addChild(bg);
	}
	public void addAvatar(){
		// The avatar and the hand share the HEAD z-order, so both draw above the body. The tags
		// let other code find these three sprites on the layer.
		MembersSister_Avatar avatar=new MembersSister_Avatar();
		avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
		avatar.setPosition(px("members_sister","avatar"), py("members_sister", "avatar"));
		layer.addChild(avatar,BOTTOM_LAYER_HEAD);
		
		
		// The body starts on frame body12.png from the sister body atlas.
		MembersSister_Body body=new MembersSister_Body(Textures.memberssister_body, SYZwoptexManager.getFrameRect("members/sister/body.plist", "body12.png"), px("members_sister","body"), py("members_sister", "body"));
		body.setTag(TagConst.MEMBERS_SISTER_BODY);
		layer.addChild(body,BOTTOM_LAYER_BODY);
		
		SYSprite hand=new SYSprite(Textures.memberssister_body, SYZwoptexManager.getFrameRect("members/sister/body.plist", "hand.png"), px("members_sister","hand"), py("members_sister", "hand"));
		hand.setTag(TagConst.MEMBERS_SISTER_HAND);
		// The hand starts hidden and only shows once something looks it up by tag and makes it
		// visible.
		hand.setVisible(false);
		layer.addChild(hand,BOTTOM_LAYER_HEAD);
	}
	public void addBtn(){
		// The last argument gives the buttons indices 0, 1 and 2. The second button takes its x
		// from key btn3 and its y from btn2, and the third does the reverse, so editing either
		// entry moves both buttons.
		MembersSister_Btn applaudBtn=new MembersSister_Btn(Textures.memberssister_btn, SYZwoptexManager.getFrameRect("members/sister/btn.plist", "btn1.png"), px("members_sister","btn1"), py("members_sister", "btn1"),0);
		layer.addChild(applaudBtn,BOTTOM_LAYER_BTN);
		
		MembersSister_Btn praiseBtn=new MembersSister_Btn(Textures.memberssister_btn, SYZwoptexManager.getFrameRect("members/sister/btn.plist", "btn2.png"), px("members_sister","btn3"), py("members_sister", "btn2"),1);
		layer.addChild(praiseBtn,BOTTOM_LAYER_BTN);
		
		MembersSister_Btn lampBtn=new MembersSister_Btn(Textures.memberssister_btn, SYZwoptexManager.getFrameRect("members/sister/btn.plist", "btn3.png"), px("members_sister","btn2"), py("members_sister", "btn3"),2);
		layer.addChild(lampBtn,BOTTOM_LAYER_BTN);
	}
	public void addLamp(){
		// The overhead highlight comes from the button atlas rather than the light atlas. It stays
		// visible and untagged.
		SYSprite highlight=new SYSprite(Textures.memberssister_btn, SYZwoptexManager.getFrameRect("members/sister/btn.plist", "light1.png"), px("members_sister","highlamp"), py("members_sister", "highlamp"));
		layer.addChild(highlight,BOTTOM_LAYER_LIGHT);
		
		SYSprite leftlight=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light2.png"), px("members_sister","leftlamp"), py("members_sister", "leftlamp"));
		leftlight.setTag(TagConst.MEMBERS_SISTER_LEFTLAMP);
		leftlight.setVisible(false);
		// Anchoring at the top centre makes the beam pivot around its top edge when it rotates.
		leftlight.setAnchor(0.5f,1);
		leftlight.setRotation(-30);
		layer.addChild(leftlight,BOTTOM_LAYER_LIGHT);
		
		
		SYSprite rightlight=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light2.png"), px("members_sister","rightlamp"), py("members_sister", "rightlamp"));
		rightlight.setAnchor(0.5f, 1);
		rightlight.setVisible(false);
		rightlight.setTag(TagConst.MEMBERS_SISTER_RIGHTLAMP);
		rightlight.setRotation(30);
		layer.addChild(rightlight,BOTTOM_LAYER_LIGHT);
		// The beam turns from -30 to -60 over one second, and the reverse turns it back. This
		// gives a two-second swing repeated forever, which runs even while the sprite is hidden.
		// The start angle matches the setRotation(-30) above.
		RotateTo rotateTo1=(RotateTo) RotateTo.make(1, -30, -60).autoRelease();
		IntervalAction rotateTo3=(IntervalAction) rotateTo1.reverse().autoRelease();
		IntervalAction sequence=(IntervalAction) Sequence.make(rotateTo1,rotateTo3).autoRelease();
		Action repeatForever=(Action) RepeatForever.make(sequence).autoRelease();
		leftlight.runAction(repeatForever);
		
		
		// The right beam mirrors the left one, swinging between 30 and 60 degrees.
		RotateTo rotateTo2=(RotateTo) RotateTo.make(1, 30, 60).autoRelease();
		IntervalAction rotateTo4=(IntervalAction) rotateTo2.reverse().autoRelease();
		IntervalAction sequence2=(IntervalAction) Sequence.make(rotateTo2,rotateTo4).autoRelease();
		Action repeatForever2=(Action) RepeatForever.make(sequence2).autoRelease();
		rightlight.runAction(repeatForever2);
	}
	public void addDanceBg(){
		// The dance background is centred on the base screen and hidden. It shares the lowest
		// z-order with the colour fill.
		SYSprite bg=new SYSprite(Textures.memberssister_btn, SYZwoptexManager.getFrameRect("members/sister/btn.plist", "bg.png"), BASE_WIDTH/2,BASE_HEIGHT/2);
		bg.setTag(TagConst.MEMBERS_SISTER_DANCE_BG);
		bg.setVisible(false);
		layer.addChild(bg,BOTTOM_LAYER_ZORDER);
	}
	/**
	 * Sends seven beams sweeping from the lower-left corner of the base screen, each after its own
	 * delay. The delays rise by 0.15 s up to 0.6 s, then by 0.3 s up to 1.5 s. With the 0.5 s
	 * turn, the last beam finishes at 2.0 s.
	 */
	public void addLeftLase(){
		// Each of the seven sequences runs its own copy of this RotateTo.
		RotateTo rotateTo= RotateTo.make(0.5f, 90, -90);
		SYSprite sprite1=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), 0, 0);
		// Each beam begins at -90, which is the sweep's end angle, and holds that angle during its
		// delay.
		sprite1.setRotation(-90);
		// Anchoring at (0,0) pins the beam's corner at the layer origin, so the beam pivots around
		// the screen corner.
		sprite1.setAnchor(0, 0);
		layer.addChild(sprite1,BOTTOM_LAYER_LIGHT);
		// The sprite is listed before its action starts.
		laseList.add(sprite1);
		Sequence sequence1=(Sequence) Sequence.make(DelayTime.make(0.15f), rotateTo.copy().autoRelease()).autoRelease();
		sprite1.runAction(sequence1);
		// The callback is attached right after runAction. For this first beam, the sequence ends
		// at 0.15 + 0.5 = 0.65 s.
		sequence1.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite2=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), 0, 0);
		sprite2.setRotation(-90);
		sprite2.setAnchor(0, 0);
		layer.addChild(sprite2,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite2);
		Sequence sequence2=(Sequence) Sequence.make(DelayTime.make(0.3f), rotateTo.copy().autoRelease()).autoRelease();
		sprite2.runAction(sequence2);
		sequence2.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite3=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), 0, 0);
		sprite3.setRotation(-90);
		sprite3.setAnchor(0, 0);
		layer.addChild(sprite3,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite3);
		Sequence sequence3=(Sequence) Sequence.make(DelayTime.make(0.45f), rotateTo.copy().autoRelease()).autoRelease();
		sprite3.runAction(sequence3);
		sequence3.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite4=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), 0, 0);
		sprite4.setRotation(-90);
		sprite4.setAnchor(0, 0);
		layer.addChild(sprite4,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite4);
		Sequence sequence4=(Sequence) Sequence.make(DelayTime.make(0.6f), rotateTo.copy().autoRelease()).autoRelease();
		sprite4.runAction(sequence4);
		sequence4.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite5=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), 0, 0);
		sprite5.setRotation(-90);
		sprite5.setAnchor(0, 0);
		layer.addChild(sprite5,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite5);
		// From this beam on, the gap between delays doubles to 0.3 s.
		Sequence sequence5=(Sequence) Sequence.make(DelayTime.make(0.9f), rotateTo.copy().autoRelease()).autoRelease();
		sprite5.runAction(sequence5);
		sequence5.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite6=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), 0, 0);
		sprite6.setRotation(-90);
		sprite6.setAnchor(0, 0);
		layer.addChild(sprite6,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite6);
		Sequence sequence6=(Sequence) Sequence.make(DelayTime.make(1.2f), rotateTo.copy().autoRelease()).autoRelease();
		sprite6.runAction(sequence6);
		sequence6.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite7=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), 0, 0);
		sprite7.setRotation(-90);
		sprite7.setAnchor(0, 0);
		layer.addChild(sprite7,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite7);
		Sequence sequence7=(Sequence) Sequence.make(DelayTime.make(1.5f), rotateTo.copy().autoRelease()).autoRelease();
		sprite7.runAction(sequence7);
		sequence7.setCallback(new RemoveSelfCallBack());
	}
	/**
	 * Mirrors addLeftLase from the lower-right corner at (BASE_WIDTH, 0). It uses the same delays,
	 * with the sweep angles swapped.
	 */
	public void addRightLase(){
		// The angles read as -90 then 90, the reverse of the left side, so the two fans sweep in
		// opposite directions.
		RotateTo rotateTo= RotateTo.make(0.5f, -90, 90);
		SYSprite sprite1=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), BASE_WIDTH, 0);
		// Each beam begins at 90, the right-side end angle, and holds there until its delay ends.
		sprite1.setRotation(90);
		// The anchor is still the texture's (0,0) corner, now pinned to the right edge of the base
		// screen.
		sprite1.setAnchor(0, 0);
		layer.addChild(sprite1,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite1);
		Sequence sequence1=(Sequence) Sequence.make(DelayTime.make(0.15f), rotateTo.copy().autoRelease()).autoRelease();
		sprite1.runAction(sequence1);
		sequence1.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite2=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), BASE_WIDTH, 0);
		sprite2.setRotation(90);
		sprite2.setAnchor(0, 0);
		layer.addChild(sprite2,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite2);
		Sequence sequence2=(Sequence) Sequence.make(DelayTime.make(0.3f), rotateTo.copy().autoRelease()).autoRelease();
		sprite2.runAction(sequence2);
		sequence2.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite3=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), BASE_WIDTH, 0);
		sprite3.setRotation(90);
		sprite3.setAnchor(0, 0);
		layer.addChild(sprite3,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite3);
		Sequence sequence3=(Sequence) Sequence.make(DelayTime.make(0.45f), rotateTo.copy().autoRelease()).autoRelease();
		sprite3.runAction(sequence3);
		sequence3.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite4=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), BASE_WIDTH, 0);
		sprite4.setRotation(90);
		sprite4.setAnchor(0, 0);
		layer.addChild(sprite4,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite4);
		Sequence sequence4=(Sequence) Sequence.make(DelayTime.make(0.6f), rotateTo.copy().autoRelease()).autoRelease();
		sprite4.runAction(sequence4);
		sequence4.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite5=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), BASE_WIDTH, 0);
		sprite5.setRotation(90);
		sprite5.setAnchor(0, 0);
		layer.addChild(sprite5,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite5);
		Sequence sequence5=(Sequence) Sequence.make(DelayTime.make(0.9f), rotateTo.copy().autoRelease()).autoRelease();
		sprite5.runAction(sequence5);
		sequence5.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite6=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), BASE_WIDTH, 0);
		sprite6.setRotation(90);
		sprite6.setAnchor(0, 0);
		layer.addChild(sprite6,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite6);
		Sequence sequence6=(Sequence) Sequence.make(DelayTime.make(1.2f), rotateTo.copy().autoRelease()).autoRelease();
		sprite6.runAction(sequence6);
		sequence6.setCallback(new RemoveSelfCallBack());
		
		SYSprite sprite7=new SYSprite(Textures.memberssister_light, SYZwoptexManager.getFrameRect("members/sister/light.plist", "light3.png"), BASE_WIDTH, 0);
		sprite7.setRotation(90);
		sprite7.setAnchor(0, 0);
		layer.addChild(sprite7,BOTTOM_LAYER_LIGHT);
		laseList.add(sprite7);
		// The final beam starts its turn at 1.5 s and its sequence ends at 2.0 s, matching the
		// left side.
		Sequence sequence7=(Sequence) Sequence.make(DelayTime.make(1.5f), rotateTo.copy().autoRelease()).autoRelease();
		sprite7.runAction(sequence7);
		sequence7.setCallback(new RemoveSelfCallBack());
	}
}
