/*
 * Builds the "getting started" screen, whose button handlers each open the Guias activity with one
 * fixed Spanish guide text and then close this screen. Every guide launch sends the same four
 * extras: "Guia" fixed at 1, the full guide body under "Sugerencia", a heading under "Titulo" and
 * an integer under "Foto". Only those values differ between the three guide handlers. The device
 * back key and the volver handler both leave for Menu_activity instead. Every path out of this
 * screen starts the next activity before calling finish(), so this activity never stays on the
 * back stack beneath the screen it opened.
 */
package com.obrinex.agendahuerto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class Empezando extends Activity {

	AlertDialog alertDialog;
	/**
	 * Holds Build.VERSION.SDK_INT of the running device once onCreate has run; it is 0 until then,
	 * and no other shown method reads it.
	 */
	int currentapiVersion;
	
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Window features must be requested before setContentView; Android throws if a feature
	        // is requested after the content view is set, so these two calls cannot swap places.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.primerospasos);

	        
	       currentapiVersion = android.os.Build.VERSION.SDK_INT;

	    	
	    }//oncreate	
	  
	  /**
	   * The View argument is never read; the public void method(View) form is what Android
	   * requires of a handler named by android:onClick in a layout.
	   */
	  public void macetas (View v){
	    	Intent myIntent = new Intent(this, Guias.class);
	    	// The three guide handlers all send "Guia" as 1; only "Sugerencia", "Titulo" and
	    	// "Foto" change between them.
	    	myIntent.putExtra("Guia", 1);
	    	// The whole guide is one string built by concatenation; "\n\n" leaves a blank line
	    	// between paragraphs, and lines starting with "- " act as section headings for
	    	// whatever renders the text.
	    	myIntent.putExtra("Sugerencia", "Probablemente te encuentres leyendo esto si quieres comenzar una huerta, vamos a tratar dos casos posibles para comenzar, macetas o maceteros o bien una pequeña huerta. Si tienes más espacio, te recomendamos que te leas esta guía y luego pases a la siguiente guía sobre bancales en las que te explican cómo construirlos." +
	    			"\n\nTanto para maceta cómo para una huerta pequeña, digamos una franja de un metro por 4 de tierra tenemos un espacio similar, es evidente que no vamos a poder conseguir una producción alta y variada de especies por lo que para empezar creo que es importante saber cómo preparar la tierra, aprender un grupo pequeño de plantas y conocer el manejo básico inicial. Con esto estaremos lanzados ya, luego podemos centrarnos en ampliar conocimientos sobre esas plantas y en ampliar el número de plantas." +
	    			"\n\n- Preparar la tierra: " +
	    			"\n\nSi se trata de macetas tendrás que encontrar tierra o comprarla(compra sustrato normal y uno de compost y mezclas). La tierra que vayas a introducir procura que sea tierra que venga de otra huerta o si es tierra del campo (irá llena de semillas) procurar que tenga una textura media, ni muy arcillosa o pesada ni muy arenosa, esto es mejor saberlo si la tierra está en tempero, es decir ni húmeda ni seca, si se desgrana bien pero no demasiado rápido puede valer. Si se trata de una franja pequeña de tierra lo que vamos a comenzar el primer paso será abrirla en superficie con una azada, esto sólo se hará la primera vez. " +
	    			"\n\n- Primeras plantas: " +
	    			"\n\nParece complejo todo el tema de la rotación del huerto y todo eso, no sabes dónde tendrías que plantar una y otra. Si es en macetas o la huerta es muy pequeña que no te importe, puedes plantar las variedades que tengas al gusto, rellenando huecos en un macetero por ejemplo con cebollas. Vamos a dar un ejemplo de 4 plantas típicas que posiblemente querrías tener en tu pequeño huerto, tomate, cebolla, lechuga y guisante. El tomate podemos comprar plantón en viveros de marzo a junio dependiendo de las zonas, o bien comprar o sacar semillas de algún tomate y ponerlas en macetitas o yogures limpios reciclados, cuando midan unos 10-15 cms las podéis meter a la maceta o a la huerta. Uno por maceta de 15 litros. La lechuga también la podemos comprar en plantón casi durante todo el año. O igual que el tomate ponerla en un semillero, lo mantenemos húmedo pero nunca empantanado, para la tierra de estos semilleros cómprala o haz una mezcla de sustrato con fibra de coco que quede mullida. Cuando la lechuga mida 6 cms la puedes añadir al huerto. Para añadirla, retiramos un poco el acolchado de paja u hojas(aunque sea en macetas) y la ponemos en un pequeño círculo para ella entre el acolchado, dejando sus hojas fuera. La cebolla podemos o bien por semillero comprando semillas, tardan mucho en salir y si no tienes semilleros preparados (en forma alargada para cebollas y puerros) suele haber problemas al plantarlas. Para comenzar creo que lo mejor son los pequeños bulbos que venden en algunas tiendas. Puedes plantarlos dónde quieras, si tienes una pequeña franja con lechugas o un macetero grande planta rellenando los huecos que dejan las lechugas esos bulbos con una separación de unos 10cms al menos entre uno y otro. Los guisantes, en una macetero grande o en una pequeña franja de tierra se pueden poner un par de franjas de guisantes, tenemos que comprar las semillas(o sacarlas con las sugerencias para expertos de la aplicación) y mover con una herramienta una línea de tiera, ahí depositamos los guisantes soltando uno aproximadamente cada centímetro, a chorrillo, se llama. Según vayan creciendo les tienes que poner una pequeña estructura para subir, valen dos palos y alambres entre ellos. Queríamos centrarnos en estas 4 plantas porque si en un futuro quieres aprender más te servirán como base para entender las rotaciones, ya que cada una de ellas pertenece a una de las 4 zonas de rotación. Todos estos conocimientos los puedes sacar de las sugerencias." +
	    			"\n\n- Manejo básico inicial: " +
	    			"\n\nUna vez tengamos la tierra y algunas semillas o plantitas añadidas nos aseguraremos de aportarles agua, trataremos de mantener un acolchado básico para que no salgan malas hierbas que nos pueden desesperar y así veamos crecer bien nuestras lechugas. Y por supuesto leyendo las sugerencias de mes a mes por planta de la aplicación podremos ver que hay que hacer con el tomate de marzo a Octubre.");
	    	myIntent.putExtra("Titulo", "Primeros pasos");
	        // The integer is passed unchanged and is not interpreted here; the three handlers send
	        // 17, 3 and 15.
	        myIntent.putExtra("Foto", 17);
	    	startActivity(myIntent);
	    	// Finishing right after startActivity drops this screen from the back stack, so
	    	// pressing back inside the guide does not return here.
	    	Empezando.this.finish();
	      }
	  
	  /**
	   * Uses the same launch pattern as macetas, with the "Fundamentos" title and a different body
	   * text.
	   */
	  public void fundamentos(View v) {
	        Intent myIntent = new Intent(this, Guias.class);
	        myIntent.putExtra("Guia", 1);
	        // Sections are again joined with "\n\n". The second section's closing sentence ends
	        // without a period, and the next fragment begins with ".", so the two sentences meet
	        // as "...necesite.El".
	        myIntent.putExtra("Sugerencia", "Los fundamentos básicos de la huerta ecológica son:" +
	        		"\n\n- No labrar la tierra: " +
	        		"\n\nPara una primera huertita o unas macetas yo recomiendo abrir la tierra la primera vez, una vez hecho esto la tierra se mejorará sóla con el uso de acolchados y otras técnicas sobre tierra y agua que puedes ver en las sugerencias." +
	        		"\n\n- No utilizar abonos: " +
	        		"\n\nEl único abono que añadimos es compost, que si lo preparamos nosotros es ya magnífico. Es un error pensar que hay que aportarles nutrientes a una planta directamente, los nutrientes tienen que estar en la tierra y que sea la planta la que coja los que necesite" +
	        		".El uso de técnicas de abono verde como plantar habas antes de los tomates aporta gran cantidad de nutrientes, dándonos previamente habitas y evitando que salgan malas hierbas donde irán nuestros tomates pues están las fuertes habas que evitan que salgan muchas de ellas. Las sugerencias de abono verde y acolchado explican bien como nutrir la tierra." +
	        		"\n\n- Desherbar inteligentemente. " +
	        		"\n\nSi utilizamos un acolchado ancho de hojas de árbol y paja de cereal (ojo con esta, si la coges en el campo para tus macetitas asegúrate que no lleva las espigas con las semillas formadas o plantarás cereales en tus macetas) las plantas autóctonas de nuestra zona tienen problemas para estar en nuestro huerto, tienen una capa grande de paja que las tapa el Sol para germinar, otras plantas(las nuestras) son introducidas ya grandes y con espacio para ellas encima del acolchado y para más inri cuando una grande consigue salir es claramente señalada por sus hojas verdes entre el acolchado amarillo, fácil de retirar para el o la hortelana, encima el mismo hortelano la retira, y si no tiene semillas la vuelve a dejar encima para que se seque y se añada al acolchado. Con esto únicamente tenemos que tener cuidado con las de raíz como la grama, cuando empiece a salir entre el acolchado es mejor retirar acolchado y buscar la raíz de la que saldrán varias ramas de grama, si la tierra está mullida es fatal para ellas pues salen enteras arrastrando grandes partes de grama. ");
	        myIntent.putExtra("Foto", 3);
	        myIntent.putExtra("Titulo", "Fundamentos");
	        startActivity(myIntent);
	        Empezando.this.finish();
	  }
	  
	  /**
	   * Uses the same launch pattern as macetas, for the "Saberes básicos" guide.
	   */
	  public void saberes(View v) {
	        Intent myIntent = new Intent(this, Guias.class);
	        myIntent.putExtra("Guia", 1);
	        myIntent.putExtra("Sugerencia","Hemos pensado que cosas básicas tendría que saber una persona para poder plantar una lechuga por ejemplo y comérsela. Lo hemos resumido así:" +
	        		"\n\n- Preparar un semillero: Remojamos un poco la tierra que vamos a introducir en las macetitas o yogures (límpios y con agujeritos por abajo). Introducimos la tierra sin apretarla en exceso y plantamos una semilla o dos de lechuga en el centro (si son de sobre suelen salir al 99%, si son de alguien puedes poner más por si alguna no sale). Para saber la profundidad a la que tenemos que plantar casi siempre nos vale la regla de 3 veces el tamaño de la semilla, así, una lechuga con semillas minúsculas, prácticamente en superficie tapado mínimamente, y una guisante a 1 cm de profundidad. Mantenemos las macetitas húmedas sin excesos y tenemos paciencia." +
	        		"\n\n- Introducir al huerto: Cuando las lechugas tienen unos 6 cms o más las debemos transplantar al huerto. Necesitamos una pequeña paleta para abrir un poco la tierra en la huerta, retiramos el acolchado en la zona previamente, humedecemos el macetero para que no se abra la tierra al sacarlo y vaya en bloque. Con una mano podemos dejar entre nuestro pulgar e índice la planta, sujetando con la palma la macetita y sacarla con la otra, así podremos con esa misma mano plantarla fácilmente. Asienta un poco la tierra después alrededor de la nueva inquilina y vuelve a poner el acolchado que uses dejando un pequeño hueco para tu planta, no importa que toque algo el acolchado pero que no esté prieta o tapada por él." +
	        		"\n\n- Cuidarla y que crezca: Aquí vamos a recomendar seguir las sugerencias por tipos de plantas, como ejemplo la lechuga que no hay que prestarla demasiada antención, simplemente mantenerla regada con riegos frecuentes y una vez crezca bien y se empiece a parecer a una lechuga de verdad aprender a atarla por la cintura para que engorde el cogollo, la primera vez será difícil pero aprendiendo a coger todas sus hojas con una mano y con cuerda se coje destreza muy rápidamente." +
	        		"\n\n- Recoger el fruto. Como ejemplos en la lechuga cortaremos a ras de suelo con un cuchillo, la raíz déjala ahí, será compost en meses. El tomate es todo un arte su recogida, como consejos básicos serían no tirar del tomate, cortarlo para no dañar a la planta y luego ya por grados de maduración para gustos colores.");
	        myIntent.putExtra("Titulo", "Saberes básicos");
	   	    myIntent.putExtra("Foto", 15);
	 	    		    		    	
	    	startActivity(myIntent);
	    	Empezando.this.finish();
	  }

	  
	//BOTONES ATRAS DEVICE
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Only the first key-down of a press is handled, because getRepeatCount() is 0 only
	        // then; repeats from a held key fall through to super.
	        if ((keyCode == KeyEvent.KEYCODE_BACK)
	                && event.getRepeatCount() == 0) {

	            // An explicit new Intent opens Menu_activity instead of returning to whatever
	            // screen came before this one.
	            Intent myIntent = new Intent(Empezando.this,
	                    Menu_activity.class);

	            Empezando.this.startActivity(myIntent);
	            Empezando.this.finish();

	            // Returning true consumes the event, so the default back handling does not run as
	            // well.
	            return true;
	        }

	        // Every other key, and repeated back events, get the normal Activity handling.
	        return super.onKeyDown(keyCode, event);
	    }
	    
	    /**
	     * Takes the same route as the back key, but has no repeat check because a view click has
	     * no repeat count.
	     */
	    public void volver (View v){
		        Intent myIntent = new Intent(this, Menu_activity.class);
		        startActivity(myIntent);
		        Empezando.this.finish();
		      }

}//final
