/*
 * Top resource bar with a back button, power, gold and diamond readouts each with a plus button, a
 * mission button, and decorative particles. act rereads the values from MyData.gameData every
 * frame, shows negatives as 0, and then switches the power slot between a full marker and a
 * recovery countdown. One listener on the group handles touches for all named children and plays a
 * sound per name. The bar slides from y -50 to 0 when built and back down in exitAction.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.dialog.MyTaskDialog;

public abstract class MyMenuBar extends MyGroup{
    private MyImage max;//满体标记
    private GNumSprite num_power,num_gold,num_diamond, time;//体力数字，金币数字，晶体数字，体力恢复倒计时
    private int data_power,data_gold,data_diamond;//体力值，金币值，晶体值
    @Override
    public void init() {
        initButtons();
        // Added on the group itself, so touches on child buttons bubble up here and
        // event.getTarget() gives the child that was hit.
        addListener(new MyInputListener());//输入监听
    }

    /**初始化方法，初始化按钮等控件*/
    private void initButtons() {
        MyImgButton button_back=new MyImgButton(MyAssetsTools.getRegion(457), 64, 20, "back",4);//返回按钮
        MyImage image_power=new MyImage(MyAssetsTools.getRegion(458), 213, 25,4);//体力栏
        // Sits over the power bar, 25 px right and 2 px down. runTimeCount shows it instead of
        // time when power is full.
        max = new MyImage(MyAssetsTools.getRegion(466), image_power.getX() + 25, image_power.getY() - 2,4);
        time = new GNumSprite(MyAssetsTools.getRegion(465), data_power, ":", 0, 4);
        time.setPosition(211, 24);
        MyImgButton button_addpower=new MyImgButton(MyAssetsTools.getRegion(461), 295, 25, "power",4);//体力加号按钮
        num_power=new GNumSprite(MyAssetsTools.getRegion(463), data_power, "", 0, 1);
        num_power.setPosition(150, image_power.getY() - 2);
        MyImage image_gold=new MyImage(MyAssetsTools.getRegion(459), 425, 25,4);//金币栏
        MyImgButton button_addgold=new MyImgButton(MyAssetsTools.getRegion(461), 513, 25, "gold", 4);//金币加号按钮
        num_gold=new GNumSprite(MyAssetsTools.getRegion(463), data_gold, "", 0, 1);
        num_gold.setPosition(375, image_gold.getY() - 2);
        MyImage image_diamond=new MyImage(MyAssetsTools.getRegion(460), 645, 25,4);//晶体栏
        MyImgButton button_adddiamond=new MyImgButton(MyAssetsTools.getRegion(461), 726, 25, "diamond", 4);//晶体加号按钮
        num_diamond=new GNumSprite(MyAssetsTools.getRegion(463), data_diamond, "", 0, 1);//晶体数字
        num_diamond.setPosition(590, image_diamond.getY() - 2);
        MyImgButton button_mission=new MyImgButton(MyAssetsTools.getRegion(464),800,25, "mission",4);//任务按钮
        GEffectGroup effectGroup = new GEffectGroup();
        // The returned effects are not kept; they belong to effectGroup and move with this group.
        MyParticleTools.getUIp(13).create(button_mission.getX(), button_mission.getY(),effectGroup);
        /** 将框与按钮放入本类自身集中管理 */
        addActor(button_back);
        addActor(image_power);
        addActor(time);
        addActor(max);
        addActor(button_addpower);
        addActor(num_power);
        addActor(image_gold);
        addActor(button_addgold);
        addActor(num_gold);
        addActor(image_diamond);
        addActor(button_adddiamond);
        addActor(num_diamond);
        addActor(button_mission);
        // The reward marker is decided once at build time, so it does not appear or disappear
        // while the bar stays shown.
        if(MyTaskDialog.isTaskRewardCanGet()){
            MyImage image_task_reward=new MyImage(MyAssetsTools.getRegion(469), 830, 15,4);//任务奖励可领取标记
            image_task_reward.setScale(0.8f);
            addActor(image_task_reward);
        }
        MyParticleTools.getUIp(55).create(image_power.getX(),image_power.getY(),effectGroup);
        MyParticleTools.getUIp(29).create(image_gold.getX(),image_gold.getY(),effectGroup);
        MyParticleTools.getUIp(63).create(image_diamond.getX(),image_diamond.getY(),effectGroup);
        // These three effects go straight into this group rather than effectGroup, so they draw
        // beneath effectGroup, which is added afterwards.
        MyParticleTools.getUIp(27).create(button_addpower.getX(),button_addpower.getY(),this);
        MyParticleTools.getUIp(27).create(button_addgold.getX(),button_addgold.getY(),this);
        MyParticleTools.getUIp(27).create(button_adddiamond.getX(),button_adddiamond.getY(),this);
        addActor(effectGroup);
        // Starts 50 px below its rest position and eases up to y 0 over 0.3 s.
        setPosition(0, -50);
        Action action=Actions.moveBy(0, 50, 0.3f, Interpolation.pow5Out);
        addAction(action);//初始化时的动作
    }
    public void exitAction(){
        Action action=Actions.moveBy(0, -50, 0.3f, Interpolation.pow5Out);
        addAction(action);//退出时的动作
    }
    private void runTimeCount(float delta) {
        String string_power;
        // Power of 10 or more counts as full: the countdown is hidden and the marker is shown.
        if (MyData.gameData.getPower() >= 10) {
            time.setVisible(false);
            max.setVisible(true);
        } else {
            // The cast applies before the division, so runTime is truncated to whole seconds. For
            // runTime 125.7, min is 2 and sec is 5, giving "02:05". Seconds of 10 or more skip the
            // extra zero, so 73 gives "01:13", and minutes always get a leading "0".
            int min = (int) MyData.runTime / 60;
            int sec = (int) MyData.runTime % 60;
            if (sec < 10) {
                string_power = "0" + min + ":" + "0" + sec;
            } else {
                string_power = "0" + min + ":" + sec;
            }
            time.setVisible(true);
            time.setNum(string_power);
            max.setVisible(false);
        }

    }
    @Override
    public void exit() {

    }

    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);
        // Each sprite is skipped while it has not been built yet.
        if(num_power!=null){
            String temp=Long.toString(MyData.gameData.getPower());
            if(MyData.gameData.getPower()<0){//负值显示为0
                temp="0";
            }
            num_power.setNum(temp);
        }
        if(num_gold!=null){
            String temp=Long.toString(MyData.gameData.getGold());
            if(MyData.gameData.getGold()<0){
                temp="0";
            }
            num_gold.setNum(temp);
        }
        if(num_diamond!=null){
            String temp=Long.toString(MyData.gameData.getDiamond());
            if(MyData.gameData.getDiamond()<0){
                temp="0";
            }
            num_diamond.setNum(temp);
        }
        runTimeCount(deltaTime);
    }
    /**
     * 输入监听内部类
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
            // scene2d only sends touchUp to a listener whose touchDown returned true, so accepting
            // just pointer 0 means later fingers never reach touchUp here.
            if (pointer == 0) {
                return true;
            }
            return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
            // The target is the child actually hit; actors without a name are ignored.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index == null) {
                return;
            }
            // back plays sound 69, and the power, gold, diamond and mission buttons play sound 68.
            // Any other name only reaches the base touchUp.
            if (pointer <=1) {
                System.out.println(index);
                if (index.equals("back")) {
                    GSound.playSound(69);
                }else if (index.equals("power")) {
                    GSound.playSound(68);
                }else if (index.equals("gold")) {
                    GSound.playSound(68);
                }else if (index.equals("diamond")) {
                    GSound.playSound(68);
                }else if (index.equals("mission")) {
                    GSound.playSound(68);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        }
    }
}
