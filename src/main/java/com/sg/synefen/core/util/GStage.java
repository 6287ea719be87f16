/*
 * Holds the single stage with a y-down camera, one child group per GLayer in ordinal order, and a
 * pause flag per layer; init must run before any other method.
 */
package com.sg.synefen.core.util;

import java.util.Arrays;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GStage {
	private static Stage stage;
	private static Group[] layers;
	private static boolean[] pause;

	/** y 轴向下的舞台，每个 GLayer 一个 Group */
	public static void init(int w, int h) {
		OrthographicCamera camera = new OrthographicCamera();
		// Passing true flips y, so (0,0) is the top-left corner.
		camera.setToOrtho(true, w, h);
		stage = new Stage(new StretchViewport(w, h, camera));
		layers = new Group[GLayer.values().length];
		pause = new boolean[layers.length];
		for (int i = 0; i < layers.length; i++) {
			// A final copy of i, because the anonymous class cannot capture the loop variable.
			final int n = i;
			layers[i] = new Group() {
				@Override
				public void act(float delta) {
					if (!pause[n]) // 暂停的层不 act，但照常绘制
						super.act(delta);
				}
			};
			stage.addActor(layers[i]);
		}
		// Pausing only skips act, so paused layers still draw and still receive input.
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		layers[layer.ordinal()].addActor(actor);
	}

	/** 换屏时清空所有层，并取消暂停 */
	public static void clearAllLayers() {
		for (Group g : layers)
			g.clearChildren();
		Arrays.fill(pause, false);
	}

	public static void render(float delta) {
		// Act runs before draw, so this frame's actions show in the same frame.
		stage.act(delta);
		stage.draw();
	}

	public static void setPause(GLayer layer, boolean p) {
		pause[layer.ordinal()] = p;
	}

	public static boolean isPause(GLayer layer) {
		return pause[layer.ordinal()];
	}
}
