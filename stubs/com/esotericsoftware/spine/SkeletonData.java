package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/** Stand-in for the Spine runtime (old API): a skeleton is only its animations. */
public class SkeletonData {
	final Array<Animation> animations = new Array<Animation>();

	/**
	 * A null name gives null here; Spine throws.
	 */
	public Animation findAnimation(String name) {
		for (int i = 0; i < animations.size; i++)
			if (animations.get(i).name.equals(name))
				return animations.get(i);
		return null;
	}
}
