/*
 * Drives the treasure screen through the shared UI helpers. open resets the tutorial record, goes
 * home and taps into the screen. It then runs ten frames, sets the diamond balance and stores the
 * starting balances in g0, d0 and f0. Each test taps a draw button and compares the balances with
 * that baseline, so open must run before oneReward. Static switches and the lottery table that a
 * test changes are put back in finally blocks.
 */
package com.sg.synefen;

import static com.sg.synefen.HomeTest.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Json;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.data.record.MyTeachData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyTreausureDisplay;
import com.sg.synefen.gameLogic.ui.screen.MyTreasureScreen;
import org.junit.Test;

/** Treasure draws cost what they say and give their rewards. */
public class TreasureTest extends GdxTestBase {

	/**
	 * These are the starting gold, diamonds and role fragments taken at the end of open; oneReward
	 * measures the draw against them.
	 */
	private int g0, d0, f0;

	/** Opens the treasure screen from home with this tutorial state and balance. */
	private void open(boolean roleUp, int diamonds) {
		// A fresh MyTeachData leaves roleUp false, which the free-tutorial-draw test relies on.
		// The parsed record with roleUp true makes normal draws cost diamonds.
		MyData.teach = roleUp ? new Json().fromJson(MyTeachData.class, "{roleUp:true}") : new MyTeachData();
		home();
		tap(find("treasure"));
		assertTrue(screen() instanceof MyTreasureScreen);
		// Ten frames of 0.05 s run before the balance is set and the baseline is taken.
		frames(10, 0.05f);
		setDiamond(diamonds);
		g0 = MyData.gameData.getGold();
		// d0 is the value just set rather than read back, so setDiamond has to store it exactly.
		d0 = diamonds;
		f0 = MyData.gameData.getRoleFrag();
	}

	/** The draw took cost and granted one normal-pool reward (gold 1000, diamonds 38, fragments 2), shown. */
	private void oneReward(int cost) {
		// dd adds the cost back, so it is 0 when the draw took exactly its cost. For example, cost
		// 30 from 300 with a gold reward gives dg 1000, dd 0 and df 0.
		int dg = MyData.gameData.getGold() - g0, dd = MyData.gameData.getDiamond() - d0 + cost,
				df = MyData.gameData.getRoleFrag() - f0;
		assertTrue(dg == 1000 && dd == 0 && df == 0 || dg == 0 && dd == 38 && df == 0 || dg == 0 && dd == 0 && df == 2);
		MyTreausureDisplay shown = first(GStage.getStage().getRoot(), MyTreausureDisplay.class);
		// One reward appears as exactly one MyImage inside the display, and tapping the display
		// must detach it.
		assertEquals(1, count(shown, MyImage.class));
		tap(shown);
		assertNull(shown.getParent());
	}

	@Test
	public void firstNormalDrawIsTheFreeTutorialDraw() {
		open(false, 0);
		MyImage button = (MyImage) find("treasure");
		Drawable tutorialImage = button.getDrawable();
		tap(button);
		oneReward(0);
		// The button's image changes once the tutorial draw is used up.
		assertNotSame(tutorialImage, button.getDrawable());
		assertTrue(MyData.teach.isRoleUp());
		// Also read back from record slot 3, which shows the tutorial state was saved and not just
		// held in memory.
		assertTrue(GRecord.readRecord(3, MyTeachData.class).isRoleUp());
	}

	@Test
	public void shortOfDiamondsTakesNothing() {
		int caseA = MySwitch.isCaseA, czhh = GameSpecial.isCZorHH;
		boolean newLB = GameSpecial.isShowNewLB;
		try {
			// 29 diamonds is one short of the 30 that a normal draw costs in
			// paidDrawsTakeTheirCostAndGiveRewards.
			open(true, 29);
			// With isCaseA 0 a shortage only shows a hint; with isCaseA 1 it opens a gift offer
			// instead.
			MySwitch.isCaseA = 0;
			tap(find("treasure"));
			assertTrue(hinted("钻石不足"));
			assertNull(find("giftBuy"));
			MySwitch.isCaseA = 1;
			tap(find("treasure"));
			assertNotNull(find("giftBuy"));// 角色礼包 jsdlb
			int revives = MyData.gameData.getReviveNum();
			tap(find("giftBuy"));
			GMessage.sendSuccess(12);// 付了: 关礼包, 不复活
			drain();
			assertNull(find("giftBuy"));
			// Buying the gift must leave revives and diamonds as they were.
			assertEquals(revives, MyData.gameData.getReviveNum());
			assertEquals(29, MyData.gameData.getDiamond());
			// 269 is one short of the 270 a rare draw takes, so it must take nothing and show no
			// display.
			setDiamond(269);
			tap(find("rareTreasure"));
			assertEquals(269, MyData.gameData.getDiamond());
			assertEquals(f0, MyData.gameData.getRoleFrag());
			assertNull(first(GStage.getStage().getRoot(), MyTreausureDisplay.class));
		} finally {
			MySwitch.isCaseA = caseA;
			GameSpecial.isCZorHH = czhh;
			GameSpecial.isShowNewLB = newLB;
		}
	}

	@Test
	public void paidDrawsTakeTheirCostAndGiveRewards() {
		open(true, 300);
		tap(find("treasure"));
		oneReward(30);
		// The new balance is already in record slot 0, so a draw is saved at once.
		assertEquals(MyData.gameData.getDiamond(), GRecord.readRecord(0, MyGameData.class).getDiamond());
		int[] rare = MyData.lottery[1];
		// A one-entry pool makes every rare pick give the same reward, so the totals are exact:
		// ten picks at 2 fragments give 20.
		MyData.lottery[1] = new int[] { 88 };// 稀有池只给碎片2, 便于数十次
		try {
			int d = MyData.gameData.getDiamond(), f = MyData.gameData.getRoleFrag();
			tap(find("rareTreasure"));
			// A rare draw costs 270 and gives ten rewards, which appear as ten MyImage children.
			assertEquals(d - 270, MyData.gameData.getDiamond());
			assertEquals(f + 20, MyData.gameData.getRoleFrag());
			assertEquals(10, count(first(GStage.getStage().getRoot(), MyTreausureDisplay.class), MyImage.class));
		} finally {
			MyData.lottery[1] = rare;
		}
	}
}
