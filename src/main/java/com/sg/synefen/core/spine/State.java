/*
 * One constant; its name() gives the string animation.
 */
package com.sg.synefen.core.spine;

/** 骨骼动画名 */
public enum State {
	animation
}
