/*
 * Heart sprite for the welcome screen that loops forever once flyForever is called: it waits 3 s,
 * then over 1 s drifts 100 units left and up while fading out.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.types.WYRect;

/**
 * <p>Description: 欢迎页_动画之爱心</p>
 */
public class Wel_Heart extends SYSprite {
	
	private String zwoptexName = "welcome/objects.plist";
	private WYRect frameRect = 
		SYZwoptexManager.getFrameRect(zwoptexName, "heart.png");
	
	public Wel_Heart() {
		super(Textures.wel_objects);
		setTextureRect(frameRect);
	}
	
	/**
	 * 永远地飞
	 */
	public void flyForever(){
		float moveDistance = 100;
		// The start point is read only when flyForever is called, so the sprite must be placed
		// first. Every repeat moves from that same point, for example from (200, 300) to (100,
		// 400).
		float startX = getPositionX();
		float startY = getPositionY();
		float endX = startX-moveDistance;
		float endY = startY+moveDistance;
		MoveTo moveTo = 
			(MoveTo) MoveTo.make(1f, startX, startY, endX, endY).autoRelease();
		
		FadeOut fadeOut = (FadeOut) FadeOut.make(1f).autoRelease();
		
		Spawn spawan = (Spawn) Spawn.make(moveTo,fadeOut).autoRelease();
		
		DelayTime dTime = (DelayTime) DelayTime.make(3f).autoRelease();
		
		Sequence seq = (Sequence) Sequence.make(dTime,spawan).autoRelease();
		
		RepeatForever flyForever = (RepeatForever) RepeatForever.make(seq).autoRelease();
		
		runAction(flyForever);
	}
	
}
