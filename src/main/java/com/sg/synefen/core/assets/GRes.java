/*
 * Builds internal file handles and Spine base paths; callers append .json or .atlas to the base
 * path.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class GRes {
	public static FileHandle openFileHandle(String path) {
		return Gdx.files.internal(path);
	}

	public static String getSpinePath(String name) {
		return "data/spine/" + name;
	}
}
