/*
 * Plays the brother's body animations from the football sprite sheet: a looping idle, a one-shot
 * kick that falls back to idle, and a longer football kick. Each public method records the current
 * state in STATUS. STATUS is static, so every instance and any caller share and overwrite the same
 * value.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 *哥哥身体相关
 * 1.等待
 * 2.踢球
 * 3.抬腿
 * 
 */
public class MembersBrother_Body extends SYSprite {
	public static final int WAITING=11;
	public static final int SHOOTING=22;
	public static final int PLAYFOOTBALL=33;
	
	/**
	 * Shared by all instances; the last method called on any body decides the value.
	 */
	public static int STATUS = MembersBrother_Body.WAITING;
	private String zwoptexName="members/brother/brother_play_football.plist";
	
	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	public MembersBrother_Body() {
		super(Textures.membersbrother_play_football,WYRect.makeZero());
		
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "static_man01.png"));
	}

	
	/**
	 * 等待状态
	 */
	public void waiting(){
		stopAllActions();
		
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "static_man01.png"));
		
		// Ping-pong idle cycle 01, 02, 03, 02 at 0.3 s per frame, so one loop takes 1.2 s.
		WYRect[] frameRects=SYZwoptexManager.getFrameRects(zwoptexName, new String[]{
				"static_man01.png",
				"static_man02.png",
				"static_man03.png",
				"static_man02.png"
			});
		
		playAnimate(0.3f, frameRects,true);
		
		STATUS = MembersBrother_Body.WAITING;
	}
	
	
	/**
	 * 射门
	 */
	public void shooting(){
		stopAllActions();
		
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "static_man01.png"));
		
		WYRect[] frameRects=SYZwoptexManager.getFrameRects(zwoptexName, new String[]{
				"static_man01.png",
				"play_ball_man02.png",
				"play_ball_man03.png",
				"static_man01.png",
			});
		
		// Plays once: four frames at 0.2 s take 0.8 s, so the loop started at 0.9 s begins after
		// this animation has finished.
		playAnimate(0.2f, frameRects);
		
		STATUS = MembersBrother_Body.SHOOTING;
		
		// Switches back to idle 0.9 s later; STATUS reads SHOOTING until then.
		scheduleOnce(new TargetSelector(this, "afterShootingThenWatingSelector(float)", new Object[]{0f}),0.9f);
	}
	
	/**
	 * 射门后的等待状态
	 */
	public void afterShootingThenWatingSelector(float dt){
		// Does not call stopAllActions; it depends on the shot animation having ended before the
		// delay runs out.
		WYRect[] frameRects=SYZwoptexManager.getFrameRects(zwoptexName, new String[]{
				"static_man01.png",
				"static_man02.png",
				"static_man03.png",
				"static_man02.png"
			});
		
		playAnimate(0.3f, frameRects,true);
		
		STATUS = MembersBrother_Body.WAITING;
	}
	
	/**
	 * 踢球
	 */
	public void playFootball(){
		stopAllActions();
		
		WYRect[] frameRects=SYZwoptexManager.getFrameRects(zwoptexName, new String[]{
				"play_ball_man01.png",
				"play_ball_man02.png",
				"play_ball_man03.png",
				"play_ball_man04.png",
				"play_ball_man05.png",
				"play_ball_man06.png"
			});
		
		// Plays once over 1.2 s (six frames at 0.2 s). STATUS stays PLAYFOOTBALL afterwards,
		// because nothing here returns the body to waiting.
		playAnimate(0.2f, frameRects);
		
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "play_ball_man06.png"));
		
		STATUS = MembersBrother_Body.PLAYFOOTBALL;
	}
	
	public static MembersBrother_Body from(int pointer) {
		return pointer == 0 ? null : new MembersBrother_Body(pointer);
	}

	
	protected MembersBrother_Body(int pointer) {
		super(pointer);
	}
}
