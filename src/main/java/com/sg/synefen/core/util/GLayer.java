/*
 * Ordinals index GStage's layer arrays, so a new constant adds a layer.
 */
package com.sg.synefen.core.util;

/** 层，按枚举顺序绘制 */
public enum GLayer {
	map, ui, top
}
