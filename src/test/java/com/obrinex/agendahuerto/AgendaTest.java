/*
 * Robolectric tests that drive the garden agenda's notes and alarms the way a user would, through
 * the Navegar helpers. Each test starts at the home screen, or builds one activity directly, taps
 * buttons by their label and opens the screen that the tap started. It then checks header texts,
 * the SimpleAdapter rows, toasts and rows read back through AdaptadorBDNotaAviso. Dates come from
 * dentroDe, which is relative to the real clock, so a note or alarm saved earlier in the same test
 * is what later screens and queries find. One test moves the default time zone and restores it in
 * a finally block.
 */
package com.obrinex.agendahuerto;

import static com.obrinex.agendahuerto.Navegar.columna;
import static com.obrinex.agendahuerto.Navegar.desdeInicio;
import static com.obrinex.agendahuerto.Navegar.lista;
import static com.obrinex.agendahuerto.Navegar.pulsar;
import static com.obrinex.agendahuerto.Navegar.siguiente;
import static com.obrinex.agendahuerto.Navegar.texto;
import static com.obrinex.agendahuerto.Navegar.tocarFila;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Notes, alarms and the agenda that shows them, followed from screen to screen. */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest {

	/**
	 * Opens the agenda straight on one day, without navigating, using the extras "ano", "mes" and
	 * "dia". The month is 0-based as in Calendar, so 0 and Calendar.JANUARY both mean January.
	 */
	private static Agenda_activity agendaEl(int ano, int mes, int dia) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Agenda_activity.class)
				.putExtra("ano", ano).putExtra("mes", mes).putExtra("dia", dia);
		return Robolectric.buildActivity(Agenda_activity.class, intent).setup().get();
	}

	/**
	 * The screens for a new note, a new alarm and a note edit all use the id textoaviso for their
	 * text field, so this one helper serves all three.
	 */
	private static void escribir(Activity pantalla, String texto) {
		((EditText) pantalla.findViewById(R.id.textoaviso)).setText(texto);
	}

	/**
	 * Goes home, then "+ Nota", types the text and saves it. It returns the agenda that the save
	 * opens, and the note stays in the database for the rest of the test.
	 */
	private static Agenda_activity guardarNota(String texto) {
		NuevaNota_activity nueva = desdeInicio("+ Nota", NuevaNota_activity.class);
		escribir(nueva, texto);
		pulsar(nueva, "Guardar nota");
		return siguiente(nueva, Agenda_activity.class);
	}

	/** Chooses the alarm's date and time in Elegirfecha and comes back with them. */
	private static NuevoAviso_activity elegir(NuevoAviso_activity aviso, Calendar cuando) {
		// The date button is found by its id here, while cancelarLaFechaConservaLaAnterior taps a
		// button by its label.
		aviso.findViewById(R.id.elegirfechaavisobt).performClick();
		Elegirfecha picker = siguiente(aviso, Elegirfecha.class);
		((DatePicker) picker.findViewById(R.id.datePicker1)).updateDate(cuando.get(Calendar.YEAR),
				cuando.get(Calendar.MONTH), cuando.get(Calendar.DAY_OF_MONTH));
		TimePicker hora = (TimePicker) picker.findViewById(R.id.timePicker1);
		// setCurrentHour takes the 24-hour value, so 18 from dentroDe(3, 18) is kept as 18 and not
		// 6.
		hora.setCurrentHour(cuando.get(Calendar.HOUR_OF_DAY));
		hora.setCurrentMinute(cuando.get(Calendar.MINUTE));
		pulsar(picker, "Aceptar");
		// Accepting starts a fresh NuevoAviso_activity that carries the chosen date. Callers must
		// keep the returned screen, because the old one does not show the date.
		return siguiente(picker, NuevoAviso_activity.class);
	}

	/**
	 * Today moved by dias days, at hora:30. Seconds and milliseconds stay as now. For example,
	 * dentroDe(2, 9) is the day after tomorrow at 9:30, and dentroDe(-1, 23) is yesterday at
	 * 23:30. Adding to DAY_OF_YEAR carries into the next or previous year.
	 */
	private static Calendar dentroDe(int dias, int hora) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, dias);
		c.set(Calendar.HOUR_OF_DAY, hora);
		c.set(Calendar.MINUTE, 30);
		return c;
	}

	/** Deletes the shown note or alarm, confirming with Si, and opens the agenda it returns to. */
	private static Agenda_activity eliminar(Activity pantalla) {
		pulsar(pantalla, "Eliminar");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's button posts its click to the main looper, so the looper must go idle
		// before the delete runs and the next screen is started.
		shadowOf(Looper.getMainLooper()).idle();
		return siguiente(pantalla, Agenda_activity.class);
	}

	@Test
	public void unaNotaSeGuardaYSaleEnLaAgendaDeHoy() {
		Agenda_activity agenda = guardarNota("Sembrar rabanitos");
		Calendar hoy = Calendar.getInstance();
		// The header holds only the day and month from Fecha. The ids textonuevanota, tipo and sug
		// are what the agenda's rows and header use.
		assertEquals(new Fecha(hoy).toString(), texto(agenda, R.id.textonuevanota));
		assertEquals(Arrays.asList("Sembrar rabanitos"), columna(lista(agenda), "sug"));
		assertEquals(Arrays.asList("NOTA"), columna(lista(agenda), "tipo"));
	}

	@Test
	public void laAgendaCambiaDeDiaYAbreSusPantallas() {
		Agenda_activity agenda = guardarNota("Regar");
		// "Día siguiente" changes the day on this same activity, which is why the test keeps
		// reading agenda and does not call siguiente.
		pulsar(agenda, "Día siguiente");
		assertEquals(new Fecha(dentroDe(1, 0)).toString(), texto(agenda, R.id.textonuevanota));
		// An empty day shows this longer sentence here. On 9 March 2015, and on today after a
		// delete, the test expects the shorter "Sin notas ni avisos".
		assertEquals(Arrays.asList("Sin notas ni avisos para este día."), columna(lista(agenda), "sug"));
		pulsar(agenda, "Día anterior");
		// Going back one day shows the note again, so it is stored for its day.
		assertEquals(Arrays.asList("Regar"), columna(lista(agenda), "sug"));

		// The calendar reopens the agenda on the picked day, or on the day it came from.
		pulsar(agenda, "Elegir día");
		Elegirdia_activity calendario = siguiente(agenda, Elegirdia_activity.class);
		((DatePicker) calendario.findViewById(R.id.datePicker1)).updateDate(2015, Calendar.MARCH, 9);
		pulsar(calendario, "Abrir día");
		agenda = siguiente(calendario, Agenda_activity.class);
		// The header leaves out the year; the year is shown on its own in R.id.ano.
		assertEquals("9 de Marzo", texto(agenda, R.id.textonuevanota));
		assertEquals("2015", texto(agenda, R.id.ano));
		assertEquals(Arrays.asList("Sin notas ni avisos"), columna(lista(agenda), "sug"));
		pulsar(agenda, "Elegir día");
		calendario = siguiente(agenda, Elegirdia_activity.class);
		((DatePicker) calendario.findViewById(R.id.datePicker1)).updateDate(2016, Calendar.JULY, 1);
		// Cancel reopens the agenda on 9 March even though the picker was moved to July 2016.
		pulsar(calendario, "Cancelar");
		assertEquals("9 de Marzo", texto(siguiente(calendario, Agenda_activity.class), R.id.textonuevanota));

		// agenda is still the screen opened at 118; the one Cancel started is checked and then
		// dropped.
		pulsar(agenda, "Ver notas");
		siguiente(agenda, Ver_notas.class);
		pulsar(agenda, "Ver avisos");
		siguiente(agenda, Ver_Avisos.class);
	}

	@Test
	public void laAgendaNoBajaDe2014() {
		// 2 January 2014 is one step above the lowest day the agenda allows.
		Agenda_activity agenda = agendaEl(2014, Calendar.JANUARY, 2);
		pulsar(agenda, "Día anterior");
		assertEquals("1 de Enero", texto(agenda, R.id.textonuevanota));
		pulsar(agenda, "Día anterior");
		assertEquals("1 de Enero", texto(agenda, R.id.textonuevanota));
		// A second step back keeps 1 January and shows this toast instead.
		assertEquals("Calendario de 2014 en adelante", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unaNotaSeAbreSeModificaYSeElimina() {
		Agenda_activity agenda = guardarNota("Abonar");
		tocarFila(lista(agenda), 0);
		Nota_activity nota = siguiente(agenda, Nota_activity.class);
		assertEquals("Abonar", texto(nota, R.id.txtaviso));
		Calendar hoy = Calendar.getInstance();
		// The creation stamp is d/M/yyyy without zero padding, and the month needs +1 because
		// Calendar months start at 0. For example, 5 March 2024 becomes "5/3/2024". The time after
		// ", " is not checked.
		assertTrue(texto(nota, R.id.creacion).startsWith("Creada: " + hoy.get(Calendar.DAY_OF_MONTH) + "/"
				+ (hoy.get(Calendar.MONTH) + 1) + "/" + hoy.get(Calendar.YEAR) + ", "));

		pulsar(nota, "Editar");
		modificar_nota editor = siguiente(nota, modificar_nota.class);
		escribir(editor, "Abonar con compost");
		pulsar(editor, "Guardar cambios");
		agenda = siguiente(editor, Agenda_activity.class);
		// The edit replaces the note in place: there is still one row, now with the new text.
		assertEquals(Arrays.asList("Abonar con compost"), columna(lista(agenda), "sug"));

		tocarFila(lista(agenda), 0);
		nota = siguiente(agenda, Nota_activity.class);
		agenda = eliminar(nota);
		assertEquals(Arrays.asList("Sin notas ni avisos"), columna(lista(agenda), "sug"));
	}

	@Test
	public void verNotasListaTodasYAbreLaTocada() {
		// Sixteen notes are saved, each through its own home screen and agenda.
		for (int i = 1; i <= 16; i++) {
			guardarNota("Nota " + i);
		}
		Ver_notas notas = Robolectric.buildActivity(Ver_notas.class).setup().get();
		assertEquals("Notas totales: 16", texto(notas, R.id.ano));
		List<String> textos = columna(lista(notas), "sug");
		assertEquals(16, textos.size());
		// The row order is not asserted; tapping the last row must open the note whose text that
		// row shows.
		tocarFila(lista(notas), 15);
		assertEquals(textos.get(15), texto(siguiente(notas, Nota_activity.class), R.id.txtaviso));
	}

	@Test
	public void sinNotasLaFilaDeAvisoAbreLaNotaSinDatos() {
		Ver_notas notas = Robolectric.buildActivity(Ver_notas.class).setup().get();
		// With no notes at all, the list shows a single placeholder row.
		assertEquals(Arrays.asList("Sin notas en la agenda"), columna(lista(notas), "sug"));
		tocarFila(lista(notas), 0);
		Intent abierta = shadowOf(notas).getNextStartedActivity();
		assertEquals(Nota_activity.class.getName(), abierta.getComponent().getClassName());
		// Tapping the placeholder still starts Nota_activity, but with no extras at all.
		assertNull(abierta.getExtras());
	}

	@Test
	public void unAvisoSeProgramaSeMuestraYSeElimina() {
		NuevoAviso_activity nuevo = desdeInicio("+ Aviso", NuevoAviso_activity.class);
		escribir(nuevo, "Cosechar habas");
		Calendar cuando = dentroDe(2, 9);
		nuevo = elegir(nuevo, cuando);
		assertEquals("Cosechar habas", texto(nuevo, R.id.textoaviso));
		// The summary has no space after "Alarma:" and no zero padding on the hour, so 9:30 on the
		// 14th reads "Alarma:9:30 14".
		assertTrue(texto(nuevo, R.id.fechaseleccionada).startsWith("Alarma:9:30 " + cuando.get(Calendar.DAY_OF_MONTH)));
		pulsar(nuevo, "Guardar aviso");

		Agenda_activity agenda = siguiente(nuevo, Agenda_activity.class);
		assertEquals(new Fecha(cuando).toString(), texto(agenda, R.id.textonuevanota));
		assertEquals(Arrays.asList("AVISO"), columna(lista(agenda), "tipo"));
		// In the agenda row, the time is stored under the "planta" key, with a leading space and a
		// space after the colon.
		assertEquals(Arrays.asList(" Alarma: 9:30"), columna(lista(agenda), "planta"));
		tocarFila(lista(agenda), 0);

		Aviso_activity aviso = siguiente(agenda, Aviso_activity.class);
		assertEquals("Cosechar habas", texto(aviso, R.id.txtaviso));
		// The alarm date uses the same d/M/yyyy form as the note stamp, followed by ", 9:30".
		assertEquals("Notificación: " + cuando.get(Calendar.DAY_OF_MONTH) + "/" + (cuando.get(Calendar.MONTH) + 1)
				+ "/" + cuando.get(Calendar.YEAR) + ", 9:30", texto(aviso, R.id.diaalarma));
		assertTrue(texto(aviso, R.id.creacion).startsWith("Creado: "));
		// This wording is shown when the repeat box was left unticked.
		assertEquals("Aviso único", texto(aviso, R.id.repetida));
		agenda = eliminar(aviso);
		assertEquals(Arrays.asList("Sin notas ni avisos"), columna(lista(agenda), "sug"));
	}

	@Test
	public void cancelarLaFechaConservaLaAnterior() {
		NuevoAviso_activity nuevo = desdeInicio("+ Aviso", NuevoAviso_activity.class);
		escribir(nuevo, "Podar");
		nuevo = elegir(nuevo, dentroDe(3, 18));
		String elegida = texto(nuevo, R.id.fechaseleccionada);
		// This reopens the picker by its label and then moves it to 5 May 2030 before cancelling.
		pulsar(nuevo, "Elija el día y la hora del aviso");
		Elegirfecha picker = siguiente(nuevo, Elegirfecha.class);
		((DatePicker) picker.findViewById(R.id.datePicker1)).updateDate(2030, Calendar.MAY, 5);
		pulsar(picker, "Cancelar");
		// Cancel must bring back the same NuevoAviso summary that the first choice produced.
		assertEquals(elegida, texto(siguiente(picker, NuevoAviso_activity.class), R.id.fechaseleccionada));
	}

	@Test
	public void unAvisoRepetidoSeGuardaCadaNDiasHastaElFinalIncluido() {
		NuevoAviso_activity nuevo = desdeInicio("+ Aviso", NuevoAviso_activity.class);
		escribir(nuevo, "Regar semillero");
		((CheckBox) nuevo.findViewById(R.id.checkBoxRepetir)).performClick();
		((Spinner) nuevo.findViewById(R.id.spinner1)).setSelection(1); // every 2 days
		// The chosen date marks the last day of the repeat, five days from now at 10:30.
		Calendar fin = dentroDe(5, 10);
		nuevo = elegir(nuevo, fin);
		// The new screen that Elegirfecha opens must keep the ticked box and the interval that
		// were set before the picker.
		assertTrue(((CheckBox) nuevo.findViewById(R.id.checkBoxRepetir)).isChecked());
		assertEquals(1, ((Spinner) nuevo.findViewById(R.id.spinner1)).getSelectedItemPosition());
		pulsar(nuevo, "Guardar aviso");
		siguiente(nuevo, Agenda_activity.class);

		AdaptadorBDNotaAviso bd = new AdaptadorBDNotaAviso(RuntimeEnvironment.getApplication()).abrir();
		// With a 2-day interval counted from today, alarms fall on days 2 and 4. Day 6 would pass
		// the end on day 5, so the end day itself is stored as the last one. Column 14 numbers
		// them 1, 2, 3 and column 10 holds the hour, 10.
		int[] dias = { 2, 4, 5 };
		for (int i = 0; i < dias.length; i++) {
			Calendar dia = dentroDe(dias[i], 10);
			Cursor c = bd.obtenerTodosAvisos(dia.get(Calendar.YEAR), dia.get(Calendar.MONTH),
					dia.get(Calendar.DAY_OF_MONTH));
			assertEquals(1, c.getCount());
			assertEquals(i + 1, c.getInt(14));
			assertEquals(10, c.getInt(10));
		}
		// Days between the steps, and the day after the end, must have no alarm.
		for (int sinAviso : new int[] { 1, 3, 6 }) {
			Calendar dia = dentroDe(sinAviso, 10);
			assertEquals(0, bd.obtenerTodosAvisos(dia.get(Calendar.YEAR), dia.get(Calendar.MONTH),
					dia.get(Calendar.DAY_OF_MONTH)).getCount());
		}
		bd.cerrar();
	}

	@Test
	public void rechazaAvisosSinTextoOEnElPasado() {
		NuevoAviso_activity nuevo = desdeInicio("+ Aviso", NuevoAviso_activity.class);
		pulsar(nuevo, "Guardar aviso");
		// Saving with an empty text field gives this toast.
		assertEquals("Tiene que introducir texto", ShadowToast.getTextOfLatestToast());
		// With no date chosen the alarm is at this hour's minute 0, already past.
		escribir(nuevo, "Tarde");
		pulsar(nuevo, "Guardar aviso");
		assertEquals("Imposible configurar avisos en el pasado", ShadowToast.getTextOfLatestToast());
		((CheckBox) nuevo.findViewById(R.id.checkBoxRepetir)).performClick();
		pulsar(nuevo, "Guardar aviso");
		assertEquals("Imposible configurar avisos en el pasado", ShadowToast.getTextOfLatestToast());
		escribir(nuevo, "");
		pulsar(nuevo, "Guardar aviso");
		// When the text is empty and the time is past, the text message is the one shown.
		assertEquals("Tiene que introducir texto", ShadowToast.getTextOfLatestToast());
		// None of the refused saves may start another screen.
		assertNull(shadowOf(nuevo).getNextStartedActivity());

		NuevaNota_activity nota = desdeInicio("+ Nota", NuevaNota_activity.class);
		pulsar(nota, "Guardar nota");
		assertEquals("Tiene que introducir texto", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(nota).getNextStartedActivity());

		Agenda_activity agenda = guardarNota("Quitar hierbas");
		tocarFila(lista(agenda), 0);
		Nota_activity vista = siguiente(agenda, Nota_activity.class);
		pulsar(vista, "Editar");
		modificar_nota editor = siguiente(vista, modificar_nota.class);
		// The editor refuses to save an emptied note in the same way.
		escribir(editor, "");
		pulsar(editor, "Guardar cambios");
		assertEquals("Tiene que introducir texto", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	/** NuevoAviso as Elegirfecha reopens it with a chosen date, the text written and Guardar aviso tapped. */
	private static NuevoAviso_activity guardarAvisoElegido(Calendar cuando, boolean repetir, int seleccion) {
		// These extras are the ones Elegirfecha sends when it reopens NuevoAviso, with the month
		// 0-based. Building them directly lets a test set any time, including a past one, and a
		// spinner position such as 2.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NuevoAviso_activity.class)
				.putExtra("sugerencia", "").putExtra("tipo", -1).putExtra("planta", 0)
				.putExtra("repetir", repetir).putExtra("seleccion", seleccion)
				.putExtra("hora", cuando.get(Calendar.HOUR_OF_DAY)).putExtra("minuto", cuando.get(Calendar.MINUTE))
				.putExtra("ano", cuando.get(Calendar.YEAR)).putExtra("mes", cuando.get(Calendar.MONTH))
				.putExtra("dia", cuando.get(Calendar.DAY_OF_MONTH));
		NuevoAviso_activity nuevo = Robolectric.buildActivity(NuevoAviso_activity.class, intent).setup().get();
		escribir(nuevo, "Trasplantar");
		pulsar(nuevo, "Guardar aviso");
		return nuevo;
	}

	@Test
	public void rechazaAvisosDeUnDiaPasado() {
		for (boolean repetir : new boolean[] { false, true }) {
			// Yesterday at 23:30 is refused whether or not the alarm repeats.
			NuevoAviso_activity nuevo = guardarAvisoElegido(dentroDe(-1, 23), repetir, 0);
			assertEquals("Imposible configurar avisos en el pasado", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(nuevo).getNextStartedActivity());
		}
	}

	@Test
	public void unAvisoRepetidoNoPasaDelFinal() {
		guardarAvisoElegido(dentroDe(1, 10), true, 2); // every 3 days, until tomorrow
		AdaptadorBDNotaAviso bd = new AdaptadorBDNotaAviso(RuntimeEnvironment.getApplication()).abrir();
		// Every 3 days from today, the first repeat would be on day 3. Since the end is tomorrow,
		// day 3 must stay empty.
		Calendar tercero = dentroDe(3, 10);
		assertEquals(0, bd.obtenerTodosAvisos(tercero.get(Calendar.YEAR), tercero.get(Calendar.MONTH),
				tercero.get(Calendar.DAY_OF_MONTH)).getCount());
		bd.cerrar();
	}

	@Test
	public void elegirFechaPasadaLaMedianocheProponeHoyALaHoraActual() {
		TimeZone zona = TimeZone.getDefault();
		// currentTimeMillis counts from the epoch in UTC, so this is the UTC minute of the day,
		// from 0 to 1439.
		long minutoDelDia = System.currentTimeMillis() / 60000 % (24 * 60);
		// This offset is congruent to 30 minus that minute, modulo 1440, and lies between -720 and
		// 719, within ±12 hours. The +36*60 makes the remainder non-negative, because Java's % can
		// return a negative value. For example, at 10:00 UTC the minute is 600 and the offset is
		// -570, so local time is 0:30.
		long desfase = ((30 - minutoDelDia) % (24 * 60) + 36 * 60) % (24 * 60) - 12 * 60; // it is 0:30 there
		// SimpleTimeZone takes its offset in milliseconds.
		TimeZone.setDefault(new SimpleTimeZone((int) desfase * 60000, "Medianoche"));
		try {
			Elegirfecha picker = Robolectric.buildActivity(Elegirfecha.class).setup().get();
			Calendar hoy = Calendar.getInstance();
			assertEquals(0, hoy.get(Calendar.HOUR_OF_DAY));
			assertEquals(0, (int) ((TimePicker) picker.findViewById(R.id.timePicker1)).getCurrentHour());
			assertEquals(hoy.get(Calendar.DAY_OF_MONTH),
					((DatePicker) picker.findViewById(R.id.datePicker1)).getDayOfMonth());
		} finally {
			// The real default zone is restored even if an assertion fails, so the zone change
			// cannot leak into later tests.
			TimeZone.setDefault(zona);
		}
	}

	@Test
	public void verAvisosListaLosAvisosYAbreElTocado() {
		AdaptadorBDNotaAviso bd = new AdaptadorBDNotaAviso(RuntimeEnvironment.getApplication()).abrir();
		// insertarAviso takes the text, the creation time and the alarm time. This writes straight
		// to the database, skipping the screens.
		bd.insertarAviso("Sembrar ajos", Calendar.getInstance(), dentroDe(1, 8), 0);
		bd.insertarAviso("Cubrir coles", Calendar.getInstance(), dentroDe(3, 20), 0);
		Calendar haceUnAno = Calendar.getInstance();
		haceUnAno.add(Calendar.YEAR, -1);
		// This alarm is a year old.
		bd.insertarAviso("Pasado", haceUnAno, haceUnAno, 0);
		bd.cerrar();
		// The agenda is opened on 1 January 2015, far from all three alarms, so the list of alarms
		// does not depend on the day the agenda shows.
		Agenda_activity agenda = agendaEl(2015, 0, 1);
		pulsar(agenda, "Ver avisos");
		Ver_Avisos avisos = siguiente(agenda, Ver_Avisos.class);
		// Only the two upcoming alarms are counted; the one from a year ago is left out.
		assertEquals("Número de avisos: 2", texto(avisos, R.id.ano));
		assertEquals(Arrays.asList("Sembrar ajos", "Cubrir coles"), columna(lista(avisos), "sug"));
		tocarFila(lista(avisos), 1);
		assertEquals("Cubrir coles", texto(siguiente(avisos, Aviso_activity.class), R.id.txtaviso));
	}

	/** Starts alarmChecker as its repeating alarm does and waits for its check to report. */
	private static List<Notification> revisarAvisos() throws InterruptedException {
		// The log is cleared so that only this run's report ends the wait.
		ShadowLog.clear();
		Robolectric.buildService(alarmChecker.class).create().startCommand(0, 1);
		long limite = System.currentTimeMillis() + 10000;
		// The check reports after startCommand returns, so the loop runs the main looper and
		// sleeps until a "NOTIFICACION" log appears. After 10 seconds it stops waiting and returns
		// whatever was posted.
		while (ShadowLog.getLogsForTag("NOTIFICACION").isEmpty() && System.currentTimeMillis() < limite) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		NotificationManager avisos = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// This returns every notification posted by the app in the current test, including any
		// from an earlier call.
		return shadowOf(avisos).getAllNotifications();
	}

	@Test
	public void elServicioNotificaSoloUnAvisoDeEsteMinuto() throws InterruptedException {
		AdaptadorBDNotaAviso bd = new AdaptadorBDNotaAviso(RuntimeEnvironment.getApplication()).abrir();
		bd.insertarAviso("Mañana", Calendar.getInstance(), dentroDe(1, 9), 0);
		// An alarm set for tomorrow gives no notification.
		assertTrue(revisarAvisos().isEmpty());

		// The check matches the alarm to the current minute and can take a few seconds, so near
		// the end of a minute the test waits for the next one.
		if (Calendar.getInstance().get(Calendar.SECOND) > 55) {
			Thread.sleep(6000); // keep the alarm and the check in the same minute
		}
		Calendar ahora = Calendar.getInstance();
		bd.insertarAviso("Ahora", ahora, ahora, 0);
		bd.cerrar();
		List<Notification> notificaciones = revisarAvisos();
		// Exactly one notification means the alarm for tomorrow was still left out.
		assertEquals(1, notificaciones.size());
		assertEquals("Aviso en la huerta", notificaciones.get(0).tickerText.toString());
		// Tapping the notification opens the home screen.
		assertEquals(Diaactual_activity.class.getName(),
				shadowOf(notificaciones.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
