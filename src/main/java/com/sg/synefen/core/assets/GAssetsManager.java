/*
 * Wraps one lazily created libGDX AssetManager behind name-based methods that build each asset
 * path, register a file at most once, and either queue it for update() or load it synchronously
 * when a getter needs it. Atlases are loaded flipped to fit the y-down stage. Spine skeleton json
 * goes through a synchronous loader that declares no dependencies, so its atlas must be loaded
 * separately.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

/**
 * 资源管理: 一个 AssetManager, 每个文件只登记一次 (unload 即释放). 图集加载时上下翻转 (y 向下).
 * get* 在未加载时当场加载.
 */
public class GAssetsManager {
	/** 占位: 所有粒子名共用这一个特效文件 */
	private static final String PARTICLE = "data/particle/effect.p";
	/**
	 * Shared parameter that asks the atlas loader to flip regions vertically, matching the y-down
	 * camera.
	 */
	private static final TextureAtlasParameter FLIP = new TextureAtlasParameter(true);
	private static AssetManager manager;

	/**
	 * Created on first use, so every method shares the same manager and its registered loaders.
	 */
	private static AssetManager am() {
		if (manager == null) {
			manager = new AssetManager();
			// 骨骼 json 经替身 SkeletonJson 读取
			manager.setLoader(SkeletonData.class, new SynchronousAssetLoader<SkeletonData, AssetLoaderParameters<SkeletonData>>(
					manager.getFileHandleResolver()) {
				@Override
				public SkeletonData load(AssetManager m, String fileName, FileHandle file, AssetLoaderParameters<SkeletonData> p) {
					return new SkeletonJson().readSkeletonData(file);
				}

				@Override
				public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<SkeletonData> p) {
					// No dependencies are declared, so loading the json never pulls in the
					// matching .atlas.
					return null;
				}
			});
		}
		return manager;
	}

	private static <T> void load(String path, Class<T> type, AssetLoaderParameters<T> p) {
		// AssetManager counts each load call as a reference, so this check keeps one reference per
		// file and a single unload releases it.
		if (!am().contains(path))
			am().load(path, type, p);
	}

	private static void unload(String path) {
		// Unregistered paths are skipped, so unloading twice, or before loading, does nothing.
		if (am().contains(path))
			am().unload(path);
	}

	private static <T> T get(String path, Class<T> type, AssetLoaderParameters<T> p) {
		// If the file is only queued, load is skipped, but finishLoadingAsset still blocks until
		// it and its dependencies finish.
		if (!am().isLoaded(path)) {
			load(path, type, p);
			am().finishLoadingAsset(path);
		}
		return am().get(path, type);
	}

	private static String texturePath(String name) {
		return "data/image/" + name + ".png";
	}

	private static String atlasPath(String name) {
		return "data/pack/" + name + ".atlas";
	}

	private static String soundPath(String name) {
		return "data/sound/" + name + ".wav";
	}

	private static ParticleEffectParameter particleParameter(String packName) {
		ParticleEffectParameter p = new ParticleEffectParameter();
		// Particle images are then looked up as regions of this atlas instead of as loose image
		// files.
		p.atlasFile = atlasPath(packName);
		return p;
	}

	public static void loadTexture(String name) {
		load(texturePath(name), Texture.class, null);
	}

	public static void unloadTexture(String name) {
		unload(texturePath(name));
	}

	public static Texture getTexture(String name) {
		return get(texturePath(name), Texture.class, null);
	}

	public static void loadTextureAtlas(String name) {
		load(atlasPath(name), TextureAtlas.class, FLIP);
	}

	public static void unloadTextureAtlas(String name) {
		unload(atlasPath(name));
	}

	public static TextureAtlas getTextureAtlas(String name) {
		return get(atlasPath(name), TextureAtlas.class, FLIP);
	}

	public static void loadImageAllAtlas(String name) {
		loadTextureAtlas(name);
	}

	public static void unloadImageAllAtlas(String name) {
		unloadTextureAtlas(name);
	}

	/** packName: 粒子图片所在的图集 */
	public static void loadParticleEffectAsTextureAtlas(String name, String packName) {
		// Every name maps to the same file, and the first registration fixes its atlas parameter;
		// later calls with another packName change nothing.
		load(PARTICLE, ParticleEffect.class, particleParameter(packName));
	}

	public static ParticleEffect getParticleEffect(String name) {
		// Loads on demand with PARTICLE_PACK, unless the file was already registered with another
		// atlas.
		return get(PARTICLE, ParticleEffect.class, particleParameter(PAK_ASSETS.PARTICLE_PACK));
	}

	public static void loadSound(String name) {
		load(soundPath(name), Sound.class, null);
	}

	/** 未加载时为 null */
	public static Sound getSound(String name) {
		// Unlike the other getters, this never loads on demand, so sounds must be loaded and
		// finished beforehand.
		return am().isLoaded(soundPath(name)) ? am().get(soundPath(name), Sound.class) : null;
	}

	public static void loadSpine(String name) {
		load(GRes.getSpinePath(name) + ".json", SkeletonData.class, null);
	}

	/** 释放骨骼 json 和它的图集 */
	public static void unloadSpine(String name) {
		// The atlas unload is skipped if loadSpineTextureAtlas was never called.
		unload(GRes.getSpinePath(name) + ".json");
		unload(GRes.getSpinePath(name) + ".atlas");
	}

	public static void loadSpineTextureAtlas(String name) {
		load(GRes.getSpinePath(name) + ".atlas", TextureAtlas.class, FLIP);
	}

	public static SkeletonData getSkeletonData(String name) {
		return get(GRes.getSpinePath(name) + ".json", SkeletonData.class, null);
	}

	public static TextureAtlas getSpineAtlas(String name) {
		return get(GRes.getSpinePath(name) + ".atlas", TextureAtlas.class, FLIP);
	}

	public static boolean isLoaded(String path) {
		return am().isLoaded(path);
	}

	/** 本帧加载最多约 16 毫秒, 全部完成时为 true */
	public static boolean update() {
		// Unlike finishLoading, this returns between slices, so a loading screen can keep drawing.
		return am().update(16);
	}

	public static void finishLoading() {
		am().finishLoading();
	}
}
