/*
 * Main family tree screen. The constructor has FamilyTreeLayerBo add the shared buttons and birds,
 * then branches on whether the device has a camera. With a camera, it adds the edit pens and cover
 * layer according to the static FamilyTree_EditBtn.isEditing, and chooses a guide from first-play
 * flags kept in shared preferences. Without a camera, the self avatar is added in non-editing mode
 * and no edit features are built.
 */
package com.ralbetec.jalnoren.familytree.layer;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.business.FamilyTreeLayerBo;
import com.ralbetec.jalnoren.familytree.sprite.FamilyTree_EditBtn;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.nodes.Director;

public class FamilyTreeLayer extends SYLayer {

	FamilyTreeLayerBo bo = new FamilyTreeLayerBo(this);
	//构造函数
	public FamilyTreeLayer() {

		//准备生成背景
		bo.addBackground(Textures.welcomeBg, this);
		//这里添加离开按钮
		bo.addHomeBtn();
		//这里添加声音按钮
		bo.addSoundBtn();
		//编辑菜单开关
		bo.addEditBtn();
		//生成头像按钮
		bo.addAvatarBtn();
		//添加红色小鸟
		bo.addRedBird();
		// 添加蓝色小鸟
		bo.addBlueBird();
		
		// The camera check gates every edit feature, including the dark first-play layer.
		if (MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())) {
			// 添加自己
			bo.addMe(FamilyTree_EditBtn.isEditing);
			// 添加相框
			bo.addPhotoFrames();
			// 添加10个编辑画笔,并设置是否可见
			bo.addTenEditPens(FamilyTree_EditBtn.isEditing);
			// 添加遮罩层
			bo.addEditCoverLayer(FamilyTree_EditBtn.isEditing);
			
			// Editing mode removes the guide finger added for the self avatar.
			if (FamilyTree_EditBtn.isEditing)//如果是编辑状态，删除手指引导
				bo.removeGuiderFinger();
			// On a first visit editBtnIsFirstPlay is true, so only the dark layer is added; the
			// self finger guide appears only when not editing, the edit button's first play is
			// over, and the self avatar's first play is still pending.
			if (FamilyTreeSharedPreUtil.editBtnIsFirstPlay())//第一次进入场景，编辑按钮添加黑色遮罩层
				bo.addFirstPlayDarkLayer();
			//不是编辑状态下，且编辑按钮不是第一次自播，且是自己头像第一次的自播，则给自己添加手指引导
			if (!FamilyTree_EditBtn.isEditing && !FamilyTreeSharedPreUtil.editBtnIsFirstPlay() && FamilyTreeSharedPreUtil.meIsFirstPlay())
				bo.addGuiderFinger4Me();
			
		} else {// 没有摄像头时则不显示编辑按钮对应功能

			bo.addMe(false);
			bo.addPhotoFrames();
			// Without a camera, the self finger guide depends only on the self avatar's first-play
			// flag.
			if (FamilyTreeSharedPreUtil.meIsFirstPlay())//自己头像第一次的自播，则给自己添加手指引导
				bo.addGuiderFinger4Me();
		}
	}
}
