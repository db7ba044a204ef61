package com.sybelia.throttle.hd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.adsdk.sdk.waterfall.Interstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.tappx.TAPPXAdBanner;

//CLASE MENU
/**
 * Main menu. It plays looping music, opens Carga in local or online mode, and shows a message
 * dialog.
 */
public class Menu extends Activity {

	//CREACIÓN DE VARIABLES
	private AdView adView, adViewMenu, adViewMenu3;
	private PublisherAdView bannerTappx = null;
	private Interstitial interMobFox;
	private int posicion;
	private MediaPlayer player;
	/**
	 * The same Intent is reused. putExtra overwrites "tipo", so only the button last pressed
	 * counts.
	 */
	private Intent carga;
	/**
	 * The same builder is reused. mensaje sets the same title, message and button each time before
	 * show.
	 */
	private AlertDialog.Builder alerta;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		//EL JUEGO SE PONDRÁ EN PANTALLA COMPLETA
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);

		//CARGAMOS EL FICHERO XML
		setContentView(R.layout.menu);

		//CARGAMOS LOS ANUNCIOS DE ADMOB
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_MENU_1");
		adView.setAdSize(AdSize.BANNER);
		LinearLayout contenedor = (LinearLayout) findViewById(R.id.anuncio2);
		contenedor.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		adViewMenu = new AdView(this);
		adViewMenu.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_MENU_2");
		adViewMenu.setAdSize(AdSize.BANNER);
		LinearLayout contenedorMenu = (LinearLayout) findViewById(R.id.anuncio_menu);
		contenedorMenu.addView(adViewMenu);
		AdRequest adRequestMenu = new AdRequest.Builder().build();
		adViewMenu.loadAd(adRequestMenu);
		
		adViewMenu3 = new AdView(this);
		adViewMenu3.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_MENU_3");
		adViewMenu3.setAdSize(AdSize.BANNER);
		LinearLayout contenedorMenu3 = (LinearLayout) findViewById(R.id.anuncio_menu3);
		contenedorMenu3.addView(adViewMenu3);
		AdRequest adRequestMenu3 = new AdRequest.Builder().build();
		adViewMenu3.loadAd(adRequestMenu3);
		
		interMobFox = new Interstitial(this, "YOUR_MOBFOX_INVENTORY_HASH");
		
		//CARGAMOS EL ANUNCIO DE TAPPX
		bannerTappx = TAPPXAdBanner.ConfigureAndShowInLinearLayoutAtFirst(this, R.id.anuncio_menu4, bannerTappx,
				"YOUR_TAPPX_KEY");

		//CREACIÓN DE LA VARIABLE QUE ACCEDE A LA CARGA DEL JUEGO
		carga = new Intent(this, Carga.class);
		//CREACIÓN DEL ALERT DIALOG
		alerta = new AlertDialog.Builder(this);

		// The music loops until onDestroy. onPause and onResume keep its position.
		player = MediaPlayer.create(this, R.raw.bso_menu);
		posicion = 0;
		player.start();
		player.setLooping(true);
	}

	/**
	 * "juego" makes Carga open Juego when loading ends.
	 */
	public void juego(View v) {
		// Every button also asks the interstitial to load.
		interMobFox.loadAd();
		//PASAMOS AL INTENT QUE EL JUEGO VA A SER UNA PARTIDA LOCAL
		carga.putExtra("tipo", "juego");
		//PASAMOS A LA PANTALLA DE CARGA DEL JUEGO
		startActivity(carga);
	}

	/**
	 * "online" keeps Carga on screen when loading ends.
	 */
	public void online(View v) {
		interMobFox.loadAd();
		//PASAMOS AL INTENT QUE EL JUEGO VA A SER UNA PARTIDA ONLINE
		carga.putExtra("tipo", "online");
		//PASAMOS A LA PANTALLA DE CARGA DEL JUEGO
		startActivity(carga);
	}

	public void mensaje(View v) {
		interMobFox.loadAd();
		//TÍTULO DE LA VENTANA DE DIÁLOGO DE MENSAJES
		alerta.setTitle(R.string.mensaje_titulo);
		//MENSAJE DE LA VENTANA DE DIÁLOGO DE MENSAJES
		alerta.setMessage(R.string.mensaje_text);
		//BOTÓN DE LA VENTANA DE DIÁLOGO DE MENSAJES
		alerta.setPositiveButton(R.string.ok_boton, null);
		//CREAMOS LA VENTANA DE DIÁLOGO DE MENSAJES
		alerta.create();
		//MOSTRAMOS LA VENTANA DE DIÁLOGO DE MENSAJES
		alerta.show();
	}

	public void onDestroy() {
		if (player != null) {
			player.release();
		}

		adView.destroy();
		adViewMenu.destroy();
		adViewMenu3.destroy();
		TAPPXAdBanner.Destroy(bannerTappx);
		super.onDestroy();
	}

	public void onPause() {
		if (player != null) {
			if (player.isPlaying()) {
				posicion = player.getCurrentPosition();
				player.pause();
			}
		}

		adView.pause();
		adViewMenu.pause();
		adViewMenu3.pause();
		TAPPXAdBanner.Pause(bannerTappx);
		super.onPause();
	}

	public void onResume() {
		super.onResume();

		if (player != null) {
			// Starts playback only if it is stopped, seeking to the position saved in onPause, or
			// 0 on first start.
			if (!player.isPlaying()) {
				player.seekTo(posicion);
				player.start();
			}
		}

		adView.resume();
		adViewMenu.resume();
		adViewMenu3.resume();
		TAPPXAdBanner.Resume(bannerTappx);
	}
}
