package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Stand-in for the Spine runtime (old API): reads only a skeleton json's "animations". An animation lasts
 * the largest "time" found anywhere under it (1 s when none); its "events" timeline gives named events.
 */
public class SkeletonJson {
	public SkeletonData readSkeletonData(FileHandle file) {
		SkeletonData data = new SkeletonData();
		for (JsonValue a = new JsonReader().parse(file).getChild("animations"); a != null; a = a.next) {
			float d = maxTime(a);
			Animation animation = new Animation(a.name, d > 0 ? d : 1);
			for (JsonValue e = a.getChild("events"); e != null; e = e.next)
				animation.events.add(new Event(e.getFloat("time", 0), new EventData(e.getString("name"))));
			data.animations.add(animation);
		}
		return data;
	}

	private static float maxTime(JsonValue v) {
		float max = 0;
		for (JsonValue c = v.child; c != null; c = c.next)
			max = Math.max(max, "time".equals(c.name) ? c.asFloat() : maxTime(c));
		return max;
	}
}
