package com.obrinex.agendahuerto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every screen that the manifest declares opens with its layout and the resources it uses. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

	@Test
	@SuppressWarnings("unchecked")
	public void seAbreCadaPantallaDelManifiesto() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ActivityInfo[] pantallas = app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		// The manifest declares 22 activities, so adding or removing a screen means changing this
		// count.
		assertEquals(22, pantallas.length);
		for (ActivityInfo pantalla : pantallas) {
			Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(pantalla.name);
			Intent intent = new Intent(app, clase);
			if (clase == Sugerencias.class) {
				// The list always comes with the profile and month extras that the home screen sends.
				intent.putExtra("nivel", 0).putExtra("meteo", 1).putExtra("primeravez", true).putExtra("mes", 0);
			}
			// setup() drives the activity through create, start and resume, so a screen that
			// finishes itself while opening fails with its class name.
			Activity abierta = Robolectric.buildActivity(clase, intent).setup().get();
			assertFalse(pantalla.name, abierta.isFinishing());
		}
	}
}
