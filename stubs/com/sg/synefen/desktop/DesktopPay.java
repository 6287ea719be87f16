package com.sg.synefen.desktop;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.gameLogic.message.GameSpecial;

/**
 * STAND-IN for the phone's billing/cloud SDK (not the real one). Cloud values come from the local
 * data/cloud.properties; every purchase is answered unpaid (GMessage.sendFail), on the next frame
 * like an SDK callback, so the tap's own handlers have all run first.
 */
public class DesktopPay implements PayInterface {
	private static final String CLOUD = "data/cloud.properties";

	@Override
	public String[] initSGManger() {
		return new String[] { GameSpecial.getChannel(CLOUD, "isCaseA"), GameSpecial.getChannel(CLOUD, "caseJiOrMM"),
				null, GameSpecial.getChannel(CLOUD, "isFail") };
	}

	@Override
	public void send(final int type) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				GMessage.sendFail(type);
			}
		});
	}

	@Override
	public void call(String string) {
		System.out.println(string);
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}

	@Override
	public void loadData() {
	}

	@Override
	public void testIsLoad() {
	}

	@Override
	public void login() {
	}

	@Override
	public void updataPlayer() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void getName() {
	}
}
