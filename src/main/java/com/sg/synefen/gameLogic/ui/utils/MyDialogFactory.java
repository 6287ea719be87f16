/*
 * One shared instance maps dialog ids to newly built groups; only id 14 yields a
 * MyGamePrepareDialog, and any other id returns null.
 */
package com.sg.synefen.gameLogic.ui.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.gameLogic.ui.group.dialog.MyGamePrepareDialog;

public class MyDialogFactory {
	private static final MyDialogFactory instance = new MyDialogFactory();

	public static MyDialogFactory getInstance() {
		return instance;
	}

	/** 14: 准备界面 */
	public Group getDialog(int id) {
		return id == 14 ? new MyGamePrepareDialog() : null;
	}
}
