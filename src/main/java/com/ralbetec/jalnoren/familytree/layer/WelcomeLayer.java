/*
 * Builds the start screen: it starts the background music and asks NetBo for an app update check
 * with this layer. Then WelcomeLayerBo adds a return button, background, sound button, the two
 * title parts, two birds, a flying heart and the play button. Last, a ShareNoAdBo runs its own
 * update check and adds its view to this layer.
 */
package com.ralbetec.jalnoren.familytree.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.box.bo.NetBo;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.business.WelcomeLayerBo;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.wiyun.engine.sound.AudioManager;

public class WelcomeLayer extends SYLayerAd {
	WelcomeLayerBo bo = new WelcomeLayerBo(this);
	public WelcomeLayer() {
		AudioManager.playBackgroundMusic(R.raw.gamebg);
		//校验版本更新
		NetBo netBo = new NetBo();
		netBo.checkSingleAppUpdate(this);
		bo.addReturnButton(this);  
		bo.addBackground(Textures.welcomeBg, this);
		bo.addSoundBtn();
		bo.addTitleTree();
		bo.addTitleFamily();
		bo.addRedBird();
		bo.addBlueBird();
		bo.addFlyHeart();
		bo.addPlayBtn();
		 // ShareNoAdBo is built and used after every WelcomeLayerBo node is in place, and its
		 // check runs before its view is added.
		 ShareNoAdBo sb = new ShareNoAdBo();
		 sb.checkUpdate();
		 sb.addView(this);
	}
	
	@Override
	public int setADLayoutParams() {
		return TOP_CENTER;
	}

	@Override
	public int set1280ADSize() {
		return AD_SIZE_NORMAL;
	}
}
