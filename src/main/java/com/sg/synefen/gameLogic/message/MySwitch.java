/*
 * Static switches that other code reads and writes.
 */
package com.sg.synefen.gameLogic.message;

/** 云控开关 (GameSpecial.initCloudNew 写入) */
public class MySwitch {
	public static int isCaseA;
	public static int caseJiOrMM;
	public static boolean Yifen = true;
}
