/*
 * Image actor placed by an anchor point: the constructor turns the anchor into a top-left
 * position, getX/getY add the offset back, and draw uses the stored top-left corner with either
 * the full region or a clipped sub-region.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.synefen.core.assets.MyAssetsTools;

/** 图片，(x,y) 为锚点位置：0 左上 … 4 中心 … 8 右下；getX/getY 读回锚点 (位置字段仍是左上角) */
public class MyImage extends Image {
	private TextureRegion clip;
	private final float anchorX, anchorY;// 锚点相对左上角

	public MyImage(int imageId, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(imageId), x, y, anchor);
	}

	public MyImage(TextureRegion r, float x, float y, int anchor) {
		super(r);
		// Offsets are fixed from the initial size: a 100x50 region with anchor 4 at (200,100)
		// stores 50 and 25, sits at (150,75), and getX returns 200; later resizing does not update
		// them.
		anchorX = getWidth() * (anchor % 3) / 2;
		anchorY = getHeight() * (anchor / 3) / 2;
		setPosition(x - anchorX, y - anchorY);
		// Plain images ignore touches by default; the six-argument constructor sets touchability
		// explicitly.
		setTouchable(Touchable.disabled);
	}

	public MyImage(TextureRegion r, float x, float y, String name, int anchor, Touchable t) {
		this(r, x, y, anchor);
		setName(name);
		setTouchable(t);
	}

	/** 只画纹理矩形 (x,y,w,h)，从左上角按原大小画，actor 尺寸不变 */
	public void setClipArea(float x, float y, float w, float h) {
		TextureRegion r = ((TextureRegionDrawable) getDrawable()).getRegion();
		// Coordinates are pixels of the whole texture, not offsets inside the current region; the
		// flip matches the y-down stage.
		clip = new TextureRegion(r.getTexture(), (int) x, (int) y, (int) w, (int) h);
		clip.flip(false, true);
	}

	public void setTextureRegion(TextureRegion r) {
		setDrawable(new TextureRegionDrawable(r));
	}

	@Override
	public float getX() {
		return super.getX() + anchorX;
	}

	@Override
	public float getY() {
		return super.getY() + anchorY;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// Once a clip is set, it keeps priority over any later setTextureRegion call.
		TextureRegion r = clip != null ? clip : ((TextureRegionDrawable) getDrawable()).getRegion();
		float w = clip != null ? clip.getRegionWidth() : getWidth(), h = clip != null ? clip.getRegionHeight() : getHeight();
		batch.draw(r, super.getX(), super.getY(), getOriginX(), getOriginY(), w, h, getScaleX(), getScaleY(), getRotation());
	}
}
