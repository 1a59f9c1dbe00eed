/*
 * Builds one family-member scene on the layer passed to the constructor, and reacts to taps on it.
 * Each add method creates a sprite or control, positions it from px/py lookups and attaches it to
 * the layer. The y value is turned into a bottom-up coordinate as BASE_HEIGHT minus the looked-up
 * distance. addWatchPaper and addAvatar keep their sprites in fields that setTouchesBegan
 * hit-tests, so both must run before the first touch. A tap on either sprite restarts the paper
 * animation no more than once per 1.8 s, and a tap inside a configured rectangle drops a ball,
 * with a blue ball and a cat run no more than once per 3 s.
 */
package com.ralbetec.jalnoren.familytree.business;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.GameConst;
import com.ralbetec.jalnoren.familytree.TagConst;
import com.ralbetec.jalnoren.familytree.layer.MembersMaternalGrandfatherLayer;
import com.ralbetec.jalnoren.familytree.sprite.EditPhoto_FontBg;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_Avatar;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_Ball;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_Body;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_Cat;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_PaintPic;
import com.ralbetec.jalnoren.familytree.sprite.MembersMaternalGrandfather_WatchPaper;
import com.ralbetec.jalnoren.familytree.sprite.Members_AvatarBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_BackBtn;
import com.ralbetec.jalnoren.familytree.sprite.Members_PeopleCard;
import com.ralbetec.jalnoren.familytree.sprite.Members_ScrollableCards;
import com.ralbetec.jalnoren.familytree.util.MyCameraUtil;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import org.apache.commons.lang.math.RandomUtils;

/**
 * 外公
 */
public class MembersMaternalGrandfatherLayerBo extends SYBo {
    /**
     * Very low z-order for the background and scene sprites; the buttons, card slider and font
     * background are added without a z-order, so they sort above these while the layer's default
     * order is higher.
     */
    public static final int BOTTOM_LAYER_ZORDER = -9999;
    MembersMaternalGrandfatherLayer layer;
    private MembersMaternalGrandfather_WatchPaper watchPaper;// 看报纸
    private MembersMaternalGrandfather_Avatar avatar;// 头像
    /**
     * Time in ms of the last tap that restarted the paper animation, and of the current tap; both
     * start at 0, so the first paper or avatar tap always passes the 1800 ms check.
     */
    private long startTouchesTimes, endTouchesTimes; // 点击起始和结束时间
    /**
     * Same pair for makeBall's 3000 ms check; only the blue-ball branch moves the start time
     * forward.
     */
    private long startTouchesTimes4Ball, endTouchesTimes4Ball; // 点击起始和结束时间(用于放球的动画)

    /**
     * 构造函数,初始化layer
     *
     * @param layer 当前所属Layer
     */
    public MembersMaternalGrandfatherLayerBo(MembersMaternalGrandfatherLayer layer) {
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
        // Alpha is fixed at 255, so the background is fully opaque whatever colour is passed.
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
        // Offsets from the top-left corner by the common margin plus a share of the layer size; a
        // 1200 by 800 layer adds 40 to x and takes a further 40 off y.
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
        // The sound button is attached but hidden.
        soundBtn.setVisible(false);
        layer.addChild(soundBtn);
    }

