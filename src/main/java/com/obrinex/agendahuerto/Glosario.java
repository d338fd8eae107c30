/*
 * Shows a glossary screen of topics on raised beds and "paradas" and forwards the user to the
 * Guias activity for whichever topic is tapped. Each topic handler builds an explicit Intent
 * carrying the same guide number 2, a long Spanish body text, a title and an integer photo value.
 * It then starts Guias and finishes this activity. Both the back key and the volver handler leave
 * for Menu_activity instead of returning to whatever was below in the stack. The handlers share no
 * state; each intent is built from literals alone.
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

/**
 * Every topic's text and title live inline in its own handler rather than in resources, so adding
 * a topic means writing one more handler of the same shape and a view that calls it.
 */
public class Glosario extends Activity {
    AlertDialog alertDialog;
    /**
     * Holds the device's SDK level, read once in onCreate; none of the handlers below branch on
     * it.
     */
    int currentapiVersion;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise the framework throws when
        // the window already has content, so these two calls cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.glosario);
        // SDK_INT reports the platform level of the device the app is running on, not the level it
        // was built against.
        this.currentapiVersion = Build.VERSION.SDK_INT;
    }

    /**
     * The public void method taking a View matches what Android needs for a handler bound through
     * a layout's android:onClick attribute. The view argument itself is never read, so the same
     * method works for any clickable view.
     */
    public void abrirPorque(View view) {
        Intent myIntent = new Intent(Glosario.this, Guias.class);
        // Every handler in this class sends 2 under "Guia". Only the "Sugerencia", "Titulo" and
        // "Foto" extras differ between topics.
        myIntent.putExtra("Guia", 2);
        // The receiver can only retrieve these values under the exact same key strings. A typo in
        // any key silently yields a missing extra instead of an error.
        myIntent.putExtra("Sugerencia", "Desde la aplicación recomendamos los bancales que nosotros hemos usado y que hemos visto y seguimos viendo que funcionan bien. Por eso nos centramos en el bancal elevado y en las paradas en crestall. Si quieres plantar en maceta por el motivo que sea te recomendamos que sigas las sugerencias, pues aunque muchas de ellas parece que sean aplicables a un gran huerto hay ideas directamente para planta de maceta y del resto, la inmensa mayoría son adaptables a un pequeño balcón. \n\nSi quieres plantar en surco o con otras técnicas te servirán muchas de las sugerencias de siembra, si lo haces y pruebas técnicas mixtas por favor cuéntanoslo por Twitter.");
        myIntent.putExtra("Titulo", "¿Por qué recomendamos?");
        // "Foto" is put as an int, so the receiver must read it as an int. Reading it as another
        // type returns that getter's default instead of 14.
        myIntent.putExtra("Foto", 14);
        startActivity(myIntent);
        // Finishing right after startActivity removes the glossary from the task, so leaving Guias
        // does not come back to this screen.
        finish();
    }

    /**
     * Topic on shaping beds freely, for example circular, or ring-shaped around a central compost
     * cage. The extras are the same four keys, with photo value 18.
     */
    public void abrirOtros(View view) {
        Intent myIntent = new Intent(Glosario.this, Guias.class);
        myIntent.putExtra("Guia", 2);
        myIntent.putExtra("Sugerencia", "Podemos utilizar la definición de bancal elevado para darle la forma que nosotros queramos, así podemos hacerlos circulares para arboles o en forma de arco de circunferencia para rodear una estructura circular. Siempre tenemos que tener en cuenta orientación norte y sur pero se pueden hacer excepciones si la zona recibe buen sol. \n\nHay nuevas variaciones de bancales por lo que he leído inventadas en África que plantean algo parecido pero con una variación básica, poniendo una compostera en el medio, así, delimitan un círculo de unos 3 metros de diametro y lo elevan construyendo las paredes con maderas o piedra pero dejando un acceso a la zona central en forma de Pacman o de porción de pizza.\n\nEse acceso será el que usaremos para llegar al centro, en el que antes de empezar a añadir tierra y acolchados preparan una estructura circular con malla de gallinero de unos 50cms de diámetro en la que se añade en un primer momento compost muy descompuesto a ras de suelo y luego poco a poco añadiendo compost y restos vegetales para acabar finalmente usándolo de compostera para que alimente directamente a las plantas. Un método muy inteligente, no lo hemos probado pero quería ponerlo aquí porque por lo que parece da bastantes buenos resultados, si alguien lo utiliza que comente por Twitter como lo lleva, yo tengo mis dudas en si no estará demasiado poco descompuesto, creo que las zonas cercanas a la compostera serán excelentes para plantas como el pepino que adoran el compost.");
        myIntent.putExtra("Foto", 18);
        myIntent.putExtra("Titulo", "Bancales de la forma que tu elijas");
        startActivity(myIntent);
        finish();
    }

    /**
     * Topic explaining why the raised bed works: an unwalked surface, deep loose soil and closer
     * planting. It sends photo value 3.
     */
    public void bancalFunciona(View view) {
        Intent myIntent = new Intent(Glosario.this, Guias.class);
        myIntent.putExtra("Guia", 2);
        myIntent.putExtra("Sugerencia", "Bancal elevado o profundo lo llaman también. Este bancal funciona muy bien pues mejora rápidamente al delimitar claramente la superficie que no puede ser pisada. También aguanta bien los acolchados que añadamos.\n\nLa profundidad de la tierra fácilmente abrible con las manos comparada con un huerto tradicional es increíble, lo que hace que si vamos a plantar una lechuga podamos ponerlas en este bancal mucho más cerca unas de otras que en una huerta tradicional pues las raíces de cada lechuga bajarán para nutrirse sin mucho problema sin discutir demasiado con sus vecinas. Esto no sólo redunda en poder poner más plantas, si no que, lógicamente esa planta será bastante más fuerte para crecer bien y para poder enfrentarse a problemas en caso de que los hubiera. \n\nAdemás de esto al cubrir casi todo el bancal con nuestras plantas dejamos poco espacio para plantas que no queremos que estén allí. John Seymour explica miles de detalles sobre este bancal en el libro 'El horticultor autosuficiente', sobre este tema lo clava, aunque hay otros aspectos de los libros que algunos consideramos que están ya algo desfasados, en todo caso el 99% es arte hortelano.");
        myIntent.putExtra("Foto", 3);
        myIntent.putExtra("Titulo", "El funcionamiento del bancal elevado");
        startActivity(myIntent);
        finish();
    }

    /**
     * Topic on building a raised bed. Its text gives a width of 1.20 and paths of about 60 cm. It
     * sends photo value 4.
     */
    public void bancalQuiero(View view) {
        Intent myIntent = new Intent(Glosario.this, Guias.class);
        myIntent.putExtra("Guia", 2);
        myIntent.putExtra("Sugerencia", "Lo primero que hay que saber es que son bancales de 1.20 de ancho por los metros que consideres necesarios de largo, no los hagas demasiado largos mejor dejar pasos y siempre orientados de norte a sur. Debemos dejar entre ellos un pasillo de unos 60cms, a tu elección. \n\nPara construir nuestro propio bancal la siguiente labor no es fácil, debemos cavar o labrar la zona donde queramos instalarlos incluidas las zonas que serán los pasillos. Delimitamos con cuerda y estacas claramente los bancales y volcamos la tierra que queda en las zonas de pasillos a la zona de bancales.\n\nUna vez hecho esto podemos asegurar las paredes con maderas con estacas y dos maderas horizontales (palets funcionan perfectos), con ladrillo, piedra, etc. No tenemos que esperar a hacer esto para empezar a nutrir nuestro bancal con acolchados de paja, BRF, compost, etc. En las sugerencias puedes encontrar mucha información en acolchados y con la tierra mullida y algo de acolchado podemos empezar a plantar, lo ideal es prepararlo para otoño y empezar con abonos verdes y alguna hortaliza suelta por ahí si el clima lo permite. De esa manera, para la primavera tendremos un terreno bonito de cultivo intensivo.");
        myIntent.putExtra("Foto", 4);
        myIntent.putExtra("Titulo", "Construir un bancal");
        startActivity(myIntent);
        finish();
    }

    /**
     * Topic on keeping a raised bed productive: forking in spring, drip lines under the mulch and
     * removing pipes for winter. It sends photo value 19.
     */
    public void bancalMantenimiento(View view) {
        Intent myIntent = new Intent(Glosario.this, Guias.class);
        myIntent.putExtra("Guia", 2);
        myIntent.putExtra("Sugerencia", "El bancal elevado está preparado para funcionar todo el año, se pueden hacer siembras continuas o llenado de huecos con plantón. Para un mantenimiento correcto hay que utilizar bien los acolchados y al principio de la primavera y si lo consideras necesario por estar muy apelmazada también al comiendo del otoño abrir la tierra con una horca de doble mango, esto oxigena la tierra creando aireación bajo superficie. \n\nLas tuberías de riego del bancal suelen disponerse en tres tiras entrando por uno de los fondos con goteros cada 20cm que en muchos casos quedarán tapados por el acolchado, no te preocupes, en verano es hasta positivo ya que se evapora menos, pero ten cuidado de no crear demasiada humedad, también cuidado con las pequeñas fugas, al estar tapados pueden provocar problemas, puedes levantar un poco el acolchado de vez en cuando para hacer comprobaciones. Si ves un charco en un pasillo lo más probable es que haya un problema. Retira las tuberías para el invierno si va a helar y si no hiela mucho pero no vas a regar retíralas  también.");
        myIntent.putExtra("Foto", 19);
        myIntent.putExtra("Titulo", "Mantenerlo productivo");
        startActivity(myIntent);
        finish();
    }

    /**
     * Topic on why the parada works, through a near-permanent compost layer and strips kept for
     * flowering plants. It sends photo value 9.
     */
    public void paradaFunciona(View view) {
        Intent myIntent = new Intent(Glosario.this, Guias.class);
        myIntent.putExtra("Guia", 2);
        myIntent.putExtra("Sugerencia", "Este tipo de bancal lo inventó el hortelano mallorquín Gaspar Caballero y es de funcionamiento muy similar al bancal profundo. Tal y como lo define Gaspar Caballero funciona porque mantenemos una capa de acolchados cuasi permanente en la zona de cultivo de hortalizas, y porque dejamos en medio zonas reservadas para plantas de flor o protectoras de otras plantas lo que mantiene un equilibrio correcto. A decir verdad yo los he puesto y no he mantenido una capa permanente de compost pues para esto tienes que comprar no da con el tuyo y me niego. Se puede utilizar con acolchados y compost y funciona también muy bien.");
        myIntent.putExtra("Foto", 9);
        myIntent.putExtra("Titulo", "El funcionamiento de la parada");
        startActivity(myIntent);
        finish();
    }

    /**
     * Topic on building a parada. Its text gives 1.5 m of width, split as two 60 cm growing strips
     * plus a 30 cm central strip, since 60 + 60 + 30 = 150 cm. It sends photo value 23.
     */
    public void paradaQuiero(View view) {
        Intent myIntent = new Intent(Glosario.this, Guias.class);
        myIntent.putExtra("Guia", 2);
        myIntent.putExtra("Sugerencia", "Una parada ocupa un espacio de 1.5 metros de ancho por lo que consideres de largo, no menos de 3 metrosy no mucho mayores de 6 u 8 para movilidad pero a tu gusto. De esos 1.50 de ancho reservamos dos franjas laterales de 60 cms donde plantaremos la huerta, y nos quedará una tira en medio de 30 cms que reservaremos para intercalar una zona de unos 50 cms para plantar una aromática por ejemplo y después una losa de suelo rectangular o de la que tengamos que nos sirva para poder ir entrando por el bancal a modo de dama del juego de las damas pero en línea recta. \n\nPara los riegos él recomienda tubo exudante, lo he probado y puede tener problemas sin los bancales se desnivelan tiene que estar bien recto para que no hagan charcos. Pero puedes usar goma con goteros, dos tiradas de goma en cada uno de los dos espacios de 60 cms de la parada y las aromáticas y las plantas de flor se valen con lo que les llega, si alguna es más exigente en algún momento ríegala. Puedes usar 4 paradas para hacer la rotación que comentamos en las sugerencias de técnicas de enero y es similar a la que utilizan en las paradas típicas. En el libro de Gaspar Caballero paradas en crestall tienes la información básica sobre su utilización, no tiene mucha información pero tiene unas fotografías preciosas que te invitan a probar.\n\nPara la elección de las plantas aromáticas que se situan entre las baldosas que pisamos tenemos muchas opciones, básicamente la que queramos, con las limitaciones de no introducir plantas que crezcan enormemente como setos, ni que sean invasivas, como la Consuelda");
        myIntent.putExtra("Foto", 23);
        myIntent.putExtra("Titulo", "Construir una parada");
        startActivity(myIntent);
        finish();
    }

    /**
     * Topic on maintaining a parada, with about 2 cm of surface compost or mulch instead. It sends
     * photo value 13.
     */
    public void paradaMantenimiento(View view) {
        Intent myIntent = new Intent(Glosario.this, Guias.class);
        myIntent.putExtra("Guia", 2);
        myIntent.putExtra("Sugerencia", "El mantenimiento de la parada en crestall como su nombre índica en mallorquín es parades, terrenos o bancales, en crestall, en compost, por lo que deberemos mantener prácticamente de continuo una capa de unos 2 cms de compost en superficie, esto evita que crezcan las plantas que nosotros no queramos y aporta continuamente nutrientes a la huerta. Nuestra opinión es que es difícil tener tanto compost, recomendamos probarlo si se tiene, y si no se tiene pues añadir acolchados como se hace en el bancal profundo y se describe en las sugerencias. Las zanahorias son una excepción si vas a añadir mucho compost, éstas por no gustarle demasiado el ambiente ácido y otras por no salir si están demasiado cubiertas pueden tener problemas. La paja y otros acolchados son más sencillos de retirar por un momento o por un tiempo en nuestra opinión que compost humedo mezclado ya con la tierra para hacer trabajos sobre la huerta o plantar semillas pequeñas. \n\n Pero aunque añadas paja, añade compost también claro.\n\nIntenta también no tener intrusiones de plantas por los laterales puedes probar con barreras de cartón sin tintes a los bordes.");
        myIntent.putExtra("Foto", 13);
        myIntent.putExtra("Titulo", "Mantenerla productiva");
        startActivity(myIntent);
        finish();
    }

    /**
     * Only the first press of the back key is handled here; held-key repeats
     * and every other key fall through to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key other than back, and repeats of a held back key, go to the default handler.
        // Holding the key therefore launches the menu only once, not once per repeat event.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        // A new Menu_activity is started explicitly rather than relying on the default back
        // behaviour, which would only finish this activity and expose whatever was beneath it.
        Intent myIntent = new Intent(Glosario.this, Menu_activity.class);
        startActivity(myIntent);
        finish();
        // Returning true marks the event as consumed, so the framework's own back handling does
        // not also run after the menu has been started.
        return true;
    }

    /**
     * Button counterpart of the back key: it starts Menu_activity and finishes this screen the
     * same way, but with no repeat check, since a click arrives as a single event.
     */
    public void volver(View view) {
        Intent myIntent = new Intent(Glosario.this, Menu_activity.class);
        startActivity(myIntent);
        finish();
    }
}
