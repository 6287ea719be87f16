/*
 * Static state for the current run, shared by every screen.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.gameLogic.playScene.MyRole;

/** 一局游戏的运行数据 */
public class MyGamePlayData {

	public static int endlessRanking, generalRanking, distance, role_playId, indexRankRun;
	/**
	 * Overwritten by loadGeneralModeTaskData with the resolved rank.
	 */
	public static int generalModeRankID = 1;
	public static boolean isIndianaOver;
	/** 蒙版颜色 */
	public static Color mengBanColor = new Color(0, 0, 0, 0.6f);
	public static MyConstant.ModeType modeType = MyConstant.ModeType.general;
	public static MyRole role;
}
