/*
 * Tests GameSpecial's cloud switches by making GMain.payInter's initSGManger return chosen values,
 * then calling initCloudNew. By position, value 0 sets MySwitch.isCaseA, value 1 sets caseJiOrMM
 * and value 3 sets isFail; a null entry or a null array keeps the old value. flags() packs price,
 * button and ten boolean switches into one string so a whole case can be checked in one assertion.
 * The switches are static, so restore resets them and reapplies case 0 after each test.
 */
package com.sg.synefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import org.junit.After;
import org.junit.Test;

/** GameSpecial's cloud switches: initCloudNew, initCaseA, getChannel. */
public class CloudTest extends GdxTestBase {
	/**
	 * Taken when each test instance is built, before cloud replaces payInter.
	 */
	private final PayInterface saved = GMain.payInter;

	@After
	public void restore() {
		GMain.payInter = saved;
		// A chained assignment sets all three to 0.
		MySwitch.isCaseA = MySwitch.caseJiOrMM = GameSpecial.isSimId = 0;
		MySwitch.Yifen = true;
		GameSpecial.isParent = false;
		GameSpecial.isFail = null;
		// Reapplies case 0 with isParent off; the three corner flags are then forced off, so the
		// next test does not start with case 0's values for them.
		GameSpecial.initCaseA();
		GameSpecial.XLeftTop = GameSpecial.addgetRightTop = GameSpecial.getRightCorner = false;
	}

	/**
	 * Installs a fresh mock that returns values, then reads the cloud switches from it.
	 */
	private static void cloud(String... values) {
		PayInterface pay = mock(PayInterface.class);
		when(pay.initSGManger()).thenReturn(values);
		GMain.payInter = pay;
		GameSpecial.initCloudNew();
	}

	@Test
	public void initCloudNew() {
		MySwitch.isCaseA = 3;
		MySwitch.caseJiOrMM = 1;
		// The cast passes a null array instead of an array holding one null.
		cloud((String[]) null);// 无云数据: 保持原值, 仍应用 case
		assertEquals(3, MySwitch.isCaseA);
		// The same string as case 3 in initCaseAPerCase, so the case was still applied without
		// cloud data.
		assertEquals("21 1101110111", flags());
		cloud("2", "1", null, "f");
		assertEquals(2, MySwitch.isCaseA);
		assertEquals(1, MySwitch.caseJiOrMM);
		assertEquals("f", GameSpecial.isFail);
		// Case 2: price 2, button 2, with hand, autoPop, shopPop and getRightCorner on.
		assertEquals("22 0001110001", flags());
		assertTrue(MySwitch.Yifen);
		cloud(null, "2", null, null);// 缺项保持原值; caseJiOrMM 2 关闭 Yifen
		assertEquals(2, MySwitch.isCaseA);
		assertFalse(MySwitch.Yifen);
		MySwitch.Yifen = true;
		// With isSimId -1, caseJiOrMM 0 also turns Yifen off.
		GameSpecial.isSimId = -1;
		cloud("1", "0", null, null);
		assertEquals(0, MySwitch.caseJiOrMM);
		assertFalse(MySwitch.Yifen);
	}

	@Test
	public void initCaseAPerCase() {
		// Each case starts from the previous case's flags, so the expected strings depend on this
		// order.
		int[] cases = { 1, 4, 0, 2, 5, 3, 6 };
		// 未赋值的开关沿用上一个 case 的值; 6 不在 0..5, 什么都不改
		String[] want = { "21 1101110111", "02 0011110111", "00 0000000111", "22 0001110001", "02 0011110001",
				"21 1101110111", "21 1101110111" };
		for (int i = 0; i < cases.length; i++) {
			MySwitch.isCaseA = cases[i];
			GameSpecial.initCaseA();
			assertEquals("case " + cases[i], want[i], flags());
		}
		// isParent overrides the case and writes 0 back into isCaseA.
		GameSpecial.isParent = true;// 主包总是 case 0
		MySwitch.isCaseA = 3;
		GameSpecial.initCaseA();
		assertEquals(0, MySwitch.isCaseA);
		assertEquals("00 0000000111", flags());
	}

	@Test
	public void getChannelMissingKey() {
		// isCaseA is present in the properties file as "0", while a missing key such as isFail
		// returns null.
		assertEquals("0", GameSpecial.getChannel("data/cloud.properties", "isCaseA"));
		assertNull(GameSpecial.getChannel("data/cloud.properties", "isFail"));
	}

	/** price button, then delay hitAnyWhere landPop hand autoPop shopPop continuousPop XLeftTop addgetRightTop getRightCorner */
	private static String flags() {
		// Order: delay, hitAnyWhere, landPop, hand, autoPop, shopPop, continuousPop, XLeftTop,
		// addgetRightTop, getRightCorner.
		boolean[] b = { GameSpecial.delay, GameSpecial.hitAnyWhere, GameSpecial.landPop, GameSpecial.hand,
				GameSpecial.autoPop, GameSpecial.shopPop, GameSpecial.continuousPop, GameSpecial.XLeftTop,
				GameSpecial.addgetRightTop, GameSpecial.getRightCorner };
		// Price and button are joined without a separator, so "21" means price 2 and button 1.
		StringBuilder s = new StringBuilder(GameSpecial.price + "" + GameSpecial.button + " ");
		for (boolean x : b)
			s.append(x ? 1 : 0);
		return s.toString();
	}
}
