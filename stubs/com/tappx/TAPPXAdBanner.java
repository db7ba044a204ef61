/*
 * Stand-in for the Tappx SDK, which no registry here serves: no network and no real ad. It puts a
 * banner first in the given LinearLayout and passes the banner's lifecycle on to it.
 */
package com.tappx;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public final class TAPPXAdBanner {

	private TAPPXAdBanner() {
	}

	public static PublisherAdView ConfigureAndShowInLinearLayoutAtFirst(Activity activity, int layoutId,
			PublisherAdView banner, String key) {
		if (banner == null) {
			banner = new PublisherAdView(activity);
		}
		LinearLayout contenedor = (LinearLayout) activity.findViewById(layoutId);
		contenedor.addView(banner, 0);
		return banner;
	}

	public static void Destroy(PublisherAdView banner) {
		if (banner != null) {
			banner.destroy();
		}
	}

	public static void Pause(PublisherAdView banner) {
		if (banner != null) {
			banner.pause();
		}
	}

	public static void Resume(PublisherAdView banner) {
		if (banner != null) {
			banner.resume();
		}
	}
}
