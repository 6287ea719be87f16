/*
 * Hooks each screen implements to build its background, menu bar and dialog, and to leave.
 */
package com.sg.synefen.gameLogic.ui.utils;

/** 界面统一接口 */
public interface MyScreen {
	void initBackGround();

	void initMenuBar();

	void initDialog();

	/** isBack: 由返回键触发 */
	void exitAction(boolean isBack);
}
