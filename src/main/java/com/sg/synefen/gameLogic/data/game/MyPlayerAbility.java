/*
 * Reads the snatch value of the role whose id the save data currently has selected.
 */
package com.sg.synefen.gameLogic.data.game;

/** 玩家能力: 取自当前角色 */
public class MyPlayerAbility {

	/** 夺宝每击伤害 */
	public int getSnatchPercent() {
		return MyCharacter.roleData.get(MyData.gameData.getRoleSelectId()).getSnatch();
	}
}
