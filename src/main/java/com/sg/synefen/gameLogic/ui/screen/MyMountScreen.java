/*
 * A menu screen with only the shared background, menu bar and back handling, registered on the
 * screen stack as MyMount.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 坐骑界面: 背景, 菜单栏, 返回 */
public class MyMountScreen extends MyUITools.MenuScreen {
	public MyMountScreen() {
		super(MyUITools.ScreenID.MyMount);
	}
}
