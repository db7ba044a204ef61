/*
 * Stand-in for the Google Mobile Ads SDK's (AdMob) banner, which no registry here serves: no
 * network and no real ad. It keeps the last request it was asked to load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;

public class AdView extends BaseAdView {

	private AdRequest request;

	public AdView(Context context) {
		super(context, Color.rgb(0x42, 0x85, 0xF4));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		setSize(adSize);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public AdRequest getRequest() {
		return request;
	}
}
