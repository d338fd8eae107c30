/*
 * Lists every note from the local SQLite database as rows of date, time and text, and opens the
 * tapped note in Nota_activity with its fields as extras. onCreate seeds the database file from
 * the bundled asset if it is absent, opens the adapter, and loads the cursor. It maps each row
 * into a HashMap keyed by the SimpleAdapter's from names, then closes the adapter. The cursor
 * stays open as a field so the click listener can reread the tapped row, and onDestroy closes it.
 * The date from the starting intent, or today, is kept in fecha and sent on when volver opens
 * Agenda_activity.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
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

public class Ver_notas extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Built with the activity as context; abrir and cerrar bracket each use of it.
	 */
	AdaptadorBDNotaAviso db = new AdaptadorBDNotaAviso(this);
	Fecha fecha;
	/**
	 * Cursor over all notes; whenever at least one note exists, list position n is cursor row n,
	 * which the click listener relies on.
	 */
	Cursor cNota;
	Calendar hoy;
	Button elegirdia;
	
	TextView txtNumNotas;
	SimpleAdapter adapter,adapter3;
	 ListView listnota;
	 int ano,mes,dia;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ver_notas);
		// Starts at the current moment; when the intent carries ano, mes and dia, only the date is
		// replaced and the current time of day is kept.
		hoy = Calendar.getInstance();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			ano = extras.getInt("ano");
			mes = extras.getInt("mes");
			dia = extras.getInt("dia");
			hoy.set(ano, mes, dia);
		}
		fecha=new Fecha();
		
		listnota=(ListView)findViewById(R.id.listanota);
		txtNumNotas=(TextView)findViewById(R.id.ano);
		
		/*******DATABASE***********/
		try {
			String destPath = "/data/data/" + getPackageName()
					+ "/databases/bbddnotaaviso";
			File f = new File(destPath);
			// The bundled asset is copied only when the file is missing, so existing notes are not
			// overwritten; failures are only printed and the open below still runs.
			if (!f.exists()) {
				CopyDB(getBaseContext().getAssets().open("bbddnotaaviso.bd"),
						new FileOutputStream(destPath));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		fecha.setCalendario(hoy);
		
		db.abrir();
	
		cNota = db.obtenerTodasNotasVerNotas();
		txtNumNotas.setText("Notas totales: "+ cNota.getCount());
		String[] from = new String[] { "tipo", "planta", "sug" };
		int[] to = new int[] { R.id.listatipo, R.id.listaplanta, R.id.listasug };
		List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();
		cNota.moveToFirst();
		for (int j = 0; j < cNota.getCount(); j++) {
			HashMap<String, String> map = new HashMap<String,String>();
			// Column indexes used here: 2 year, 3 month, 4 day, 5 hour, 6 minute, 13 text, and 0
			// id in the listener.
			int hora = cNota.getInt(5);
			int minuto = cNota.getInt(6);
			int dia = cNota.getInt(4);
			// The stored month is zero-based like Calendar.MONTH, which alarmChecker uses to
			// query, so one is added for display: stored 0 shows as 1.
			int mes = cNota.getInt(3) + 1;
			int ano = cNota.getInt(2);
			map.put("tipo", "NOTA - " + dia + "/" + mes + "/" + ano);
			map.put("sug", cNota.getString(13));
			// Minutes below ten get a leading zero, so hour 9 minute 5 shows as 9:05; hours are
			// not padded.
			if (minuto < 10) {
				map.put("planta", hora + ":0" + minuto);
			} else {
				map.put("planta", hora + ":" + minuto);
			}
			cNota.moveToNext();
			fillMaps.add(map);
		}
		// With no notes, a single row carrying only the message is shown; tipo and planta are
		// absent, so those views show nothing.
		if (fillMaps.isEmpty()) {
			HashMap<String, String> map = new HashMap<String,String>();
			map.put("sug", "Sin notas en la agenda");
			fillMaps.add(map);

		}
		adapter = new SimpleAdapter(this, fillMaps,
				R.layout.item_lista_notas, from, to);
		
		listnota.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View view, int position,
					long id) {
				if(parent.getCount() != 0){
				Intent myIntent;
				myIntent = new Intent(Ver_notas.this, Nota_activity.class);
				// On the placeholder row the cursor has no rows, so the move fails and the intent
				// goes out without extras.
				if (cNota.moveToPosition(position)) {
					myIntent.putExtra("ano", cNota.getInt(2));
					myIntent.putExtra("mes", cNota.getInt(3));
					myIntent.putExtra("dia", cNota.getInt(4));
					myIntent.putExtra("hora", cNota.getInt(5));
					myIntent.putExtra("minuto", cNota.getInt(6));
					myIntent.putExtra("nota", cNota.getString(13));
					myIntent.putExtra("_id", cNota.getInt(0));
				}
				
				startActivity(myIntent);
				// Finishing removes this list from the back stack, so coming back means starting
				// it anew and rereading the notes.
				Ver_notas.this.finish();
				}
			}
			
			
		});
		listnota.setAdapter(adapter);
		db.cerrar();
	} 
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cNota.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled once per press, with key repeats ignored, and goes to Diaactual_activity
		// instead of the previous screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			Intent myIntent = new Intent(this, Diaactual_activity.class);
			startActivity(myIntent);
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}
	/********DATABASE**********/
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
		// actually read.
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}
	public void volver(View v){
		
		
		// Only API levels above 14 open Agenda_activity with fecha's date; older devices get a
		// toast and stay on this screen.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH){			
		Intent myIntent = new Intent(this, Agenda_activity.class);
		myIntent.putExtra("ano",fecha.getAnoInt());
		myIntent.putExtra("mes", fecha.getMesInt());
		myIntent.putExtra("dia", fecha.getDiaInt());
		startActivity(myIntent);
		finish();
		}else{
			Toast.makeText(
					this,
					"Lo sentimos pero la versión Android de tu dispositivo no permite abrir esta ventana."
							+ "Tendría que actualizar su teléfono a Ice Cream Sandwich (V 4.0.3) para poder utilizar algunas funciones de la Agenda de la aplicación."
							+ "Es probable también que algún texto de la aplicación no pueda leerlo correctamente.",
					Toast.LENGTH_LONG)
					.show();
		}
	}

}
