/*
 * A photo frame for one family member, chosen by a GameConst id. The constructor sets the frame
 * image, puts the given avatar inside it, lays a default-face placeholder over it, and ends at
 * scale 0 so nothing shows until show() grows it in after a random delay. A touch plays a click;
 * camera hardware, the edit-guide state and the static FamilyTree_EditBtn.isEditing flag then
 * decide what follows. Either the parent's FamilyTree_Me waves and a fresh FamilyTree_FontBg label
 * replaces the old one, or the id goes into EditPhotoLayer.PERSON_ID and the scene switches to
 * EditPhotoLayer. Siblings are found by TagConst tags on the parent, so the parent must hold them.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.R;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.EditPhotoLayer;
import com.ralbetec.jalnoren.familytree.util.FamilyTreeSharedPreUtil;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import org.apache.commons.lang.math.RandomUtils;

/*****************************************************************
 * Descriptions:照片框
 *****************************************************************
 */
public class FamilyTree_PhotoFrame extends SYSprite {

	/**
	 * Member id from GameConst; it picks every image and position here and is passed on to
	 * FamilyTree_FontBg and EditPhotoLayer.
	 */
	private int id;

	private SYSprite normalAvatar;// 家庭中成员默认头像

	/**
	 * Z order for the placeholder, higher than the avatar's default order, so the placeholder
	 * covers the photo while it is visible.
	 */
	public static final int NORMAL_AVATAR_ZORDER = 10;

	/**
	 * Returns the same wrapper as from, typed as SYSprite.
	 */
	public static SYSprite fromSprite(int i) {
		return from(i);
	}

	public FamilyTree_PhotoFrame(int id, FamilyTree_Avatar familyTree_Avatar) {
		// Starts with an empty rect; the real frame is set below once the id is known.
		super(Textures.familytree_photoframe_fontbg, WYRect.makeZero());
		setTouchEnabled(true);
		this.id = id;

		WYRect photoframe_fontbackground_frameRect = WYRect.makeZero();

		// An id outside the ten cases keeps the empty rect, and both avatars then fall back to
		// getWidth()/2, getHeight()/2 of that rect.
		switch (id) {
		case GameConst.BROTHER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"brother.png");

			break;
		case GameConst.FATHER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"father.png");

