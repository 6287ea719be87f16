/*
 * Boots the game once per JVM in a static initializer. GL20 is mocked so shader, program, texture
 * and buffer creation return increasing ids and compile and link checks succeed. It then starts a
 * headless app, deletes local records 0..3, installs DesktopPay, creates GMain and renders 120
 * frames of 0.05 s to reach the main menu. The helpers render frames of whatever screen is
 * current, wait on the app's runnable queue, find actors by name and fire synthetic touch events.
 * All of this state is static and shared across test classes, so each test sets up the screen it
 * needs.
 */
package com.sg.synefen;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Starts GMain once on the headless backend over a mocked GL, with the billing stand-in. */
public abstract class GdxTestBase {

	protected static GMain game;
	/** What the start-up showed once its frames ran (later tests change the screen). */
	protected static GScreen startScreen;
	protected static boolean startShowedBars;

	static {
		// Ids start at 1 because GL reports a failed create as 0.
		final AtomicInteger ids = new AtomicInteger(1);
		Answer<Integer> id = inv -> ids.getAndIncrement();
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).then(id);
		when(gl.glCreateProgram()).then(id);
		when(gl.glGenTexture()).then(id);
		when(gl.glGenBuffer()).then(id);
		// Writes 1 into params[0] only for compile and link status; every other query reads 0.
		Answer<Void> status = inv -> {
			int name = inv.getArgument(1);
			((IntBuffer) inv.getArgument(2)).put(0,
					name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		};
		doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		// Installed before the game is created, so its textures and shaders go to the mock.
		Gdx.gl = Gdx.gl20 = gl;
		// The empty adapter is never driven; the tests render frames by hand.
		new HeadlessApplication(new ApplicationAdapter() {});
		// Removes saved records left by earlier runs so start-up begins from fresh data.
		for (int i = 0; i < 4; i++) Gdx.files.local("record" + i + ".json").delete();
		GMain.payInter = new com.sg.synefen.desktop.DesktopPay();
		game = new GMain();
		game.create();
		// 120 × 0.05 s gives 6 s of delta, past the start screen's one-second minimum and its
		// loading.
		frames(120, 0.05f);// 启动加载到主页
		startScreen = screen();
		// find returns null for a missing name, so this is true only when both actors exist.
		startShowedBars = find("startgame") != null && find("menuBar") != null;
	}

	/** Renders n frames of the current screen. */
	protected static void frames(int n, float delta) {
		for (int i = 0; i < n; i++) {
			// The screen is fetched again each frame, so after a switch the new screen gets the
			// remaining frames.
			screen().render(delta);
		}
	}

	protected static GScreen screen() {
		return (GScreen) GDirectedGame.game.getScreen();
	}

	/** Waits until the app thread has run what was posted before (the billing stand-in answers there). */
	protected static void drain() {
		final CountDownLatch done = new CountDownLatch(1);
		// Runnables run in the order they are posted, so when this one runs, everything posted
		// earlier has run.
		Gdx.app.postRunnable(done::countDown);
		try {
			// Returns after at most 5 s even if the runnable has not run.
			done.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Finds the first actor with this name on the stage. */
	protected static Actor find(String name) {
		return GStage.getStage().getRoot().findActor(name);
	}

	/** A tap (touchDown then touchUp) on the actor, bubbling to its parents' listeners. */
	protected static void tap(Actor target) {
		// MenuScreen's listener accepts the touchDown for pointer 0 and acts on the touchUp.
		fire(target, InputEvent.Type.touchDown);
		fire(target, InputEvent.Type.touchUp);
	}

	protected static void fire(Actor target, InputEvent.Type type) {
		InputEvent e = new InputEvent();
		e.setType(type);
		e.setStage(GStage.getStage());
		// Pointer 0 passes MenuScreen's touchDown check and its pointer <= 1 touchUp check.
		e.setPointer(0);
		e.setTouchFocus(false);
		// fire starts at the target and bubbles up through its parents' listeners.
		target.fire(e);
	}

}
