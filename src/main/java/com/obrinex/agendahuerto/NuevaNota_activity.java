package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Screen for writing a free-text note, stored with the current time when it is saved.
 */
public class NuevaNota_activity extends Activity {

	EditText textoaviso;
	Calendar cHoy;
	Spinner cmbOpciones;
	
	AdaptadorBDNotaAviso db=new AdaptadorBDNotaAviso(this);
	
	static final int DATE_DIALOG_ID = 999;  
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);		 
	        requestWindowFeature(Window.FEATURE_NO_TITLE);	        
	        setContentView(R.layout.activity_nueva_nota_layout);
				
			//Copiar la base de datos
			try {
				// The database is copied from the asset only when the file is missing, so existing
				// user data is kept.
				String destPath = "/data/data/" + getPackageName() + "/databases";
				File f = new File(destPath+"/"+"bbddnotaaviso");
				if (!f.exists()) {		
					CopyDB(
							getBaseContext().getAssets().open("bbddnotaaviso.bd"),
							new FileOutputStream(destPath + "/" + "bbddnotaaviso"));
				}
			} catch (FileNotFoundException e) {
				// Copy failures are only printed, and the screen still opens.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			//Bringing the data from the user
			textoaviso=(EditText)findViewById(R.id.textoaviso);

	}
	
		
	//Back key opens Diaactual_activity
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    if ((keyCode == KeyEvent.KEYCODE_BACK )&& (event.getRepeatCount() == 0)) {
		    	
		    	//Launch the activit Diaactual_activity
				Intent myIntent = new Intent(NuevaNota_activity.this, Diaactual_activity.class);
		    	this.startActivity(myIntent);
		    	this.finish();
		        return true;
		    }
		    return super.onKeyDown(keyCode, event);	 
		}
		
	/**
	 * Saves the note; empty text is rejected with a toast and the user stays on the form.
	 */
	public void guardarAviso(View v){
		// The database is opened before validation and closed at the end of every path, including
		// rejection.
		db.abrir();
		cHoy=Calendar.getInstance();

	    //Bringing the data from the user
		boolean todobien=true;
		CharSequence textocs=textoaviso.getText();
		String texto=textocs.toString();
		String causa="";
		// Only a zero-length string counts as empty, so text made only of spaces is still saved.
		if(texto.isEmpty()){
			todobien=false;
			causa="Tiene que introducir texto";
		} else {
			//Añadir datos a la base de datos.
			db.insertarNota(texto, cHoy);
		}
				       		
		//Avisar de que se ha guardado correctamente y pasar a la agenda.
		
       	if (todobien){//Si todo ha ido bien~
			Toast.makeText(NuevaNota_activity.this, "Guardada correctamente" +
					"\n\nAbriendo Agenda...", Toast.LENGTH_LONG)
					.show();
			//Vaciar el texto del formulario
			textoaviso.setText("");
			// The agenda opens on today's date, with the month zero-based as Calendar returns it.
			Calendar hoy=Calendar.getInstance();
			//Cargar la agenda
			int ano = hoy.get(Calendar.YEAR);
			int mes = hoy.get(Calendar.MONTH);
			int dia = hoy.get(Calendar.DAY_OF_MONTH);
			//Launch the activit Agenda_activity
			Intent myIntent = new Intent(NuevaNota_activity.this, Agenda_activity.class);
	    	//send the date by intent
	    	myIntent.putExtra("ano",ano);myIntent.putExtra("mes",mes);myIntent.putExtra("dia",dia);
			this.startActivity(myIntent);	
			// The form is finished after a successful save, so the back key cannot return to it.
			this.finish();
       	} else {//Si NO ha ido bien~
			Toast.makeText(NuevaNota_activity.this, causa, Toast.LENGTH_LONG).show();			
       	}
		// cerrar runs after finish(), which is fine because finish() does not stop this method
		// early.
		db.cerrar();
	}
		
		//Volver a Diaactual_activity
		public void volver(View v) {
			Intent myIntent = new Intent(this, Diaactual_activity.class);
			this.startActivity(myIntent);
			this.finish();					

		}
		
		public void CopyDB(InputStream inputStream, OutputStream outputStream)
				throws IOException {
			// ---copia 1K de bytes a la vez---
			byte[] buffer = new byte[1024];
			int length;
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			inputStream.close();
			outputStream.close();
		}

}
