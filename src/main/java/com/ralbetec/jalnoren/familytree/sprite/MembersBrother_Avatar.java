/*
 * Gives the brother's avatar sprite two short scripted motions, a three-step shooting sway and a
 * six-step football sway. Each public move method queues its step methods with scheduleOnce at
 * fixed delays. Each step looks up a named position under "members_brother" with px and py and
 * sets a fixed rotation. Every sequence ends on the "avatar" rest position at 0 degrees. The y
 * value is mirrored against Const.BASE_HEIGHT, so it is measured from the opposite edge to the one
 * the node uses.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.wiyun.engine.utils.TargetSelector;

/**
 *哥哥
 */
public class MembersBrother_Avatar extends Members_Avatar {

	/**
	 * Wraps an existing native node; a pointer of 0 yields null, as in fromPointer.
	 */
	public static Members_Avatar from(int pointer) {
		return fromPointer(pointer);
	}
	
	/**
	 * Builds a new avatar of type GameConst.BROTHER; the anchor at x 0.5 and y 0 makes the
	 * position name the bottom centre, so the rotation steps swing it about its feet.
	 */
	public MembersBrother_Avatar() {
		super(GameConst.BROTHER, null);
		
		setAnchor(0.5f, 0);
	}
	
	/**
	 * Queues three steps at 0.2 s, 0.4 s and 0.6 s after the call; they tilt the avatar to 10
	 * degrees, then 5, then return it upright at rest. Each TargetSelector finds its method by the
	 * name string and the "(float)" parameter list, so renaming a step breaks the schedule; the
	 * Object array supplies the float argument.
	 */
	public void shootingMove(){
		
		scheduleOnce(new TargetSelector(this, "moveSelector01(float)", new Object[]{0f}),0.2f);
		scheduleOnce(new TargetSelector(this, "moveSelector02(float)", new Object[]{0f}),0.4f);
		scheduleOnce(new TargetSelector(this, "moveSelector03(float)", new Object[]{0f}),0.6f);
	}
	
	/**
	 * The dt argument is ignored; every step places the avatar at an absolute spot rather than
	 * moving it by an offset.
	 */
	public void moveSelector01(float dt){
		float posX = px("members_brother", "avatar_shooting_move01");
		float posY = Const.BASE_HEIGHT-py("members_brother", "avatar_shooting_move01");
		setPosition(posX, posY);
		setRotation(10f);
	}
	
	public void moveSelector02(float dt){
		float posX = px("members_brother", "avatar_shooting_move02");
		float posY = Const.BASE_HEIGHT-py("members_brother", "avatar_shooting_move02");
		setPosition(posX, posY);
		setRotation(5f);
	}
	
	public void moveSelector03(float dt){
		float posX = px("members_brother", "avatar");
		float posY = Const.BASE_HEIGHT-py("members_brother", "avatar");
		setPosition(posX, posY);
		setRotation(0f);
	}
	
	/**
	 * Runs over one second: the first step is queued with no delay and the last at 1 s. The
	 * rotations go 10, 5, 0, -10, -5 and back to 0 degrees.
	 */
	public void playFootballMove(){
		scheduleOnce(new TargetSelector(this, "playFootballMoveSelector01(float)", new Object[]{0f}));
		scheduleOnce(new TargetSelector(this, "playFootballMoveSelector02(float)", new Object[]{0f}),0.2f);
		scheduleOnce(new TargetSelector(this, "playFootballMoveSelector03(float)", new Object[]{0f}),0.4f);
		scheduleOnce(new TargetSelector(this, "playFootballMoveSelector04(float)", new Object[]{0f}),0.6f);
		scheduleOnce(new TargetSelector(this, "playFootballMoveSelector05(float)", new Object[]{0f}),0.8f);
		scheduleOnce(new TargetSelector(this, "playFootballMoveSelector06(float)", new Object[]{0f}),1);
	}
	
	public void playFootballMoveSelector01(float dt){
		float posX = px("members_brother", "avatar_playfootball_move01");
		float posY = Const.BASE_HEIGHT-py("members_brother", "avatar_playfootball_move01");
		setPosition(posX, posY);
		setRotation(10f);
	}
	
	public void playFootballMoveSelector02(float dt){
		float posX = px("members_brother", "avatar_playfootball_move02");
		float posY = Const.BASE_HEIGHT-py("members_brother", "avatar_playfootball_move02");
		setPosition(posX, posY);
		setRotation(5f);
	}
	
	/**
	 * Uses the same "avatar_playfootball_move04" position as the next step; the two differ only in
	 * rotation, 0 against -10 degrees.
	 */
	public void playFootballMoveSelector03(float dt){
		float posX = px("members_brother", "avatar_playfootball_move04");
		float posY = Const.BASE_HEIGHT-py("members_brother", "avatar_playfootball_move04");
		setPosition(posX, posY);
		setRotation(0f);
	}
	
	public void playFootballMoveSelector04(float dt){
		float posX = px("members_brother", "avatar_playfootball_move04");
		float posY = Const.BASE_HEIGHT-py("members_brother", "avatar_playfootball_move04");
		setPosition(posX, posY);
		setRotation(-10f);
	}
	
	public void playFootballMoveSelector05(float dt){
		float posX = px("members_brother", "avatar_playfootball_move03");
		float posY = Const.BASE_HEIGHT-py("members_brother", "avatar_playfootball_move03");
		setPosition(posX, posY);
		setRotation(-5f);
	}
	
	public void playFootballMoveSelector06(float dt){
		float posX = px("members_brother", "avatar");
		float posY = Const.BASE_HEIGHT-py("members_brother", "avatar");
		setPosition(posX, posY);
		setRotation(0f);
	}
	
	
	/**
	 * Wraps an existing native node pointer; zero gives null.
	 */
	public static MembersBrother_Avatar fromPointer(int pointer) {
		return pointer == 0 ? null : new MembersBrother_Avatar(pointer);
	}

	
	protected MembersBrother_Avatar(int pointer) {
		super(pointer);
	}
}
