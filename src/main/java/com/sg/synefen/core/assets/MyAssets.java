/*
 * Queues textures, atlases, animations, particles, sounds and spine skeletons through
 * GAssetsManager and GAnimationManager, and reads the game's data tables through MyData and the
 * other data classes. Most helpers walk a name array and pass each entry to one manager call.
 * loadGameAssets builds its lists from the PAK_ASSETS tables and the MyUITools name arrays, while
 * loadGameData reads the tables in a fixed order and computes rankings last. getParticle compares
 * two particle name lists and keeps the names that appear in only one of them.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyClothe;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.data.game.MyMainQuest;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.data.game.MyOpenWish;
import com.sg.synefen.gameLogic.data.game.MyPet;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.Arrays;
import java.util.LinkedList;

public class MyAssets implements PAK_ASSETS {

	public static final String GAMEPARTICLE = "gameParticle";
	public static final String UIPARTICLE = "uiParticle";

	public static TextureAtlas mapObjectsAtlas;
	public static BitmapFont font;

	/**
	 * Names go to the manager in array order. An empty array does nothing, and a null array throws
	 * NullPointerException.
	 */
	public static void loadAnimation(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAnimationManager.load(fileName[i]);
		}
	}

	public static void unloadAnimation(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAnimationManager.unload(fileName[i]);
		}
	}

	/**
	 * 加载粒子集合
	 */
	public static void loadParticle(String[] fileName, String packName) {
		// Every effect in the array is looked up in the same packName atlas.
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadParticleEffectAsTextureAtlas(fileName[i],
					packName);
		}
	}

	public static void loadSound(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadSound(fileName[i]);
		}
	}

	public static void loadAtlas(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadTextureAtlas(fileName[i]);
		}
	}

	private void unloadAtlas(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.unloadTextureAtlas(fileName[i]);
		}
	}

	private static void loadImageAllAtlas(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadImageAllAtlas(fileName[i]);
		}
	}

	private void unloadImageAllAtlas(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.unloadImageAllAtlas(fileName[i]);
		}
	}

	private static void loadTexture(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadTexture(fileName[i]);
		}
	}

	public static void loadSpine(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadSpine(fileName[i]);// 骨骼动画
		}
	}

	private void unloadTexture(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.unloadTexture(fileName[i]);
		}
	}

	/**
	 * Takes the third column (index 2) of each packNameStr row, giving one name per row for
	 * loadImageAllAtlas.
	 */
	private static String[] getImageAll() {
		String[] nameString = new String[packNameStr.length];

		for (int i = 0; i < nameString.length; i++) {
			nameString[i] = packNameStr[i][2];
		}
		return nameString;
	}
	/**
	 * 加载骨骼图集
	 * 
	 * @param fileName
	 */
	public static void loadSpineTexture(int[] fileName){
		// The ints are indices into SPINE_NAME, not names, so an index outside its bounds throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadSpineTextureAtlas(SPINE_NAME[fileName[i]]);// 骨骼动画
		}
	}
	
	/** 加载游戏动画图集assets */
	public static void loadGameAssets() {
	
		// Only fixed entries of imageNameStr are loaded as plain textures: 605 to 611, then 614.
		loadTexture(new String[] { imageNameStr[605], imageNameStr[606], imageNameStr[607], imageNameStr[608],
				imageNameStr[609], imageNameStr[610], imageNameStr[611], imageNameStr[614], 
				});
	
		loadAtlas(TEXTUREATLAS_NAME);// 加载图集集合
		loadImageAllAtlas(getImageAll());
		loadAnimation(PAK_ASSETS.ANIMATION_NAME);// 加载名称对应的动画集合
				 
		// For each of the first ten roles, the skeleton name comes from roleSpine[i] and the atlas
		// name from getRoleName1(i), so the two names can differ.
		for (int i = 0; i < 10; i++) {
			GAssetsManager.loadSpine(MyUITools.roleSpine[i]);// 骨骼动画
			String str=MyUITools.getRoleName1(i);
			 GAssetsManager.loadSpineTextureAtlas(str);// 骨骼动画
		}
		// Each of the three mounts uses one name for both its skeleton and its atlas.
		for (int i = 0; i < 3; i++) {
			GAssetsManager.loadSpine(MyUITools.mountSpine[i]);// 骨骼动画
			 GAssetsManager.loadSpineTextureAtlas(MyUITools.mountSpine[i]);// 骨骼动画
		}
	}

	/** 加载游戏动态 */
	public static void loadGameData() {

		// 加载地图数据
		MyData.loadGeneralModeMapPlaceData("GeneralModeMap");
		MyData.loadInfernoMapPlaceData("InfernoMap");

		// 加载祈福数据
		MyOpenWish.loadOpenWish("openWish");
		// 加载宠物数据
		MyPet.loadPetData("petData");
		MyMagic.loadMagicData("magic");
		MyData.loadRoleSkillData("skill");
		MyMainQuest.loadMainQuestData("zhuxian");
		MyAchieventData.loadAchievementData("chengjiu");
		MyCharacter.loadCharacterData("a");
		MyMount.loadMountData("mount");
		MyLuck.loadLuckData("luck");
		MyClothe.loadClotheData("yifu");
		// 通用
		MyData.loadGeneralModeTaskData("task");
		// 加载角色 敌人 数据

		MyData.loadObjData(1);

		MyData.loadObjData(0);

		MyData.loadInfernoTaskData("infernoTask");
		MyData.loadBG("bg");
		MyData.loadPlot("plot");
		// 加载金币数据
		for (int i = 1; i < 141; i++) {
			// Keys run from "1" to "140". The loop stops before 141, and i + "" turns each int
			// into its decimal string.
			MyData.loadCoinLumpData(i + "");
		}

		MyData.loadLotteryData("lottery");
		// 掉落区间
		MyData.loadDropRankIDData("dropRankID");

		// 加载任务数据
		MyData.loadGeneralModeTaskData("task");
		MyData.loadInfernoTaskData("infernoTask");

		// 加载游戏排名数据
		MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(MyData.gameData.getMaxScore());
		MyGamePlayData.generalRanking = MyUITools.getGeneralRanking();
	}

	

	/**
	 * Returns the names found in exactly one of the two arrays, with no duplicates. Example: data1
	 * {a,b,c} and data2 {b,d}. data1 is longer, so the list starts as [b,d]. Then a is added, b is
	 * removed and c is added, which gives {d,a,c}.
	 */
	public static String[] getParticle(String[] data1, String[] data2) {
		LinkedList<String> arrList = new LinkedList<String>();

		// The shorter array seeds the list. When the lengths are equal, data1 seeds it through the
		// else branch.
		if (data1.length > data2.length) {
			for (String s : data2) {
				if (!arrList.contains(s))
					arrList.add(s);
			}
			for (String s : data1) {
				// A name also in data2 is shared: it is removed and not returned. Other
				// names are added once, however often they repeat here.
				if (Arrays.asList(data2).contains(s)) {
					// LinkedList.remove(Object) drops only the first match. Seeding skipped
					// duplicates, so that match is the only copy.
					arrList.remove(s);
				} else {
					if (!arrList.contains(s)) {
						arrList.add(s);
					}
				}
			}

		} else {
			for (String s : data1) {
				if (!arrList.contains(s))
					arrList.add(s);
			}
			for (String s : data2) {
				if (Arrays.asList(data1).contains(s)) {
					arrList.remove(s);
				} else {
					if (!arrList.contains(s)) {
						arrList.add(s);
					}
				}
			}
		}

		// The result lists the seed's unshared names first, then the other array's new names in
		// the order they were met.
		return arrList.toArray(new String[] {});
		
	}
}
