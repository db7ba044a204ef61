/*
 * Before each test, registers the music and builds Juego. One test counts rewarded-video shows
 * over twenty presses of the play button. The other reuses MenuTest.comprobarMusica with the game
 * track.
 */
package com.sybelia.throttle.hd;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

	private ActivityController<Juego> controlador;

	@Before
	public void abrir() {
		Anfitrion.prepararMusica();
		controlador = Robolectric.buildActivity(Juego.class).setup();
	}

	@Test
	public void jugarMuestraElVideoEnLasPulsaciones5_15Y20() {
		View jugar = controlador.get().findViewById(R.id.boton_jugar);
		List<Integer> conVideo = new ArrayList<>();
		for (int pulsacion = 1; pulsacion <= 20; pulsacion++) {
			// The shown counter is static and never reset, so each press is judged by the change
			// across it rather than by the total.
			int antes = AdBuddiz.RewardedVideo.getShown();
			jugar.performClick();
			if (AdBuddiz.RewardedVideo.getShown() > antes) {
				conVideo.add(pulsacion);
			}
		}
		// The list is in press order, so a video at any other press, or a missing one, fails here.
		assertEquals(Arrays.asList(5, 15, 20), conVideo);
	}

	@Test
	public void laMusicaSigueDondeSePauso() throws ReflectiveOperationException {
		MenuTest.comprobarMusica(controlador, R.raw.bso_juego);
	}
}
