/*
 * Main menu screen. Each button handler opens one section and finishes the menu, so the menu is
 * not left underneath the section. Both the back key and volver return to Diaactual_activity.
 * salir asks for confirmation before finishing.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class Menu_activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_menu);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first back press is consumed: it replaces the menu with the current-day screen
	    // instead of closing the activity, and held-key repeats fall through to the default
	    // handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	        // Back returns to the current-day screen
	    	Intent myIntent = new Intent(this, Diaactual_activity.class);
			startActivity(myIntent); 
			finish();
	    	return(true);
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
    /**
     * Takes a View so it can be bound as a click handler; like its siblings, it finishes the menu
     * after starting the new activity.
     */
    public void abrirPerfil(View v){
    	Intent act = new Intent(this,Perfil_activity.class);
    			startActivity(act); 
    			finish();
    }
    
    public void primerosPasos(View v){
    	Intent act = new Intent(this,Empezando.class);
    			startActivity(act); 
    			finish();
    }
    
    public void abrirCompost(View v){
    	Intent act = new Intent(this,Compostaje.class);
    			startActivity(act); 
    			finish();
    }
    
    public void abrirGlosario(View v){
    	Intent act = new Intent(this,Glosario.class);
    			startActivity(act); 
    			finish();
    }
    
    public void abrirRecetas(View v){
    	Intent act = new Intent(this,Recetas.class);
    			startActivity(act); 
    			finish();
    }
    
    public void abrirAyuda(View v){
    	Intent act = new Intent(this,Ayuda.class);
    			startActivity(act); 
    			finish();
    }
    
    public void volver(View v){
		Intent myIntent = new Intent(this, Diaactual_activity.class);
		startActivity(myIntent); 
		finish();
	}
    
    /**
     * Because the dialog cannot be cancelled, the back key and outside touches do not dismiss it.
     * Only "Si" finishes this activity, and "No" dismisses the dialog and leaves the menu open.
     */
    public void salir(View v){
    	AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    		dialog.setMessage("¿Salir?");
    		dialog.setCancelable(false);
    		dialog.setPositiveButton("Si", new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int id){
    				Menu_activity.this.finish();
    			}
    		});
    		dialog.setNegativeButton("No",new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int id) {
    				dialog.cancel();
    			}
    		});
    		dialog.show();
    }
}
