/*
 * Static tables that map ids to asset names, built at class initialization by the nested Names
 * helper.
 */
package com.sg.synefen.core.assets;

/**
 * 资源索引. 图片名即 id: 0..604 在 imageAll 图集 (data/pack/imageAll.atlas), 605..614 为单独纹理
 * (data/image/<id>.png). 粒子名都用同一个占位特效, 声音为 data/sound/<名>.wav.
 */
public interface PAK_ASSETS {
	/**
	 * Yields "0" to "614", so an image id is also its name.
	 */
	String[] imageNameStr = Names.range(615);
	/** {首 id, 末 id, 图集名} */
	String[][] packNameStr = { { "0", "604", "imageAll" } };
	String[] TEXTUREATLAS_NAME = { "mapObjects" };
	String[] SPINE_NAME = { "JSDLB", "TYLB", "baoxiang", "hand", "XHTips", "finger", "role0", "role1", "role2", "role3",
			"role4", "role5", "role6", "role7", "role8", "role9", "mount0", "mount1", "mount2", "inset0", "inset1",
			"inset2", "inset3", "inset4", "inset5", "inset6", "inset7", "inset8", "inset9" };
	String[] ANIMATION_NAME = {};
	/** 粒子图片所在图集 */
	String PARTICLE_PACK = "particle";
	String[] UI_PARTICLE_NAME = Names.of("uiParticle", 8, 10, 11, 12, 13, 26, 27, 29, 35, 53, 55, 57, 59, 63);
	String[] GAME_PARTICLE_NAME = Names.of("gameParticle", 55);
	/**
	 * The empty prefix gives bare numbers, matching GSound's id+"" lookup.
	 */
	String[] SOUND_NAME = Names.of("", 0, 1, 2, 10, 11, 13, 14, 18, 20, 34, 68, 69);

	class Names {
		static String[] range(int n) {
			int[] ids = new int[n];
			for (int i = 0; i < n; i++)
				ids[i] = i;
			return of("", ids);
		}

		/**
		 * Example: of("uiParticle", 8, 10) gives {"uiParticle8", "uiParticle10"}.
		 */
		static String[] of(String prefix, int... ids) {
			String[] names = new String[ids.length];
			for (int i = 0; i < ids.length; i++)
				names[i] = prefix + ids[i];
			return names;
		}
	}
}
