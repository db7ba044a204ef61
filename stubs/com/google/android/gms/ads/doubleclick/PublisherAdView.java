/*
 * Stand-in for the Google Mobile Ads SDK's publisher banner, the view that Tappx shows: no network
 * and no real ad. It is banner-sized and drawn in its own colour.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public class PublisherAdView extends BaseAdView {

	public PublisherAdView(Context context) {
		super(context, Color.rgb(0xF4, 0xB4, 0x00));
		setSize(AdSize.BANNER);
	}
}
