/*
 * Builds purchase panels for gift packs and routes payment results back to them. getGift picks a
 * panel image and a pay point by enum ordinal, with the jsdlb values chosen by GameSpecial flags.
 * Pressing buy records the gift, panel and point in static fields and sends the point through
 * GMessage. answer then removes that panel and calls sendSuccess or sendFail, ignoring results for
 * any other point. There is a single waiting slot, so a later buy replaces an earlier one that has
 * not been answered.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.GMain;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.playScene.MyRank;

/** 礼包: giftBuy 发计费点并等待结果, giftCancel/giftX 关闭 (点击照常冒泡给父级监听) */
public abstract class MyGift {
	/**
	 * Ordinals index POINT and PANEL, so a new constant must be added at the same position in both
	 * arrays.
	 */
	public enum gift {
		xylb, jsdlb, scfh, ydfh, fhlb, tylb, hllb, cwlb, zzlb
	}

	/** 计费点, 按 gift 顺序; jsdlb 新礼包: 超值 11, 豪华 12 */
	public static final int[] POINT = { 0, 3, 1, 2, 4, 5, 13, 14, 15 };
	/** 面板图, 按 gift 顺序; jsdlb 新礼包: 超值 289, 豪华 290 */
	private static final int[] PANEL = { 280, 281, 282, 283, 284, 285, 286, 287, 288 };
	/**
	 * instance is the shared revive gift; waiting, waitPanel and waitPoint describe the one
	 * pending purchase.
	 */
	private static MyGift instance, waiting;
	private static Group waitPanel;
	private static int waitPoint;

	public abstract void sendSuccess();

	public abstract void sendFail();

	/** 共用礼包 (复活礼包, 宝藏界面的角色礼包): 复活界面在时成功复活; 失败或关闭重新倒计时 */
	public static MyGift getInstance() {
		// Created lazily the first time and reused after that.
		if (instance == null) {
			instance = new MyGift() {
				@Override
				public void sendSuccess() {
					// When the run's revive panel is null or detached, success does nothing.
					if (MyRank.revive == null || MyRank.revive.getParent() == null)
						return;
					MyRevive.revive();
					MyRank.revive.free();
				}

				@Override
				public void sendFail() {
					MyRevive.isStop = true;
				}
			};
		}
		return instance;
	}

	public Group getGift(gift type) {
		int image = PANEL[type.ordinal()];
		int point = POINT[type.ordinal()];
		// Example: with isShowNewLB set and isCZorHH equal to HHLB, jsdlb shows 290 and pays point
		// 12; otherwise it shows 289 and pays 11.
		if (type == gift.jsdlb && GameSpecial.isShowNewLB) {
			boolean hh = GameSpecial.isCZorHH == GameSpecial.HHLB;
			image = hh ? 290 : 289;
			point = hh ? 12 : 11;
		}
		final int payPoint = point;
		final Group panel = new Group();
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		// The full-screen mask dims what lies behind the panel with the shared overlay colour.
		mask.setColor(MyGamePlayData.mengBanColor);
		panel.addActor(mask);
		panel.addActor(new MyImage(image, 424, 230, 4));
		panel.addActor(new MyImgButton(MyAssetsTools.getRegion(298), 544, 390, "giftBuy", 4));
		panel.addActor(new MyImgButton(MyAssetsTools.getRegion(299), 304, 390, "giftCancel", 4));
		panel.addActor(new MyImgButton(MyAssetsTools.getRegion(300), 660, 90, "giftX", 4));
		// Button touches bubble up to this panel listener, which tells them apart by actor name;
		// touchDown returns true so that touchUp is delivered.
		panel.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// getTarget is the deepest actor under the touch, which is the named button.
				String name = event.getTarget().getName();
				if ("giftBuy".equals(name)) {
					// Buy leaves the panel open; answer removes it once the result for this point
					// arrives.
					waiting = MyGift.this;
					waitPanel = panel;
					waitPoint = payPoint;
					GMessage.send(payPoint);
				} else if ("giftCancel".equals(name) || "giftX".equals(name)) {
					// 父级的触摸焦点在按下时已记录, 移除面板后它们仍收到这次抬起
					panel.remove();
					// Closing the shared revive gift sets MyRevive.isStop, the same as a failed
					// payment does.
					if (MyGift.this == instance)
						MyRevive.isStop = true;
				}
			}
		});
		return panel;
	}

	/** 计费结果 (GMessage): 结束等待该计费点的礼包 */
	public static void answer(int id, boolean success) {
		// Example: after buying point 3, answer(5, true) is ignored, while answer(3, true) removes
		// the panel and calls sendSuccess.
		MyGift g = waiting;
		if (g == null || waitPoint != id)
			return;
		// waiting is cleared first, so a second answer for the same point is ignored.
		waiting = null;
		waitPanel.remove();
		if (success)
			g.sendSuccess();
		else
			g.sendFail();
	}

	/** 终极冲刺X1, 生命接力X1, 钻石X10 */
	public static void addYDFHLB() {
		MyData.gameData.addRush(1);
		MyData.gameData.addRelay(1);
		MyData.gameData.addDiamond(10);
	}
}
