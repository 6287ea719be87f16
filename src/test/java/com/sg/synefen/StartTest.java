/*
 * Checks start-up against state that the base class prepares: the first screen and its loading
 * bars, and how saved records flow back into MyData and MyAssets. The record test swaps the static
 * game and tutorial data and writes record slots 0 and 3. It then reloads them as a second start
 * would, and restores everything in finally so later tests see the original state. A third test
 * pins the output order and duplicate handling of MyAssets.getParticle.
 */
package com.sg.synefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.data.record.MyTeachData;
import com.sg.synefen.gameLogic.ui.screen.MyMainMenuScreen;
import org.junit.Test;

/** GMain.create() runs the start-up load through to the home screen; a second start reads the records back. */
public class StartTest extends GdxTestBase {

	@Test
	public void startsToHome() {
		assertTrue(startScreen instanceof MyMainMenuScreen);
		assertTrue(startShowedBars);
	}

	@Test
	public void secondStartReadsRecords() {
		// Saved so the finally block can put back the static state that the rest of the suite
		// shares.
		MyGameData data = MyData.gameData;
		MyTeachData teach = MyData.teach;
		int rankID = MyGamePlayData.generalModeRankID;
		try {
			MyData.gameData = new MyGameData();
			MyData.gameData.addGold(1234);
			MyData.gameData.setMaxScore(77);
			MyData.gameData.setGetTYLB(true);
			MyData.gameData.setGeneralRank(2);// 赢过第 1 关
			MyData.teach = new MyTeachData();
			MyData.teach.addStep();
			// Slot 0 holds the game data and slot 3 the tutorial data; finally deletes the record0
			// and record3 files these writes leave behind.
			GRecord.writeRecord(0, MyData.gameData);
			GRecord.writeRecord(3, MyData.teach);
			// The order matters: MyData.loadGameData reads the records first, then
			// MyAssets.loadGameData sets generalModeRankID from them, so the saved rank 2 shows up
			// as level 2.
			MyData.loadGameData();// 第二次启动读档
			MyAssets.loadGameData();
			assertEquals(2, MyGamePlayData.generalModeRankID);
			assertEquals(1234, MyData.gameData.getGold());
			assertEquals(77, MyData.gameData.getMaxScore());
			// Power is never set before writing, so 10 is what the reload itself is expected to
			// give.
			assertEquals(10, MyData.gameData.getPower());
			// A single addStep should read back as isPlayGame true and isXslb false.
			assertTrue(MyData.teach.isPlayGame() && !MyData.teach.isXslb());
			game.setScreen(new MyMainMenuScreen());
			assertNull(find("tiyanlb"));// 体验礼包已领取, 主页不再显示
			MyData.gameData.setGeneralRank(9);// 最后一关 (5) 已赢
			GRecord.writeRecord(0, MyData.gameData);
			MyData.loadGameData();
			MyAssets.loadGameData();
			// The saved rank 9 is beyond the last level, so generalModeRankID is expected to stop
			// at 5 instead of following the record.
			assertEquals(5, MyGamePlayData.generalModeRankID);
		} finally {
			MyData.gameData = data;
			MyData.teach = teach;
			MyGamePlayData.generalModeRankID = rankID;
			Gdx.files.local("record0.json").delete();
			Gdx.files.local("record3.json").delete();
			// Rebuilt after the restore, so the current screen shows the original data instead of
			// the test records.
			game.setScreen(new MyMainMenuScreen());
		}
	}

	@Test
	public void particleNamesInExactlyOneArray() {
		// The shorter array's unshared names come first. Here data2 {b, d} is shorter than data1
		// {a, b, c}, so d leads, b is dropped as shared, and a and c follow in data1's order.
		assertArrayEquals(new String[] { "d", "a", "c" }, get(new String[] { "a", "b", "c" }, "b", "d"));
		// 等长时 data1 在前
		assertArrayEquals(new String[] { "a", "c" }, get(new String[] { "a", "b" }, "b", "c"));
		assertArrayEquals(new String[] { "c", "a" }, get(new String[] { "b", "c" }, "a", "b"));
		// 只在一个数组里重复的名字: 不共有则列一次, 共有则不列
		assertArrayEquals(new String[] { "d", "a", "c" }, get(new String[] { "a", "a", "c" }, "d"));
		assertArrayEquals(new String[] { "e" }, get(new String[] { "b", "b", "e" }, "b"));
		assertArrayEquals(new String[] { "y", "z" }, get(new String[] { "x", "x" }, "x", "y", "z"));
	}

	/**
	 * This alias keeps each assertion on one line, and the varargs let data2's names be listed
	 * inline.
	 */
	private static String[] get(String[] data1, String... data2) {
		return MyAssets.getParticle(data1, data2);
	}
}
