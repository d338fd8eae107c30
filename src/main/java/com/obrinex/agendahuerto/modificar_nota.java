/*
 * Edits the text of one existing note. onCreate seeds the database file if it is missing and fills
 * the text field from the nota extra. modificarNota writes the edited text back under the _id
 * extra and returns to Agenda_activity on the day given by the ano, mes and dia extras. volver
 * uses the same extras to go back without saving.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class modificar_nota extends Activity {
	AdaptadorBDNotaAviso db = new AdaptadorBDNotaAviso(this);
	Calendar cHoy;
	EditText textoaviso;
	int ano, mes, dia;
	int id;
	String texto;
	
    static final int DATE_DIALOG_ID = 999;
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_modificar_nota);
		
		
		/*******DATABASE***********/
		try {
			String destPath = "/data/data/" + getPackageName()
					+ "/databases/bbddnotaaviso";
			File f = new File(destPath);
			if (!f.exists()) {
				CopyDB(getBaseContext().getAssets().open("bbddnotaaviso.bd"),
						new FileOutputStream(destPath));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		textoaviso = (EditText)findViewById(R.id.textoaviso);
		
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			ano = extras.getInt("ano");
			mes = extras.getInt("mes");
			dia = extras.getInt("dia");
			// Without extras, id and the date fields stay 0 and the text field stays empty.
			id=extras.getInt("_id");
			texto = extras.getString("nota");
		textoaviso.setText(texto);
			
		}
		
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to Diaactual_activity rather than Agenda_activity, so the date extras are not
		// passed on.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			Intent myIntent = new Intent(this, Diaactual_activity.class);
			startActivity(myIntent);
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	public void modificarNota(View v){
		Intent myIntent;
		db.abrir();

		cHoy = Calendar.getInstance();
		
			// The only check is for empty text; text of only spaces is not empty, so it passes and
			// is saved.
			boolean todobien = true;
		
			CharSequence textocs = textoaviso.getText();
			String texto = textocs.toString();
		
			
			String causa = "";

			
			
			if (texto.isEmpty()) {
				todobien = false;
				causa = "Tiene que introducir texto";
			} else {
			
				// Only the id and new text are passed; the date extras serve solely to choose the
				// day shown afterwards.
				db.actualizarNota(id, texto);
			}
			if (todobien) {
				Toast.makeText(this, "Modificada correctamente", Toast.LENGTH_LONG).show();
				textoaviso.setText("");
				myIntent = new Intent(this, Agenda_activity.class);
				myIntent.putExtra("ano", ano);
				myIntent.putExtra("mes", mes);
				myIntent.putExtra("dia", dia);
				startActivity(myIntent);
				finish();
			}
				else{
				// On empty text the toast shows the reason and the activity stays open for another
				// try, with nothing written.
				Toast.makeText(this, causa, Toast.LENGTH_LONG).show();
			}
			
		
		// Reached on both paths, so the adapter opened at the start is closed even after
		// startActivity and finish.
		db.cerrar();
		
	}
	public void volver(View v){
		
		
		Intent myIntent;
		myIntent = new Intent(this, Agenda_activity.class);
		myIntent.putExtra("ano", ano);
		myIntent.putExtra("mes", mes);
		myIntent.putExtra("dia", dia);
		startActivity(myIntent);
		finish();
		
	}
	/********DATABASE**********/
		public void CopyDB(InputStream inputStream, OutputStream outputStream)
				throws IOException {
			// ---copy 1K bytes at a time---
			byte[] buffer = new byte[1024];
			int length;
			// Copies until read reports end of stream with -1, writing only the bytes read on each
			// pass.
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			inputStream.close();
			outputStream.close();
		}


}
