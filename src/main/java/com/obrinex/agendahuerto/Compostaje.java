/*
 * Composting menu whose four buttons each open Guias with the same guide number 3, plus a title, a
 * long Spanish text and an image number passed as Intent extras, then finish this screen. Both the
 * back key and volver go to Menu_activity and finish as well. The API level is read into
 * currentapiVersion in onCreate.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class Compostaje extends Activity {

	AlertDialog alertDialog;
	int currentapiVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.compostaje);

		// Análisis versión android
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * Public void taking a View so the layout can bind it as a click handler. Extras are looked up
	 * by key name, so "Guia", "Sugerencia", "Titulo" and "Foto" must be spelled exactly as where
	 * Guias reads them, or the value arrives missing.
	 */
	public void abrirPorque(View v) {

		Intent myIntent = new Intent(this, Guias.class);
		// Guia is 3 in every method of this screen; only the text, the title and the Foto number
		// differ between buttons.
		myIntent.putExtra("Guia", 3);
		myIntent.putExtra(
				"Sugerencia",
				"Las ventajas son tanto para el medio ambiente como para tu huerta. Mejora la estructura de la tierra incrementando la "
						+ "materia orgánica del suelo, es muy importante resaltar que incremente notablemente la capacidad de retener agua que tiene la tierra debido al "
						+ "aumento de la esponjoseidad, además reducimos nuestra bolsa de basura increíblemente, con todo lo que ello conlleva.\n\nLo que se pretende con "
						+ "el composjate es imitar los procesos naturales de descomposición que se producen por ejemplo en los bosques y que acaban formado el conocido humus,"
						+ " materia vegetal muy rica en nutrientes descompuestos. Nadie recoje ni siega los bosques y son el ecosistema natural más nutritivo para los vegetales.");
		myIntent.putExtra("Titulo", "¿Por qué compostar?");
		// Foto is passed as an int, and each button sends its own value (9, 24, 25 or 6).
		myIntent.putExtra("Foto", 9);
		startActivity(myIntent);
		// Finishing right after startActivity removes this screen from the back stack, so leaving
		// Guias does not land here unless Guias starts it again.
		this.finish();

	}
	
	/**
	 * Same extras pattern as abrirPorque; the text sends the user to the "¿Qué echar?" topic,
	 * which is the queEchar button.
	 */
	public void comoEmpezar(View v) {

		Intent myIntent = new Intent(this, Guias.class);
		myIntent.putExtra("Guia", 3);
		myIntent.putExtra(
				"Sugerencia",
				"En las sugerencias de compostaje hay un listado de formas de construirse una compostera "
						+ "con productos reciclados (maderas, ladrillos, mallas o bidones). Una vez tengamos "
						+ "la compostera la situaremos sobre tierra o césped, algo que permita la entrada de organismos. "
						+ "En zona sombreada, si puede ser que en invierno le de el sol, un árbol de hoja caduca es la solución.\n\n"
						+ "Necesitamos también restos leñosos de poda que usaremos para la primera capa de unos 10cm"
						+ " que permitirá la aireación y los materiales a compostar, tenemos que tener una cantidad"
						+ " importante para comenzar, revisa en '¿Qué echar?' los materiales. Cuando tengamos para rellenar "
						+ "al menos 50 cms podemos empezar el proceso de compostaje incorporando los materiales picados "
						+ "en trozos pequeños y removidos entre sí.");
		myIntent.putExtra("Titulo", "¿Cómo empezar?");
		myIntent.putExtra("Foto", 24);
		startActivity(myIntent);
		this.finish();

	}
	
	
	
	/**
	 * Same pattern once more; only Sugerencia, Titulo and Foto differ from the other buttons.
	 */
	public void procesoCompost(View v) {

		Intent myIntent = new Intent(this, Guias.class);
		myIntent.putExtra("Guia", 3);
		myIntent.putExtra(
				"Sugerencia",
				"Debemos ir removiendo e incorporando materia vegetal al compostero muchas veces, "
						+ "removemos cuando introduzcamos materiales o si vemos que está muy frío o que "
						+ "parece que no avanza. En última instancia sacar todo y mezclar y volver a "
						+ "meter suele ser la mejor solución. Si todo el proceso se desarrolla bien la "
						+ "temperatura del compostero empezará a subir paulatinamente principalmente por el "
						+ "centro y veremos como el compost según se va generando pierde altura paulatinamente, "
						+ "añadir más materia y mezclar de nuevo(mezclar mucho es la clave).\n\nPasados de 3 a 6 "
						+ "meses (dependiendo del frío, a temperatura mayor más rápido, hasta cierto límite claro) "
						+ "la parte inferior del montón será tierra vegetal de color marrón y olor a bosque, lo"
						+ " cribamos para quitar elementos grandes no descompuestos y si queremos que sea óptimo lo podemos"
						+ " reservar cubierto 15 días para que madure, o usarlo directamente si tienes prisas.");
		myIntent.putExtra("Titulo", "El proceso de compostaje");
		myIntent.putExtra("Foto", 25);
		startActivity(myIntent);
		this.finish();

	}
	
	
	
	/**
	 * Same extras; the list layout inside the text relies only on embedded newline characters and
	 * leading dashes, with no markup.
	 */
	public void queEchar(View v) {

		Intent myIntent = new Intent(this, Guias.class);
		myIntent.putExtra("Guia", 3);
		myIntent.putExtra(
				"Sugerencia",
				"Tratando de que se entienda bien y por ello generalizando, podemos dividir los productos que echamos"
						+ " en secos (abundancia de Carbono, papel, madera) o verdes (con abundancia de Nitrógeno, partes"
						+ " verdes de plantas). Pues bien, necesitamos una mezcla de estos elementos por lo que, siempre "
						+ "tirarás lo que tengas, pero si tienes problemas puedes revisar si está excesivamente húmedo "
						+ "es posible que estés añadiendo muchos materiales verdes y si está seco mucho Carbono, esto como "
						+ "regla general pues influyen mucho las condiciones dónde se encuentre el compostero. Ponemos una lista"
						+ " de materiales con Carbono, mixtos y con Nitrógeno o verdes para que sepas que estás añadiendo a tu compostero.\n\n"
						+ "- Carbono: serrín, hojas, ramas de poda otoñales (gruesas), paja, pinaza seca,"
						+ " papel, cartón.\n\n- Mixtos: estiercol de oveja, hierbas secas, hojas de frutales,"
						+ " ramas de poda primaverales, pinaza fresca, cáscara de huevo.\n\n- Nitrógeno o verdes: Restos"
						+ " de cocina orgánicos no cocinados, posos de café o o infusión, césped fresco, ortiga fresca, estiercol"
						+ " de animales, restos de plantas frescos.\n\n\n\nComo materiales que nunca debemos añadir tenemos:\n\n- Excrementos"
						+ " de animales domésticos, materiales inorgánicos (vidrio, colillas, plástico...), papeles tintados,"
						+ " restos de carne y pescado, restos de barrer, productos con grasa."
						+ " Las pieles de los cítricos es mejor no añadirlas o añadir muy pocas y muy trozeadas ya"
						+ " que, en invierno cuando comemos muchos, podríamos añadir tal cantidad de piel de naranja"
						+ " que se acidificaría todo el compost ralentizando o arruinando el proceso.");
		myIntent.putExtra("Titulo", "¿Qué echamos?");
		myIntent.putExtra("Foto", 6);
		startActivity(myIntent);
		this.finish();

	}

	
	
	// Control botón android retorno
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getRepeatCount() == 0 limits handling to the first press, so a held key does not start
		// Menu_activity repeatedly; returning true marks the key as handled, so super's back
		// handling is not reached.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			Intent myIntent = new Intent(this, Menu_activity.class);
			startActivity(myIntent);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	

	/**
	 * Same destination as the back key, so both ways out of this screen lead to Menu_activity.
	 */
	public void volver(View v) {
		Intent myIntent = new Intent(this, Menu_activity.class);
		startActivity(myIntent);
		this.finish();
	}

}
