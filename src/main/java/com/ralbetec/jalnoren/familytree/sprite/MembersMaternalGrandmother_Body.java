/*
 * Draws the grandmother's body sitting in the chair and handles its knitting animation, its colour
 * and its looping chair sound. Its parent is the chair and its grandparent is the avatar, which is
 * why rocking is started and stopped on getParent().getParent(). Sound depends on two shared
 * CommonData values. The first is stopTs, which music and stopMusic set and the scheduled
 * playingMusic tick reads. The second is ishit, the same tap toggle the avatar uses. setColor maps
 * CommonData.MaternalGrandmother_Color, which the skein writes, onto a body texture.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class MembersMaternalGrandmother_Body  extends SYSprite {

	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	public MembersMaternalGrandmother_Body(float px, float py){
		// Starts on the first frame of the blue texture. setColor replaces it once a colour has
		// been chosen.
		super(Textures.membersmaternal_grandmother_bluebody,SYZwoptexManager.getFrameRect("members/maternal_grandmother/blue.plist", "1.png"),px,py);
		this.setTouchEnabled(true);
		// Each new body replaces CommonData.chairTs. The selector calls playingMusic(0.0f).
		CommonData.chairTs=new TargetSelector(this, "playingMusic(float)",new Object[]{0.0f});
		this.schedule(CommonData.chairTs, 2);

	}
	protected MembersMaternalGrandmother_Body(int pointer) {
		super(pointer);
	}
	
	public void runThisAction(){
		this.stopAllActions(true);
		setColor();
		IntervalAction ra=(IntervalAction)RotateBy.make(1f, 10).autoRelease();
		IntervalAction ra2=(IntervalAction)RotateBy.make(1f, -10).autoRelease();
		IntervalAction se=(IntervalAction)Sequence.make(ra,ra2).autoRelease();
		Action at=(Action)RepeatForever.make(se).autoRelease();
		// The rock runs on the avatar rather than the body, so the chair and the body swing with
		// it.
		this.getParent().getParent().runAction(at);
	}

	public void runNextAction(){
		this.getParent().getParent().stopAllActions(true);
		// Returns the avatar to upright so the knitting does not start from a tilted pose.
		this.getParent().getParent().setRotation(0);

		this.actionKnit();
	}
	public void actionKnit(){
		// Stopping first keeps a second call from stacking another endless animation on top of the
		// running one.
		this.stopAllActions(true);
		Animate at=getAnimate(0.3f, new WYRect[]{
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/blue.plist", "1.png"),
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/blue.plist", "2.png"),
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/blue.plist", "3.png"),
			SYZwoptexManager.getFrameRect("members/maternal_grandmother/blue.plist", "4.png")
		});
		// Frames 1 to 4 loop until a later stopAllActions, for example in runThisAction.
		Action at2=(Action)RepeatForever.make(at).autoRelease();
		this.runAction(at2);
	}
	public void setColor(){
		// Value 5 leaves the current texture unchanged. Any value other than 0, 1 and 5 selects
		// pink, and that covers the 2 the skein stores.
		if (CommonData.MaternalGrandmother_Color==0) {
			this.setTexture(Textures.membersmaternal_grandmother_greenbody);
			this.setTextureRect(SYZwoptexManager.getFrameRect("members/maternal_grandmother/green.plist", "1.png"));
		}else if (CommonData.MaternalGrandmother_Color==1) {
			this.setTexture(Textures.membersmaternal_grandmother_yellowbody);
			this.setTextureRect(SYZwoptexManager.getFrameRect("members/maternal_grandmother/green.plist", "1.png"));
		}else if (CommonData.MaternalGrandmother_Color==5) {
		}else {
			this.setTexture(Textures.membersmaternal_grandmother_pinkbody);
			this.setTextureRect(SYZwoptexManager.getFrameRect("members/maternal_grandmother/green.plist", "1.png"));
		}
	}
	
	/**
	 * Clearing stopTs lets the 2 s tick resume playing. soundPlayed belongs to this wrapper, and
	 * from() returns a new wrapper each time.
	 */
	public void music(){
		CommonData.stopTs=false;
		if (!soundPlayed) {
			AudioManager.playEffect(R.raw.maternalgrandmother_chair);
			soundPlayed=true;
		}
	}
	public void stopMusic(){
		CommonData.stopTs=true;
		AudioManager.stopEffect(R.raw.maternalgrandmother_chair);
	}
	boolean soundPlayed=false;
	/**
	 * Invoked every 2 s through CommonData.chairTs, and the float argument is unused. On ticks
	 * where stopTs is true it stops the effect instead of playing it.
	 */
	public void playingMusic(float a){
		if (!CommonData.stopTs) {
			AudioManager.playEffect(R.raw.maternalgrandmother_chair);
		}else {
			AudioManager.stopEffect(R.raw.maternalgrandmother_chair);
		}
	}
	@Override
	public boolean wyTouchesBegan(MotionEvent event){
		WYPoint point = Director.getInstance ().convertToGL (event.getX (), event.getY ());
		if(this.hitTest(point.x, point.y)) {
			// Same toggle as the avatar's, but it also calls stopMusic or music directly.
			// runThisAction additionally reapplies the stored colour.
			if (!CommonData.ishit) {
				stopMusic();
				runNextAction();
				CommonData.ishit=true;			

			}else{
				music();
				runThisAction();
				CommonData.ishit=false;
			}	
		}
		return true;
	}
	/** Wraps an existing native node, or returns null for a null pointer. */
	public static MembersMaternalGrandmother_Body from(int pointer) {
		if (pointer == 0) return null;
		return new MembersMaternalGrandmother_Body(pointer);
	}
}
