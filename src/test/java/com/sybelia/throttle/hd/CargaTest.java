/*
 * Each test opens Carga through Menu's button, as a person would, so the Intent carries whatever
 * Menu put on it. It then idles the looper on progreso2 up to a limit and checks how long the bar
 * took and what Carga started. A local game must take over 95 s and then open Juego. An online
 * game must take over 170 s, then show its notice and stay open. A Carga destroyed while filling
 * must open nothing.
 */
package com.sybelia.throttle.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CargaTest {

	@Before
	public void musica() {
		// Both Menu and Carga are built in each test, so the tracks are registered before every
		// one.
		Anfitrion.prepararMusica();
	}

	/** Carga as Menu opens it, through the button a person presses. */
	private static ActivityController<Carga> desdeMenu(int boton) {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		menu.findViewById(boton).performClick();
		// The Intent that the click started goes to Carga unchanged, including the tipo extra that
		// MenuTest checks.
		return Robolectric.buildActivity(Carga.class, shadowOf(menu).getNextStartedActivity()).setup();
	}

	@Test
	public void partidaLocalAbreJuegoAlLlenarLaBarra() throws InterruptedException {
		Carga carga = desdeMenu(R.id.boton_juego).get();

		long tardado = Anfitrion.esperarBarra(carga.findViewById(R.id.progreso2), 130000, p -> { });

		// Only a lower bound is checked. A bar that never fills returns about 130000 ms and also
		// passes this line, so it falls to the checks below.
		assertTrue("la barra tardó " + tardado + " ms", tardado > 95000);
		Intent juego = shadowOf(carga).getNextStartedActivity();
		assertEquals(Juego.class.getName(), juego.getComponent().getClassName());
		assertTrue(carga.isFinishing());
	}

	@Test
	public void partidaOnlineAvisaYSeQueda() throws InterruptedException {
		Carga carga = desdeMenu(R.id.boton_online).get();
		assertEquals(carga.getString(R.string.cargando_text_online),
				((TextView) carga.findViewById(R.id.textViewCarga)).getText().toString());
		ProgressBar barra = carga.findViewById(R.id.progreso2);

		// The 220 s limit leaves room above the 170 s floor.
		long tardado = Anfitrion.esperarBarra(barra, 220000, p -> { });

		assertTrue("la barra tardó " + tardado + " ms", tardado > 170000);
		// This is what tells a full bar from a run that stopped at the limit, because tardado
		// alone passes in both cases.
		assertEquals(100, barra.getProgress());
		assertNull(shadowOf(carga).getNextStartedActivity());
		assertFalse(carga.isFinishing());
	}

	@Test
	public void destruidaAntesDeLlenarLaBarraNoAbreNada() throws InterruptedException {
		ActivityController<Carga> controlador = desdeMenu(R.id.boton_juego);
		Carga carga = controlador.get();
		// comprobarCiclo ends by destroying Carga, long before the bar can fill.
		BannersTest.comprobarCiclo(controlador, R.id.anuncio_carga4,
				R.id.anuncio3, R.id.anuncio_carga, R.id.anuncio_carga3);

		ProgressBar barra = carga.findViewById(R.id.progreso2);
		Anfitrion.esperarBarra(barra, 130000, p -> { });

		// The bar still reaches 100 after destroy, so the loading thread keeps running; only the
		// start of the next screen is held back.
		assertEquals(100, barra.getProgress());
		assertNull(shadowOf(carga).getNextStartedActivity());
	}
}
