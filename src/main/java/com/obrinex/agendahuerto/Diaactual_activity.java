/*
 * Serves as the home screen: it shows today's date, estimates the current moon phase and the date
 * of the next phase, and reads the user's level and climate profile from shared preferences. It
 * also shows an introductory dialog once and schedules a repeating alarm that starts the
 * alarmChecker service. The moon phase comes from stepping a fixed lunar cycle forward from a
 * reference date, then picking one of four phases by the days elapsed. The button handlers each
 * open another activity and finish this one. abrirSugerencias forwards the profile codes that
 * onCreate stores in fields, so it relies on onCreate having run first.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class Diaactual_activity extends Activity {
	   
	
	/**
	 * Name of the preferences file; onCreate reads the profile and the first-run flag from it and
	 * writes the flag back to it.
	 */
	private String nombrePref="MiPref2";
	/**
	 * Level code sent to Sugerencias: 0 for "sin", 1 for "con", 2 for "experto"; any other stored
	 * string leaves 0.
	 */
	private int Nivelhuertana;
	/**
	 * Climate code: 1 for "calido", 2 for "continental", 0 otherwise; an unset preference defaults
	 * to "calido" and so gives 1.
	 */
	private int Meteohuerto;
	private boolean Primeravez;
	private static final String P_VEZ="Primera_Vez";
	private static final String NIVEL = "Nivel";
	private static final String METEO = "Meteo";
	/**
	 * Holds the latest alarm PendingIntent; it is static, so it outlives this activity instance.
	 */
	private static PendingIntent pendingIntent;
	SharedPreferences prefs;
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
			// Devices older than Ice Cream Sandwich get the "_low" layout variant.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				setContentView(R.layout.activity_diaactual_activity_low);
			}
			else {
				setContentView(R.layout.activity_diaactual_activity);
			}
		
		Calendar hoy = Calendar.getInstance();
		Button txthoy= (Button) findViewById(R.id.textonuevanota);
		
		txthoy.setText(new Fecha(hoy).toString());
		Calendar luna = Calendar.getInstance();
		
		// Reference new moon; advance one lunar cycle at a time until passing today
		luna.set(2014,0,1,12,15);
		// One cycle (29 d 12 h 44 min 3 s) is added before the loop, so the loop below ends at the
		// first estimated new moon after now.
		luna.add(Calendar.DAY_OF_MONTH, 29);
		luna.add(Calendar.HOUR_OF_DAY, 12);
		luna.add(Calendar.MINUTE, 44);
		luna.add(Calendar.SECOND, 3);
		while(hoy.after(luna)) {
			
			luna.add(Calendar.DAY_OF_MONTH, 29);
			luna.add(Calendar.HOUR_OF_DAY, 12);
			luna.add(Calendar.MINUTE, 44);			
			luna.add(Calendar.SECOND, 3);
		}
		// Stepping back one cycle leaves luna at the latest estimated new moon not after now.
		luna.add(Calendar.DAY_OF_MONTH, -29);
		luna.add(Calendar.HOUR_OF_DAY, -12);
		luna.add(Calendar.MINUTE, -44);
		luna.add(Calendar.SECOND, -3);
		
		// Days since that new moon, compared by calendar day, so the expected range is 0 to 30.
		int diferencia= hoy.get(Calendar.DAY_OF_YEAR)-luna.get(Calendar.DAY_OF_YEAR);
		// Last new moon fell in the previous year
		if(diferencia<0) diferencia+=luna.getActualMaximum(Calendar.DAY_OF_YEAR);
		// Example of the year wrap: today is day 3 and the new moon fell on day 354 of a 365-day
		// year, so 3 - 354 + 365 = 14, which selects the full-moon branch. Each branch below sets
		// the phase and moves luna from the new moon to the next phase: 7 d 9 h 11 min to the
		// first quarter, 14 d 18 h 22 min 1 s to the full moon, 22 d 2 h 33 min 2 s to the last
		// quarter, or one full cycle to the next new moon.
		int estadoluna=0;
		if(diferencia<7 ) {estadoluna=0;
		luna.add(Calendar.DAY_OF_YEAR, 7);
		luna.add(Calendar.HOUR_OF_DAY, 9);
		luna.add(Calendar.MINUTE, 11);}
		if( diferencia>=7 && diferencia<14) {estadoluna=1; 
		luna.add(Calendar.DAY_OF_YEAR, 14);
		luna.add(Calendar.HOUR_OF_DAY, 18);
		luna.add(Calendar.MINUTE, 22);
		luna.add(Calendar.SECOND,1);}
		if( diferencia>=14 && diferencia <22) {estadoluna=2; 
		luna.add(Calendar.DAY_OF_YEAR, 22);
		luna.add(Calendar.HOUR_OF_DAY, 2);
		luna.add(Calendar.MINUTE, 33);
		luna.add(Calendar.SECOND, 2);}
		// The upper bound is inclusive, so a difference of 30, hours before the next new moon,
		// still counts as the last quarter.
		if( diferencia>=22 && diferencia <=30) {estadoluna=3;
		luna.add(Calendar.DAY_OF_MONTH, 29);
		luna.add(Calendar.HOUR_OF_DAY, 12);
		luna.add(Calendar.MINUTE, 44);
		luna.add(Calendar.SECOND, 3);}
		
		
		TextView txtluna= (TextView) findViewById(R.id.textointroducirtexto);
		TextView proximaluna= (TextView) findViewById(R.id.proximaluna);
		String mes;
		// Each case reveals only its own image, labels the current phase, and prints luna's day
		// and month, which the branch above already moved to the next phase.
		switch(estadoluna) {
		case 0 :
			ImageView lunaIM=(ImageView) findViewById(R.id.Nueva);
	        // Only the image for the current phase is revealed.
	        lunaIM.setVisibility(View.VISIBLE);
			txtluna.setText("Luna Nueva");
				mes=dameMes(luna.get(Calendar.MONTH));
			proximaluna.setText("Cuarto Creciente el día "+luna.get(Calendar.DAY_OF_MONTH)+" de "+mes);
			break;
		case 1 :
			ImageView lunaIM2=(ImageView) findViewById(R.id.Creciente);
	        lunaIM2.setVisibility(View.VISIBLE);
			txtluna.setText("Cuarto creciente");
				mes=dameMes(luna.get(Calendar.MONTH));
			proximaluna.setText("Proxima luna llena el "+luna.get(Calendar.DAY_OF_MONTH)+" de "+mes);
			break;
		case 2 :
			ImageView lunaIM3=(ImageView) findViewById(R.id.Llena);
	        lunaIM3.setVisibility(View.VISIBLE);
			txtluna.setText("Luna Llena");
				mes=dameMes(luna.get(Calendar.MONTH));
			proximaluna.setText("Cuarto Menguante el día "+luna.get(Calendar.DAY_OF_MONTH)+" de "+mes);
			break;
		case 3 :
			ImageView lunaIM4=(ImageView) findViewById(R.id.Menguante);
	        lunaIM4.setVisibility(View.VISIBLE);
			txtluna.setText("Cuarto menguante");
				mes=dameMes(luna.get(Calendar.MONTH));
			proximaluna.setText("Proxima luna nueva el "+luna.get(Calendar.DAY_OF_MONTH)+" de "+mes);
			break;
		}
		
		
		   
		    // This local variable shadows the prefs field. Missing values fall back to "sin" and
		    // "calido".
		    SharedPreferences prefs=getSharedPreferences(nombrePref, MODE_PRIVATE);
		    Nivelhuertana=0;
		    Meteohuerto=0;
		    String nivels=prefs.getString(NIVEL, "sin");
		    String meteos=prefs.getString(METEO, "calido");
		    // The flag defaults to true, so the dialog appears until the flag has been written.
		    if(prefs.getBoolean(P_VEZ, true)) {
				 AlertDialog alertDialog = new AlertDialog.Builder(Diaactual_activity.this).create();

		            // Setting Dialog Title
		            alertDialog.setTitle("Información inicial");

		            // Setting Dialog Message
		            alertDialog.setMessage("Indique su nivel de conocimientos de huerta y el clima de su zona en Menú -> Perfil para recibir las sugerencias adecuadas."+
		            		              "\n"+"\n"+"Si quiere empezar con una huerta pequeña o con macetas le recomendamos la primera guía del Menú -> Empezando");

		            // Setting Icon to Dialog
		            alertDialog.setIcon(R.drawable.arbol_lista);

		            // Setting OK Button
		            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK" , new DialogInterface.OnClickListener() {
		                    public void onClick(DialogInterface dialog,int id) {
		                    dialog.cancel();
		                    }
		            });

		            // Showing Alert Message
		            alertDialog.show();
		            
		    }
		    // The flag is written false on every start, so the dialog shows only on the first
		    // launch. commit writes it synchronously before onCreate continues.
		    SharedPreferences.Editor editor=getSharedPreferences(nombrePref, MODE_PRIVATE).edit();
		    editor.putBoolean(P_VEZ, false);
		    editor.commit();
		    
		    if(nivels.equalsIgnoreCase("sin")) Nivelhuertana=0; else {if(nivels.equalsIgnoreCase("con")) Nivelhuertana=1; else if(nivels.equalsIgnoreCase("experto")) Nivelhuertana=2;}
		    if(meteos.equalsIgnoreCase("calido")) Meteohuerto=1; else if(meteos.equalsIgnoreCase("continental")) Meteohuerto=2;
			 Intent myIntent = new Intent(this,alarmChecker.class);
			 // FLAG_CANCEL_CURRENT cancels any matching earlier PendingIntent, so each onCreate
			 // replaces the previous one rather than adding another.
			 pendingIntent = PendingIntent.getService(this, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			 AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			 Calendar calendar = Calendar.getInstance();
			 calendar.setTimeInMillis(System.currentTimeMillis());
			 // Adding zero minutes leaves the time unchanged. Setting the seconds to 5 aims the
			 // first firing at second 5 of the current minute, which may already be past; for
			 // example, at 10:20:40 the trigger is 10:20:05.
			 calendar.add(Calendar.MINUTE,0);
			 calendar.set(Calendar.SECOND, 5);
			

			 // RTC_WAKEUP uses wall-clock time and wakes the device; the alarm repeats every 60000
			 // ms, that is, once a minute.
			 alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),60000, pendingIntent);
		
	}
	

	/**
	 * Returns true without inflating any menu items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Like the other navigation handlers, it finishes this activity after starting the target, so
	 * this screen is not left on the back stack.
	 */
	public void abrirCita(View v) {
		Intent act = new Intent(this, CitaActivity.class);
		startActivity(act);
		finish();
	}
	/**
	 * Passes the profile codes computed in onCreate, together with primeravez true and mes 0.
	 */
	public void abrirSugerencias(View v) {
		Intent act = new Intent(this, Sugerencias.class);
		act.putExtra("nivel", Nivelhuertana);
		act.putExtra("meteo", Meteohuerto);
		act.putExtra("primeravez", true);
		act.putExtra("mes", 0);
		startActivity(act);
		finish();
	}
	public void abrirAgenda(View v) {
		Intent act = new Intent(this, Agenda_activity.class);
		startActivity(act);
		finish();
	}
	public void nuevoAviso(View v) {
		Intent act = new Intent(this, NuevoAviso_activity.class);
		startActivity(act);
		finish();
	}
	public void nuevaNota(View v) {
		Intent act = new Intent(this, NuevaNota_activity.class);
		startActivity(act);
		finish();

	}
	
	public void abrirMenu(View v) {
		Intent act = new Intent(this, Menu_activity.class);
		startActivity(act);
		finish();
	}
	
	/**
	 * Maps a Calendar month constant (0 to 11) to its Spanish name; any value outside that range
	 * returns "Enero". The long argument is cast to int before the switch.
	 */
	public String dameMes(long mes){
		String s;
		switch((int) mes) {
		case Calendar.JANUARY:
			s="Enero";
	      break;
	    case Calendar.FEBRUARY:
	    	s="Febrero";
	      break;
	    case Calendar.MARCH:
	    	s="Marzo";
	      break;
	    case Calendar.APRIL:
	    	s="Abril";
	      break;
	    case Calendar.MAY:
	    	s="Mayo";
	      break;
	    case Calendar.JUNE:
	    	s="Junio";
	      break;
	    case Calendar.JULY:
	    	s="Julio";
	      break;
	    case Calendar.AUGUST:
	    	s="Agosto";
	      break;
	    case Calendar.SEPTEMBER:
	    	s="Septiembre";
	      break;
	    case Calendar.OCTOBER:
	    	s="Octubre";
	      break;
	    case Calendar.NOVEMBER:
	    	s="Noviembre";
	      break;
	    case Calendar.DECEMBER:
	    	s="Diciembre";
	      break;
	    default:
	    	s="Enero";
		}
		return s;
		
	}
	/**
	 * Copies in 1024-byte chunks until read returns 0 or less, then closes both streams, so the
	 * caller must not reuse them afterwards.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream) throws IOException{
	    //---copia 1K bytes a la vez---
	    byte[] buffer = new byte[1024];
	    int length;
	    while ((length = inputStream.read(buffer)) > 0){
	        outputStream.write(buffer, 0, length);
	    }
	    inputStream.close();
	    outputStream.close();    
	}
}
