/*
 * Shows one quote per calendar day, read through AdaptadorBDCitas from a database that onCreate
 * first copies out of the app assets if it is not yet on disk. fechaActual holds the displayed
 * date: the "dia" extra sets its day of year, and MostrarCita writes the author, text, date and
 * month name. The day buttons move fechaActual and query in place, but every fifth step relaunches
 * the activity on the new day, as the month buttons always do. db is opened and closed around each
 * query.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class CitaActivity extends Activity {

	/**
	 * Built at field initialisation with this activity as context; it is only opened once onCreate
	 * is running.
	 */
	AdaptadorBDCitas db = new AdaptadorBDCitas(this);

	TextView citaautor;
	TextView citatexto;

	TextView fechatexto;
	TextView mes;
	Fecha fechaActual;
	private AdView adView;

	/**
	 * Counts day steps since this instance was created; reaching 5 relaunches the activity.
	 */
	int pulsado;
	int diadelaño;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitycita_layout);

		citaautor = (TextView) this.findViewById(R.id.textonuevanota);
		fechatexto = (TextView) this.findViewById(R.id.textofechacita);
		citatexto = (TextView) this.findViewById(R.id.textointroducirtexto);
		mes = (TextView) this.findViewById(R.id.textomes);

		// Nuevo metodo iniciar publicidad

		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest());

		Bundle bundle = this.getIntent().getExtras();

		fechaActual = new Fecha();

		// Without the extra, the date is whatever new Fecha() sets. With it, e.g. dia 40, the
		// current-year calendar's day of year is set to 40 (9 February) before being handed to
		// fechaActual.
		if (bundle != null) {
			diadelaño = bundle.getInt("dia");

			Calendar c = Calendar.getInstance();

			c.set(Calendar.DAY_OF_YEAR, this.diadelaño);

			fechaActual.setCalendario(c);
		}

		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			citatexto.setEllipsize(null);
		} else {
			citatexto.setMovementMethod(new ScrollingMovementMethod());
			citatexto.setFocusable(true);
		}

		// Copia base de datos de citas a disco
		try {
			String nomBD = getDatabasePath("bbddcitas").getPath();
			File fiche = new File(nomBD);
			// The copy only runs when the database file is missing, so later launches reuse the
			// file already on disk.
			if (!fiche.exists()) {
				InputStream inputStream = getAssets().open("bbddcitas.bd");
				OutputStream outputStream = new FileOutputStream(nomBD);
				CopyDB(inputStream, outputStream);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// A copy that fails midway leaves no partial file behind.
			e.printStackTrace();
			deleteDatabase("bbddcitas");
		}

		pulsado = 0;
		db.abrir();
		// The result of moveToFirst is not checked here; MostrarCita guards on getCount itself, so
		// an empty result still updates the date labels.
		Cursor c = db.obtenerCita(fechaActual.getDiaactualaño());
		c.moveToFirst();
		this.MostrarCita(c);
		c.close();
		db.cerrar();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			Intent myIntent = new Intent(this, Diaactual_activity.class);
			startActivity(myIntent);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Streams bytes in 1024-byte chunks until read returns 0 or -1, then closes both streams, also
	 * when a read or write throws.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		try {
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
		} finally {
			inputStream.close();
			outputStream.close();
		}
	}

	public void MostrarCita(Cursor c) {
		// Column 2 holds the text and column 1 the author. When there is no row or the text is
		// null, the previous quote stays on screen, but the date is still updated.
		if (c.getCount() > 0 && !c.isNull(2)) {
			citaautor.setText(c.getString(1));
			citatexto.setText(c.getString(2));
		}

		fechatexto.setText(fechaActual.toString());
		mes.setText(fechaActual.dameMes(fechaActual.getMesInt()));
	}

	public void siguienteMes(View v) {
		pulsado = 2;
		fechaActual.mesSiguiente();
		Intent myIntent = new Intent(this, CitaActivity.class);
		// The new instance reads this day of year back from the "dia" extra; finishing this one
		// keeps a single copy in the back stack.
		int i = fechaActual.calendario.get(Calendar.DAY_OF_YEAR);
		myIntent.putExtra("dia", i);
		startActivity(myIntent);
		this.finish();
	}

	public void anteriorMes(View v) {
		pulsado = 2;
		fechaActual.mesAnterior();
		Intent myIntent = new Intent(this, CitaActivity.class);
		int i = fechaActual.calendario.get(Calendar.DAY_OF_YEAR);
		myIntent.putExtra("dia", i);
		startActivity(myIntent);
		this.finish();
	}

	public void siguiente(View v) {
		pulsado++;
		fechaActual.diaSiguiente();
		// Example: from a fresh instance, four taps each query the database in place; the fifth
		// skips the query and starts a new instance on the reached day, which resets pulsado to 0.
		if (pulsado == 5) {
			Intent myIntent = new Intent(this, CitaActivity.class);
			int i = fechaActual.calendario.get(Calendar.DAY_OF_YEAR);
			myIntent.putExtra("dia", i);
			startActivity(myIntent);
			this.finish();
		} else {
			db.abrir();
			Cursor c = db.obtenerCita(fechaActual.getDiaactualaño());
			// When no row exists, MostrarCita is skipped entirely, so the date labels keep showing
			// the previous day.
			if (c.moveToFirst())
				this.MostrarCita(c);
			c.close();
			db.cerrar();
		}
	}

	public void anterior(View v) {
		pulsado++;
		fechaActual.diaAnterior();
		if (pulsado == 5) {
			Intent myIntent = new Intent(this, CitaActivity.class);
			int i = fechaActual.calendario.get(Calendar.DAY_OF_YEAR);
			myIntent.putExtra("dia", i);
			startActivity(myIntent);
			this.finish();
		} else {
			db.abrir();
			Cursor c = db.obtenerCita(fechaActual.getDiaactualaño());
			if (c.moveToFirst())
				this.MostrarCita(c);
			c.close();
			db.cerrar();
		}
	}

	public void volver(View v) {
		Intent myIntent = new Intent(this, Diaactual_activity.class);
		startActivity(myIntent);
		this.finish();
	}

}
