/*
 * Shows the notes and alarms saved for one day and lets the user move between days or open one
 * entry. onCreate takes the day from the ano/mes/dia extras, or today when none arrive. It copies
 * the bundled database asset into place if it is absent, then runs two cursor queries, one for
 * notes and one for alarms, and flattens both into one SimpleAdapter list with notes first. The
 * cursors stay in fields so the click listener can map a list position back to a row.
 * cargarListaViewMes replaces them after siguiente or anterior move the shared Fecha, and each
 * navigation starts a new activity and finishes this one.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Agenda_activity extends Activity implements AdapterView.OnItemClickListener {

	AdaptadorBDNotaAviso db = new AdaptadorBDNotaAviso(this);
	/**
	 * Kept open after the list is built so the click listener can move to the row behind a tapped
	 * position; replaced in cargarListaViewMes and closed in onDestroy.
	 */
	Cursor cNota, cAviso;
	ListView listnota;
	TextView txtdia, txtano, txtdiasemana;
	/**
	 * Holds the displayed day; siguiente, anterior and the buttons that open other screens all
	 * read it, so it must stay in step with hoy.
	 */
	Fecha fecha;
	SimpleAdapter adapter, adapter3;
	Calendar hoy;
	/**
	 * Day received in the intent extras, with mes in the zero-based form Calendar.MONTH uses, so 0
	 * is January.
	 */
	int ano, mes, dia;
	Button elegirdia;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_agenda);

		// SI LLEGA UNA FECHA LA USAMOS, SINO EL DIA DE HOY
		hoy = Calendar.getInstance();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			ano = extras.getInt("ano");
			mes = extras.getInt("mes");
			dia = extras.getInt("dia");
			// Calendar.set changes only the date, so hoy keeps the current time of day.
			hoy.set(ano, mes, dia);
		}

		fecha = new Fecha();

		elegirdia = (Button) findViewById(R.id.botoncrearavisoconsug);

		listnota = (ListView) findViewById(R.id.listanota);

		txtdia = (TextView) findViewById(R.id.textonuevanota);
		txtano = (TextView) findViewById(R.id.ano);
		txtdiasemana = (TextView) findViewById(R.id.diasemana);

		// COPIA DE LA BASE DE DATOS
		try {
			// The database is looked for under the name bbddnotaaviso in the app's private
			// databases folder; when no file is there, the bundled asset is copied so the queries
			// below find their tables. A failed copy is only printed and startup continues.
			String destPath = "/data/data/" + getPackageName() + "/databases/";

			destPath = destPath + "bbddnotaaviso";
			File f = new File(destPath);
			if (!f.exists()) {

				// buscar bb.dd en assets
				CopyDB(getBaseContext().getAssets().open("bbddnotaaviso.bd"),
						new FileOutputStream(destPath));

			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		fecha.setCalendario(hoy);
		txtdiasemana.setText(fecha.getDiaSemana());
		txtdia.setText(fecha.toStringconmes());

		txtano.setText(String.valueOf(fecha.getAnoInt()));

		// ABRO LA BD
		db.abrir();

		// CARGO TODOS LOS DATOS DE LAS NOTAS DE UN DIA CONCRETO
		cNota = db.obtenerTodasNotas(hoy.get(Calendar.YEAR),
				hoy.get(Calendar.MONTH), hoy.get(Calendar.DAY_OF_MONTH));

		// Both queries take the year, zero-based month and day of hoy; below, columns 5 and 6 are
		// read as the note time, 10 and 11 as the alarm time, 13 as the text and 0 as the id.
		cAviso = db.obtenerTodosAvisos(hoy.get(Calendar.YEAR),
				hoy.get(Calendar.MONTH), hoy.get(Calendar.DAY_OF_MONTH));

		// LISTA PARA LAS NOTAS DEL DIA
		String[] from = new String[] { "tipo", "planta", "sug" };
		// Each key in from fills the view at the same index in to, so tipo, planta and sug go into
		// listatipo, listaplanta and listasug.
		int[] to = new int[] { R.id.listatipo, R.id.listaplanta, R.id.listasug };

		List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();

		cNota.moveToFirst();
		cAviso.moveToFirst();
		// Notes are added before alarms, so positions 0 to cNota.getCount()-1 are notes; the click
		// listener depends on this order.
		for (int j = 0; j < cNota.getCount(); j++) {
			HashMap<String, String> map = new HashMap<String, String>();

			int hora = cNota.getInt(5);
			int minuto = cNota.getInt(6);

			// Minutes under 10 get a leading zero, so hora 9 and minuto 5 give 9:05 rather than
			// 9:5.
			if (minuto < 10)
				map.put("tipo", " Añadida a las: " + hora + ":0"
						+ minuto);
			else
				map.put("tipo", " Añadida a las: " + hora + ":" + minuto);

			map.put("tipo", "NOTA");

			map.put("sug", cNota.getString(13));
			if (minuto < 10)
				map.put("planta", String.valueOf(hora) + ":0" + minuto);
			else
				map.put("planta", String.valueOf(hora) + ":" + minuto);
			cNota.moveToNext();

			fillMaps.add(map);

		}

		// Alarm rows show the alarm time from columns 10 and 11, not the time the alarm was
		// created.
		for (int i = 0; i < cAviso.getCount(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();

			map.put("tipo", "AVISO");
			int horaavi = cAviso.getInt(10);
			int minutoavi = cAviso.getInt(11);

			if (minutoavi < 10)
				map.put("planta", " Alarma: " + horaavi + ":0" + minutoavi);
			else
				map.put("planta", " Alarma: " + horaavi + ":" + minutoavi);

			map.put("sug", cAviso.getString(13));
			cAviso.moveToNext();

			fillMaps.add(map);
		}

		// COMPRUEBO QUE HAY NOTAS
		if (fillMaps.isEmpty()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("sug", "Sin notas ni avisos");
			fillMaps.add(map);
		}

		adapter = new SimpleAdapter(this, fillMaps, R.layout.item_lista_notas,
				from, to);

		listnota.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view,
					int position, long id) {

				if (parent.getCount() == 0) {
					// HAY QUE MIRAR ESTO
				} else {

					// Positions below the note count map straight to note rows; the rest are
					// alarms. Example: with 3 notes and 2 alarms, position 4 moves cAviso to 4 - 3
					// = 1, the second alarm.
					if (position < cNota.getCount()) {
						Intent myIntent = new Intent(Agenda_activity.this,
								Nota_activity.class);
						cNota.moveToPosition(position);
						// Date, time, text and _id go into the extras for Nota_activity, with mes
						// still zero based.
						myIntent.putExtra("ano", cNota.getInt(2));
						myIntent.putExtra("mes", cNota.getInt(3));
						myIntent.putExtra("dia", cNota.getInt(4));
						myIntent.putExtra("hora", cNota.getInt(5));
						myIntent.putExtra("minuto", cNota.getInt(6));
						myIntent.putExtra("nota", cNota.getString(13));

						myIntent.putExtra("_id", cNota.getInt(0)); // COJO EL ID
																	// DE LA
																	// NOTA
						startActivity(myIntent);
						finish();
					} else {

						// SI HAY AVISOS...
						if (cAviso.getCount() != 0) {

							int position2 = cNota.getCount();

							Intent myIntent = new Intent(Agenda_activity.this,
									Aviso_activity.class);
							cAviso.moveToPosition(position - position2);
							myIntent.putExtra("ano", cAviso.getInt(2));
							myIntent.putExtra("mes", cAviso.getInt(3));
							myIntent.putExtra("dia", cAviso.getInt(4));
							myIntent.putExtra("hora", cAviso.getInt(5));
							myIntent.putExtra("minuto", cAviso.getInt(6));
							myIntent.putExtra("nota", cAviso.getString(13));

							// Columns 7 to 11 hold the alarm date and time and column 14 the
							// repetition count; Aviso_activity reads them under the av keys and
							// repetido.
							myIntent.putExtra("anoav", cAviso.getInt(7));
							myIntent.putExtra("mesav", cAviso.getInt(8));
							myIntent.putExtra("diaav", cAviso.getInt(9));
							myIntent.putExtra("horaav", cAviso.getInt(10));
							myIntent.putExtra("minutoav", cAviso.getInt(11));

							myIntent.putExtra("repetido", cAviso.getInt(14));

							myIntent.putExtra("_id", cAviso.getInt(0)); // COJO
																		// EL ID
																		// DEL
																		// AVISO
							startActivity(myIntent);
							finish();

						}

					}
				}

			}

		});

		listnota.setAdapter(adapter);

		// CIERRO BD
		db.cerrar();

	}

	/**
	 * Refreshes the labels and the list for the day now held in fecha. The old cursors are closed
	 * before new queries replace them, and the list is rebuilt as in onCreate with notes first, so
	 * the position split in the listener set there still holds. That listener reads the new
	 * cursors through the fields.
	 */
	public void cargarListaViewMes() {
		txtdiasemana.setText(fecha.getDiaSemana());
		txtdia.setText(fecha.toStringconmes());
		txtano.setText(String.valueOf(fecha.getAnoInt()));
		// Points hoy at fecha's calendar so both fields name the same day.
		hoy = fecha.calendario;

		// ABRO LA BD
		db.abrir();

		// CARGO TODOS LOS DATOS DE LAS NOTAS
		cNota.close();
		cAviso.close();
		cNota = db.obtenerTodasNotas(fecha.getAnoInt(), fecha.getMesInt(),
				fecha.getDiaInt());
		cAviso = db.obtenerTodosAvisos(fecha.getAnoInt(), fecha.getMesInt(),
				fecha.getDiaInt());

		// LISTA PARA LAS NOTAS DEL DIA
		String[] from = new String[] { "tipo", "planta", "sug" };
		int[] to = new int[] { R.id.listatipo, R.id.listaplanta, R.id.listasug };

		List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();

		cNota.moveToFirst();
		for (int j = 0; j < cNota.getCount(); j++) {
			HashMap<String, String> map = new HashMap<String, String>();

			int hora = cNota.getInt(5);
			int minuto = cNota.getInt(6);

			map.put("tipo", "NOTA");
			if (minuto < 10)
				map.put("planta", String.valueOf(hora) + ":0" + minuto);
			else
				map.put("planta", String.valueOf(hora) + ":" + minuto);
			map.put("sug", cNota.getString(13));
			cNota.moveToNext();

			fillMaps.add(map);

		}

		cAviso.moveToFirst();
		for (int i = 0; i < cAviso.getCount(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();

			map.put("tipo", "AVISO");
			int horaavi = cAviso.getInt(10);
			int minutoavi = cAviso.getInt(11);

			if (minutoavi < 10)
				map.put("planta", " Alarma: " + horaavi + ":0" + minutoavi);
			else
				map.put("planta", " Alarma: " + horaavi + ":" + minutoavi);

			map.put("sug", cAviso.getString(13));
			cAviso.moveToNext();

			fillMaps.add(map);
		}

		// COMPROBAMOS SI HAY NOTAS
		if (fillMaps.isEmpty()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("sug", "Sin notas ni avisos para este día.");
			fillMaps.add(map);
		}

		adapter = new SimpleAdapter(this, fillMaps, R.layout.item_lista_notas,
				from, to);

		adapter.notifyDataSetChanged();
		listnota.setAdapter(adapter);

		// CIERRO BD
		db.cerrar();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the cursor pair built last; earlier pairs were closed in cargarListaViewMes.
		cNota.close();
		cAviso.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Only the first press of Back is handled, not key repeats. It opens Diaactual_activity
		// instead of the previous screen, and returning true marks the key as consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			Intent myIntent = new Intent(this, Diaactual_activity.class);
			startActivity(myIntent);
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	// PARA EL BOTON DE VOLVER ABAJO
	public void volver(View view) {
		Intent myIntent = new Intent(Agenda_activity.this,
				Diaactual_activity.class);

		startActivity(myIntent);
		finish();

	}

	// PARA ABRIR EL CALENDARIO Y ELEGIR DIA
	public void abrircalendario(View view) {
		Intent myIntent = new Intent(Agenda_activity.this,
				Elegirdia_activity.class);

		// Passes the shown day, in the same form used for the database queries, so the next screen
		// can open on it.
		myIntent.putExtra("ano", fecha.getAnoInt());
		myIntent.putExtra("mes", fecha.getMesInt());
		myIntent.putExtra("dia", fecha.getDiaInt());
		startActivity(myIntent);
		finish();

	}

	public void verNotas(View view) {
		Intent myIntent = new Intent(Agenda_activity.this, Ver_notas.class);

		myIntent.putExtra("ano", fecha.getAnoInt());
		myIntent.putExtra("mes", fecha.getMesInt());
		myIntent.putExtra("dia", fecha.getDiaInt());
		startActivity(myIntent);
		finish();

	}

	public void abrirAvisos(View view) {
		Intent myIntent = new Intent(Agenda_activity.this, Ver_Avisos.class);

		myIntent.putExtra("ano", fecha.getAnoInt());
		myIntent.putExtra("mes", fecha.getMesInt());
		myIntent.putExtra("dia", fecha.getDiaInt());

		startActivity(myIntent);
		finish();

	}

	// PASA AL DIA SIGUIENTE Y MUESTRA SUS NOTAS Y AVISOS
	public void siguiente(View view) {

		fecha.diaSiguiente();
		cargarListaViewMes();

	}

	// PASA AL DIA ANTERIOR Y MUESTRA SUS NOTAS Y AVISOS
	public void anterior(View view) {

		// getInstance starts from now and set changes only the date, so the limit is 1 January
		// 2014 at the current time of day. after compares time of day too, and stepping back is
		// allowed only while fecha is later than that moment.
		Calendar fechalimiteizq = Calendar.getInstance();
		fechalimiteizq.set(2014, Calendar.JANUARY, 1);

		// SI LA FECHA ACTUAL ES POSTERIOR A FECHA LIMITE IZQ LO CAMBIAMOS
		// SINO, DAMOS MENSAJE DE AVISO
		if (fecha.getCalendario().after(fechalimiteizq)) {
			fecha.diaAnterior();
			cargarListaViewMes();
		} else {
			Toast.makeText(Agenda_activity.this,
					"Calendario de 2014 en adelante", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The ListView is given the anonymous listener from onCreate, not this one.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	/**
	 * Reads up to 1024 bytes at a time and writes only the bytes actually read. The loop stops
	 * when read returns 0 or -1, then both streams are closed.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}

	// LE PASAMOS CODIGO AL TIPO DE LA NOTA
	public String dametipo(int tipo) {
		// Maps a note type code to its label. Codes 0 to 8 have their own names, and any other
		// value falls back to General, the same as 0.
		String nombre;

		switch (tipo) {
		case 0:
			nombre = "General";
			break;
		case 1:
			nombre = "Compostaje";
			break;

		case 2:
			nombre = "Tierra";
			break;
		case 3:
			nombre = "Agua";
			break;

		case 4:
			nombre = "Tratamientos";
			break;
		case 5:
			nombre = "Semilllas/eros";
			break;

		case 6:
			nombre = "Diseño";
			break;

		case 7:
			nombre = "Técnicas";
			break;

		case 8:
			nombre = "Acolchados";
			break;

		default:
			nombre = "General";
			break;
		}

		return nombre;

	}

	// LE PASAMOS CODIGO A LA PLANTA
	public String dameplanta(int planta) {
		// Works the same way for plant codes: 0 to 8 are named, and any other value gives Todas,
		// the same as 0.
		String nombre;

		switch (planta) {
		case 0:
			nombre = "Todas";
			break;
		case 1:
			nombre = "Tomate";
			break;

		case 2:
			nombre = "Lechuga";
			break;
		case 3:
			nombre = "Cebolla";
			break;

		case 4:
			nombre = "Coles";
			break;
		case 5:
			nombre = "Legumbres";
			break;

		case 6:
			nombre = "Zanahoria";
			break;

		case 7:
			nombre = "Patatas";
			break;

		case 8:
			nombre = "Fresas";
			break;

		default:
			nombre = "Todas";
			break;
		}

		return nombre;

	}

}
