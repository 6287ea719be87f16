package com.sg.synefen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.screen.MyMainMenuScreen;
import org.junit.Test;

/** GMain.create() runs the start-up load through to the home screen. */
public class StartTest extends GdxTestBase {

	@Test
	public void startsToHome() {
		assertTrue(screen() instanceof MyMainMenuScreen);
		assertNotNull(find("startgame"));
		assertNotNull(find("menuBar"));
		assertTrue(MyData.gameData.getPower() == 10);
	}
}
