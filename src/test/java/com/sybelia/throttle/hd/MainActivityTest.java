/*
 * Builds MainActivity under three conditions. With a network, it must be fullscreen, fill its bar
 * in over 35 s, then start Menu and finish. Without a network, its dialog's OK button only closes
 * the screen. If it is destroyed right after setup, the bar still fills but no Menu is started.
 */
package com.sybelia.throttle.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void conRedLlenaLaBarraEnUnos40sYAbreMenu() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tests the fullscreen bit alone, so other window flags do not matter.
		assertTrue((main.getWindow().getAttributes().flags & LayoutParams.FLAG_FULLSCREEN) != 0);
		ProgressBar barra = main.findViewById(R.id.progreso);

		long tardado = Anfitrion.esperarBarra(barra, 60000, p -> { });

		// The floor is 35 s against a 60 s limit. A run that stops at the limit still passes this
		// line, so the progress check below is what separates the two.
		assertTrue("la barra tardó " + tardado + " ms", tardado > 35000);
		assertEquals(100, barra.getProgress());
		Intent menu = shadowOf(main).getNextStartedActivity();
		assertEquals(Menu.class.getName(), menu.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void sinRedElDialogoSoloCierra() {
		// This must come before buildActivity, because the screen decides during setup whether a
		// network is present.
		Anfitrion.sinRed();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// Reads the dialog most recently shown, which here is the one MainActivity opened during
		// setup.
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.conexion_titulo), shadowOf(dialogo).getTitle().toString());
		assertEquals(main.getString(R.string.conexion_text), shadowOf(dialogo).getMessage().toString());
		Button ok = dialogo.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(main.getString(R.string.ok_boton), ok.getText().toString());
		ok.performClick();
		// Runs the work the click posted to the main looper, so the dismissal and finish have
		// happened before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void destruidaAntesDeLlenarLaBarraNoAbreNada() throws InterruptedException {
		ActivityController<MainActivity> controlador = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controlador.get();
		ProgressBar barra = main.findViewById(R.id.progreso);
		// Destroys the screen before the looper is first idled, so the bar has not yet shown any
		// progress.
		controlador.pause().stop().destroy();

		Anfitrion.esperarBarra(barra, 60000, p -> { });

		// The bar still reaches 100 after destroy, so the thread carries on; only the start of
		// Menu is held back.
		assertEquals(100, barra.getProgress());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
