/*
 * Base class for play tests. JUnit calls save before and restore after each test, so the static
 * switches and current level that a test sets never leak into the next one. Subclasses use the
 * static helpers to step frames until a condition holds, set power to an exact amount, rebuild the
 * tutorial record, and reach stage layers and the run distance.
 */
package com.sg.synefen.gameLogic.playScene;

import java.util.function.BooleanSupplier;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.GdxTestBase;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.MyTeachData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import org.junit.After;
import org.junit.Before;

/** 跑局测试的公共步骤: 每个测试后还原开关 (isCaseA, autoPop) 和关卡; 跑帧直到条件成立, 设体力, 设教学步数 */
public abstract class PlayTestBase extends GdxTestBase {
	private int caseA, rank;
	private boolean autoPop;

	@Before
	public void save() {
		caseA = MySwitch.isCaseA;
		autoPop = GameSpecial.autoPop;
		rank = MyGamePlayData.generalModeRankID;
	}

	@After
	public void restore() {
		MySwitch.isCaseA = caseA;
		GameSpecial.autoPop = autoPop;
		MyGamePlayData.generalModeRankID = rank;
	}

	/** 每帧 0.05 s 跑到条件成立 (最多 100 s) */
	protected static void until(BooleanSupplier c) {
		// 2000 frames of 0.05 s give the 100 s cap. Reaching it ends the loop without failing, so
		// callers assert the condition themselves.
		for (int i = 0; i < 2000 && !c.getAsBoolean(); i++)
			frames(1, 0.05f);
	}

	protected static void power(int n) {
		// Adds the difference: going from 3 to 5 adds 2, and setting 0 from 3 adds -3.
		MyData.gameData.addPowers(n - MyData.gameData.getPower());
	}

	/** 已结算 runs 局的玩家的教学进度 */
	protected static void teachAfter(int runs) {
		MyData.teach = new MyTeachData();
		for (int i = 0; i < runs; i++)
			MyData.teach.addStep();
	}

	protected static Group layer(GLayer l) {
		// Relies on the root having one group per layer, in GLayer declaration order.
		return (Group) GStage.getStage().getRoot().getChildren().get(l.ordinal());
	}

	protected static float runX() {
		return MyRank.playMap.getRunOverX();
	}
}
