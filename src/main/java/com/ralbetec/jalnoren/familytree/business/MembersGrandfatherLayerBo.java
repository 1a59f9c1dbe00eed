/*
 * Builds the grandfather page on a MembersGrandfatherLayer and runs its fishing interactions. The
 * owning layer calls the add methods to place an opaque background, the buttons, the scrolling
 * character cards and the scene sprites, almost all at one shared bottom z-order. addBody,
 * addHand, addBarrel and addGetfishWaves also keep their sprites in fields, and setTouchesBegan
 * reads all four, so they must run before the first touch arrives. A touch on the hand or barrel
 * plays the catch animation and drops a random fish into the barrel after a short delay. A touch
 * in either jump area makes a fish leap, and fishJumpForever repeats random leaps on a timer.
 */
package com.ralbetec.jalnoren.familytree.business;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.MembersGrandfatherLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_Barrel;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_Fish;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_GetfishWaves;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_Hand;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandfather_TouchesWaves;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.ralbetec.jalnoren.familytree.sprite.Members_ScrollableCards;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import org.apache.commons.lang.math.RandomUtils;

/**
 * 爷爷页面层的业务处理类
 * */
public class MembersGrandfatherLayerBo extends SYBo{
	/** 底层 */
	public static final int			BOTTOM_LAYER_ZORDER	= -9999;				
	/**
	 * Layer that receives every child created here; set by the constructor.
	 */
	MembersGrandfatherLayer			layer;																				
	/**
	 * Kept so setTouchesBegan can hit-test the hand and barrel and start the body's catch
	 * animation; each is null until its add method runs.
	 */
	private MembersGrandfather_Body	body;																				
	private MembersGrandfather_Hand	hand;																				
	private MembersGrandfather_Barrel	barrel;																				
	/**
	 * Time of the latest touch, in milliseconds from System.currentTimeMillis.
	 */
	private long					endTouchesTimes;																	
	/**
	 * Time of the last touch that passed the 800 ms gate; it starts at 0, so the first touch
	 * always passes.
	 */
	private long					startTouchesTimes;																	
	private MembersGrandfather_GetfishWaves	getfishWaves;															
	
	public MembersGrandfatherLayerBo(MembersGrandfatherLayer layer) {
		this.layer = layer;
	}

	/**
	 * 添加纯色背景层
	 * @param r		红
	 * @param g		绿
	 * @param b		蓝
	 * */
	public void addColorBottomLayer(int r,int g,int b){
		// Alpha is fixed at 255, so the background is fully opaque for any r, g and b.
		ColorLayer colorLayer = (ColorLayer) ColorLayer.make(
				WYColor4B.make(r,g,b,255)
				).autoRelease();
		layer.addChild(colorLayer, BOTTOM_LAYER_ZORDER);
	}
	
	/**
	 * 初始化返回键
	 * */
	public void addBackBtn(){
		Members_BackBtn backBtn=new Members_BackBtn();
		// Inset from the top-left margin by a thirtieth of the layer width and a twentieth of its
		// height, and addAvatarBtn mirrors this on the right; subtracting from BASE_HEIGHT turns
		// the config offset, counted from the top, into a bottom-up y.
		float x=px("common", "button_margin")+layer.getWidth()/30;
		float y=BASE_HEIGHT-py("common", "button_margin")-layer.getHeight()/20;
		backBtn.setPosition(x,y);
		backBtn.setScale(1.5f);
		layer.addChild(backBtn);
	}
	
