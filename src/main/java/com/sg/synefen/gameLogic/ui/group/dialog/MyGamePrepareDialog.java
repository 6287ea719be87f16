/*
 * Builds the prepare view: a looping spine inset for the currently selected role, and seven image
 * buttons, each placed from a {image, x, y} row and named from the parallel NAME array.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 准备界面: 当前角色立绘和各按钮 (点击由 MyGamePrepareScreen 按名字处理) */
public class MyGamePrepareDialog extends MyGroup {
	/** 按钮 {图片id, x, y}, 名字见 NAME */
	private static final int[][] BUTTON = { { 34, 600, 425 }, { 584, 730, 270 }, { 580, 480, 150 },
			{ 581, 580, 150 }, { 582, 680, 150 }, { 583, 780, 150 }, { 586, 530, 270 } };
	/**
	 * Must keep the same length and order as BUTTON, since init indexes both with the same i; for
	 * example, row 2 {580, 480, 150} gets the name role.
	 */
	private static final String[] NAME = { "start", "shop", "role", "pet", "mount", "treasure", "magic" };

	@Override
	public void init() {
		// roleSelectId indexes MyUITools.roleInset directly, so it must lie within that array.
		SpineActor inset = new SpineActor(MyUITools.roleInset[MyData.gameData.getRoleSelectId()]);
		inset.setPosition(230, 270);
		inset.setAnimation(0, "animation", true);
		addActor(inset);
		for (int i = 0; i < BUTTON.length; i++)
			addActor(new MyImgButton(MyAssetsTools.getRegion(BUTTON[i][0]), BUTTON[i][1], BUTTON[i][2], NAME[i], 4));
	}

	@Override
	public void exit() {
	}
}
