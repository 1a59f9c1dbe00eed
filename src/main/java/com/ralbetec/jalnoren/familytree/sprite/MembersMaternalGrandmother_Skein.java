/*
 * Provides a draggable ball of yarn that recolours the grandmother's body when dropped inside a
 * target box. On grab it saves its z order, moves to order -1, records the grab offset, and sets
 * hitThis and held. Moves make it follow the finger. Release checks the drop box, calls change if
 * the skein is inside, and always slides it back to where it was created. Restoring the order and
 * clearing hitThis wait for the slide-back callback, so a new grab is refused until the skein is
 * home.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.CommonData;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class MembersMaternalGrandmother_Skein extends SYSprite {
	/**
	 * Set once in the constructor. moveBack always returns the skein here.
	 */
	float beginX,beginY;
	/**
	 * 0 selects green, 1 selects yellow, and any other value selects pink.
	 */
	int color;

	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	public MembersMaternalGrandmother_Skein(WYRect rect, float px, float py,int color){
		super(Textures.membersmaternal_grandmother_things,rect,px,py);
		this.color=color;
		beginX=px;beginY=py;
		this.setTouchEnabled(true);
		
	}
	protected MembersMaternalGrandmother_Skein(int pointer) {
		super(pointer);
	}

	
	public void setOrder(int order){
		 this.getParent().reorderChild(this, order);
	}
	/**
	 * Stays true through the drag and the slide back, so wyTouchesBegan ignores new touches until
	 * thisNextAction runs.
	 */
	boolean hitThis = false;
	// True from the grab until that finger lifts; moves and releases of other touches are ignored.
	boolean held = false;
	int thisOrder;
	float disX=0,disY=0,startX=0,startY=0;
	boolean clicked=false;
	@Override
	public boolean wyTouchesBegan(MotionEvent event){
		if (!hitThis) {

			WYPoint point= Director.getInstance ().convertToGL (event.getX (), event.getY ());
			startX=point.x;startY=point.y;
			if(this.hitTest(point.x, point.y)){
				AudioManager.playEffect(R.raw.box_click);
				clicked=true;
				// Grabbing at (120, 80) with the skein at (100, 70) gives an offset of (20, 10).
				// The finger at (200, 150) then places the skein at (180, 140).
				disX=point.x-this.getPositionX();
				disY=point.y-this.getPositionY();
				thisOrder=this.getZOrder();
				setOrder(-1);
				hitThis=true;
				held=true;
			}	
		}
		return true;
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent event){
		if (!held) return true;
		WYPoint point= Director.getInstance ().convertToGL (event.getX (), event.getY ());
		// Only clears clicked. The skein is moved either way.
		if (Math.abs(point.x-startX)>10||Math.abs(point.y-startY)>10) {
			clicked=false;
		}
		// Subtracting the grab offset keeps the skein from jumping, so the grabbed point stays
		// under the finger.
		this.setPosition(point.x-disX,point.y-disY);
		
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event){
		if (!held) return true;
		held=false;
		// All four comparisons are strict, so a drop exactly on an edge of the box counts as
		// outside.
		if (this.getPositionX()<px("members_maternal_grandmother","skeinmax")&&this.getPositionY()<py("members_maternal_grandmother","skeinmax")&&this.getPositionX()>px("members_maternal_grandmother","skeinmin")&&this.getPositionY()>py("members_maternal_grandmother","skeinmin")) {
			change();
		}
		// Runs after a successful drop too, so the skein never stays over the body.
		moveBack();
		return true;
	}
	public void change(){
		// Walks from the sibling avatar to its chair and then to the body, all by tag, so the
		// avatar must share the skein's parent.
		MembersMaternalGrandmother_Body bd=MembersMaternalGrandmother_Body.from(MembersMaternalGrandmother_Chair.from(MembersMaternalGrandmother_Avatar.fromPointer(this.getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).getPointer()).getChild(TagConst.MEMBERS_MATERNAL_GRANDMOTHER_CHAIR).getPointer()).getChild(TagConst.MEMBERS_MATERNAL_GRANDMOTHER_BODY).getPointer());
		if (color==0) {
			bd.setTexture(Textures.membersmaternal_grandmother_greenbody);	
			bd.setTextureRect(SYZwoptexManager.getFrameRect("members/maternal_grandmother/green.plist", "1.png"));
			// Storing the colour lets the body's setColor restore it when the avatar resumes
			// rocking.
			CommonData.MaternalGrandmother_Color=0;
		}else if (color==1) {
			bd.setTexture(Textures.membersmaternal_grandmother_yellowbody);	
			bd.setTextureRect(SYZwoptexManager.getFrameRect("members/maternal_grandmother/green.plist", "1.png"));
			CommonData.MaternalGrandmother_Color=1;

		}else {
			bd.setTexture(Textures.membersmaternal_grandmother_pinkbody);	
			bd.setTextureRect(SYZwoptexManager.getFrameRect("members/maternal_grandmother/green.plist", "1.png"));
			CommonData.MaternalGrandmother_Color=2;

		}	
	}
	public void moveBack(){
		AudioManager.playEffect(R.raw.lahui);
		MoveTo mt=MoveTo.make(0.2f, this.getPositionX(), this.getPositionY(), beginX, beginY).autoRelease();
		CallFunc back=(CallFunc)CallFunc.make(this, "thisNextAction").autoRelease();
		// The elastic ease overshoots and then settles on beginX, beginY. The callback fires only
		// after the whole 0.2 s move.
		Sequence sq=(Sequence)Sequence.make((EaseElasticOut)EaseElasticOut.make(mt).autoRelease(),back).autoRelease();
		this.runAction(sq);
	}
	public void thisNextAction(){
		setOrder(thisOrder);
		hitThis=false;

	}
	/** Wraps an existing native node, or returns null for a null pointer. */
	public static MembersMaternalGrandmother_Skein from(int pointer) {
		if (pointer == 0) return null;
		return new MembersMaternalGrandmother_Skein(pointer);
	}
}
