/*
 * Runs a timed treasure-grab minigame as a group on the UI layer: a spine hand loops along fixed
 * waypoints, a tap stops it and plays a catch animation, and when that animation ends check()
 * grades the hand position against three nested zones. catchFinish() drains an energy bar by the
 * grade, swaps the chest art and spends one of five attempts. Emptying the bar replaces the hand
 * with a swipe hint, and a drag then plays the finish animation and grants a random reward.
 * Running out of time or attempts ends the game, or first shows gift offers when
 * GameSpecial.autoPop is set, with giftID recording which ending to run once they close. On a
 * first play the hand path starts at a fixed point and pauses under an overlay at the great and
 * perfect zones to teach tapping.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.spine.State;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;

import java.text.DecimalFormat;

/**
 * 场景夺宝
 *
 */
public class MyIndiana extends GGroupEx {

    // =============================坐标区
    // 判定顺序为：完美、优秀、良好

    // 完美区坐标
    private int perfectXY[] = {345, 155, 80, 70};
    // 优秀区坐标
    private int greatXY[] = {292, 130, 193, 113};

    // 良好区坐标
    private int goodXY[] = {200, 110, 397, 250};
    // ==============================状态区
    private final int ST_PERFECT = 0;
    /**
     * Grades returned by check(), best first; catchFinish() drains the bar by a full, two-thirds
     * or half share for the first three and plays the chest's miss animation for ST_FAIL.
     */
    private final int ST_GREAT = 1;
    private final int ST_GOOD = 2;
    private final int ST_FAIL = 3;
    // =============抓取次数
    private int catchTimes = 5;

    // ==============ui
    private GNumSprite timeGNumSprite;
    /**
     * Seconds left; act() subtracts each frame's delta only while neither paused nor in the
     * collect phase, and the ending fires on the first frame it reaches zero or below.
     */
    private float time = 20;
    /**
     * Energy bar image; act() clips its width to parHp / parHpMAX of the full width, so 30 left of
     * 100 shows 30 percent of the bar.
     */
    private MyImage par;

    /**
     * Bar capacity, fixed once in the constructor from the current rank.
     */
    private float parHpMAX;

    /**
     * Remaining energy; starts at parHpMAX, is lowered only in catchFinish() and may drop below
     * zero, which act() clamps for drawing and checkTYPE() treats as empty.
     */
    private float parHp;
    //手
    private SpineActor hand;
    // 手移动
    private Action handMoveAction;
    //存放剩余抓取次数图标的父控件
    private GGroupEx shouGroup;
    //等待点击时的提示（呼吸灯）
    private MyImage wait;
    // 宝箱
    private SpineActor zhuabx;
    //点击手指时是否可以点击
    private boolean isCanTouch;

    // 是否能获得
    private boolean canGetBX;

    // 获得宝箱的手指
    private SpineActor finger;

    /**
     * Set while a light hint is showing so addTS() does not restart it every frame; XHTipsAdapter
     * clears it when the light animation completes.
     */
    private boolean isfinishTs;
    //当前是否是新手教学状态
    private boolean isTeach;
    // 倒计时是否暂停
    private boolean isPause;
    // 当前弹出礼包的来源
    private int giftID;

    // 宝箱动画监听
    AnimationState.AnimationStateAdapter zhuabxelAdapter = new AnimationState.AnimationStateAdapter() {
        @Override
        public void end(int trackIndex) {
            // Track 1 carries the one-shot miss animation from catchFinish(); after it the chest
            // returns to its looping move animation on track 0.
            if (trackIndex == 1) {
                zhuabx.setAnimation(0, "move", true);
            }
        }
    };
    //手部动作监听
    AnimationState.AnimationStateAdapter handAdapter = new AnimationState.AnimationStateAdapter() {
        @Override
        public void end(int trackIndex) {
            // Track 1 is the catch animation started by addRightImg(); grading happens only when
            // it ends, using the hand position at that moment.
            if (trackIndex == 1) {
                hand.setAnimation(0, "normal", true);
                // After either tutorial step, the next settled catch removes the overlay, hides
                // the light and restarts the timer, before the settlement below can pause it again.
                if (isMoveToGreatPlace || isMoveToPerfectPlace) {
                    groupTouch.removeActor(groupExStepUI);
                    light.setVisible(false);
                    isPause = false;
                }
                // Runs while the tap lock isCatch is still set; resetAction() inside catchFinish()
                // releases it 0.4 s later.
                catchFinish(check());
            }
            // Track 3 is the finish animation from addgetBXAction(), played at half speed; its end
            // is the successful close of the whole game.
            if (trackIndex == 3 ){
                if (GameSpecial.autoPop) {
                    isPause = true;
                    popGift();
                    // giftID is set after popGift() returns; the gift callbacks read it only
                    // later, when the player answers, and 0 selects the ending that still grants
                    // the reward.
                    giftID = 0;
                } else {
                    MyIndiana.this.duobaojieshu();
                    GSound.playSound(13);
                    addRewardUI(getReward());
                }
                //数据统计
                MyData.achieventData.addTreasurePlunderedNum(1);
            }
        }

        @Override
        public void event(int trackIndex, Event event) {
            // A "catch" event inside the hand's catch animation switches the chest to its part5
            // loop on track 2 at that moment; checkTYPE() then queues the energy-level part
            // animation behind it.
            if (event.getData().getName().equals("catch")) {
                zhuabx.addAnimation(2, "part5", true, 0);
            }
        }
    };

