package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/** Stand-in for the Spine runtime (old API): an animation is only a name, a duration and its timed events. */
public class Animation {
	final String name;
	final float duration;
	final Array<Event> events = new Array<Event>();

	/**
	 * Spine's constructor also takes timelines; none here.
	 */
	public Animation(String name, float duration) {
		this.name = name;
		this.duration = duration;
	}
}
