/*
 * Drives the ball sprite that the brother kicks, using frames from the football sprite sheet.
 * setShooting places the ball at its "ball" spot and slides it down quickly. flyOnAirMove moves it
 * through five fixed "ball_position" spots, one every 0.2 s, and then leaves it looping a
 * two-frame spin. setStaticStatus hides it again. Each state method first calls stopAllActions, so
 * switching state cancels any movement or animation still running.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 *哥哥
 */
public class MembersBrother_Ball extends SYSprite {
	/**
	 * Plist name used for every frame lookup; all frames come from this sheet.
	 */
	private String zwoptexName="members/brother/brother_play_football.plist";
	
	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	public MembersBrother_Ball() {
		// Created with an empty rect, so the frame is set from the sheet afterwards.
		super(Textures.membersbrother_play_football,WYRect.makeZero());
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "static_ball.png"));
	}
	
	/**
	 * 设置静止状态
	 */
	public void setStaticStatus() {
		stopAllActions();
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "static_ball.png"));
		setVisible(false);
	}
	
	/**
	 * 设置射门
	 */
	public void setShooting(){
		// Stopping actions first keeps an earlier MoveBy from adding to the new slide.
		stopAllActions();
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "static_ball.png"));
		setVisible(true);
		
		float posX = px("members_brother", "ball");
		float posY = py("members_brother", "ball");
		setPosition(posX, Const.BASE_HEIGHT-posY);
		
		shooting();
	}
	
	/**
	 * 射门
	 */
	private void shooting(){
		// Slides the ball downward by one sixth of Const.BASE_HEIGHT over 0.1 s; for a base height
		// of 480 that is 80 units. MoveBy is relative, so the result depends on where setShooting
		// placed the ball.
		MoveBy moveBy = (MoveBy)MoveBy.make(0.1f, 0, -Const.BASE_HEIGHT/6).autoRelease();
		runAction(moveBy);
	}
	
	/**
	 * 飞起来状态
	 */
	private void setFlyOnAirStatus(){
		stopAllActions();
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "move_ball02.png"));
	}
	
	/**
	 * 转动状态
	 */
	private void setRotateStatus(){
		stopAllActions();
	
		WYRect[] frameRects=SYZwoptexManager.getFrameRects(zwoptexName, new String[]{
				"move_ball01.png",
				"move_ball02.png"
			});
	
		// The two frames loop at 0.2 s each, so one full turn takes 0.4 s.
		playAnimate(0.2f, frameRects,true);
	}
	
	/**
	 * 飞到空中动画
	 */
	public void flyOnAirMove(){
		// Queues five steps at 0, 0.2, 0.4, 0.6 and 0.8 s. The first step makes the ball visible,
		// and the last starts the spin.
		scheduleOnce(new TargetSelector(this, "flyOnAirMove01Selector(float)", new Object[]{0f}));
		scheduleOnce(new TargetSelector(this, "flyOnAirMove02Selector(float)", new Object[]{0f}),0.2f);
		scheduleOnce(new TargetSelector(this, "flyOnAirMove03Selector(float)", new Object[]{0f}),0.4f);
		scheduleOnce(new TargetSelector(this, "flyOnAirMove04Selector(float)", new Object[]{0f}),0.6f);
		scheduleOnce(new TargetSelector(this, "flyOnAirMove05Selector(float)", new Object[]{0f}),0.8f);
	}
	
	public void flyOnAirMove01Selector(float dt){
		setVisible(true);
		// Stops any running shot slide before the ball jumps to its first air position.
		setFlyOnAirStatus();
		
		float posX = px("members_brother", "ball_position01");
		float posY = py("members_brother", "ball_position01");
		setPosition(posX, Const.BASE_HEIGHT-posY);
	}
	
	public void flyOnAirMove02Selector(float dt){
		float posX = px("members_brother", "ball_position02");
		float posY = py("members_brother", "ball_position02");
		setPosition(posX, Const.BASE_HEIGHT-posY);
	}
	
	public void flyOnAirMove03Selector(float dt){
		float posX = px("members_brother", "ball_position03");
		float posY = py("members_brother", "ball_position03");
		setPosition(posX, Const.BASE_HEIGHT-posY);
	}
	
	public void flyOnAirMove04Selector(float dt){
		float posX = px("members_brother", "ball_position04");
		float posY = py("members_brother", "ball_position04");
		setPosition(posX, Const.BASE_HEIGHT-posY);
	}
	
	public void flyOnAirMove05Selector(float dt){
		float posX = px("members_brother", "ball_position05");
		float posY = py("members_brother", "ball_position05");
		setPosition(posX, Const.BASE_HEIGHT-posY);
		
		// Runs after the last position is set; from here the ball spins in place until another
		// state method stops it.
		setRotateStatus();
	}

	
	public static MembersBrother_Ball from(int pointer) {
		return pointer == 0 ? null : new MembersBrother_Ball(pointer);
	}

	
	protected MembersBrother_Ball(int pointer) {
		super(pointer);
	}
}