    /**
     * 添加头像按钮
     * <p/>
     * 调用了父类的BASE_WIDTH, px(String, String), BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addAvatarBtn() {
        // The photo button is added only when the camera hardware check passes; otherwise this
        // scene has none.
        if (MyCameraUtil.checkCameraHardware(Director.getInstance().getContext())) {
            Members_AvatarBtn avatarBtn = new Members_AvatarBtn();
            float posX = BASE_WIDTH - px("common", "button_margin") - layer.getWidth() / 30;
            float posY = BASE_HEIGHT - py("common", "button_margin") - layer.getHeight() / 20;
            avatarBtn.setPosition(posX, posY);
            avatarBtn.setScale(1.2f);
            layer.addChild(avatarBtn);
        }
    }

    /**
     * 添加滑动切换页面板
     * <p/>
     * 调用了父类的px(String, String),BASE_WIDTH,py(String, String)方法<br>
     */
    public void addScrollableCards() {
        // Ten card ids in display order; the card matching GameConst.MATERNAL_GRANDFATHER is made
        // untouchable and kept scaling to mark this scene, and if no id matched, no card would be
        // marked.
        int[] familyTreeIds = {13, 14, 15, 16, 12, 17, 11, 19, 18, 20};
        Members_PeopleCard[] items = new Members_PeopleCard[familyTreeIds.length];
        for (int i = 0; i < familyTreeIds.length; i++) {
            items[i] = new Members_PeopleCard(familyTreeIds[i]);
            if (familyTreeIds[i] == GameConst.MATERNAL_GRANDFATHER) {
                items[i].setTouchEnabled(false);
                items[i].foreverScale();
            }
        }

        // Horizontal slider at the origin spanning BASE_WIDTH; its spacing comes from px and its
        // height from py of the same shared key.
        ScrollableLayer pageSlider = Members_ScrollableCards.make(items, Members_ScrollableCards.HORIZONTAL,
                px("members_common", "scrollablelayer_spacing_hight"));
        pageSlider.setPosition(0, 0);
        pageSlider.setContentSize(BASE_WIDTH, py("members_common", "scrollablelayer_spacing_hight"));
        layer.addChild(pageSlider);
    }

    /**
     * 添加排版时背景框
     * <p/>
     * 调用了父类的px(String, String),BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addFontBg() {
        // The number passed differs per scene, 16 and 17 in the other two business objects; the
        // position keys are shared.
        EditPhoto_FontBg fontBg = new EditPhoto_FontBg(15);
        fontBg.setPosition(px("editphotolayer", "fontbg"), BASE_HEIGHT - py("editphotolayer", "fontbg"));
        layer.addChild(fontBg);
    }

    /**
     * 添加照片
     * <p/>
     * 调用父类的px(String, String), BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addAvatar() {
        // Kept in a field because setTouchesBegan hit-tests it; the bottom-centre anchor makes the
        // looked-up point the middle of its bottom edge.
        avatar = new MembersMaternalGrandfather_Avatar();
        avatar.setTag(TagConst.MEMBERS_AVATAR_TAG);
        avatar.setAnchor(0.5f, 0);
        avatar.setPosition(px("members_maternal_grandfather", "avatar"), BASE_HEIGHT
                - py("members_maternal_grandfather", "avatar"));
        layer.addChild(avatar, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加沙发
     * <p/>
     * 调用父类的px(String, String), BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addSofa() {
        SYSprite sofa = new SYSprite(Textures.membersmaternal_grandfather_sofa);
        sofa.setPosition(px("members_maternal_grandfather", "sofa"), BASE_HEIGHT
                - py("members_maternal_grandfather", "sofa"));
        layer.addChild(sofa, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加画框
     * <p/>
     * 调用父类的px(String, String), BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addPaintPic() {
        MembersMaternalGrandfather_PaintPic paintPic = new MembersMaternalGrandfather_PaintPic();
        float x = px("members_maternal_grandfather", "paintpic");
        float y = BASE_HEIGHT - py("members_maternal_grandfather", "paintpic");
        // Anchored at top centre, so x,y places the middle of its top edge; the side-to-side
        // motion starts only after it is on the layer.
        paintPic.setAnchor(0.5f, 1);
        paintPic.setPosition(x, y);
        layer.addChild(paintPic, BOTTOM_LAYER_ZORDER);
        paintPic.fromSideToSide();
    }

    /**
     * 添加身体
     * <p/>
     * 调用父类px(String, String), BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addBody() {
        MembersMaternalGrandfather_Body body = new MembersMaternalGrandfather_Body();
        float x = px("members_maternal_grandfather", "body");
        float y = BASE_HEIGHT - py("members_maternal_grandfather", "body");
        body.setPosition(x, y);
        layer.addChild(body, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 添加看报纸
     * <p/>
     * 调用了父类px(String, String), BASE_HEIGHT, py(String, String)方法<br>
     */
    public void addWatchPaper() {
        // Kept in a field: setTouchesBegan calls hitTest and watching on it, so this must run
        // before any touch is handled.
        watchPaper = new MembersMaternalGrandfather_WatchPaper();
        float x = px("members_maternal_grandfather", "watch_paper");
        float y = BASE_HEIGHT - py("members_maternal_grandfather", "watch_paper");
        watchPaper.setPosition(x, y);
        layer.addChild(watchPaper, BOTTOM_LAYER_ZORDER);
    }

