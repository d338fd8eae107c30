package com.obrinex.agendahuerto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Follows the app from screen to screen as a user would: the intent that one screen starts opens the next. */
final class Navegar {

	private Navegar() {
	}

	/** Opens the screen that the last action of desde started, checking that it is the one expected. */
	static <T extends Activity> T siguiente(Activity desde, Class<T> pantalla) {
		Intent intent = shadowOf(desde).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(pantalla.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(pantalla, intent).setup().get();
	}

	/** Taps a list row, after laying out the list so that its rows exist. */
	static void tocarFila(ListView lista, int posicion) {
		lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		lista.layout(0, 0, 480, 4000);
		lista.performItemClick(lista.getAdapter().getView(posicion, null, lista), posicion, 0);
	}
}
