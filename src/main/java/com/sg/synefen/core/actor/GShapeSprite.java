/*
 * Draws a solid rectangle by stretching one shared white pixel over the actor bounds and tinting
 * it with the actor color times parent alpha.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** 纯色矩形（蒙版），用自身颜色绘制 */
public class GShapeSprite extends Actor {
	private static Texture pixel;

	/** 调用处都是实心矩形，filled 不区分 */
	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		setBounds(x, y, w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The pixel texture is built lazily on the first draw, on the render thread, and is then
		// shared by every instance.
		if (pixel == null) {
			Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			p.setColor(Color.WHITE);
			p.fill();
			pixel = new Texture(p);
			p.dispose();
		}
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(pixel, getX(), getY(), getWidth(), getHeight());
	}
}
