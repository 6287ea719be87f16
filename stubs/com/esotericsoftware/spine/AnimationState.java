package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for the Spine runtime's AnimationState (old API: listeners take a track index). Plays named
 * animations on tracks by time only: no bones, no mixing. A name the skeleton lacks plays for 1 s.
 * Listeners hear start, each event, complete at each loop's end, and end when a non-looping entry
 * finishes or an entry is replaced.
 */
public class AnimationState {
	private final SkeletonData data;
	/**
	 * Only tracks 0 to 7 exist and a higher index throws, whereas Spine grows its track list.
	 */
	private final Entry[] tracks = new Entry[8];
	private final Array<AnimationStateListener> listeners = new Array<AnimationStateListener>();
	private float timeScale = 1;

	/**
	 * This takes the SkeletonData itself; Spine's AnimationState is built from an
	 * AnimationStateData that holds mix times.
	 */
	public AnimationState(SkeletonData data) {
		this.data = data;
	}

	/**
	 * Spine throws IllegalArgumentException for a name the skeleton lacks, where this stub plays
	 * it anyway.
	 */
	public void setAnimation(int trackIndex, String name, boolean loop) {
		setCurrent(trackIndex, new Entry(name, loop));
	}

	/** Queued after the track's last entry; delay <= 0 means when that entry's first loop ends. */
	public void addAnimation(int trackIndex, String name, boolean loop, float delay) {
		Entry e = new Entry(name, loop), last = tracks[trackIndex];
		if (last == null) {
			setCurrent(trackIndex, e);
			return;
		}
		while (last.next != null)
			last = last.next;
		last.next = e;
		e.delay = delay <= 0 ? delay + last.animation.duration : delay;
	}

	public void update(float delta) {
		delta *= timeScale;
		for (int i = 0; i < tracks.length; i++) {
			Entry e = tracks[i];
			if (e == null)
				continue;
			float last = e.time, d = e.animation.duration;
			e.time += delta;
			for (int j = 0; j < e.animation.events.size; j++)
				if (e.passed(e.animation.events.get(j).time, last))
					fire(3, i, 0, e.animation.events.get(j));
			if (e.passed(d, last))
				fire(2, i, (int) (e.time / d), null);
			if (tracks[i] != e) // a listener replaced it
				continue;
			if (e.next != null && e.time >= e.next.delay)
				setCurrent(i, e.next);
			else if (!e.loop && e.time >= d) {
				tracks[i] = null;
				fire(1, i, 0, null);
			}
		}
	}

	public void setTimeScale(float timeScale) {
		this.timeScale = timeScale;
	}

	public void addListener(AnimationStateListener listener) {
		listeners.add(listener);
	}

	private void setCurrent(int trackIndex, Entry e) {
		if (tracks[trackIndex] != null)
			fire(1, trackIndex, 0, null);
		tracks[trackIndex] = e;
		fire(0, trackIndex, 0, null);
	}

	/** kind 0 start, 1 end, 2 complete, 3 event (index loop: listeners may start animations) */
	private void fire(int kind, int trackIndex, int loopCount, Event event) {
		for (int i = 0; i < listeners.size; i++) {
			AnimationStateListener l = listeners.get(i);
			if (kind == 0)
				l.start(trackIndex);
			else if (kind == 1)
				l.end(trackIndex);
			else if (kind == 2)
				l.complete(trackIndex, loopCount);
			else
				l.event(trackIndex, event);
		}
	}

	private class Entry {
		final Animation animation;
		final boolean loop;
		float time, delay;
		Entry next;

		Entry(String name, boolean loop) {
			Animation a = data.findAnimation(name);
			animation = a != null ? a : new Animation(name, 1);
			this.loop = loop;
		}

		/** whether time t of the animation (of some loop when looping) lies in (last, time] */
		boolean passed(float t, float last) {
			float d = animation.duration;
			return loop ? Math.floor((time - t) / d) > Math.floor((last - t) / d) : last < t && t <= time;
		}
	}

	public interface AnimationStateListener {
		void start(int trackIndex);

		void end(int trackIndex);

		void complete(int trackIndex, int loopCount);

		void event(int trackIndex, Event event);
	}

	public abstract static class AnimationStateAdapter implements AnimationStateListener {
		public void start(int trackIndex) {
		}

		public void end(int trackIndex) {
		}

		public void complete(int trackIndex, int loopCount) {
		}

		public void event(int trackIndex, Event event) {
		}
	}
}
