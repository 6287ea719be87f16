/*
 * Game base that publishes itself as a static singleton, disposes the old screen before
 * initializing the next one, and forwards back or Escape presses to MyScreen screens.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;

public abstract class GDirectedGame extends Game {
	public static GDirectedGame game;

	public GDirectedGame() {
		game = this;
	}

	/** 先释放旧屏，再初始化新屏 */
	public void setScreen(GScreen s) {
		// Catching BACK keeps Android from closing the app, so the key reaches render.
		Gdx.input.setCatchKey(Keys.BACK, true);
		if (screen != null)
			screen.dispose();
		s.init();
		super.setScreen(s);
	}

	@Override
	public void render() {
		super.render();
		// 返回键（桌面上 Esc）交给当前屏
		if ((Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.ESCAPE))
				&& screen instanceof MyScreen)
			((MyScreen) screen).exitAction(true);
	}
}
