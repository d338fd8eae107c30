/*
 * Tests the month's suggestion list, its detail screen and the suggestion database adapter under
 * Robolectric, on the shipped bbddsugerencias database. A list is reached through
 * Navegar.desdeInicio or built directly with the extras that the detail's Volver sends. The shown
 * rows are then compared with rows read straight from the database file. The detail test follows
 * list, detail and back, and checks that the month and both spinner positions survive the trip.
 * The last test queries the adapter directly and inserts a row to check that a plant matches rows
 * by the words in their text.
 */
package com.obrinex.agendahuerto;

import static com.obrinex.agendahuerto.Navegar.assertTieneSitio;
import static com.obrinex.agendahuerto.Navegar.columna;
import static com.obrinex.agendahuerto.Navegar.lista;
import static com.obrinex.agendahuerto.Navegar.pulsar;
import static com.obrinex.agendahuerto.Navegar.siguiente;
import static com.obrinex.agendahuerto.Navegar.texto;
import static com.obrinex.agendahuerto.Navegar.tocarFila;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The month's suggestions, their search and their detail, on the shipped data. */
@RunWith(RobolectricTestRunner.class)
public class SugerenciasTest {

	/**
	 * Reaches the list through the Navegar helper; other helpers here that read the database file
	 * rely on it having run first.
	 */
	private static Sugerencias desdeInicio() {
		return Navegar.desdeInicio("Sugerencias", Sugerencias.class);
	}

	/** The list as Sugerencia's volver reopens it: month (0-based) and filters kept. */
	private static Sugerencias enMes(int mes, int tipo, int planta) {
		// tipo -1 and planta 0 give the unfiltered list; in the detail test, tipo 7 comes back as
		// spinner position 8, so the type spinner sits one past tipo.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sugerencias.class)
				.putExtra("nivel", 0).putExtra("meteo", 1).putExtra("primeravez", false)
				.putExtra("mes", mes).putExtra("tipo", tipo).putExtra("planta", planta);
		// setup() drives the activity through its start-up calls, so the list is already filled
		// when it is returned.
		return Robolectric.buildActivity(Sugerencias.class, intent).setup().get();
	}

	private static List<String> textos(Sugerencias lista) {
		// Each row's text is read from its "sug" column.
		return columna(lista(lista), "sug");
	}

	private static String mesMostrado(Sugerencias lista) {
		return texto(lista, R.id.textonuevanota);
	}

	/** The shipped rows of a month (1 to 12) for the default profile: levels 0 to 2, climates 0 and 1. */
	private static List<String> filasDelMes(int mes) {
		// Opens the file read-only, so it must already exist on the device's database path.
		SQLiteDatabase bd = SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("bbddsugerencias").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// Has no type or plant condition, so it matches only the unfiltered list; the month here
		// is 1-based.
		Cursor c = bd.rawQuery("select sugerencia from sugerencias where mes = ? and nivel < 3 and clima < 2",
				new String[] { String.valueOf(mes) });
		List<String> filas = new ArrayList<String>();
		while (c.moveToNext()) {
			filas.add(c.getString(0));
		}
		bd.close();
		return filas;
	}

	private static void assertMismas(List<String> esperadas, List<String> vistas) {
		// Compares as sets both ways, so order and repeated rows are ignored; on failure, the
		// message shows the rows on screen.
		assertTrue(vistas.toString(), vistas.containsAll(esperadas) && esperadas.containsAll(vistas));
	}

	@Test
	public void listaLasDelMesParaElPerfilYCambiaDeMes() {
		Sugerencias lista = desdeInicio();
		Fecha hoy = new Fecha();
		// Fecha's month index is taken as 0-based, as the database month below adds one to it.
		assertEquals(hoy.dameMes(hoy.getMes()), mesMostrado(lista));
		List<String> esteMes = filasDelMes(hoy.getMes() + 1);
		// Keeps the next check from passing with two empty lists.
		assertFalse(esteMes.isEmpty());
		assertMismas(esteMes, textos(lista));

		pulsar(lista, "Mes siguiente");
		// Fecha is moved in step with the screen to compute the expected month.
		hoy.mesSiguiente();
		assertEquals(hoy.dameMes(hoy.getMes()), mesMostrado(lista));
		assertMismas(filasDelMes(hoy.getMes() + 1), textos(lista));

		// Two steps back from next month land on the month before today.
		pulsar(lista, "Mes anterior");
		pulsar(lista, "Mes anterior");
		hoy.mesAnterior();
		hoy.mesAnterior();
		assertEquals(hoy.dameMes(hoy.getMes()), mesMostrado(lista));
		assertMismas(filasDelMes(hoy.getMes() + 1), textos(lista));
		pulsar(lista, "Volver");
		// Volver from the list is expected to open Diaactual_activity.
		siguiente(lista, Diaactual_activity.class);
	}

