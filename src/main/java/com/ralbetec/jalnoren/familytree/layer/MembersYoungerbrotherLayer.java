/*
 * Builds the younger brother member screen in its constructor: it plays the matching sound, then
 * has the business object add background, bottom colour (189, 235, 247), buttons, scrollable
 * cards, font background, avatar, addCarpat and goods. This layer does not enable touch and
 * overrides no touch handler.
 */
package com.ralbetec.jalnoren.familytree.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.business.MembersYoungerbrotherLayerBo;
import com.wiyun.engine.sound.AudioManager;

public class MembersYoungerbrotherLayer extends SYLayerAd {
	MembersYoungerbrotherLayerBo bo = new MembersYoungerbrotherLayerBo(this);
	public MembersYoungerbrotherLayer(){
		AudioManager.playEffect(R.raw.youngerbrother);
		bo.addBackground(Textures.members_common_bg, this);
		bo.addColorBottomLayer(189,235, 247);
		bo.addBackBtn();
		bo.addSoundBtn();
		bo.addAvatarBtn();
		bo.addScrollableCards();
		bo.addFontBg();
		bo.addAvatar();
		bo.addCarpat();
		bo.addGoods();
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
