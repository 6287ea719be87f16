/*
 * Builds the treasure-draw screen: a background, a menu bar, two chest images that slide in with
 * particle effects, and two draw buttons that fade in, all inside one group on the map layer. A
 * touch listener dispatches on the touched actor's name. A normal draw costs 30 diamonds and a
 * rare draw costs 270; each sets MyTreausureDisplay's static flags, adds a new display and saves
 * the record. Until the isRoleUp teaching step is finished, the normal draw is free and ends that
 * teaching step. Exiting slides the chests out and fades the buttons, and the screen switches
 * after the fade.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.MyTreausureDisplay;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyTreasureScreen extends GScreen implements MyScreen {
	
	private Group group ;
	
	@Override
	public void init() {
		// Reset so that one back press is honoured per visit, in the same way as the other
		// screens' exitAction.
		backNum = 0;
		group = new Group() ;
		initBackGround();
		initMenuBar();
		initPanel() ;
		initButton() ;
		group.addListener(new MyInputListener()) ;
		
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTreasure;
		// This screen's ID is pushed only if it is not already on top; the history must not be
		// empty here.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}

		if(!MyData.teach.isRoleUp()){
			MyData.teach.teach(229,440);
		}
	}
	
	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(454),0,0, 0) ;
		group.addActor(image_background) ;
	}
	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar(){};
		menuBar.setName("menuBar");
		group.addActor(menuBar) ;
	} 
	private void initPanel() {
		Group group_panel = new Group() ;

		GEffectGroup effect = new GEffectGroup() ;
		
 		// The chests start at x -270 and 1145 and move 500 toward the centre, ending at 230 and
 		// 645. Each particle effect is created at its chest's starting point and given the same
 		// move, so it travels with the chest.
 		MyImage image_treasure = new MyImage(MyAssetsTools.getRegion(535), -270,276,4) ;
		image_treasure.setName("imagetreasure");
 		MyImage image_rareTreasure = new MyImage(MyAssetsTools.getRegion(536), 1145,256,4) ;
		image_rareTreasure.setName("imagerareTreasure");
 		group_panel.addActor(image_treasure);
 		group_panel.addActor(image_rareTreasure);
 		
		image_treasure.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		MyParticleTools.getUIp(57).create(image_treasure.getX(), image_treasure.getY(), effect)
		.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		image_rareTreasure.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		MyParticleTools.getUIp(59).create(image_rareTreasure.getX(), image_rareTreasure.getY(), effect)
		.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
 		
 		group_panel.addActor(effect);
		group.addActor(group_panel) ;
	}
	private void initButton() {
		Group group_button = new Group() ;
		group_button.setName("buttonGroup");
		int buttonID;
		// While the isRoleUp teaching step is unfinished, the normal button uses region 82 instead
		// of 58; the touch handler switches it to 58 when the teaching draw is made.
		if(!MyData.teach.isRoleUp()){
			buttonID=82;
		}else{
			buttonID=58;
		}
		MyImage button_treasure = new MyImage(MyAssetsTools.getRegion(buttonID), 227, 437, "treasure", 4, Touchable.enabled) ;
		MyImage button_rareTreasure = new MyImage(MyAssetsTools.getRegion(59), 604, 437, "rareTreasure", 4, Touchable.enabled) ;
 		group_button.addActor(button_treasure);
 		group_button.addActor(button_rareTreasure);
		// Alpha is set to 0 before the fade is added, so both buttons fade from invisible to full
		// over 0.3 seconds.
		button_rareTreasure.setColor(1, 1, 1, 0);
		button_treasure.setColor(1, 1, 1, 0);
		button_treasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		button_rareTreasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		group.addActor(group_button) ;
	
	}
	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
		
	}

	@Override
	public void initDialog() {

	}

	/**
	 * The chests slide back by 500 in the opposite direction while the buttons fade out. The
	 * screen switch is chained only after the button fade, and the menu bar exits at the same
	 * time.
	 */
	public void exitAction(final GScreen nextScreen, final GSimpleAction turn) {
		Action action = Actions.alpha(0, 0.3f, Interpolation.pow5In);
		GSimpleAction action_turn;
		if (turn == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					// 改变屏幕
					MyTreasureScreen.this.setScreen(nextScreen);
					return true;
				}

			};
		} else {
			action_turn = turn;
		}
		group.findActor("imagetreasure").addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
		group.findActor("imagerareTreasure").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
		group.findActor("buttonGroup").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = group.findActor("menuBar");
		menuBar.exitAction();
	}

	@Override
	public void exitAction(boolean isBack) {
		// Only the first back press runs; other calls always proceed. The history is shortened
		// before the deferred goBack reads the new top entry.
		if (backNum < 1 || !isBack) {
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyTreasureScreen.this,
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
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			MyImage tempButton;
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
	            System.out.println(index);
	            if (index.equals("treasure")) {
	            	GSound.playSound(68);
	            	// The diamond check applies only after teaching: while isRoleUp is false, the
	            	// draw goes ahead and costs nothing. For example, with 20 diamonds during
	            	// teaching, the draw still opens.
	            	if (MyData.gameData.getDiamond() < 30 && MyData.teach.isRoleUp()) {
						MyHit.hint("钻石不足", Color.WHITE, 75f);
	    				if (MySwitch.isCaseA != 0) {
	    					GameSpecial.isCZorHH = GameSpecial.HHLB;
	    					GameSpecial.isShowNewLB = true;
	    					// On a shortage the gift comes from the shared MyGift instance and
	    					// goes on the top layer, not inside this screen's group.
	    					GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
	    				}
					} else{
						if(!MyData.teach.isRoleUp()){
							// The only actor named treasure is the MyImage button from initButton,
							// so the cast holds. Its texture is switched and the teaching step is
							// removed.
							tempButton=(MyImage)tempActor;
							tempButton.setTextureRegion(MyAssetsTools.getRegion(58));
							MyData.teach.removeTeach();
						}else {
							MyData.gameData.addDiamonds(-30);
						}
						// The display's static flags are set before it is constructed: a normal
						// draw uses isRare false and isOneOrTen true.
						MyTreausureDisplay.isRare = false;
						MyTreausureDisplay.isOneOrTen = true;
						group.addActor(new MyTreausureDisplay());
						// Both the game data and the teaching state are saved, so the diamond cost
						// or the removed teaching step survives a restart.
						GRecord.writeRecord(0, MyData.gameData);
						GRecord.writeRecord(3, MyData.teach);
					}
				}else if (index.equals("rareTreasure")) {
					GSound.playSound(68);
					// The rare draw has no teaching exception and always needs at least 270
					// diamonds.
					if (MyData.gameData.getDiamond() < 270) {	
						MyHit.hint("钻石不足", Color.WHITE, 75f);
	    				if (MySwitch.isCaseA != 0) {
	    					GameSpecial.isCZorHH = GameSpecial.HHLB;
	    					GameSpecial.isShowNewLB = true;
	    						GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.jsdlb));
						}
					} else {
						MyData.gameData.addDiamonds(-270);
						// A rare draw uses isRare true and isOneOrTen false. Only the game data is
						// saved here, because the teaching state does not change.
						MyTreausureDisplay.isRare = true;
						MyTreausureDisplay.isOneOrTen = false;
						group.addActor(new MyTreausureDisplay());
						GRecord.writeRecord(0, MyData.gameData);
					}
				}else if (index.equals("back")) {
					MyTreasureScreen.this.exitAction(true);
	            }else if(index.equals("power")){
	            	MyShopDialog.positionID =3;
	                MyTreasureScreen.this.setScreen(new MyShopScreen());
                }else if(index.equals("gold")){
                	MyShopDialog.positionID =1;
                	MyTreasureScreen.this.setScreen(new MyShopScreen());
                }else if(index.equals("diamond")){
                	MyShopDialog.positionID =2;
                	MyTreasureScreen.this.setScreen(new MyShopScreen());
                }else if(index.equals("mission")){
                	MyTreasureScreen.this.setScreen(new MyTaskScreen());
            	}
			}
		}
	}
}
