/*
 * Actor that advances a Spine AnimationState each frame, so queued animations and listeners fire,
 * while it draws one static atlas region centered on its position.
 */
package com.sg.synefen.core.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.sg.synefen.core.assets.GAssetsManager;

/** 骨骼动画: act 推进动画状态; 画其图集第一个区域, 中心在 (x,y) (代替骨骼渲染) */
public class SpineActor extends Actor {
	private final AnimationState state;
	private final TextureRegion region;

	/** 骨骼和图集未加载时当场加载 */
	public SpineActor(String name) {
		// The state is built from cached skeleton data, so actors with the same name share one
		// SkeletonData.
		state = new AnimationState(GAssetsManager.getSkeletonData(name));
		region = GAssetsManager.getSpineAtlas(name).getRegions().first();
	}

	public void setAnimation(int track, String name, boolean loop) {
		state.setAnimation(track, name, loop);
	}

	public void addAnimation(int track, String name, boolean loop, float delay) {
		state.addAnimation(track, name, loop, delay);
	}

	public void addStateListener(AnimationState.AnimationStateListener listener) {
		state.addListener(listener);
	}

	/** 替身运行时不做动画混合 */
	public void setDefaultMix(float mix) {
	}

	public void setTimeScale(float timeScale) {
		state.setTimeScale(timeScale);
	}

	public void free() {
		remove();
		// This drops actor actions and listeners as well as detaching; listeners added to the
		// AnimationState stay attached.
		clear();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		state.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float w = region.getRegionWidth(), h = region.getRegionHeight();
		// The origin is the region center, so rotation and scale pivot on (x,y); the region size
		// ignores actor width and height.
		batch.draw(region, getX() - w / 2, getY() - h / 2, w / 2, h / 2, w, h, getScaleX(), getScaleY(), getRotation());
	}
}
