/*
 * Loads reward rows by id and picks one by weight.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.HashMap;

import com.badlogic.gdx.math.MathUtils;

/** 奖励(表 luck): kind 0金币 1钻石 2角色碎片 */
public class MyLuck {

	public static HashMap<Integer, MyLuck> luckData = new HashMap<Integer, MyLuck>();
	private int id, weight, kind, amount, image;

	public static void loadLuckData(String name) {
		for (String[] r : MyData.table(name)) {
			MyLuck l = new MyLuck();
			l.id = Integer.parseInt(r[0]);
			l.weight = Integer.parseInt(r[1]);
			l.kind = Integer.parseInt(r[2]);
			l.amount = Integer.parseInt(r[3]);
			l.image = Integer.parseInt(r[4]);
			luckData.put(l.id, l);
		}
	}

	/** 按权重在这些id中随机取一个 */
	public static MyLuck getLuck(int[] ids) {
		int sum = 0;
		// An id missing from luckData throws NullPointerException.
		for (int id : ids)
			sum += luckData.get(id).weight;
		// Example: weights 3 and 1 give a sum of 4 and r in 0..3; r from 0 to 2 picks the first
		// id, and r = 3 picks the second.
		int r = MathUtils.random(sum - 1);
		for (int id : ids) {
			r -= luckData.get(id).weight;
			if (r < 0)
				return luckData.get(id);
		}
		return null;
	}

	public int getId() {
		return id;
	}

	public int getKind() {
		return kind;
	}

	public int getAmount() {
		return amount;
	}

	public int getImage() {
		return image;
	}
}
