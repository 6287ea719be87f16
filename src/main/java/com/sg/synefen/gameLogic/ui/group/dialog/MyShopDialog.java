/*
 * Lists the goods of the section chosen by the static positionID and handles purchases. Diamond
 * packs go out as pay points through GMessage. Gold and power packs cost diamonds; they are
 * credited and saved to record slot 0 at once. positionID must be set before construction, because
 * init reads it.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;

/** 商店: positionID 0 全部, 1 金币, 2 钻石, 3 体力 */
public class MyShopDialog extends MyGroup {
	public static int positionID;
	/** 各区商品 {种类 0金币 1钻石 2体力, 数量, 价格}: 金币/体力价格为钻石, 钻石价格为计费点 */
	public static final int[][][] ITEMS = { { { 0, 1000, 10 }, { 0, 5500, 50 }, { 0, 12000, 100 } },
			{ { 1, 60, 6 }, { 1, 150, 7 }, { 1, 400, 8 } }, { { 2, 5, 10 }, { 2, 10, 18 }, { 2, 20, 30 } } };
	private static final int[] IMAGE = { 473, 476, 458 };
	private static final String[] UNIT = { "金币", "钻石", "体力" };

	@Override
	public void init() {
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, Color.WHITE);
		for (int s = 0; s < 3; s++) {
			// positionID 0 shows all three sections; otherwise only section positionID - 1 is
			// shown.
			if (positionID != 0 && positionID != s + 1)
				continue;
			// Example: when all sections show, the diamond row (s = 1) sits at y 245; a single
			// section always sits at y 240.
			int y = positionID == 0 ? 130 + s * 115 : 240;
			for (int i = 0; i < 3; i++) {
				final int[] item = ITEMS[s][i];
				// Buttons are 180 px apart, at x 240, 420 and 600.
				MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(IMAGE[s]), 240 + i * 180, y, "shopItem", 4);
				button.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						buy(item);
					}
				});
				addActor(button);
				// Diamond items leave out the price, because their third field is a pay point
				// rather than a diamond cost.
				Label label = new Label(item[1] + UNIT[s] + (s == 1 ? "" : "  " + item[2] + "钻石"), style);
				label.setPosition(button.getX() - button.getWidth() / 2, y + 40);
				addActor(label);
			}
		}
	}

	private static void buy(int[] item) {
		if (item[0] == 1) {
			// Only the pay point is sent; nothing is credited here.
			GMessage.send(item[2]);
			return;
		}
		// With too few diamonds, nothing changes apart from the hint.
		if (MyData.gameData.getDiamond() < item[2]) {
			MyHit.hint("钻石不足", Color.WHITE, 75f);
			return;
		}
		// Spends by adding a negative amount; for example, 5500 gold costs 50 diamonds.
		MyData.gameData.addDiamond(-item[2]);
		if (item[0] == 0)
			MyData.gameData.addGold(item[1]);
		else
			MyData.gameData.addPowers(item[1]);
		// Saved right away, so the purchase is kept even if no run is finished.
		GRecord.writeRecord(0, MyData.gameData);
		MyHit.hint("购买成功", Color.WHITE, 50f);
	}

	@Override
	public void exit() {
	}
}
