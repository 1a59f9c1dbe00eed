/*
 * Shows a heart sprite that starts fully transparent; fadeIn brings it to full opacity over 0.2 s.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.FadeIn;

public class MembersBrother_ProspectiveHeart extends SYSprite{

	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}
	
	public MembersBrother_ProspectiveHeart(){
		super(Textures.membersbrother_play_football, SYZwoptexManager.getFrameRect("members/brother/brother_play_football.plist", "prospective_heart.png"));
		
		// Alpha 0 keeps the heart hidden while still placed in the scene, ready for fadeIn.
		setAlpha(0);
	}
	
	public void fadeIn(){
		FadeIn fadeIn = (FadeIn)FadeIn.make(0.2f).autoRelease();
		runAction(fadeIn);
	}
	
	public static MembersBrother_ProspectiveHeart from(int pointer) {
		return pointer == 0 ? null : new MembersBrother_ProspectiveHeart(pointer);
	}

	
	protected MembersBrother_ProspectiveHeart(int pointer) {
		super(pointer);
	}

}
