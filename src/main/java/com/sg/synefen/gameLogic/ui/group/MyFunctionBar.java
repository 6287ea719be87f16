/*
 * Lays out the main screen's function buttons and animates them in. A left column of image buttons
 * slides right while growing from zero scale; two animated gift actors sit on the right, along
 * with a customer button, optional extra gift buttons, and a start button that rises from below.
 * Particle effects for several buttons share one GEffectGroup, and act moves each effect onto its
 * button every frame so it tracks the entry motion. exitAction plays reversed motions using the
 * lists and named actors that initButtons filled, so it only works after init.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.message.GameSpecial;

import java.util.ArrayList;

public class MyFunctionBar extends MyGroup{
    private ArrayList<MyImgButton> list_leftButton,list_addLibao;
    private ArrayList<SpineActor> list_rightButton;
    private GParticleSprite particle_cornucopia,particle_magic, particle_huolilb,particle_changwanlb,particle_zhizunlb, particle_customer, particle_start;
    /**
     * Static, so every call to initButtons replaces them with the newest instances; they are only
     * added to this group while isGetTYLB is false.
     */
    public static Actor actor_xiangyaolb;
    public static SpineActor button_xiangyaolb;
    @Override
    public void init() {
        initButtons();
    }
    /**
     * Before the children act, each effect is copied to its button's current position and scale. A
     * null effect is skipped, which is the case for the three extra gift effects when
     * GameSpecial.isAddLB is off and their buttons were never added. findActor checks direct
     * children in order, so "treasure" resolves to button_treasure, added before the marker that
     * shares that name.
     */
    public void act(float deltaTime) {
        if (particle_cornucopia != null) {
            Actor target = findActor("cornucopia");
            particle_cornucopia.setPosition(target.getX(), target.getY());
            particle_cornucopia.setScale(target.getScaleX());
        }
        if (particle_customer != null) {
            Actor target = findActor("customer");
            particle_customer.setPosition(target.getX(), target.getY());
            particle_customer.setScale(target.getScaleX());
        }
        if (particle_magic != null) {
            Actor target = findActor("treasure");
            particle_magic.setPosition(target.getX(), target.getY());
            particle_magic.setScale(target.getScaleX());
        }
        if (particle_start != null) {
            Actor target = findActor("startgame");
            particle_start.setPosition(target.getX(), target.getY());
            particle_start.setScale(target.getScaleX());
        }
        if (particle_huolilb != null) {
            Actor target = findActor("huolilb");
            particle_huolilb.setPosition(target.getX(), target.getY());
            particle_huolilb.setScale(target.getScaleX());
        }
        if (particle_changwanlb != null) {
            Actor target = findActor("changwanlb");
            particle_changwanlb.setPosition(target.getX(), target.getY());
            particle_changwanlb.setScale(target.getScaleX());
        }
        if (particle_zhizunlb != null) {
            Actor target = findActor("zhizunlb");
            particle_zhizunlb.setPosition(target.getX(), target.getY());
            particle_zhizunlb.setScale(target.getScaleX());
        }
        super.act(deltaTime);
    }
    /**初始化按钮按钮列表*/
    private void initButtons(){
        list_leftButton = new ArrayList<MyImgButton> ();
        list_addLibao = new ArrayList<MyImgButton> ();
        list_rightButton=new ArrayList<>();
        MyImgButton button_character=new MyImgButton(MyAssetsTools.getRegion(580), -45, 107, "character",4);
        MyImgButton button_pet=new MyImgButton(MyAssetsTools.getRegion(581), -45, 190, "pet",4);
        MyImgButton button_mount=new MyImgButton(MyAssetsTools.getRegion(582), -45, 270, "mount",4);
        GEffectGroup effect_magic = new GEffectGroup();
        MyImgButton button_treasure=new MyImgButton(MyAssetsTools.getRegion(583), -45, 350, "treasure",4);
        // Effects are created at each button's starting position; act keeps them in sync after
        // that.
        particle_magic = MyParticleTools.getUIp(12).create(button_treasure.getX(), button_treasure.getY(), effect_magic);
        MyImgButton button_cornucopia = new MyImgButton(MyAssetsTools.getRegion(584), -45, 430, "cornucopia",4);
        particle_cornucopia = MyParticleTools.getUIp(10).create(button_cornucopia.getX(), button_cornucopia.getY(), effect_magic);
        /** 将按钮放入列表并 对列表中按钮做动作 */
        list_leftButton.add(button_character);
        list_leftButton.add(button_pet);
        list_leftButton.add(button_mount);
        list_leftButton.add(button_treasure);
        list_leftButton.add(button_cornucopia);
        MyImgButton button_new_task=null;
        if(!MyData.teach.isRoleUp()){//晋级教学未完成时加一个提示标记
            button_new_task=new MyImgButton(MyAssetsTools.getRegion(469), -20, 340, "treasure",4);
            list_leftButton.add(button_new_task);
        }
        // The entry is staggered. Child i starts at scale 0 and moves 100 px right while scaling
        // to 1 over 0.2+0.1*i seconds. The first button therefore takes 0.2 s and the fifth 0.6 s,
        // and the optional marker, last in the list, takes 0.7 s.
        for(int i=0;i<list_leftButton.size();i++){
            MyImgButton button=list_leftButton.get(i);
            button.setOrigin(button.getWidth()/2, button.getWidth()/2);
            button.setScale(0f);
            Action action=Actions.moveBy(100, 0, 0.2f+i*0.1f, Interpolation.swingOut);
            Action action1=Actions.scaleTo(1f, 1f, 0.2f+i*0.1f, Interpolation.swingOut);
            button.addAction(Actions.parallel(action, action1));
        }
        /**角色大礼包*/
        SpineActor button_jueselb=new SpineActor("JSDLB");
        button_jueselb.setPosition(900,121);
        button_jueselb.setAnimation(0,"animation",true);
        // A plain Actor draws nothing, but with these bounds and a name it can be the touch
        // target. Because it is added after the spine actor, hit tests reach it first.
        Actor actor_jueselb=new Actor();
        actor_jueselb.setBounds(755,70,93,82);
        actor_jueselb.setName("juesedalibao");

        /**体验礼包*/
        button_xiangyaolb=new SpineActor("TYLB");
        button_xiangyaolb.setPosition(900,224);
        button_xiangyaolb.setAnimation(0,"animation",true);
        actor_xiangyaolb=new Actor();
        actor_xiangyaolb.setBounds(755,164,93,82);
        actor_xiangyaolb.setName("tiyanlb");
        list_rightButton.add(button_jueselb);
        list_rightButton.add(button_xiangyaolb);
        // Right-side actors start at x 900 and scale 0, and end 100 px left at full size after 0.3
        // s and 0.4 s respectively.
        for(int i=0;i<list_rightButton.size();i++){
            SpineActor button=list_rightButton.get(i);
            button.setOrigin(button.getWidth()/2, button.getWidth()/2);
            button.setScale(0f);
            Action action=Actions.moveBy(-100,0, 0.3f+i*0.1f, Interpolation.swingOut);
            Action action1=Actions.scaleTo(1f, 1f, 0.3f+i*0.1f, Interpolation.swingOut);
            button.addAction(Actions.parallel(action, action1));
        }
        /**客服按钮*/
        MyImgButton button_customer=new MyImgButton(MyAssetsTools.getRegion(585),985, 306, "customer",4);
        button_customer.setOrigin(button_customer.getWidth()/2, button_customer.getWidth()/2);
        // Slides from x 985 to 800 in 0.3 s, with no scaling.
        Action action=Actions.moveBy(-185,0, 0.3f, Interpolation.swingOut);
        button_customer.addAction(action);

        particle_customer = MyParticleTools.getUIp(11).create(button_customer.getX(), button_customer.getY(), effect_magic);
        /**活力礼包、畅玩礼包、至尊礼包*/
        MyImgButton button_huolilb=new MyImgButton(MyAssetsTools.getRegion(301),900, 110, "huolilb",4);
        MyImgButton button_changwanlb=new MyImgButton(MyAssetsTools.getRegion(303),900, 205, "changwanlb",4);
        MyImgButton button_zhizunlb=new MyImgButton(MyAssetsTools.getRegion(302), 900, 304, "zhizunlb",4);
        // The three buttons are always constructed, but they are only listed, added and given
        // effects when this flag is on. Otherwise neither act nor exitAction ever touches them.
        if(GameSpecial.isAddLB){
            list_addLibao.add(button_huolilb);
            list_addLibao.add(button_changwanlb);
            list_addLibao.add(button_zhizunlb);
        }
        // Each slides 185 px left, taking 0.3, 0.4 and 0.5 s in list order.
        for(int i=0;i<list_addLibao.size();i++){
            MyImgButton button=list_addLibao.get(i);
            button.setOrigin(button.getWidth()/2, button.getWidth()/2);
            Action action1=Actions.moveBy(-185,0, 0.3f+i*0.1f, Interpolation.swingOut);
            button.addAction(action1);
        }
        if(GameSpecial.isAddLB){//该功能是否开启
            addActor(button_huolilb);
            addActor(button_changwanlb);
            addActor(button_zhizunlb);
            particle_huolilb = MyParticleTools.getUIp(35).create(button_huolilb.getX(), button_huolilb.getY(), effect_magic);
            particle_changwanlb = MyParticleTools.getUIp(35).create(button_changwanlb.getX(), button_changwanlb.getY(), effect_magic);
            particle_zhizunlb = MyParticleTools.getUIp(35).create(button_zhizunlb.getX(), button_zhizunlb.getY(), effect_magic);
        }
        MyImgButton button_startgame=new MyImgButton(MyAssetsTools.getRegion(34),422,-46, "startgame",4);
        button_startgame.setOrigin(button_startgame.getWidth()/2, button_startgame.getWidth()/2);
        // Rises from y -46 to 434 with a bounce over 0.6 s; exitAction moves it back down by the
        // same 480.
        action=Actions.moveBy(0,480, 0.6f,Interpolation.bounceOut);
        button_startgame.addAction(action);
        /** 将按钮放入本类自身集中管理 */
        addActor(button_character);
        addActor(button_pet);
        addActor(button_mount);
        addActor(button_treasure);
        if(button_new_task!=null){
            addActor(button_new_task);
        }
        addActor(button_cornucopia);
        addActor(button_jueselb);
        addActor(actor_jueselb);
        addActor(button_customer);
        if(!MyData.gameData.isGetTYLB()){//一旦领取就消失
            addActor(button_xiangyaolb);
            addActor(actor_xiangyaolb);
        }
        addActor(button_startgame);

        particle_start=MyParticleTools.getUIp(8).create(button_startgame.getX(),button_startgame.getY(),effect_magic);
        // Added last so that the shared effects draw on top of every button added before it.
        addActor(effect_magic);
    }
    public void exitAction(){
        // Mirrors the entry with the same per-index durations but swingIn easing, moving back left
        // and shrinking to zero.
        for(int i=0;i<list_leftButton.size();i++){
            MyImgButton button=list_leftButton.get(i);
            Action action=Actions.moveBy(-100, 0, 0.2f+i*0.1f, Interpolation.swingIn);
            Action action1=Actions.scaleTo(0f, 0f, 0.2f+i*0.1f, Interpolation.swingIn);
            button.addAction(action);
            button.addAction(action1);
        }
        // Gift buttons return 185 px right; the list is empty when GameSpecial.isAddLB was off.
        for(int i=0;i<list_addLibao.size();i++){
            MyImgButton button=list_addLibao.get(i);
            Action action1=Actions.moveBy(185,0, 0.3f+i*0.1f, Interpolation.swingIn);
            button.addAction(action1);
        }
        for(int i=0;i<list_rightButton.size();i++){
            SpineActor button=list_rightButton.get(i);
            Action action=Actions.moveBy(100, 0, 0.3f+i*0.1f, Interpolation.swingIn);
            Action action1=Actions.scaleTo(0f, 0f, 0.3f+i*0.1f, Interpolation.swingIn);
            button.addAction(action);
            button.addAction(action1);
        }
        // Looked up by name because the start button is not kept in a field; findActor returns
        // null if initButtons has not run.
        Actor startButton=findActor("startgame");
        Action action=Actions.moveBy(0,-480, 0.6f, Interpolation.pow3In);
        startButton.addAction(action);
    }
    @Override
    public void exit() {

    }
}
