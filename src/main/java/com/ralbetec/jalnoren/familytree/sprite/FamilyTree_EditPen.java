/*
 * A pencil icon that stays hidden at scale 0 until show pops it to 0.7 with an elastic ease. It
 * then pulses between 0.7 and 0.6 forever. dispeared shrinks it back to 0. The from methods wrap
 * an existing native node so parents can reach a pen by tag.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticIn;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.utils.TargetSelector;

public class FamilyTree_EditPen extends SYSprite {

	public FamilyTree_EditPen() {
		super(Textures.familytree_photoframe_fontbg, 
				SYZwoptexManager.getFrameRect("familytree/photoframe_fontbackground.plist",
						"edit_pen.png"));
		
		// Starts invisible; it appears only after show is called.
		setScale(0.0f);
	}
	
	public void show() {
		// 0.1 seconds from scale 0 to 0.7, given an elastic overshoot by EaseElasticOut.
		ScaleTo scale = ScaleTo.make(0.1f, 0, 0.7f);
		scale.autoRelease();
		
		EaseElasticOut easeElasticOut = EaseElasticOut.make(scale);
		easeElasticOut.autoRelease();
		runAction(easeElasticOut);
		// Scheduled at 0.1 seconds, just as the pop-up ends. The pulse then starts from 0.7, the
		// scale the pop-up finished at.
		scheduleOnce(new TargetSelector(this, "foreverScaleSelector(float)", new Object[]{Float.valueOf(0f)}), 0.1f);
	}
	
	/**
	 * Same as show(), but the pop-up and the pulse wait delay seconds first.
	 */
	public void show(float delay) {
		
		ScaleTo scale = ScaleTo.make(0.1f, 0, 0.7f);
		scale.autoRelease();
		
		EaseElasticOut easeElasticOut = EaseElasticOut.make(scale);
		easeElasticOut.autoRelease();
		
		DelayTime dt = DelayTime.make(delay);
		dt.autoRelease();
		
		Sequence sequence = Sequence.make(dt,easeElasticOut);
		sequence.autoRelease();
		
		runAction(sequence);
		
		// Shifted by the delay too, so the pulse still begins when the delayed pop-up finishes; a
		// delay of 0.5 starts the pulse at 0.6 s.
		scheduleOnce(new TargetSelector(this, "foreverScaleSelector(float)", new Object[]{Float.valueOf(0f)}), delay + 0.1f);
	}
	
	
	/**
	 * Public and found by its signature string from show; one second down to 0.6 and one second
	 * back up to 0.7.
	 */
	public void foreverScaleSelector(float dt) {
		ScaleTo smaller = ScaleTo.make(1.0f, 0.7f, 0.6f);
		smaller.autoRelease();
		
		ScaleTo bigger = ScaleTo.make(1.0f, 0.6f, 0.7f);
		bigger.autoRelease();
		
		Sequence seq = Sequence.make(smaller,bigger);
		seq.autoRelease();
		
		RepeatForever repeat = RepeatForever.make(seq);
		repeat.autoRelease();
		
		runAction(repeat);
	}
	
	
	/**
	 * Starts from 0.7, so it assumes the pen is showing. Stop the pulse first, or it will fight
	 * this shrink.
	 */
	public void dispeared() {
		ScaleTo scale = ScaleTo.make(0.1f, 0.7f,0f);
		scale.autoRelease();
		
		EaseElasticIn easeElasticIn =  EaseElasticIn.make(scale);
		easeElasticIn.autoRelease();
		
		runAction(easeElasticIn);
	}
	
	public static SYSprite fromPointer(int pointer) {
    	return FamilyTree_EditPen.from(pointer);
    }

	
	/**
	 * A null pointer gives null rather than a wrapper, so callers must check before use.
	 */
	public static FamilyTree_EditPen from(int pointer) {
		return pointer==0?null: new FamilyTree_EditPen(pointer);
	}
	
	/**
	 * Wraps a native node that already exists instead of making a new sprite.
	 */
	protected FamilyTree_EditPen(int pointer) {
		super(pointer);
	}

}
