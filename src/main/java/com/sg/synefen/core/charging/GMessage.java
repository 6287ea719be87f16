/*
 * Relays pay requests to the platform pay interface and applies the rewards when a pay point
 * succeeds.
 */
package com.sg.synefen.core.charging;

import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;

/** 计费: 发送计费点, 接收计费结果 (计费点表见 MyGift.POINT 和 MyShopDialog.ITEMS) */
public class GMessage {
	public static void send(int id) {
		GMain.payInter.send(id);
	}

	public static void sendSuccess(int id) {
		// The checks are independent, so an id that matches several entries grants each reward.
		if (id == MyGift.POINT[MyGift.gift.ydfh.ordinal()])
			MyGift.addYDFHLB();
		if (id == MyGift.POINT[MyGift.gift.tylb.ordinal()])
			MyData.gameData.setGetTYLB(true);
		for (int[] item : MyShopDialog.ITEMS[1])// 商店钻石
			if (item[2] == id)
				MyData.gameData.addDiamond(item[1]);
		// The record is saved before MyGift is told, so the reward persists whatever answer does.
		GRecord.writeRecord(0, MyData.gameData);
		MyGift.answer(id, true);
	}

	public static void sendFail(int id) {
		MyGift.answer(id, false);
	}
}
