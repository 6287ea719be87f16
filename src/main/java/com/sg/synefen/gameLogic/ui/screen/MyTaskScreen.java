/*
 * A menu screen whose content is a MyTaskDialog, added between the shared background and the menu
 * bar.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.sg.synefen.gameLogic.ui.group.dialog.MyTaskDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 任务(成就)界面 */
public class MyTaskScreen extends MyUITools.MenuScreen {
	public MyTaskScreen() {
		super(MyUITools.ScreenID.MyTask);
	}

	@Override
	public void initDialog() {
		group.addActor(new MyTaskDialog());
	}
}
