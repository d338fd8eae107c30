/*
 * Shows one alarm passed in the intent extras, with its creation time, alarm time, repetition
 * state and text, and lets the user delete it. The extras keys match those written by the alarm
 * branch of Agenda_activity's list click. The alarm's date and _id are kept in fields so volver
 * and the delete dialog can reopen Agenda_activity on that day and remove the right row.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Aviso_activity extends Activity {
	
	AdaptadorBDNotaAviso db = new AdaptadorBDNotaAviso(this);
	/**
	 * Row id of the shown alarm, taken from the _id extra and passed to db.borrar.
	 */
	int id;
	/**
	 * Holds the alarm date, not the creation date, so going back shows the day the alarm falls on;
	 * it stays 0 when no extras arrive.
	 */
	int ano, mes, dia;
	                 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_aviso);
		
		Bundle extras = getIntent().getExtras();
		
		TextView creacion = (TextView) findViewById(R.id.creacion);
		TextView diaalarma = (TextView) findViewById(R.id.diaalarma);
		TextView repetida = (TextView) findViewById(R.id.repetida);		
		TextView notatxt = (TextView) findViewById(R.id.txtaviso);
		
		notatxt.setMovementMethod(new ScrollingMovementMethod());
		String am, aav;
		
		// COPIA DE LA BASE DE DATOS
		try {
			// Same first-run copy of the bundled database asset as in Agenda_activity, so the
			// delete has a file to open; errors are only printed.
			String destPath = "/data/data/" + getPackageName()
					+ "/databases/";

			destPath = destPath + "bbddnotaaviso";
			File f = new File(destPath);
			if (!f.exists()) {

				// buscar bb.dd en assets
				CopyDB(
						getBaseContext().getAssets().open("bbddnotaaviso.bd"),
						new FileOutputStream(destPath));

			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (extras != null) {
			
			//SI MINUTOS MENOR DE 10 LE PONEMOS UN 0 DELANTE
			if(extras.getInt("minuto")<10)
				am="0"+extras.getInt("minuto");
			else
				am = String.valueOf(extras.getInt("minuto"));
			
			//SUMAMOS EL MES + 1
			String elmes = String.valueOf(extras.getInt("mes")+1);
			// Months arrive zero based, so 1 is added for display: mes 0 shows as 1, and hora 8
			// with minuto 5 shows as 8:05.
			creacion.setText("Creado: " + extras.getInt("dia")+"/"
					+ elmes +"/"+ extras.getInt("ano")+ ", "+ extras.getInt("hora")+":"
					+ am);
			
			//SI MINUTOS MENOR DE 10 LE PONEMOS UN 0 DELANTE
			if(extras.getInt("minutoav")<10)
				aav="0"+extras.getInt("minutoav");
			else
				aav= String.valueOf(extras.getInt("minutoav"));
			
			//SUMAMOS EL MES + 1
			String elmes2 = String.valueOf(extras.getInt("mesav") + 1);
			diaalarma.setText("Notificación: " + extras.getInt("diaav")+"/"
					+ elmes2 +"/"+ extras.getInt("anoav")+ ", "+ extras.getInt("horaav")+":"
					+ aav);
			
			//VEO SI EL AVISO ES REPETIDO
			int repe=extras.getInt("repetido");
			// A repetido of 0 means a one-off alarm; any other value is shown as the repetition
			// number.
			if(repe==0) repetida.setText("Aviso único");
			else repetida.setText("Aviso repetido, número de repetición: "+ repe);
			
			notatxt.setText(extras.getString("nota"));
			
			ano = extras.getInt("anoav");
			mes = extras.getInt("mesav");
			dia = extras.getInt("diaav");
			
			id = extras.getInt("_id");
		} else {
			// Without extras the fields keep their default 0 and only this message is shown.
			notatxt.setText("Imposible cargar aviso");
		}
		
	}   
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back opens Diaactual_activity on its first press and consumes the key; repeats and other
		// keys get the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			Intent myIntent = new Intent(this, Diaactual_activity.class);
			startActivity(myIntent);
			finish();
			
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
/**
 * Same chunked copy as in Agenda_activity: 1024 bytes per read, only the bytes read are written,
 * and both streams are closed at the end.
 */
public void CopyDB(InputStream inputStream,
			OutputStream outputStream) throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}
	
	
	// PARA EL BOTON DE VOLVER ABAJO
	public void volver(View view) {
		// Returns to Agenda_activity on the alarm's date, using the fields set in onCreate.
		Intent myIntent = new Intent(Aviso_activity.this, Agenda_activity.class);
		
		myIntent.putExtra("ano", ano);
		myIntent.putExtra("mes", mes);
		myIntent.putExtra("dia", dia);

		startActivity(myIntent);
		finish();
	}

	public void eliminar(View view) {
		// setCancelable(false) stops Back and outside taps from dismissing the dialog, so the user
		// must pick Si or No.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("¿Eliminar aviso?");
		dialog.setCancelable(false);
		
		dialog.setPositiveButton("Si",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

						db.abrir();
						// The outer class is named because the onClick parameter id hides the
						// field.
						db.borrar(Aviso_activity.this.id);
						db.cerrar();

						// After the delete, the agenda for the alarm's day is reopened, and its
						// list comes from fresh queries.
						Intent myIntent = new Intent(Aviso_activity.this, Agenda_activity.class);
						
						myIntent.putExtra("ano", ano);
						myIntent.putExtra("mes", mes);
						myIntent.putExtra("dia", dia);

						startActivity(myIntent);
						finish();

					}
				});

		dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		dialog.show();
	}

}
