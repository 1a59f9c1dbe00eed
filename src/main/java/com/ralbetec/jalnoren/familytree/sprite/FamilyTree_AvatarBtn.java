/*
 * A switch button that flips the normal-avatar child of ten photo frames between shown and hidden.
 * The state is stored in shared preferences under NORMAL_AVATAR_VISIBLE, so the choice lasts
 * across sessions.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;

public class FamilyTree_AvatarBtn extends TouchedBtn {

	public FamilyTree_AvatarBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist",
				"btn_switch.png"));
	}
	
	@Override
	public void btnTouched() {
		/**
		 * Toggles the normal avatar (child tag 44) of the photo frames
		 * tagged 11 to 20 and stores the new state.
		 */
		int normalAvatarVisibleTag = FamilyTreeSharedPreUtil.getValueInt("NORMAL_AVATAR_VISIBLE");
		// Only 0 and 1 are handled; any other stored value makes a tap do nothing.
		if(normalAvatarVisibleTag==0) {
			for(int i = 11;i<=20;i++) {
				// This requires the button's parent to hold a photo frame at each tag 11 to 20; a
				// missing child makes getChild return nothing to wrap, and the loop fails.
				FamilyTree_PhotoFrame frame =FamilyTree_PhotoFrame.from( 
						this.getParent().
						getChild(i).getPointer());
				
				frame.getChild(TagConst.FAMILYTREE_PHOTOFRAME_NORMAL_AVATAR_TAG).setVisible(true);
			}
			// The stored value is written only after every frame has changed.
			FamilyTreeSharedPreUtil.setValue("NORMAL_AVATAR_VISIBLE",1);
		}else if(normalAvatarVisibleTag==1) {
			for(int i = 11;i<=20;i++) {
				FamilyTree_PhotoFrame frame =FamilyTree_PhotoFrame.from( 
						this.getParent().
						getChild(i).getPointer());
				
				frame.getChild(TagConst.FAMILYTREE_PHOTOFRAME_NORMAL_AVATAR_TAG).setVisible(false);
			}
			FamilyTreeSharedPreUtil.setValue("NORMAL_AVATAR_VISIBLE",0);
			
		}
	}


}
