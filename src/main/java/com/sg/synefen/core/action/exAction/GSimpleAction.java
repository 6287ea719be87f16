/*
 * Wraps a callback as a scene2d Action; each frame it gets the delta and the owning actor, and
 * returning true finishes the action.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class GSimpleAction extends Action {
	public interface GActInterface {
		boolean run(float delta, Actor actor);
	}

	public static GSimpleAction simpleAction(final GActInterface i) {
		return new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				return i.run(delta, getActor());
			}
		};
	}
}
