/*
 * Prints what each screen shows instead of asserting anything. mostrar(Activity) writes the
 * screen's class name and passes its decor view to mostrar(View), which prints text views,
 * progress bars and banners and descends into every ViewGroup. The music must be registered before
 * MainActivity is built. The next Intent is read only after esperarBarra has also waited out the
 * loading thread's last step.
 */
package com.sybelia.throttle.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.BaseAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: does the host's part and launches MainActivity as a device would, then
 * opens Menu from the Intent that MainActivity starts. Run with: mvn -B test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws InterruptedException {
		// Runs before any screen is built, so that a MediaPlayer.create made during setup gets a
		// track length instead of null.
		Anfitrion.prepararMusica();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		mostrar(main);
		Anfitrion.esperarBarra((ProgressBar) main.findViewById(R.id.progreso), 60000,
				p -> {
					// Only multiples of ten are printed, for example 30 but not 31. A value that
					// rises and is passed between two looper idles is never reported at all.
					if (p % 10 == 0) {
						System.out.println("  progreso: " + p + "/100");
					}
				});
		// This is null when MainActivity started nothing, for example when the 60 s limit passed
		// first; in that case only MainActivity is printed.
		Intent siguiente = shadowOf(main).getNextStartedActivity();
		System.out.println("MainActivity terminada: " + main.isFinishing());
		if (siguiente != null) {
			// Menu is built from the very Intent that MainActivity started, so any extras put on
			// it reach Menu.
			mostrar(Robolectric.buildActivity(Menu.class, siguiente).setup().get());
		}
	}

	private static void mostrar(Activity pantalla) {
		System.out.println("== " + pantalla.getClass().getSimpleName());
		mostrar(pantalla.getWindow().getDecorView(), "  ");
	}

	/**
	 * Button is a TextView, so buttons print their text here. The indent is handed on unchanged,
	 * so views at every depth print at the same two spaces.
	 */
	private static void mostrar(View vista, String sangria) {
		if (vista instanceof TextView) {
			System.out.println(sangria + vista.getClass().getSimpleName() + ": " + ((TextView) vista).getText());
		} else if (vista instanceof ProgressBar) {
			System.out.println(sangria + "ProgressBar: " + ((ProgressBar) vista).getProgress() + "/100");
		} else if (vista instanceof BaseAdView) {
			// Prints the measured size in pixels. The banner's onMeasure scales its dp size by
			// density, so a 320x50 banner at density 2 prints 640x100.
			System.out.println(sangria + vista.getClass().getSimpleName() + " " + vista.getWidth() + "x" + vista.getHeight());
		}
		if (vista instanceof ViewGroup) {
			ViewGroup grupo = (ViewGroup) vista;
			for (int i = 0; i < grupo.getChildCount(); i++) {
				mostrar(grupo.getChildAt(i), sangria);
			}
		}
	}
}
