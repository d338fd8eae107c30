/*
 * Picks the date and time for a reminder. onCreate keeps the reminder draft passed in as extras
 * and sets the pickers to the present date and hour, with the date limited to between one hour ago
 * and five years ahead. abrirdia returns the draft to NuevoAviso_activity with the picked date and
 * time. salir returns the draft with the original values, hora set to -2, and the original hour
 * moved to "horasi". The back key goes to Diaactual_activity instead.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

public class Elegirfecha extends Activity {
	DatePicker dpResult;
	TimePicker tpTime;
	String sugerencia;
	/**
	 * tipo, planta, seleccion and sugerencia are copied back to NuevoAviso_activity unchanged by
	 * both exits.
	 */
	int tipo,planta,seleccion,day,month,year;
	Calendar hastafecha;
	Calendar cHoy;
	boolean repetir;
	/**
	 * The time and date received as extras; only salir sends them back.
	 */
	int hora,minuto,ano,mes,dia;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_elegirfecha);
		Bundle savedInstance = getIntent().getExtras();
		 if(savedInstance!=null){
			 sugerencia=savedInstance.getString("sugerencia");
			 tipo=savedInstance.getInt("tipo");
			 planta=savedInstance.getInt("planta");
			 repetir=savedInstance.getBoolean("repetir");
			 seleccion=savedInstance.getInt("seleccion");
			 hora=savedInstance.getInt("hora");
			 minuto=savedInstance.getInt("minuto");
			 ano=savedInstance.getInt("ano");
			 mes=savedInstance.getInt("mes");
			 dia=savedInstance.getInt("dia");
		 	}
		dpResult = (DatePicker)findViewById(R.id.datePicker1);
		tpTime= (TimePicker) findViewById(R.id.timePicker1);
		cHoy=Calendar.getInstance();
		// One hour is subtracted so that the minimum date still allows the current hour. Adding it
		// back then restores the present date and hour as the default.
		cHoy.add(Calendar.HOUR, -1);
		tpTime.setIs24HourView(true);
	
		dpResult.setMinDate(cHoy.getTimeInMillis());
		cHoy.add(Calendar.HOUR, 1);
		Calendar anos5=Calendar.getInstance();
		anos5.add(Calendar.YEAR, 5);
		dpResult.setMaxDate(anos5.getTimeInMillis());
		year = cHoy.get(Calendar.YEAR); month = cHoy.get(Calendar.MONTH); day = cHoy.get(Calendar.DAY_OF_MONTH); 
		dpResult.setCalendarViewShown(false);
		tpTime.setCurrentHour(cHoy.get(Calendar.HOUR_OF_DAY));
		tpTime.setCurrentMinute(0);
		dpResult.init(year,month,day,null);
		
		day=cHoy.get(Calendar.DAY_OF_MONTH);
		hastafecha=Calendar.getInstance();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean hecho=false;
	    if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
	    	Intent myIntent = new Intent(this, Diaactual_activity.class);
			startActivity(myIntent);
			finish();
			hecho=true;
	    }
	    else
	    	hecho=super.onKeyDown(keyCode, event);
	    return hecho;

	}
	
public void abrirdia(View v) {
	hastafecha.set(dpResult.getYear(), dpResult.getMonth(), dpResult.getDayOfMonth(), tpTime.getCurrentHour(), tpTime.getCurrentMinute() );
	

	// The time and date extras are read straight from the pickers; the draft fields are sent back
	// unchanged so NuevoAviso_activity can restore its state.
	Intent myIntent = new Intent(this, NuevoAviso_activity.class);
	myIntent.putExtra("tipo", tipo);
	myIntent.putExtra("planta", planta);
	myIntent.putExtra("sugerencia", sugerencia);
	myIntent.putExtra("repetir", repetir);
	myIntent.putExtra("seleccion", seleccion);
	myIntent.putExtra("hora", tpTime.getCurrentHour());
	myIntent.putExtra("minuto", tpTime.getCurrentMinute());
	myIntent.putExtra("ano", dpResult.getYear());
	myIntent.putExtra("mes", dpResult.getMonth());
	myIntent.putExtra("dia", dpResult.getDayOfMonth());
	startActivity(myIntent);
	finish();
}

public void salir(View v) {
	
	
	hastafecha.set(dpResult.getYear(), dpResult.getMonth(), dpResult.getDayOfMonth(), tpTime.getCurrentHour(), tpTime.getCurrentMinute() );
	
	Intent myIntent = new Intent(this, NuevoAviso_activity.class);
	myIntent.putExtra("tipo", tipo);
	myIntent.putExtra("planta", planta);
	myIntent.putExtra("sugerencia", sugerencia);
	// hora is -2 here, while abrirdia sends an hour from 0 to 23, so the two exits can be told
	// apart; the incoming hour travels in "horasi" instead.
	myIntent.putExtra("hora", -2);
	myIntent.putExtra("repetir", repetir);
	myIntent.putExtra("seleccion", seleccion);
	myIntent.putExtra("minuto", minuto);
	myIntent.putExtra("dia", dia);
	myIntent.putExtra("mes", mes);
	myIntent.putExtra("ano", ano);
	myIntent.putExtra("horasi", hora);
	startActivity(myIntent);
	finish();
}

}
