/*
 * Tests the menu, reached from the home screen with "Menú". desdeMenu opens a fresh menu and the
 * screen one of its buttons starts. The tests check which class each menu button starts, the back
 * key and the "Salir" dialog, and that a saved profile reaches the extras of the suggestions
 * intent. They also open every guide in each section and check the four help dialogs.
 */
package com.obrinex.agendahuerto;

import static com.obrinex.agendahuerto.Navegar.assertTieneSitio;
import static com.obrinex.agendahuerto.Navegar.botones;
import static com.obrinex.agendahuerto.Navegar.pulsar;
import static com.obrinex.agendahuerto.Navegar.siguiente;
import static com.obrinex.agendahuerto.Navegar.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The menu, the profile, the guides and the help. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static Menu_activity menu() {
		return Navegar.desdeInicio("Menú", Menu_activity.class);
	}

	private static <T extends Activity> T desdeMenu(String boton, Class<T> pantalla) {
		Menu_activity menu = menu();
		pulsar(menu, boton);
		return siguiente(menu, pantalla);
	}

	private static boolean marcado(Activity pantalla, int id) {
		return ((RadioButton) pantalla.findViewById(id)).isChecked();
	}

	@Test
	public void elMenuAbreSusPantallasVuelveYSale() {
		Menu_activity menu = menu();
		// The buttons and the expected screens are matched by index; "Bancales", for example,
		// opens Glosario.
		List<String> botones = Arrays.asList("Perfil", "Empezando", "Compostaje", "Bancales", "Recetas", "Ayuda", "Volver");
		List<Class<?>> pantallas = Arrays.<Class<?>>asList(Perfil_activity.class, Empezando.class, Compostaje.class,
				Glosario.class, Recetas.class, Ayuda.class, Diaactual_activity.class);
		for (int i = 0; i < botones.size(); i++) {
			pulsar(menu, botones.get(i));
			// Each started intent is taken off the queue here but never opened, so all seven
			// buttons are tested on the same menu.
			assertEquals(pantallas.get(i).getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		menu = menu();
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		siguiente(menu, Diaactual_activity.class);

		menu = menu();
		pulsar(menu, "Salir");
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("¿Salir?", shadowOf(dialogo).getMessage().toString());
		// Tapping "Salir" only shows the dialog; the menu does not finish until the user confirms.
		assertFalse(menu.isFinishing());
		dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button posts its click, so the looper must go idle before the finish can be
		// seen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void elPerfilGuardadoLlegaALasSugerencias() {
		Perfil_activity perfil = desdeMenu("Perfil", Perfil_activity.class);
		// A new profile starts with the radioclimacalido and radionivelsin buttons checked.
		assertTrue(marcado(perfil, R.id.radionivelsin) && marcado(perfil, R.id.radioclimacalido));
		((RadioButton) perfil.findViewById(R.id.radioperfilexperto)).performClick();
		((RadioButton) perfil.findViewById(R.id.radioclimacontinental)).performClick();
		pulsar(perfil, "Guardar");
		assertEquals("Cambios guardados", ShadowToast.getTextOfLatestToast());

		perfil = desdeMenu("Perfil", Perfil_activity.class);
		assertTrue(marcado(perfil, R.id.radioperfilexperto) && marcado(perfil, R.id.radioclimacontinental));
		// The home screen is built directly. The saved choices must reach it, and the Sugerencias
		// intent must carry them.
		Diaactual_activity inicio = Robolectric.buildActivity(Diaactual_activity.class).setup().get();
		pulsar(inicio, "Sugerencias");
		Intent sugerencias = shadowOf(inicio).getNextStartedActivity();
		// Expert and continental both become 2. The -1 default would show that an extra is
		// missing.
		assertEquals(2, sugerencias.getIntExtra("nivel", -1));
		assertEquals(2, sugerencias.getIntExtra("meteo", -1));
	}

	@Test
	public void cadaGuiaSeAbreConSuFotoYVuelveASuSeccion() {
		assertGuias(desdeMenu("Empezando", Empezando.class), 3);
		assertGuias(desdeMenu("Bancales", Glosario.class), 8);
		assertGuias(desdeMenu("Compostaje", Compostaje.class), 4);
		assertGuias(desdeMenu("Recetas", Recetas.class), 7);
	}

	/**
	 * Every button in the section except "Volver" counts as a guide, and each one is opened in
	 * turn.
	 */
	private static void assertGuias(Activity seccion, int cuantas) {
		int abiertas = 0;
		for (Button boton : botones(seccion.getWindow().getDecorView())) {
			if (boton.getText().toString().equals("Volver")) {
				continue;
			}
			boton.performClick();
			Guias guia = siguiente(seccion, Guias.class);
			assertFalse(texto(guia, R.id.creacion).isEmpty());
			assertTrue(texto(guia, R.id.txtaviso).length() > 100);
			assertTieneSitio(guia, R.id.txtaviso);
			// Each guide must show a caption other than "Foto huertana" and a background not made
			// from arbol_lista.
			assertNotEquals("Foto huertana", texto(guia, R.id.textoimagen));
			assertNotEquals(R.drawable.arbol_lista,
					shadowOf(((ImageView) guia.findViewById(R.id.imagen)).getBackground()).getCreatedFromResId());
			pulsar(guia, "Volver");
			// "Volver" must start the same section class the guide was opened from.
			siguiente(guia, seccion.getClass());
			abiertas++;
		}
		// The count fails if the section has gained or lost a guide button.
		assertEquals(cuantas, abiertas);
	}

	@Test
	public void laAyudaMuestraSusCuatroDialogosYVuelveAlMenu() {
		Ayuda ayuda = desdeMenu("Ayuda", Ayuda.class);
		String[] botones = { "Perfil", "Agenda", "Sugerencias", "Acerca de" };
		String[] titulos = { "¿Cómo y para qué configurar el pérfil?", "¿Cómo funciona la agenda?",
				"Las sugerencias", "Desarrollo de la aplicación" };
		for (int i = 0; i < botones.length; i++) {
			pulsar(ayuda, botones[i]);
			AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
			// Each help button opens its dialog at once, and the titles match the buttons by
			// index.
			assertTrue(dialogo.isShowing());
			assertEquals(titulos[i], shadowOf(dialogo).getTitle().toString());
		}
		pulsar(ayuda, "Volver");
		siguiente(ayuda, Menu_activity.class);
	}
}
