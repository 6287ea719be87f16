/*
 * Shows the revive prompt after a failed run: a dimmed layer with a five-second countdown bar
 * under the revive button, and the first time a free-revive offer on top of it. act() shrinks the
 * bar only while the static isStop is true. The revive button opens a paid gift through
 * addRevive(), which clears isStop and so freezes the countdown. When the countdown runs out, with
 * GameSpecial.autoPop it opens one gift through addRevive(); otherwise it calls the subclass's
 * toSettlement() and frees the group. The static revive() restarts play and is also called after
 * the free offer is bought.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 复活
 * 
 *
 */
public abstract class MyRevive extends MyGroup {

	/**
	 * Shared across instances: while true, act() advances the countdown; it is set false when a
	 * gift or the free offer is on screen, which freezes the bar.
	 */
	public static boolean isStop;
	/**
	 * Remaining visible width of the free-offer bar; because it is static, every running
	 * failparAction decrements this same value.
	 */
	public static float failparLength;
	private GClipGroup clip_progress;
	private Group group;
	/**
	 * Seconds elapsed in the five-second countdown; any value above 5 takes the expiry branch in
	 * act().
	 */
	private float time = 0;// 进度
	/**
	 * Once true, an expired countdown or a gift's cancel or close target settles the run instead
	 * of opening another gift.
	 */
	private boolean isLastRevive;// 是否已自动弹出复活礼包
	/**
	 * When true, act() skips the countdown entirely.
	 */
	boolean test;
	@Override
	public void init() {
		GSound.playSound(10);
		// The countdown runs by default; the free-offer branch below switches it off.
		isStop = true;
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The free offer appears only while it has never been claimed and auto-pop is on, and the
		// countdown stays paused while it is shown.
		if (!MyData.gameData.isGetFreebirth() && GameSpecial.autoPop) {
			isStop = false;
			addFreeBirth();
		}

	}

	@Override
	public void exit() {

	}

	/**
	 * Fills the shared group field with a full-screen dimmer, character and text images, the
	 * remaining distance (non-endless modes only), and the revive button with its clipped bar; the
	 * particle group is added last so it draws above the rest.
	 */
	private Group getGroup() {
		GEffectGroup effect = new GEffectGroup();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		group.addActor(mengban);
		// 角色*********************************************
		MyImage image_role = new MyImage(MyAssetsTools.getRegion(491), 441, 242, 4);
		group.addActor(image_role);
		// 文字*********************************************
		MyImage image_describe = new MyImage(
				MyAssetsTools.getRegion(MyGamePlayData.modeType == MyConstant.ModeType.endLess ? 492 : 490), 545, 112,
				4);
		group.addActor(image_describe);
		// 距离
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
			// Remaining distance is task length - 11 - distance run; for example, a length of 1000
			// and a distance of 400 show 589.
			GNumSprite num_length = new GNumSprite(MyAssetsTools.getRegion(409),
					MyRank.generalModeTask.getLength() - 11 - MyGamePlayData.distance, "", -3, 0);
			num_length.setScale(0.9f);
			num_length.setPosition(522, 95);
			group.addActor(num_length);
		}

		// 按钮********************************************
		MyImgButton button_revive = new MyImgButton(MyAssetsTools.getRegion(488), 413, 345, "revive",
				4);
		button_revive.setScale(0.99f);
		group.addActor(button_revive);
		MyImage image_progress = new MyImage(MyAssetsTools.getRegion(489),
				button_revive.getX() + 2, button_revive.getY() + 16, 4);
		// 进度条
		clip_progress = new GClipGroup();
		clip_progress.setClip(342, 354, 145, 15);
		clip_progress.addActor(image_progress);
		group.addActor(clip_progress);
		// 特效**********************************************
		MyParticleTools.getUIp(26).create(button_revive.getX(), button_revive.getY(), effect);

