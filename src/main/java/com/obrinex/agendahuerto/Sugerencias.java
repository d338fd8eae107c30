package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists garden suggestions for one month, filtered by the nivel, meteo, tipo and planta values
 * from the launching Intent, and reloads the list when the month or the spinner filters change.
 */
public class Sugerencias extends Activity implements AdapterView.OnItemClickListener {

	Fecha fecha;
	ListView listview;
	private ArrayList mListItem;
	SimpleAdapter adapter;
	AdaptadorBDSugerencias db= new AdaptadorBDSugerencias(this);
	Cursor c;	
	TextView txtmes;
	int mes;
	int nivel;
	int meteo;
	int tipo;
	int foto;
	int planta;
	SharedPreferences prefs;
	/**
	 * Preferences file that holds only the first-run flag; it is separate from the suggestions
	 * database file.
	 */
	private String nombrePref = "bbddsug";
	private static final String P_VEZ = "Primera";
	boolean primeravez;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
				  
		  super.onCreate(savedInstanceState);
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  setContentView(R.layout.activity_sugerencias_layout);
		  fecha = new Fecha();
		  listview = (ListView) findViewById(R.id.listanota);
		  Bundle savedInstance = getIntent().getExtras();
		  
		  prefs = getSharedPreferences(nombrePref, Context.MODE_PRIVATE);
		  // True until the block further down stores false, so the asset database is recopied on
		  // the first launch after install or after the app data is cleared.
		  boolean primera = prefs.getBoolean(P_VEZ, true);
		  txtmes = (TextView) findViewById(R.id.textonuevanota);
		  
		  // getExtras() may return null, and this read would then throw; every caller has to pass
		  // these extras.
		  nivel=savedInstance.getInt("nivel");
		  meteo=savedInstance.getInt("meteo");
		  primeravez=savedInstance.getBoolean("primeravez");
		  mes=savedInstance.getInt("mes");
		  tipo=savedInstance.getInt("tipo");
		  planta=savedInstance.getInt("planta");
		  
