/*
 * Builds the grandmother page on a MembersGrandmotherLayer: an opaque background, the shared
 * buttons and character cards, and a garden scene whose sprites are stacked by a fixed ladder of
 * negative z-orders. addAvatar, addFlower and addGarden place the head, body, flower, hidden water
 * and two garden sprites, tagging the ones other code looks up. addRain schedules flower(float)
 * every second to drop a small flower from a random point on the top edge. addButterfly spawns a
 * flapping butterfly that flies to one of five edge points, with a callback attached to that move.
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
import com.ralbetec.jalnoren.familytree.layer.MembersGrandmotherLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandmother_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandmother_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandmother_DropFlower;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandmother_Flower;
import com.ralbetec.jalnoren.familytree.sprite.MembersGrandmother_Water;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.ralbetec.jalnoren.familytree.sprite.Members_ScrollableCards;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 奶奶页面层的业务层
 * */
public class MembersGrandmotherLayerBo extends SYBo {
	/** 背景最底层 */
	public static final int	BOTTOM_LAYER_ZORDER		= -9999;			//背景色
	/** 花园层Z轴高度 */
	public static final int	BOTTOM_LAYER_GARDEN		= -9998;			//花园
	/** 身体层Z轴高度 */
	public static final int	BOTTOM_LAYER_BODY		= -9997;			//身体
	/** 头顶层Z轴高度 */
	public static final int	BOTTOM_LAYER_HEAD		= -9996;			//头顶
	/** 花层Z轴高度 */
	public static final int	BOTTOM_LAYER_FLOWER		= -9995;			//花
	/** 水层Z轴高度 */
	public static final int	BOTTOM_LAYER_WATER		= -9994;			//水
	/** 蝴蝶层Z轴高度 */
	public static final int	BOTTOM_LAYER_BUTTERFLY	= -9993;			//蝴蝶层
																						
	/**
	 * Layer that receives every child created here; set by the constructor. The z-order constants
	 * above, from -9999 up to -9993, stack its children from bottom to top.
	 */
	MembersGrandmotherLayer	layer;																				//奶奶页

	/**
	 * The selector that addRain schedules for flower(float); null until addRain runs, and public,
	 * so code outside this class can reach that same instance.
	 */
	public TargetSelector		flowerTargetSelectors;
	
	/**
	 * 实例化业务层
	 * @param layer：奶奶页
	 * */
	public MembersGrandmotherLayerBo(MembersGrandmotherLayer layer) {
		this.layer = layer;
	}
	
