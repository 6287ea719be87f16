/*
 * Builds the pre-game preparation screen by putting a background, the dialog the factory returns,
 * and a menu bar into one static group on the map layer. It also records the screen in MyUITools'
 * screen history and starts the first unfinished teaching step. One inner listener handles every
 * touch in the group and dispatches on the touched actor's name: starting a stage, offering a
 * gift, opening the shop or other screens, or going back. Leaving plays the dialog's slide-out
 * together with the menu bar's exit, and the screen switches only after the slide ends. Starting a
 * stage always passes through toRank, which unloads role spine assets and may deduct a power
 * point.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyIndiana;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyGamePrepareDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySureDialog1;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyGamePrepareScreen extends GScreen implements MyScreen {

    /**
     * Static so the anonymous gift code in the listener can reach it through the class name; init
     * replaces it on every entry and dispose empties it.
     */
    public static Group group;

    @Override
    public void init() {
        // Reset on every entry so that one back press is honoured per visit; exitAction(true) runs
        // only while backNum is below 1.
        backNum = 0;
        group = new Group();
        group.addListener(new MyInputListener());
        initBackGround();
        initDialog();
        initMenuBar();

        GStage.addToLayer(GLayer.map, group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyGamePrepare;
        // This screen's ID is pushed only when it differs from the top entry, so returning here
        // does not add a duplicate. The list must not be empty here, because get(size() - 1) on an
        // empty list throws.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        }

        // Only the first unfinished teaching step starts, at its own coordinates; for example,
        // when isPlayGame and isXslb are true but isPlayFirstRank is false, teach(670,365) runs.
        if(!MyData.teach.isPlayGame()){
            MyData.teach.teach(600,425);
        }else if(!MyData.teach.isXslb()){
            MyData.teach.teach(579,365);
        }else if(!MyData.teach.isPlayFirstRank()){
            MyData.teach.teach(670,365);
        }
    }

    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(454), 0, 0, 0);
        group.addActor(image_background);
    }

    @Override
    public void initMenuBar() {
        MyMenuBar menuBar = new MyMenuBar() {};
        // The name lets exitAction find the bar again with findActor.
        menuBar.setName("menuBar");
        group.addActor(menuBar);
    }

    @Override
    public void initDialog() {
        // The cast requires the factory to return a MyGamePrepareDialog for this id; the name set
        // below is what exitAction looks up.
        MyGamePrepareDialog gamePrepareDialog = (MyGamePrepareDialog) MyDialogFactory.getInstance()
                .getDialog(14);
        gamePrepareDialog.setName("gamePrepareDialog");
        group.addActor(gamePrepareDialog);
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {
        // Group.clear drops the children, actions and listeners, so the static group holds nothing
        // after the screen is left.
        group.remove();
        group.clear();
        GStage.clearAllLayers();

    }

    /**
     * Moves the dialog up by 480 over 0.3 seconds and then runs turn; when turn is null, the
     * default step switches to nextScreen. Because the two are in a sequence, the screen change
     * waits for the slide, while the menu bar's own exit runs at the same time.
     */
    public void exitAction(final GScreen nextScreen, final GSimpleAction turn) {
        Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
        GSimpleAction action_turn;
        if (turn == null) {
            action_turn = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    // 改变屏幕
                    setScreen(nextScreen);
                    return true;
                }

            };
        } else {
            action_turn = turn;
        }
        // Depends on the names set in initDialog and initMenuBar; if either is renamed, findActor
        // returns null and this line throws.
        group.findActor("gamePrepareDialog").addAction(Actions.sequence(action, action_turn));
        MyMenuBar menuBar = group.findActor("menuBar");
        menuBar.exitAction();

    }

    /**
     * Unloads role spine assets before the loading screen is created. Power is deducted only once
     * the isPlayGame teaching flag is set, so the start made before that flag is set costs no
     * power.
     */
    private void toRank() {
        unload();
        if(MyData.teach.isPlayGame())
            MyData.gameData.addPowers(-1);
        setScreen(new MyloadingScreen());
    }

    /**
     * The confirm dialog offers two paths: start the stage, or send a pay message. The CRJJ flag
     * is set and saved at once, before the player chooses, so later giftCancel or giftX touches go
     * straight to toRank instead of showing this dialog again.
     */
    private void addCRJJ() {
        group.addActor(new MySureDialog1() {

            @Override
            public void toRank() {
                MyGamePrepareScreen.this.toRank();
            }

            @Override
            public void toPay() {
                GameSpecial.isCRJJ =true;
                // With isAddLB set and isCaseA nonzero, giftType 0, 1 or 2 sends message 13, 14 or
                // 15, and any other giftType sends nothing; otherwise message 3 is sent. For
                // example, giftType 1 gives GMessage.send(14).
                if (GameSpecial.isAddLB && MySwitch.isCaseA !=0 ) {
                    switch (GameSpecial.giftType) {
                        case 0:
                            GMessage.send(13);
                            break;
                        case 1:
                            GMessage.send(14);
                            break;
                        case 2:
                            GMessage.send(15);
                            break;
                        default:
                            break;
                    }
                } else {
                    GMessage.send(3);
                }
            }
        });
        MyData.gameData.setCRJJ(true);
        GRecord.writeRecord(0, MyData.gameData);
    }

    private void unload(){
        // The isLoaded check on each role's spine json keeps unloadSpine from being called for a
        // role whose assets were never loaded.
        for(int i = 0; i< MyUITools.roleInset.length; i++){
            if(GAssetsManager.isLoaded(GRes.getSpinePath(MyUITools.roleInset[i])+".json")){
                GAssetsManager.unloadSpine(MyUITools.roleInset[i]);
            }
        }
    }

    /**
     * Removes this screen from the history and, once the slide ends, goes back to the entry that
     * is now on top. A back press runs only while backNum is 0, so repeated back taps during the
     * 0.3-second slide do not remove more entries; calls with isBack false always proceed. For
     * example, the first back press runs and sets backNum to 1, and the second is ignored.
     */
    @Override
    public void exitAction(boolean isBack) {
        if (backNum < 1 || !isBack) {
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            GSimpleAction action = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    // This is read when the action runs, after the removal above, so the target is
                    // the entry that was below this screen.
                    MyUITools.goBack(MyGamePrepareScreen.this,
                            MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
                    return true;
                }

            };
            exitAction(null, action);
            if (isBack) {
                backNum++;
            }
        }
    }

    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true only for pointer 0 makes libGDX send the matching touchUp to this
            // listener; other pointers never reach touchUp.
            if (pointer == 0) {
                return true;
            }
            return false;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            // The target is the deepest actor hit, so only named buttons inside the dialog or menu
            // bar trigger anything; unnamed actors fall through.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index != null && pointer <= 1) {
                System.out.println(index);
                if (index.equals("back")) {
                    MyGamePrepareScreen.this.exitAction(true);
                } else if (index.equals("start")) {
                    // With less than 1 power the stage does not start. A hint and a sound play,
                    // and when isCaseA is nonzero and the stage is past general rank 2 or in
                    // inferno mode, a gift is offered whose callbacks do nothing. The return skips
                    // all start logic.
                    if (MyData.gameData.getPower() < 1) {
                        MyHit.hint("体力不足", Color.WHITE, 75f);
                        GSound.playSound(68);
                        if(MySwitch.isCaseA!=0) {
                            if(MyGamePlayData.generalModeRankID>2
                               ||MyGamePlayData.modeType== MyConstant.ModeType.inferno) {
                                MyGift g=new MyGift() {
                                    @Override
                                    public void sendSuccess() { }
                                    @Override
                                    public void sendFail() { }
                                };
                                GameSpecial.isCZorHH=GameSpecial.CZLB;
                                GameSpecial.isShowNewLB=true;
                                MyGamePrepareScreen.group.addActor(g.getGift(MyGift.gift.jsdlb));
                            }
                        }
                        return;
                    }
                    // In those same modes the gift is shown first, and toRank runs from either
                    // callback, so the stage starts whether the offer succeeds or fails. isIndiana
                    // stays true only while the offer is open; in other cases toRank runs
                    // directly.
                    if(MySwitch.isCaseA!=0) {
                        if(MyGamePlayData.generalModeRankID>2
                                ||MyGamePlayData.modeType== MyConstant.ModeType.inferno) {
                            MyIndiana.isIndiana=true;
                            MyGift g=new MyGift() {
                                @Override
                                public void sendSuccess() {
                                    MyIndiana.isIndiana=false;
                                    MyGamePrepareScreen.this.toRank();
                                }
                                @Override
                                public void sendFail() {
                                    MyIndiana.isIndiana=false;
                                    MyGamePrepareScreen.this.toRank();
                                }
                            };
                            GameSpecial.isCZorHH=GameSpecial.CZLB;
                            GameSpecial.isShowNewLB=true;
                            MyGamePrepareScreen.group.addActor(g.getGift(MyGift.gift.jsdlb));
                        } else {
                            MyGamePrepareScreen.this.toRank();
                        }
                    }else {
                        MyGamePrepareScreen.this.toRank();
                    }
                } else if (index.equals("power")) {
                    // positionID is set before the shop screen is created; the buttons map to 3
                    // for power, 1 for gold, 2 for diamond and 0 for shop.
                    MyShopDialog.positionID = 3;
                    MyGamePrepareScreen.this.setScreen(new MyShopScreen());
                } else if (index.equals("gold")) {
                    MyShopDialog.positionID = 1;
                    MyGamePrepareScreen.this.setScreen(new MyShopScreen());
                } else if (index.equals("diamond")) {
                    MyShopDialog.positionID = 2;
                    MyGamePrepareScreen.this.setScreen(new MyShopScreen());
                } else if (index.equals("shop")) {
                    GSound.playSound(68);
                    MyShopDialog.positionID = 0;
                    MyGamePrepareScreen.this.setScreen(new MyShopScreen());
                } else if (index.equals("mission")) {
                    MyGamePrepareScreen.this.setScreen(new MyTaskScreen());
                } else if (index.equals("role")) {
                    GSound.playSound(68);
                    MyGamePrepareScreen.this.setScreen(new MyRoleScreen());
                } else if (index.equals("pet")) {
                    GSound.playSound(68);
                    MyGamePrepareScreen.this.setScreen(new MyPetScreen());
                } else if (index.equals("mount")) {
                    GSound.playSound(68);
                    MyGamePrepareScreen.this.setScreen(new MyMountScreen());
                } else if (index.equals("treasure")) {
                    GSound.playSound(68);
                    MyGamePrepareScreen.this.setScreen(new MyTreasureScreen());
                } else if (index.equals("magic")) {
                    GSound.playSound(68);
                    MyGamePrepareScreen.this.setScreen(new MyMagicScreen());
                } else if (index.equals("giftCancel") || index.equals("giftX")) {
                    // Acts only when power is above 1: the first time it shows the CRJJ dialog and
                    // afterwards it starts the stage. With exactly 1 power, closing the gift does
                    // nothing further.
                    if (MyData.gameData.getPower()>1){
                        if (!MyData.gameData.isCRJJ()){
                            MyGamePrepareScreen.this.addCRJJ();
                        }else{
                            MyGamePrepareScreen.this.toRank();
                        }
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        }
    }


}
