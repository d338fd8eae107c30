/*
 * Shows one guide entry passed in through intent extras: a title, a body text, a photo number and
 * a code for the screen to return to. onCreate looks up the views and reads the API level first,
 * because damePieDeFoto then uses both to set the photo and pick its caption. The back key is
 * consumed, so leaving goes only through volver, which uses the stored guia value to reopen one of
 * four list screens and close this one. The remaining dame* methods turn small integer codes into
 * Spanish labels, and nothing in this class calls them.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Guias extends Activity {

	/**
	 * guia comes from the "Guia" extra and picks volver's target; foto holds the "Foto" extra;
	 * currentapiVersion caches SDK_INT for the API-level branches in onCreate and damePieDeFoto.
	 */
	int guia,tipo,meteo,nivel,mes,nivelsug,foto,currentapiVersion;
	int numero,planta,tipoplanta,tipolista;
	/**
	 * Holds the "Sugerencia" extra, which is shown as the body text.
	 */
	String sugerencia; 
	TextView piedefoto;
	/**
	 * Must be assigned before damePieDeFoto runs, since each numbered case in that method sets
	 * this view's background.
	 */
	ImageView fotoImage;
	Button crearaviso;
	private AdView adView;
	
	/**
	 * Builds the screen from the intent extras. The view lookups and the API version come before
	 * the extras are read because damePieDeFoto, called near the end, draws into fotoImage and
	 * branches on currentapiVersion.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content;
		// called later, it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		setContentView(R.layout.activity_guias);
		TextView sugerenciatipo=(TextView) findViewById(R.id.creacion);
		Bundle bundle=this.getIntent().getExtras();
		TextView sugerenciatexto=(TextView) findViewById(R.id.txtaviso);
		fotoImage=(ImageView) findViewById(R.id.imagen);
		piedefoto=(TextView) findViewById(R.id.textoimagen);
        // Below API 14 the body text only has ellipsizing turned off. From API 14 up it gets a
        // scrolling movement method and is made focusable, so long text scrolls inside the
        // TextView instead of being cut off.
        if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
        	sugerenciatexto.setEllipsize(null);
        }
        else {
        	sugerenciatexto.setMovementMethod(new ScrollingMovementMethod());
        	sugerenciatexto.setFocusable(true);
        }
        // The banner from the layout is loaded with a default request each time the screen is
        // created.
        adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest());
		// Without extras, only "Go Back" is shown and guia keeps its default 0, so volver matches
		// none of its cases and the screen stays open.
		if(bundle!=null)
		{
			sugerencia=bundle.getString("Sugerencia");
			sugerenciatexto.setText(sugerencia);
			String titulo=bundle.getString("Titulo");
			sugerenciatipo.setText(titulo);
			// Bundle.getInt returns 0 for a missing key, so a missing "Guia" behaves like the
			// no-extras case in volver and a missing "Foto" falls to damePieDeFoto's default
			// caption.
			guia=bundle.getInt("Guia");
			foto=bundle.getInt("Foto");
			// This call has a side effect: it sets fotoImage's background as well as returning the
			// caption text.
			String txtpiedefoto=damePieDeFoto(foto);
			piedefoto.setText(txtpiedefoto);
		}
		else sugerenciatexto.setText("Go Back");
	}
	
	/**
	 * Maps photo numbers 1 to 25 to a drawable, which becomes fotoImage's background, and a
	 * matching caption. Any other number, including 0, leaves the image as the layout set it and
	 * returns "Foto huertana". For example, foto 14 shows the paradas drawable with the caption
	 * about four beds of 1.5x3m.
	 */
	@SuppressWarnings("deprecation")
	public String damePieDeFoto(int foto){
		
		String texto;
		
		switch(foto){
		
		case 1:
        	// setBackground exists only from API 16 (Jelly Bean), so older devices use the
        	// deprecated setBackgroundDrawable instead, which is why the method suppresses
        	// deprecation warnings. Each case repeats this pair with its own drawable.
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.calabacinvspatata));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.calabacinvspatata));
			texto="Calabacín al límite del patatar.";
			break;
		case 2:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.cosecha));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.cosecha));
			texto="Cosecha de verano.";
			break;
		case 3:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.elevadomix));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.elevadomix));
			texto="Bancales elevados con combinación de plantas y abonos verdes. Huerta urbana comunitaria.";
			break;
		case 4:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.esquema_lateral));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.esquema_lateral));
			texto="Medidas de bancal elevado y detalle para su construcción.";
			break;
		case 5:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.eva));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.eva));
			texto="La huerta en días de frío otoñal.";
			break;
		case 6:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.girasol_dibujo));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.girasol_dibujo));
			texto="Girasol en Junio.";
			break;
		case 7:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.guisantes));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.guisantes));
			texto="Guisantes creciendo a buen ritmo.";
			break;
		case 8:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.maiz));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.maiz));
			texto="Combinación de maíz y judías (germinando). Se aprovecha el tiempo para poner lechugas en el segundo bancal.";
			break;
		case 9:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.media_parada_plastico));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.media_parada_plastico));
			texto="Media parada en crestall cubierta por las últimas heladas.";
			break;
		case 10:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.media_parada_cebollas));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.media_parada_cebollas));
			texto="Media parada con cebollas, zanahorias y ajos.";
			break;
		case 11:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.mezcla));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.mezcla));
			texto="Lechugas, ajos, cebollas, coles, guisantes. Huerta de llenado de huecos.";
			break;
		case 12:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.nendo));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.nendo));
			texto="Nendo Dango (bomba de semillas) con trébol y trigo germinando.";
			break;
		case 13:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.parada_paja));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.parada_paja));
			texto="Media parada bien acolchada de paja con tomates creciendo, habas secas entre la paja.";
			break;
		case 14:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.paradas));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.paradas));
			texto="Visión general de 4 paradas en crestall de 1.5x3m cada una.";
			break;
		case 15:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.pepinoytomate));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.pepinoytomate));
			texto="Tomates y pepinos juntos desde la semilla al gazpacho.";
			break;
		case 16:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.planta_fresas));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.planta_fresas));
			texto="Planta de fresas en acolchado de pino, les gusta la acidez.";
			break;
		case 17:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.preparados));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.preparados));
			texto="Fabricando los bancales elevados, no es necesario que los acabes para empezar a sembrar. Huerta urbana comunitaria";
			break;
		case 18:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.ruedas));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.ruedas));
			texto="Ruedas de coche para decorar la huerta y plantar aromáticas.";
			break;
		case 19:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.salvomantatermica));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.salvomantatermica));
			texto="Salvo la manta térmica, todo con reciclaje.";
			break;
		case 20:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.semilleros_dibujo));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.semilleros_dibujo));
			texto="Semilleros de calabacín en yogures, en dibujo.";
			break;
		case 21:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.tomateras));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.tomateras));
			texto="Media parada en crestall con tomateras, albahaca en los huecos de aromáticas.";
			break;
		case 22:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.espiral));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.espiral));
			texto="Espiral de aromáticas de huerta urbana comunitaria.";
			break;
		case 23:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.esquemaparada));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.esquemaparada));
			texto="Medidas de ancho de una parada en crestall, el largo a tu elección dejando más huecos para pisar.";
			break;
		case 24:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.composteraclara));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.composteraclara));
			texto="Compostera cedida por el ayuntamiento.";
			break;
		case 25:
        	if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) fotoImage.setBackground(getResources().getDrawable(R.drawable.composterabatan));
        	else fotoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.composterabatan));
			texto="Compostera construída con palets en huerta urbana comunitaria, 1.5m cúbicos de volumen.";
			break;
		
		default: 
			texto="Foto huertana"; break;
			
		}
		return (texto);
	}
	
	/**
	 * Takes a View so it can serve as a click handler. guia 1, 2, 3 and 4 reopen Empezando,
	 * Glosario, Compostaje and Recetas respectively, and finish this screen so it is not left on
	 * the back stack. Any other value does nothing. Since guia holds a single value, at most one
	 * branch runs.
	 */
	public void volver(View v) {
		if(guia==1){
			Intent myIntent = new Intent(this, Empezando.class);
			startActivity(myIntent); 
			finish();
		}
		if(guia==2){
			Intent myIntent = new Intent(this, Glosario.class);
			startActivity(myIntent); 
			finish();
		}
		if(guia==3){
			Intent myIntent = new Intent(this, Compostaje.class);
			startActivity(myIntent); 
			finish();
		}
		if(guia==4){
			Intent myIntent = new Intent(this, Recetas.class);
			startActivity(myIntent); 
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first back press (repeat count 0) is consumed. Returning true without calling
	    // super keeps the activity open, and other keys and held-key repeats get default handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	        // The back key is swallowed; navigation goes through volver()
	    	return(true);
	    }
	    return super.onKeyDown(keyCode, event);
	}


	/**
	 * Adds one to mes before matching, so -1 gives "Enero", 0 gives "Febrero" and 9 gives
	 * "Noviembre". Both 10 (giving 11) and 11 (giving 12, the default) return "Diciembre", as does
	 * any value outside -1..10 after narrowing.
	 */
	public String dameMes(long mes){
	    
	    String texto;
	    // The addition happens on the long before the cast, so the cast to int keeps only the low
	    // 32 bits and a very large long can still land on a named month.
	    switch((int)(mes+1)){
	    
	    case 0: texto="Enero"; break;
	    case 1: texto="Febrero"; break;
	    case 2: texto="Marzo"; break;
	    case 3: texto="Abril"; break;
	    case 4: texto="Mayo"; break;
	    case 5: texto="Junio"; break;
	    case 6: texto="Julio"; break;
	    case 7: texto="Agosto"; break;
	    case 8: texto="Septiembre"; break;
	    case 9: texto="Octubre"; break;
	    case 10: texto="Noviembre"; break;
	    case 11: texto="Diciembre"; break;
	    default: texto="Diciembre"; break;
	    }
	    
	    return (texto);
	}
	
	/**
	 * Codes 0 to 10 give the suggestion category names, and anything else gives "General". These
	 * are the same codes that damemasInfoSug explains.
	 */
	public String dametipo(int tipo){
	    String texto;
	    
	    switch(tipo){
	    case 0: texto="¿Qué sembrar?"; break;
	    case 1: texto="Compostaje"; break;
	    case 2: texto="Tierra"; break;
	    case 3: texto="Agua"; break;
	    case 4: texto="Tratamientos"; break;
	    case 5: texto="Cosechando"; break;
	    case 6: texto="Diseño"; break;
	    case 7: texto="Técnicas"; break;
	    case 8: texto="Acolchados"; break;
	    case 9: texto="Problemas"; break;
	    case 10: texto="Reciclaje"; break;
	    default: texto="General"; break;
	    
	    }
	    
	    return (texto);
	}
	
	/**
	 * Codes 1 to 8 give a plant name; 0 and any value outside 1..8 both give "Todas".
	 */
	public String dameplanta(int planta){
	    String texto;
	    
	    switch(planta){
	    case 0: texto="Todas"; break;
	    case 1: texto="Tomate"; break;
	    case 2: texto="Lechuga"; break;
	    case 3: texto="Cebolla"; break;
	    case 4: texto="Coles"; break;
	    case 5: texto="Legumbres"; break;
	    case 6: texto="Zanahoria"; break;
	    case 7: texto="Patatas"; break;
	    case 8: texto="Fresas"; break;
	    default: texto="Todas"; break;
	    
	    }
	    
	    return (texto);
	}
	
	public String damenivel(int nivel){
	    String texto;
	    
	    switch(nivel){
	    case 0: texto="Sin conocimientos"; break;
	    case 1: texto="Sin y con conocimientos"; break;
	    case 2: texto="Todos los niveles"; break;
	    case 3: texto="Con conocimientos"; break;
	    case 4: texto="Con conocimientos y Experto/a"; break;
	    case 5: texto="Experto/a"; break;
	    default: texto="Todos los niveles"; break;
	    
	    }
	    
	    return (texto);
	}
	
	/**
	 * 0 and unknown values both give "Cálido y frío".
	 */
	public String damemeteo(int meteo){
	    String texto;
	    
	    switch(meteo){
	    case 0: texto="Cálido y frío"; break;
	    case 1: texto="Cálido"; break;
	    case 2: texto="Frío"; break;
	    default: texto="Cálido y frío"; break;
	    
	    }

	    return (texto);
	}
	
	/**
	 * Texto sobre contenido de sugerencias según su tipo
	 */
	
	public String damemasInfoSug(int tipo){

	    String texto;

	    // Uses the same 0 to 10 category codes as dametipo and returns a longer description for
	    // each; an unknown code returns "General", just as in dametipo.
	    switch(tipo){
	    case 0: texto="Las sugerencias de ¿Qué sembrar? trantan de indicarnos las plantas más propicias para sembrar según el mes del año."; break;
	    case 1: texto="Las sugerencias de compostaje explican a lo largo del año como realizar" +
	    		"el proceso completo, síguelas para verlas desde el montaje(guías) a añadir el compost a las plantas."; break;
	    case 2: texto="Las sugerencias de Tierra tratan de explicar el cambio de mentalidad de alimentar la tierra para que sea ella la que nutra las plantas según estas requieran, con acolchado de las más importantes para una buena huerta ecológica."; break;
	    case 3: texto="Las sugerencias sobre Agua trata dan recordatorios climáticos por frío o lluvias y sobre todo" +
	    		" tratar de mejorar el método en el que las plantas se sirven de ella y las maneras muy inteligentes de ahorrarla en grandes cantidades con métodos ecológicos."; break;
	    case 4: texto="Las sugerencias de tratamientos explican en muchos casos conceptos que tenemos equivocados. Si estás buscando una solución a algo concreto busca en el menú recetas para fortalezer las plagas o insecticidas ecológicos, aquí tienes muchos trucos contra muchos problemas y una visión distinta de estos problemas para darles solución a todos en conjunto."; break;
	    case 5: texto="En las sugerencias de cosechando podemos ver las plantas que podríamos recoger, si es que las plantamos claro :)"; break;
	    case 6: texto="Las sugerencias de diseño explican trucos y mejoras que podemos hacer en nuestra huerta para que sea más cómoda, mas bonita, más productiva y más sana."; break;
	    case 7: texto="Las sugerencias de técnicas explican diferentes procedimientos que se hacen en las plantas, algunos milenarios y otros modernos."; break;
	    case 8: texto="Las sugerencias de acolchados te explican las ventajas de su utilización y las formas de utilizarlos."; break;
	    case 9: texto="Las sugerencias de problemas explican los diferentes problemas globales que nos podemos encontrar en la huerta."; break;
	    case 10: texto="Las sugerencias de Reciclaje nos dan ideas sobre construcción de objetos reciclados y reducción de nuestros desechos."; break;
	    default: texto="General"; break;

	    }

	    return (texto);
	}


}
