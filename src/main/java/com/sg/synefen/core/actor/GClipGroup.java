/*
 * Draws a group's children through a scissor rectangle given in stage coordinates, which the stage
 * viewport converts to screen pixels every frame.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/** 把子节点裁剪到舞台坐标中的矩形内 */
public class GClipGroup extends Group {
	private static final Matrix4 IDT = new Matrix4();
	private final Rectangle clip = new Rectangle(), scissor = new Rectangle();

	public void setClip(float x, float y, float w, float h) {
		clip.set(x, y, w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Flush first so sprites already batched by earlier actors are not cut by the scissor.
		batch.flush();
		getStage().getViewport().calculateScissors(IDT, clip, scissor);
		// An empty area, such as the 0x0 default before setClip, is refused, and the children are
		// then not drawn at all.
		if (ScissorStack.pushScissors(scissor)) {
			super.draw(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
	}
}
