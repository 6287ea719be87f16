/*
 * Group that detaches itself and drops its children and actions in one call.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GGroupEx extends Group {
	/** 从父节点移除并清空 */
	public void free() {
		remove();
		clear();
	}
}
