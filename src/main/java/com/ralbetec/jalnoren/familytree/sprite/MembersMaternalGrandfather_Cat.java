/*
 * A cat that runs in to fetch the blue ball and runs back out. runInToGetBlueBall records its
 * start and target positions and moves it in. Two one-shot timers then swap to the carrying frame
 * and later start the exit. runOutSelector retraces the path in reverse, facing the other way, and
 * the sprite removes itself when it arrives.
 */
package com.ralbetec.jalnoren.familytree.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.callback.RemoveSelfCallBack;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.familytree.R;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 小猫
 */
public class MembersMaternalGrandfather_Cat extends SYSprite {

    private String zwoptexName = "members/maternal_grandfather/all_objects.plist";
    /**
     * These positions are filled in by runInToGetBlueBall and read by runOutSelector, so the exit
     * needs runInToGetBlueBall to have run first.
     */
    private float startX, startY, endX, endY;

    public MembersMaternalGrandfather_Cat() {
        super(Textures.membersmaternal_grandfather_all_objects,
                WYRect.makeZero());

        setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName, "cat_run.png"));
    }

    /**
     * 跑过去拿蓝色球
     * 
     * @param x
     *            x轴位置
     * @param y
     *            y轴位置
     */
    public void runInToGetBlueBall(float x, float y) {
        AudioManager.playEffect(R.raw.maternalgrandfather_catrunin);
        endX = x;
        endY = y;
        startX = this.getPositionX();
        startY = this.getPositionY();
        // Timeline: after a 0.2 s wait and a 0.2 s move, the cat arrives at 0.4 s. It takes the
        // ball at 0.5 s and leaves at 0.8 s, holding it for 0.3 s at the target.
        DelayTime delay = (DelayTime) DelayTime.make(0.2f).autoRelease();
        MoveTo moveIn = (MoveTo) MoveTo.make(0.2f, startX, startY, x, y)
                .autoRelease();
        Sequence seq = (Sequence) Sequence.make(delay, moveIn).autoRelease();
        runAction(seq);

        // Both timers find their methods by the signature strings "getBallSelector(float)" and
        // "runOutSelector(float)", so those methods must keep their names and single float
        // parameter.
        TargetSelector getBlueBallSelector = new TargetSelector(this,
                "getBallSelector(float)", new Object[] { 0f });
        this.scheduleOnce(getBlueBallSelector, 0.5f);

        TargetSelector goOutSelector = new TargetSelector(this,
                "runOutSelector(float)", new Object[] { 0f });
        this.scheduleOnce(goOutSelector, 0.8f);
    }

    /**
     * 拿到蓝色球后换图片
     */
    public void getBallSelector(float f) {
        setTextureRect(SYZwoptexManager.getFrameRect(zwoptexName,
                "cat_get_blueball.png"));
    }

    /**
     * 拿到蓝色球跑出去....
     */
    public void runOutSelector(float f) {
        AudioManager.playEffect(R.raw.maternalgrandfather_catrunout);
        setTextureRect(SYZwoptexManager
                .getFrameRect(zwoptexName, "cat_run.png"));
        // Flipped so the cat faces back toward its start point while running out.
        setFlipX(true);
        MoveTo move = (MoveTo) MoveTo.make(0.2f, endX, endY, startX, startY)
                .autoRelease();
        // The callback removes the cat once it has gone back to where it started.
        move.setCallback(new RemoveSelfCallBack());
        runAction(move);
    }
}
