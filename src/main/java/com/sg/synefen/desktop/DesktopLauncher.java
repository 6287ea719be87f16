/*
 * Desktop entry point that installs the pay interface before the game starts, then opens a window
 * sized by GMain's game constants.
 */
package com.sg.synefen.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.sg.synefen.GMain;

/** 桌面启动: 代替手机宿主设置计费接口并打开 848x480 窗口 */
public class DesktopLauncher {
	public static void main(String[] args) {
		// This must be set before GMain runs, because GMessage.send reads it.
		GMain.payInter = new DesktopPay();
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("synefen");
		cfg.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		new Lwjgl3Application(new GMain(), cfg);
	}
}
