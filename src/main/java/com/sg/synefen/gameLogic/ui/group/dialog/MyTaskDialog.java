/*
 * Lists every achievement row with its progress, capped at the target, and adds a claim button
 * only to rows that are reached but not yet claimed. Claiming credits the diamonds, marks the id
 * as claimed, saves records 0 and 1, and removes the button. isTaskRewardCanGet applies the same
 * test without building any UI.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;

/** 成就: 进度和领取按钮 (行 {id, 计数器, 目标, 钻石}) */
public class MyTaskDialog extends MyGroup {
	/**
	 * Indexed by the row's counter field, so counters must be 0 or 1.
	 */
	private static final String[] COUNTER = { "开启夺宝", "夺得宝箱" };

	@Override
	public void init() {
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, Color.WHITE);
		for (int i = 0; i < MyAchieventData.achievement.size(); i++) {
			final int[] row = MyAchieventData.achievement.get(i);
			// Rows are 56 px apart starting at y 100; row 4 sits at 324.
			int y = 100 + i * 56;
			// Example: 7 chests opened against a target of 5 shows 5/5 and unlocks the button.
			int count = Math.min(MyData.achieventData.getCount(row[1]), row[2]);
			Label label = new Label(COUNTER[row[1]] + " " + count + "/" + row[2] + "  钻石X" + row[3], style);
			label.setPosition(180, y);
			addActor(label);
			if (count >= row[2] && !MyData.achieventData.isClaimed(row[0])) {
				MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(462), 640, y + 10, "taskGet", 4);
				button.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						MyData.gameData.addDiamond(row[3]);
						MyData.achieventData.claim(row[0]);
						// Both records are written together, so the reward and its claimed mark
						// are saved as a pair.
						GRecord.writeRecord(0, MyData.gameData);
						GRecord.writeRecord(1, MyData.achieventData);
						MyHit.hint("获得钻石X" + row[3], Color.WHITE, 50f);
						// getListenerActor is the button, so only the button is removed and the
						// row label stays.
						event.getListenerActor().remove();
					}
				});
				addActor(button);
			}
		}
	}

	/** 有已达成未领取的成就 */
	public static boolean isTaskRewardCanGet() {
		for (int[] row : MyAchieventData.achievement)
			if (MyData.achieventData.getCount(row[1]) >= row[2] && !MyData.achieventData.isClaimed(row[0]))
				return true;
		return false;
	}

	@Override
	public void exit() {
	}
}
