/*
 * Builds another family-member scene on the layer passed to the constructor, with no touch
 * handling and no state besides that layer. The constructor sets the inherited layerName before
 * any add method can run. Scene sprites are placed with single-key px/py lookups, while the shared
 * controls use the section-and-key form. Most scene sprites share the bottom z-order, and the
 * three skeins are stacked just above it in index order.
 */
package com.ralbetec.jalnoren.familytree.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.MembersMaternalGrandmotherLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandmother_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandmother_Cat;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandmother_Painting;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandmother_Skein;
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
 * 家谱树-外婆-图层BO
 */
public class MembersMaternalGrandmotherLayerBo extends SYBo {
    /**
     * Low z-order for the background and scene sprites; addSkein uses it as a base and adds each
     * skein's index.
     */
    public static final int BOTTOM_LAYER_ZORDER = -9999;
    MembersMaternalGrandmotherLayer layer;

    /**
     * 构造函数
     * <p/>
     *
     * @param layer 家谱树-外婆-图层
     */
    public MembersMaternalGrandmotherLayerBo(MembersMaternalGrandmotherLayer layer) {
        // Set first so it is in place for every later px/py call made through this object.
        layerName = "members_maternal_grandmother";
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
        // Fully opaque background whatever colour is passed.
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
        // Top-left corner, inset by the common margin plus a thirtieth of the layer width and a
        // twentieth of its height.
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
        // Added only when the camera hardware check passes; scaled 1.5 here, against 1.2 in the
        // grandfather scene.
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
        // Same ten-card list as the other scenes; the card equal to GameConst.MATERNAL_GRANDMOTHER
        // is made untouchable and kept scaling to mark this scene.
        int[] familyTreeIds = {13, 14, 15, 16, 12, 17, 11, 19, 18, 20};
        Members_PeopleCard[] items = new Members_PeopleCard[familyTreeIds.length];
        for (int i = 0; i < familyTreeIds.length; i++) {
            items[i] = new Members_PeopleCard(familyTreeIds[i]);
            if (familyTreeIds[i] == GameConst.MATERNAL_GRANDMOTHER) {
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
        // Only the number passed differs from the other scenes (15 and 17 there); the position
        // keys are shared.
        EditPhoto_FontBg fontBg = new EditPhoto_FontBg(16);
        fontBg.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT - py("editphotolayer", "fontbg"));
        layer.addChild(fontBg);
    }

    /**
     * 添加头像
     */
    public void addAvatar() {
        MembersMaternalGrandmother_Avatar avatar = new MembersMaternalGrandmother_Avatar();
        avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
        // Positioned from static x and y on the avatar class rather than from px/py; scale 1.3 and
        // a y anchor of -0.3 put the given point below the sprite's bottom edge, lifting it
        // upward.
        avatar.setPosition(MembersMaternalGrandmother_Avatar.x, MembersMaternalGrandmother_Avatar.y);
        avatar.setScale(1.3f);
        avatar.setAnchorY(-0.3f);
        layer.addChild(avatar, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加猫
     * <p/>
     * 调用了父类的px(String), py(String)方法<br>
     */
    public void addCat() {
        // The cat takes its position in its constructor and is added at the bottom z-order.
        MembersMaternalGrandmother_Cat cat = new MembersMaternalGrandmother_Cat(px("cat"), py("cat"));
        layer.addChild(cat, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加画布
     * <p/>
     * 调用了父类的px(String), py(String)方法<br>
     */
    public void addPainting() {
        MembersMaternalGrandmother_Painting painting = new MembersMaternalGrandmother_Painting(px("painting"), py("painting"));
        // A y anchor of 1 makes the looked-up y the painting's top edge.
        painting.setAnchorY(1);
        layer.addChild(painting, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加线团
     * <p/>
     * 调用了父类的px(String), py(String)方法<br>
     */
    public void addSkein() {
        // Three frames in order green, yellow, pink; skein i uses frame i, the keys "skein" plus
        // i, index i and z-order -9999 plus i, so for i = 2 it reads skein2 and draws above the
        // other two.
        WYRect[] rects = new WYRect[3];
        rects[0] = SYZwoptexManager.getFrameRect("members/maternal_grandmother/things.plist", "green.png");
        rects[1] = SYZwoptexManager.getFrameRect("members/maternal_grandmother/things.plist", "yellow.png");
        rects[2] = SYZwoptexManager.getFrameRect("members/maternal_grandmother/things.plist", "pink.png");
        for (int i = 0; i < 3; i++) {
            MembersMaternalGrandmother_Skein skein = new MembersMaternalGrandmother_Skein(rects[i], px("skein" + i), py("skein" + i), i);
            layer.addChild(skein, BOTTOM_LAYER_ZORDER + i);
        }
    }

}
