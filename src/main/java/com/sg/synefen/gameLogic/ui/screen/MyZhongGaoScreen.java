/*
 * Start-up screen that loads images 612 and 613 at once, shows 612, and queues the rest of the
 * game's textures, particles, sounds and spines for loading over later frames. Each run call
 * advances that loading. Once render has added up at least one second, image 613 replaces 612. On
 * a later run, when the queue is empty, it sets up cloud switches, game data, a font and the map
 * atlas, then switches to the main menu. dispose clears the layers and unloads both start-up
 * images.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;

/** 启动屏: 忠告图 612 至少 1 秒, 再显示加载图 613 直到启动加载完成, 然后进主菜单 */
public class MyZhongGaoScreen extends GScreen implements MyScreen {
	private MyImage image;
	/**
	 * Seconds of delta added up in render and read by run.
	 */
	private float time;
	/**
	 * False while image 612 is shown and true once 613 has replaced it; the finishing branch waits
	 * for this.
	 */
	private boolean isLoading;

	@Override
	public void init() {
		// 忠告图和加载图先同步加载
		GAssetsManager.loadTexture(PAK_ASSETS.imageNameStr[612]);
		GAssetsManager.loadTexture(PAK_ASSETS.imageNameStr[613]);
		// Blocks until both images are in, so the image built by initBackGround has its texture.
		GAssetsManager.finishLoading();
		initBackGround();
		// 其余资源在之后几帧里异步加载
		MyAssets.loadGameAssets();
		MyAssets.loadParticle(PAK_ASSETS.UI_PARTICLE_NAME, PAK_ASSETS.PARTICLE_PACK);
		MyAssets.loadSound(PAK_ASSETS.SOUND_NAME);
		MyAssets.loadSpine(PAK_ASSETS.SPINE_NAME);
		for (String name : PAK_ASSETS.SPINE_NAME)
			GAssetsManager.loadSpineTextureAtlas(name);
	}

	@Override
	public void render(float delta) {
		// Added before super.render, so the one-second check sees this frame's delta.
		time += delta;
		super.render(delta);
	}

	@Override
	public void run() {
		// Called on every run, including the first second, so queued assets keep loading while
		// image 612 is shown.
		boolean loaded = GAssetsManager.update();
		// Because of the else-if, the run that swaps in image 613 never also leaves the screen;
		// leaving needs a later run that finds loading done.
		if (!isLoading && time >= 1) {
			isLoading = true;
			image.setTextureRegion(MyAssetsTools.getRegion(613));
		} else if (isLoading && loaded) {
			// Reached only after update reports the queue empty, so the data and atlas read below
			// are already loaded.
			GameSpecial.initCloudNew();
			MyAssets.loadGameData();
			MyAssets.font = new BitmapFont(true);
			MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas(PAK_ASSETS.TEXTUREATLAS_NAME[0]);
			setScreen(new MyMainMenuScreen());
		}
	}

	@Override
	public void dispose() {
		GStage.clearAllLayers();
		GAssetsManager.unloadTexture(PAK_ASSETS.imageNameStr[612]);
		GAssetsManager.unloadTexture(PAK_ASSETS.imageNameStr[613]);
	}

	@Override
	public void initBackGround() {
		image = new MyImage(MyAssetsTools.getRegion(612), 0, 0, 0);
		GStage.addToLayer(GLayer.ui, image);
	}

	@Override
	public void initMenuBar() {
	}

	@Override
	public void initDialog() {
	}

	/** 启动时不响应返回键 */
	@Override
	public void exitAction(boolean isBack) {
	}
}
