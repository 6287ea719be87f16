/*
 * Caches the parsed lines of each animation file by name; setAnimationInitParser must run before
 * load, because load calls the parser directly.
 */
package com.sg.synefen.core.animation;

import com.sg.synefen.core.assets.GRes;

import java.util.HashMap;

/** 帧动画: 经解析器读 data/animation/<name> 并保存结果 */
public class GAnimationManager {
	private static MyAnimationInitParser parser;
	private static final HashMap<String, String[]> animations = new HashMap<String, String[]>();

	public static void setAnimationInitParser(MyAnimationInitParser p) {
		parser = p;
	}

	public static void load(String name) {
		// Loading the same name again reparses the file and replaces the cached entry.
		animations.put(name, parser.parse(GRes.openFileHandle("data/animation/" + name)));
	}

	public static void unload(String name) {
		animations.remove(name);
	}
}
