/*
 * Starts a rush by setting the role's rushTime, which MyRole.act counts down while speed is
 * doubled.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

/** 跑酷道具 */
public class MyGameItem {

	/** 冲刺: 角色 seconds 秒内加速、无敌 */
	public void eatItem_rush(int seconds) {
		MyGamePlayData.role.rushTime = seconds;
	}
}
