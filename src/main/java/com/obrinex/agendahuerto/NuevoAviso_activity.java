package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Screen for creating an alarm notice, either once or repeated every N days up to an end date.
 * Date and time come back from Elegirfecha through the extras bundle.
 */
public class NuevoAviso_activity extends Activity {

	EditText textoaviso;
	/**
	 * mes is zero-based as in Calendar; hora is set to -1 or -2 by the caller as a flag and
	 * replaced before use.
	 */
	int tipo, planta, ano, mes, dia, hora, minuto, anohoy, hastayear, hastamonth, hastaday;
	private boolean repetir;
	String sugerencia;
	Calendar cHoy, hastafecha;
	Button elegirfecha;
	TextView cada, dias, fechaseleccionada;
	Spinner cmbOpciones;
	CheckBox checkRepetir;
	int seleccionDias;
	AdaptadorBDNotaAviso db=new AdaptadorBDNotaAviso(this);
	
	static final int DATE_DIALOG_ID = 999;  
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);		 
	        requestWindowFeature(Window.FEATURE_NO_TITLE);	        
	        
	        //Get the extras bundle to prepare the date
	        Bundle savedInstance=getIntent().getExtras();
	        
	        setContentView(R.layout.activity_nuevo_aviso_layout);
	               
			//Copiar la base de datos
			try {
				String destPath = "/data/data/" + getPackageName() + "/databases";
				File f = new File(destPath+"/"+"bbddnotaaviso");
				if (!f.exists()) {		
					CopyDB(
							getBaseContext().getAssets().open("bbddnotaaviso.bd"),
							new FileOutputStream(destPath + "/" + "bbddnotaaviso"));
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			//Buscar el checkbox
			checkRepetir=(CheckBox)findViewById(R.id.checkBoxRepetir);			
			//Bringing fields from the layout
			textoaviso=(EditText)findViewById(R.id.textoaviso);
			elegirfecha=(Button)findViewById(R.id.elegirfechaavisobt);
			cada=(TextView)findViewById(R.id.cadatxt);
			fechaseleccionada=(TextView)findViewById(R.id.fechaseleccionada);
			// Inicializar el ArrayAdapter con las opciones del comboBox
	        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
	                    this, R.array.valores_de_dias, android.R.layout.simple_spinner_item);	          
	        
	        //Referenciando el combobox
	        cmbOpciones = (Spinner) findViewById(R.id.spinner1);
	        // Hay que indicar el layout a usar cuando se desplieguen las opciones
	        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        // Asignar el adapter
	        cmbOpciones.setAdapter(adapter);      
	        dias=(TextView)findViewById(R.id.diastxt);
			//Declare boolean repetir, default false
	        repetir= false;
	        // repetirVuelta is true only when the bundle sends a chosen date with repetir set, and
	        // it restores the repeat layout.
	        boolean repetirVuelta = false;
	        //Creating aux to prepare time and date
	        Calendar aux = Calendar.getInstance();
	        //initialize Date and time
	        ano=aux.get(Calendar.YEAR);mes=aux.get(Calendar.MONTH);dia=aux.get(Calendar.DAY_OF_MONTH);hora=aux.get(Calendar.HOUR_OF_DAY);
	        //initialize minute
	        minuto=0;
	        // Without a bundle the alarm defaults to the current date and hour with minute 0.
	        sugerencia="";
		   //Load the data from the extras bundle, if any
		   if(savedInstance!=null){
			   sugerencia=savedInstance.getString("sugerencia");
			   tipo=savedInstance.getInt("tipo");
			   	   String tipotxt = dametipo(tipo);
			   planta=savedInstance.getInt("planta");
			   	   String plantatxt = dameplanta(planta);
			   	   // tipo -1 and planta 0 mean none was chosen, so the prefix for that case is
			   	   // left out of the text.
			   	   if (tipo==-1 && planta==0) textoaviso.setText(sugerencia);
			   	   if (tipo != -1 && planta==0) textoaviso.setText(tipotxt+". "+sugerencia);
			   	   if (tipo==-1 && planta!=0) textoaviso.setText(plantatxt+". "+sugerencia);
			   	   if (tipo != -1 && planta!=0){
				   	   textoaviso.setText("Sugerencia de tipo "+tipotxt+" para: "+plantatxt+". "+sugerencia);
			   	   }
			   
			  //-1Is flag to set the date according to the user
			  //-2Is flag to set the hour
			  hora=savedInstance.getInt("hora");
			  //IF user has chosen a date change everything
			  if(hora!=-1){
				  //Put the text sent back in the bundle
				  if(sugerencia.isEmpty()){					  
				// When a date was chosen, the plain suggestion text replaces the tipo and planta
				// prefix set above.
				textoaviso.setText("");
				  }else textoaviso.setText(sugerencia);
				//update date with the data in bundle
				  minuto=savedInstance.getInt("minuto");ano=savedInstance.getInt("ano");mes=savedInstance.getInt("mes");
				  dia=savedInstance.getInt("dia");repetirVuelta=savedInstance.getBoolean("repetir");
				  // seleccion is the spinner position sent out by elegirFechaHora; it is restored
				  // below only when repeating.
				  seleccionDias=savedInstance.getInt("seleccion");
			  }
			//If the user has chosen only the hour
			  if(hora==-2){
				  //updating format fields with bundle data
				  hora=savedInstance.getInt("horasi");minuto=savedInstance.getInt("minuto");
				  // With hora -2 the real hour is read from "horasi", because the "hora" key held
				  // the flag.
				  ano=savedInstance.getInt("ano");mes=savedInstance.getInt("mes");dia=savedInstance.getInt("dia");			  
			  }	
			//If repetir==true, We will format the activit as repetir
			  if(repetirVuelta){
	        	//Show the repeat fields
		        cada.setVisibility(View.VISIBLE);
	        	cmbOpciones.setVisibility(View.VISIBLE);
	        	dias.setVisibility(View.VISIBLE);
	        	//Change the button text
	        	elegirfecha.setText(" Elija hasta cuando repetir ");
	        	repetir=true;
	        	//chek the checkbox
	        	checkRepetir.setChecked(true);
	        	//Restore the user's choice in the combo box
	        	cmbOpciones.setSelection(seleccionDias);
	        } else {
	        	//Hide the repeat fields
	        	cada.setVisibility(View.INVISIBLE);
	        	cmbOpciones.setVisibility(View.INVISIBLE);
	        	dias.setVisibility(View.INVISIBLE);
	        	//Change the button text
	        	elegirfecha.setText(" Elija el día y la hora del aviso ");
	        	repetir=false;
	        	//uncheck the checkbox
	        	checkRepetir.setChecked(false);
	        }			   
			  //If no hour has been chosen, use the current hour
			  if(hora==-1){
					// With hora -1 the current hour is used again, since the flag must not reach
					// the display or be saved.
					hora=aux.get(Calendar.HOUR_OF_DAY);
			  }
			  //Transform minute into txtminuto to keep the 00:00 format
			  String txtminuto;
			  // The minute is padded to two digits, so 5 shows as "05".
			  if(minuto<10)txtminuto="0"+String.valueOf(minuto);
			  else txtminuto=String.valueOf(minuto);				  
			  fechaseleccionada.setText("Alarma:"+hora+":"+txtminuto+" "+
			  dia+" de "+dameMes(mes)+" "+ano);
			  
		   }
		   
	        
		   //Set on click when the check box changes
		   checkRepetir.setOnClickListener(new View.OnClickListener() {
	           // Toggling the checkbox shows or hides the repeat controls and changes the button
	           // text; repetir decides which save path runs.
	           public void onClick(View v) {
	        	   //If checked put the all field will be displayed, if not will be hidden
	               if (checkRepetir.isChecked()) {
	            	   //Show the repeat fields
	           	cada.setVisibility(View.VISIBLE);
		           	cmbOpciones.setVisibility(View.VISIBLE);
		           	dias.setVisibility(View.VISIBLE);
		           	//Change the button text
		           	elegirfecha.setText(" Elija hasta cuando repetir ");
		           	
		           	repetir=true;	
	               } else {
	            	 //Hide the repeat fields
	           	cada.setVisibility(View.INVISIBLE);
		           	cmbOpciones.setVisibility(View.INVISIBLE);
		           	dias.setVisibility(View.INVISIBLE);
		           	//Change the button text
		           	elegirfecha.setText(" Elija el día y la hora del aviso ");
		           	
		           	repetir=false;		   
	               }
	           }
	       });     
	        
	}
	
	//Back key opens Diaactual_activity
	@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // Only the first key-down of a held back key navigates.
		    if ((keyCode == KeyEvent.KEYCODE_BACK )&& (event.getRepeatCount() == 0)) {
		    	
		    	//Launch the activit Diaactual_activity
				Intent myIntent = new Intent(NuevoAviso_activity.this, Diaactual_activity.class);
		    	this.startActivity(myIntent);	
		    	this.finish();
		        return true;
		    }
		    return super.onKeyDown(keyCode, event);	 
		}
	
	/**
	 * Sends the whole form state to Elegirfecha and finishes this screen. The form is rebuilt when
	 * Elegirfecha starts this screen again with the same extras.
	 */
	public void elegirFechaHora(View v){
		Intent myIntent = new Intent(this, Elegirfecha.class);
    	//send the date by intent
    	myIntent.putExtra("tipo",tipo);
    	myIntent.putExtra("planta",planta);
    	CharSequence textocs=textoaviso.getText();
    	sugerencia=textocs.toString();
    	myIntent.putExtra("sugerencia",sugerencia);
    	myIntent.putExtra("repetir",repetir);
    	myIntent.putExtra("hora",hora);myIntent.putExtra("minuto",minuto);
    	myIntent.putExtra("dia",dia);myIntent.putExtra("mes",mes);myIntent.putExtra("ano",ano);
    	
    	int pos=0;
    	// The spinner position is sent only while the spinner is visible, and is 0 otherwise.
    	if (cmbOpciones.isShown()) pos=cmbOpciones.getSelectedItemPosition();
    	myIntent.putExtra("seleccion",pos);    	
    	//Launch the activity
		this.startActivity(myIntent);	
		this.finish(); 
	}
		
	/**
	 * Validates and stores the notice. With repetir set, ano/mes/dia/hora/minuto mark the end date
	 * and every event up to it is stored.
	 */
	public void guardarAviso(View v){
		db.abrir();
		//prepare the advice date to hastafecha
		hastafecha=Calendar.getInstance();
		//Prepare cHoy too
		 cHoy=Calendar.getInstance();
		//Set the date for hastafecha
		hastafecha.set(ano, mes, dia, hora, minuto);		

	    //Bringing the data from the user
		boolean todobien=true;
		CharSequence textocs=textoaviso.getText();
		String texto=textocs.toString();
		String causa="";
		    	//Without repeat insert a single aviso
				if (repetir==false ){
					if(texto.isEmpty()){
						todobien=false;
						causa="Tiene que introducir texto";
					} else {
						 // A date and time at or before this minute is refused.
						 if (!hastafecha.after(cHoy)){
					        								 
							todobien=false;
							causa="Imposible configurar avisos en el pasado";							
						 } else {
							 //Añadir el aviso a la base de datos
							db.insertarAviso(texto, cHoy, hastafecha, 0);
						 }
					}
				} else {//With repeat, insert an aviso every numdias days until hastafecha
						 //Bringing from combobox a number
						 int numdias=cmbOpciones.getSelectedItemPosition()+1;
						 //Arrange combobox number to days
						 if (numdias==16)numdias=30;
						 if (numdias==17)numdias=60;
						 if (numdias==18)numdias=90;
						 
						 Calendar fechaevento=Calendar.getInstance();	
						 int numveces=1;
						 
						//If advice is set longer than 99 days show error
						 if (numdias>99){
								todobien=false;
								causa="99 días es el máximo de días de periodo.";
						 } else {
							//Añadir datos a la base de datos.
							if(texto.isEmpty()){
								todobien=false;
								causa="Tiene que introducir texto";
							} else {
								//Comprobar siempre que la fecha es posterior a la de hoy
								if (!hastafecha.after(cHoy)){
									       // IMPOSIBLE INSERTAR FECHA EN EL PASADO
									todobien=false;
									causa="Imposible configurar avisos en el pasado";
								} else {
									//Insert every fechaevento before hastafecha
									fechaevento.set(Calendar.HOUR_OF_DAY, hastafecha.get(Calendar.HOUR_OF_DAY));
									fechaevento.set(Calendar.MINUTE, hastafecha.get(Calendar.MINUTE));	
									//Añadir tantos dias como days find
									fechaevento.add(Calendar.DAY_OF_YEAR, numdias);
									
									// Only events before the end date are inserted.
									while (fechaevento.before(hastafecha)) {	//while menor que hasta
										//reset hoy
										cHoy=Calendar.getInstance();
										// numveces numbers the events 1, 2, 3 and so on; a single
										// notice uses 0.
										db.insertarAviso(texto, cHoy, fechaevento, numveces);
										//Añadir tantos dias como days find
										fechaevento.add(Calendar.DAY_OF_YEAR, numdias);									
										numveces++;
									}
									// The end date itself is always stored as the last event. For
									// example, numdias 30 and an end 70 days away give events on
									// day 30 and day 60, then the end on day 70.
									db.insertarAviso(texto, cHoy, hastafecha, numveces);	
								}								
							}
					 }
				}
       		
		//Avisar de que se ha guardado correctamente y pasar a la agenda.
       	if (todobien){//Si todo ha ido bien~
			Toast.makeText(NuevoAviso_activity.this, "Aviso guardado correctamente" +
					"\n\nAbriendo Agenda...", Toast.LENGTH_LONG)
					.show();
			//Launch the activit Agenda_activity
			Intent myIntent = new Intent(NuevoAviso_activity.this, Agenda_activity.class);
	   	//send the date by intent
	    	myIntent.putExtra("ano",ano);myIntent.putExtra("mes",mes);myIntent.putExtra("dia",dia);
			this.startActivity(myIntent);
			this.finish(); 
       	} else {//Si NO ha ido bien~
			Toast.makeText(NuevoAviso_activity.this, causa, Toast.LENGTH_LONG)
			.show();			
       	}
		// The database is closed on every path, after finish() when the save succeeded.
		db.cerrar();
	}
		
	//Switch the planta number to text of the planta
	public String dameplanta(int planta) {
		// Values from 1 to 8 map to crops; 0 and unknown values give "Todas".
		switch(planta){
		case 0: return "Todas";
		case 1: return "Tomate";
		case 2: return "Lechuga";
		case 3: return "Cebolla";
		case 4: return "Coles";
		case 5: return "Legumbres";
		case 6: return "Zanahoria";
		case 7: return "Patatas";
		case 8: return "Fresas";
		default: return "Todas";
		}
	}
	
	//Switch the type number to text of the typo
	public String dametipo(int tipo) {
		// Unknown values, including the -1 "none" flag, give "General".
		switch(tipo){
		case 0: return "¿Qué sembrar?";
		case 1: return "Compostaje";
		case 2: return "Tierra";
		case 3: return "Agua";
		case 4: return "Tratamientos";
		case 5: return "Cosechando";
		case 6: return "Diseño";
		case 7: return "Técnicas";
		case 8: return "Acolchados";
		case 9: return "Problemas";
		case 10: return "Reciclaje";
		default: return "General";
		}		
	}
		
	//Volver a Diaactual_activity
	public void volver(View v) {
		Intent myIntent = new Intent(this, Diaactual_activity.class);
		this.startActivity(myIntent);
		this.finish();					
    	
	}
			
	//Copy the database before anything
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
	
	//Retrieve month text from number
	public String dameMes (long mes){
		// Takes a zero-based Calendar month; values outside 0 to 11 give "Diciembre".
		switch((int)mes){
		case 0:return "Enero";
		case 1:return "Febrero";
		case 2:return "Marzo";
		case 3:return "Abril";
		case 4:return "Mayo";
		case 5:return "Junio";
		case 6:return "Julio";
		case 7:return "Agosto";
		case 8:return "Septiembre";
		case 9:return "Octubre";
		case 10:return "Noviembre";
		case 11:return "Diciembre";
		default: return "Diciembre";
		}		
	}
}
