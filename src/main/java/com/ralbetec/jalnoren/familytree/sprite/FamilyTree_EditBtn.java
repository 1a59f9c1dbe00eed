/*
 * The settings button switches the family-tree scene in and out of edit mode. Entering edit mode
 * clears the label background, hides the panda, removes the guide finger, adds a dim cover and
 * pops up ten edit pens. Leaving it reverses those steps, and the guide finger returns only while
 * the "me" first-play flag holds. The mode lives in a static flag, and every node is found by tag
 * in this button's parent.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.business.FamilyTreeLayerBo;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;

public class FamilyTree_EditBtn extends TouchedBtn {
	/**
	 * Static, so the mode is shared by every instance. It stays set while the process lives, even
	 * if the scene is rebuilt.
	 */
	public static boolean isEditing;
	public FamilyTree_EditBtn() {
		super(Textures.common_buttons, SYZwoptexManager.getFrameRect(
				"common/all_buttons.plist",
				"btn_setting.png"));
	}
	
	
	private void init() {
		isEditing = false;
	}


	@Override
	public void btnTouched() {
		/**
		 * 第一次点击时，移除标记为10的节点并记录已点击
		 */
		if(FamilyTreeSharedPreUtil.editBtnIsFirstPlay()) {
			// The guide dark layer is removed only on the first tap ever, as tracked by
			// EDITBTN_FIRST_PLAY_TAG.
			this.getParent().removeChild(TagConst.FAMILYTREE_GUIDER_DARK_LAYER, true);
			
			FamilyTreeSharedPreUtil.setValue("EDITBTN_FIRST_PLAY_TAG", 1);
		}

		if(isEditing==false) {
			// The label, panda and finger are cleared before the cover goes on, so none of them
			// shows above or through it.
			removeFontBg();
			letPandaDispeared();
			removeGuiderFinger();
			
			addEditCoverLayer();
			// The pens must be siblings with ten consecutive tags starting at
			// FAMILYTREE_FIRST_EDITPEN.
			for(int i = 0;i<10;i++) {
				int targetTag = i + TagConst.FAMILYTREE_FIRST_EDITPEN;
				FamilyTree_EditPen pen = FamilyTree_EditPen.from(
						this.getParent().getChild(targetTag).getPointer());
				pen.show();
			}
			isEditing = true;
		}else {
			removeEditCoverLayer();
			
			for(int i = 0;i<10;i++) {
				int targetTag = i + TagConst.FAMILYTREE_FIRST_EDITPEN;
				FamilyTree_EditPen pen = FamilyTree_EditPen.from(
						this.getParent().getChild(targetTag).getPointer());
				// The pen's endless pulse must stop first. Otherwise it keeps resetting the scale
				// and the shrink to 0 would not stick.
				pen.stopAllActions();
				pen.dispeared();
				
			}
			letPandaShow();
			// The guide finger comes back only while the "me" first-play flag is still set.
			if(FamilyTreeSharedPreUtil.meIsFirstPlay()) {
				letGuiderFingerShow();
			}
			isEditing = false;

		}
	}
	
	/**
	 * The cover goes into the parent at EDIT_LAYER_ZORDER, so this z-order decides which nodes it
	 * dims.
	 */
	private void addEditCoverLayer() {
		FamilyTree_EditCoverLayer cover = new FamilyTree_EditCoverLayer();
		cover.setTag(TagConst.FAMILYTREE_EDITCOVERLAYER);
		this.getParent().addChild(cover,FamilyTreeLayerBo.EDIT_LAYER_ZORDER);

	}
	/**
	 * The null check makes removal harmless when no cover is present.
	 */
	private void removeEditCoverLayer() {
		if(this.getParent().getChild(TagConst.FAMILYTREE_EDITCOVERLAYER)!=null) {
			this.getParent().removeChild(
					this.getParent().getChild(TagConst.FAMILYTREE_EDITCOVERLAYER), 
					true);
		}

	}
	
	/**
	 * The panda stays in the tree but becomes invisible and ignores touches, so letPandaShow can
	 * restore it without rebuilding it.
	 */
	private void letPandaDispeared() {
		if(this.getParent().getChild(TagConst.FAMILYTREE_ME)!=null) {
			FamilyTree_Me me = FamilyTree_Me.from(this.getParent().getChild(
					TagConst.FAMILYTREE_ME).getPointer());
			me.setAlpha(0);
			me.setTouchEnabled(false);
		}
	}
	
	private void removeFontBg() {
		if(this.getParent().getChild(TagConst.FAMILYTREE_FONTBG)!=null) {
			this.getParent().removeChild(this.getParent().
					getChild(TagConst.FAMILYTREE_FONTBG), true);
		}
	}
	
	private void letPandaShow() {
		if(this.getParent().getChild(TagConst.FAMILYTREE_ME)!=null) {
			FamilyTree_Me me = FamilyTree_Me.from(this.getParent().getChild(
					TagConst.FAMILYTREE_ME).getPointer());
			me.setAlpha(255);
			me.setTouchEnabled(true);
		}
	}
	
	/**
	 * x is BASE_WIDTH minus seven button margins and y is two margins, in scene units, from the
	 * bottom-right area.
	 */
	private void letGuiderFingerShow() {
		FamilyTree_GuiderFinger guider = new FamilyTree_GuiderFinger();
		guider.setTag(TagConst.FAMILYTREE_GUIDER_FINGER);
		guider.setPosition(
				Const.BASE_WIDTH - 7 * px("common", "button_margin"), 
				2 * py("common","button_margin")
				);
		
		this.getParent().addChild(guider);
		guider.foreverGuide();
	}
	
	/**
	 * The tag check avoids removing a finger that is not there.
	 */
	private void removeGuiderFinger() {
		if(this.getParent().getChild(TagConst.FAMILYTREE_GUIDER_FINGER)!=null) {
			this.getParent().removeChild(TagConst.FAMILYTREE_GUIDER_FINGER, true);
		}
	}

}
