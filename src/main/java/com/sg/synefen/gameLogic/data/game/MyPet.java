/*
 * Stores, in a static field, the rows MyData.table returns for a table name; each load replaces
 * the previous list.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 宠物数据, 只保留表行 */
public class MyPet {

	public static ArrayList<String[]> rows;

	public static void loadPetData(String name) {
		rows = MyData.table(name);
	}
}
