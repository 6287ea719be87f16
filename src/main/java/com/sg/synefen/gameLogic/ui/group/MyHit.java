/*
 * Shows a short floating text on the top layer, centred at (424, 240). It moves up 80 px over 1.2
 * s, fades out during the last 0.6 s, and then removes itself.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

/** 飘字提示 */
public class MyHit {
	public static void hint(String text, Color color, float size) {
		Label label = new Label(text, new Label.LabelStyle(MyAssets.font, color));
		// Scales the font so one line is size px tall; for example, size 50 with a line height of
		// 25 doubles the font.
		label.setFontScale(size / MyAssets.font.getLineHeight());
		label.pack();
		// Touch is disabled so the hint never blocks buttons beneath it.
		label.setTouchable(Touchable.disabled);
		label.setPosition(424 - label.getWidth() / 2, 240 - label.getHeight() / 2);
		// 上升并淡出, 然后移除
		label.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, -80, 1.2f),
				Actions.sequence(Actions.delay(0.6f), Actions.fadeOut(0.6f))), Actions.removeActor()));
		GStage.addToLayer(GLayer.top, label);
	}
}
