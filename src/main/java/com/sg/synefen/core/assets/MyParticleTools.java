/*
 * Names a particle kind and spawns running copies of its loaded effect as actors in a given group.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

/** 粒子种类 uiParticle<id> / gameParticle<id>; create 复制其特效 */
public class MyParticleTools {
	private final String name;

	private MyParticleTools(String name) {
		this.name = name;
	}

	public static MyParticleTools getUIp(int id) {
		return new MyParticleTools(MyAssets.UIPARTICLE + id);
	}

	public static MyParticleTools getGAp(int id) {
		return new MyParticleTools(MyAssets.GAMEPARTICLE + id);
	}

	/** 在 (x,y) 放一个已开始的粒子到 parent */
	public GParticleSprite create(float x, float y, Group parent) {
		// Copying the shared prototype lets several instances run independently; the prototype
		// itself is loaded on demand.
		ParticleEffect effect = new ParticleEffect(GAssetsManager.getParticleEffect(name));
		effect.flipY(); // y 向下
		GParticleSprite sprite = new GParticleSprite(effect);
		// Moving the sprite also moves the effect through positionChanged.
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
