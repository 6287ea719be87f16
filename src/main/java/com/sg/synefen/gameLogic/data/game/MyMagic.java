/*
 * Keeps the raw rows of the named table; each load replaces them.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 魔法数据, 只保留表行 */
public class MyMagic {

	public static ArrayList<String[]> rows;

	public static void loadMagicData(String name) {
		rows = MyData.table(name);
	}
}
