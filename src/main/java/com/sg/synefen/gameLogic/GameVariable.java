/*
 * Each instance schedules its own repeating task, with the first run after one second.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.utils.Timer;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;

/** 全局运行状态: 体力恢复, 每秒计时, 体力不满10时每300秒+1 */
public class GameVariable {

	public GameVariable() {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				// Because of short-circuiting, the countdown freezes while power is 10 or more;
				// below 10, 300 ticks give +1 power, then a reset to 300 and a save.
				if (MyData.gameData.getPower() < 10 && --MyData.runTime <= 0) {
					MyData.gameData.addPowers(1);
					MyData.runTime = 300;
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		}, 1, 1);
	}
}
