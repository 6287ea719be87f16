/*
 * Template for UI groups: subclasses build their children in init and undo them in exit, and free
 * always runs exit first. A subclass field initializer runs after init and overwrites any value
 * init stored in that field.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.sg.synefen.core.actor.GGroupEx;

/** 界面组: 构造时 init(), free() 前 exit() (子类字段初始化在 init() 之后执行) */
public abstract class MyGroup extends GGroupEx {
	public MyGroup() {
		init();
	}

	public abstract void init();

	public abstract void exit();

	@Override
	public void free() {
		exit();
		super.free();
	}
}
