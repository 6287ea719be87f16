/*
 * Builds one level's objects from the MyData.generalModeMap rows and scrolls them left by the
 * role's speed each frame, turning the scroll into the shared distance. On each frame it walks its
 * children from back to front and uses the actor name as the type to resolve chest, coin and
 * obstacle contact through MyRole.hit. It writes MyGamePlayData.distance and the run's gold, which
 * MyRank and MyRankUI read.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

/**
 * 地图(地图层): 按角色速度滚动, 摆放本关的行 {x,type,id}(x 为地图像素, 画在屏幕 x - runOverX).
 * 判定(屏幕坐标): jump 障碍 (x-20,340,40,60), squat 障碍 (x-20,0,40,350), 金币 30x30 每个 10 金, 宝箱到角色处开夺宝.
 */
public class MyRankMap extends Group {
	/** ui 层上放粒子的组 */
	public static Group group_particle1_stop;
	private float runOverX;
	private boolean isStart;
	/**
	 * Gold picked up in this run, shown by MyRankUI; the saved total is raised separately by the
	 * same amount.
	 */
	int gold;

	public MyRankMap(int rank) {
		for (String[] row : MyData.generalModeMap.get(rank)) {
			float x = Float.parseFloat(row[0]);
			// A coin row expands into the offset pattern MyData.coinLump holds under row[2], each
			// offset added to x and to y 330. Any other row adds one image, with squat obstacles
			// at y 350 and the rest at 400.
			if (row[1].equals("coin")) {
				for (int[] c : MyData.coinLump.get(row[2]))
					add(row[1], x + c[0], 330 + c[1], 4);
			} else
				add(row[1], x, row[1].equals("squat") ? 350 : 400, 7);
		}
	}

	private void add(String type, float x, float y, int anchor) {
		MyImage image = new MyImage(MyAssets.mapObjectsAtlas.findRegion(type), x, y, anchor);
		// The name carries the type that act acts on; a null name makes act skip the actor.
		image.setName(type);
		addActor(image);
	}

	public float getRunOverX() {
		return runOverX;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// 第一帧不动: 教学第 1 步要看到 runOverX == 0
		if (!isStart) {
			isStart = true;
			return;
		}
		MyRole role = MyGamePlayData.role;
		// Example: at 300 px/s and a delta of 0.016, runOverX grows by 4.8 px.
		runOverX += role.getSpeed() * delta;
		setX(-runOverX);
		// Truncated to an int, so 1000 scrolled pixels gives distance 100.
		MyGamePlayData.distance = (int) (runOverX / 10);
		SnapshotArray<Actor> children = getChildren();
		// The loop runs backwards because remove() shrinks the child list as it goes.
		for (int i = children.size - 1; i >= 0; i--) {
			Actor a = children.get(i);
			String type = a.getName();
			// Skips the ground and any obstacle whose name was cleared after a hit.
			if (type == null)
				continue;
			float sx = a.getX() - runOverX;// 图片锚点在底边或中心
			// A chest fires once its screen x reaches the role's x of 150, whatever the role's
			// height; it is removed before the pause, so it can never fire twice.
			if (type.equals("box")) {
				if (sx <= MyRole.X) {
					a.remove();
					MyFail.setPause();
					new MyIndiana();
				}
			} else if (type.equals("coin")) {
				// The coin hit box is a 30x30 square centred on the image position.
				if (role.hit(sx - 15, a.getY() - 15, 30, 30)) {
					a.remove();
					gold += 10;
					MyData.gameData.addGold(10);
				}
			} else if (type.equals("jump") ? role.hit(sx - 20, 340, 40, 60) : role.hit(sx - 20, 0, 40, 350)) {
				// 每个障碍只撞一次
				a.setName(null);
				// Reached when the body overlaps the obstacle box: jump boxes span y 340 to 400
				// and squat boxes y 0 to 350. A standing body spans 320 to 400 and a crouching one
				// 360 to 400, so crouching clears a squat box, and a jump clears a jump box only
				// once it is about 60 px high.
				role.hurt();
			}
		}
	}
}
