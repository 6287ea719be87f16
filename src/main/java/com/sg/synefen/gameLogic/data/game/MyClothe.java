/*
 * Keeps the raw rows of the named table; each load replaces them.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 衣服数据, 只保留表行 */
public class MyClothe {

	public static ArrayList<String[]> rows;

	public static void loadClotheData(String name) {
		rows = MyData.table(name);
	}
}
