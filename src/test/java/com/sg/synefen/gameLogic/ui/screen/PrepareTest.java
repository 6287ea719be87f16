/*
 * Checks the prepare screen's start flow against power, isCaseA, the level and the CRJJ flag;
 * power and tutorial runs are set before each screen is built. A start either moves to
 * MyloadingScreen and takes power, or stays on the prepare screen with a hint or a gift. giftClose
 * walks the cancel path: with enough power it asks to go on and saves CRJJ, so later closes start
 * at once.
 */
package com.sg.synefen.gameLogic.ui.screen;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.PlayTestBase;
import org.junit.Test;

/** 准备界面: 开始(有/无体力), 关礼包分支, 各局数后的指引手 */
public class PrepareTest extends PlayTestBase {

	@Test
	public void startWithPower() {
		teachAfter(0);
		power(5);
		MySwitch.isCaseA = 0;
		game.setScreen(new MyMainMenuScreen());
		tap(find("startgame"));
		until(() -> screen() instanceof MyGamePrepareScreen);
		tap(find("start"));
		assertTrue(screen() instanceof MyloadingScreen);
		assertEquals(5, MyData.gameData.getPower());// 教学局不花体力
		until(() -> screen() instanceof MyRank);
		assertTrue(screen() instanceof MyRank);
		// After one finished run the same start costs 1 power, so 5 becomes 4.
		teachAfter(1);
		game.setScreen(new MyGamePrepareScreen());
		tap(find("start"));
		assertTrue(screen() instanceof MyloadingScreen);
		assertEquals(4, MyData.gameData.getPower());
	}

	@Test
	public void startWithoutPower() {
		teachAfter(1);
		power(0);
		MySwitch.isCaseA = 1;
		MyGamePlayData.generalModeRankID = 2;
		game.setScreen(new MyGamePrepareScreen());
		tap(find("start"));
		// Reads the newest actor on the top layer, where the hint label is added.
		assertEquals("体力不足", ((Label) layer(GLayer.top).getChildren().peek()).getText().toString());
		// Level 2 with isCaseA 1 offers no gift, and neither does level 3 with isCaseA 0; only
		// level 3 with isCaseA 1 does.
		assertNull(find("giftBuy"));
		MyGamePlayData.generalModeRankID = 3;
		MySwitch.isCaseA = 0;
		tap(find("start"));
		assertNull(find("giftBuy"));
		MySwitch.isCaseA = 1;
		tap(find("start"));
		assertNotNull(find("giftBuy"));
		assertTrue(screen() instanceof MyGamePrepareScreen);
		// None of the failed starts took power.
		assertEquals(0, MyData.gameData.getPower());
	}

	@Test
	public void giftClose() {
		teachAfter(1);
		power(1);
		MySwitch.isCaseA = 1;
		MyGamePlayData.generalModeRankID = 3;
		MyData.gameData.setCRJJ(false);
		game.setScreen(new MyGamePrepareScreen());
		tap(find("start"));
		tap(find("giftCancel"));// 体力不多于 1: 什么也不做
		assertNull(find("sureGo"));
		assertTrue(screen() instanceof MyGamePrepareScreen);
		// With power 5 the same cancel asks via sureGo and writes CRJJ to record slot 0.
		power(5);
		tap(find("start"));
		tap(find("giftCancel"));
		assertNotNull(find("sureGo"));
		assertTrue(GRecord.readRecord(0, MyGameData.class).isCRJJ());
		tap(find("sureGo"));
		assertTrue(screen() instanceof MyloadingScreen);
		// Going on through sureGo starts the level and spends 1 power: 5 becomes 4, and the later
		// direct start leaves 3.
		assertEquals(4, MyData.gameData.getPower());
		game.setScreen(new MyGamePrepareScreen());
		tap(find("start"));
		tap(find("giftX"));// 已存 CRJJ: 直接进关
		assertTrue(screen() instanceof MyloadingScreen);
		assertEquals(3, MyData.gameData.getPower());
	}

	@Test
	public void pointerAfterRuns() {
		// The expected hand x,y after 0, 1 and 2 finished runs; after 3 runs no hand is shown.
		int[][] hand = { { 600, 425 }, { 579, 365 }, { 670, 365 } };
		for (int runs = 0; runs <= 3; runs++) {
			teachAfter(runs);
			game.setScreen(new MyGamePrepareScreen());
			SnapshotArray<Actor> top = layer(GLayer.top).getChildren();
			// While shown, the hand is the only actor on the top layer.
			assertEquals(runs < 3 ? 1 : 0, top.size);
			if (runs < 3) {
				assertEquals(hand[runs][0], top.first().getX(), 0.01f);
				assertEquals(hand[runs][1], top.first().getY(), 0.01f);
			}
		}
	}
}
