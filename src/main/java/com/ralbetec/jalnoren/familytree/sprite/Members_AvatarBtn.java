/*
 * Shows the btn_switch frame and, when touched, flips the NORMAL_AVATAR_VISIBLE preference between
 * 0 and 1, showing or hiding the tagged normal-frame child of a sibling avatar to match.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;

public class Members_AvatarBtn extends TouchedBtn{

	public Members_AvatarBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect("common/all_buttons.plist","btn_switch.png"));
	}

	@Override
	public void btnTouched() {
		
		int visible = FamilyTreeSharedPreUtil.getValueInt("NORMAL_AVATAR_VISIBLE");
		if(visible == 0){//如果当前头像是隐藏状态的话，则显示；反之，则隐藏。
			// Needs a sibling tagged MEMBERS_AVATAR_TAG that has a MEMBERS_NORMAL_AVATAR_TAG
			// child, as Members_Avatar adds; a stored value other than 0 or 1 changes nothing.
			this.getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).getChild(TagConst.MEMBERS_NORMAL_AVATAR_TAG).setVisible(true);
			FamilyTreeSharedPreUtil.setValue("NORMAL_AVATAR_VISIBLE", 1);
		}else if(visible == 1){
			this.getParent().getChild(TagConst.MEMBERS_AVATAR_TAG).getChild(TagConst.MEMBERS_NORMAL_AVATAR_TAG).setVisible(false);
			FamilyTreeSharedPreUtil.setValue("NORMAL_AVATAR_VISIBLE", 0);
		}
		
	}
}
