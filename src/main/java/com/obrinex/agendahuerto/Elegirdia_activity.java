/*
 * Lets the user pick a day for the agenda. onCreate shows the incoming ano/mes/dia extras in a
 * DatePicker limited to 1 January 2014 through five years later. abrirdia sends the picked date to
 * Agenda_activity, while salir sends back the incoming date unchanged. The back key returns to
 * Diaactual_activity instead.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import java.util.Calendar;

public class Elegirdia_activity extends Activity {
/**
 * The incoming date; without extras all three stay 0. mes is zero-based, as DatePicker.init
 * expects.
 */
int ano,mes,dia;
private DatePicker dpResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_elegirdia);
 		
	    Bundle bundle = getIntent().getExtras();

        if(bundle!=null){
        	ano=bundle.getInt("ano");
        	mes=bundle.getInt("mes");
        	dia=bundle.getInt("dia");
        }
        
		dpResult = (DatePicker)findViewById(R.id.datePicker1);
	    Calendar d = Calendar.getInstance();
	    // Only the date is set, so d keeps the current time of day. After adding five years the
	    // maximum date is 1 January 2019.
	    d.set(2014, 0, 1);
	    dpResult.setMinDate(d.getTimeInMillis());
	    d.add(Calendar.YEAR, 5);
	    dpResult.setMaxDate(d.getTimeInMillis());
		
	    dpResult.setCalendarViewShown(false);
		dpResult.init(ano,mes,dia,null);

	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean hecho=false;
	    // A repeat count of 0 means a held back key triggers the navigation only once.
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
	ano = dpResult.getYear();
	mes=dpResult.getMonth();
	dia=dpResult.getDayOfMonth();
	Intent myIntent = new Intent(this, Agenda_activity.class);
	myIntent.putExtra("ano", ano);
	myIntent.putExtra("mes", mes);
	myIntent.putExtra("dia", dia);
	startActivity(myIntent);
	finish();
	
}

/**
 * Forwards the unchanged incoming date, so leaving this way keeps Agenda_activity on the day it
 * came from.
 */
public void salir(View v) {
	Intent myIntent = new Intent(this, Agenda_activity.class);
	myIntent.putExtra("ano", ano);
	myIntent.putExtra("mes", mes);
	myIntent.putExtra("dia", dia);
	startActivity(myIntent);
	finish();
}

}
