/*
 * Draws 1 or 10 prizes from one of two lottery tables chosen by static flags, credits each prize
 * to the save data at once, and lays out the prize images; any tap frees the group. Callers must
 * set isOneOrTen and isRare before constructing it, because init runs inside the constructor.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.GMain;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;

/** 夺宝抽奖结果: 抽 1 或 10 次, 发放并展示, 点击关闭 */
public class MyTreausureDisplay extends MyGroup {
	public static boolean isRare, isOneOrTen;

	@Override
	public void init() {
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mask.setColor(MyGamePlayData.mengBanColor);
		addActor(mask);
		// isOneOrTen set to true means a single draw.
		int n = isOneOrTen ? 1 : 10;
		for (int i = 0; i < n; i++) {
			// isRare selects MyData.lottery[1], otherwise [0].
			MyLuck luck = MyLuck.getLuck(MyData.lottery[isRare ? 1 : 0]);
			// Kind 0 credits gold, kind 1 diamonds, and any other kind role fragments.
			switch (luck.getKind()) {
			case 0:
				MyData.gameData.addGold(luck.getAmount());
				break;
			case 1:
				MyData.gameData.addDiamond(luck.getAmount());
				break;
			default:
				MyData.gameData.addRoleFrag(luck.getAmount());
				break;
			}
			// Ten draws form a 5x2 grid; for example, i = 7 sits at x 184 + 2·120 = 424 and y 180
			// + 130 = 310.
			addActor(n == 1 ? new MyImage(luck.getImage(), 424, 240, 4)
					: new MyImage(luck.getImage(), 184 + i % 5 * 120, 180 + i / 5 * 130, 4));
		}
		GSound.playSound(18);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Prizes were already credited in init, so closing only removes the display.
				free();
			}
		});
	}

	@Override
	public void exit() {
	}
}
