/*
 * Stores, in a static field, the rows MyData.table returns for a table name; each load replaces
 * the previous list.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 坐骑数据, 只保留表行 */
public class MyMount {

	public static ArrayList<String[]> rows;

	public static void loadMountData(String name) {
		rows = MyData.table(name);
	}
}
