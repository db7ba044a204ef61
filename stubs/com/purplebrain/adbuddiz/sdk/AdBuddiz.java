/*
 * Stand-in for the AdBuddiz SDK, which no registry here serves: no network and no real video. It
 * keeps whether a rewarded video was fetched and how many were shown.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public final class AdBuddiz {

	private static String publisherKey;

	private AdBuddiz() {
	}

	public static void setPublisherKey(String key) {
		publisherKey = key;
	}

	/** Ends the session: a video fetched before has to be fetched again. */
	public static void onDestroy() {
		RewardedVideo.fetched = false;
	}

	public static final class RewardedVideo {

		private static boolean fetched;
		private static int shown;

		private RewardedVideo() {
		}

		public static void fetch(Activity activity) {
			fetched = publisherKey != null;
		}

		/** Shows the fetched video; with none fetched there is nothing to show. */
		public static void show(Activity activity) {
			if (fetched) {
				shown++;
			}
		}

		public static int getShown() {
			return shown;
		}
	}
}
