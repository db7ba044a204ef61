package com.sybelia.throttle.hd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;

import java.lang.reflect.Field;
import java.util.function.IntConsumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part under Robolectric, for the start and the tests: the length of the two music
 * tracks, and idling the main looper while a loading thread really works.
 */
final class Anfitrion {

	private Anfitrion() {
	}

	/** Without it MediaPlayer.create returns null under Robolectric. */
	static void prepararMusica() {
		for (int pista : new int[] { R.raw.bso_menu, R.raw.bso_juego }) {
			ShadowMediaPlayer.addMediaInfo(pista(pista), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
	}

	static DataSource pista(int raw) {
		return DataSource.toDataSource("android.resource://com.sybelia.throttle.hd/" + raw);
	}

	/** A device with no active network. */
	static void sinRed() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** What the app keeps in a private field, such as its MediaPlayer. */
	@SuppressWarnings("unchecked")
	static <T> T campo(Object objeto, String nombre) throws ReflectiveOperationException {
		Field campo = objeto.getClass().getDeclaredField(nombre);
		campo.setAccessible(true);
		return (T) campo.get(objeto);
	}

	/**
	 * Runs the main looper until the bar is full or the limit passes, telling each new value,
	 * then waits out the thread's last step: the bar can show 100 up to one step (at most 1.8 s)
	 * before the thread ends. Returns the milliseconds the bar took.
	 */
	static long esperarBarra(ProgressBar barra, long limite, IntConsumer alAvanzar)
			throws InterruptedException {
		long inicio = System.currentTimeMillis();
		int visto = barra.getProgress();
		while (visto < 100 && System.currentTimeMillis() - inicio < limite) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			if (barra.getProgress() != visto) {
				visto = barra.getProgress();
				alAvanzar.accept(visto);
			}
		}
		long tardado = System.currentTimeMillis() - inicio;
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		return tardado;
	}
}
