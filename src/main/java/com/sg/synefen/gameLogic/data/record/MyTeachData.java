/*
 * Saved tutorial progress (record slot 3): a step counter capped at 3 whose thresholds answer
 * three has-been-done queries, a role-up flag, and a floating guide hand placed on the top layer.
 */
package com.sg.synefen.gameLogic.data.record;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

/** 教学进度(记录3): 准备界面三步 + 角色晋级 */
public class MyTeachData {

	/** 准备界面教学步数 0..3, 每局结算 +1 */
	private int step;
	/**
	 * Becomes true only in removeTeach and is never cleared here.
	 */
	private boolean roleUp;
	/** 指引手, 不存档 */
	private transient MyImage hand;

	public boolean isPlayGame() {
		return step > 0;
	}

	public boolean isXslb() {
		return step > 1;
	}

	public boolean isPlayFirstRank() {
		return step > 2;
	}

	public boolean isRoleUp() {
		return roleUp;
	}

	public void addStep() {
		// The cap at 3 lets later settlements keep calling this while isPlayFirstRank stays true.
		if (step < 3)
			step++;
	}

	/** 在顶层 (x,y) 显示上下浮动的指引手 */
	public void teach(float x, float y) {
		// Any earlier hand is removed first, so only one guide shows at a time.
		if (hand != null)
			hand.remove();
		hand = new MyImage(601, x, y, 4);
		// A repeat count of -1 loops forever: up 10 px and back down, 0.3 s each way, with sine
		// easing.
		hand.addAction(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
				Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
		GStage.addToLayer(GLayer.top, hand);
	}

	/** 移除指引手, 晋级教学完成 */
	public void removeTeach() {
		hand.remove();
		roleUp = true;
	}
}
