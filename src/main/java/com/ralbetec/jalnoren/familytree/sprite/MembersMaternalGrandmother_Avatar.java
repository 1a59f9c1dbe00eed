/*
 * Builds the maternal grandmother's avatar node, which owns a chair child that in turn owns the
 * body sprite, and toggles between two states on tap. The constructor places the chair below the
 * avatar and starts a rocking rotation. runThisAction and runNextAction both reach the body
 * through the tag chain avatar, chair, body, so addChair must have run before either. A tap that
 * hits flips the shared CommonData.ishit flag: from false it stops the rocking and starts the
 * knitting, and from true it resumes rocking and the chair sound.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYPoint;

public class MembersMaternalGrandmother_Avatar extends Members_Avatar {

	/**
	 * Reassigned by every constructor call. The small-screen photo case replaces y with a quarter
	 * of BASE_HEIGHT.
	 */
	public static float x,y;
	public static Members_Avatar from(int pointer) {
		return fromPointer(pointer);
	}
	public MembersMaternalGrandmother_Avatar() {
		super(GameConst.MATERNAL_GRANDMOTHER, null);
		x=px("members_maternal_grandmother","avatar");
		y=py("members_maternal_grandmother","avatar");
		// photo avatars on small screens sit lower
		if (Const.WIDTH*Const.HEIGHT<614400&&status==PHOTO_STATUS) {
			x=px("members_maternal_grandmother","avatar");
			y=Const.BASE_HEIGHT/4;
		}

		setTouchEnabled(true);
		// addChair must come before runThisAction, because that method's lookup walks into the
		// chair child.
		addChair();
		runThisAction();
	}
	protected MembersMaternalGrandmother_Avatar(int pointer) {
		super(pointer);
	}
	
	public void runThisAction(){
		final MembersMaternalGrandmother_Body body=MembersMaternalGrandmother_Body.from(MembersMaternalGrandmother_Chair.from(this.getChild(TagConst.MEMBERS_MATERNAL_GRANDMOTHER_CHAIR).getPointer()).getChild(TagConst.MEMBERS_MATERNAL_GRANDMOTHER_BODY).getPointer());
		body.music();
		body.stopAllActions(true);
		// Rotates 10 degrees one way and then back, 1 s each, so each 2 s cycle ends at the
		// starting angle and the rock never drifts.
		IntervalAction ra=(IntervalAction)RotateBy.make(1f, 10).autoRelease();
		IntervalAction ra2=(IntervalAction)RotateBy.make(1f, -10).autoRelease();
		IntervalAction se=(IntervalAction)Sequence.make(ra,ra2).autoRelease();
		Action at=(Action)RepeatForever.make(se).autoRelease();
		this.runAction(at);
		// hasRun belongs to this Java wrapper. Its first call, from the constructor, keeps the
		// body's initial texture, and later calls reapply the colour stored in CommonData.
		if (!hasRun) {
			hasRun=true;
		}else {
			body.setColor();
		}
	}
	boolean hasRun=false;
	public void addChair(){
		float ax,ay;
		// Every branch centres the chair horizontally. Only a photo avatar on a small screen uses a
		// fixed 10 instead of a quarter of the height below the origin.
		if (status==14) {
			ax=this.getWidth()/2;
			ay=this.getHeight()/-4;
		}else if (status==ALBUM_STATUS) {
			ax=this.getWidth()/2;
			ay=this.getHeight()/-4;
		}else if (Const.WIDTH*Const.HEIGHT<614400&&status==PHOTO_STATUS) {
			
				ax=this.getWidth()/2;
				ay=10;
		}else {
			
			ax=this.getWidth()/2;
			ay=this.getHeight()/-4;
		}
		
		MembersMaternalGrandmother_Chair chair=new MembersMaternalGrandmother_Chair(ax,ay);
		// Anchor Y 0 makes ay the chair's bottom edge. For example, an avatar 200 high places it
		// at -50, below the avatar's origin.
		chair.setAnchorY(0);
		if (status!=NORMAL_STATUS) {
			chair.setScale(1.5f);
		}else {
			chair.setScale(0.75f);
		}
		
		chair.setTag(TagConst.MEMBERS_MATERNAL_GRANDMOTHER_CHAIR);
		// Z order -1 draws the chair behind the avatar's own content.
		this.addChild(chair,-1);
	
		
	}
	public void runNextAction(){
		this.stopAllActions(true);
		// Resets the rotation to 0 because stopping in mid-rock would otherwise leave the avatar
		// tilted.
		this.setRotation(0);
		
		MembersMaternalGrandmother_Body body=MembersMaternalGrandmother_Body.from(MembersMaternalGrandmother_Chair.from(this.getChild(TagConst.MEMBERS_MATERNAL_GRANDMOTHER_CHAIR).getPointer()).getChild(TagConst.MEMBERS_MATERNAL_GRANDMOTHER_BODY).getPointer());	
		body.stopMusic();
		body.actionKnit();
	}
	

	
	@Override
	public boolean wyTouchesBegan(MotionEvent event){
		WYPoint point = Director.getInstance ().convertToGL (event.getX (), event.getY ());
		if(this.hitTest(point.x, point.y)) {
			if (!CommonData.ishit) {
				runNextAction();
				CommonData.ishit=true;			
			}else{
				runThisAction();
				CommonData.ishit=false;
			}	
		}
		// Returns true whether or not the touch hit.
		return true;
	}

	/** Wraps an existing native node, or returns null for a null pointer. */
	public static MembersMaternalGrandmother_Avatar fromPointer(int pointer) {
		if (pointer == 0) return null;
		return new MembersMaternalGrandmother_Avatar(pointer);
	}
}