    private GGroupEx groupTouch;
    private GGroupEx groupExStepUI;

    private boolean isMoveToGreatPlace;

    private boolean isMoveToPerfectPlace;
    /**
     * Hand waypoints, 34 points in four runs; changeMoveArray() rotates which point a lap starts
     * from, and in tutorial mode it always starts from the first.
     */
    private final int[][] move = {// 第一趟路径
            {533, 230}, {653, 360}, {433, 63}, {243, 359}, {569, 365},
            {286, 237}, {598, 241}, {283, 360}, {325, 77},
            // 第二趟路径
            {428, 381}, {554, 176}, {225, 330}, {309, 98}, {390, 381},
            {517, 180}, {166, 393}, {664, 294}, {355, 398}, {337, 104},
            // 第三趟路径
            {391, 106}, {260, 405}, {164, 129}, {647, 237}, {317, 389},
            {557, 112}, {253, 237}, {291, 320}, {363, 156}, {323, 416},
            // 第四趟路径
            {281, 161}, {232, 389},

            {361, 328}, {232, 389}, {449, 115},};
    /**
     * Start and end of every lap: the hand snaps here with no tween at the lap start and glides
     * back over 1 s at its end.
     */
    private final int[] firstXY = {803, 239};
    //新手光效特效
    private SpineActor light;
    /**
     * Clears isfinishTs when the light completes so addTS() may show it again; during the tutorial
     * the light stays visible, since handAdapter hides it once the tutorial catch settles.
     */
    AnimationState.AnimationStateAdapter XHTipsAdapter = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(int trackIndex, int loopCount) {
            isfinishTs = false;
            //不在最开始的新手引导时播放的光效才消失
            if (!isTeach){
                light.setVisible(false);
            }
        }
    };
    //当前是否在夺宝中
    public static boolean isIndiana;
    // 是否已开始领取宝箱
    public static boolean isGetIndianaBX = false;



    /**
     * 本类构造器
     *
     */
    public MyIndiana() {
        // Public static flag; every end routine clears it again.
        isIndiana = true;
        // Must run before init(), which reads isCanTouch to choose between tap input and the
        // tutorial waiting hint.
        initTeach();
        // 能量条总量随关卡增加
        parHpMAX = Math.max(100, MyGamePlayData.generalModeRankID * 15 + 30);
        parHp = parHpMAX;
        // Static, so it is reset for each new game; addgetBXAction() sets it so the finish plays
        // only once.
        isGetIndianaBX = false;
        init();
        //创建触摸
        addListener(new MyInputListener());
        }

    /**
     *
     * 根据是否完成夺宝引导决定能否直接点击
     */
    private void initTeach(){
        // The tutorial runs until one game has ended, since every end routine stores the teach
        // flag as done.
        isTeach = !MyData.gameData.isIndianaTeach();
        if (isTeach){
            //为新手教学
            isCanTouch = false;
        }else{
            isCanTouch = true;

        }
    }

    /**
     *
     * 初始化夺宝UI,放进stage
     */
    public void init() {
        //数据统计，夺宝
        MyData.achieventData.addTreasureStartTimes(1);
        // 得到壳
        MyImage shou = new MyImage(596, 220, 2, 0);
        // 得到底座
        MyImage base = new MyImage(598, 250, 20, 0);
        // 得到能量条
        par = new MyImage(599, 250, 12, 0);
        // 得到夺宝区张开的宝箱
        MyImage bx = new MyImage(597, 573, 2, 0);
        // 得到夺宝倒计时
        timeGNumSprite = new GNumSprite(MyAssetsTools.getRegion(589),
                time + "", ".",0,4);
        // 得到计时底座
        MyImage miaobase = new MyImage(588, 30, 85, 0);
        // 设定倒计时位置
        timeGNumSprite.setPosition(miaobase.getX() + 50, miaobase.getY() + miaobase.getHeight() / 2);
        // 获得夺宝区手
        MyImage shoubase = new MyImage(591,
                424, 425, 4);
        // 得到宝箱
        zhuabx = new SpineActor("baoxiang");
        // Track 0 holds the idle loop; track 1 (miss) and track 2 (energy parts) are layered over
        // it.
        zhuabx.setPosition(424, 240);
        zhuabx.setAnimation(0, "move", true);
        zhuabx.addStateListener(zhuabxelAdapter);
        // 得到手
        hand = new SpineActor("hand");
        //添加手移动的动作
        duobaoAction();
        // The path loop is already attached by duobaoAction(); in tutorial mode its first waypoint
        // is move[0].
        hand.setAnimation(0, "normal", true);

        hand.addStateListener(handAdapter);
        // 将ui放进stage
        GStage.addToLayer(GLayer.ui, this);
        // Children draw in the order added, so the bar and frame art cover the chest, and
        // groupTouch, added after them, sits on top.
        addActor(zhuabx);
        addActor(base);
        addActor(par);
        addActor(bx);
        addActor(shou);
        addActor(miaobase);
        addActor(timeGNumSprite);
        addActor(shoubase);
        //存放“手”的父控件
        shouGroup = new GGroupEx();
        addActor(shouGroup);
        //触摸层
        groupTouch = new GGroupEx();
        // Holds the hand, light, tutorial overlay and touch catchers above all the minigame art.
        addActor(groupTouch);
        groupTouch.addActor(hand);
        // 显示手
        refreshShouGroup();
        // 将光效加上
        initTS();
        // isCanTouch is false only in tutorial mode; then taps come from the step catchers added
        // when the hand first reaches the great and perfect zones, and wait is created here
        // because addStep2() and addStep3() use it.
        if (isCanTouch) {
            // 点击触摸
            addTouch();
        } else {
            wait = new MyImage(603, 424, 85, 4);
            wait.setOrigin(wait.getWidth() / 2, wait.getHeight() / 2);
            wait.setColor(1, 1, 1, 0.8f);
            wait.addAction(getAction());
            groupTouch.addActor(wait);
        }
    }

    /**
     *  呼吸效果动作
     *
     */
    private Action getAction(){
        // Scales up 20% and fades to opaque over 0.5 s, then back to scale 1 and alpha 0.8,
        // repeating forever; one breath lasts 1 s.
        Action action1 = Actions.parallel(Actions.scaleTo(1.2f, 1.2f, 0.5f),Actions.alpha(1, 0.5f));
        Action action2 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f),Actions.alpha(0.8f, 0.5f));
        return Actions.repeat(-1, Actions.sequence(action1,action2));
    }

    /**
     *
     * 点击检测抓取 添加触摸事件
     */
    private void addTouch() {
        // Decorative claw images at both sides; the invisible actor added after them takes the
        // taps.
        MyImage zhua1 = new MyImage(590, 0, 340, 0);
        MyImage zhua2 = new MyImage(590, 710, 340, 0);
        Actor actor = new Actor();
        // Covers the whole game area so a tap anywhere counts.
        actor.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        actor.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch so touchUp and touchDragged reach this listener.
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // While the bar is empty taps do nothing and only drags count, which start the
                // collect.
                if (!canGetBX) {
                    // The hand is stopped only when no catch is running; while isCatch is set,
                    // from the tap until 0.4 s after grading, a tap neither stops the hand nor
                    // starts a new catch.
                    if (!isCatch)
                        hand.clearActions();
                    addRightImg();
                }
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (canGetBX) {
                    addgetBXAction();
                }
            }
        });
        groupTouch.addActor(zhua1);
        groupTouch.addActor(zhua2);
        groupTouch.addActor(actor);
    }

    /**
     *
     * 根据抓取次数显示图片
     */
    private void refreshShouGroup() {
        // Rebuilt from scratch after each catch; example: 3 attempts left draws icons at x 317,
        // 369 and 421.
        if (shouGroup.getChildren() != null) {
            shouGroup.clearChildren();
        }
        for (int i = 0; i < catchTimes; i++) {
            MyImage shouImage = new MyImage(592,
                    i * 52 + 317, 425, 4);
            shouGroup.addActor(shouImage);
        }
    }


    /**
     * Shows the xylb gift; whichever way it answers, ranks above 2 chain a second jsdlb gift
     * before ending, while lower ranks end at once through sendGiftOver().
     */
    private void popGift() {
        MyGift freelb = new MyGift() {
            // 购买成功后开启新礼包
            @Override
            public void sendSuccess() {
                if (MyGamePlayData.generalModeRankID > 2) {
                    GameSpecial.isCZorHH = GameSpecial.CZLB;
                    GameSpecial.isShowNewLB = true;
                    MyGift g = new MyGift() {
                        @Override
                        public void sendSuccess() {
                            MyIndiana.this.sendGiftOver();
                        }

                        @Override
                        public void sendFail() {
                            MyIndiana.this.sendGiftOver();
                        }
                    };
                    MyIndiana.this.addActor(g.getGift(MyGift.gift.jsdlb));
                } else {
                    MyIndiana.this.sendGiftOver();
                }

            }
            // 购买失败后同样开启新礼包
            @Override
            public void sendFail() {
                if (MyGamePlayData.generalModeRankID > 2) {
                    GameSpecial.isCZorHH = GameSpecial.CZLB;
                    GameSpecial.isShowNewLB = true;
                    MyGift g = new MyGift() {
                        @Override
                        public void sendSuccess() {
                            MyIndiana.this.sendGiftOver();
                        }

                        @Override
                        public void sendFail() {
                            MyIndiana.this.sendGiftOver();
                        }
                    };
                    MyIndiana.this.addActor(g.getGift(MyGift.gift.jsdlb));
                } else {
                    MyIndiana.this.sendGiftOver();
                }
            }

        };
        // Added as a child of this group so touches on the gift's close buttons bubble up to
        // MyInputListener.
        addActor(freelb.getGift(MyGift.gift.xylb));
    }
    /**
     * 礼包界面发送结束后
     */
    private void sendGiftOver() {
        // giftID 0 comes from the finish animation, so the reward is still granted; 1 (time up)
        // and 2 (no attempts left) end without one.
        switch (giftID) {
            case 0:
                duobaojieshuBuyLibaoFail();
                addRewardUI(getReward());
                break;
            case 1:
                duobaojieshuBuyLibaoFail();
                break;
            case 2:
                duobaojieshuBuyLibaoFail();
                break;
            default:
                break;
        }
    }
    /**
     * Grants the prize for ids 3, 9 and 88, the ids getReward() draws from, shows a hint, and
     * flies the prize icon to (730, 30).
     */
    private void addRewardUI(MyLuck luck){
        MyImage image = null;
        switch (luck.getId()) {

            case 3:
                image = new MyImage(473,424,150,4);
                MyData.gameData.addGold(1000);
                GSound.playSound(18);
                MyHit.hint("获得金币X1000", Color.WHITE, 75);
                break;

            case 9:
                image = new MyImage(476,424,150,4);
                MyData.gameData.addDiamond(38);
                GSound.playSound(18);
                MyHit.hint("获得钻石X38", Color.WHITE, 75);
                break;

            case 88:
                image = new MyImage(479,424,150,4);
                MyData.gameData.addRoleFrag(2);
                GSound.playSound(18);
                MyHit.hint("获得进阶芯片X2", Color.WHITE, 75);
                break;
            default:
                break;
        }
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        //需要移动图片的缩放
        float sx = 55 / image.getWidth();
        float sy = 55 / image.getHeight();
        // Fits the icon into a 55 px box keeping its aspect; example: 110 by 80 gives min(0.5,
        // 0.6875) = 0.5.
        float s = Math.min(sx, sy);

        Action moveAction =  Actions.moveTo(730,30, 0.3f,Interpolation.pow3Out);
        //飞完特效
        Action ca = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                MyParticleTools.getGAp(55).create(730, 28, MyRankMap.group_particle1_stop);
                return true;
            }
        });
        //图片缩放
        Action scaleAction = Actions.scaleTo(s, s, 0.3f, Interpolation.sine);
        // Waits 0.7 s, then moves and scales together over 0.3 s; the particle spawns right after
        // the move ends.
        Action action = Actions.sequence(Actions.delay(0.7f), Actions.parallel(Actions.sequence(moveAction, ca), scaleAction));
        image.addAction(action);

        // Parented to MyRank.rankUI rather than this group, since every caller has just freed this
        // group through an end routine.
        MyRank.rankUI.addActor(image);
    }

    /**
     *
     * 点中了判断
     */
    private boolean isCatch;

    /**
     * Locks further catches until resetAction() clears isCatch, so repeated taps during the catch
     * animation are ignored.
     */
    private void addRightImg() {
        if (!isCatch){
            isCatch = true;
            // Non-looping on track 1, so handAdapter.end fires once per catch and grades it.
            hand.setAnimation(1, "catch", false);
        }
    }

    /**
     *
     * 抓取结束后按判定结果结算
     * @param key 判定结果
     */
    private void catchFinish(int key) {
        // The grade label; stays null on a miss, so no label flies.
        MyImage s = null;
        switch (key) {
            case ST_PERFECT:
                s = new MyImage(594, hand.getX() + 150,
                        hand.getY(), 4);
                // Example: with a snatch value of 30 a perfect takes 30, a great 20 and a good 15
                // off the bar.
                parHp -= MyData.playerAbility.getSnatchPercent();
                GSound.playSound(11);
                break;
            case ST_GREAT:
                s = new MyImage(593, hand.getX() + 150,
                        hand.getY(), 4);
                parHp -= MyData.playerAbility.getSnatchPercent()*2/3;
                GSound.playSound(20);
                break;
            case ST_GOOD:
                s = new MyImage(595, hand.getX() + 150,
                        hand.getY(), 4);
                parHp -= MyData.playerAbility.getSnatchPercent()/2;
                GSound.playSound(34);
                break;
            case ST_FAIL:
                zhuabx.addAnimation(1, "miss", false, 0);
                break;
        }
        // The label holds at the hand for 1 s, then swings off toward (1148, -200) while fading
        // out.
        Action delay = Actions.delay(1f);
        if (s != null) {
            s.setOrigin(s.getWidth() / 2, s.getHeight() / 2);
            Action action1 = Actions.moveTo(1148, -200, 0.5f,
                    Interpolation.swingIn);
            Action alpha = Actions.alpha(0, 0.6f);
            s.addAction(Actions.sequence(delay, Actions.parallel(action1, alpha)));
            addActor(s);

        }
        // Runs before the attempt is counted, so a catch that empties the bar enters the collect
        // phase and costs no attempt.
        checkTYPE();

        if (!canGetBX) {
            // Example: the fifth catch that leaves energy takes catchTimes from 1 to 0 and ends
            // the game.
            catchTimes--;
            if (catchTimes <= 0) {
                if (!canGetBX) {
                    if (GameSpecial.autoPop) {
                        isPause = true;
                        popGift();
                        giftID = 2;
                    } else {
                        duobaojieshu();
                        GSound.playSound(14);
                    }
                }
            }
            refreshShouGroup();
            // Restarts the hand path; isCatch stays set until the new lap begins.
            resetAction();
        }

    }

    /**
     *
     * 根据能量剩余比例切换宝箱状态
     */
    private void checkTYPE() {
        // 有四种
        if (parHp / parHpMAX > 0.6f) {
            // Example with parHpMAX 100: 70 left gives part1, 45 gives part2, 10 gives part3, and
            // 0 or less gives part4.
            zhuabx.addAnimation(2, "part1", true, 0);
        } else if (parHp / parHpMAX > 0.3f && parHp / parHpMAX <= 0.6f) {
            zhuabx.addAnimation(2, "part2", true, 0);
        } else if (parHp / parHpMAX > 0.0f && parHp / parHpMAX <= 0.3f) {
            zhuabx.addAnimation(2, "part3", true, 0);
        } else {
            zhuabx.addAnimation(2, "part4", true, 0);
            // An empty bar stops the hand at the chest, hides it and shows a swipe finger there
            // instead.
            hand.clearActions();
            // 能量耗尽，手停在宝箱处
            hand.setPosition(422, 222);
            hand.setAnimation(2, "catch", true);
            // 隐藏手，显示滑动手指
            hand.setVisible(false);
            finger = new SpineActor("finger");
            finger.setAnimation(0, State.animation.name(), true);
            finger.setPosition(422, 222);
            addActor(finger);
            // Besides turning taps into no-ops and drags into the collect, this stops the timer in
            // act() and keeps catchFinish() from counting attempts.
            canGetBX = true;
        }
    }

    private void addgetBXAction() {
        // Guarded by the static flag so a drag, which fires many events, starts the finish only
        // once.
        if (!isGetIndianaBX) {
            finger.free();
            finger = null;
            hand.setVisible(true);
            isGetIndianaBX = true;
            hand.setPosition(420, 200);
            // handAdapter closes the game with the reward when track 3 ends; at time scale 0.5 the
            // animation takes twice its authored length.
            hand.setAnimation(3, "finish", false);
            hand.setTimeScale(0.5f);
        }
    }

    /**
     *
     * 给手添加循环移动动作
     */
    private void duobaoAction() {
        // Repeats the lap forever; the rotation from changeMoveArray() is picked once here, so
        // every repeat follows the same order.
        handMoveAction = Actions.repeat(-1, getMoveAction());
        hand.addAction(handMoveAction);
    }

    private void resetAction() {
        // Drops the old path loop, then after 0.4 s releases the catch lock and starts a fresh lap
        // with a newly rotated order.
        hand.clearActions();
        Action delay = Actions.delay(0.4f);
        Action ca = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // 恢复可抓取状态
                isCatch = false;
                return true;
            }
        });
        handMoveAction = Actions.sequence(delay, ca, Actions.repeat(-1, getMoveAction()));
        hand.addAction(handMoveAction);
    }

    /**
     *
     * 得到打乱后的目的地
     */
    private int[][] changeMoveArray() {
        // Start index of the rotation. Example: 3 gives move[3] to move[33], then move[0] to
        // move[2]; all 34 points are kept, only the starting point changes.
        int random = GTools.getRandom(0, move.length - 1);
        // Tutorial mode keeps the fixed order, so the tutorial lap is the same every time.
        if (!isCanTouch) {
            random = 0;
        }
        // 这是打乱后新list用来存放
        Array<int[]> array = new Array<int[]>();
        // 这里是得到打乱后从随机数到尾的
        for (int i = random; i < move.length; i++) {
            array.add(move[i]);
        }
        // 这里是从头到随机数的
        for (int i = 0; i < random; i++) {
            array.add(move[i]);
        }
        // Copied into a plain array; the inner pairs are the same int arrays held in move.
        int[][] mo = new int[array.size][2];
        for (int i = 0; i < mo.length; i++) {
            mo[i] = array.get(i);
        }
        return mo;
    }

    private Action getMoveAction() {
        int[][] mo = changeMoveArray();
        Array<Action> list = new Array<Action>();
        // Snaps to firstXY with no duration, visits each of the 34 points at 0.5 s each and
        // returns over 1 s, so one loop takes 34 × 0.5 + 1 = 18 s.
        Action action1 = Actions.moveTo(firstXY[0], firstXY[1]);
        list.add(action1);
        for (int i = 0; i < mo.length; i++) {
            list.add(getMoveStep(mo[i]));
        }
        list.add(Actions.moveTo(firstXY[0], firstXY[1], 1f));
        return Actions.sequence(list.toArray(Action.class));
    }

    /**
     * Each hop takes a fixed 0.5 s whatever its length, so longer hops move faster.
     */
    private Action getMoveStep(int[] last) {
        return Actions.moveTo(last[0], last[1], 0.5f);
    }

    /**
     * 这是夺宝时的判断
     *
     * @return
     */
    private int check() {

        // Read as x, y, width, height, as isHit passes them, the zones nest with perfect inside
        // great inside good, so testing the smallest first yields the best grade that applies.
        boolean perfect = isHit(perfectXY[0], perfectXY[1], perfectXY[2],
                perfectXY[3]);
        if (!perfect) {

            boolean great = isHit(greatXY[0], greatXY[1], greatXY[2],
                    greatXY[3]);

            if (!great) {
                boolean good = isHit(goodXY[0], goodXY[1], goodXY[2],
                        goodXY[3]);
                if (good) {
                    return ST_GOOD;
                } else
                    return ST_FAIL;
            } else
                return ST_GREAT;
        } else
            return ST_PERFECT;
    }

    /**
     * 这是碰撞判断
     *
     * @param x
     * @param y
     * @param w
     * @param h
     * @return
     */
    private boolean isHit(float x, float y, float w, float h) {
        // Treats the hand's position as a 1 by 1 box, which makes this a point-in-rectangle test
        // against the zone.
        return GTools.hit(hand.getX(), hand.getY(), 1, 1, x, y, w, h);
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        if (par != null) {
            // Clips from the region's origin to a width proportional to the remaining energy;
            // parHp below zero is clamped so the width never goes negative.
            par.setClipArea(MyAssetsTools.getRegion(599).getRegionX(), MyAssetsTools.getRegion(599).getRegionY() - par.getHeight(),
                    Math.max(0, parHp) / parHpMAX * par.getWidth(), par.getHeight());
        }
        if (timeGNumSprite != null) {
            // The clock stops once the bar is empty, so the player cannot time out while
            // collecting the chest.
            if (!canGetBX) {
                if (!isPause) {
                    // 这时在夺宝中
                    time -= delta;
                    // 格式化成0.00格式
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    // Example: 19.98333 seconds shows as 19.98.
                    String p = decimalFormat.format(time);
                    timeGNumSprite.setNum(p + "");
                    // 时间结束
                    if (time <= 0) {
                        // isPause is set here so this branch runs only once; the gift answer then
                        // routes through giftID 1.
                        if (GameSpecial.autoPop) {
                            isPause = true;
                            popGift();
                            giftID = 1;
                        } else {
                            duobaojieshu();
                            GSound.playSound(14);
                        }
                    }
                }
            }
        }

        if (hand != null) {
            addTS();
        }

    }

    /**
     * 选择有关完美和最完美及mengban啊等操作
     *
     */
    private void addTS() {
        // Called every frame; isfinishTs keeps a light that is already showing from restarting.
        if (!isfinishTs) {
            // Both steps are tried each frame and their own flags make each fire once; because
            // check() ranks perfect first, step 2 fires only for a point in the great zone outside
            // the perfect one.
            if (isTeach) {
                // 教学步骤
                addStep2();
                addStep3();
            } else if (check() == ST_PERFECT && !canGetBX) {
                isfinishTs = true;
                light.setVisible(true);
                light.setAnimation(0, "animation", false);
            }

        }
    }

    /**
     *
     * 创建提示界面
     * @param img
     */
    private void addStepUI(int img) {
        // Builds a new overlay each call; groupExStepUI keeps the latest, which handAdapter
        // removes after the next catch.
        groupExStepUI = new GGroupEx();
        // 底层
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mengban.setColor(0, 0, 0, 0.5f);
        // 点击夺宝
        MyImage dianjiduobao = new MyImage(img, 330, 90, 4);
        dianjiduobao.setOrigin(dianjiduobao.getWidth() / 2,
                dianjiduobao.getHeight() / 2);
        dianjiduobao.addAction(getAction());
        MyImage hand1 = new MyImage(601, 125, 280, 4);
        hand1.setOrigin(hand1.getWidth() / 2, hand1.getHeight() / 2);
        hand1.setRotation( 30);
        hand1.addAction(getHand1Action());
        MyImage hand2 = new MyImage(601, 695, 280, 4);
        hand2.setOrigin(hand2.getWidth() / 2, hand2.getHeight() / 2);
        hand2.setRotation( -30);
        hand2.addAction(getHand2Action());
        groupExStepUI.addActor(mengban);
        groupExStepUI.addActor(dianjiduobao);
        groupExStepUI.addActor(hand1);
        groupExStepUI.addActor(hand2);
        // Inserted at index 0 so the dim layer sits under the hand, light and touch actors in
        // groupTouch, which stay bright above it.
        groupTouch.addActorAt(0, groupExStepUI);
    }

    private Action getHand1Action(){
        // The two hint hands bob in mirrored directions, 0.8 s per cycle.
        Action move1 = Actions.moveBy(-15, 20, 0.4f, Interpolation.sineOut);
        Action move2 = Actions.moveBy(15, -20, 0.4f, Interpolation.sineIn);
        return Actions.repeat(-1, Actions.sequence(move1,move2));
    }
    private Action getHand2Action(){
        Action move1 = Actions.moveBy(15, 20, 0.4f, Interpolation.sineOut);
        Action move2 = Actions.moveBy(-15, -20, 0.4f, Interpolation.sineIn);
        return Actions.repeat(-1, Actions.sequence(move1,move2));
    }

    /**
     *
     * 手移到优秀区时的教学
     */
    private void addStep2() {
        if (check() == ST_GREAT) {
            if (isMoveToGreatPlace) {
                return;
            }
            isMoveToGreatPlace = true;
            // Freezes both the clock and the hand until the tutorial tap's catch settles.
            isPause = true;
            hand.clearActions();
            isfinishTs = true;
            light.setVisible(true);
            light.setAnimation(0, "animation", true);
            light.setPosition(hand.getX(), hand.getY());
            // wait exists here because the tutorial always starts with isCanTouch false.
            wait.setVisible(false);
            // 点击夺宝
            addStepUI(602);
            addTouchStep2();
        }
    }

    /**
     *
     * 手移到完美区时的教学
     */
    private void addStep3() {
        if (check() == ST_PERFECT) {
            if (isMoveToPerfectPlace
                    ) {
                return;
            }
            isMoveToPerfectPlace = true;

            isPause = true;
            hand.clearActions();
            isfinishTs = true;
            light.setVisible(true);
            light.setAnimation(0, "animation", true);
            light.setPosition(hand.getX(), hand.getY());
            wait.setVisible(false);
            // 点击夺宝和滑动提示
            addStepUI(600);
            // Unlike step 2's catcher, this one is never removed, so it handles every later tap
            // and the final drag for the rest of a tutorial game.
            addTouchStep3();
        }
    }

    /**
     *
     * 点击夺宝后的事情
     */
    private void addTouchStep2() {
        MyImage zhua1 = new MyImage(590, 0, 340, 0);
        MyImage zhua2 = new MyImage(590, 710, 340, 0);
        // 整体点击事件将第一次点击后删除
        Actor actor = new Actor();
        actor.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        actor.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!canGetBX) {
                    addRightImg();
                }
                wait.setVisible(true);
                // Removed after its first tap, so no tap registers again until step 3 adds its
                // catcher, although the hand resumes its lap.
                actor.remove();
            }
        });
        zhua1.setOrigin(zhua1.getWidth() / 2, zhua1.getHeight() / 2);
        zhua2.setOrigin(zhua2.getWidth() / 2, zhua2.getHeight() / 2);
        // Both claws pop in from scale 0.1 over 0.2 s, then pulse between 1 and 1.1.
        zhua1.setScale(0.1f);
        zhua2.setScale(0.1f);
        Action scaleTo1 = Actions.scaleTo(1.1f, 1.1f, 0.4f, Interpolation.sineOut);
        Action scaleToBack1 = Actions.scaleTo(1f, 1f, 0.4f, Interpolation.sineIn);
        Action action1 = Actions.repeat(-1, Actions.sequence(scaleTo1,scaleToBack1));
        Action scaleTo2 = Actions.scaleTo(1.1f, 1.1f, 0.4f, Interpolation.sineOut);
        Action scaleToBack2 = Actions.scaleTo(1f, 1f, 0.4f, Interpolation.sineIn);
        Action action2 = Actions.repeat(-1, Actions.sequence(scaleTo2,scaleToBack2));
        zhua1.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.swingOut), action1));
        zhua2.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f, Interpolation.swingOut), action2));
        groupTouch.addActor(zhua1);
        groupTouch.addActor(zhua2);
        groupTouch.addActor(actor);
    }

    /**
     *
     * 点下右侧后的拖动
     */
    private void addTouchStep3() {
        Actor actor = new Actor();
        actor.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        actor.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!canGetBX) {
                    addRightImg();
                }
                // Every tap adds another swipe hint image to this group.
                MyImage huadong = new MyImage(604, 424, 100, 4);
                huadong.setOrigin(huadong.getWidth() / 2, huadong.getHeight() / 2);
                huadong.addAction(getAction());
                addActor(huadong);
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (canGetBX) {
                    addgetBXAction();
                }

            }
        });
        groupTouch.addActor(actor);
    }

    private void initTS() {
        // 将光加在完美区中心
        light = new SpineActor("XHTips");
        light.addStateListener(XHTipsAdapter);
        // A zero mix makes each restart of the light snap to its first frame instead of blending.
        light.setDefaultMix(0);
        light.setAnimation(0, "animation", false);
        // Centre of the perfect zone: 345 + 80 / 2 = 385 and 155 + 70 / 2 = 190.
        light.setPosition(perfectXY[0] + perfectXY[2] / 2, perfectXY[1] + perfectXY[3] / 2);
        light.setVisible(false);
        groupTouch.addActor(light);
    }

    /**
     *
     * 夺宝结束
     */
    private void duobaojieshu() {
        // Each end routine runs the same steps: clear the static flag, mark the game over, let the
        // other UI run again, free this group and store the tutorial as done.
        isIndiana = false;
        MyGamePlayData.isIndianaOver = true;
        //UI能执行
        MyUItools.setALLRun();
        free();
        MyData.gameData.setIndianaTeach(true);

    }

    private void duobaojieshuBuyLibaoSuccess() {
        isIndiana = false;
        MyGamePlayData.isIndianaOver = true;
        //UI能执行
        MyUItools.setALLRun();
        free();
        MyData.gameData.setIndianaTeach(true);
    }
    private void duobaojieshuBuyLibaoFail(){
        isIndiana = false;
        MyGamePlayData.isIndianaOver = true;
        //UI能执行
        MyUItools.setALLRun();
        free();
        MyData.gameData.setIndianaTeach(true);
    }

    /**
     *
     * 得到奖励
     * @return
     */
    private MyLuck getReward(){
        // These ids must match the cases handled in addRewardUI().
        return MyLuck.getLuck(new int[]{3,9,88});
    }

    /**
     * 礼包关闭按钮的触摸处理
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Only targets named "giftCancel" or "giftX" end the game here; other named targets
            // pass through.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index != null) {
                // Only the first two pointers count.
                if (pointer <= 1) {
                    if (tempActor.getName().equals("giftCancel") || tempActor.getName().equals("giftX")) {
                        // 单个礼包关闭
                        switch (giftID) {
                            // Mirrors sendGiftOver() and adds a sound: 13 for the finished chest,
                            // 14 for time up or no attempts left.
                            case 0:
                                GSound.playSound(13);
                                duobaojieshu();
                                addRewardUI(getReward());
                                break;
                            case 1:
                                GSound.playSound(14);
                                duobaojieshu();
                                break;
                            case 2:
                                GSound.playSound(14);
                                duobaojieshu();
                                break;
                            default:
                                break;
                        }

                    }
                }
            }
        }
    }

}
