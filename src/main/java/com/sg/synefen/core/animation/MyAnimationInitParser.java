/*
 * Splits an animation file into lines, accepting both LF and CRLF endings.
 */
package com.sg.synefen.core.animation;

import com.badlogic.gdx.files.FileHandle;

/** 帧动画文件解析: 每行一帧 */
public class MyAnimationInitParser {
	public String[] parse(FileHandle file) {
		return file.readString("UTF-8").split("\r?\n");
	}
}
