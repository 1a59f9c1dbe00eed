/*
 * Touchable card for one family member. The id picks a frame from the shared card atlas,
 * foreverScale adds a looping pulse, and a touch end stops all sounds and switches to that
 * member's layer through SYBo. The node passed to gotoLayer is three parents up, so a card must
 * sit at least that deep in the node tree when touched.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYRect;

public class Members_PeopleCard extends SYSprite {

	/**
	 * One of the GameConst member constants; it is read again on touch to choose the target layer.
	 */
	private int id;

	public Members_PeopleCard(int id) {
		super(Textures.members_common_cards, WYRect.makeZero());
		// Touch is enabled here so that the engine delivers wyTouchesEnded to this card.
		setTouchEnabled(true);
		this.id = id;
		
		WYRect rect;
		
		switch(id){
			case GameConst.BROTHER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_brother.png");
				break;
			case GameConst.FATHER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_father.png");
				break;
			case GameConst.GRANDFATHER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_grandfather.png");
				break;
			case GameConst.GRANDMOTHER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_grandmother.png");
				break;
			case GameConst.MATERNAL_GRANDFATHER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_maternal_grandfather.png");
				break;
			case GameConst.MATERNAL_GRANDMOTHER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_maternal_grandmother.png");
				break;
			case GameConst.MOTHER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_mother.png");
				break;
			case GameConst.YOUNGER_BROTHER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_younger_brother.png");
				break;
			case GameConst.SISTER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_sister.png");
				break;
			case GameConst.YOUNGER_SISTER:
				rect = SYZwoptexManager.getFrameRect("members/card_members.plist", "card_younger_sister.png");
				break;
			// An unknown id gives a zero rect: an empty card that still stops sounds on touch but
			// opens no layer.
			default:
				rect = WYRect.makeZero();
				break;
		}
		setTextureRect(rect);
		
		
	}

	/**
	 * Each cycle scales from 1 to 0.9 over 0.7 seconds and back to 1 over another 0.7 seconds, so
	 * one pulse takes 1.4 seconds. It repeats until the action is stopped.
	 */
	public void foreverScale() {
		ScaleTo to1 = (ScaleTo) ScaleTo.make(0.7f, 1, 0.9f).autoRelease();
		ScaleTo to2 = (ScaleTo) ScaleTo.make(0.7f, 0.9f, 1).autoRelease();
		Sequence sequence = (Sequence) Sequence.make(to1,to2).autoRelease();
		RepeatForever forever = (RepeatForever) RepeatForever.make(sequence).autoRelease();
		this.runAction(forever);
	}


	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// Sounds are stopped for every id, including ones that open no layer.
		Textures.stopAllSounds();
		SYBo bo = new SYBo();
		
		// Layer and loader names are passed as strings, so renaming a target layer class or its
		// load method is not caught when compiling.
		switch(id){
		case GameConst.BROTHER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersBrotherLayer", "loadMembersBrotherLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		case GameConst.FATHER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersFatherLayer", "loadMembersFatherLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		case GameConst.GRANDFATHER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersGrandfatherLayer", "loadMembersGrandfatherLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		case GameConst.GRANDMOTHER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersGrandmotherLayer", "loadMembersGrandmotherLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		case GameConst.MATERNAL_GRANDFATHER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersMaternalGrandfatherLayer", "loadMembersMaternalGrandfatherLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		case GameConst.MATERNAL_GRANDMOTHER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersMaternalGrandmotherLayer", "loadMembersMaternalGrandmotherLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		case GameConst.MOTHER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersMotherLayer", "loadMembersMotherLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		case GameConst.YOUNGER_BROTHER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersYoungerbrotherLayer", "loadMembersYoungerbrotherLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		case GameConst.SISTER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersSisterLayer", "loadMembersSisterLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		case GameConst.YOUNGER_SISTER:
			bo.gotoLayer(getParent().getParent().getParent(), "MembersYoungersisterLayer", "loadMembersYoungersisterLayer", SYBo.REALSE_ALL, SYBo.LOADING);
			break;
		}
		
		
		// Returns false in every case, after navigation has already been started.
		return false;
	}
}
