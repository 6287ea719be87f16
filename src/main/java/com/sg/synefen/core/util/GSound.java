/*
 * Plays a sound by numeric id if it has already been loaded; otherwise it does nothing.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.audio.Sound;
import com.sg.synefen.core.assets.GAssetsManager;

public class GSound {
	/** 播放 data/sound/<id>.wav (已加载时) */
	public static void playSound(int id) {
		Sound sound = GAssetsManager.getSound(id + "");
		if (sound != null)
			sound.play();
	}
}
