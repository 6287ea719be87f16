/*
 * Plays treasure rounds from the level reached through MyloadingScreen. start finishes the earlier
 * teaching steps, sets whether this round teaches, picks rank 2 and renders up to 15 s of 1/60 s
 * frames until MyIndiana.isIndiana is true. It then takes the round as the last child of rankUI's
 * parent, the touch layer as its child 9 and the hand as that layer's first child. The tests cover
 * the run pausing, energy lost per catch zone, time-out with and without autoPop, the drag that
 * gives the reward, and the two teaching catches.
 */
package com.sg.synefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.playScene.MyIndiana;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.screen.MyloadingScreen;
import org.junit.After;
import org.junit.Test;

/** 夺宝: 第 2 关 x 1500 的宝箱开出的一轮 (角色 0: 每抓 30, 能量 100, 5 次抓取) */
public class IndianaTest extends GdxTestBase {
	static final float F = 1 / 60f;
	/**
	 * Read when each test instance is built and written back after the test.
	 */
	final boolean autoPop = GameSpecial.autoPop;
	MyIndiana round;
	Group touch;// 触摸层: 手在最前, 点击层在最后
	Actor hand;

	@After
	public void restore() {
		GameSpecial.autoPop = autoPop;
	}

	void start(boolean teach) {
		// Steps the teaching forward until play is allowed, so earlier tutorials do not block the
		// round.
		while (!MyData.teach.isPlayGame())
			MyData.teach.addStep();
		// teach true stores false, meaning this round still teaches.
		MyData.gameData.setIndianaTeach(!teach);
		MyGamePlayData.generalModeRankID = 2;
		MyIndiana.isIndiana = false;
		game.setScreen(new MyloadingScreen());
		// At most 900 frames, 15 s at 1/60 s.
		for (int i = 0; i < 900 && !MyIndiana.isIndiana; i++)
			frames(1, F);
		// The round is the last child of rankUI's parent; children 8 and 9 depend on the order
		// MyIndiana builds them in.
		round = (MyIndiana) MyRank.rankUI.getParent().getChildren().peek();
		touch = (Group) round.getChildren().get(9);
		hand = touch.getChildren().first();
	}

	Group shou() {// 剩余抓取图标
		// One child per remaining catch.
		return (Group) round.getChildren().get(8);
	}

	float energy() throws Exception {// 能量条只画出剩余比例, 没有可读的显示
		java.lang.reflect.Field f = MyIndiana.class.getDeclaredField("parHp");
		f.setAccessible(true);
		return f.getFloat(round);
	}

	/**
	 * Order: gold, diamonds, role fragments.
	 */
	static int[] wealth() {
		return new int[] { MyData.gameData.getGold(), MyData.gameData.getDiamond(), MyData.gameData.getRoleFrag() };
	}

	/** 点一下, 手停在 (x,y), 抓取 0.5 s 后判定, 再等可再抓 */
	void catchAt(float x, float y) {
		// Taps the click layer, the last child, then places the hand; 60 frames (1 s) cover the
		// 0.5 s verdict and the wait before the next catch.
		tap(touch.getChildren().peek());
		hand.setPosition(x, y);
		frames(60, F);
	}

	static void untilOver() {
		// At most 25 frames of one second each.
		for (int i = 0; i < 25 && MyIndiana.isIndiana; i++)
			frames(1, 1f);
	}

	void untilHandStops() {
		for (int i = 0; i < 900 && hand.hasActions(); i++)
			frames(1, F);
	}

	boolean handIn(float x, float y, float w, float h) {
		// A 1×1 box at the hand's position, tested against the given rectangle.
		return GTools.hit(hand.getX(), hand.getY(), 1, 1, x, y, w, h);
	}

	@Test
	public void boxPausesRunUntilRoundEnds() {
		start(false);
		float x = MyRank.playMap.getRunOverX();
		// 1500 − 150 = 1350, with a tolerance of 6.
		assertEquals(1350, x, 6);// x 1500 的宝箱到角色 (x 150) 处
		assertEquals(5, shou().getChildren().size);
		int[] w = wealth();
		frames(60, F);
		// The run does not move during a second of the round.
		assertEquals(x, MyRank.playMap.getRunOverX(), 0);
		untilOver();// 20 s 时间到, 无奖励
		assertTrue(MyGamePlayData.isIndianaOver);
		assertNull(round.getParent());
		assertArrayEquals(w, wealth());
		frames(2, F);
		// Two frames after the round ends, the run moves again.
		assertTrue(MyRank.playMap.getRunOverX() > x);
	}

