/*
 * A menu screen that adds a MyCharacterStatus panel to the shared group, so it draws above the
 * background and below the menu bar.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.sg.synefen.gameLogic.ui.group.MyCharacterStatus;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 角色界面: 当前角色状态 */
public class MyRoleScreen extends MyUITools.MenuScreen {
	public MyRoleScreen() {
		super(MyUITools.ScreenID.MyRole);
	}

	@Override
	public void initDialog() {
		group.addActor(new MyCharacterStatus());
	}
}
