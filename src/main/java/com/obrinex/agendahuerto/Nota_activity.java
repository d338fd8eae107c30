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

/**
 * Shows one saved note from the extras bundle and lets the user go back to the agenda, edit the
 * note, or delete it.
 */
public class Nota_activity extends Activity {

	String nota;
	int ano, mes, dia, id;
	AdaptadorBDNotaAviso db=new AdaptadorBDNotaAviso(this);
	
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);		 
	        requestWindowFeature(Window.FEATURE_NO_TITLE);	        
	        setContentView(R.layout.activity_nota);
	        
	        //Importar el bundle de extras
			Bundle bundle = getIntent().getExtras();
	        //Cargar los TextView
			TextView creacion=(TextView)findViewById(R.id.creacion);
			TextView texto=(TextView)findViewById(R.id.txtaviso);
			//Poner scroll al texto
			texto.setMovementMethod(new ScrollingMovementMethod());
			//poner el minuto con 2digitos
			String txtmin=null;
			//Copiar la base de datos
			try {
				// The database file is copied from the bundled asset only when it is absent, so an
				// existing file with the user's data is never overwritten.
				String destPath = "/data/data/" + getPackageName() + "/databases";
				File f = new File(destPath+"/"+"bbddnotaaviso");
				if (!f.exists()) {		
					CopyDB(
							getBaseContext().getAssets().open("bbddnotaaviso.bd"),
							new FileOutputStream(destPath + "/" + "bbddnotaaviso"));
				}
			} catch (FileNotFoundException e) {
				// A failed copy is only logged and the screen still loads from the bundle, so the
				// error surfaces later when the database is opened.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			//Cargar el bundle en los TextView
	          if(bundle != null){
	        	//Minuto con dos digitos
	        	if(bundle.getInt("minuto")<10)txtmin="0"+bundle.getInt("minuto");
		  		else txtmin=String.valueOf(bundle.getInt("minuto"));
		  		
	        	//El mes se muestra empezando en 1
		  		String elmes = String.valueOf(bundle.getInt("mes")+1);
	      	    // The month is stored zero-based as in Calendar, so a stored mes of 0 with dia 5,
	      	    // ano 2020, hora 9 and minuto 7 shows "Creada: 5/1/2020, 9:07".
	      	    creacion.setText("Creada: " + bundle.getInt("dia")+"/"+elmes+"/"+bundle.getInt("ano")+ ", " +
		  				bundle.getInt("hora") + ":" + txtmin );
	      	    
	      	    // nota, ano, mes, dia and id keep their default values when the bundle is null, so
	      	    // the buttons then send zeros and a null note.
	      	    nota=bundle.getString("nota");
	      	    texto.setText(bundle.getString("nota"));   
		  		ano=bundle.getInt("ano");mes=bundle.getInt("mes");dia=bundle.getInt("dia");
		  		// The row id read here is the one removed by eliminar and passed on by editar.
		  		id=bundle.getInt("_id");
		  		 		  		
	          } else {
	        	  texto.setText("Imposible cargar nota");
	          }
	        

	}

	//Volver a la agenda con la fecha
	public void volver(View v) {
		//Volver a la agenda
		Intent myIntent = new Intent(this, Agenda_activity.class);
    	//send the date by intent
    	myIntent.putExtra("ano",ano);myIntent.putExtra("mes",mes);myIntent.putExtra("dia",dia);
    	//Launch the agenda activity
		this.startActivity(myIntent);
		this.finish();					

	}
	
	//Back key opens Diaactual_activity
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // Only the first key-down of a held back key navigates, so auto-repeat cannot start
		    // the activity several times.
		    if ((keyCode == KeyEvent.KEYCODE_BACK )&& (event.getRepeatCount() == 0)) {
		    	
		    	//Launch the activit Diaactual_activity
				Intent myIntent = new Intent(Nota_activity.this, Diaactual_activity.class);
		    	this.startActivity(myIntent);	
		    	this.finish();
		        return true;
		    }
		    // Keys other than back keep the default handling.
		    return super.onKeyDown(keyCode, event);	 
		}
		
		//Send the notas info to modificar_nota
		public void editar (View v){
			Intent myIntent = new Intent(this, modificar_nota.class);
	    	//send the data by intent
	    	myIntent.putExtra("ano",ano);myIntent.putExtra("mes",mes);myIntent.putExtra("dia",dia);
	    	// modificar_nota receives the same extra keys this screen reads, so the id and text go
	    	// back unchanged.
	    	myIntent.putExtra("_id",id);
	    	myIntent.putExtra("nota",nota);
	    	//Launch the edit activity
			this.startActivity(myIntent);
			// This screen is finished and not kept in the back stack, so returning from the editor
			// never shows the old text.
			this.finish();					

		}
		
		public void eliminar(View v) {
	    	//launch the alertDialog
		    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		    // Ajustes de AlertDialog
		    String mensaje = "¿Eliminar nota?";
		    
		    dialog.setMessage(mensaje);
		    // The dialog cannot be dismissed by tapping outside it; the user has to choose Si or
		    // No.
		    dialog.setCancelable(false);
		    // Botón si
		    dialog.setPositiveButton("Si",
		        new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int id) {             
		            	//Conectar con la BBDD y borrar la nota
		            	db.abrir();
		            	// The outer id is needed here because the listener's own id parameter
		            	// hides the field with the same name.
		            	db.borrar(Nota_activity.this.id);
				     	db.cerrar();
		            	//Volver a la agenda
		        		Intent myIntent = new Intent(Nota_activity.this, Agenda_activity.class);
		            	//send the date by intent
		            	myIntent.putExtra("ano",ano);myIntent.putExtra("mes",mes);myIntent.putExtra("dia",dia);
		            	//Launch the agenda activity
		        		Nota_activity.this.startActivity(myIntent);
		        		// The note is closed only after the row has been deleted and the agenda
		        		// has been started on the note's date.
		        		Nota_activity.this.finish();
				     	
		            }
		        });  
		    // Botón no
		    dialog.setNegativeButton("No",
		        new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		            }
		        });
		    dialog.show();
			  
			
		}
		
		/**
		 * Copies the input to the output in 1024-byte chunks until read returns -1 or 0, then
		 * closes both streams.
		 */
		public void CopyDB(InputStream inputStream, OutputStream outputStream)
				throws IOException {
			// ---copia 1K de bytes a la vez---
			byte[] buffer = new byte[1024];
			int length;
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			// Both streams are closed only on success; if read or write throws, they stay open.
			inputStream.close();
			outputStream.close();
		}

}
