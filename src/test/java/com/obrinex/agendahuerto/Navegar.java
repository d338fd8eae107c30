package com.obrinex.agendahuerto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Follows the app from screen to screen as a user would: taps, and the intent that one screen starts opens the next. */
final class Navegar {

	private Navegar() {
	}

	/** Opens the screen that the last action of desde started, checking that it is the one expected. */
	static <T extends Activity> T siguiente(Activity desde, Class<T> pantalla) {
		// Reading the started intent consumes it, so each call needs its own new start.
		Intent intent = shadowOf(desde).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(pantalla.getName(), intent.getComponent().getClassName());
		// A fresh activity is built from the intent. The one it came from is not finished here.
		return Robolectric.buildActivity(pantalla, intent).setup().get();
	}

	/** Opens the app's home screen and, from it, the screen that the button with this label opens. */
	static <T extends Activity> T desdeInicio(String boton, Class<T> pantalla) {
		Diaactual_activity inicio = Robolectric.buildActivity(Diaactual_activity.class).setup().get();
		pulsar(inicio, boton);
		return siguiente(inicio, pantalla);
	}

	/** Taps the button with this label, so that the layout's android:onClick runs its handler. */
	static void pulsar(Activity pantalla, String etiqueta) {
		for (Button boton : botones(pantalla.getWindow().getDecorView())) {
			// Labels are trimmed so padded texts still match. The first match in depth-first order
			// wins.
			if (boton.getText().toString().trim().equals(etiqueta)) {
				boton.performClick();
				return;
			}
		}
		fail("no button labelled " + etiqueta);
	}

	static List<Button> botones(View vista) {
		List<Button> botones = new ArrayList<Button>();
		// CheckBox and RadioButton extend Button, so they are collected as well.
		if (vista instanceof Button) {
			botones.add((Button) vista);
		} else if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				botones.addAll(botones(((ViewGroup) vista).getChildAt(i)));
			}
		}
		return botones;
	}

	static String texto(Activity pantalla, int id) {
		return ((TextView) pantalla.findViewById(id)).getText().toString();
	}

	/** Checks that, once the screen is laid out, the view with this id gets room to show. */
	static void assertTieneSitio(Activity pantalla, int id) {
		// Runs the pending layout pass. Without it, the height reads 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("no room on screen", pantalla.findViewById(id).getHeight() > 0);
	}

	/** The list of notes, alarms or suggestions on a screen. */
	static ListView lista(Activity pantalla) {
		return (ListView) pantalla.findViewById(R.id.listanota);
	}

	/** The values that a SimpleAdapter list shows under one key, row by row. */
	@SuppressWarnings("unchecked")
	static List<String> columna(ListView lista, String clave) {
		List<String> valores = new ArrayList<String>();
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			// Rows must be Map<String, String>, as SimpleAdapter holds them, or the cast fails.
			valores.add(((Map<String, String>) lista.getAdapter().getItem(i)).get(clave));
		}
		return valores;
	}

	/** Taps a list row. */
	static void tocarFila(ListView lista, int posicion) {
		// The row view is built fresh with no convertView, and 0 is passed as the row id.
		lista.performItemClick(lista.getAdapter().getView(posicion, null, lista), posicion, 0);
	}
}
