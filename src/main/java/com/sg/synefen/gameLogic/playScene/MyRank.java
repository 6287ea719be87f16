/*
 * Runs one level. init resets the per-run globals, builds the ground, map, role and UI on the map
 * and ui layers, and shows the tutorial on a first play. run is polled every frame: it opens a
 * revive panel when hearts reach zero, or settles a win once the distance reaches the task length.
 * settle writes records 0, 3 and 1 and returns to the prepare screen, and isOver turns run into a
 * no-op from then on.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.GMain;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyGeneralModeTask;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyRevive;
import com.sg.synefen.gameLogic.ui.group.MyTeach;
import com.sg.synefen.gameLogic.ui.screen.MyGamePrepareScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 一局跑酷 */
public class MyRank extends GScreen {
	/**
	 * These fields are static so MyRankMap, MyRankUI and MyGift can reach the current run; each
	 * init replaces them.
	 */
	public static MyRankMap playMap;
	public static MyRankUI rankUI;
	public static MyGeneralModeTask generalModeTask;
	public static MyRevive revive;
	public static MyGameItem gameItem;
	/**
	 * isTeachRun is fixed in init; isOver makes sure a run settles only once.
	 */
	private boolean isTeachRun, isOver;

	@Override
	public void init() {
		MyGamePlayData.distance = 0;
		MyGamePlayData.isIndianaOver = false;
		// The role used for this run is taken from the selection at the moment the run starts.
		MyGamePlayData.role_playId = MyData.gameData.getRoleSelectId();
		MyData.gameData.setReviveNum(0);
		MyRankUI.squatPressedIndex = 0;
		MyIndiana.isIndiana = false;
		// Cleared so that a panel left over from a previous run cannot block the death check.
		revive = null;
		// The current rank ID must have a task entry, because run reads its length on every frame.
		generalModeTask = MyData.generalModeTask.get(MyGamePlayData.generalModeRankID);
		gameItem = new MyGameItem();
		// 地面
		GShapeSprite ground = new GShapeSprite();
		// The ground fills from MyRole.GROUND (y 400) down to the screen bottom; y grows downward
		// here, matching MyRole placing itself at GROUND - jumpH.
		ground.createRectangle(true, 0, MyRole.GROUND, GMain.GAME_WIDTH, GMain.GAME_HEIGHT - MyRole.GROUND);
		ground.setColor(0.4f, 0.3f, 0.2f, 1);
		GStage.addToLayer(GLayer.map, ground);
		playMap = new MyRankMap(MyGamePlayData.generalModeRankID);
		GStage.addToLayer(GLayer.map, playMap);
		MyGamePlayData.role = new MyRole(MyGamePlayData.role_playId);
		GStage.addToLayer(GLayer.map, MyGamePlayData.role);
		rankUI = new MyRankUI();
		GStage.addToLayer(GLayer.ui, rankUI);
		// Recreated on every run because dispose clears all layers.
		MyRankMap.group_particle1_stop = new Group();
		GStage.addToLayer(GLayer.ui, MyRankMap.group_particle1_stop);
		// At teach step 0 isPlayGame is false, so the tutorial overlay shows until a settlement
		// raises the step.
		isTeachRun = !MyData.teach.isPlayGame();
		if (isTeachRun)
			GStage.addToLayer(GLayer.ui, new MyTeach());
	}

	@Override
	public void run() {
		if (isOver)
			return;
		// Death is checked before the win test, so if the distance is reached with no hearts left
		// on the same frame, the revive panel opens instead of a win. While a panel is attached no
		// new one opens; if hearts are still 0 after it leaves the stage, another opens on the
		// next frame.
		if (MyGamePlayData.role.hearts <= 0 && (revive == null || revive.getParent() == null)) {
			MyFail.setPause();
			// Settling from the revive panel always counts as a loss.
			revive = new MyRevive() {
				@Override
				public void toSettlement() {
					settle(false);
				}
			};
			GStage.addToLayer(GLayer.ui, revive);
		} else if (MyGamePlayData.distance >= generalModeTask.getLength())
			settle(true);
	}

	/** 结算: 胜利时关卡 +1(有下一关才前进), 记最高分, 推进准备界面教学, 存档, 回准备界面 */
	private void settle(boolean win) {
		// Set first so the frames that follow before the screen switch do nothing.
		isOver = true;
		int rank = MyGamePlayData.generalModeRankID;
		if (win) {
			// Example: clearing rank 3 while generalRank is 2 sets it to 4, and replaying rank 1
			// afterwards keeps 4.
			MyData.gameData.setGeneralRank(Math.max(MyData.gameData.getGeneralRank(), rank + 1));
			// The selected rank moves forward only when a next task exists, so the last rank stays
			// selected after it is cleared.
			if (MyData.generalModeTask.containsKey(rank + 1))
				MyGamePlayData.generalModeRankID = rank + 1;
		}
		// The best score is kept in the same units as distance, which is scrolled pixels divided
		// by 10.
		if (MyGamePlayData.distance > MyData.gameData.getMaxScore())
			MyData.gameData.setMaxScore(MyGamePlayData.distance);
		// 教学局要教学完成才算
		if (!isTeachRun || MyUITools.isTeachFinished)
			MyData.teach.addStep();
		// All three slots are saved before the screen changes; slot 1 holds the achievement data.
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(3, MyData.teach);
		GRecord.writeRecord(1, MyData.achieventData);
		setScreen(new MyGamePrepareScreen());
	}

	/** 复活: 心回满, 复活次数 +1 */
	public static void reBirth(int roleId) {
		// Hearts refill to the same maximum a new role would get for this id.
		MyGamePlayData.role.hearts = MyRole.getHeartNums(roleId);
		MyData.gameData.setReviveNum(MyData.gameData.getReviveNum() + 1);
	}

	@Override
	public void dispose() {
		// Clears every layer, including the particle group and any tutorial or revive panel.
		GStage.clearAllLayers();
	}
}