	@Test
	public void buscarFiltraPorTipoYPorPlanta() {
		// April has two rows for the default profile with no filters.
		Sugerencias lista = enMes(Calendar.APRIL, -1, 0);
		assertEquals(2, textos(lista).size());
		Spinner tipos = (Spinner) lista.findViewById(R.id.spinner1);
		Spinner plantas = (Spinner) lista.findViewById(R.id.spinner2);

		tipos.setSelection(4); // Agua
		// The new type only takes effect once Buscar is pressed.
		pulsar(lista, "Buscar");
		assertEquals(Arrays.asList("Riega las cebollas por goteo a primera hora para ahorrar agua."), textos(lista));
		assertEquals(Arrays.asList("Agua"), columna(lista(lista), "tipo"));

		// Type goes back to position 0 so only the plant filter applies.
		tipos.setSelection(0);
		plantas.setSelection(2); // Lechuga: none in April
		pulsar(lista, "Buscar");
		assertTrue(textos(lista).isEmpty());
	}

	@Test
	public void unaFilaAbreSuDetalleYVolverRecuperaMesYFiltros() {
		Sugerencias lista = enMes(Calendar.JUNE, 7, 1); // Técnicas, Tomate
		String texto = "Entutora las tomateras y quita los chupones para que den más fruto.";
		assertEquals(Arrays.asList(texto), textos(lista));
		// The plant column carries a leading space before "Planta:".
		assertEquals(Arrays.asList(" Planta: Tomate"), columna(lista(lista), "planta"));
		tocarFila(lista(lista), 0);

		Sugerencia detalle = siguiente(lista, Sugerencia.class);
		assertEquals(texto, texto(detalle, R.id.txtaviso));
		assertTieneSitio(detalle, R.id.txtaviso);
		assertEquals("Técnicas", texto(detalle, R.id.creacion));
		assertEquals("Media parada en crestall con tomateras, albahaca en los huecos de aromáticas.",
				texto(detalle, R.id.textoimagen));
		// The image is checked through the resource its background was created from.
		assertEquals(R.drawable.tomateras,
				shadowOf(((ImageView) detalle.findViewById(R.id.imagen)).getBackground()).getCreatedFromResId());

		pulsar(detalle, "Más info");
		// The latest alert dialog is the one that Más info opened.
		String info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(info, info.contains("Nivel: Sin y con conocimientos") && info.contains("Planta: Tomate")
				&& info.contains("Tipo de sugerencia: Técnicas"));

		pulsar(detalle, "Volver");
		Sugerencias vuelta = siguiente(detalle, Sugerencias.class);
		assertEquals("Junio", mesMostrado(vuelta));
		// Type 7 shows as position 8, while plant 1 stays at position 1.
		assertEquals(8, ((Spinner) vuelta.findViewById(R.id.spinner1)).getSelectedItemPosition());
		assertEquals(1, ((Spinner) vuelta.findViewById(R.id.spinner2)).getSelectedItemPosition());
		assertEquals(Arrays.asList(texto), textos(vuelta));
	}

	@Test
	public void crearAvisoLlevaElTextoConElTipoYLaPlantaDeLaLista() {
		Sugerencias lista = enMes(Calendar.JUNE, 7, 1);
		tocarFila(lista(lista), 0);
		Sugerencia detalle = siguiente(lista, Sugerencia.class);
		pulsar(detalle, "Crear aviso");
		NuevoAviso_activity aviso = siguiente(detalle, NuevoAviso_activity.class);
		// The reminder text is built as "Sugerencia de tipo <type> para: <plant>. " followed by
		// the suggestion.
		assertEquals("Sugerencia de tipo Técnicas para: Tomate. "
				+ "Entutora las tomateras y quita los chupones para que den más fruto.",
				texto(aviso, R.id.textoaviso));
	}

