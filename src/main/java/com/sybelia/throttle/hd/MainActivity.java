package com.sybelia.throttle.hd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.tappx.TAPPXAdBanner;

//CLASE PRINCIPAL
/**
 * Entry screen. With a network it fills the bar and opens Menu; without one it only offers a
 * dialog that closes the app.
 */
public class MainActivity extends Activity {

	//CREACIÓN DE VARIABLES
	private AdView adView, adViewMain, adViewMain3;
	private PublisherAdView bannerTappx = null;
	/**
	 * Built while the activity is constructed, so posted runnables run on the main thread.
	 */
	private Handler progresoHandler = new Handler();
	private int progresoEstado;
	private ProgressBar progreso;
	private Intent menu;
	private volatile boolean control;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		//EL JUEGO SE PONDRÁ EN PANTALLA COMPLETA
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);

		//CARGAMOS EL FICHERO XML
		setContentView(R.layout.activity_main);

		//CARGAMOS LOS ANUNCIOS DE ADMOB
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_MAIN_1");
		adView.setAdSize(AdSize.BANNER);
		LinearLayout contenedor = (LinearLayout) findViewById(R.id.anuncio);
		contenedor.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		adViewMain = new AdView(this);
		adViewMain.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_MAIN_2");
		adViewMain.setAdSize(AdSize.BANNER);
		LinearLayout contenedorMain = (LinearLayout) findViewById(R.id.anuncio_main);
		contenedorMain.addView(adViewMain);
		AdRequest adRequestMain = new AdRequest.Builder().build();
		adViewMain.loadAd(adRequestMain);

		adViewMain3 = new AdView(this);
		adViewMain3.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_MAIN_3");
		adViewMain3.setAdSize(AdSize.BANNER);
		LinearLayout contenedorMain3 = (LinearLayout) findViewById(R.id.anuncio_main3);
		contenedorMain3.addView(adViewMain3);
		AdRequest adRequestMain3 = new AdRequest.Builder().build();
		adViewMain3.loadAd(adRequestMain3);
		
		//CARGAMOS EL ANUNCIO DE TAPPX
		bannerTappx = TAPPXAdBanner.ConfigureAndShowInLinearLayoutAtFirst(this, R.id.anuncio_main4, bannerTappx,
				"YOUR_TAPPX_KEY");

		//COMPROBAMOS LA CONEXIÓN A INTERNET
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// This returns null when there is no active network, which counts as no connection.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		boolean conexion;
		
		// A network that is still connecting is treated as connected.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			conexion = true;
		} else {
			conexion = false;
		}
		
		progresoEstado = 0;
		control = true;

		progreso = (ProgressBar) findViewById(R.id.progreso);

		// Built on the main thread before the worker starts, which only reads it.
		menu = new Intent(this, Menu.class);

		//COMPROBAMOS SI HAY CONEXIÓN A INTERNET
		if (conexion) {
			//SI HAY CONEXIÓN A INTERNET ACCEDEMOS AL MENÚ PRINCIPAL DEL JUEGO
			new Thread(new Runnable() {

				public void run() {
					// 100 steps of 400 ms, about 40 s, before Menu opens.
					while (progresoEstado < 100) {
						progresoEstado++;

						try {
							Thread.sleep(400);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						progresoHandler.post(new Runnable() {

							public void run() {
								// Reads progresoEstado when the post runs, so a late update can
								// show a higher value than the step that posted it.
								progreso.setProgress(progresoEstado);
							}
						});
					}

					//INICIAMOS EL MENÚ Y FINALIZAMOS ESTA ACTIVIDAD
					if (control) {
						// Skipped once onDestroy has cleared control, so no menu opens after this
						// screen is gone.
						startActivity(menu);
						finish();
					}
				}
			}).start();
		} else {
			//CREACIÓN DE LA VENTANA DE DIÁLOGO
			AlertDialog.Builder alerta = new AlertDialog.Builder(this);

			//TITULO DE LA VENTANA DE DIÁLOGO
			alerta.setTitle(R.string.conexion_titulo);

			//MENSAJE DE LA VENTANA DE DIÁLOGO
			alerta.setMessage(R.string.conexion_text);

			//BOTÓN DE LA VENTANA DE DIÁLOGO
			alerta.setPositiveButton(R.string.ok_boton, new DialogInterface.OnClickListener() {

				// The only exit without a connection: OK finishes the activity and Menu is never
				// opened.
				public void onClick(DialogInterface dialog, int which) {
					//FINALIZAMOS ESTA ACTIVIDAD
					finish();
				}
			});

			//SE CREA LA VENTANA DE DIÁLOGO
			alerta.create();

			//MOSTRAMOS LA VENTANA DE DIÁLOGO
			alerta.show();
		}
	}

	/**
	 * Control is cleared first, so the loading thread sees false before the banners are destroyed.
	 */
	public void onDestroy() {
		//AL DESTRUIR LA ACTIVIDAD EL CONTROL SE PASA A FALSE
		control = false;

		//DESTRUIMOS LOS BANNER DE ADMOB Y TAPPX
		adView.destroy();
		adViewMain.destroy();
		adViewMain3.destroy();
		TAPPXAdBanner.Destroy(bannerTappx);
		super.onDestroy();
	}

	public void onPause() {
		//PAUSAMOS LOS BANNER DE ADMOB Y TAPPX
		adView.pause();
		adViewMain.pause();
		adViewMain3.pause();
		TAPPXAdBanner.Pause(bannerTappx);
		super.onPause();
	}

	public void onResume() {
		super.onResume();

		//REANUDAMOS LOS BANNER DE ADMOB Y TAPPX
		adView.resume();
		adViewMain.resume();
		adViewMain3.resume();
		TAPPXAdBanner.Resume(bannerTappx);
	}
}
