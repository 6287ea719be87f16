/*
 * Actor that owns a started particle effect, advances it each frame, and removes itself once the
 * effect reports completion.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** 粒子特效 actor，播完自动移除 */
public class GParticleSprite extends Actor {
	private final ParticleEffect effect;

	public GParticleSprite(ParticleEffect effect) {
		this.effect = effect;
		effect.start();
	}

	@Override
	protected void positionChanged() {
		effect.setPosition(getX(), getY());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.update(delta);
		// A continuous effect never completes, so it stays on stage until removed.
		if (effect.isComplete())
			remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Actor color, alpha and scale are not applied; the effect draws with its own settings.
		effect.draw(batch);
	}
}
