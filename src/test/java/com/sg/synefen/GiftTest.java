/*
 * Tests gift panels and the payment replies. DesktopPay's reply of unpaid on the next frame closes
 * the scfh panel and sets MyRevive.isStop. A mocked PayInterface checks that a purchase calls send
 * with the gift's pay point, and GMessage.sendSuccess grants the goods. The jsdlb panel's pay
 * point depends on isShowNewLB and isCZorHH. restore resets those flags and the owned state of the
 * trial gift.
 */
package com.sg.synefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyFunctionBar;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyRevive;
import com.sg.synefen.gameLogic.ui.screen.MyMainMenuScreen;
import org.junit.After;
import org.junit.Test;

/** Gift panels and the billing answers. */
public class GiftTest extends GdxTestBase {
	private final PayInterface saved = GMain.payInter;

	@After
	public void restore() {
		GMain.payInter = saved;
		GameSpecial.isShowNewLB = false;
		GameSpecial.isCZorHH = GameSpecial.CZLB;
		MyData.gameData.setGetTYLB(false);
	}

	@Test
	public void unpaidAnswerClosesPanelAndFails() {
		MyRevive.isStop = false;
		// Built straight from MyGift and put on the top layer, so no screen has to open it.
		Group panel = MyGift.getInstance().getGift(MyGift.gift.scfh);
		GStage.addToLayer(GLayer.top, panel);
		tap(panel.findActor("giftBuy"));
		drain();// 替身在下一帧答复未付费
		// A null parent means the panel was removed.
		assertNull(panel.getParent());
		assertTrue(MyRevive.isStop);// 复活礼包失败: 重新倒计时
	}

	@Test
	public void paidAnswerGrantsGoods() {
		// The mock's send does nothing, so no reply arrives until sendSuccess is called by hand.
		PayInterface pay = mock(PayInterface.class);
		GMain.payInter = pay;
		game.setScreen(new MyMainMenuScreen());
		tap(find("tiyanlb"));
		Actor buy = find("giftBuy");
		tap(buy);
		// Pay points are indexed by the gift enum's ordinal.
		verify(pay).send(MyGift.POINT[MyGift.gift.tylb.ordinal()]);
		GMessage.sendSuccess(MyGift.POINT[MyGift.gift.tylb.ordinal()]);
		// The group holding the buy button has been taken off the stage.
		assertNull(buy.getParent().getParent());
		assertTrue(MyData.gameData.isGetTYLB());
		assertNull(MyFunctionBar.actor_xiangyaolb.getParent());// 体验礼包买过即消失
		MyGameData d = MyData.gameData;
		int rush = d.getRush(), relay = d.getRelay(), diamond = d.getDiamond();
		// A success for ydfh grants its goods even though its panel is not open: rush +1, relay
		// +1, diamonds +10.
		GMessage.sendSuccess(MyGift.POINT[MyGift.gift.ydfh.ordinal()]);
		assertEquals(rush + 1, d.getRush());
		assertEquals(relay + 1, d.getRelay());
		assertEquals(diamond + 10, d.getDiamond());
	}

	@Test
	public void jsdlbPayPointAndClose() {
		PayInterface pay = mock(PayInterface.class);
		GMain.payInter = pay;
		game.setScreen(new MyMainMenuScreen());
		// With the new panel off the point is 3; with it on, CZLB gives 11 and HHLB gives 12.
		int[][] runs = { { 0, 1, 3 }, { 1, GameSpecial.CZLB, 11 }, { 1, GameSpecial.HHLB, 12 } };
		for (int[] r : runs) {// isShowNewLB, isCZorHH, 计费点
			GameSpecial.isShowNewLB = r[0] == 1;
			GameSpecial.isCZorHH = r[1];
			tap(find("juesedalibao"));
			tap(find("giftBuy"));
			// Each row's pay point differs, so each verify sees exactly one call.
			verify(pay).send(r[2]);
			// The point-12 panel closes through giftCancel and the others through giftX.
			tap(find(r[2] == 12 ? "giftCancel" : "giftX"));
			assertNull(find("giftBuy"));
		}
	}
}
