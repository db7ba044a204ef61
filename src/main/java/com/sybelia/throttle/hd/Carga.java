/*
 * Shows a full-screen loading screen with three AdMob banners and one Tappx banner while a
 * background thread moves a progress bar from 0 to 100. The "tipo" extra read in onCreate sets the
 * delay per step and whether the thread opens the game screen at the end. "juego" leads to Juego,
 * and "online" only fills the bar. Each step is posted to the main thread through a Handler, and
 * the shared volatile control flag lets onDestroy stop the final launch.
 */
package com.sybelia.throttle.hd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.tappx.TAPPXAdBanner;

public class Carga extends Activity {

	private AdView adView, adViewCarga, adViewCarga3;
	private PublisherAdView bannerTappx = null;
	private int progresoEstado = 0;
	private int tiempo;
	private ProgressBar progreso;
	/**
	 * Created while the activity is built on the main thread, so runnables posted to it may safely
	 * touch the ProgressBar.
	 */
	private Handler progresoHandler = new Handler();
	private volatile Boolean control;
	private Intent ventana;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content view is set, which is why these
		// calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.carga);

		adView = new AdView(this);
		adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_CARGA_1");
		adView.setAdSize(AdSize.BANNER);
		LinearLayout contenedor = (LinearLayout) findViewById(R.id.anuncio3);
		contenedor.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		adViewCarga = new AdView(this);
		adViewCarga.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_CARGA_2");
		adViewCarga.setAdSize(AdSize.BANNER);
		LinearLayout contenedorCarga = (LinearLayout) findViewById(R.id.anuncio_carga);
		contenedorCarga.addView(adViewCarga);
		AdRequest adRequestCarga = new AdRequest.Builder().build();
		adViewCarga.loadAd(adRequestCarga);

		adViewCarga3 = new AdView(this);
		adViewCarga3.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_CARGA_3");
		adViewCarga3.setAdSize(AdSize.BANNER);
		LinearLayout contenedorCarga3 = (LinearLayout) findViewById(R.id.anuncio_carga3);
		contenedorCarga3.addView(adViewCarga3);
		AdRequest adRequestCarga3 = new AdRequest.Builder().build();
		adViewCarga3.loadAd(adRequestCarga3);

		bannerTappx = TAPPXAdBanner.ConfigureAndShowInLinearLayoutAtFirst(this, R.id.anuncio_carga4, bannerTappx,
				"YOUR_TAPPX_KEY");
		
		progreso = (ProgressBar) findViewById(R.id.progreso2);

		// Callers must put a "tipo" string extra, as Menu does; getExtras() returns null when the
		// intent carries no extras.
		String tipo = getIntent().getExtras().getString("tipo");

		TextView textView = (TextView) findViewById(R.id.textViewCarga);

		control = true;

		if (tipo.equals("juego")) {
			ventana = new Intent(this, Juego.class);
			// Each of the 100 steps sleeps tiempo milliseconds: 100 × 1000 ms is about 100 seconds
			// here, and 100 × 1800 ms is about 180 seconds online.
			tiempo = 1000;
			control = true;
		} else {
			if (tipo.equals("online")) {
				//EN MODO ONLINE NO SE PASA A NINGUNA OTRA PANTALLA AL TERMINAR LA CARGA
				tiempo = 1800;
				control = false;
				textView.setText(R.string.cargando_text_online);
			}
		}

		new Thread(new Runnable() {

			public void run() {
				while (progresoEstado < 100) {
					progresoEstado++;

					try {
						Thread.sleep(tiempo);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// The posted runnable reads progresoEstado when it runs, not when it was
					// posted, so the bar can show a later step than this one.
					progresoHandler.post(new Runnable() {

						public void run() {
							progreso.setProgress(progresoEstado);
						}
					});
				}

				// Read only after the loop ends; onDestroy clears it so a destroyed loading screen
				// does not start Juego.
				if (control) {
					startActivity(ventana);
					finish();
				}
			}
		}).start();
	}

	public void onDestroy() {
		control = false;

		adView.destroy();
		adViewCarga.destroy();
		adViewCarga3.destroy();
		TAPPXAdBanner.Destroy(bannerTappx);
		super.onDestroy();
	}

	public void onPause() {
		adView.pause();
		adViewCarga.pause();
		adViewCarga3.pause();
		TAPPXAdBanner.Pause(bannerTappx);
		super.onPause();
	}

	public void onResume() {
		super.onResume();

		adView.resume();
		adViewCarga.resume();
		adViewCarga3.resume();
		TAPPXAdBanner.Resume(bannerTappx);
	}
}
