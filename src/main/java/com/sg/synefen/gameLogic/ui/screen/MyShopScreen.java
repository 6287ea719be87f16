/*
 * A menu screen whose content is a MyShopDialog; the section it opens at comes from the static
 * MyShopDialog.positionID, which MenuScreen.onTap sets before switching here.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 商店界面 (分区见 MyShopDialog.positionID) */
public class MyShopScreen extends MyUITools.MenuScreen {
	public MyShopScreen() {
		super(MyUITools.ScreenID.MyShop);
	}

	@Override
	public void initDialog() {
		group.addActor(new MyShopDialog());
	}
}
