/*
 * Runs the scripted tutorial by checking the map's run distance every frame. At fixed distances it
 * pauses play and shows a dimmed overlay with a hint image, an obstacle sprite, a bobbing hand and
 * an invisible tap area. Tapping the area removes the overlay, resumes play and performs the
 * taught move: a squat at 1110, and a jump at 1808, 2692 and 2850. Each stage fires once, guarded
 * by its isAddTeach flag. The stage at distance 0 resets the public flags and covers the screen
 * with the empty actor actorBg, which the last stage removes when it sets
 * MyUITools.isTeachFinished.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankUI;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 教学
 * 
 *
 */
public class MyTeach extends GGroupEx {

	/**
	 * Set once the first jump stage has been shown; reset at distance 0.
	 */
	public static boolean isShowJump;
	/**
	 * Set once the squat stage has been shown; reset at distance 0.
	 */
	public static boolean isShowSquat;
	/**
	 * One-shot guards for the five stages, so each overlay is built only once per MyTeach
	 * instance.
	 */
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	/**
	 * Full-screen empty actor added in stage one and removed in the last stage's touchUp; later
	 * tap areas are added after it, so they are hit before it.
	 */
	private Actor actorBg;

	@Override
	public void act(float delta) {
		super.act(delta);
		// Each threshold is checked on its own, so a frame that passes several distances opens
		// several stages at once.
		teach();
	}

	/**
	 * 教学
	 */
	private void teach() {

		// 教学----------------------------------------
		if (MyRank.playMap.getRunOverX() == 0 && !isAddTeach1) {
			MyUITools.isTeachFinished = false;
			isShowJump = false;
			isShowSquat = false;
			isAddTeach1 = true;
			actorBg = new Actor();
			actorBg.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			MyRank.rankUI.addActor(actorBg);
		}
		// Squat stage.
		if (MyRank.playMap.getRunOverX() >= 1110 && !isAddTeach2) {
			isAddTeach2 = true;

			GSound.playSound(2);
			// 暂停
			MyFail.setPause();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);

			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(380), 424, 240, 4);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 0, 340,
					0);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(601), 70, 278, 4);
			final Actor actor = new Actor();
			// Invisible 110×110 tap area at (30, 370); it is added after the dimmer so it receives
			// the touch.
			actor.setBounds(30, 370, 110, 110);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			// The hand goes into this group rather than rankUI, which is why touchDown removes it
			// with this group's removeActor.
			addActor(hand);
			// Bobs the hand 10 px up, then down, over 0.3 s each, forever; each 0.6 s cycle nets
			// zero movement, so the hand stays in place.
			Action action = Actions
					.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
							Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Removes the overlay, resumes play and holds squatPressedIndex at 1 while the
					// finger stays down.
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyRankUI.squatPressedIndex = 1;
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Releasing resets the squat index and removes and clears the tap area, so
					// this stage cannot fire again.
					MyRankUI.squatPressedIndex = 0;
					actor.remove();
					actor.clear();
				}
			});
			isShowSquat = true;
		}
		// First jump stage: the same overlay, with the tap area at x 705 and the hand at x 781 on
		// the right.
		if (MyRank.playMap.getRunOverX() >= 1808 && !isAddTeach3) {
			isAddTeach3 = true;

			GSound.playSound(1);
			// 暂停
			MyFail.setPause();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);

			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(379), 424, 240, 4);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340,
					0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(601), 781, 278, 4);
			Action action = Actions
					.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
							Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					// The jump starts on touchDown, not on release.
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
			isShowJump = true;
		}
		// Second jump stage; it reuses the jump hint image and leaves isShowJump as already set.
		if (MyRank.playMap.getRunOverX() >= 2692 && !isAddTeach4) {
			isAddTeach4 = true;
			// 暂停
			MyFail.setPause();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);

			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(379), 424, 240, 4);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340,
					0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(601), 781, 278, 4);
			Action action = Actions
					.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
							Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
		}
		// Final jump stage, with its own hint image; releasing its tap area also ends the
		// tutorial.
		if (MyRank.playMap.getRunOverX() >= 2850 && !isAddTeach5) {
			isAddTeach5 = true;

			GSound.playSound(0);
			// 暂停
			MyFail.setPause();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);

			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(378), 424, 240, 4);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340,
					0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(601), 781, 278, 4);
			Action action = Actions
					.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
							Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					actor.clear();
					// Removes the full-screen actorBg from stage one before marking the tutorial
					// finished.
					actorBg.remove();
					actor.remove();
					actorBg.clear();
					MyUITools.isTeachFinished = true;
				}
			});
		}
		// 教学结束 --------------------------------------------------------------------
	}
}