	@Test
	public void laConsultaAplicaNivelClimaTipoYPlanta() {
		desdeInicio(); // copies the shipped database
		// abrir returns the adapter itself, so it can be chained.
		AdaptadorBDSugerencias bd = new AdaptadorBDSugerencias(RuntimeEnvironment.getApplication()).abrir();
		// Level 0 takes suggestion levels 0 to 2, level 1 takes 1 to 4, level 2 takes 3 to 5;
		// climate 1 takes climates 0 and 1, climate 2 takes 0 and 2.
		assertEquals(Arrays.asList(1), ids(bd.obtenerTodasSugerenciasTipoPlanta(1, 0, 1, -1, 0)));
		assertEquals(Arrays.asList(2), ids(bd.obtenerTodasSugerenciasTipoPlanta(1, 2, 2, -1, 0)));
		assertEquals(Arrays.asList(2), ids(bd.obtenerTodasSugerenciasTipoPlanta(1, 1, 2, -1, 0)));
		assertTrue(ids(bd.obtenerTodasSugerenciasTipoPlanta(1, 2, 1, -1, 0)).isEmpty());
		// Results are sorted by ids, so order of rows in the cursor does not matter.
		assertEquals(Arrays.asList(11, 12), ids(bd.obtenerTodasSugerenciasTipoPlanta(6, 0, 2, -1, 0)));
		// A type narrows to its rows.
		assertEquals(Arrays.asList(13), ids(bd.obtenerTodasSugerenciasTipoPlanta(7, 0, 1, 5, 0)));
		assertTrue(ids(bd.obtenerTodasSugerenciasTipoPlanta(7, 0, 1, 1, 0)).isEmpty());
		// Type 1 finds nothing at level 0 but row 14 at level 1, so the level condition still
		// holds with a type.
		assertEquals(Arrays.asList(14), ids(bd.obtenerTodasSugerenciasTipoPlanta(7, 1, 1, 1, 0)));
		// A plant takes the rows of that plant and the rows whose text names it.
		assertEquals(Arrays.asList(7, 8), ids(bd.obtenerTodasSugerenciasTipoPlanta(4, 0, 1, -1, 3)));
		// Adding type 0 keeps only row 7 of the two plant rows.
		assertEquals(Arrays.asList(7), ids(bd.obtenerTodasSugerenciasTipoPlanta(4, 0, 1, 0, 3)));
		// With a type, a row of the plant of another type stays out, whatever its level.
		assertTrue(ids(bd.obtenerTodasSugerenciasTipoPlanta(3, 0, 1, 3, 2)).isEmpty());
		// Level 1 takes suggestion levels 2 to 4 in the month's list.
		assertEquals(Arrays.asList(7), ids(bd.obtenerTodasSugerencias(4, 1, 0)));
		// Closed before a second connection writes to the same file.
		bd.cerrar();

		// Coles takes the rows that name any of its words, with or without a type.
		SQLiteDatabase escribir = SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("bbddsugerencias").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		// Values follow the table's column order: id 25, month 9, and a text that names the
		// coliflor.
		escribir.execSQL("insert into sugerencias values (25, 9, 0, 0, 'Trasplanta la coliflor al bancal.', 0, 0, 11)");
		escribir.close();
		// The same adapter is reopened so the query sees the inserted row.
		bd.abrir();
		// Row 25 is found only through the word in its text.
		assertEquals(Arrays.asList(17, 25), ids(bd.obtenerTodasSugerenciasTipoPlanta(9, 0, 1, -1, 4)));
		assertEquals(Arrays.asList(17, 25), ids(bd.obtenerTodasSugerenciasTipoPlanta(9, 0, 1, 0, 4)));
		bd.cerrar();
	}

	private static List<Integer> ids(Cursor c) {
		List<Integer> ids = new ArrayList<Integer>();
		// moveToFirst returns false on an empty cursor, giving an empty list; column 0 holds the
		// row id.
		for (boolean hay = c.moveToFirst(); hay; hay = c.moveToNext()) {
			ids.add(c.getInt(0));
		}
		Collections.sort(ids);
		return ids;
	}
}
