/*
 * Freezes the map layer through GStage; MyRank uses it when hearts run out and MyRankMap uses it
 * when a chest is reached.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

/** 失败/暂停 */
public class MyFail {

	/** 暂停地图层(地图与角色不再动) */
	public static void setPause() {
		GStage.setPause(GLayer.map, true);
	}
}
