/*
 * Resolves an image id to a fresh region, using the atlas range table first and a loose texture
 * otherwise.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyAssetsTools {
	/** 图片 id 的区域 (新对象, 已上下翻转一次): 来自含该 id 的图集, 否则为单独纹理 */
	public static TextureRegion getRegion(int id) {
		// Bounds are parsed from strings on every call, and the first matching row wins.
		for (String[] pack : PAK_ASSETS.packNameStr)
			if (id >= Integer.parseInt(pack[0]) && id <= Integer.parseInt(pack[1]))
				return new TextureRegion(GAssetsManager.getTextureAtlas(pack[2]).findRegion(PAK_ASSETS.imageNameStr[id]));
		TextureRegion region = new TextureRegion(GAssetsManager.getTexture(PAK_ASSETS.imageNameStr[id]));
		// Atlases are flipped when loaded but a loose texture is not, so only this branch flips.
		region.flip(false, true);
		return region;
	}
}
