/*
 * Plays level 1 both as the tutorial and as a regular run, steering the role by firing touch
 * events at the actors found under fixed screen points. tutorialStopsAndPresses waits for each of
 * the four map pauses and checks where the run stopped and that it stays still, then presses the
 * area shown. heartsAndSettlement squats and jumps by hand, misses one jump on purpose, and checks
 * the record written at settlement.
 */
package com.sg.synefen.gameLogic.playScene;

import static com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown;
import static com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.data.record.MyTeachData;
import com.sg.synefen.gameLogic.ui.screen.MyGamePrepareScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;
import org.junit.Test;

/** 一局: 教学的四次暂停和按键, 掉心, 结算 (第 1 关: 蹲障碍 1380, 跳障碍 2078/2962/3120, 角色在 x 150) */
public class RunTest extends PlayTestBase {

	@Test
	public void tutorialStopsAndPresses() {
		teachAfter(0);
		MyGamePlayData.generalModeRankID = 1;
		game.setScreen(new MyRank());
		MyRole role = MyGamePlayData.role;
		int[] stops = { 1110, 1808, 2692, 2850 };
		for (int i = 0; i < 4; i++) {
			until(() -> GStage.isPause(GLayer.map));
			float x = runX();
			// The expected x is the stop plus 7, within 8 px, because the first frame past a stop
			// can land up to 15 px beyond it; for stop 1110 that allows 1102 to 1125.
			assertEquals(stops[i] + 7, x, 8);// 过停点的第一帧 (每帧 15 像素)
			frames(5, 0.05f);
			assertEquals(x, runX(), 0);
			// 85,425 is the squat area used at the first stop and 760,425 the jump area used at
			// the rest; hit with touchable true returns the topmost actor there.
			Actor area = MyRank.rankUI.hit(i == 0 ? 85 : 760, 425, true);// 教学的触摸区在最上面
			fire(area, touchDown);
			assertFalse(GStage.isPause(GLayer.map));
			if (i == 0) {
				assertEquals(1, MyRankUI.squatPressedIndex);
				until(() -> runX() > 1300);// 蹲着过障碍
			} else {
				float y = role.getY();
				frames(1, 0.05f);
				assertTrue(role.getY() < y);// 起跳
			}
			fire(area, touchUp);
			// Only the fourth release finishes the tutorial, and every release clears the squat
			// index and detaches the area.
			assertEquals(i == 3, MyUITools.isTeachFinished);
			assertEquals(0, MyRankUI.squatPressedIndex);
			assertNull(area.getParent());
		}
		assertTrue(MyUITools.isTeachFinished);
		until(() -> screen() instanceof MyGamePrepareScreen);
		assertEquals(3, role.hearts);
		assertTrue(MyData.teach.isPlayGame());// 第一局完成, 下次开始要体力
	}

	@Test
	public void heartsAndSettlement() {
		teachAfter(1);
		MyGamePlayData.generalModeRankID = 1;
		MyData.gameData.setGeneralRank(1);
		MyData.gameData.setMaxScore(0);
		int gold = MyData.gameData.getGold();
		game.setScreen(new MyRank());
		MyRole role = MyGamePlayData.role;
		Actor squat = MyRank.rankUI.hit(85, 425, true), jump = MyRank.rankUI.hit(760, 425, true);
		until(() -> runX() > 1150);
		// Three coins bring 30 gold, so each coin is worth 10.
		assertEquals(gold + 30, MyData.gameData.getGold());// 第一组金币 3 个
		fire(squat, touchDown);
		until(() -> runX() > 1300);
		fire(squat, touchUp);
		assertEquals(3, role.hearts);
		// Without a jump before the 2078 obstacle, one heart is lost: 3 goes to 2.
		until(() -> runX() > 2000);// 没跳过 2078
		assertEquals(2, role.hearts);
		until(() -> runX() > 2700);
		// This tap and the one after 2900 clear the 2962 obstacle and then the 3120 one.
		tap(jump);
		until(() -> runX() > 2900);
		tap(jump);// 二段跳过 3120
		until(() -> screen() instanceof MyGamePrepareScreen);
		assertEquals(2, role.hearts);
		// A won run moves generalModeRankID on to the next level.
		assertEquals(2, MyGamePlayData.generalModeRankID);
		// Settlement is checked in record slot 0, not in memory; 400 is the score this exact run
		// earns.
		MyGameData saved = GRecord.readRecord(0, MyGameData.class);
		assertEquals(2, saved.getGeneralRank());
		assertEquals(400, saved.getMaxScore());
		assertTrue(GRecord.readRecord(3, MyTeachData.class).isXslb());
	}
}
