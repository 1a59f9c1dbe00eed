/*
 * Builds the chair sprite that the avatar places below itself, and attaches the body and the
 * handrail as its children when it is constructed. Child positions are fractions of the chair's
 * own size, so they follow the frame's size. For a chair 220 wide the body sits at x 100 and the
 * handrail at about 157.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.TagConst;

public class MembersMaternalGrandmother_Chair  extends SYSprite {

	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	public MembersMaternalGrandmother_Chair(float px, float py){
		super(Textures.membersmaternal_grandmother_things,SYZwoptexManager.getFrameRect("members/maternal_grandmother/things.plist", "1.png"),px,py);
		this.setTouchEnabled(true);
		// The body must be created here, because the avatar's runThisAction looks it up right
		// after addChair.
		addBody();
		addHandrail();
	}
	
	public void addBody(){
		MembersMaternalGrandmother_Body body=new MembersMaternalGrandmother_Body(this.getWidth()/2.2f,this.getHeight()/3);
		// Tag 151 is how Avatar and Skein.change find this body.
		body.setTag(TagConst.MEMBERS_MATERNAL_GRANDMOTHER_BODY);
		this.addChild(body);
	}
	public void addHandrail(){
		// The handrail is added after the body and carries no tag, so no code looks it up later.
		SYSprite handrail=new SYSprite(Textures.membersmaternal_grandmother_things,SYZwoptexManager.getFrameRect("members/maternal_grandmother/things.plist", "2.png"),this.getWidth()/1.4f,this.getHeight()/7);
		this.addChild(handrail);
	}
	
	/** Wraps an existing native node, or returns null for a null pointer. */
	public static MembersMaternalGrandmother_Chair from(int pointer) {
		if (pointer == 0) return null;
		return new MembersMaternalGrandmother_Chair(pointer);
	}
	protected MembersMaternalGrandmother_Chair(int pointer) {
		super(pointer);
	}
}
