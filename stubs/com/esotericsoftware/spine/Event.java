package com.esotericsoftware.spine;

/** Stand-in for the Spine runtime (old API): a named event at a time of its animation. */
public class Event {
	final float time;
	private final EventData data;

	public Event(float time, EventData data) {
		this.time = time;
		this.data = data;
	}

	public EventData getData() {
		return data;
	}
}
