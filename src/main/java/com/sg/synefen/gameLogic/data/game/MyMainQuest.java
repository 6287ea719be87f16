/*
 * Stores, in a static field, the rows MyData.table returns for a table name; each load replaces
 * the previous list.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 主线数据, 只保留表行 */
public class MyMainQuest {

	public static ArrayList<String[]> rows;

	public static void loadMainQuestData(String name) {
		rows = MyData.table(name);
	}
}