		group.addActor(effect);
		return group;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (test)
			return;
		if (!isStop) {
			return;
		}
		// 屏蔽倒计时
		if (MySwitch.isCaseA != 0) {
			// With the switch set, time is forced to 5, so the delta added next pushes it past 5
			// and the countdown expires on this frame.
			time = 5;
		}
		time = time + delta;
		if (time <= 5) {
			// The clip width shrinks linearly from 146 to 1; at time 2.5 it is 145 * (2.5 / 5) + 1
			// = 73.5.
			clip_progress.setClip(342, 354, 145 * ((5 - time) / 5) + 1, 15);
		} else {
			if (GameSpecial.autoPop && !isLastRevive) {
				// 给一次弹出第二次复活
				addRevive();
				// addRevive() has just cleared isStop, so act() returns early from now on and this
				// branch does not repeat.
				isLastRevive = true;
			} else {
				// 直接结算
				toSettlement();
				free();
			}
		}
	}

	/**
	 * 进度条缩短动画
	 * 
	 * @param img
	 * @return
	 */
	public static Action failparAction(final MyImage img) {
		// The body runs once per act() forever (repeat -1), so the bar shrinks 0.4 px per frame,
		// not per second; the clip keeps the region's x, uses its y minus the image height, and
		// takes failparLength as its width.
		return Actions.repeat(-1, Actions.run(new Runnable() {

			@Override
			public void run() {
				failparLength -= 0.4f;
				// At zero or below, the image stops taking touches and is cleared, but the clip is
				// still applied once more with the non-positive length.
				if (failparLength <= 0) {
					img.setTouchable(Touchable.disabled);
					img.clear();
				}
				img.setClipArea(MyAssetsTools.getRegion(489).getRegionX(),
						MyAssetsTools.getRegion(489).getRegionY() - img.getHeight(), failparLength, img.getHeight());
			}
		}));
	}

	/**
	 * 添加免费重生商店
	 */
	private void addFreeBirth() {
		// Builds the free-revive offer over the prompt; its bar starts at the progress image's
		// full width and failparAction drains it.
		Group freeBirth = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// 板子
		MyImage image_panel = new MyImage(MyAssetsTools.getRegion(296), 424, 210, 4);
		// 文本框
		MyImage image_labelPrice = new MyImage(MyAssetsTools.getRegion(291), 545, 325, 4);
		// 购买
		MyImgButton button_buy = new MyImgButton(MyAssetsTools.getRegion(488), 555, 420, "giftBuy",
				4);
		// 角色
		SpineActor spine_role = new SpineActor(MyUITools.roleInset[9]);
		spine_role.setPosition(630, 220);
		spine_role.setAnimation(0, "animation", true);
		// 进度
		final MyImage image_progress = new MyImage(MyAssetsTools.getRegion(489), button_buy.getX() + 2,
				button_buy.getY() + 18, 4);
		// 动画
		failparLength = image_progress.getWidth();
		image_progress.addAction(failparAction(image_progress));
		freeBirth.addActor(mengban);
		freeBirth.addActor(image_panel);
		freeBirth.addActor(button_buy);
		freeBirth.addActor(spine_role);
		freeBirth.addActor(image_labelPrice);
		freeBirth.addActor(image_progress);
		MyParticleTools.getUIp(53).create(button_buy.getX(), button_buy.getY(), freeBirth).setRotation(-80);
		button_buy.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Buying closes the revive screen through MyRank.revive, grants the gift, and
				// records the claim so init() never offers it again, then revives at once. The
				// MyRevive-level listener also receives this touch and clears isStop on seeing
				// giftBuy.
				MyHit.hint("获得终极冲刺X1,生命接力X1,钻石X10",
						new Color(1, 1, 1, 1), 25);
				// 关闭
				MyRank.revive.free();
				// 奖励
				MyGift.addYDFHLB();
				MyData.gameData.setGetFreebirth(true);
				// 直接复活
				revive();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(68);
				return true;
			}
		});
		group.addActor(freeBirth);

	}

	/**
	 * 关闭按钮的事件
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer starts a touch, so touchUp below fires only for pointer 0.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Targets without a name are ignored.
			if (index == null)
				return;
			if (pointer <= 1) {
				if (index.contains("giftBuy")){
					isStop = false;
				}
				if (index.equals("revive")) {
					addRevive();
				} else if (index.equals("giftCancel") || index.equals("giftX")) {
					// 直接结算
					if (isLastRevive) {
						toSettlement();
						free();
					}
				}
			}
		}
	}

	/**
	 * 复活 - 要买东西
	 */
	private void addRevive() {
		// Freezes the countdown, then picks a gift by MyData.gameData.getReviveNum(): 0 gives
		// scfh; 1 gives ydfh, or fhlb when MySwitch.isCaseA is set; anything else gives fhlb.
		isStop = false;
		// 第一次
		if (MyData.gameData.getReviveNum() == 0) {
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.scfh));
			// 第二次
		} else if (MyData.gameData.getReviveNum() == 1) {
			if (MySwitch.isCaseA == 0) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.ydfh));
			} else {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
			}
			// 第三次
		} else {
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
		}

	}

	/**
	 * 重生
	 */
	public static void revive() {
		// Resumes all actors, respawns the current role, grants a rush through eatItem_rush(4) and
		// resets indexRankRun to 0.
		MyUItools.setALLRun();
		MyRank.reBirth(MyGamePlayData.role_playId);
		MyRank.gameItem.eatItem_rush(4);
		MyGamePlayData.indexRankRun = 0;

	}

	/**
	 * Subclasses implement this to move on to the result screen; act() and the cancel handler call
	 * free() right after it.
	 */
	public abstract void toSettlement();
}
