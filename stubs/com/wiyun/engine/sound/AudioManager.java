// Stand-in for WiEngine's AudioManager (the native engine cannot be had here): plays nothing, records what would be heard.
package com.wiyun.engine.sound;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AudioManager {
	// Every effect heard, in order (repeats included).
	public static final List<Integer> played = new ArrayList<Integer>();
	// Effects started and not stopped since (they never end on their own here).
	public static final Set<Integer> playing = new LinkedHashSet<Integer>();
	// The looping background music, 0 when none was started.
	public static int backgroundMusic;

	private static boolean muted;

	public static void preloadEffect(int resId) {
	}

	// While muted nothing plays and nothing is recorded.
	public static void playEffect(int resId) {
		if (muted) {
			return;
		}
		played.add(resId);
		playing.add(resId);
	}

	// A no-op for an id that is not playing.
	public static void stopEffect(int resId) {
		playing.remove(resId);
	}

	// Loops until another music replaces it. While muted nothing plays and nothing is recorded.
	public static void playBackgroundMusic(int resId) {
		if (muted) {
			return;
		}
		backgroundMusic = resId;
	}

	public static void setMute(boolean mute) {
		muted = mute;
	}

	public static boolean isMuted() {
		return muted;
	}
}
