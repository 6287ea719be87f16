/*
 * Modal confirm panel with two buttons over a dimming mask. A click frees the panel, then calls
 * toPay for the surePay button or toRank for the other; subclasses define both.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.synefen.GMain;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;

/** 确认框: surePay 购买, sureGo 继续游戏; 点后关闭 */
public abstract class MySureDialog1 extends MyGroup {
	public abstract void toRank();

	public abstract void toPay();

	@Override
	public void init() {
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mask.setColor(MyGamePlayData.mengBanColor);
		addActor(mask);
		addActor(new MyImage(296, 424, 220, 4));
		addButton(298, 544, "surePay");
		addButton(299, 304, "sureGo");
	}

	private void addButton(int image, float x, final String name) {
		MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(image), x, 390, name, 4);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The panel is freed before the callback runs, so the callback finds it already
				// removed.
				free();
				// Only the exact name surePay pays; any other name continues to the run.
				if (name.equals("surePay"))
					toPay();
				else
					toRank();
			}
		});
		addActor(button);
	}

	@Override
	public void exit() {
	}
}
