/*
 * Static holder for save records and table data: loadGameData reads save slots 0, 1 and 3, and
 * each load method parses a text table into the matching field. loadGameData must come before
 * loadGeneralModeTaskData, which reads the saved rank.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;
import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.data.record.MyTeachData;

/** 游戏数据: 存档与表格 */
public class MyData {

	public static MyGameData gameData;
	public static MyTeachData teach;
	public static MyAchieventData achieventData;
	public static MyPlayerAbility playerAbility;
	/** 体力恢复倒计时(秒) */
	public static float runTime;

	/** rank → 行 {x,type,id}, type jump|squat|coin|box */
	public static HashMap<Integer, ArrayList<String[]>> generalModeMap;
	public static HashMap<Integer, MyGeneralModeTask> generalModeTask;
	/** 金币块 "1".."140" → {dx,dy} */
	public static HashMap<String, ArrayList<int[]>> coinLump = new HashMap<String, ArrayList<int[]>>();
	/** 奖池 0普通 1稀有 → luck id */
	public static int[][] lottery;
	// 无人读取的表, 只保留行
	public static ArrayList<String[]> infernoMap, roleSkill, infernoTask, bg, plot, dropRankID;
	public static ArrayList<String[]> objRole, objEnemy;

	/** 读CSV表, 跳过表头 */
	public static ArrayList<String[]> readTable(String path) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		String[] lines = Gdx.files.internal(path).readString("UTF-8").split("\r?\n");
		for (int i = 1; i < lines.length; i++) {
			// Rows use a plain comma split with no quoting, and String.split drops trailing empty
			// fields, so "3,a,," yields only two columns and a later index can fail.
			if (lines[i].trim().length() > 0)
				rows.add(lines[i].trim().split(","));
		}
		return rows;
	}

	static ArrayList<String[]> table(String name) {
		return readTable("data/table/" + name + ".txt");
	}

	public static void loadGameData() {
		// A missing record falls back to a fresh default object.
		gameData = GRecord.readRecord(0, MyGameData.class);
		if (gameData == null)
			gameData = new MyGameData();
		achieventData = GRecord.readRecord(1, MyAchieventData.class);
		if (achieventData == null)
			achieventData = new MyAchieventData();
		teach = GRecord.readRecord(3, MyTeachData.class);
		if (teach == null)
			teach = new MyTeachData();
		playerAbility = new MyPlayerAbility();
		// Restarts the stamina countdown at 300 seconds.
		runTime = 300;
	}

	public static void loadGeneralModeMapPlaceData(String name) {
		generalModeMap = new HashMap<Integer, ArrayList<String[]>>();
		for (String[] r : table(name)) {
			int rank = Integer.parseInt(r[0]);
			// Rows of a rank keep their file order; only columns 1 to 3 are kept.
			if (!generalModeMap.containsKey(rank))
				generalModeMap.put(rank, new ArrayList<String[]>());
			generalModeMap.get(rank).add(new String[] { r[1], r[2], r[3] });
		}
	}

	public static void loadGeneralModeTaskData(String name) {
		generalModeTask = new HashMap<Integer, MyGeneralModeTask>();
		for (String[] r : table(name))
			generalModeTask.put(Integer.parseInt(r[0]), new MyGeneralModeTask(Integer.parseInt(r[1])));
		// 玩的关卡: 存档已到达的关, 没有下一关时为最后一关
		int rank = gameData.getGeneralRank();
		// Example: with tasks for ranks 1 to 20, a saved rank of 21 gives 20; a rank of 1 or less
		// is used as is.
		while (rank > 1 && !generalModeTask.containsKey(rank))
			rank--;
		MyGamePlayData.generalModeRankID = rank;
	}

	public static void loadCoinLumpData(String name) {
		ArrayList<int[]> list = new ArrayList<int[]>();
		for (String[] r : readTable("data/coin/" + name + ".txt"))
			list.add(new int[] { Integer.parseInt(r[0]), Integer.parseInt(r[1]) });
		// Loading the same name twice replaces the earlier list.
		coinLump.put(name, list);
	}

	public static void loadLotteryData(String name) {
		ArrayList<String[]> rows = table(name);
		// Pools are indexed by column 0, so ids must run from 0 to the row count minus 1; a gap
		// leaves a null pool.
		lottery = new int[rows.size()][];
		for (String[] r : rows) {
			String[] ids = r[1].split(";");
			int[] pool = new int[ids.length];
			for (int i = 0; i < ids.length; i++)
				pool[i] = Integer.parseInt(ids[i]);
			lottery[Integer.parseInt(r[0])] = pool;
		}
	}

	public static void loadInfernoMapPlaceData(String name) {
		infernoMap = table(name);
	}

	public static void loadRoleSkillData(String name) {
		roleSkill = table(name);
	}

	/** 0 角色, 1 敌人 */
	public static void loadObjData(int type) {
		// Any type other than 0 loads the enemy table.
		if (type == 0)
			objRole = table("role");
		else
			objEnemy = table("enemy");
	}

	public static void loadInfernoTaskData(String name) {
		infernoTask = table(name);
	}

	public static void loadBG(String name) {
		bg = table(name);
	}

	public static void loadPlot(String name) {
		plot = table(name);
	}

	public static void loadDropRankIDData(String name) {
		dropRankID = table(name);
	}
}
