/*
 * Pan sprite that drops a random food item into itself when tapped. The constructor attaches a lid
 * and three looping smoke puffs as children drawn behind the pan. A tap inside the pan while ishit
 * is false does three things in order: it adds a food child well above the pan, waits 0.1 s and
 * slides the food down to half the pan height in 0.3 s, and then clears ishit. Taps during the
 * drop are therefore ignored. moveto always acts on the food the field currently points to.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class MembersMother_RightPan extends SYSprite {
    /**
     * The most recently added food. moveto reads this field, so it must be set before the delayed
     * CallFunc fires.
     */
    SYSprite food;
    /**
     * Starts false, so the first tap is accepted.
     */
    boolean ishit;
	public MembersMother_RightPan(float x, float y) {
		super(Textures.membersmother_things, 
				 SYZwoptexManager.getFrameRect(
							"members/mother/things.plist", "guo1.png"), x, y);
		setTouchEnabled(true);
		addCover();
		addSmoke();
	}
	
	public void addSmoke(){
		// The puffs are placed at x = width/4, width/2 and 3·width/4 (i = 0, 1, 2) on the pan's
		// top edge. Anchor y 0 makes each puff rise from that edge.
		for (int i = 0; i < 3; i++) {
			SYSprite smoke = new SYSprite(Textures.membersmother_things, 
					 SYZwoptexManager.getFrameRect(
								"members/mother/things.plist", "1.png"), getWidth()/4+getWidth()/4*i, getHeight());
			smoke.setAnchorY(0);
			this.addChild(smoke, -1);
			// Each puff gets its own action from thisAnimate instead of sharing one instance.
			Action action = thisAnimate();
			smoke.runAction(action);
		}
	}
	
	public Action thisAnimate(){
		Animate anim = getAnimate(0.3f, new WYRect[] {
				 SYZwoptexManager.getFrameRect(
						"members/mother/things.plist", "1.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/things.plist", "2.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/things.plist", "3.png"),
				 SYZwoptexManager.getFrameRect(
						"members/mother/things.plist", "4.png")});
		return (Action) RepeatForever.make(anim).autoRelease();
	}
	
	public void addCover(){
		SYSprite cover = new SYSprite(Textures.membersmother_things, 
				 SYZwoptexManager.getFrameRect(
							"members/mother/things.plist", "guo2.png"), getWidth()/2, getHeight()/5*4.4f);
		this.addChild(cover, -1);
	}
	
	public void addFood(){
		// Math.random() is in [0,1), so foodIndex is an integer from 1 to 8 inclusive.
		int foodIndex = (int)(1+Math.random()*8);
		// A random offset between 0 and the pan height, so the food starts between 2 and 3 pan
		// heights up.
		float y = (float) (getHeight()*Math.random());
		food = new SYSprite(Textures.membersmother_foods, 
				 SYZwoptexManager.getFrameRect(
							"members/mother/foods.plist", foodIndex+".png"), getWidth()/2, getHeight()*2+y);
		food.setTag(TagConst.MEMBERS_MOTHER_FOOD);
		this.addChild(food, -1);
		// The CallFunc targets the pan, not the food, so moveto runs on this sprite and finds the
		// food through the field.
		CallFunc a1 = (CallFunc) CallFunc.make(this, "moveto").autoRelease();
		Action s = (Action) Sequence.make(DelayTime.make(0.1f), a1).autoRelease();
		food.runAction(s);
	}
	
	public void moveto(){
		// The food drops straight down to half the pan height, keeping its x position.
		MoveTo a1 = (MoveTo) MoveTo.make(0.3f, food.getPositionX(), food.getPositionY(), food.getPositionX(), getHeight()/2).autoRelease();
		// Taps are accepted again only once the drop has landed.
		CallFunc a2 = (CallFunc) CallFunc.make(this, "startHit").autoRelease();
        Action s = (Action) Sequence.make(a1, a2).autoRelease();
        food.runAction(s);	
	}
	
	public void startHit(){
		ishit = false;
	}
	
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if(!ishit){
		        final WYPoint wPoint = Director.getInstance().convertToGL(
		                event.getX(), event.getY());
				if (hitTest(wPoint.x, wPoint.y)) {
					AudioManager.playEffect(R.raw.box_click);
					addFood();
					ishit = true;
				}
		}
		return true;
	}
	protected MembersMother_RightPan(int pointer) {
		super(pointer);
	}
	public static SYSprite fromSprite(int i) {
		return from(i);
	}
	public static MembersMother_RightPan from(int pointer){
		return pointer == 0 ? null : new MembersMother_RightPan(pointer);
	    }
}
