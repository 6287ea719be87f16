/*
 * Draws the run's controls and counters on the ui layer. A hold-to-crouch area sets the static
 * squatPressedIndex that MyRole reads, a jump area calls role.toJump, and two number sprites are
 * refreshed every frame from the shared distance and the map's run gold.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

/** 跑酷界面(ui 层): 左下蹲键(按住蹲), 右下跳键, 右上距离和本局金币 */
public class MyRankUI extends Group {
	/** 1 = 蹲键按住 */
	public static int squatPressedIndex;
	private GNumSprite num_distance, num_gold;

	public MyRankUI() {
		addActor(new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 0, 340, 0));
		addActor(new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0));
		// Plain actors with bounds act as invisible touch areas laid over the drawn button images.
		Actor squat = new Actor();
		squat.setBounds(30, 370, 110, 110);
		squat.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true makes libGDX send the later touchUp to this listener; without it
				// the crouch would never be released.
				squatPressedIndex = 1;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// touchUp still arrives after a finger drags off the area, so the crouch ends on
				// any release.
				squatPressedIndex = 0;
			}
		});
		Actor jump = new Actor();
		jump.setBounds(705, 370, 110, 110);
		jump.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Each press is one jump attempt; MyRole allows at most two before landing.
				MyGamePlayData.role.toJump();
				return true;
			}
		});
		addActor(squat);
		addActor(jump);
		num_distance = new GNumSprite(MyAssetsTools.getRegion(463), 0, "", 0, 2);
		num_distance.setPosition(830, 15);
		num_gold = new GNumSprite(MyAssetsTools.getRegion(463), 0, "", 0, 2);
		num_gold.setPosition(830, 55);
		addActor(num_distance);
		addActor(num_gold);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		num_distance.setNum(MyGamePlayData.distance + "");
		// Reads MyRank.playMap, so this group only works while a run's map exists.
		num_gold.setNum(MyRank.playMap.gold + "");
	}
}
