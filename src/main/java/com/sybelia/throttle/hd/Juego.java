/*
 * Runs the game screen: it shows three AdMob banners and a Tappx banner, preloads an AdBuddiz
 * rewarded video and plays looping background music. onPause stores the playback position and
 * pauses the music and the banners. onResume seeks back to that position and restarts them, and
 * onDestroy releases the player and every ad. The jugar tap handler counts taps in contador to
 * decide when the preloaded video is shown.
 */
package com.sybelia.throttle.hd;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.tappx.TAPPXAdBanner;

public class Juego extends Activity {

	private AdView adView, adViewJuego, adViewJuego3;
	private PublisherAdView bannerTappx = null;
	private int posicion;
	private MediaPlayer player;
	private Activity activity;
	private int contador;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.juego);

		adView = new AdView(this);
		adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_JUEGO_1");
		adView.setAdSize(AdSize.BANNER);
		LinearLayout contenedor = (LinearLayout) findViewById(R.id.anuncio4);
		contenedor.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		adViewJuego = new AdView(this);
		adViewJuego.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_JUEGO_2");
		adViewJuego.setAdSize(AdSize.BANNER);
		LinearLayout contenedorJuego = (LinearLayout) findViewById(R.id.anuncio_juego);
		contenedorJuego.addView(adViewJuego);
		AdRequest adRequestJuego = new AdRequest.Builder().build();
		adViewJuego.loadAd(adRequestJuego);

		adViewJuego3 = new AdView(this);
		adViewJuego3.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_JUEGO_3");
		adViewJuego3.setAdSize(AdSize.BANNER);
		LinearLayout contenedorJuego3 = (LinearLayout) findViewById(R.id.anuncio_juego3);
		contenedorJuego3.addView(adViewJuego3);
		AdRequest adRequestJuego3 = new AdRequest.Builder().build();
		adViewJuego3.loadAd(adRequestJuego3);

		activity = this;

		// The key is set before the fetch so the video is requested early and can be ready when
		// jugar calls show.
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.RewardedVideo.fetch(activity);

		bannerTappx = TAPPXAdBanner.ConfigureAndShowInLinearLayoutAtFirst(this, R.id.anuncio4_abajo, bannerTappx,
				"YOUR_TAPPX_KEY");

		contador = 0;

		player = MediaPlayer.create(this, R.raw.bso_juego);
		posicion = 0;
		player.start();
		player.setLooping(true);
	}

	public void onDestroy() {
		if (player != null) {
			player.release();
		}

		adView.destroy();
		adViewJuego.destroy();
		adViewJuego3.destroy();
		AdBuddiz.onDestroy();
		TAPPXAdBanner.Destroy(bannerTappx);
		super.onDestroy();
	}

	public void onPause() {
		if (player != null) {
			if (player.isPlaying()) {
				// Saved only while the music plays, so a pause with the music already stopped
				// keeps the earlier position.
				posicion = player.getCurrentPosition();
				player.pause();
			}
		}

		adView.pause();
		adViewJuego.pause();
		adViewJuego3.pause();
		TAPPXAdBanner.Pause(bannerTappx);
		super.onPause();
	}

	public void onResume() {
		super.onResume();

		if (player != null) {
			// Skipped when the track is already playing, as on the first resume right after
			// onCreate started it.
			if (!player.isPlaying()) {
				player.seekTo(posicion);
				player.start();
			}
		}

		adView.resume();
		adViewJuego.resume();
		adViewJuego3.resume();
		TAPPXAdBanner.Resume(bannerTappx);
	}

	public void jugar(View v) {
		// Taps 1 to 4 show nothing, and tap 5 shows the video. Taps 6 to 14 show nothing, and tap
		// 15 shows it and resets the count to 0. The next videos then come on tap 20 (count 5
		// again), tap 30, tap 35 and so on.
		contador++;

		//SE MUESTRA UN VÍDEO EN LA QUINTA PULSACIÓN Y CADA VEZ QUE SE LLEGA A QUINCE
		if (contador == 5) {
			AdBuddiz.RewardedVideo.show(activity);
		} else {
			if (contador >= 15) {
				AdBuddiz.RewardedVideo.show(activity);
				contador = 0;
			}
		}
	}
}
