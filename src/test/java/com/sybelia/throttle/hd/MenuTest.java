/*
 * Builds a fresh Menu before each test. pulsar clicks a button, checks that exactly one
 * interstitial load happened, and returns the Carga Intent, which each test reads for its tipo
 * extra. comprobarMusica is shared with JuegoTest. It reads the private player field, checks the
 * track and looping, advances the main looper's clock, then pauses and resumes through the
 * controller and compares positions. The tracks must be registered before the Menu is built, or
 * there is no player to read.
 */
package com.sybelia.throttle.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.adsdk.sdk.waterfall.Interstitial;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private ActivityController<Menu> controlador;
	private Menu menu;

	@Before
	public void abrir() {
		Anfitrion.prepararMusica();
		// setup runs create, start and resume, so the player is already playing when the tests
		// begin.
		controlador = Robolectric.buildActivity(Menu.class).setup();
		menu = controlador.get();
	}

	/** Clicks the button as a person would and returns the Carga Intent it started. */
	private Intent pulsar(int boton) throws ReflectiveOperationException {
		menu.findViewById(boton).performClick();
		// The count comes from the private interMobFox field. Its loadAd only increments, so a
		// second load on one click would read 2 and fail.
		assertEquals(1, ((Interstitial) Anfitrion.campo(menu, "interMobFox")).getLoads());
		// Returns the most recently started Intent; a click that started nothing would leave null
		// and fail on the next line.
		Intent carga = shadowOf(menu).getNextStartedActivity();
		assertEquals(Carga.class.getName(), carga.getComponent().getClassName());
		return carga;
	}

	@Test
	public void juegoAbreCargaDePartidaLocal() throws ReflectiveOperationException {
		// The two buttons differ only in this extra: juego for a local game and online for an
		// online one.
		assertEquals("juego", pulsar(R.id.boton_juego).getStringExtra("tipo"));
	}

	@Test
	public void onlineAbreCargaDePartidaOnline() throws ReflectiveOperationException {
		assertEquals("online", pulsar(R.id.boton_online).getStringExtra("tipo"));
	}

	@Test
	public void mensajeMuestraElDialogo() {
		menu.findViewById(R.id.boton_mensaje).performClick();

		// No looper idle is needed: the dialog is already the latest one right after the click.
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.mensaje_titulo), shadowOf(dialogo).getTitle().toString());
		assertEquals(menu.getString(R.string.mensaje_text), shadowOf(dialogo).getMessage().toString());
		assertEquals(menu.getString(R.string.ok_boton),
				dialogo.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void laMusicaSigueDondeSePauso() throws ReflectiveOperationException {
		comprobarMusica(controlador, R.raw.bso_menu);
	}

	/** The track loops; onPause keeps its position and pauses, onResume plays again from there. */
	static void comprobarMusica(ActivityController<? extends Activity> controlador, int pista)
			throws ReflectiveOperationException {
		// The generic return of campo is inferred as MediaPlayer; a field of another type would
		// fail on this cast.
		MediaPlayer player = Anfitrion.campo(controlador.get(), "player");
		// Compares against the same resource URI that prepararMusica registered, so the screen
		// must have created the player from that raw id.
		assertEquals(Anfitrion.pista(pista), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		// Advancing the main looper's clock by 300 ms lets the playing track's position move from
		// 0 to at least 300.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

		controlador.pause();
		assertFalse(player.isPlaying());
		int enPausa = player.getCurrentPosition();
		// Pausing must keep the position the track had reached, not reset it to 0.
		assertTrue(enPausa >= 300);
		controlador.resume();
		// Lets any playback work that resume posted run before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(player.isPlaying());
		// Playback restarts exactly where it paused; no time has passed since the pause, so the
		// two positions must be equal.
		assertEquals(enPausa, player.getCurrentPosition());
	}
}
