/*
 * Tests the quote of the day, reached from the home screen with "Cita del día". assertMuestraElDia
 * reads the row of AdaptadorBDCitas for a day's day-of-year and compares its two texts and the
 * Fecha date with the screen. Day steps update the same activity, except the fifth; month steps
 * start a new one, which siguiente opens.
 */
package com.obrinex.agendahuerto;

import static com.obrinex.agendahuerto.Navegar.assertTieneSitio;
import static com.obrinex.agendahuerto.Navegar.pulsar;
import static com.obrinex.agendahuerto.Navegar.siguiente;
import static com.obrinex.agendahuerto.Navegar.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The quote of the day, read from the shipped quotes, and its day and month steps. */
@RunWith(RobolectricTestRunner.class)
public class CitaTest {

	private static CitaActivity desdeInicio() {
		return Navegar.desdeInicio("Cita del día", CitaActivity.class);
	}

	/** Checks that the screen shows the shipped row of the day and its date; returns the quote. */
	private static String assertMuestraElDia(CitaActivity cita, Calendar dia) {
		// The quotes are looked up by day of the year, from 1 to 366. Column 1 is shown in
		// textonuevanota and column 2 in textointroducirtexto.
		AdaptadorBDCitas bd = new AdaptadorBDCitas(RuntimeEnvironment.getApplication()).abrir();
		Cursor fila = bd.obtenerCita(dia.get(Calendar.DAY_OF_YEAR));
		fila.moveToFirst();
		assertEquals(fila.getString(1), texto(cita, R.id.textonuevanota));
		assertEquals(fila.getString(2), texto(cita, R.id.textointroducirtexto));
		bd.cerrar();
		assertEquals(new Fecha(dia).toString(), texto(cita, R.id.textofechacita));
		return texto(cita, R.id.textointroducirtexto);
	}

	@Test
	public void muestraLaCitaDeHoyYVuelveAlInicio() {
		CitaActivity cita = desdeInicio();
		assertMuestraElDia(cita, Calendar.getInstance());
		assertTieneSitio(cita, R.id.textointroducirtexto);
		pulsar(cita, "Volver");
		siguiente(cita, Diaactual_activity.class);
		cita = desdeInicio();
		// The back key also returns to the home screen.
		cita.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		siguiente(cita, Diaactual_activity.class);
	}

	@Test
	public void losPasosDeUnDiaMuestranLaCitaDeCadaDia() {
		CitaActivity cita = desdeInicio();
		Calendar dia = Calendar.getInstance();
		String anterior = assertMuestraElDia(cita, dia);
		// Four "Día siguiente" taps update this same activity, and each shown quote must differ
		// from the one before.
		for (int paso = 1; paso < 5; paso++) {
			pulsar(cita, "Día siguiente");
			dia.add(Calendar.DAY_OF_YEAR, 1);
			String esta = assertMuestraElDia(cita, dia);
			assertNotEquals(anterior, esta);
			anterior = esta;
		}
		// The fifth step restarts the screen on the new day.
		pulsar(cita, "Día anterior");
		// After four steps forward and one back, the shown day is today plus 3.
		dia.add(Calendar.DAY_OF_YEAR, -1);
		assertMuestraElDia(siguiente(cita, CitaActivity.class), dia);
	}

	@Test
	public void laCitaSeAbreSobreLaBaseQueCreoAdaptadorBD2() {
		AdaptadorBD2 bd2 = new AdaptadorBD2(RuntimeEnvironment.getApplication()).abrir();
		// Opening AdaptadorBD2 creates the quotes database file, and the insert returns the new
		// row's id.
		long id = bd2.insertarCita("Quien siembra, recoge.", "");
		bd2.cerrar();
		CitaActivity cita = desdeInicio(); // the file exists, so the shipped quotes are not copied
		assertEquals(new Fecha(Calendar.getInstance()).toString(), texto(cita, R.id.textofechacita));
		AdaptadorBDCitas bd = new AdaptadorBDCitas(RuntimeEnvironment.getApplication()).abrir();
		// Looking this id up through AdaptadorBDCitas finds the inserted quote, so both adapters
		// use the same database.
		Cursor fila = bd.obtenerCita(id);
		assertTrue(fila.moveToFirst());
		assertEquals("Quien siembra, recoge.", fila.getString(2));
		bd.cerrar();
	}

	@Test
	public void losPasosDeUnMesMuestranLaCitaDeEseDia() {
		CitaActivity cita = desdeInicio();
		pulsar(cita, "Mes siguiente");
		Calendar dia = Calendar.getInstance();
		// The month step starts a new activity, which siguiente opens.
		dia.add(Calendar.MONTH, 1);
		dia.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR)); // only the day of the year travels
		cita = siguiente(cita, CitaActivity.class);
		assertMuestraElDia(cita, dia);
		pulsar(cita, "Mes anterior");
		// Going a month back lands on today's date again, as long as adding and removing the month
		// keeps the day of the month.
		dia.add(Calendar.MONTH, -1);
		assertMuestraElDia(siguiente(cita, CitaActivity.class), dia);
	}
}