	@Test
	public void verdictByZoneLowersEnergyAndLastCatchEnds() throws Exception {
		start(false);
		// 完美 全值, 优秀 2/3, 良好 1/2, 未中 0; 每次用掉一抓
		float[][] zones = { { 385, 190, 30 }, { 300, 140, 20 }, { 210, 300, 15 }, { 100, 100, 0 } };
		float e = 100;
		for (int i = 0; i < 4; i++) {
			catchAt(zones[i][0], zones[i][1]);
			assertEquals(e -= zones[i][2], energy(), 0);
			// After catch i, 4 − i catches remain.
			assertEquals(4 - i, shou().getChildren().size);
		}
		int[] w = wealth();
		// The fifth catch uses the last one and ends the round with no reward.
		catchAt(100, 100);
		assertFalse(MyIndiana.isIndiana);
		assertTrue(MyGamePlayData.isIndianaOver);
		assertArrayEquals(w, wealth());
	}

	@Test
	public void timeOutWithAutoPopEndsThroughGift() {
		GameSpecial.autoPop = true;
		start(false);
		int[] w = wealth();
		// 21 s passes the 20 s limit, but the round waits on the gift.
		frames(21, 1f);
		assertTrue(MyIndiana.isIndiana);
		Group gift = (Group) round.getChildren().peek();
		tap(gift.findActor("giftCancel"));
		assertFalse(MyIndiana.isIndiana);
		assertTrue(MyGamePlayData.isIndianaOver);
		assertArrayEquals(w, wealth());
	}

	@Test
	public void emptyingBarTurnsToDragWhoseFinishGivesReward() {
		start(false);
		for (int i = 0; i < 4; i++)
			catchAt(385, 190);// 第 4 个完美清空能量, 不耗抓取
		// 100 − 3 × 30 leaves 10, which the fourth perfect catch empties without using a catch: 5
		// − 3 = 2 left.
		assertEquals(2, shou().getChildren().size);
		assertFalse(hand.isVisible());// 换成拖动手指
		int[] w = wealth();
		fire(touch.getChildren().peek(), InputEvent.Type.touchDragged);
		// About 1.02 s, short of the finish animation's 1 s played at half speed.
		frames(61, F);
		assertFalse(MyGamePlayData.isIndianaOver);// finish 1 s 半速播
		frames(60, F);
		assertTrue(MyGamePlayData.isIndianaOver);
		int[] d = wealth();
		String got = (d[0] - w[0]) + "," + (d[1] - w[1]) + "," + (d[2] - w[2]);
		// The reward is exactly one of 1000 gold, 38 diamonds or 2 fragments.
		assertTrue(got, got.equals("1000,0,0") || got.equals("0,38,0") || got.equals("0,0,2"));
		Actor icon = MyRank.rankUI.getChildren().peek();
		frames(61, F);// 停 0.7 s, 0.3 s 飞到右上
		assertEquals(730, icon.getX(Align.bottomLeft), 0.1);// moveTo 移的是左上角
		assertEquals(30, icon.getY(Align.bottomLeft), 0.1);// y 向下, bottomLeft 即左上角
	}

	@Test
	public void firstRoundTeachesInGreatThenPerfectZone() throws Exception {
		start(true);
		untilHandStops();
		// The perfect rectangle lies inside the great one; the first teaching stop is in the great
		// zone but outside the perfect one.
		assertTrue(handIn(292, 130, 193, 113) && !handIn(345, 155, 80, 70));
		Actor hint = touch.getChildren().first();
		tap(touch.getChildren().peek());
		// 31 frames pass the 0.5 s verdict; a great catch takes 2/3 of 30: 100 − 20 = 80.
		frames(31, F);
		assertEquals(80, energy(), 0);
		assertNull(hint.getParent());
		untilHandStops();
		assertTrue(handIn(345, 155, 80, 70));
		tap(touch.getChildren().peek());
		frames(31, F);
		// A perfect catch then takes the full 30: 80 − 30 = 50.
		assertEquals(50, energy(), 0);
		untilOver();
		// Finishing the round marks the teaching as done.
		assertTrue(MyData.gameData.isIndianaTeach());
	}

	@Test
	public void teachLastCatchWithAutoPopHoldsTimerUnderItsGift() {
		GameSpecial.autoPop = true;
		start(true);
		for (int i = 0; i < 2; i++) {// 优秀区, 完美区两步
			untilHandStops();
			tap(touch.getChildren().peek());
			frames(60, F);
		}
		for (int i = 0; i < 3; i++) {// 未中用完抓取
			// Stops the teaching hand's movement so catchAt can place it.
			hand.clearActions();
			catchAt(100, 100);
		}
		Actor gift = round.getChildren().peek();
		assertNotNull(((Group) gift).findActor("giftCancel"));
		frames(21, 1f);
		assertSame(gift, round.getChildren().peek());// 倒计时停住, 不再弹第二个
		tap(((Group) gift).findActor("giftCancel"));
		assertFalse(MyIndiana.isIndiana);
	}
}
