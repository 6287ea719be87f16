/*
 * Level loading screen that shows image 613 and queues the game particles plus the spine and atlas
 * of the selected role. run polls the asset manager and opens MyRank once everything is loaded.
 * dispose clears all layers.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 进关加载: 显示加载图, 加载本局粒子和所选角色骨骼, 完成后进入 MyRank */
public class MyloadingScreen extends GScreen {

	@Override
	public void init() {
		GStage.addToLayer(GLayer.ui, new MyImage(613, 0, 0, 0));
		MyAssets.loadParticle(PAK_ASSETS.GAME_PARTICLE_NAME, PAK_ASSETS.PARTICLE_PACK);
		// getRoleSelectId indexes the ten-entry roleSpine table, so it must be 0..9; the atlas
		// shares the spine's name.
		String role = MyUITools.roleSpine[MyData.gameData.getRoleSelectId()];
		GAssetsManager.loadSpine(role);
		GAssetsManager.loadSpineTextureAtlas(role);
	}

	@Override
	public void run() {
		// update returns true only when the queue is empty, so MyRank is built after the role's
		// assets exist.
		if (GAssetsManager.update())
			setScreen(new MyRank());
	}

	@Override
	public void dispose() {
		GStage.clearAllLayers();
	}
}
