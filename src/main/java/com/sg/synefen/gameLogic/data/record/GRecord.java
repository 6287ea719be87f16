/*
 * Saves and loads objects as JSON in local files named by a numeric slot, using libGDX Json;
 * reading returns null when that slot's file does not exist.
 */
package com.sg.synefen.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

/** 存档: libGDX Json 存在本地文件 record<id>.json */
public class GRecord {

	public static void writeRecord(int id, Object o) {
		// The append flag is false, so each save overwrites the whole file.
		Gdx.files.local("record" + id + ".json").writeString(new Json().toJson(o), false, "UTF-8");
	}

	/** 没有存档时返回 null */
	public static <T> T readRecord(int id, Class<T> c) {
		FileHandle f = Gdx.files.local("record" + id + ".json");
		return f.exists() ? new Json().fromJson(c, f) : null;
	}
}
