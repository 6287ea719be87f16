/*
 * Holds achievement definitions loaded from a text table in one static list, plus the saved
 * counters and rewarded ids of the current player; MyTaskDialog compares getCount against a row's
 * target and calls claim.
 */
package com.sg.synefen.gameLogic.data.record;

import java.util.ArrayList;
import java.util.Arrays;

import com.sg.synefen.gameLogic.data.game.MyData;

/** 成就(记录1): 计数 0 夺宝开始次数, 1 夺宝成功次数; 已领取的成就id */
public class MyAchieventData {

	/** 表 chengjiu: {id, counter, target, diamonds} */
	public static ArrayList<int[]> achievement = new ArrayList<int[]>();
	/**
	 * Index 0 counts treasure starts and index 1 treasure successes, so getCount only accepts 0 or
	 * 1.
	 */
	private int[] counts = new int[2];
	/**
	 * Grows by exactly one slot on each claim; isClaimed scans it linearly.
	 */
	private int[] claimed = {};

	public static void loadAchievementData(String name) {
		// Cleared first so that loading again does not append a second copy of every row.
		achievement.clear();
		// The first four fields of each row must parse as ints, or Integer.parseInt throws.
		for (String[] r : MyData.readTable("data/table/" + name + ".txt"))
			achievement.add(new int[] { Integer.parseInt(r[0]), Integer.parseInt(r[1]), Integer.parseInt(r[2]),
					Integer.parseInt(r[3]) });
	}

	public void addTreasureStartTimes(int n) {
		counts[0] += n;
	}

	public void addTreasurePlunderedNum(int n) {
		counts[1] += n;
	}

	public int getCount(int counter) {
		return counts[counter];
	}

	public boolean isClaimed(int id) {
		for (int c : claimed)
			if (c == id)
				return true;
		return false;
	}

	public void claim(int id) {
		claimed = Arrays.copyOf(claimed, claimed.length + 1);
		claimed[claimed.length - 1] = id;
	}
}
