/*
 * Title sprite for the welcome screen, built either from a texture or by wrapping an existing
 * native node pointer through from or fromSprite. Its texture rect is set only when the language
 * is "zh", and runToScreen slides it into view from wherever it was placed.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.opengl.Texture2D;

/**
 * <p>Description: 欢迎页标题之：家</p>
 */
public class Wel_TitleFamily extends SYSprite {
	
	private String zwoptexName = "welcome/title_all.plist";
	public static final float MOVE_DISTANCE = 400f;
	
	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}
	
	protected Wel_TitleFamily(int pointer) {
		super(pointer);
	}
	
	public Wel_TitleFamily(Texture2D tex) {
		super(tex);
		if("zh".equals(Const.LANGUAGE)){
			setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "title_family.png"));
		}
	}
	
	/**
	 * 跑入屏幕中
	 */
	public void runToScreen(){
		// The start point is read when runToScreen is called. After a 0.2 s wait the sprite moves
		// MOVE_DISTANCE to the right with an elastic finish, for example from x = -300 to x = 100.
		float startX = getPositionX();
		float startY = getPositionY();
		float endX = startX+MOVE_DISTANCE;
		float endY = startY;
		MoveTo moveTo = (MoveTo) 
			MoveTo.make(0.5f, startX, startY, endX, endY).autoRelease();
			
			EaseElasticOut easeElasticOut = 
				(EaseElasticOut) EaseElasticOut.make(moveTo).autoRelease();
			
			DelayTime dTime = (DelayTime) DelayTime.make(0.2f).autoRelease();
			
			Sequence runToScreen = (Sequence) Sequence.make(dTime,easeElasticOut).autoRelease();
			
			runAction(runToScreen);
	}
	
	public static Wel_TitleFamily from(int pointer) {
		return pointer == 0 ? null : new Wel_TitleFamily(pointer);
	}

}
