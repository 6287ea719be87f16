/*
 * Static tables of spine names and image ids, a screen stack with its current id, goBack to
 * rebuild a screen from an id, two ranking formulas, and MenuScreen, the base of the menu screens.
 * MenuScreen.init builds one group, pushes its id on list_screen (the main menu empties the stack
 * first, and a repeat of the top id is skipped), and routes taps on named actors to onTap.
 * exitAction pops the top id and, after 0.3 s, opens the new top through goBack. The stack is
 * static and shared by every screen.
 */
package com.sg.synefen.gameLogic.ui.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.screen.*;

import java.util.ArrayList;

/** 界面工具: 资源名表, 界面栈, 排名 */
public class MyUITools {
	/**
	 * Indexed by role id 0..9, with the same order as roleInset and roleName.
	 */
	public static final String[] roleSpine = { "role0", "role1", "role2", "role3", "role4", "role5", "role6", "role7",
			"role8", "role9" };
	public static final String[] mountSpine = { "mount0", "mount1", "mount2" };
	public static final String[] roleInset = { "inset0", "inset1", "inset2", "inset3", "inset4", "inset5", "inset6",
			"inset7", "inset8", "inset9" };
	/** 品质标志图 (按角色进阶) */
	public static final int[] roleLev = { 150, 151, 152, 153, 154 };
	/** 角色名字图 */
	public static final int[] roleName = { 160, 161, 162, 163, 164, 165, 166, 167, 168, 169 };
	public static boolean isTeachFinished;

	public enum ScreenID {
		MyMainMenu, MyGamePrepare, MyTreasure, MyRole, MyPet, MyMount, MyMagic, MyShop, MyTask
	}

	public static ScreenID screenCurrentID;
	/**
	 * Stack of screen ids whose top is the last element; after the main menu opens it holds only
	 * MyMainMenu.
	 */
	public static ArrayList<ScreenID> list_screen = new ArrayList<ScreenID>();

	/** 角色图集与骨骼同名 */
	public static String getRoleName1(int i) {
		return roleSpine[i];
	}

	/**
	 * Builds a new screen for id and sets it on from; each of the nine ScreenID values has its own
	 * case.
	 */
	public static void goBack(GScreen from, ScreenID id) {
		switch (id) {
		case MyMainMenu:
			from.setScreen(new MyMainMenuScreen());
			break;
		case MyGamePrepare:
			from.setScreen(new MyGamePrepareScreen());
			break;
		case MyTreasure:
			from.setScreen(new MyTreasureScreen());
			break;
		case MyRole:
			from.setScreen(new MyRoleScreen());
			break;
		case MyPet:
			from.setScreen(new MyPetScreen());
			break;
		case MyMount:
			from.setScreen(new MyMountScreen());
			break;
		case MyMagic:
			from.setScreen(new MyMagicScreen());
			break;
		case MyShop:
			from.setScreen(new MyShopScreen());
			break;
		case MyTask:
			from.setScreen(new MyTaskScreen());
			break;
		}
	}

	/** 无尽排名: 分数越高越靠前 */
	public static int getEndlessRanking(int score) {
		// Integer division by 10: score 5000 gives 9500, score 15 gives 9999, and any score of
		// 99990 or more is clamped to rank 1.
		return Math.max(1, 10000 - score / 10);
	}

	/** 闯关排名: 已通关数越多越靠前 */
	public static int getGeneralRanking() {
		// Each cleared level moves up 100 places: 3 cleared gives 9700, and 100 or more gives 1.
		return Math.max(1, 10000 - MyData.gameData.getGeneralRank() * 100);
	}

	/** 菜单栏界面的共同部分: 背景 454, 菜单栏, 入栈, 菜单栏按钮, 返回 */
	public static abstract class MenuScreen extends GScreen implements MyScreen {
		/**
		 * Holds every actor of the screen on the map layer; its single listener handles taps for
		 * the whole screen.
		 */
		protected Group group;
		private final ScreenID id;

		public MenuScreen(ScreenID id) {
			this.id = id;
		}

		@Override
		public void init() {
			// backNum is reset, so exitAction accepts one back press on each new screen.
			backNum = 0;
			group = new Group();
			// Children added later draw on top, so a subclass's dialog sits above the background
			// and the menu bar sits above both.
			initBackGround();
			initDialog();
			initMenuBar();
			group.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning true only for the first pointer asks the stage to send that
					// pointer's touchUp here; other fingers are ignored.
					return pointer == 0;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The target is the deepest actor hit; unnamed targets do nothing.
					String name = event.getTarget().getName();
					if (name != null && pointer <= 1)
						onTap(name);
				}
			});
			GStage.addToLayer(GLayer.map, group);
			screenCurrentID = id;
			// Example: from Pet, opening Shop gives [MyMainMenu, MyPet, MyShop]; back pops MyShop,
			// and when goBack rebuilds Pet its id is already on top, so the check below pushes
			// nothing.
			if (id == ScreenID.MyMainMenu)// 主界面为栈底
				list_screen.clear();
			if (list_screen.isEmpty() || list_screen.get(list_screen.size() - 1) != id)
				list_screen.add(id);
		}

		@Override
		public void initBackGround() {
			// Image 454 is the group's first child, so it draws behind everything else.
			group.addActor(new MyImage(MyAssetsTools.getRegion(454), 0, 0, 0));
		}

		@Override
		public void initMenuBar() {
			MyMenuBar menuBar = new MyMenuBar() {};
			// exitAction looks the bar up by this name.
			menuBar.setName("menuBar");
			group.addActor(menuBar);
		}

		@Override
		public void initDialog() {
		}

		/** 按点中的名字处理 */
		protected void onTap(String name) {
			if (name.equals("back")) {
				exitAction(true);
			} else if (name.equals("power") || name.equals("gold") || name.equals("diamond")) {
				// gold opens section 1, diamond section 2 and power section 3; MyShopScreen reads
				// the value when it builds its dialog.
				MyShopDialog.positionID = name.equals("power") ? 3 : name.equals("gold") ? 1 : 2;
				setScreen(new MyShopScreen());
			} else if (name.equals("mission")) {
				// Opening the task or shop screen pushes its id, so back from it returns to the
				// screen that was tapped from.
				setScreen(new MyTaskScreen());
			}
		}

		@Override
		public void run() {
		}

		@Override
		public void dispose() {
			// The group is taken off the stage before its children are cleared; clearAllLayers
			// then empties the rest of the stage.
			group.remove();
			group.clear();
			GStage.clearAllLayers();
		}

		@Override
		public void exitAction(boolean isBack) {
			// Other exits always run, but a back press runs only once per screen, so a second back
			// tap during the 0.3 s delay does not pop a second level.
			if (backNum < 1 || !isBack) {
				// Pops this screen's own id; the new top is the destination.
				list_screen.remove(list_screen.size() - 1);
				((MyMenuBar) group.findActor("menuBar")).exitAction();
				group.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						// The stack is read when the delay ends, not when it is scheduled.
						goBack(MenuScreen.this, list_screen.get(list_screen.size() - 1));
					}
				})));
				// Only back presses are counted, so calls with isBack false are never blocked.
				if (isBack)
					backNum++;
			}
		}
	}
}
