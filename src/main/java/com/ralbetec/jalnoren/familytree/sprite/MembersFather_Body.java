/*
 * Animates the father's body at the computer desk using frames from the things sheet.
 * thisRunAction plays body2 and body3 alternately four times at 0.3 s each, 1.2 s in total. It
 * plays once and stays on body3, so nothing here restores the body1 frame.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.types.WYRect;

/**
 * 电脑桌上的父亲身体
 */
public class MembersFather_Body extends SYSprite{

	public static SYSprite fromSprite(int pointer) {
		return from(pointer);
	}

	public MembersFather_Body(float x,float y){
		super(Textures.membersfather_things, SYZwoptexManager.getFrameRect("members/father/things.plist", "body1.png"), x, y);
	}
	
	public void thisRunAction(){
		WYRect[] frameRects=SYZwoptexManager.getFrameRects("members/father/things.plist", new String[]{
				"body2.png",
				"body3.png",
				"body2.png",
				"body3.png"
		});
		Animate animate = getAnimate(0.3f, frameRects);
		runAction(animate);
	}
	
	public static MembersFather_Body from(int pointer) {
		return pointer == 0 ? null : new MembersFather_Body(pointer);
	}

	
	protected MembersFather_Body(int pointer) {
		super(pointer);
	}
}
