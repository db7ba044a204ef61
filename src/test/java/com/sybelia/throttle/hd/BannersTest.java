/*
 * Builds the three screens one after another and passes each controller to comprobarCiclo,
 * together with one Tappx container id and three AdMob container ids. comprobarCiclo first checks
 * that the banners are in place, then drives the screen through pause, resume and destroy. Each
 * screen is therefore destroyed before the next one is built. CargaTest reuses comprobarCiclo for
 * the loading screen.
 */
package com.sybelia.throttle.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannersTest {

	@Test
	public void cadaPantallaMuestraYCierraSusBanners() {
		// The music is registered first, so the players the screens create during setup are not
		// null.
		Anfitrion.prepararMusica();
		// Without a network MainActivity starts no loading thread.
		Anfitrion.sinRed();
		// The Tappx container id comes first; the varargs after it are the AdMob containers.
		comprobarCiclo(Robolectric.buildActivity(MainActivity.class).setup(), R.id.anuncio_main4,
				R.id.anuncio, R.id.anuncio_main, R.id.anuncio_main3);
		comprobarCiclo(Robolectric.buildActivity(Menu.class).setup(), R.id.anuncio_menu4,
				R.id.anuncio2, R.id.anuncio_menu, R.id.anuncio_menu3);
		comprobarCiclo(Robolectric.buildActivity(Juego.class).setup(), R.id.anuncio4_abajo,
				R.id.anuncio4, R.id.anuncio_juego, R.id.anuncio_juego3);
	}

	/**
	 * Each AdMob banner sits in its container with a request loaded, the Tappx banner first in
	 * its own; all are paused, resumed and destroyed with the screen, which this destroys.
	 */
	static void comprobarCiclo(ActivityController<? extends Activity> controlador, int tappx, int... admob) {
		Activity pantalla = controlador.get();
		List<BaseAdView> banners = new ArrayList<>();
		for (int contenedor : admob) {
			// The cast requires that the first child of each AdMob container is an AdView. A
			// non-null request shows that loadAd was called, since the banner keeps the last
			// request it was given.
			AdView banner = (AdView) ((LinearLayout) pantalla.findViewById(contenedor)).getChildAt(0);
			assertNotNull(banner.getRequest());
			// AdSize does not override equals, so this passes only if the banner holds the BANNER
			// constant itself.
			assertEquals(AdSize.BANNER, banner.getAdSize());
			banners.add(banner);
		}
		// TAPPXAdBanner inserts its banner at index 0, which is why the first child is read here
		// too.
		banners.add((PublisherAdView) ((LinearLayout) pantalla.findViewById(tappx)).getChildAt(0));

		controlador.pause();
		for (BaseAdView banner : banners) {
			assertTrue(banner.isPaused());
		}
		controlador.resume();
		for (BaseAdView banner : banners) {
			assertFalse(banner.isPaused());
		}
		// The controller is stepped through stop before destroy, in lifecycle order. The destroyed
		// flag is set only by a destroy call, and for Tappx that call goes through
		// TAPPXAdBanner.Destroy.
		controlador.pause().stop().destroy();
		for (BaseAdView banner : banners) {
			assertTrue(banner.isDestroyed());
		}
	}
}
