/*
 * Shows a menu of guides on plant-based garden preparations and hands each chosen topic to Guias,
 * then closes itself. Each public handler that takes a View builds one Intent with the same four
 * extras (Guia, Sugerencia, Titulo and Foto), starts Guias, and calls finish(), so this screen
 * does not stay on the back stack behind the guide. The hardware back key and volver both leave
 * for Menu_activity the same way. The only state set here is the API level read in onCreate.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

/**
 * Every topic handler below follows one pattern: it sends Guia 4 plus its own text, title and
 * photo number, so adding a topic means copying a handler and changing those three values.
 */
public class Recetas extends Activity {

	AlertDialog alertDialog;
	/**
	 * Device SDK level, read once in onCreate; it holds 0 until onCreate has run.
	 */
	int currentapiVersion;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recetas);
		// SDK_INT is the platform API level of the running device, for example 19 on a KitKat
		// device.
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
	}
	

	
	
	/**
	 * The public void signature with a single View parameter is the form Android needs for a
	 * method named in a layout's onClick attribute; changing the name or parameters breaks that
	 * binding.
	 */
	public void xqusar (View v){
		Intent myIntent = new Intent(this, Guias.class);
		// Guias reads each extra only under this exact key spelling, so a typo here silently loses
		// the value.
		myIntent.putExtra("Guia", 4);
		// The pieces joined with + are compile-time constants, so the compiler folds them into one
		// string; each \n\n puts a blank line between paragraphs of the shown text.
		myIntent.putExtra("Sugerencia", "Del mismo modo que a nosotros nos benefician remedios producidos con plantas, " +
				"(ya no sólo una infusión, la farmacología moderna está muy basada en los principios " +
				"activos de las plantas), estos principios benefician también a las propias plantas. " +
				"Les aportan diversos nutrientes, beneficiando por ejemplo el crecimiento foliar, el " +
				"enraizamiento, o mejorando la fotosíntesis como hace la Cola de caballo.\n\n" +
				"Otro gran motivo " +
				"es que los podemos preparar nosotros mismos, gratuitamente, agua de lluvia a poder ser y " +
				"las plantas que recogemos por el campo o que plantamos a tal efecto. Normalmente no les " +
				"hace falta ayuda para crecer por muchos sitios pero si haces expolíos acuérdate de dejar " +
				"algunas que crezcan o si son de semilla incluso sacudirlas un poco por el camino cuando " +
				"tengan semilla. " +
				"Muchas otras deberías plantarlas en tu huerto como Consuelda, Caléndula, Tomillo...");
		// Titulo travels separately from the body text, so the heading can change without touching
		// Sugerencia.
		myIntent.putExtra("Titulo", "¿Por qué usar?");
		// Foto is passed as a raw int. Guias decides what it selects, so the same value may be
		// reused across topics, as 21 and 18 are below.
		myIntent.putExtra ("Foto", 22);
		// startActivity only queues the new screen; the finish() that follows still runs, and
		// together they swap this menu for the guide instead of stacking them.
		startActivity(myIntent);
		// Without finish() this menu would stay under Guias, and back from the guide would return
		// here rather than following whatever Guias does with the back key.
		finish();
	}
	
	
	
	
	
	
	
	/**
	 * Same extras pattern as xqusar; only the text, the title and the Foto value differ.
	 */
	public void cuandoycomo (View v){
		Intent myIntent = new Intent(this, Guias.class);
		myIntent.putExtra("Guia", 4);
		// Long text with several paragraphs; the \n\n breaks split the timing advice from the
		// usage advice and from the closing note.
		myIntent.putExtra("Sugerencia", "No debemos usar estos tratamientos en plan continuo y sin razón. Los momentos " +
				"óptimos para aplicarlos son cuando se van a producir cambios en las plantas, ya sean los suyos propios, (siembra " +
				"de plantones, comienzo de floración, etc) o situaciones que las afectarán, llegada de plaga, o problemas producidos " +
				"por meteorología(humedad excesiva por ejemplo). Para los primeros casos está bien realizar tratamientos cada 15 días, " +
				"al poco tiempo de transplantar el plantón por ejemplo y seguir aplicándolos dos semanas, combinando tratamientos más " +
				"beneficiosas según las situaciones de las plantas. Y para el segundo caso, por problemas externos, en principio con los " +
				"tratamientos quincenales tratamos de evitar estos problemas externos pero si tenemos un problema puntual podemos aplicar " +
				"un preparado específico insecticida o fungicida por ejemplo y aplicarlo, si el problema es grave podemos realizar ese " +
				"tratamiento cada 2 o 3 días para intentar ponerle remedio.\n\n" +
				"Las formas de uso normales " +
				"son diluídos en agua o bien regar o bien pulverizar las plantas. En las recetas básicas que tienes a continuación vienen " +
				"explicadas las medidas.\n\nEs importante considerar que estos preparados no son milagros, se deben combinar con el resto de " +
				"procedimientos de mezcla de plantas, acolchados, beneficiar la fauna etc, he oído críticas porque no estaba siendo efectivo " +
				"en huertos de 30m2 que únicamente tienen plantas de tomate y pimiento, si sólo quieres plantar tomates y pimientos no creo " +
				"que te cueste mucho plantarles a los pies unos ajos y poner albahaca cerca del tomate, primer paso de combinación positiva " +
				"de plantas, utiliza entonces el purin, ya no trabajará sólo.");
		myIntent.putExtra("Titulo", "¿Cuándo y cómo utilizarlas?");
		// Same Foto value as purines, so both topics show whatever Guias maps 21 to.
		myIntent.putExtra ("Foto", 21);
		startActivity(myIntent);
		finish();
	}
	
	
	/**
	 * Groups the preparation types under one topic, using the same launch-then-finish sequence as
	 * the other handlers.
	 */
	public void tipos (View v){
		Intent myIntent = new Intent(this, Guias.class);
		myIntent.putExtra("Guia", 4);
		// Subheadings are plain text lines followed by \n\n, since the extra is an ordinary string
		// with no markup.
		myIntent.putExtra("Sugerencia", "Según el tiempo de exposición o la temperatura tenemos macerados o purines, decocciones, " +
				"infusiones o alcoholaturas.\n\n" +
				"Macerados o purines:\n\n" +
				"También se llaman fermentados, se realizan preferiblemente con agua de lluvia (en todos los casos) diluyendo las " +
				"plantas frescas recogidas en una proporción de 1kg planta fresca/10 litros, en caso de plantas secas 5 veces menos " +
				"de plantas. Según el tiempo de fermentación tenemos una maceración(como en cocina) de 24hrs, o macerados de varios " +
				"días, en algunos casos como la ortiga podemos llegar fácilmente a los 20 o 25 días(cuando deje de salir espuma al " +
				"remover) Finalmente y esto es común para todos los casos, se filtra utilizando una tela vieja sin tintes o agún filtro, " +
				"cuidado que suelen tener olores muy fuertes y algunos muy desagradables.\n\n" +
				"Decocciones:\n\n" +
				"Se realizan hirviendo las plantas secas (purines frescas) entre 10 y 30 minutos, depende de la planta, y dejando " +
				"enfriar el agua con las plantas aún dentro, mejor todo tapado para que no se escape nada. Para pulverizar realizamos " +
				"la mezcla de un litro de decocción por 5 de agua de lluvia. En las recetas está descrita la de cola de caballo y consuelda, " +
				"perfecto para reforzar las plantas cuando suba la temperatura en abril o mayo, además de como insenticida y fungicida.\n\n" +
				"Infusiones:\n\n" +
				"En la mayoría de los casos se preparan de la misma manera que las tomamos las personas, es fácil buscar la información. " +
				"La página web del Dioscórides suele ser bastante útil tanto para buscar remedios como para identificar plantas.\n\n" +
				"Alcoholaturas: \n\n" +
				"Nunca las he usado para las plantas, he leído que se pueden usar de ajos con buenos efectos insecticidas. Es probable que " +
				"funcione bien, funcionan bien directamente los macerados de ajo en agua así que en alcohol, que se consiguen extraer las " +
				"propiedades más rápidamente seguro que funciona bian. Recomendamos que lo probéis y nos lo comentéis por Twitter. Podéis " +
				"encontrar también información con la expresión Tinturas.");
		// The title here names the general topic, while purines, decocciones and infusiones each
		// carry the title of a single recipe.
		myIntent.putExtra("Titulo", "Tipos de preparados");
		// Shares 18 with decocciones.
		myIntent.putExtra ("Foto", 18);
		startActivity(myIntent);
		finish();
	}


	/**
	 * Sends the nettle recipe; its Foto value matches cuandoycomo, as that handler's comment
	 * notes.
	 */
	public void purines(View v) {
		Intent myIntent = new Intent(this, Guias.class);
		myIntent.putExtra("Guia", 4);
		myIntent.putExtra("Sugerencia", "Damos el ejemplo del purin que más utilizamos y que por lo tanto es para nosotros " +
				"el más útil.\n\nLo preparamos metiendo en un recipiente grande " +
				"10 litros de agua por cada kilogramo de plantas frescas que tengamos. Atención al recipiente pues el olor que " +
				"desprende cuando se está macerando es fuertísimo, y no será fácil sacar ese olor del recipiente luego. \n\n" +
				"Posteriormente lo removemos al menos una vez, viendo que se foma espuma en la superficie una vez lo hemos removido, " +
				"estará listo cuando lo movamos y no salga espuma, en nuestro caso alguna vez en 15 días y otras 30. Para utilizarlo " +
				"lo filtramos para quitar todos los restos de las plantas (añádelos a la compostera) y lo diluímos en agua en relación " +
				"1 litro preparación / 10 litros de agua. Podemos pulverizar como se explicaba en '¿Por que usar?' cuando la planta " +
				"vaya a pasar momentos de estress, puede ser positivo al transplantar las plantas de plantón, luego igual combinarlo " +
				"con decocción de consuelda y cola de caballo cuando rompa el calor y se incremente mucho el crecimiento y repetir luego " +
				"ortiga cuando entremos el periodo de floración. Es sólo un ejemplo de uso con las recetas que damos en la aplicación. " +
				"Para un problema puntual que requiera insecticida, los preparados con ajo.");
		myIntent.putExtra("Titulo", "Purin de ortigas");
		// A plain int extra; Guias has to read it as an int under the key Foto for the value to
		// arrive.
		myIntent.putExtra ("Foto", 21);
		startActivity(myIntent);
		finish();
	}
	
	
	
	
	/**
	 * Sends the horsetail decoction recipe with the same four extras as the other topic handlers.
	 */
	public void decocciones(View v) {
		Intent myIntent = new Intent(this, Guias.class);
		myIntent.putExtra("Guia", 4);
		myIntent.putExtra("Sugerencia", "Para usarlo como insecticida es un preparado bastante efectivo. Llenas la olla con " +
				"las plantas bien secas y con agua(al menos dos litros) y hierves entre 10 y 30 minutos, nosotros casi siempre " +
				"es media hora hasta que está el agua entre roja y marrón. Una vez se ha enfriado el agua filtramos las plantas " +
				"(al compost) y diluímos la concentración en 1/10 con agua de lluvia.\n\n" +
				"Es posible hacerlo de la misma manera con las hojas de la consuelda o incluso juntas, la " +
				"consuelda añade propiedades fungicidas(antihongos).Si tenemos problemas graves en el huerto podemos usar " +
				"este insecticida cada 2 o 3 días, no prolongues demasiado el tratamiento, utilizar algo demasiado siempre " +
				"acaba siendo perjudicial y con estos tratamientos es lo mismo si no se soluciona busca otras soluciones o " +
				"piensa que haces mal para que esto ocurra.");
		myIntent.putExtra("Titulo", "Decocción de cola de caballo");
		// Same number as tipos, so both screens receive identical Foto values.
		myIntent.putExtra ("Foto", 18);
		startActivity(myIntent);
		finish();
	}
	
	

	/**
	 * The method name says infusions, but the text and title it sends describe a garlic
	 * insecticide made by maceration or by decoction.
	 */
	public void infusiones(View v) {
		Intent myIntent = new Intent(this, Guias.class);
		myIntent.putExtra("Guia", 4);
		// The text holds two sub-recipes, each introduced by a heading line and separated by \n\n.
		myIntent.putExtra("Sugerencia", "En maceración o en decocción es un buen insecticida. \n\n" +
				"Macerado:\n\n" +
				"Tritura 4 o 5 ajos y maceralos durante 24 horas en 5 litros de agua, puedes incrementar la concentración o " +
				"reducirla según vayas viendo el funcionamiento. Puedes regar el terreno o pulverizarlo, si está demasiado " +
				"concentrado añádele más agua.\n\n" +
				"Decocción:\n\n" +
				"Ponemos un litro de agua al fuego y echamos cabezas de ajos (2-4 prueba tu concentración óptima y coméntanoslo). " +
				"Cuando llegue a abullición corta el fuego. El liquido resultante puedes utilizarlo como insecticida, si es muy concentrado " +
				"añade agua. No lo utilices con demasiada frecuencia, cada 15 o 20 días.");
		myIntent.putExtra("Titulo", "Insecticida de ajo");
		// Foto 5 is used only by this handler within this class.
		myIntent.putExtra ("Foto", 5);
		startActivity(myIntent);
		finish();
	}
	
	
	
	
	/**
	 * Sends a short list of plants with their uses; each entry starts with " - " and ends with
	 * \n\n so the lines stay apart.
	 */
	public void otrasplantas(View v) {
		Intent myIntent = new Intent(this, Guias.class);
		myIntent.putExtra("Guia", 4);
		// Text only: nothing in this class links to the site the text mentions.
		myIntent.putExtra("Sugerencia", "En la aplicación exponemos los preparados que más hemos utilizado y que más efectivos " +
				"nos han resultado, pero son miles las probabilidades de aprovechamiento de estas plantas. Aquí exponemos " +
				"una lista de plantas pequeña con algunas de sus propiedades pero es importante que busques las que tienes " +
				"en tu zona, las identifiques y puedas utilizarlas, así no tendrás que comprar nada. Utiliza la web de Dioscórides " +
				"para identificarlas y ver sus efectos. Cada planta que citamos a continuación se utilizará de maneras distintas, unas " +
				"las raíces, otros los tallos, otras hay que recogerlas en momentos determinados, etc. En próximas y cercanas actualizaciones " +
				"de la aplicación incluíremos un listado de plantas aromáticas con sugerencias y se inclurá cuales se pueden utilizar para " +
				"tratamientos a plantas.\n\n" +
				" - Tomillo: Reforzante.\n\n" +
				" - Tanaceto: Insecticida, fuerte, lavar bien las plantas al comer.\n\n" +
				" - Pelitre: Insecticida, utilizar a la tarde.\n\n" +
				" - Consuelda: Nos referimos a ella en la sección cola de caballo, alto contenido en potasio, añadir " +
				"sus hojas a la compostera.\n\n" +
				" - Ajenjo: Repelente de insectos.");
		myIntent.putExtra("Titulo", "Otras plantas a utilizar");
		// Foto 11 appears only here among this class's handlers.
		myIntent.putExtra ("Foto", 11);
		startActivity(myIntent);
		finish();
	}
	


	
	
		
	/**
	 * Replaces the default back behaviour so that back always leads to Menu_activity instead of
	 * simply closing this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // A repeat count of 0 matches only the first press; the auto-repeat events sent while the
	    // key is held fall through to the default handler below, so holding back does not open
	    // several menus.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
	    	// The intent carries no flags, so the new Menu_activity screen is added on top of
	    	// whatever the task already holds.
	    	Intent myIntent = new Intent(this, Menu_activity.class);
			startActivity(myIntent);
			finish();
	        // Returning true marks the event as consumed, which keeps the default back handling
	        // from running as well.
	        return true;
	
	    }
	
	    // Every other key, and every repeated back event, gets the platform's normal handling.
	    return super.onKeyDown(keyCode, event); 
	}
	
	   /**
	    * Matches the back key path above but ignores key repeats, because it is a click handler;
	    * like the topic handlers it needs its public void signature with a View parameter.
	    */
	   public void volver(View v){
       	Intent myIntent = new Intent(this, Menu_activity.class);
        startActivity(myIntent);
        finish();
           	}
	
}