    /**
     * 放皮球动画
     *
     * @param point 点击点
     */
    private void makeBall(WYPoint point) {
        // The blue-ball branch runs when more than 3000 ms have passed since the last blue ball;
        // with start 10000, a tap at 12000 (gap 2000) gives a random ball and leaves start alone,
        // and a tap at 13500 (gap 3500) gives a blue ball and moves start to 13500.
        endTouchesTimes4Ball = System.currentTimeMillis();
        if (endTouchesTimes4Ball - startTouchesTimes4Ball > 3000) {
            startTouchesTimes4Ball = endTouchesTimes4Ball;
            MembersMaternalGrandfather_Ball ball =
                    new MembersMaternalGrandfather_Ball(MembersMaternalGrandfather_Ball.BLUE, null);
            // A negative y anchor puts the anchor 0.2 of the ball's height below its bottom, so
            // the ball is drawn that far above the tap point.
            ball.setAnchor(0.5f, -0.2f);
            ball.setPosition(point.x, point.y);
            layer.addChild(ball, BOTTOM_LAYER_ZORDER);
            float py = py("members_maternal_grandfather", "ball_py01");
            ball.dropOnLand(py, 0.5f);

            // The cat's target is the tap's x and the blue ball's landing height, converted to
            // bottom-up y.
            float x = point.x;
            float y = Const.BASE_HEIGHT - py;
            MembersMaternalGrandfather_Cat cat = new MembersMaternalGrandfather_Cat();
            // Starts two cat widths past the right edge at the landing height, anchored at bottom
            // centre, then runs in toward the target.
            float xCord = BASE_WIDTH + cat.getWidth() * 2;
            float yCord = y;
            cat.setAnchor(0.5f, 0);
            cat.setPosition(xCord, yCord);
            layer.addChild(cat, BOTTOM_LAYER_ZORDER);
            cat.runInToGetBlueBall(x, y);
        } else {
            MembersMaternalGrandfather_Ball ball =
                    new MembersMaternalGrandfather_Ball(RandomUtils.nextInt(3), null);
            ball.setPosition(point.x, point.y);
            layer.addChild(ball, BOTTOM_LAYER_ZORDER);

            // 随机落点
            float py = 0;
            switch (RandomUtils.nextInt(4)) {
                case 0:
                    py = py("members_maternal_grandfather", "ball_py01");
                    break;
                case 1:
                    py = py("members_maternal_grandfather", "ball_py02");
                    break;
                case 2:
                    py = py("members_maternal_grandfather", "ball_py03");
                    break;
                case 3:
                    py = py("members_maternal_grandfather", "ball_py04");
                    break;
            }
            ball.dropOnLand(py, 3);
        }
    }

    /**
     * 触摸开始
     *
     * @param event MotionEvent事件
     */
    public void setTouchesBegan(MotionEvent event) {
        Director director = Director.getInstance();
        // Converts the Android touch position, whose origin is top-left, into the engine's
        // bottom-left GL coordinates used by hitTest and the rectangle.
        WYPoint point = director.convertToGL(event.getX(), event.getY());
        // A tap on the paper or the avatar counts as a paper tap and never drops a ball.
        if (watchPaper.hitTest(point.x, point.y) || avatar.hitTest(point.x, point.y)) {
            endTouchesTimes = System.currentTimeMillis();
            // Restart only when more than 1800 ms have passed since the last restart; a tap 1000
            // ms after one does nothing.
            if (endTouchesTimes - startTouchesTimes > 1800) {
                startTouchesTimes = endTouchesTimes;
                watchPaper.watching();
            }
        } else {
            // Otherwise the tap must fall inside a rectangle with the touches_area point as origin
            // and touches_area_wh as size; origin (100, 200) and size (300, 150) accept x from 100
            // to 400 and y from 200 to 350.
            float x = px("members_maternal_grandfather", "touches_area");
            float y = BASE_HEIGHT - py("members_maternal_grandfather", "touches_area");
            float w = px("members_maternal_grandfather", "touches_area_wh");
            float h = py("members_maternal_grandfather", "touches_area_wh");
            WYRect rect = WYRect.make(x, y, w, h);
            if (rect.containsPoint(point)) {
                makeBall(point);
            }
        }
    }

}
