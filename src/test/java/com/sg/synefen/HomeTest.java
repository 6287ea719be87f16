/*
 * Tests the main menu and the menu-bar screens it opens: buttons that open screens and back, plus
 * buttons that open shop sections, buying gold with diamonds, claiming an achievement once, the
 * menu bar's numbers and power refill, and hearts in the role status. The helpers search actor
 * trees, count direct children, look for a hint label on the topmost layer, and set diamonds by
 * adding the difference. Private fields of MyMenuBar and GNumSprite are read through reflection
 * because the bar shows them only as sprites.
 */
package com.sg.synefen;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Timer;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.ui.group.MyCharacterStatus;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyTaskDialog;
import com.sg.synefen.gameLogic.ui.screen.*;
import org.junit.Test;

/** The home screen, its menu bar and the screens they open. */
public class HomeTest extends GdxTestBase {

	/**
	 * Depth-first in child order; a matching group is returned before its own children are
	 * searched.
	 */
	static <T> T first(Group g, Class<T> c) {
		for (Actor a : g.getChildren()) {
			T t = c.isInstance(a) ? c.cast(a) : a instanceof Group ? first((Group) a, c) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	/**
	 * Counts direct children only, not nested ones.
	 */
	static int count(Group g, Class<?> c) {
		int n = 0;
		for (Actor a : g.getChildren())
			n += c.isInstance(a) ? 1 : 0;
		return n;
	}

	static boolean hinted(String text) {
		// Looks only at the last child of the stage root, the one added last, and needs an exact
		// text match.
		for (Actor a : ((Group) GStage.getStage().getRoot().getChildren().peek()).getChildren())
			if (a instanceof Label && ((Label) a).getText().toString().equals(text))
				return true;
		return false;
	}

	static void setDiamond(int n) {
		// Example: with 5 diamonds, setDiamond(25) adds 20.
		MyData.gameData.addDiamond(n - MyData.gameData.getDiamond());
	}

	static void home() {
		game.setScreen(new MyMainMenuScreen());
	}

	@Test
	public void buttonsOpenTheirScreensAndBackReturnsHome() {
		String[] names = { "character", "pet", "mount", "treasure", "startgame" };
		Class<?>[] screens = { MyRoleScreen.class, MyPetScreen.class, MyMountScreen.class, MyTreasureScreen.class,
				MyGamePrepareScreen.class };
		for (int i = 0; i < names.length; i++) {
			home();
			// Read before any frame runs; after 30 frames of 0.05 s (1.5 s) the button has slid
			// 100 to the right.
			float x = find("character").getX();
			frames(30, 0.05f);
			assertEquals(x + 100, find("character").getX(), 0.01f);// 滑入
			assertEquals(800, find("customer").getX(), 0.01f);// 客服按钮 985 滑到 800
			tap(find(names[i]));
			frames(30, 0.05f);
			assertTrue(names[i], screens[i].isInstance(screen()));
			tap(find("back"));
			tap(find("back"));// 收回动画中再点: 只退一层
			frames(30, 0.05f);
			assertTrue(names[i], screen() instanceof MyMainMenuScreen);
		}
	}

	@Test
	public void plusButtonsOpenTheShopAtTheirSection() {
		String[] names = { "gold", "diamond", "power" };
		String[] shown = { "1000金币", "60钻石", "5体力" };
		for (int i = 0; i < 3; i++) {
			// Reset, so the check below proves that the tap set the section.
			MyShopDialog.positionID = 0;
			home();
			tap(find(names[i]));
			assertTrue(screen() instanceof MyShopScreen);
			// gold, diamond and power map to sections 1, 2 and 3, the same as MenuScreen.onTap.
			assertEquals(i + 1, MyShopDialog.positionID);
			MyShopDialog shop = first(GStage.getStage().getRoot(), MyShopDialog.class);
			assertTrue(first(shop, Label.class).getText().toString().startsWith(shown[i]));
			assertEquals(6, shop.getChildren().size);// 只有这一区的三件商品
		}
	}

	@Test
	public void buyingGoldTakesDiamondsOnlyWhenEnough() {
		MyShopDialog.positionID = 1;
		game.setScreen(new MyShopScreen());
		// 5 diamonds is below the price of 10, so the purchase is refused with a hint and nothing
		// changes.
		setDiamond(5);
		int gold = MyData.gameData.getGold();
		tap(find("shopItem"));// 1000 金币, 10 钻石
		assertTrue(hinted("钻石不足"));
		assertEquals(5, MyData.gameData.getDiamond());
		assertEquals(gold, MyData.gameData.getGold());
		// 25 − 10 leaves 15, and gold rises by 1000.
		setDiamond(25);
		tap(find("shopItem"));
		assertEquals(15, MyData.gameData.getDiamond());
		assertEquals(gold + 1000, MyData.gameData.getGold());
	}

	@Test
	public void achievementRewardIsClaimedOnce() {
		// Fresh achievement data, so only this achievement can be claimed.
		MyData.achieventData = new MyAchieventData();
		MyData.achieventData.addTreasureStartTimes(1);// 成就1: 开启夺宝1次, 钻石10
		setDiamond(0);
		assertTrue(MyTaskDialog.isTaskRewardCanGet());
		home();
		tap(find("mission"));
		assertTrue(screen() instanceof MyTaskScreen);
		tap(find("taskGet"));
		assertEquals(10, MyData.gameData.getDiamond());
		assertNull(find("taskGet"));
		assertFalse(MyTaskDialog.isTaskRewardCanGet());
		// A rebuilt task screen shows no claim button, so the claim is remembered.
		game.setScreen(new MyTaskScreen());
		assertNull(find("taskGet"));
		assertEquals(10, MyData.gameData.getDiamond());
	}

	static Object field(Class<?> c, Object o, String name) throws Exception {
		// getDeclaredField searches only c itself, not its superclasses.
		java.lang.reflect.Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static String num(MyMenuBar bar, String name) throws Exception {
		// Reads the bar's named GNumSprite field, then that sprite's num string.
		return (String) field(GNumSprite.class, field(MyMenuBar.class, bar, name), "num");
	}

	@Test
	public void menuBarShowsValuesAndRefill() throws Exception {
		Timer.instance().stop();// 体力计时不走
		try {
			game.setScreen(new MyPetScreen());
			MyMenuBar bar = (MyMenuBar) find("menuBar");
			// Power 7; gold is set to −5, which the bar shows as "0".
			MyData.gameData.addPowers(7 - MyData.gameData.getPower());
			MyData.gameData.addGold(-5 - MyData.gameData.getGold());
			setDiamond(123);
			// 125.7 s shows as "02:05": 2 min 5 s, with the fraction dropped.
			MyData.runTime = 125.7f;
			// One frame lets the bar pick up the new values.
			frames(1, 0.01f);
			assertEquals("7", num(bar, "num_power"));
			assertEquals("0", num(bar, "num_gold"));
			assertEquals("123", num(bar, "num_diamond"));
			assertEquals("02:05", num(bar, "time"));
			assertTrue(((Actor) field(MyMenuBar.class, bar, "time")).isVisible());
			assertFalse(((Actor) field(MyMenuBar.class, bar, "max")).isVisible());
			// 7 + 3 = 10 hides the timer and shows max.
			MyData.gameData.addPowers(3);
			frames(1, 0.01f);
			assertFalse(((Actor) field(MyMenuBar.class, bar, "time")).isVisible());
			assertTrue(((Actor) field(MyMenuBar.class, bar, "max")).isVisible());
			// Power 9 and runTime 1, so one timer tick brings power to 10.
			MyData.gameData.addPowers(-1);
			MyData.runTime = 1;
			Timer.instance().start();// 计时走一次: 体力 +1 并存档
			// Waits up to 50 × 100 ms for the tick.
			for (int i = 0; i < 50 && MyData.gameData.getPower() < 10; i++)
				Thread.sleep(100);
			drain();
			// Reading record 0 proves that the refill was saved.
			assertEquals(10, GRecord.readRecord(0, MyGameData.class).getPower());
		} finally {
			Timer.instance().start();
			Gdx.files.local("record0.json").delete();
		}
	}

	@Test
	public void roleStatusHeartsAreHpMinPlusThresholdsReached() {
		// Kept so the finally block can put role 0 back.
		MyCharacter role0 = MyCharacter.roleData.get(0);
		try {
			int[] hearts = new int[2];
			for (int i = 0; i < 2; i++) {
				MyCharacter.roleData.put(0, MyCharacter.roleData.get(2 * i));// 角色0: 3心 1级; 角色2: 3心 10级
				game.setScreen(new MyRoleScreen());
				// MyImage children beyond the first three are counted as hearts.
				hearts[i] = count(first(GStage.getStage().getRoot(), MyCharacterStatus.class), MyImage.class) - 3;
			}
			// Level 1 reaches no threshold: 3 hearts. Level 10 reaches 5 and 10: 3 + 2 = 5.
			assertArrayEquals(new int[] { 3, 5 }, hearts);// 门槛 5;10;20
		} finally {
			MyCharacter.roleData.put(0, role0);
		}
	}
}