	/**
	 * 添加纯色背景层
	 * @param r		红
	 * @param g		绿
	 * @param b		蓝
	 * */
	public void addColorBottomLayer(int r,int g,int b){
		// Alpha is fixed at 255, and the lowest z-order puts this layer below every other child
		// added by this class.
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
		// height, at 1.5 scale.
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
		// Same card ids and order as the grandfather page; here the GRANDMOTHER card is the one
		// made untouchable and kept scaling.
		int[] m={13,14,15,16,12,17,11,19,18,20};										
		Members_PeopleCard[]pls=new Members_PeopleCard[m.length];						
		for(int i=0;i<m.length;i++){													
			pls[i]=new Members_PeopleCard(m[i]);										
			if(m[i]==GameConst.GRANDMOTHER){																
				pls[i].setTouchEnabled(false);											
				pls[i].foreverScale();													
			}																			
		}																				
																						
		// Card spacing and strip height read the same config key, as px and py respectively.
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
		EditPhoto_FontBg fb=new EditPhoto_FontBg(14);
		fb.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT-py("editphotolayer", "fontbg"));
		layer.addChild(fb);
	}
	
	/**
	 * 添加人物表情
	 * */
	public void addAvatar(){
		MembersGrandmother_Avatar avatar=new MembersGrandmother_Avatar();
		avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
		// The head sits at BOTTOM_LAYER_HEAD, one step above BOTTOM_LAYER_BODY, so it draws over
		// the body added next.
		avatar.setPosition(px("members_grandmother", "avater"), py("members_grandmother", "avater"));
		layer.addChild(avatar,BOTTOM_LAYER_HEAD);
		
		// The body starts on the body5.png frame of the body atlas; its tag lets other code find
		// it on the layer.
		MembersGrandmother_Body body=new MembersGrandmother_Body(
				Textures.membersgrandmother_body, 
				SYZwoptexManager.getFrameRect(
						"members/grandmother/body.plist",
						"body5.png"
						),
				px("members_grandmother", "body"), 
				py("members_grandmother", "body")
				);
		body.setTag(TagConst.MEMBERS_GRANDMOTHER_BODY);
		layer.addChild(body,BOTTOM_LAYER_BODY);
	}
	
	/**
	 * 添加花盆
	 * */
	public void addGarden(){
		// Both garden sprites come from the body atlas and sit at BOTTOM_LAYER_GARDEN, above the
		// background and below the body.
		SYSprite glass1 = new SYSprite(
				Textures.membersgrandmother_body, 
				SYZwoptexManager.getFrameRect(
						"members/grandmother/body.plist",
						"glass1.png"
						),
				px("members_grandmother", "glass1"), py("members_grandmother", "glass1")
				);
		layer.addChild(glass1,BOTTOM_LAYER_GARDEN);
		
		SYSprite glass2 = new SYSprite(
				Textures.membersgrandmother_body, 
				SYZwoptexManager.getFrameRect(
						"members/grandmother/body.plist",
						"glass2.png"
						),
				px("members_grandmother", "glass2"), py("members_grandmother", "glass2")
				);
		layer.addChild(glass2,BOTTOM_LAYER_GARDEN);
	}
	
	/**
	 * 添加花
	 * */
	public void addFlower(){
		// The flower starts on flower1.png; the flower and the water are tagged so other code can
		// find them.
		MembersGrandmother_Flower flower=new MembersGrandmother_Flower(
				Textures.membersgrandmother_flower,
				SYZwoptexManager.getFrameRect(
						"members/grandmother/flower.plist",
						"flower1.png"),
				px("members_grandmother", "flower"), py("members_grandmother", "flower")
				);
		flower.setTag(TagConst.MEMBERS_GRANDMOTHER_FLOWER);
		layer.addChild(flower,BOTTOM_LAYER_FLOWER);
		
		MembersGrandmother_Water water=new MembersGrandmother_Water(
				Textures.membersgrandmother_body,
				SYZwoptexManager.getFrameRect(
						"members/grandmother/body.plist",
						"water1.png"),
				px("members_grandmother", "water"), py("members_grandmother", "water")
				);
		// The water starts hidden and shares the flower's z-order.
		water.setVisible(false);
		water.setTag(TagConst.MEMBERS_GRANDMOTHER_WATER);
		layer.addChild(water,BOTTOM_LAYER_FLOWER);
	}
	
	/**
	 * 定时落花
	 * */
	public void addRain() {
		// Stores the selector in a field and then schedules it every 1 second. flower(float) is
		// found by the name string, so its signature must not change.
		flowerTargetSelectors = new TargetSelector(this, "flower(float)",
				new Object[] { 0.0F });
		layer.schedule(flowerTargetSelectors, 1);
	}

	/**
	 * 落花
	 * @param f		调度参数
	 * */
	public void flower(float f) {
		// x is uniform between BASE_WIDTH/6 and BASE_WIDTH/1.5, then rounded. With BASE_WIDTH 800
		// that is about 133.3 to 533.3, so drops start from x 133 to 533 at y BASE_HEIGHT, the top
		// edge.
		float x = Math.round(Math.random() * (BASE_WIDTH / 1.5F - BASE_WIDTH / 6.0F)
				+ BASE_WIDTH / 6.0F);
		float y = BASE_HEIGHT;
		MembersGrandmother_DropFlower sflower = new MembersGrandmother_DropFlower(
				Textures.membersgrandmother_flower,
				SYZwoptexManager.getFrameRect(
						"members/grandmother/flower.plist",
						"sflower.png"), 
						x, y);
		layer.addChild(sflower,BOTTOM_LAYER_FLOWER);
	}
	
	/**
	 * 在指定位置添加一只随机的蝴蝶，扇动翅膀飞向屏幕边缘后移除
	 * */
	public void addButterfly(float x,float y) {
		// fly is 0 to 4 and picks both the five animation frames and the destination in moveP.
		int fly = (int) (Math.random() * 5.0D);											
		// Destinations by fly: 0 top-left corner, 1 bottom-left corner, 2 left edge at the start
		// height y, 3 top-right corner, 4 bottom-right corner.
		float[][] moveP = { 
				{0.0F, BASE_HEIGHT},													
				{0.0F, 0.0F}, 															
				{0.0F, y}, 																
				{BASE_WIDTH, BASE_HEIGHT}, 												
				{BASE_WIDTH, 0.0F} 														
				};																		
		// Frame numbers fly*5 to fly*5+4. For example, fly 3 gives butterfly15 to butterfly19, and
		// the sprite starts on butterfly15.
		int[] bfly = { fly * 5, fly * 5 + 1, fly * 5 + 2, fly * 5 + 3, fly * 5 + 4 };	
		SYSprite butterfly = new SYSprite(
				Textures.membersgrandmother_flower,
				SYZwoptexManager.getFrameRect(
						"members/grandmother/flower.plist", 
						"butterfly"+(fly*5)+".png"), 
						x, y);
		butterfly.setScale(0.7F);														
		// Types 3 and 4 head to the right-hand corners and are flipped horizontally; types 0 to 2
		// head left and are not.
		if (fly > 2)																	
			butterfly.setFlipX(true);													
		layer.addChild(butterfly, BOTTOM_LAYER_FLOWER);
		
		butterfly.playAnimate(0.4f,
				new WYRect[]{
					SYZwoptexManager.getFrameRect(
							"members/grandmother/flower.plist", 
							"butterfly"+bfly[0]+".png"
							),
					SYZwoptexManager.getFrameRect(
							"members/grandmother/flower.plist", 
							"butterfly"+bfly[1]+".png"
							),
					SYZwoptexManager.getFrameRect(
							"members/grandmother/flower.plist", 
							"butterfly"+bfly[2]+".png"
							),
					SYZwoptexManager.getFrameRect(
							"members/grandmother/flower.plist", 
							"butterfly"+bfly[3]+".png"
							),
					SYZwoptexManager.getFrameRect(
							"members/grandmother/flower.plist", 
							"butterfly"+bfly[4]+".png"
							)
				},true
				);
		
		// Moves from the spawn point to the chosen destination over 5 seconds, while the frames
		// keep cycling. The callback set after runAction fires when the move ends. With fly 2 the
		// target keeps the same y, so that flight goes straight left to x 0.
		MoveTo moveTo = MoveTo.make(5.0F, x, y, moveP[fly][0],
				moveP[fly][1]);
		moveTo.autoRelease();
		butterfly.runAction(moveTo);
		moveTo.setCallback(new RemoveSelfCallBack());									
	}
}
