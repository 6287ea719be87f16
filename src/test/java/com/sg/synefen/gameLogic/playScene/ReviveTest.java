/*
 * Exercises the revive panel on level 1. loseHearts sets the switches, starts a MyRank and steps
 * frames until MyRank.revive exists. The tests then let its countdown run out, open the revive
 * gift for different revive counts against a mocked payment interface, and take the one free
 * rebirth. PlayTestBase.restore puts back isCaseA, autoPop and the level after each test.
 */
package com.sg.synefen.gameLogic.playScene;

import static org.junit.Assert.*;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.sg.synefen.GMain;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyRevive;
import com.sg.synefen.gameLogic.ui.screen.MyGamePrepareScreen;
import org.junit.Test;

/** 复活: 倒计时结算, 按复活次数给的礼包, 免费重生一次 */
public class ReviveTest extends PlayTestBase {

	/** 第 1 关不跳不蹲, 跑到心没了、复活面板出来 */
	private static void loseHearts(boolean autoPop) {
		GameSpecial.autoPop = autoPop;
		MySwitch.isCaseA = 0;
		// One finished run, so the level starts past the first-run tutorial stops that RunTest
		// covers.
		teachAfter(1);
		MyGamePlayData.generalModeRankID = 1;
		game.setScreen(new MyRank());
		until(() -> MyRank.revive != null);
	}

	@Test
	public void timeoutSettles() {
		MyData.gameData.setGeneralRank(1);
		loseHearts(false);
		assertTrue(GStage.isPause(GLayer.map));
		assertSame(layer(GLayer.ui), MyRank.revive.getParent());
		// 98 frames of 0.05 s is still inside the countdown; three more frames pass 5 s and settle
		// the lost run.
		frames(98, 0.05f);// 4.9 s
		assertTrue(screen() instanceof MyRank);
		frames(3, 0.05f);
		assertTrue(screen() instanceof MyGamePrepareScreen);
		assertEquals(1, MyGamePlayData.generalModeRankID);// 输了不进关
		assertEquals(1, MyData.gameData.getGeneralRank());
		loseHearts(false);
		tap(find("revive"));
		tap(find("giftX"));// 关掉礼包: 倒计时继续
		// 101 frames (5.05 s) are enough here because the countdown kept running while the gift
		// was open.
		frames(101, 0.05f);
		assertTrue(screen() instanceof MyGamePrepareScreen);
		// With the free rebirth already taken and autoPop on, expiry first offers the gift again,
		// and only cancelling it settles the run.
		MyData.gameData.setGetFreebirth(true);
		loseHearts(true);
		frames(101, 0.05f);
		assertTrue(screen() instanceof MyRank);// 先再给一次礼包
		tap(find("giftCancel"));
		assertTrue(screen() instanceof MyGamePrepareScreen);
		assertFalse(MyData.teach.isPlayFirstRank());// 只结算一次
	}

	@Test
	public void giftByReviveCount() {
		// The real payment interface is kept and replaced by a mock, so send calls can be verified
		// without any payment.
		PayInterface pay = GMain.payInter, mockPay = mock(PayInterface.class);
		GMain.payInter = mockPay;
		try {
			loseHearts(false);
			// For example, {1, 0, 2} means one revive so far with isCaseA 0 must send billing
			// point 2.
			int[][] cases = { { 2, 0, 4 }, { 1, 1, 4 }, { 1, 0, 2 }, { 0, 0, 1 } };// 复活次数, isCaseA, 计费点
			for (int[] c : cases) {
				MyData.gameData.setReviveNum(c[0]);
				MySwitch.isCaseA = c[1];
				tap(find("revive"));
				assertFalse(MyRevive.isStop);
				tap(find("giftBuy"));
				verify(mockPay).send(c[2]);
				// Cleared so that the next row's verify sees only its own send.
				clearInvocations(mockPay);
				// A failed payment restarts the countdown. The last row has zero revives and is
				// left open, and its point 1 is paid below.
				if (c[0] > 0) {
					GMessage.sendFail(c[2]);
					assertTrue(MyRevive.isStop);// 没付: 倒计时继续
				}
			}
			float x = runX();
			// Success on point 1 revives: the panel is detached, the map unpaused, hearts reset to
			// 3 and the revive count set to 1.
			GMessage.sendSuccess(1);
			assertNull(MyRank.revive.getParent());
			assertFalse(GStage.isPause(GLayer.map));
			assertEquals(3, MyGamePlayData.role.hearts);
			assertEquals(1, MyData.gameData.getReviveNum());
			frames(1, 0.05f);
			// 30 px in one 0.05 s frame is twice the 15 px per frame seen in RunTest.
			assertEquals(30, runX() - x, 0.01f);// 冲刺: 两倍速
		} finally {
			GMain.payInter = pay;
		}
	}

	@Test
	public void freeRebirthOnce() {
		// Clears the one-time flag so the free rebirth is offered.
		MyData.gameData.setGetFreebirth(false);
		int rush = MyData.gameData.getRush(), relay = MyData.gameData.getRelay(), diamond = MyData.gameData.getDiamond();
		loseHearts(true);
		assertFalse(MyRevive.isStop);// 面板在时倒计时不走
		tap(find("giftBuy"));
		assertEquals(rush + 1, MyData.gameData.getRush());
		assertEquals(relay + 1, MyData.gameData.getRelay());
		assertEquals(diamond + 10, MyData.gameData.getDiamond());
		assertNull(MyRank.revive.getParent());
		assertEquals(3, MyGamePlayData.role.hearts);
		// The rebirth also grants a rush time of 4.
		assertEquals(4, MyGamePlayData.role.rushTime, 0);
		// The run is left to finish so that loseHearts can start a fresh one.
		until(() -> screen() instanceof MyGamePrepareScreen);
		loseHearts(true);
		assertNull(find("giftBuy"));// 不再给
		assertTrue(MyRevive.isStop);
	}
}
