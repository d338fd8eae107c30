/*
 * Starts the home screen with the launch intent that the package manager builds from the manifest,
 * as a phone's launcher would. One test prints the date and moon texts and checks that exactly one
 * of the four moon icons is visible and matches the phase text. Others check that the first-run
 * dialog appears only on the first start, and that the start schedules a repeating alarm that runs
 * the alarmChecker service.
 */
package com.obrinex.agendahuerto;

import static com.obrinex.agendahuerto.Navegar.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/**
 * The home screen, opened as a phone's launcher opens the app. Run alone, this is how the app
 * starts here: it prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaactualTest {

	private Diaactual_activity arrancar() {
		Application app = RuntimeEnvironment.getApplication();
		// The intent is null unless the manifest declares a launcher activity for the package.
		Intent lanzar = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertNotNull("the manifest names no launcher activity", lanzar);
		return Robolectric.buildActivity(Diaactual_activity.class, lanzar).setup().get();
	}

	@Test
	public void laPantallaDeInicioMuestraElDiaYLaLuna() {
		Diaactual_activity inicio = arrancar();
		String fecha = texto(inicio, R.id.textonuevanota);
		String fase = texto(inicio, R.id.textointroducirtexto);
		String proxima = texto(inicio, R.id.proximaluna);
		System.out.println("Agenda de la huerta, pantalla de inicio:");
		System.out.println("  " + fecha);
		System.out.println("  " + fase);
		System.out.println("  " + proxima);

		assertEquals(new Fecha(Calendar.getInstance()).toString(), fecha);
		// The ids and the phase names are matched by index: Nueva with "Luna Nueva", and so on.
		int[] lunas = { R.id.Nueva, R.id.Creciente, R.id.Llena, R.id.Menguante };
		String[] fases = { "Luna Nueva", "Cuarto creciente", "Luna Llena", "Cuarto menguante" };
		int visibles = 0;
		for (int i = 0; i < lunas.length; i++) {
			if (inicio.findViewById(lunas[i]).getVisibility() == View.VISIBLE) {
				visibles++;
				assertEquals(fases[i], fase);
			}
		}
		// More than one visible icon, or none, fails even if the text is right.
		assertEquals(1, visibles);
	}

	@Test
	public void elAvisoInicialSaleSoloLaPrimeraVez() {
		arrancar();
		assertEquals("Información inicial",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// reset clears the recorded dialog, so the second start can show that none was opened.
		// Something kept between the two starts in this test marks that the app has already been
		// run.
		ShadowAlertDialog.reset();
		arrancar();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void programaLaAlarmaQueRevisaLosAvisosCadaMinuto() {
		Diaactual_activity inicio = arrancar();
		ShadowAlarmManager alarmas = shadowOf((AlarmManager) inicio.getSystemService(Application.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarma = alarmas.getNextScheduledAlarm();
		// 60000 ms is one minute.
		assertEquals(60000, alarma.getIntervalMs());
		Intent servicio = shadowOf(alarma.operation).getSavedIntent();
		assertEquals(alarmChecker.class.getName(), servicio.getComponent().getClassName());
		// The alarm's PendingIntent starts a service, not an activity.
		assertTrue(shadowOf(alarma.operation).isServiceIntent());
	}
}
