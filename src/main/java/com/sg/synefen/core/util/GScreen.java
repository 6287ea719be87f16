/*
 * Screen base whose render clears to black, acts and draws the shared stage, then calls run; init
 * and dispose are driven by GDirectedGame.setScreen.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

public abstract class GScreen implements Screen {
	protected int backNum;

	public abstract void init();

	public abstract void run();

	public abstract void dispose();

	public void setScreen(GScreen s) {
		GDirectedGame.game.setScreen(s);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GStage.render(delta);
		run();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera, so the fixed stage area fills the new window size.
		GStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}
}
