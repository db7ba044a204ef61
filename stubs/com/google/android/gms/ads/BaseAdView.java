/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no network and no
 * real ad. A banner takes its size on screen, draws itself as one solid shape and keeps only the
 * state that the app's calls set.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public abstract class BaseAdView extends View {

	private AdSize adSize;
	private boolean paused;
	private boolean destroyed;

	protected BaseAdView(Context context, int color) {
		super(context);
		setBackgroundColor(color);
	}

	public AdSize getAdSize() {
		return adSize;
	}

	protected void setSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		destroyed = true;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (adSize == null) {
			setMeasuredDimension(0, 0);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
	}
}
