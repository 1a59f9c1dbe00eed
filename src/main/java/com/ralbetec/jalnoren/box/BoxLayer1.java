package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.sound.AudioManager;

/**
 * 宝箱界面: the first screen of a normal start. Tapping the box opens the game's first layer
 * through the loading screen.
 *
 */
public class BoxLayer1 extends SYLayer {

	public BoxLayer1() {
		TouchedBtn box = new TouchedBtn(BoxTextures.box_box) {
			@Override
			public void btnTouched() {
				setTouchEnabled(false);
				AudioManager.playEffect(R.raw.box_click);
				new SYBo().gotoLayer(BoxLayer1.this, ResUtil.getValue(R.string.gotolayer),
						ResUtil.getValue(R.string.gotolayer_res), SYBo.REALSE_ALL, SYBo.LOADING);
			}
		};
		box.setPosition(Const.BASE_WIDTH / 2f, Const.BASE_HEIGHT / 2f);
		addChild(box);
	}
}
