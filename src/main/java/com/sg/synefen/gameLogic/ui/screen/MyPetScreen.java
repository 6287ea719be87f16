/*
 * A menu screen with only the shared background, menu bar and back handling, registered on the
 * screen stack as MyPet.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 宠物界面: 背景, 菜单栏, 返回 */
public class MyPetScreen extends MyUITools.MenuScreen {
	public MyPetScreen() {
		super(MyUITools.ScreenID.MyPet);
	}
}
