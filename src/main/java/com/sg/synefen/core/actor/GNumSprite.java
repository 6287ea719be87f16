/*
 * Renders a number from a horizontal strip of equal-width digit cells, skipping characters not in
 * the strip, and positions it by a 3x3 anchor code.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** 图片数字：strip 为 "0123456789"+sign 等宽格子；(x,y) 为锚点位置 */
public class GNumSprite extends Actor {
	private final TextureRegion strip;
	private final String chars;
	private final int spacing, anchor;
	private final float cellW, du;
	private String num;

	public GNumSprite(TextureRegion strip, String num, String sign, int spacing, int anchor) {
		this.strip = strip;
		chars = "0123456789" + sign;
		this.spacing = spacing;
		this.anchor = anchor;
		// Cell width in pixels: for example, a 110-pixel strip with sign "+" has 11 cells of 10
		// pixels; du is the same fraction in texture u.
		cellW = (float) strip.getRegionWidth() / chars.length();
		du = (strip.getU2() - strip.getU()) / chars.length();
		setNum(num);
	}

	public GNumSprite(TextureRegion strip, int num, String sign, int spacing, int anchor) {
		this(strip, num + "", sign, spacing, anchor);
	}

	public void setNum(String num) {
		this.num = num;
		int k = 0;
		for (int i = 0; i < num.length(); i++)
			if (chars.indexOf(num.charAt(i)) >= 0)
				k++;
		// Width counts only drawable characters: "12" with 10-pixel cells and spacing 2 gives
		// 2*10+1*2 = 22, and a string with no drawable characters gives width 0.
		setSize(k == 0 ? 0 : k * cellW + (k - 1) * spacing, strip.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float sx = getScaleX(), sy = getScaleY();
		// anchor%3 picks left, center or right, and anchor/3 picks top, middle or bottom; anchor 4
		// shifts back by half the scaled width and half the scaled height.
		float x = getX() - getWidth() * sx * (anchor % 3) / 2, y = getY() - getHeight() * sy * (anchor / 3) / 2;
		for (int i = 0; i < num.length(); i++) {
			int n = chars.indexOf(num.charAt(i));
			// Characters outside the strip take no space, matching the width computed in setNum.
			if (n < 0)
				continue;
			float u = strip.getU() + n * du;
			batch.draw(strip.getTexture(), x, y, cellW * sx, getHeight() * sy, u, strip.getV2(), u + du, strip.getV()); // 与 draw(region) 同向
			x += (cellW + spacing) * sx;
		}
	}
}
