package com.esotericsoftware.spine;

/** Stand-in for the Spine runtime (old API): an event's name. */
public class EventData {
	private final String name;

	/**
	 * Accepts null, unlike Spine, which throws.
	 */
	public EventData(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
