/*
 * Shows one gardening suggestion taken from the launching Intent's extras, with its category
 * heading, a photo with its caption, and a banner ad. onCreate copies the extras into fields once,
 * and the methods that take a View reuse those fields later. volver relaunches Sugerencias with
 * the list filters, crearAviso opens NuevoAviso_activity preloaded with the suggestion text, and
 * masInfo opens a dialog that turns the numeric codes into Spanish labels through the dame*
 * lookups. damePieDeFoto both changes the ImageView and returns a caption, so fotoImage must be
 * bound before it runs. Several UI choices branch on the SDK level read at startup.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Sugerencia extends Activity {
	/**
	 * Suggestion number read from the "_id" extra; it is only displayed, in the masInfo dialog.
	 */
	int numero;
	int tipo;
	/**
	 * Level code of the suggestion itself, shown by masInfo through damenivel; the separate nivel
	 * field is the one forwarded back to the list.
	 */
	int nivelsug;
	int meteo;
	int planta;
	/**
	 * Level filter of the list that opened this screen, passed back unchanged by volver.
	 */
	int nivel;
	int mes;
	/**
	 * tipolista and tipoplanta are the category and plant filters of the calling list, as opposed
	 * to tipo and planta, which describe this suggestion; only these two are forwarded to the next
	 * screens.
	 */
	int tipolista;
	int tipoplanta;
	/**
	 * Photo code from the extras; damePieDeFoto maps 1..25 to a drawable and caption, and anything
	 * else gets only the generic caption.
	 */
	int foto;
	/**
	 * Kept as a field because damePieDeFoto and masInfo branch on it again after onCreate.
	 */
	int currentapiVersion;
	Button crearaviso;
	String sugerencia;
	private AdView adView;
	ImageView fotoImage;
	TextView piedefoto;
	/**
	 * Builds the screen, adapts it to the SDK level, starts the ad and fills every field and view
	 * from the extras; the View-taking methods depend on the fields set here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, otherwise Android
		// throws, so this line has to stay above the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		currentapiVersion = android.os.Build.VERSION.SDK_INT; //Obtenemos la versión del SDK
		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			setContentView(R.layout.activity_sugerencia_layout);
		else
			setContentView(R.layout.activity_sugerencia_layout);
		
		// getExtras returns null when the Intent carries no extras, which is why the fields are
		// only read inside the null check further down.
		Bundle bundle = getIntent().getExtras();
		TextView sugerenciatexto = (TextView)findViewById(R.id.txtaviso);
		crearaviso = (Button)findViewById(R.id.botoncrearavisoconsug);
		TextView sugerenciatipo = (TextView)findViewById(R.id.creacion);
		// Bound before the extras are read because damePieDeFoto, called later in this method,
		// writes the background of this view.
		fotoImage  = (ImageView) findViewById(R.id.imagen);
		piedefoto = (TextView)findViewById(R.id.textoimagen);

		// Before Ice Cream Sandwich the text gets no scrolling and the create-notice button is
		// removed from the layout.
		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// Versiones antiguas: sin scroll en el texto y sin botón de crear aviso
			sugerenciatexto.setEllipsize(null);
			crearaviso.setVisibility(View.INVISIBLE);
			// Width 0, height 0 and weight 0 make the hidden button take no space in its TableRow;
			// INVISIBLE alone would still reserve its area.
			TableRow.LayoutParams params = new TableRow.LayoutParams(0, 0, 0f);
			crearaviso.setLayoutParams(params);
		}
		else
		{
			// A ScrollingMovementMethod lets text longer than the view scroll inside the TextView.
			// Making the view focusable lets it receive focus, and therefore key-driven scrolling.
			sugerenciatexto.setMovementMethod(new ScrollingMovementMethod());
			sugerenciatexto.setFocusable(true);
		}
		
		adView = (AdView)findViewById(R.id.adView);
		// The banner request is made once per creation of this activity.
		adView.loadAd(new AdRequest());
		
		// Without extras every int field stays 0 and sugerencia stays null, so volver, crearAviso
		// and masInfo then work with those defaults.
		if (bundle != null)
		{		
			sugerencia = bundle.getString("Sugerencia");
			sugerenciatexto.setText(sugerencia);
			numero = bundle.getInt("_id");
			tipo = bundle.getInt("tipo");
			// The same tipo code also selects the explanatory paragraph in masInfo, so the heading
			// and the dialog always name the same category.
			String textotipo = dametipo(tipo);
			sugerenciatipo.setText(textotipo);
			nivelsug = bundle.getInt("nivelsug");
			nivel = bundle.getInt("nivel");
			meteo = bundle.getInt("meteo");
			planta = bundle.getInt("planta");
			mes = bundle.getInt("mes");
			// The list filters are read under their own keys, apart from the suggestion's own tipo
			// and planta above.
			tipolista = bundle.getInt("tipolista");
			tipoplanta = bundle.getInt("tipoplanta");
			foto = bundle.getInt("foto");
			// The call sets the photo as a side effect and returns its caption. For example, foto
			// 6 shows girasol_dibujo with "Girasol en Junio.".
			String txtpiedefoto = damePieDeFoto(foto);
			piedefoto.setText(txtpiedefoto);

		}		
		else
		{
			// Only the text is replaced in this case. The heading, photo and caption keep whatever
			// the layout defines.
			sugerenciatexto.setText("Go Back");
		}
		
		
		
	}
	/**
	 * Maps a photo code to a drawable and a caption. For codes 1..25 it sets that drawable as the
	 * ImageView background and returns the matching caption. For any other code, including 0, it
	 * leaves the view untouched and returns "Foto huertana". It uses fotoImage and
	 * currentapiVersion, so it is only valid after onCreate has set both.
	 */
	public String damePieDeFoto(int foto)	{
		String titulofoto;
	            
	    switch(foto) {
	    case 1: 
	    	// View.setBackground exists from Jelly Bean (API 16) on, and older devices need the
	    	// deprecated setBackgroundDrawable. Every case repeats this same split, so a new photo
	    	// case must include both branches.
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.calabacinvspatata));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.calabacinvspatata));
        	titulofoto = "Calabacín al límite del patatar.";
            break;
	    case 2: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.cosecha));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.cosecha));
        	titulofoto = "Cosecha de verano.";
            break;
	    case 3: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.elevadomix));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.elevadomix));
        	titulofoto = "Bancales elevados con combinación de plantas y abonos verdes. Huerta urbana comunitaria.";
            break;
	    case 4: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.esquema_lateral));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.esquema_lateral));
        	titulofoto = "Medidas de bancal elevado y detalle para su construcción.";
            break;
	    case 5: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.eva));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.eva));
        	titulofoto = "La huerta en días de frío otoñal.";
            break;
	    case 6: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.girasol_dibujo));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.girasol_dibujo));
        	titulofoto = "Girasol en Junio.";
            break;
	    case 7: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.guisantes));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.guisantes));
        	titulofoto = "Guisantes creciendo a buen ritmo.";
            break;
	    case 8: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.maiz));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.maiz));
        	titulofoto = "Combinación de maíz y judías (germinando). Se aprovecha el tiempo para poner lechugas en el segundo bancal.";
            break;
	    case 9: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.media_parada_plastico));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.media_parada_plastico));
        	titulofoto = "Media parada en crestall cubierta por las últimas heladas.";
            break;
	    case 10: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.media_parada_cebollas));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.media_parada_cebollas));
        	titulofoto = "Media parada con cebollas, zanahorias y ajos.";
            break;
	    case 11: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.mezcla));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.mezcla));
        	titulofoto = "Lechugas, ajos, cebollas, coles, guisantes. Huerta de llenado de huecos.";
            break;
	    case 12: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.nendo));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.nendo));
        	titulofoto = "Nendo Dango (bomba de semillas) con trébol y trigo germinando.";
            break;
	    case 13: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.parada_paja));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.parada_paja));
        	titulofoto = "Media parada bien acolchada de paja con tomates creciendo, habas secas entre la paja.";
            break;
	    case 14: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.paradas));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.paradas));
        	titulofoto = "Visión general de 4 paradas en crestall de 1.5x3m cada una.";
            break;
	    case 15: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.pepinoytomate));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.pepinoytomate));
        	titulofoto = "Tomates y pepinos juntos desde la semilla al gazpacho.";
            break;
	    case 16: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.planta_fresas));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.planta_fresas));
        	titulofoto = "Planta de fresas en acolchado de pino, les gusta la acidez.";
            break;
	    case 17: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.preparados));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.preparados));
        	titulofoto = "Fabricando los bancales elevados, no es necesario que los acabes para empezar a sembrar. Huerta urbana comunitaria";
            break;
	    case 18: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.ruedas));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.ruedas));
	    	titulofoto = "Ruedas de coche para decorar la huerta y plantar aromáticas.";
	    	break;
	    case 19: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.salvomantatermica));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.salvomantatermica));
        	titulofoto = "Salvo la manta térmica, todo con reciclaje.";
            break;
	    case 20: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.semilleros_dibujo));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.semilleros_dibujo));
        	titulofoto = "Semilleros de calabacín en yogures, en dibujo.";
            break;
	    case 21: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.tomateras));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.tomateras));
        	titulofoto = "Media parada en crestall con tomateras, albahaca en los huecos de aromáticas.";
            break;
	    case 22: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.espiral));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.espiral));
            titulofoto = "Espiral de aromáticas de huerta urbana comunitaria.";
            break;
	    case 23: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.esquemaparada));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.esquemaparada));
        	titulofoto = "Medidas de ancho de una parada en crestall, el largo a tu elección dejando más huecos para pisar.";
            break;
	    case 24: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.composteraclara));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.composteraclara));
        	titulofoto = "Compostera cedida por el ayuntamiento.";
            break;
	    case 25: 
	    	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN)
				fotoImage.setBackground(getResources().getDrawable(R.drawable.composterabatan));
			else
				fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.composterabatan));
        	titulofoto = "Compostera construída con palets en huerta urbana comunitaria, 1.5m cúbicos de volumen.";
            break;
        // No drawable is set here, so the ImageView keeps its layout background.
        default: 
        	titulofoto = "Foto huertana";
            break;
	    }
	         
	    return titulofoto;		

	}
	
	/**
	 * Swallows the first press of the Back key, so leaving this screen goes through volver or
	 * crearAviso, which both rebuild the next screen's extras.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
	    {
	        // Returning true marks the event as handled, so the Activity's default Back handling,
	        // which would finish it, never runs.
	        return true;
	    }

	    // Other keys, and Back events with a repeat count above zero, get the normal handling.
	    return super.onKeyDown(keyCode, event);
	}
	/**
	 * Returns to Sugerencias with the filters it was opened with, so the list can be rebuilt in
	 * the same state.
	 */
	public void volver(View v){
    	Intent myIntent = new Intent(this, Sugerencias.class);
		myIntent.putExtra("nivel", nivel); // Añadimos el contenido uno por uno
		myIntent.putExtra("meteo", meteo);
		// Sent as false on every return trip to Sugerencias.
		myIntent.putExtra("primeravez", false);
		myIntent.putExtra("mes", mes);
		// The list reads its category under "tipo" and its plant under "planta". They carry
		// tipolista and tipoplanta, not the suggestion's own codes, so swapping them would change
		// the list filter.
		myIntent.putExtra("tipo", tipolista);
		myIntent.putExtra("planta", tipoplanta);
		startActivity(myIntent);
		// Finishing removes this screen from the back stack, so the new Sugerencias instance is
		// not stacked on top of it.
		finish();
		
		
    	
     }
	/**
	 * Opens the new-notice screen with the list filters and the suggestion text, then finishes
	 * this screen. Its button is hidden below Ice Cream Sandwich.
	 */
	public void crearAviso(View v){
    	Intent myIntent = new Intent(this, NuevoAviso_activity.class);
		myIntent.putExtra("tipo", tipolista);
		myIntent.putExtra("planta", tipoplanta);
		myIntent.putExtra("sugerencia", sugerencia);
		// Passes -1 for "hora" and false for "repetir" as the starting values of the new notice.
		myIntent.putExtra("hora", -1); // Añadimos el contenido uno por uno
		myIntent.putExtra("repetir", false);
		
		
		startActivity(myIntent);
		// As in volver, this screen is closed, so after the notice screen the user does not come
		// back here.
		finish();		
	}
	/**
	 * Turns the stored codes into labels and shows them in a one-button dialog. It uses nivelsug,
	 * not nivel, so it reports the suggestion's own level rather than the list filter.
	 */
	public void masInfo(View v){
		String niveltxt = damenivel(nivelsug);
		String meteotxt = damemeteo(meteo);
		String plantatxt = dameplanta(planta);
		String textotipo = dametipo(tipo);
		// Keyed on tipo like dametipo, with the same 0..10 range and the same "General" fallback.
		String masinfosug = damemasInfoSug(tipo);
		
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Información de la sugerencia");
		// For example, numero 12, nivelsug 5, meteo 2, planta 1 and tipo 3 give "Sugerencia
		// número: 12", "Nivel: Experto/a", "Clima: Frío", "Planta: Tomate", "Tipo de sugerencia:
		// Agua", then "Info General Agua: " and the water paragraph.
		alertDialog.setMessage("Sugerencia número: " + numero + "\n\nNivel: " + niveltxt + "\n\nClima: "+ meteotxt +"\n\n" + "Planta: " + plantatxt + "\n\nTipo de sugerencia: " + textotipo + "\n\nInfo General " + textotipo +": " + masinfosug);
		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			alertDialog.setIcon(R.drawable.verano_peque_blanco);  
		else
			alertDialog.setIcon(R.drawable.arbol_lista);  
		// Cancelling only dismisses the dialog, leaving the suggestion screen as it was.
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Volver a sugerencia", new DialogInterface.OnClickListener() {  
		      public void onClick(DialogInterface dialog, int id) {  
		    	dialog.cancel();
		      }  
		    });  
		alertDialog.show();
	}

	/**
	 * Returns a Spanish month name for the given value; it takes a long and narrows it to int
	 * inside the switch.
	 */
	public String dameMes(long mes)	{
		String titulomes;
	            
	            // The switch key is mes plus one. For example, mes 2 selects case 3, "Abril", and
	            // mes -1 selects case 0, "Enero". Any shifted value outside 0..11 falls to the
	            // default, which also returns "Diciembre".
	            switch((int)(mes+1)) {
	            case 0: 
	            	titulomes = "Enero";
	                break;
	            case 1: 
	            	titulomes = "Febrero";
	            	break;
	            case 2: 
	            	titulomes = "Marzo";
	            	break;
	            case 3: 
	            	titulomes = "Abril";
	            	break;
	            case 4: 
	            	titulomes = "Mayo";
	            	break;       
	            case 5: 
	            	titulomes = "Junio";
	            	break;
	            case 6: 
	            	titulomes = "Julio";
	            	break;
	            case 7: 
	            	titulomes = "Agosto";
	            	break;
	            case 8: 
	            	titulomes = "Septiembre";
	            	break;
	            case 9: 
	            	titulomes = "Octubre";
	            	break;
	            case 10: 
	            	titulomes = "Noviembre";
	            	break;
	            case 11: 
	            	titulomes = "Diciembre";
	            	break;
	            default: 
	            	titulomes = "Diciembre";
	                break;
	            }
	            
	         
	         return titulomes;
	}
	/**
	 * Turns a suggestion category code into its heading. Codes 0..10 have their own labels, and
	 * every other value returns "General". onCreate and masInfo both call it.
	 */
	public String dametipo(int tipo)	{
		String titulotipo;
	            
	            switch(tipo) {
	            case 0: 
	            	titulotipo = "¿Qué sembrar?";
	                break;
	            case 1: 
	            	titulotipo = "Compostaje";
	            	break;
	            case 2: 
	            	titulotipo = "Tierra";
	            	break;
	            case 3: 
	            	titulotipo = "Agua";
	            	break;
	            case 4: 
	            	titulotipo = "Tratamientos";
	            	break;       
	            case 5: 
	            	titulotipo = "Cosechando";
	            	break;
	            case 6: 
	            	titulotipo = "Diseño";
	            	break;
	            case 7: 
	            	titulotipo = "Técnicas";
	            	break;
	            case 8: 
	            	titulotipo = "Acolchados";
	            	break;
	            case 9: 
	            	titulotipo = "Problemas";
	            	break;
	            case 10: 
	            	titulotipo = "Reciclaje";
	            	break;	
	            default: 
	            	titulotipo = "General";
	                break;
	            }
	            
	         
	         return titulotipo;
	}
	/**
	 * Turns a plant code into its label for masInfo. Codes 1..8 name a crop, while 0 and every
	 * unknown code both return "Todas".
	 */
	public String dameplanta(int planta)	{
		String tituloplanta;
	            
	            switch(planta) {
	            case 0: 
	            	tituloplanta = "Todas";
	                break;
	            case 1: 
	            	tituloplanta = "Tomate";
	            	break;
	            case 2: 
	            	tituloplanta = "Lechuga";
	            	break;
	            case 3: 
	            	tituloplanta = "Cebolla";
	            	break;
	            case 4: 
	            	tituloplanta = "Coles";
	            	break;       
	            case 5: 
	            	tituloplanta = "Legumbres";
	            	break;
	            case 6: 
	            	tituloplanta = "Zanahoria";
	            	break;
	            case 7: 
	            	tituloplanta = "Patatas";
	            	break;
	            case 8: 
	            	tituloplanta = "Fresas";
	            	break;
	            default: 
	            	tituloplanta = "Todas";
	                break;
	            }
	            
	         
	         return tituloplanta;
	}
	public String damenivel(int nivel)	{
		String titulonivel;
	            
	            switch(nivel) {
	            case 0: 
	            	titulonivel = "Sin conocimientos";
	                break;
	            case 1: 
	            	titulonivel = "Sin y con conocimientos";
	            	break;
	            case 2: 
	            	titulonivel = "Todos los niveles";
	            	break;
	            case 3: 
	            	titulonivel = "Con conocimientos";
	            	break;
	            case 4: 
	            	titulonivel = "Con conocimientos y Experto/a";
	            	break;       
	            case 5: 
	            	titulonivel = "Experto/a";
	            	break;	
	            default: 
	            	titulonivel = "Todos los niveles";
	                break;
	            }
	            
	         
	         return titulonivel;
	}
	/**
	 * Turns a climate code into its label. Codes 1 and 2 are single climates, while 0 and every
	 * other value return the combined "Cálido y frío".
	 */
	public String damemeteo(int meteo)	{
		String titulometeo;
	            
	            switch(meteo) {
	            case 0: 
	            	titulometeo = "Cálido y frío";
	                break;
	            case 1: 
	            	titulometeo = "Cálido";
	            	break;
	            case 2: 
	            	titulometeo = "Frío";
	            	break;
	            default: 
	            	titulometeo = "Cálido y frío";
	                break;
	            }
	            
	         
	         return titulometeo;
	}
	/**
	 * Returns the explanatory paragraph for a suggestion category, indexed by the same codes as
	 * dametipo. The fallback is the bare word "General", which masInfo places after "Info General
	 * General: ".
	 */
	public String damemasInfoSug(int tipo)	{
		String titulomasinfo;
	            
	            switch(tipo) {
	            case 0: 
	            	titulomasinfo = "Las sugerencias de ¿Qué sembrar? trantan de indicarnos las plantas más propicias para sembrar según el mes del año.";
	                break;
	            case 1: 
	            	titulomasinfo = "Las sugerencias de compostaje explican a lo largo del año como realizarel proceso completo, síguelas para verlas desde el montaje(guías) a añadir el compost a las plantas.";
	            	break;
	            case 2: 
	            	titulomasinfo = "Las sugerencias de Tierra tratan de explicar el cambio de mentalidad de alimentar la tierra para que sea ella la que nutra las plantas según estas requieran, con acolchado de las más importantes para una buena huerta ecológica.";
	            	break;
	            case 3: 
	            	titulomasinfo = "Las sugerencias sobre Agua trata dan recordatorios climáticos por frío o lluvias y sobre todo tratar de mejorar el método en el que las plantas se sirven de ella y las maneras muy inteligentes de ahorrarla en grandes cantidades con métodos ecológicos.";
	            	break;
	            case 4: 
	            	titulomasinfo = "Las sugerencias de tratamientos explican en muchos casos conceptos que tenemos equivocados. Si estás buscando una solución a algo concreto busca en el menú recetas para fortalezer las plagas o insecticidas ecológicos, aquí tienes muchos trucos contra muchos problemas y una visión distinta de estos problemas para darles solución a todos en conjunto.";
	            	break;
	            case 5: 
	            	titulomasinfo = "En las sugerencias de cosechando podemos ver las plantas que podríamos recoger, si es que las plantamos claro :)";
	            	break;
	            case 6: 
	            	titulomasinfo = "Las sugerencias de diseño explican trucos y mejoras que podemos hacer en nuestra huerta para que sea más cómoda, mas bonita, más productiva y más sana.";
	            	break;
	            case 7: 
	            	titulomasinfo = "Las sugerencias de técnicas explican diferentes procedimientos que se hacen en las plantas, algunos milenarios y otros modernos.";
	            	break;
	            case 8: 
	            	titulomasinfo = "Las sugerencias de acolchados te explican las ventajas de su utilización y las formas de utilizarlos.";
	            	break;
	            case 9: 
	            	titulomasinfo = "Las sugerencias de problemas explican los diferentes problemas globales que nos podemos encontrar en la huerta.";
	            	break;	
	            case 10: 
	            	titulomasinfo = "Las sugerencias de Reciclaje nos dan ideas sobre construcción de objetos reciclados y reducción de nuestros desechos.";
	            	break;
	            default: 
	            	titulomasinfo = "General";
	                break;
	            }
	            
	         
	         return titulomasinfo;
	}
}
