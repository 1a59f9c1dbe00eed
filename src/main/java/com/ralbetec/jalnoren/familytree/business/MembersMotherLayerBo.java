/*
 * Builds another family-member scene on the layer passed to the constructor, from props cut out of
 * the members/mother/things.plist frames. It has no touch handling and keeps no state besides that
 * layer. The constructor sets the inherited layerName before any add method, and props are placed
 * with single-key px/py lookups while the shared controls use the section-and-key form. Every prop
 * goes in at the bottom z-order except the frame, one above, so the frame draws over the rest
 * whatever the call order. The avatar, body and middle pan are the only nodes here given tags.
 */
package com.ralbetec.jalnoren.familytree.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.MembersMotherLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_Knife;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_RightPan;
import com.ralbetec.jalnoren.familytree.sprite.MembersMother_Water;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.ralbetec.jalnoren.familytree.sprite.Members_ScrollableCards;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;

/**
 * 家谱树-妈妈-图层BO
 */
public class MembersMotherLayerBo extends SYBo {
    /**
     * Base z-order for the background and props; addFrame uses one above it.
     */
    public static final int BOTTOM_LAYER_ZORDER = -9999;
    MembersMotherLayer layer;

    /**
     * 构造函数
     * <p/>
     *
     * @param layer 家谱树-妈妈-图层
     */
    public MembersMotherLayerBo(MembersMotherLayer layer) {
        // Set before any add method runs, for the later single-key px/py lookups.
        layerName = "members_mother";
        this.layer = layer;
    }