			break;
		case GameConst.GRANDFATHER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"grandfather.png");

			break;
		case GameConst.GRANDMOTHER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"grandmother.png");

			break;
		case GameConst.MATERNAL_GRANDFATHER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"maternal_grandfather.png");

			break;
		case GameConst.MATERNAL_GRANDMOTHER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"maternal_grandmother.png");

			break;
		case GameConst.MOTHER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"mother.png");

			break;
		case GameConst.YOUNGER_BROTHER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"younger_brother.png");

			break;
		case GameConst.SISTER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"sister.png");

			break;
		case GameConst.YOUNGER_SISTER:

			photoframe_fontbackground_frameRect = SYZwoptexManager
					.getFrameRect("familytree/photoframe_fontbackground.plist",
							"younger_sister.png");

			break;
		}

		// Must come before addAvatar and addNormalAvatar, which read getHeight() to place their
		// children.
		setTextureRect(photoframe_fontbackground_frameRect);

		addAvatar(id, familyTree_Avatar);

		addNormalAvatar(id);

		// Scale 0 hides the frame and its children until show() animates the scale to 1.
		setScale(0);
	}

	/**
	 * 添加头像
	 * 
	 * @param id
	 */
	private void addAvatar(int id, FamilyTree_Avatar familyTree_Avatar) {
		// Positions come from the familytreelayer layout table: x is used as is, and y is measured
		// down from the frame's top, so a py of 30 on a frame 200 high gives y = 170.
		WYPoint avatarPosition;

		switch (id) {
		case GameConst.BROTHER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_brother"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_brother"));

			break;
		case GameConst.FATHER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_father"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_father"));

			break;
		case GameConst.GRANDFATHER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_grandfather"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_grandfather"));

			break;
		case GameConst.GRANDMOTHER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_grandmother"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_grandmother"));

			break;
		case GameConst.MATERNAL_GRANDFATHER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_maternal_grandfather"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_maternal_grandfather"));

			break;
		case GameConst.MATERNAL_GRANDMOTHER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_maternal_grandmother"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_maternal_grandmother"));

			break;
		case GameConst.MOTHER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_mother"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_mother"));

			break;
		case GameConst.YOUNGER_BROTHER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_younger_brother"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_younger_brother"));

			break;
		case GameConst.SISTER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_sister"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_sister"));

			break;
		case GameConst.YOUNGER_SISTER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_younger_sister"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_younger_sister"));

			break;
		default:

			avatarPosition = WYPoint.make(getWidth() / 2, getHeight() / 2);

			break;
		}

		// The caller's avatar node is moved, shrunk to half its current scale (1.0 becomes 0.5)
		// and added as a child of this frame.
		familyTree_Avatar.setPosition(avatarPosition);

		familyTree_Avatar.setScale(familyTree_Avatar.getScale() / 2);

		addChild(familyTree_Avatar);

	}

	/**
	 * 添加家庭成员默认头像
	 * 
	 * @param id
	 */
	private void addNormalAvatar(int id) {
		// Uses the same positions and halving as addAvatar, so the placeholder sits exactly over
		// the avatar.
		WYPoint avatarPosition;

		WYRect frameRect;

		switch (id) {
		case GameConst.BROTHER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_brother"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_brother"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist", "brother_normal.png");

			break;
		case GameConst.FATHER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_father"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_father"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist", "father_normal.png");

			break;
		case GameConst.GRANDFATHER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_grandfather"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_grandfather"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist", "grandfather_normal.png");

			break;
		case GameConst.GRANDMOTHER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_grandmother"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_grandmother"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist", "grandmother_normal.png");

			break;
		case GameConst.MATERNAL_GRANDFATHER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_maternal_grandfather"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_maternal_grandfather"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist",
					"maternal_grandfather_normal.png");

			break;
		case GameConst.MATERNAL_GRANDMOTHER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_maternal_grandmother"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_maternal_grandmother"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist",
					"maternal_grandmother_normal.png");

			break;
		case GameConst.MOTHER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_mother"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_mother"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist", "mother_normal.png");

			break;
		case GameConst.YOUNGER_BROTHER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_younger_brother"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_younger_brother"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist",
					"younger_brother_normal.png");

			break;
		case GameConst.SISTER:

			avatarPosition = WYPoint
					.make(px("familytreelayer",
							"photoframe_avatar_sister"), getHeight()
							- py("familytreelayer",
									"photoframe_avatar_sister"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist", "sister_normal.png");

			break;
		case GameConst.YOUNGER_SISTER:

			avatarPosition = WYPoint.make(px(
					"familytreelayer", "photoframe_avatar_younger_sister"),
					getHeight()
							- py("familytreelayer",
									"photoframe_avatar_younger_sister"));

			frameRect = SYZwoptexManager.getFrameRect(
					"common/avatar_normal.plist", "younger_sister_normal.png");

			break;
		default:

			avatarPosition = WYPoint.make(getWidth() / 2, getHeight() / 2);

			frameRect = WYRect.makeZero();

			break;
		}

		normalAvatar = new SYSprite(Textures.familytree_avatar_normal,
				frameRect);
		// The tag lets the placeholder be fetched from this frame by
		// TagConst.FAMILYTREE_PHOTOFRAME_NORMAL_AVATAR_TAG.
		normalAvatar.setTag(TagConst.FAMILYTREE_PHOTOFRAME_NORMAL_AVATAR_TAG);

		normalAvatar.setPosition(avatarPosition);

		normalAvatar.setScale(normalAvatar.getScale() / 2);

		addChild(normalAvatar, NORMAL_AVATAR_ZORDER);

		// Stored flag NORMAL_AVATAR_VISIBLE: 0 hides the placeholder so the avatar shows through;
		// any other value shows the placeholder.
		if (FamilyTreeSharedPreUtil
				.getValueInt("NORMAL_AVATAR_VISIBLE") == 0) {
			normalAvatar.setVisible(false);
		} else {
			normalAvatar.setVisible(true);
		}

	}

	/**
	 * Waits 0.2 s plus a random 0 to 1 s, then scales from 0 to 1 over 0.2 s with elastic easing;
	 * with a random 0.5 the frame starts growing at 0.7 s, so frames shown together appear at
	 * different moments.
	 */
	public void show() {
		ScaleTo scaleTo = (ScaleTo) ScaleTo.make(0.2f, 0, 1).autoRelease();
		EaseElasticOut easeElasticOut = (EaseElasticOut) EaseElasticOut.make(
				scaleTo).autoRelease();

		DelayTime delayTime = (DelayTime) DelayTime.make(0.2f
				+ RandomUtils.nextFloat()).autoRelease();
		Sequence seq = (Sequence) Sequence.make(delayTime, easeElasticOut)
				.autoRelease();
		runAction(seq);
	}

	/**
	 * 生成一个无动画的fontBg
	 */
	private void addFontBg() {

		// Removes any label already on the parent, with cleanup, so only one FamilyTree_FontBg
		// carries this tag at a time.
		if (getParent().getChild(TagConst.FAMILYTREE_FONTBG) != null) {
			getParent().removeChild(getParent().getChild(TagConst.FAMILYTREE_FONTBG), true);
		}

		// Building the label plays the member's voice clip, so each touch that reaches here also
		// speaks the name.
		FamilyTree_FontBg fontBg = new FamilyTree_FontBg(id);
		fontBg.setTag(TagConst.FAMILYTREE_FONTBG);
		// x comes from the layout table; y is measured down from the top of the base screen
		// height.
		fontBg.setPosition(px("familytreelayer", "fontbg"),
				Const.BASE_HEIGHT
						- py("familytreelayer", "fontbg"));

		getParent().addChild(fontBg);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		// The click plays on every touch, before any branch is chosen.
		AudioManager.playEffect(R.raw.box_click);

		// With a camera, nothing more happens while the edit-button guide is still on its first
		// play; after that, isEditing chooses between naming the member and opening photo editing
		// for it.
		if (MyCameraUtil.checkCameraHardware(Director.getInstance()
				.getContext())) {// 有摄像头

			if (!FamilyTreeSharedPreUtil.editBtnIsFirstPlay()) {// 不用指导下编辑按钮

				if (FamilyTree_EditBtn.isEditing == false) {// 是否在编辑系统

					// Looks up the character by tag on the parent, so the parent must hold a
					// FAMILYTREE_ME child at this point.
					FamilyTree_Me me = FamilyTree_Me.from(getParent().getChild(
							TagConst.FAMILYTREE_ME).getPointer());
					me.waveHand();

			        addFontBg();

				} else {
					// Stores the member id in a static field before gotoLayer replaces this scene.
					EditPhotoLayer.PERSON_ID = id;

					SYBo bo = new SYBo();
					bo.gotoLayer(getParent(), "EditPhotoLayer",
							"loadEditPhotoLayer", SYBo.REALSE_ALL,
							SYBo.LOADING);
				}

			}

		} else {// 没有摄像头，则按下后操作不同

			// Without camera hardware the edit branch is never taken: every touch waves and shows
			// the label, whatever the edit state or guide state.
			FamilyTree_Me me = FamilyTree_Me.from(getParent().getChild(
					TagConst.FAMILYTREE_ME).getPointer());
			me.waveHand();

	        addFontBg();

		}

		// Always reports the touch as handled, without calling SYSprite's handler.
		return true;
	}

	/**
	 * Wraps an existing native node pointer; returns null for a null pointer.
	 */
	public static FamilyTree_PhotoFrame from(int pointer) {
		return pointer == 0 ? null : new FamilyTree_PhotoFrame(pointer);
	}

	/**
	 * Wrapper constructor for from(); it skips all the setup above, so id keeps its default 0 and
	 * no children are added.
	 */
	protected FamilyTree_PhotoFrame(int pointer) {
		super(pointer);
	}

}
