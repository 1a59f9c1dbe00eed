/*
 * Play button that, when tapped, locks further input, slides the title sprites up with an elastic
 * ease and, 0.6 s later, switches to the family tree layer. Both title sprites are looked up
 * through the parent by tag, so they must be children of the same parent. scaleSelfForever is a
 * separate idle pulse.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticIn;
import com.wiyun.engine.utils.TargetSelector;

/**
 * <p>Description:Wel_PlayBtn </p>
 */
public class Wel_PlayBtn extends TouchedBtn {
	
	private String zwoptexName = "welcome/objects.plist";
	
	public Wel_PlayBtn() {
		super(Textures.wel_objects);
		setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "play_btn.png"));
	}

	/**
	 * 被点击后将标题往上移动并执行相应的回调
	 */
	@Override
	public void btnTouched() {
		// Disabling the button and its parent stops a second tap from starting the move and the
		// layer switch again.
		setTouchEnabled(false);
		getParent().setEnabled(false);
		
		Wel_TitleTree titleTree = 
			Wel_TitleTree.from(getParent().getChild(TagConst.WEL_TITLE_TREE).getPointer());
		// The move lasts 0.5 s, which is shorter than the 0.6 s delay before the layer switch
		// below, so the titles finish moving first.
		MoveBy moveBy = 
			(MoveBy) MoveBy.make(0.5f, 0, Const.BASE_HEIGHT*3/4).autoRelease();
		EaseElasticIn goToUp = (EaseElasticIn) EaseElasticIn.make(moveBy).autoRelease();
		titleTree.runAction(goToUp);
		
		/**
		 * 如果是中文版的话还要将标题_家 一同移动
		 */
		if("zh".equals(Const.LANGUAGE)){
			
			Wel_TitleFamily titleFamily = 
				Wel_TitleFamily.from(getParent().getChild(TagConst.WEL_TITLE_FAMILY).getPointer());
			MoveBy moveBy2 = 
				(MoveBy) MoveBy.make(0.5f, 0, Const.BASE_HEIGHT*3/4).autoRelease();
			EaseElasticIn goToUp2 = (EaseElasticIn) EaseElasticIn.make(moveBy2).autoRelease();
			titleFamily.runAction(goToUp2);
		}
		
		getParent().scheduleOnce(new TargetSelector(
				this, "goToFamilyTreeLayerSelector(float)", 
				new Object[]{0f}), 0.6f);
		
	}
	
	/**
	 * 进入家庭树页面
	 */
	public void goToFamilyTreeLayerSelector(float dt){
		SYBo bo = new SYBo();
		bo.gotoLayer(getParent(), "FamilyTreeLayer", "loadFamilyTreeLayer", SYBo.REALSE_ALL, SYBo.LOADING);
	}
	
	/**
	 * 永远缩放自己
	 */
	public void scaleSelfForever(){
		// Each half takes 1 s, so the button grows to 1.1 times its size and back every 2 s.
		ScaleTo scaleBig = (ScaleTo) ScaleTo.make(1, 1, 1.1f).autoRelease();
		ScaleTo scaleSmall = (ScaleTo) ScaleTo.make(1, 1.1f, 1).autoRelease();
		Sequence scaleSeq = (Sequence) Sequence.make(scaleBig, scaleSmall).autoRelease();
		RepeatForever rf = (RepeatForever) RepeatForever.make(scaleSeq).autoRelease();
		runAction(rf);
	}
	
}
