/*
 * Random integers and rectangle overlap tests.
 */
package com.sg.synefen.core.tools;

import com.badlogic.gdx.math.MathUtils;

public class GTools {
	/** [min, max] 随机整数 */
	public static int getRandom(int min, int max) {
		// Both bounds are inclusive.
		return MathUtils.random(min, max);
	}

	/** 两矩形是否相交 */
	public static boolean hit(float x, float y, float w, float h, float x2, float y2, float w2, float h2) {
		// Comparisons are strict: rectangles (0,0,10,10) and (10,0,5,5) only touch, so this
		// returns false.
		return x < x2 + w2 && x2 < x + w && y < y2 + h2 && y2 < y + h;
	}
}
