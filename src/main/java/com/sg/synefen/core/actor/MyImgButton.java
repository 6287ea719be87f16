/*
 * Same as MyImage but touchable, with a name that listeners can use to tell buttons apart.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** 可点击的图片，靠名字区分 */
public class MyImgButton extends MyImage {
	public MyImgButton(TextureRegion r, float x, float y, String name, int anchor) {
		super(r, x, y, name, anchor, Touchable.enabled);
	}
}
