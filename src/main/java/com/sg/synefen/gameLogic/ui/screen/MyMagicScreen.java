/*
 * Opens the shared menu screen with the MyMagic screen ID and adds nothing of its own.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 魔法界面: 背景, 菜单栏, 返回 */
public class MyMagicScreen extends MyUITools.MenuScreen {
	public MyMagicScreen() {
		super(MyUITools.ScreenID.MyMagic);
	}
}
