/*
 * Builds the younger sister member screen in its constructor: it plays the matching sound, then
 * has the business object add background, bottom colour (206, 255, 206), buttons, scrollable
 * cards, font background, avatar, addCarpat and goods. This layer does not enable touch and
 * overrides no touch handler.
 */
package com.ralbetec.jalnoren.familytree.layer;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.business.MembersYoungersisterLayerBo;
import com.wiyun.engine.sound.AudioManager;

public class MembersYoungersisterLayer extends SYLayerAd {
	MembersYoungersisterLayerBo bo = new MembersYoungersisterLayerBo(this);
	public MembersYoungersisterLayer(){
		AudioManager.playEffect(R.raw.youngersister);
		bo.addBackground(Textures.members_common_bg, this);
		bo.addColorBottomLayer(206, 255, 206);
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
