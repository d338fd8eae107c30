/*
 * Help screen that shows four explanatory dialogs (profile, agenda, suggestions, about) when their
 * buttons are tapped. Each dialog is built the same way: a new AlertDialog goes into the shared
 * alertDialog field and gets a title, a message, an icon chosen by the API level cached in
 * onCreate, and a single "Leído" button that cancels it. The agenda help also swaps its whole
 * message below Ice Cream Sandwich. The hardware back key returns to Diaactual_activity while
 * volver goes to Menu_activity, and both finish this activity so it does not stay in the back
 * stack.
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

public class Ayuda extends Activity {

	/**
	 * Holds only the most recently built dialog; each help method overwrites it, so the reference
	 * to any earlier dialog is dropped.
	 */
	AlertDialog alertDialog;
	/**
	 * SDK_INT cached at creation; every dialog method compares it against ICE_CREAM_SANDWICH (API
	 * 14) to pick the icon and, for the agenda, the message.
	 */
	int currentapiVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ayuda);
		// Version Android
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * Public void with one View argument so it can be bound as a layout onClick handler; here only
	 * the icon depends on the API level, not the message.
	 */
	public void abrirDialogPerfil(View v) {

		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("¿Cómo y para qué configurar el pérfil?");
		alertDialog
				.setMessage("Accediendo desde Menú-Perfil podrá modificar sus parámetros de conocimientos y de clima de su huerta."
						+ " Esto es importante pues las sugerencias que reciben en Sugerencias estarán adaptadas para su perfil."
						+ " Hay muchas sugerencias que se relacionan con el clima, de ahí que tengamos que configurarlo en el perfil, por esa razón hay que indicar que está adaptado a los climas de España.");

		// On API 13 or lower, e.g. SDK_INT 10, the first branch uses verano_peque_blanco; 14 and
		// above get arbol_lista.
		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			alertDialog.setIcon(R.drawable.verano_peque_blanco);
		} else {
			alertDialog.setIcon(R.drawable.arbol_lista);
		}

		// Solo mostrarse permite salir al aceptar
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Leído",
				new DialogInterface.OnClickListener() {
					// Cancelling is the only action taken; nothing is passed back to the activity.
					public void onClick(DialogInterface dialog, int id) {
						// cerrar alertdialog
						dialog.cancel();
					}
				});

		// mostrar alertdialog
		alertDialog.show();
	}

	public void ayudaAgenda(View v) {

		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("¿Cómo funciona la agenda?");

		// Below API 14 the message says the agenda options are disabled instead of explaining
		// them; the icon follows the same split as in the other dialogs.
		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			alertDialog.setIcon(R.drawable.verano_peque_blanco);
			alertDialog
			.setMessage("Lamentablemente su versión de android no permite las opciones"
					+ " de agenda de la aplicación y han sido deshabilitadas para que no provoque fallos."
					+ " Si actualiza su versión de Android a una superior a 4.0 (Ice Cream Sandwich),"
					+ " actualice la aplicación para que le aparezcan todas las funciones de agenda.");
			
		} else {
			alertDialog.setIcon(R.drawable.arbol_lista);
			alertDialog
			.setMessage("Usted puede acceder a su agenda donde podrá ver las notas y eventos que tenga ese día."
					+ "\n\n Puede añadir nuevas notas en +Nota del menú principal, son para anotaciones diarias."
					+ "\n\nPuede añadir nuevos eventos  para recordar algún trabajo en su huerta(+Evento), estos "
					+ "eventos los puede indicar en un día y hora específicos o hacer que se repita cada ciertos "
					+ "días a la hora indicada, el último día que usted indique, se incluirá también aviso aunque"
					+ " ese día no tocase repetición."
					+ "\n\nDesde su agenda puede ver en un aviso determinado el número de veces "
					+ "que se ha repetido ese aviso, para saber el número de veces que usted "
					+ "ha hecho un trabajo determinado en su huerta.");
		}

		// Solo mostrarse permite salir al aceptar
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Leído",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// cerrar alertdialog
						dialog.cancel();
					}
				});

		// mostrar alertdialog
		alertDialog.show();
	}

	/**
	 * Same construction as abrirDialogPerfil with a different title and text; the message is set
	 * before the icon, which makes no visible difference because show() comes last.
	 */
	public void ayudaSugerencias(View v) {

		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Las sugerencias");
		alertDialog
				.setMessage("La aplicación cuenta con más de 250 sugerencias divididas por temas y "
						+ "algunas de ellas específicas para plantas. Podemos utilizar el buscador de la ventana"
						+ " sugerencia para buscar por uno de estos baremos o por los dos.\n\n"
						+ "Le aconsejamos que si está interesado por ejemplo en el uso de acolchados"
						+ " recorra las sugerencias anuales de acolchados para hacerse una idea"
						+ " clara de cómo usarlos, cuando, y para qué. Si quiere indicar o añadir"
						+ " algo sobre alguna sugerencia, póngase en contacto con nosotros"
						+ " través de Twitter Agenda Ecohuerto.");

		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			alertDialog.setIcon(R.drawable.verano_peque_blanco);
		} else {
			alertDialog.setIcon(R.drawable.arbol_lista);
		}

		// Solo mostrarse permite salir al aceptar
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Leído",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// cerrar alertdialog
						dialog.cancel();
					}
				});

		// mostrar alertdialog
		alertDialog.show();
	}

	/**
	 * Same pattern again; show() is the final step, so the title, message, icon and button must
	 * all be set before it.
	 */
	public void acercaDe(View v) {

		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Desarrollo de la aplicación");
		alertDialog
				.setMessage("La aplicación no ha sido desarrollada para dar lecciones de vida ni para "
						+ "ridiculizar técnicas agricolas distintas. Se pretende aportar sugerencias que "
						+ "hemos visto que funcionan bien, pero siempre, como se dice en muchas de las "
						+ "sugerencias, debes razonar en que medida utilizarlas, si te sirven para "
						+ "entender algún problema o para tener una idea nueva nos alegramos mucho. \n\n"
						+ "Tenemos usuario en twitter Agenda Ecohuerto por si quieres comentar alguna "
						+ "sugerencia o crees que algo habría que hacerlo de otra manera. \n\n"
						+ "Las sugerencias están escritas basadas en nuestras experiencias "
						+ "y testeos realizados después de recibir múltiples conocimientos de "
						+ "excelentes huertanas y huertanos, algunos de libros pero "
						+ "la mayoría en directo.\n\n"
						+ "Mejoraremos la aplicación con mejores sugerencias y más optimizadas y como decíamos con las"
						+ " que debatamos por Twitter. También con más imágenes como otras apps del móvil, queríamos "
						+ "centrarnos primero en lo importante.\n\n"
						+ "Las sugerencias y el resto de contenido de esta obra están bajo una licencia de "
						+ "Creative Commons Reconocimiento-NoComercial-CompartirIgual 4.0 Internacional.");

		if (currentapiVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			alertDialog.setIcon(R.drawable.verano_peque_blanco);
		} else {
			alertDialog.setIcon(R.drawable.arbol_lista);
		}

		// Solo mostrarse permite salir al aceptar
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Leído",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// cerrar alertdialog
					dialog.cancel();
				}
			});



		// mostrar alertdialog
		alertDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getRepeatCount() == 0 limits handling to the first press, filtering out auto-repeat
		// events from a held key that would otherwise start Diaactual_activity several times.
		// Returning true marks the key as handled, so super's back handling is not reached.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			Intent myIntent = new Intent(this, Diaactual_activity.class);
			startActivity(myIntent);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Unlike the back key, which goes to Diaactual_activity, this button goes to Menu_activity.
	 */
	public void volver(View v) {
		Intent myIntent = new Intent(this, Menu_activity.class);
		startActivity(myIntent);
		this.finish();
	}
}
