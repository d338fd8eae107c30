/*
 * Lets the user view and change two stored profile settings, a knowledge level and a climate, kept
 * as strings in a private SharedPreferences file. onCreate picks a layout by API level, spinners
 * below Ice Cream Sandwich and radio groups otherwise, reads the stored strings and preselects the
 * matching control. In the radio layout, listeners keep the integer codes nivelSeleccionado and
 * climaSeleccionado current. guardarPerfil maps those codes back to strings and commits them. The
 * back key and salir both leave by starting another activity and finishing this one.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.Toast;

public class Perfil_activity extends Activity {

	
	/**
	 * Only guardarPerfil assigns this field; onCreate reads through a local variable of the same
	 * name.
	 */
	SharedPreferences prefs;
	/**
	 * The load and the save must both open this same file name, or saved changes would not be seen
	 * on the next visit.
	 */
	String nombrePref = "MiPref2";
	private static final String NIVEL = "Nivel";
	private static final String METEO = "Meteo";
	private RadioGroup rdgGrupoPerfil;
	private RadioGroup rdgGrupoMeteo;
	private Spinner spnGrupoPerfil;
	private Spinner spnGrupoMeteo;
	/**
	 * Level codes are 0 for "sin", 1 for "con" and 2 for "experto", in both layouts.
	 */
	int nivelSeleccionado;
	int climaSeleccionado;
	/**
	 * Cached here so guardarPerfil takes the same branch as onCreate; the spinner fields are only
	 * set in the older-API branch.
	 */
	int currentapiVersion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			setContentView(R.layout.activity_perfil_layout_low);	
		}else{
			setContentView(R.layout.activity_perfil_layout);	
		}

		// Missing keys fall back to "sin" and "calido", so a first visit shows the lowest level
		// and the warm climate.
		SharedPreferences prefs = getSharedPreferences(nombrePref,Context.MODE_PRIVATE);
		String nivel = prefs.getString(NIVEL, "sin");
		String meteo = prefs.getString(METEO, "calido");
		
		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){

			spnGrupoPerfil = (Spinner) findViewById(R.id.spinner1);
			spnGrupoMeteo = (Spinner) findViewById(R.id.Spinner01);
			// The save code turns spinner positions back into strings, so this array's order must
			// stay 0 sin, 1 con, 2 experto.
			ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.conocimientos,
			android.R.layout.simple_spinner_item);
			adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnGrupoPerfil.setAdapter(adapter1);
			ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.climas,
			android.R.layout.simple_spinner_item);
			adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnGrupoMeteo.setAdapter(adapter2);
			
			// Reset first, so an unrecognised stored string leaves the spinner at its default
			// position.
			nivelSeleccionado=0;
			climaSeleccionado=0;
			
			if (nivel.equalsIgnoreCase("sin"))
			{
				spnGrupoPerfil.setSelection(0);
				nivelSeleccionado = 0;
			}
			else if (nivel.equalsIgnoreCase("con"))
			{
				spnGrupoPerfil.setSelection(1);
				nivelSeleccionado = 1;
			}
			else if (nivel.equalsIgnoreCase("experto"))
			{
				spnGrupoPerfil.setSelection(2);
				nivelSeleccionado = 2;
			}
			if (meteo.equalsIgnoreCase("calido"))
			{
				spnGrupoMeteo.setSelection(0);
				climaSeleccionado = 1;
			}
			else if (meteo.equalsIgnoreCase("continental"))
			{
				spnGrupoMeteo.setSelection(1);
				nivelSeleccionado = 2;
			}

			
		}else{
		
		//DECLARACIONES

		rdgGrupoPerfil = (RadioGroup) findViewById(R.id.radiogrupoNivel);
		rdgGrupoMeteo = (RadioGroup) findViewById(R.id.radioGrupoMeteo);
		RadioButton radioperfilsin = (RadioButton) findViewById(R.id.radionivelsin);
		RadioButton radioperfilcon = (RadioButton) findViewById(R.id.radioperfilcon);
		RadioButton radioperfilexperto = (RadioButton) findViewById(R.id.radioperfilexperto);
		RadioButton radioperfilcalido = (RadioButton) findViewById(R.id.radioclimacalido);
		RadioButton radioperfilcontinental = (RadioButton) findViewById(R.id.radioclimacontinental);

		
		// If the stored level matches no case, no button is checked and the code stays 0, so
		// saving would write "sin".
		nivelSeleccionado=0;
		climaSeleccionado=0;
		
		//SELECCIÓN CHECKED RADIOBUTTON SEGÚN PERFIL DE USUARIO
		
		if (nivel.equalsIgnoreCase("sin"))
		{
			radioperfilsin.setChecked(true);
			nivelSeleccionado = 0;
		}
		else if (nivel.equalsIgnoreCase("con"))
		{
			radioperfilcon.setChecked(true);
			nivelSeleccionado = 1;
		}
		else if (nivel.equalsIgnoreCase("experto"))
		{
			radioperfilexperto.setChecked(true);
			nivelSeleccionado = 2;
		}
		// For example, a stored "Continental" still matches, because the comparison ignores case,
		// and it sets code 2.
		if (meteo.equalsIgnoreCase("calido"))
		{
			radioperfilcalido.setChecked(true);
			climaSeleccionado = 1;
		}
		else if (meteo.equalsIgnoreCase("continental"))
		{
			radioperfilcontinental.setChecked(true);
			climaSeleccionado = 2;
		}

		
		
		//LISTENER DE MODOS DE USUARIO
		
		rdgGrupoPerfil.setOnCheckedChangeListener(new OnCheckedChangeListener() 
		{
			// Only the field changes here; nothing is written until guardarPerfil runs.
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{	//Si el usuario selecciona el primer radiobutton, ponemos 0
				if (checkedId == R.id.radionivelsin) 
				{
					nivelSeleccionado = 0;
				} //Si el usuario selecciona el segundo radiobutton, ponemos 1
				else if (checkedId == R.id.radioperfilcon) 
					{
						nivelSeleccionado = 1;
					}
				//…hasta el tercer radiobutton... 
				 else if (checkedId == R.id.radioperfilexperto) 
				 	{
						nivelSeleccionado = 2;
					}
			}
		});
		
		rdgGrupoMeteo.setOnCheckedChangeListener(new OnCheckedChangeListener() 
		{
			public void onCheckedChanged(RadioGroup group, int checkedId) 
			{
				if (checkedId == R.id.radioclimacalido) 
				{
					climaSeleccionado = 1;
				} 
				else if (checkedId == R.id.radioclimacontinental) 
				{
						climaSeleccionado = 2;
				}
			}
		});
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    boolean res = false;
	    // A repeat count of 0 means only the first event of a held key acts, so one press starts
	    // only one activity.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
	    {
	    	// Goes to Diaactual_activity explicitly instead of returning to whatever came before.
	    	Intent myIntent = new Intent(Perfil_activity.this, Diaactual_activity.class);
			startActivity(myIntent);
			finish();
	        
	        // Returning true consumes the key, so the default back handling does not also run.
	        res = true;
	    } else {
	        res = super.onKeyDown(keyCode, event);
	    }
	    return res;
	}

	/**
	 * Takes a View so it can serve as a click handler; each write uses the same keys that onCreate
	 * reads.
	 */
	public void guardarPerfil(View v)
	{
		 
		prefs = getSharedPreferences(nombrePref,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		 
		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			// In this layout, positions are read at save time because the spinners have no
			// listeners.
			nivelSeleccionado = spnGrupoPerfil.getSelectedItemPosition();
			climaSeleccionado = spnGrupoMeteo.getSelectedItemPosition();
			 if (nivelSeleccionado == 0)
			 {
				 editor.putString(NIVEL, "sin");
			 }	 
			 if (nivelSeleccionado == 1)
			 {
				 editor.putString(NIVEL, "con");
			 }	 
			 if (nivelSeleccionado == 2)
			 {
				 editor.putString(NIVEL, "experto");
			 }	 

			 // Spinner position 0 is calido and 1 is continental, following the order onCreate
			 // uses for setSelection.
			 if (climaSeleccionado == 0)
			 {
				 editor.putString(METEO, "calido");
			 }	 
			 if (climaSeleccionado == 1)
			 {
				 editor.putString(METEO, "continental");
			 }
			 // commit writes synchronously, so the values are stored before the toast appears.
			 editor.commit();
		}else{
			if (nivelSeleccionado == 0)
			 {
				 editor.putString(NIVEL, "sin");
			 }	 
			 if (nivelSeleccionado == 1)
			 {
				 editor.putString(NIVEL, "con");
			 }	 
			 if (nivelSeleccionado == 2)
			 {
				 editor.putString(NIVEL, "experto");
			 }	 

			 // A climate code of 0 writes no METEO entry, so the previously stored climate is
			 // kept.
			 if (climaSeleccionado == 1)
			 {
				 editor.putString(METEO, "calido");
			 }	 
			 if (climaSeleccionado == 2)
			 {
				 editor.putString(METEO, "continental");
			 }
			 editor.commit();
		}
		 
		 //Toast, para avisar al usuario que se ha realizado el cambio
		 Toast.makeText(this,
			"Cambios guardados",
			Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Leaves for Menu_activity without saving, so unsaved choices are lost.
	 */
	public void salir(View v)
	{
		Intent myIntent = new Intent(Perfil_activity.this, Menu_activity.class);
		startActivity(myIntent);
		finish();
	}

		
}
