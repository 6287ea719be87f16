/*
 * Main menu built on MenuScreen. initDialog adds the function bar, and onTap maps button names to
 * screen changes, gift panels or a support call, passing any other name to the base class. The
 * start button first plays the bars' exit animations and switches screen after 0.6 s. Going back
 * exits through payInter instead of moving to another screen.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.ui.group.MyFunctionBar;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 主界面: 菜单栏和功能按钮, 界面栈的栈底 */
public class MyMainMenuScreen extends MyUITools.MenuScreen {
	/**
	 * Kept so onTap can animate it out before starting.
	 */
	private MyFunctionBar functionBar;

	public MyMainMenuScreen() {
		super(MyUITools.ScreenID.MyMainMenu);
	}

	@Override
	public void initDialog() {
		functionBar = new MyFunctionBar();
		group.addActor(functionBar);
	}

	@Override
	protected void onTap(String name) {
		if (name.equals("character")) {
			setScreen(new MyRoleScreen());
		} else if (name.equals("pet")) {
			setScreen(new MyPetScreen());
		} else if (name.equals("mount")) {
			setScreen(new MyMountScreen());
		} else if (name.equals("treasure")) {
			setScreen(new MyTreasureScreen());
		} else if (name.equals("cornucopia")) {
			// Opens the shop on the gold section only.
			MyShopDialog.positionID = 1;
			setScreen(new MyShopScreen());
		} else if (name.equals("startgame")) {
			// 按钮收回后进入准备界面
			functionBar.exitAction();
			((MyMenuBar) group.findActor("menuBar")).exitAction();
			// The switch waits 0.6 s in the group's action queue, so the bars' exit animations
			// show first.
			group.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					setScreen(new MyGamePrepareScreen());
				}
			})));
		} else if (name.equals("juesedalibao")) {
			addGift(MyGift.gift.jsdlb);
		} else if (name.equals("tiyanlb")) {
			// A new anonymous gift is made on every tap, so each panel has its own success
			// handler; failure does nothing.
			group.addActor(new MyGift() {
				@Override
				public void sendSuccess() {// 体验礼包买过即消失
					MyFunctionBar.actor_xiangyaolb.remove();
					MyFunctionBar.button_xiangyaolb.remove();
				}

				@Override
				public void sendFail() {
				}
			}.getGift(MyGift.gift.tylb));
		} else if (name.equals("huolilb")) {
			addGift(MyGift.gift.hllb);
		} else if (name.equals("changwanlb")) {
			addGift(MyGift.gift.cwlb);
		} else if (name.equals("zhizunlb")) {
			addGift(MyGift.gift.zzlb);
		} else if (name.equals("customer")) {
			GMain.payInter.call("客服");
		} else {
			// Any name not handled here falls through to MenuScreen.onTap.
			super.onTap(name);
		}
	}

	/**
	 * Gifts with no in-game effect on success or failure; the panel still goes through MyGift's
	 * buy and close flow.
	 */
	private void addGift(MyGift.gift type) {
		group.addActor(new MyGift() {
			@Override
			public void sendSuccess() {
			}

			@Override
			public void sendFail() {
			}
		}.getGift(type));
	}

	/** 主界面返回即退出 */
	@Override
	public void exitAction(boolean isBack) {
		GMain.payInter.exit();
	}
}