    /**
     * 添加底层颜色层
     *
     * @param r 背景颜色r值
     * @param g 背景颜色g值
     * @param b 背景颜色b值
     */
    public void addColorBottomLayer(int r, int g, int b) {
        // Alpha fixed at 255, so the background is opaque.
        int a = 255;
        ColorLayer colorLayer = (ColorLayer) ColorLayer.make(WYColor4B.make(r, g, b, a)).autoRelease();
        layer.addChild(colorLayer, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加返回按钮
     * <p/>
     * 调用了父类的px(String, String), BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addBackBtn() {
        Members_BackBtn backBtn = new Members_BackBtn();
        // Top-left corner: the common margin plus a thirtieth of the layer width in x, and a
        // twentieth of its height below the top margin in y, so a 900-high layer moves it 45
        // further down.
        float posX = px("common", "button_margin") + layer.getWidth() / 30;
        float posY = BASE_HEIGHT - py("common", "button_margin") - layer.getHeight() / 20;
        backBtn.setPosition(posX, posY);
        backBtn.setScale(1.5f);
        layer.addChild(backBtn);
    }


    /**
     * 添加声音开关
     * <p/>
     * 调用了父类的BASE_WIDTH, px(String, String), BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addSoundBtn() {
        WYRect rectOn = SYZwoptexManager.getFrameRect("common/all_buttons.plist",
                "btn_sound_on.png");
        WYRect rectOff = SYZwoptexManager.getFrameRect("common/all_buttons.plist",
                "btn_sound_off.png");
        float x = BASE_WIDTH - px("common", "button_margin");
        float y = BASE_HEIGHT - py("common", "button_margin");
        SoundBtn soundBtn = SoundBtn.make(Textures.common_buttons,
                rectOn, rectOff, x, y);
        soundBtn.setPosition(x, y);
        // Attached but hidden.
        soundBtn.setVisible(false);
        layer.addChild(soundBtn);
    }

    /**
     * 添加头像按钮
     * <p/>
     * 调用了父类的BASE_WIDTH, px(String, String), BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addAvatarBtn() {
        // Added only when the camera hardware check passes; otherwise this scene has no photo
        // button.
        if (MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())) {
            Members_AvatarBtn avatarBtn = new Members_AvatarBtn();
            float posX = BASE_WIDTH - px("common", "button_margin") - layer.getWidth() / 30;
            float posY = BASE_HEIGHT - py("common", "button_margin") - layer.getHeight() / 20;
            avatarBtn.setPosition(posX, posY);
            avatarBtn.setScale(1.5f);
            layer.addChild(avatarBtn);
        }
    }

    /**
     * 添加滑动切换页面板
     * <p/>
     * 调用了父类的px(String, String),BASE_WIDTH,py(String, String)方法<br>
     */
    public void addScrollableCards() {
        // Same ten ids as the other scenes; the card equal to GameConst.MOTHER is made untouchable
        // and kept scaling to mark this scene.
        int[] familyTreeIds = {13, 14, 15, 16, 12, 17, 11, 19, 18, 20};
        Members_PeopleCard[] items = new Members_PeopleCard[familyTreeIds.length];
        for (int i = 0; i < familyTreeIds.length; i++) {
            items[i] = new Members_PeopleCard(familyTreeIds[i]);
            if (familyTreeIds[i] == GameConst.MOTHER) {
                items[i].setTouchEnabled(false);
                items[i].foreverScale();
            }
        }
        ScrollableLayer pageSlider = Members_ScrollableCards.make(items, Members_ScrollableCards.HORIZONTAL,
                px("members_common", "scrollablelayer_spacing_hight"));
        pageSlider.setPosition(0, 0);
        // Spans BASE_WIDTH at the origin; spacing and height come from the same shared key through
        // px and py.
        pageSlider.setContentSize(BASE_WIDTH, py("members_common", "scrollablelayer_spacing_hight"));
        layer.addChild(pageSlider);
    }

    /**
     * 添加排版时背景框
     * <p/>
     * 调用了父类的px(String, String),BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addFontBg() {
        // Only the number passed differs from the other scenes (15 and 16 there); the position
        // keys are shared.
        EditPhoto_FontBg fontBg = new EditPhoto_FontBg(17);
        fontBg.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT - py("editphotolayer", "fontbg"));
        layer.addChild(fontBg);
    }

    /**
     * 添加头像
     * <p/>
     * 调用父类的px(String),py(String)方法<br>
     */
    public void addAvatar() {
        MembersMother_Avatar avatar = new MembersMother_Avatar();
        avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
        // Position from the avatar key; a y anchor of 0 makes that y the avatar's bottom edge.
        avatar.setPosition(px("avatar"), py("avatar"));
        avatar.setAnchorY(0f);
        layer.addChild(avatar, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加水流动画层
     * <p/>
     * 调用了父类的px(String), py(String)方法<br>
     */
    public void addWater() {
        // The water sprite takes its position in its constructor and is added at the bottom
        // z-order.
        MembersMother_Water water = new MembersMother_Water(px("water"), py("water"));
        layer.addChild(water, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加刀层
     * <p/>
     * 调用了父类px(String), py(String)方法<br>
     */
    public void addKnife() {
        // Two knife sprites from different frames: dao1.png at the knife1 keys, then dao2.png at
        // the keys named knife, without a digit.
        MembersMother_Knife dao1 = new MembersMother_Knife(
                SYZwoptexManager.getFrameRect("members/mother/things.plist", "dao1.png"),
                px("knife1"),
                py("knife1"));
        layer.addChild(dao1, BOTTOM_LAYER_ZORDER);

        MembersMother_Knife dao2 = new MembersMother_Knife(
                SYZwoptexManager.getFrameRect("members/mother/things.plist", "dao2.png"),
                px("knife"),
                py("knife"));
        layer.addChild(dao2, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加架层
     * <p/>
     * 调用了父类px(String), py(String)方法<br>
     */
    public void addFrame() {
        // Built straight from the atlas texture and the daojia.png frame rect, at the frame keys.
        SYSprite frame = new SYSprite(Textures.membersmother_things,
                SYZwoptexManager.getFrameRect("members/mother/things.plist", "daojia.png"),
                px("frame"),
                py("frame"));
        // One above the base z-order, so the frame draws over every other prop here whichever add
        // method ran first.
        layer.addChild(frame, BOTTOM_LAYER_ZORDER + 1);
    }

    /**
     * 添加底部锅层
     * <p/>
     * 调用了父类px(String), py(String)方法<br>
     */
    public void addBottom() {
        // Plain sprite from the guodi.png frame, at the bottom z-order like the other props.
        SYSprite bottom = new SYSprite(Textures.membersmother_things,
                SYZwoptexManager.getFrameRect("members/mother/things.plist", "guodi.png"),
                px("bottom"),
                py("bottom"));
        layer.addChild(bottom, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加人物身体层
     * <p/>
     * 调用了父类px(String), py(String)方法<br>
     */
    public void addBody() {
        // The body takes its position in its constructor; its tag differs from the avatar's and
        // the middle pan's.
        MembersMother_Body body = new MembersMother_Body(px("body"), py("body"));
        body.setTag(TagConst.MEMBERS_MOTHER_BODY);
        layer.addChild(body, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加中锅
     * <p/>
     * 调用了父类px(String), py(String)方法<br>
     */
    public void addMiddlePan() {
        // Plain sprite from the guo.png frame; unlike the other plain props it carries a tag.
        SYSprite middlepan = new SYSprite(Textures.membersmother_things,
                SYZwoptexManager.getFrameRect("members/mother/things.plist", "guo.png"),
                px("middlepan"),
                py("middlepan"));
        middlepan.setTag(TagConst.MEMBERS_MOTHER_MIDDLEPAN);
        layer.addChild(middlepan, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加右手拿后锅层
     * <p/>
     * 调用了父类px(String), py(String)方法<br>
     */
    public void addRightPan() {
        // Takes its position in its constructor and is added at the bottom z-order.
        MembersMother_RightPan rightpan = new MembersMother_RightPan(px("rightpan"), py("rightpan"));
        layer.addChild(rightpan, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加台座
     * <p/>
     * 调用了父类px(String), py(String)方法<br>
     */
    public void addTable() {
        // Plain sprite from the zhaotai.png frame at the table keys.
        SYSprite table = new SYSprite(Textures.membersmother_things,
                SYZwoptexManager.getFrameRect("members/mother/things.plist", "zhaotai.png"),
                px("table"),
                py("table"));
        layer.addChild(table, BOTTOM_LAYER_ZORDER);
    }

}
