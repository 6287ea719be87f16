/*
 * Loads character rows into a static map keyed by column 0; the following columns give hpMin, the
 * hpLevAdd thresholds, lev and snatch.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.HashMap;

/** 角色数据(表 a) */
public class MyCharacter {

	public static HashMap<Integer, MyCharacter> roleData = new HashMap<Integer, MyCharacter>();
	private int hpMin, lev, snatch;
	/** 等级门槛, 每达到一个 +1 心 */
	private int[] hpLevAdd;

	public static void loadCharacterData(String name) {
		for (String[] r : MyData.table(name)) {
			MyCharacter c = new MyCharacter();
			c.hpMin = Integer.parseInt(r[1]);
			// Column 2 is semicolon-separated: for example, "5;10;20" gives {5,10,20}.
			String[] t = r[2].split(";");
			c.hpLevAdd = new int[t.length];
			for (int i = 0; i < t.length; i++)
				c.hpLevAdd[i] = Integer.parseInt(t[i]);
			c.lev = Integer.parseInt(r[3]);
			c.snatch = Integer.parseInt(r[4]);
			// A repeated id replaces the earlier row, and the map is never cleared.
			roleData.put(Integer.parseInt(r[0]), c);
		}
	}

	public int getHpMin() {
		return hpMin;
	}

	public int[] getHpLevAdd() {
		return hpLevAdd;
	}

	public int getLev() {
		return lev;
	}

	public int getSnatch() {
		return snatch;
	}
}
