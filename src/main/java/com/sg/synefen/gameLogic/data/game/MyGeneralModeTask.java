/*
 * Holds one task row's length, set at construction with no setter.
 */
package com.sg.synefen.gameLogic.data.game;

/** 普通模式关卡任务: 跑完的距离(像素/10) */
public class MyGeneralModeTask {

	private int length;

	public MyGeneralModeTask(int length) {
		this.length = length;
	}

	public int getLength() {
		return length;
	}
}