	/**
	 * 初始化音效按钮
	 * */
	public void addSoundBtn(){
		// SoundBtn.make takes both frames of the shared button atlas plus the position, and
		// setPosition then repeats the same x and y.
		WYRect onRect = SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist",
				"btn_sound_on.png");
		WYRect offRect = SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist",
				"btn_sound_off.png");
		float x = BASE_WIDTH - px("common", "button_margin");
		float y = BASE_HEIGHT - py("common", "button_margin");
		SoundBtn soundBtn = SoundBtn.make(Textures.common_buttons, onRect,
				offRect, x, y);
		soundBtn.setPosition(x, y);
		// Added hidden; nothing in this class makes it visible.
		soundBtn.setVisible(false);
		layer.addChild(soundBtn);
	}
	
	/**
	 * 初始化相机按钮
	 * */
	public void addAvatarBtn(){
		if(MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())){	
			Members_AvatarBtn aBtn=new Members_AvatarBtn();
			float x=BASE_WIDTH-px("common", "button_margin")-layer.getWidth()/30;
			float y=BASE_HEIGHT-py("common", "button_margin")-layer.getHeight()/20;
			aBtn.setPosition(x, y);
			aBtn.setScale(1.5f);
			layer.addChild(aBtn);
		}
	}
	
	/**
	 * 添加角色滚动选择卡
	 * */
	public void addScrollableCards(){
		// Card ids in the order they are placed in the strip, one Members_PeopleCard each.
		int[] m={13,14,15,16,12,17,11,19,18,20};
		Members_PeopleCard[]pls=new Members_PeopleCard[m.length];
		for(int i=0;i<m.length;i++){
			pls[i]=new Members_PeopleCard(m[i]);
			//当前页角色的卡片不可点击，并持续缩放
			if(m[i]==GameConst.GRANDFATHER){
				pls[i].setTouchEnabled(false);
				pls[i].foreverScale();
			}
		}
		
		// The same config key is read as px for the spacing between cards and as py for the
		// strip's height; the strip spans the full BASE_WIDTH from the origin.
		ScrollableLayer manyCard=Members_ScrollableCards.make(pls,Members_ScrollableCards.HORIZONTAL,
				px("members_common", "scrollablelayer_spacing_hight"));
		manyCard.setPosition(0, 0);
		manyCard.setContentSize(BASE_WIDTH,
				py("members_common", "scrollablelayer_spacing_hight")
				);
		layer.addChild(manyCard);
	}
	
	/**
	 * 添加名字后背景
	 * */
	public void addFontBg(){
		EditPhoto_FontBg fb=new EditPhoto_FontBg(13);
		fb.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT-py("editphotolayer", "fontbg"));
		layer.addChild(fb);
	}
	
	/**
	 * 初始化头像
	 * */
	public void addAvatar(){
		// Anchored at its bottom centre (0.5, 0), so the configured point is where its base sits;
		// the tag lets other code find it on the layer.
		MembersGrandfather_Avatar avatar=new MembersGrandfather_Avatar();
		avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
		avatar.setScale(0.8f);
		avatar.setAnchor(0.5f, 0.0f);
		avatar.setPosition(px("members_grandfather", "avatar"),
				BASE_HEIGHT-py("members_grandfather", "avatar"));
		layer.addChild(avatar,BOTTOM_LAYER_ZORDER);
		avatar.fromSideToSide();
	}
	
	/**
	 * 初始化背景湖
	 * */
	public void addLake(){
		SYSprite lake=new SYSprite(Textures.membersgrandfather_lake);
		lake.setPosition(px("members_grandfather", "lake"),
				BASE_HEIGHT-py("members_grandfather", "lake"));
		layer.addChild(lake,BOTTOM_LAYER_ZORDER);
	}
	
	/**
	 * 初始化背景湖侧面
	 * */
	public void addLakeSide(){
		// Reads the lake's position key, so the side image lines up exactly with the lake at the
		// same z-order.
		SYSprite lake=new SYSprite(Textures.membersgrandfather_lake_side);
		lake.setPosition(px("members_grandfather", "lake"),
				BASE_HEIGHT-py("members_grandfather", "lake"));
		layer.addChild(lake,BOTTOM_LAYER_ZORDER);
	}
	
	/**
	 * 初始化身体
	 * */
	public void addBody(){
		body=new MembersGrandfather_Body();
		body.setPosition(px("members_grandfather", "body"),
				BASE_HEIGHT-py("members_grandfather", "body"));
		layer.addChild(body,BOTTOM_LAYER_ZORDER);
	}
	
	/**
	 * 初始化手部
	 * */
	public void addHand(){
		hand=new MembersGrandfather_Hand();
		hand.setPosition(px("members_grandfather", "hand"),
				BASE_HEIGHT-py("members_grandfather", "hand"));
		layer.addChild(hand,BOTTOM_LAYER_ZORDER);
	}
	
	/**
	 * 初始化桶
	 * */
	public void addBarrel(){
		barrel=new MembersGrandfather_Barrel();
		barrel.setPosition(px("members_grandfather", "barrel"),
				BASE_HEIGHT-py("members_grandfather", "barrel"));
		layer.addChild(barrel,BOTTOM_LAYER_ZORDER);
	}
	
	/**
	 * 初始化捞鱼处水波
	 * */
	public void addGetfishWaves(){
		getfishWaves=new MembersGrandfather_GetfishWaves();
		getfishWaves.setPosition(px("members_grandfather", "getfish_waves"),
				BASE_HEIGHT-py("members_grandfather", "getfish_waves"));
		layer.addChild(getfishWaves,BOTTOM_LAYER_ZORDER);
		//getfishWaves动画播放
		getfishWaves.runOnLake();
	}
	
	/**
	 * 把捞出的鱼扔到桶中
	 * */
	private void getFishToBarrel(){
		// Delays the fish by 0.2 seconds after the catch animation starts. The selector string
		// names getFishToBarrelSelector(float), so that method must stay public with that
		// signature.
		layer.scheduleOnce(new TargetSelector(this, "getFishToBarrelSelector(float)", 
				new Object[]{0.0F}),0.2f);
	}
	/**
	 * Runs once from the scheduler: spawns a fish of random type at the catch ripple's position
	 * and starts its jump toward the barrel.
	 */
	public void getFishToBarrelSelector(float f){
		MembersGrandfather_Fish fish=new MembersGrandfather_Fish(RandomUtils.nextInt(3), null);
		float x = px("members_grandfather", "getfish_waves");
		float y = Const.BASE_HEIGHT- py("members_grandfather", "getfish_waves");
		fish.setPosition(x, y);
		layer.addChild(fish,BOTTOM_LAYER_ZORDER);
		fish.jumpToBarrel();
	}
	
	/**
	 * 在指定位置产生水波
	 * */
	private void fishupWavesShow(WYPoint t){
		MembersGrandfather_TouchesWaves waves=new MembersGrandfather_TouchesWaves();
		waves.setPosition(t);
		layer.addChild(waves,BOTTOM_LAYER_ZORDER);
		waves.fishUp();
	}
	/**
	 * 在指定位置让一条随机的鱼跃出水面
	 * */
	private void fishUp(WYPoint touchesPoint){
		// nextInt(3) picks fish type 0, 1 or 2.
		MembersGrandfather_Fish fish=new MembersGrandfather_Fish(RandomUtils.nextInt(3),null);
		fish.setPosition(touchesPoint);
		layer.addChild(fish,BOTTOM_LAYER_ZORDER);
		fish.jumpToAir();
		// The leap sound is skipped while CommonData.stopTs is set.
		if(!CommonData.stopTs)
			AudioManager.playEffect(R.raw.grandfather_fishjumpup);
	}
	/**
	 * 触摸事件
	 * */
	public void setTouchesBegan(MotionEvent e) {
		// A touch is handled only if more than 800 ms have passed since the last handled one.
		// Example: one handled at 1000, then a touch at 1800 is ignored and one at 1801 is
		// handled. Ignored touches leave startTouchesTimes unchanged.
		endTouchesTimes = System.currentTimeMillis();
		if (endTouchesTimes - startTouchesTimes > 800) {
			startTouchesTimes = endTouchesTimes;
			// convertToGL turns Android view coordinates, whose y grows downward, into the
			// bottom-up GL coordinates that the rects and hitTest use.
			WYPoint touchesPoint = Director.getInstance().convertToGL(
					e.getX(), e.getY());
			//1处跳跃区域点范围
					float x1 = px("members_grandfather", "fish_jump_area01_ltpoint");
					float y1 = BASE_HEIGHT - py("members_grandfather", "fish_jump_area01_ltpoint");
					float width1=px("members_grandfather", "fish_jump_area01_brpoint")-x1;
					float height1=BASE_HEIGHT-py("members_grandfather", "fish_jump_area01_brpoint")-y1;
			// Jump areas are given as top-left and bottom-right points measured down from the top.
			// height1 is negative when the bottom-right point lies lower, so the rect starts at
			// the lower edge with a positive height. With BASE_HEIGHT 480, lt y 300 and br y 400:
			// y1 = 180, height1 = -100, rect origin y 80, height 100.
			WYRect rect01 = WYRect.make(x1, y1+height1,width1,-height1);
			//2处跳跃区域点范围
					float x2 = px("members_grandfather", "fish_jump_area02_ltpoint");
					float y2 = BASE_HEIGHT - py("members_grandfather", "fish_jump_area02_ltpoint");
					float width2=px("members_grandfather", "fish_jump_area02_brpoint")-x2;
					float height2=BASE_HEIGHT-py("members_grandfather", "fish_jump_area02_brpoint")-y2;
			WYRect rect02 = WYRect.make(x2, y2+height2,width2,-height2);
			
			// Hand and barrel are checked first, so a touch inside one of them and a jump area
			// only starts the catch. The catch starts the body, hand and ripple animations
			// together and schedules the fish.
			if (hand.hitTest(touchesPoint.x, touchesPoint.y)
					|| barrel.hitTest(touchesPoint.x, touchesPoint.y)) {
				body.getFish();
				hand.getFish();
				getfishWaves.run();
				getFishToBarrel();
				AudioManager.playEffect(R.raw.grandfather_fishjumptobarrel);
			}else if(rect01.containsPoint(touchesPoint)||rect02.containsPoint(touchesPoint)){
				AudioManager.playEffect(R.raw.grandfather_toucheswater);
				fishupWavesShow(touchesPoint);
				fishUp(touchesPoint);
			}
		}
	}
	/**
	 * 定时让鱼在跳跃区域内随机跃出水面
	 * */
	public void fishJumpForever(){
		// Repeats every 2 seconds; as with getFishToBarrel, the scheduler finds the method by the
		// selector string.
		layer.schedule(new TargetSelector(this, "fishJumpForeverSelector(float)", 
				new Object[]{0.0F}),2.0f);
	}
	public void fishJumpForeverSelector(float f){
		//1处跳跃区域点范围
				float x1 = px("members_grandfather", "fish_jump_area01_ltpoint");
				float y1 = BASE_HEIGHT - py("members_grandfather", "fish_jump_area01_ltpoint");
				float width1=px("members_grandfather", "fish_jump_area01_brpoint")-x1;
				float height1=BASE_HEIGHT-py("members_grandfather", "fish_jump_area01_brpoint")-y1;
		WYRect rect01 = WYRect.make(x1, y1+height1,width1,-height1);
		//2处跳跃区域点范围
				float x2 = px("members_grandfather", "fish_jump_area02_ltpoint");
				float y2 = BASE_HEIGHT - py("members_grandfather", "fish_jump_area02_ltpoint");
				float width2=px("members_grandfather", "fish_jump_area02_brpoint")-x2;
				float height2=BASE_HEIGHT-py("members_grandfather", "fish_jump_area02_brpoint")-y2;
		WYRect rect02 = WYRect.make(x2, y2+height2,width2,-height2);
		// x runs from BASE_WIDTH/5 up to BASE_WIDTH*4/5 exclusive, and y from 0 up to
		// BASE_HEIGHT/3 exclusive, in integer steps. With BASE_WIDTH 800 this is nextInt(480)+160,
		// so 160 to 639.
		float x=RandomUtils.nextInt(Const.BASE_WIDTH*3/5)+Const.BASE_WIDTH/5;
		float y=RandomUtils.nextInt(Const.BASE_HEIGHT/3);
		WYPoint t =WYPoint.make(x,y);
		
		// Points outside both jump areas are dropped, so a tick can pass with no leap.
		if(rect01.containsPoint(t)||rect02.containsPoint(t)){
			fishupWavesShow(t);
			fishUp(t);
		}
	}
}
