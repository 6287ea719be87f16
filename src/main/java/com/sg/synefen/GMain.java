/*
 * Starts the game: create stores the device's pixel size, sets up game state and the animation
 * parser, then calls GStage.init with the fixed 848 by 480 size before loading saved data and
 * opening the first screen.
 */
package com.sg.synefen;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.MyAnimationInitParser;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GameVariable;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.screen.MyZhongGaoScreen;

public class GMain extends GDirectedGame {

	/**
	 * These are the virtual game size passed to GStage.init, not the device size.
	 */
	public static final int GAME_WIDTH = 848;
	public static final int GAME_HEIGHT = 480;
	public static boolean isDebug = false;

	public static String version = "1.0.0";

	public static float sceenWidth;// 屏幕
	public static float sceenHeight;


	/**
	 * GameSpecial.initCloudNew calls this, and create never assigns it.
	 */
	public static PayInterface payInter;

	@Override
	public void create() {
		sceenWidth = Gdx.graphics.getWidth();// 屏幕
		sceenHeight = Gdx.graphics.getHeight();// 屏幕
		new GameVariable();

		GAnimationManager
				.setAnimationInitParser(new MyAnimationInitParser());

		GStage.init(GAME_WIDTH, GAME_HEIGHT);// 初始胡stage 用于初始化缩放数据
		MyData.loadGameData();// 加载游戏data数据

		setScreen(new MyZhongGaoScreen());
	}

	


}
