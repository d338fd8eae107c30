/*
 * Shows the reminders that the query returns for the present moment and lets the user open one of
 * them. onCreate copies the bundled reminder database from assets if the file is missing. It then
 * queries with the current year, month, day, hour and minute and builds one row map per cursor
 * row. The cursor stays open after onCreate because the click listener reads the tapped row from
 * it, and onDestroy closes it. Tapping a row sends that row's columns to Aviso_activity; the back
 * key and volver open other screens and finish this one.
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

public class Ver_Avisos extends Activity implements AdapterView.OnItemClickListener{

	ListView listnota;
	SimpleAdapter adapter;
	SimpleAdapter adapter3;
	AdaptadorBDNotaAviso db = new AdaptadorBDNotaAviso(this);
	Cursor cAvisos;
	Calendar hoy;
	TextView txtNumAvisos;
	int ano;
	int mes;
	int dia;
	Button elegirdia;
	Fecha fecha;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ver_avisos);

		hoy = Calendar.getInstance();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			this.ano = bundle.getInt("ano");
			this.mes = bundle.getInt("mes");
			this.dia = bundle.getInt("dia");

			// hoy keeps the current time of day but takes its date from the extras; fecha receives
			// it below and volver passes it on to the agenda.
			hoy.set(ano, mes, dia);

		}

		fecha = new Fecha();

		listnota = (ListView) findViewById(R.id.listanota);
		txtNumAvisos = (TextView) findViewById(R.id.ano);


		try {
			// The copy runs only when this file is absent, so an existing database is never
			// overwritten; a failed copy is only logged and the activity carries on.
			String destPath = "/data/data/" + getPackageName() + "/databases/bbddnotaaviso";
			File f = new File(destPath);
			if (!f.exists()) {
				CopyDB(getBaseContext().getAssets().open("bbddnotaaviso.bd"),new FileOutputStream(destPath));
			}
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		}
		catch (IOException e) {

			e.printStackTrace();
		}


		fecha.setCalendario(hoy);

		db.abrir();

		Calendar hoytime= Calendar.getInstance();

		// The query uses a fresh Calendar for the present clock time, not the date held in hoy.
		cAvisos = db.obtenerTodasNotasVerAvisos(hoytime.get(Calendar.YEAR),hoytime.get(Calendar.MONTH),hoytime.get(Calendar.DAY_OF_MONTH),hoytime.get(Calendar.HOUR_OF_DAY),hoytime.get(Calendar.MINUTE));
		// The count comes from the cursor, so the placeholder row added for an empty list is never
		// counted.
		txtNumAvisos.setText("Número de avisos: "+cAvisos.getCount());
		

		/* LIST VIEW */
		String[] from = { "tipo", "planta", "sug" };
		int[] to = {R.id.listatipo,  R.id.listaplanta, R.id.listasug };

		// Aqui irán las columnas que visualizaremos en en ListView
		List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();


		cAvisos.moveToFirst();
		for (int i = 0; i < cAvisos.getCount(); i++) {

			HashMap<String, String> map = new HashMap<String, String>();

			int hora=cAvisos.getInt(10);
			int minuto = cAvisos.getInt(11);
			int dia=cAvisos.getInt(9);
			// Column 8 is stored zero-based like Calendar months, so a stored 0 is shown as 1 in
			// the "dia/mes/ano" label.
			int mes=cAvisos.getInt(8)+1;
			int ano=cAvisos.getInt(7);
			map.put("tipo", "AVISOS - "+dia+"/"+mes+"/"+ano);
			map.put("sug", cAvisos.getString(13));

			// Only the minutes are padded: hour 9 and minute 5 show as "9:05", while hour 14 and
			// minute 30 show as "14:30".
			if (minuto<10) map.put("planta", hora+":0"+minuto);
			else map.put("planta", hora+":"+minuto);
			cAvisos.moveToNext();

			fillMaps.add(map);}

		if (fillMaps.isEmpty()){

			// The placeholder has only "sug", so the date and time views of that row stay empty.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("sug","Sin avisos en la agenda");
			fillMaps.add(map);
		}

		adapter = new SimpleAdapter(this, fillMaps, R.layout.item_lista_notas, from, to);

		listnota.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				// la fila "Sin avisos en la agenda" no tiene aviso en el cursor
				if (cAvisos.getCount()!=0){
					Intent myIntent = new Intent(Ver_Avisos.this, Aviso_activity.class);
					// List positions match cursor rows one to one because the maps were added in
					// cursor order.
					cAvisos.moveToPosition(position);
					myIntent.putExtra("ano",cAvisos.getInt(2));
					myIntent.putExtra("mes",cAvisos.getInt(3));
					myIntent.putExtra("dia",cAvisos.getInt(4));
					myIntent.putExtra("hora",cAvisos.getInt(5));
					myIntent.putExtra("minuto",cAvisos.getInt(6));
					myIntent.putExtra("nota",cAvisos.getString(13));
					myIntent.putExtra("anoav",cAvisos.getInt(7));
					myIntent.putExtra("mesav",cAvisos.getInt(8));
					myIntent.putExtra("diaav",cAvisos.getInt(9));
					myIntent.putExtra("horaav",cAvisos.getInt(10));
					myIntent.putExtra("minutoav",cAvisos.getInt(11));
					myIntent.putExtra("repetido",cAvisos.getInt(14));
					myIntent.putExtra("_id",cAvisos.getInt(0));
					startActivity(myIntent);
					finish();}

			}

		});


		listnota.setAdapter(adapter);


		db.cerrar();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is closed here rather than in onCreate because the click listener still reads
		// it while the list is shown.
		cAvisos.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//Comprobamos si se ha pulsado la tecla "ATRAS".
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0)  {

			// Se inicia un Intent para abrir la activity del día actual
			Intent myIntent = new Intent(Ver_Avisos.this, Diaactual_activity.class);
			startActivity(myIntent);
			finish();

			// Se indica que se ha consumido este pulsado de la tecla de atras, y no se
			// propaga
			return true;
		}
		else
			// si no se ha pulsado la tecla "atras", ejecutar funcionamiento normal 
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * Copies in 1 KB chunks until read returns no more bytes, then closes both streams.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream) throws IOException {

		// ---copia 1K de bytes a la vez---
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);

		}
		inputStream.close();
		outputStream.close();

	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	public void volver(View v){

		// Only devices above API level 14 open the agenda at fecha's date; older ones get a toast
		// and stay on this screen.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH){

			Intent myIntent = new Intent(Ver_Avisos.this, Agenda_activity.class);
			myIntent.putExtra("ano",fecha.getAnoInt());
			myIntent.putExtra("mes",fecha.getMesInt());
			myIntent.putExtra("dia",fecha.getDiaInt());
			startActivity(myIntent);
			finish();

		} else {

			Toast.makeText(this, "Lo sentimos pero la versión Android de tu dispositivo no permite abrir esta ventana."
					+ "Tendría que actualizar su teléfono a Ice Cream Sandwich (V 4.0.3) para poder utilizar algunas funciones " +
					"de la Agenda de la aplicación.Es probable también que algún texto de la aplicación no pueda leerlo correctamente." , Toast.LENGTH_LONG).show();


		}

	}

}
