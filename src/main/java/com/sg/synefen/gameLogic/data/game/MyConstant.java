/*
 * Game mode values; MyGamePlayData.modeType defaults to general.
 */
package com.sg.synefen.gameLogic.data.game;

public class MyConstant {

	public enum ModeType {
		general, endLess, inferno
	}
}