		  //llenar el spinner de los tipos de sugerencias
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,R.array.tipos_sugerencias, android.R.layout.simple_spinner_item);
		cmbTipo=(Spinner)findViewById(R.id.spinner1);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    cmbTipo.setAdapter(adapter2);

	  //llenar el spinner de las plantas
   		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this,R.array.tipos_plantas, android.R.layout.simple_spinner_item);
   		cmbPlanta=(Spinner)findViewById(R.id.spinner2);
   		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   		cmbPlanta.setAdapter(adapter5);		
 		
						  
		  // Drops the database under the "bdsugerencias.bd" name on first run and builds a new
		  // adapter so it does not point at the deleted file.
		  if (primera){
		  
			this.deleteDatabase( "bdsugerencias.bd");
			db= new AdaptadorBDSugerencias(this);
	   }
		  
		try {
			// The copy goes to "bbddsugerencias", which is a different name from the one deleted
			// above; getDatabasePath gives the file the helper opens and creates its folder.
			String destPath = getDatabasePath("bbddsugerencias").getPath();
			File f = new File(destPath);
			
			// On first run the asset is copied even if the file exists, overwriting any older
			// copy; on later runs the exists check below copies only when the file is missing.
			if (primera){
			CopyDB(getBaseContext().getAssets().open("bdsugerencias.bd"),new FileOutputStream(destPath));
			}
		if (!f.exists()) {
			CopyDB(getBaseContext().getAssets().open("bdsugerencias.bd"),new FileOutputStream(destPath));}

		} 
			catch (FileNotFoundException e) {e.printStackTrace(); primera=false;}
			catch (IOException e) {e.printStackTrace(); primera=false;}
			
			// A failed copy skips this, so the flag stays set and the next start copies again.
			if (primera){
			// Ponemos nuestra preferencia
			prefs = getSharedPreferences(nombrePref, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(P_VEZ, false);
			editor.commit();
			 }
	   
		// When coming back from a detail screen, this restores the month and filters that were
		// passed in. Spinner position is tipo+1 because position 0 stands for all types, stored as
		// tipo -1 (see buscar).
		if (!primeravez){fecha.ponermes(mes);
			cmbTipo.setSelection(tipo+1);
			cmbPlanta.setSelection(planta);}
		else{
			// On first entry the filter is all types (-1) and all plants (0).
			tipo=-1;
			planta=0;
		}
		
		
			
		//meter el texto del mes en el TextView
		int mesnum=fecha.getMes();
		String texto=fecha.dameMes(mesnum);	
		txtmes.setText(texto);
		
		
		  
		  //abrir la base de datos y recorrer el cursor leyendo con el iterador
		  db.abrir();
		  
		  // Months are 0-based here, so the query is given getMes()+1; for example, March is 2
		  // here and 3 in the query.
		  c=db.obtenerTodasSugerenciasTipoPlanta(fecha.getMes()+1, nivel, meteo,tipo,planta);
			
		  /* LIST VIEW */
			String[] from = { "tipo", "planta", "sug" };
			int[] to = {R.id.listatipo,  R.id.listaplanta, R.id.listasug };

		// Aqui irán las columnas que visualizaremos en en ListView
			List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();
						
			
			// On an empty cursor moveToFirst fails, but the loop does not run because getCount()
			// is 0.
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				
				HashMap<String, String> map = new HashMap<String, String>();
				
				// Cursor column order used here and in the click handler: 0 _id, 2 nivel, 3 meteo,
				// 4 text, 5 planta, 6 tipo, 7 foto.
				int tipo=c.getInt(6);
				String txttipo=dametipo(tipo);
				map.put("tipo", txttipo);
				int planta=c.getInt(5);
				// Planta 0 means the suggestion applies to every plant, so no plant label is
				// shown.
				if (planta!=0){
					String txtplanta=dameplanta(planta);
					map.put("planta", " Planta: "+txtplanta);
				}else map.put("planta", "");
				map.put("sug", c.getString(4));
				
				c.moveToNext();
				fillMaps.add(map);
			}
			
			adapter = new SimpleAdapter(this, fillMaps, R.layout.item_lista_sugerencias, from, to);
					
			// The row position is used as the cursor position, so the list rows must stay in
			// cursor order.
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					
					
					Intent myIntent = new Intent(Sugerencias.this, Sugerencia.class);
					// This reads the field c when the row is clicked, so it uses whichever cursor
					// buscar or a month change stored last.
					c.moveToPosition(position);
					myIntent.putExtra("mes",fecha.getMes());
					myIntent.putExtra("nivel",nivel);
					myIntent.putExtra("meteo",meteo);
					myIntent.putExtra("_id",c.getInt(0));
					myIntent.putExtra("nivelsug",c.getInt(2));
					myIntent.putExtra("meteosug",c.getInt(3));
					myIntent.putExtra("Sugerencia",c.getString(4));
					myIntent.putExtra("planta",c.getInt(5));
					myIntent.putExtra("tipo",c.getInt(6));
					// Sends the current list filters so that returning to this screen can restore
					// them.
					myIntent.putExtra("tipolista",tipo);
					myIntent.putExtra("tipoplanta",planta);
					myIntent.putExtra("foto",c.getInt(7));
					startActivity(myIntent);
					finish();
					
	          }

	        });

			

					
			listview.setAdapter(adapter);
		
		db.cerrar();
		
		
		
	
	}
	
	/**
	 * Reloads the list for the month now in fecha. Unlike onCreate, rows with planta 0 get no
	 * "planta" key; SimpleAdapter then leaves that view's text as it was.
	 */
	public void cargarListaViewMes () {
		
		//meter el texto del mes en el TextView
		int mesnum=fecha.getMes();
		String texto=fecha.dameMes(mesnum);	
		txtmes.setText(texto);
		
		//abrir la base de datos y recorrer el cursor leyendo con el iterador
		db.abrir();
		
		c.close();
		c=db.obtenerTodasSugerenciasTipoPlanta(fecha.getMes()+1, nivel, meteo,tipo,planta);
		
		
		
		/* LIST VIEW */
		String[] from = { "tipo", "planta", "sug" };
		int[] to = {R.id.listatipo,  R.id.listaplanta, R.id.listasug };

	// Aqui irán las columnas que visualizaremos en en ListView
		List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();
					
		
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++) {
			
			HashMap<String, String> map = new HashMap<String, String>();
			
			map.put("sug", c.getString(4));
			
			int tipo=c.getInt(6);
			String txttipo=dametipo(tipo);
			map.put("tipo", txttipo);
			int planta=c.getInt(5);
			if (planta!=0){
				String txtplanta=dameplanta(planta);
				map.put("planta", " Planta: "+txtplanta);
			}
			
			c.moveToNext();
			fillMaps.add(map);
		}
		
		
		adapter = new SimpleAdapter(this, fillMaps, R.layout.item_lista_sugerencias, from, to);
		adapter.notifyDataSetChanged();
		listview.setAdapter(adapter);
		
		db.cerrar();
		
		
		
			
	}
	
	/**
	 * Copies the stream to the end in 1 KB chunks and closes both streams, also when read or write
	 * throws.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copia 1K de bytes a la vez---
		byte[] buffer = new byte[1024];
		int length;
		try {
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
		} finally {
			inputStream.close();
			outputStream.close();
		}
	}
	
	  
         public void siguiente(View v){
		fecha.mesSiguiente();
		
		cargarListaViewMes ();
    	 
         }
             
             public void anterior(View v){
        	 fecha.mesAnterior();
        	 
        	 cargarListaViewMes ();
             }
             
             
             Spinner cmbTipo;
             Spinner cmbPlanta;
             
 			@Override
 			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
 					long arg3) {
 				
 			}
 			
 			
 			/**
 			 * Maps a tipo code from 0 to 10 to its label; any other value, including -1, gives
 			 * "General".
 			 */
 			public String dametipo(int tipo) {
				String nombre;
				switch (tipo) {
					
					case 0:
						// Tipo sembrar
						nombre = "¿Qué sembrar?";
						break;
					case 1:
						// Tipo compostaje
						nombre = "Compostaje";
						break;
					case 2:
						// Tipo tierra
						nombre = "Tierra";
						break;
					case 3:
						// Tipo agua
						nombre = "Agua";
						break;
					case 4:
						// Tipo tratamientos
						nombre = "Tratamientos";
						break;
					case 5:
						// Tipo cosechando
						nombre = "Cosechando";
						break;
					case 6:
						// Tipo diseño
						nombre = "Diseño";
						break;
					case 7:
						// Tipo técnicas
						nombre = "Técnicas";
						break;
					case 8:
						// Tipo acolchados
						nombre = "Acolchados";
						break;
					case 9:
						// Tipo problemas
						nombre = "Problemas";
						break;
					case 10:
						// Tipo reciclaje
						nombre = "Reciclaje";
						break;
					default:
						// por defecto
						nombre = "General";
						break;
				}	
					return nombre;
				
			}
 			
 			/**
 			 * Maps a planta code from 1 to 9 to its name; 0 and unknown codes give "Todas".
 			 */
 			public String dameplanta(int planta) {
				String nombre;
				switch (planta) {
					
					case 0:
						// Plantas todas
						nombre = "Todas";
						break;
					case 1:
						// Plantas tomate
						nombre = "Tomate";
						break;
					case 2:
						// Plantas lechuga
						nombre = "Lechuga";
						break;
					case 3:
						// Plantas cebolla
						nombre = "Cebolla";
						break;
					case 4:
						// Plantas Coles
						nombre = "Coles";
						break;
					case 5:
						// Plantas legumbres
						nombre = "Legumbres";
						break;
					case 6:
						// Plantas zanahoria
						nombre = "Zanahoria";
						break;
					case 7:
						// Plantas Patatas
						nombre = "Patatas";
						break;
					case 8:
						// Plantas Fresas
						nombre = "Fresas";
						break;
					case 9:
						// Plantas abono verde
						nombre = "Abono verde";
						break;
					
					default:
						nombre = "Todas";
						break;
				}	
					return nombre;
				
			}
 			
 			
 			public void volver(View v){
 	    		
				Intent myIntent = new Intent(Sugerencias.this, Diaactual_activity.class);
				startActivity(myIntent);
				finish();
				
			}
 			
 			public void buscar(View v){
 				// Position 0 means all types and becomes -1, so position 3 maps to tipo 2. Plant
 				// positions map directly, and 0 means all plants.
 				tipo=cmbTipo.getSelectedItemPosition()-1;
 				planta=cmbPlanta.getSelectedItemPosition();
 				
 					//abrir la base de datos y ejecutar el hashmap
 				  db.abrir();
 				  c.close();
 				  c=db.obtenerTodasSugerenciasTipoPlanta(fecha.getMes()+1, nivel, meteo,tipo,planta);
 				String[] from = { "tipo", "planta", "sug" };
 				int[] to = {R.id.listatipo,  R.id.listaplanta, R.id.listasug };

 			List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();
 		    // This check is only a guard; with zero rows the loop does not run anyway.
 		    if (c.getCount()>0) c.moveToFirst();
 			for (int i = 0; i < c.getCount(); i++) {

 				HashMap<String, String> map = new HashMap<String, String>();

 				map.put("sug", c.getString(4));

 				int tipo=c.getInt(6);
 				String txttipo=dametipo(tipo);
 				map.put("tipo", txttipo);
 				int plantaca=c.getInt(5);
 				if (plantaca!=0){
 					String txtplanta=dameplanta(plantaca);
 					map.put("planta", " Planta: "+txtplanta);
 				}

 				c.moveToNext();
 				fillMaps.add(map);
 			}


 				 adapter = new SimpleAdapter(this, fillMaps, R.layout.item_lista_sugerencias, from, to);
 				 adapter.notifyDataSetChanged();
 				listview.setAdapter(adapter);
 			
 			
 				  db.cerrar();
 			}
 			
 			@Override
 		public boolean onKeyDown(int keyCode, KeyEvent event) {
 		            //Comprobamos si se ha pulsado la tecla "ATRAS".
 		            if (keyCode == KeyEvent.KEYCODE_BACK
 		                            && event.getRepeatCount() == 0)  {
 		                                    
 		                            // Se inicia un Intent para abrir la activity del día actual
 		            	Intent myIntent = new Intent(Sugerencias.this, Diaactual_activity.class);
 	    				startActivity(myIntent);
 	    				finish();
 		                           
 		                            // Se indica que se ha consumido este pulsado de la tecla de atras, y no se
 		                            // propaga
 		                            return true;
 		            }
 		            else
 		                            // si no se ha pulsado la tecla "atras", ejecutar funcionamiento normal 
 		                            return super.onKeyDown(keyCode, event);
 		    }

			
			

	
}
