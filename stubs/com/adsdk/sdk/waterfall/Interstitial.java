/*
 * Stand-in for the MobFox SDK's interstitial, which no registry here serves: no network and no real
 * ad. It counts the loads it is asked for.
 */
package com.adsdk.sdk.waterfall;

import android.content.Context;

public class Interstitial {

	private int loads;

	public Interstitial(Context context, String inventoryHash) {
	}

	public void loadAd() {
		loads++;
	}

	public int getLoads() {
		return loads;
	}
}
