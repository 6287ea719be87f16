/*
 * The running character. Its x stays fixed while the map scrolls, and act integrates the jump
 * height under gravity, picks the jump, squat or run animation, and places the actor. MyRankMap
 * tests contact with hit and calls hurt, MyRankUI drives toJump and crouching through
 * squatPressedIndex, and MyRank reads hearts.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 角色: 固定在 x 150 奔跑(300 像素/秒, 冲刺时翻倍且无敌), 可二段跳, 按住蹲键时下蹲.
 * 跳: 起跳速度 600, 重力 1500, 滞空 0.8 秒, 最高 120. 身体 40 宽, 站立 80 高, 下蹲 40 高.
 */
public class MyRole extends SpineActor {
	static final float X = 150, GROUND = 400, SPEED = 300, JUMP_V = 600, GRAVITY = 1500;
	/**
	 * Starts at getHeartNums; MyRank treats 0 or less as death.
	 */
	int hearts;
	/**
	 * Counts down in act and may go negative; speed is doubled and damage ignored only while it is
	 * above 0.
	 */
	float rushTime;
	/**
	 * jumpH is the height above the ground in px, positive upward; vy is the upward speed.
	 */
	private float jumpH, vy;
	/**
	 * Counts presses since takeoff and is reset to 0 on landing.
	 */
	private int jumps;
	private String anim;

	public MyRole(int roleId) {
		super(MyUITools.roleSpine[roleId]);
		hearts = getHeartNums(roleId);
		setX(X);
	}

	/** 心数: 同 MyCharacterStatus.setHeartNums */
	static int getHeartNums(int roleId) {
		MyCharacter c = MyCharacter.roleData.get(roleId);
		int n = c.getHpMin();
		// Example: hpMin 3 with thresholds {5, 10} at level 7 gives 4 hearts.
		for (int lev : c.getHpLevAdd())
			if (c.getLev() >= lev)
				n++;
		return n;
	}

	/** 起跳, 空中可再跳一次 */
	public void toJump() {
		// A second press in the air resets vy to 600, so the role rises again from its current
		// height.
		if (jumps < 2) {
			jumps++;
			vy = JUMP_V;
		}
	}

	float getSpeed() {
		return rushTime > 0 ? SPEED * 2 : SPEED;
	}

	private float getBodyH() {
		return MyRankUI.squatPressedIndex == 1 ? 40 : 80;
	}

	/** 身体与屏幕矩形是否相交 */
	boolean hit(float x, float y, float w, float h) {
		// The body box spans x 130 to 170, and in y from GROUND - jumpH - bodyH to GROUND - jumpH;
		// standing on the ground that is 320 to 400.
		return GTools.hit(X - 20, GROUND - jumpH - getBodyH(), 40, getBodyH(), x, y, w, h);
	}

	/** 撞到障碍掉一颗心, 冲刺时无敌 */
	void hurt() {
		if (rushTime <= 0)
			hearts--;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		rushTime -= delta;
		if (jumps > 0) {
			// Constant-acceleration step: the peak is 600²/(2·1500) = 120 px at 0.4 s, and landing
			// comes at 0.8 s.
			jumpH += vy * delta - GRAVITY * delta * delta / 2;
			vy -= GRAVITY * delta;
			// Landing clamps the height to the ground and makes both jumps available again.
			if (jumpH <= 0) {
				jumpH = 0;
				jumps = 0;
			}
		}
		// The jump animation takes priority over crouching.
		String a = jumps > 0 ? "jump" : MyRankUI.squatPressedIndex == 1 ? "squat" : "run";
		// The animation is set only when it changes, so the looping animation is not restarted on
		// every frame.
		if (!a.equals(anim))
			setAnimation(0, anim = a, true);
		// Centres the actor on the body box, which is 40 or 80 px tall and sits above y = GROUND -
		// jumpH.
		setY(GROUND - jumpH - getBodyH() / 2);
	}
}
