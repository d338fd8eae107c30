/*
 * Wraps a local SQLite table of suggestions, each row holding a month, level, climate code, text,
 * plant code, type and photo number, and runs read queries on it. A private SQLiteOpenHelper
 * subclass creates the table on first use and drops and recreates it when the schema version
 * rises. Callers must call abrir before any query, because only abrir assigns the db handle that
 * every query method reads; cerrar closes it through the helper. The query methods build WHERE
 * clauses by concatenating their integer arguments, turn the user's level and weather setting into
 * sets of accepted nivel and clima values, and return cursors already moved to their first row,
 * except the count method, which closes its own cursor.
 */
package com.obrinex.agendahuerto;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 
 * clase Adaptador Base de Datos Sugerencias, gestiona el objetos de la base de datos con la 
 * lista de sugerencias.
 *
 */
public class AdaptadorBDSugerencias {

	/**
	 * Column names shared by the CREATE statement and every projection; the key column is named
	 * _id, which Android's CursorAdapter requires in a cursor.
	 */
	public static final String KEY_IDFILA="_id";
	public static final String KEY_MES="mes";
	public static final String KEY_NIVEL="nivel";
	public static final String KEY_CLIMA="clima";
	public static final String KEY_SUGERENCIA="sugerencia";
	public static final String KEY_PLANTA="planta";
	public static final String KEY_TIPO="tipo";
	/**
	 * Only obtenerTodasSugerenciasTipoPlanta includes this column in its projection; the other
	 * queries leave it out.
	 */
	public static final String KEY_FOTO="foto";

	/**
	 * Log tag used by onUpgrade when it reports a version change.
	 */
	private static final String TAG="AdaptadorBD";

	private static final String NOMBRE_BASEDATOS="bbddsugerencias";
	private static final String TABLA_BASEDATOS="sugerencias";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older file,
	 * which wipes every stored suggestion.
	 */
	private static final int VERSION_BASEDATOS=2;

	/**
	 * Every column except _id is declared not null, so an insert must supply each of them; _id is
	 * assigned by SQLite through autoincrement.
	 */
	private static final String CREAR_BASEDATOS=
			"create table "+TABLA_BASEDATOS+" ("+ 
					KEY_IDFILA+" integer primary key autoincrement, "+
					KEY_MES+" integer not null, "+
					KEY_NIVEL+" integer not null, "+
					KEY_CLIMA+" integer not null, "+
					KEY_SUGERENCIA+" text not null, "+
					KEY_PLANTA+" text not null, "+
					KEY_TIPO+" text not null, "+
					KEY_FOTO+" integer not null);";

	/**
	 * Kept only to build the helper in the constructor.
	 */
	private final Context context; 

	private DatabaseHelper DBHelper;
	/**
	 * Null until abrir runs, and still referencing the closed database after cerrar, so queries
	 * need abrir to have been called first.
	 */
	private SQLiteDatabase db;

	/**
	 * Builds the helper without opening anything; SQLiteOpenHelper creates or opens the file
	 * lazily when abrir asks for it.
	 */
	public AdaptadorBDSugerencias(Context ctx){
		this.context=ctx;
		DBHelper=new DatabaseHelper(context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context){
			// The null cursor factory makes queries return SQLite's default cursor type.
			super(context, NOMBRE_BASEDATOS, null, VERSION_BASEDATOS);
		}

		@Override
		public void onCreate(SQLiteDatabase db){
			// A failed CREATE is only printed, so the exception does not reach the caller of
			// abrir.
			try{
				db.execSQL(CREAR_BASEDATOS);
			}catch(SQLException e){
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
			Log.w(TAG,"Actualizando base de datos de sugerencias versión "+oldVersion+" a "+newVersion);
			// The upgrade discards all existing rows and recreates an empty table through
			// onCreate, whatever the old version number was.
			db.execSQL("DROP TABLE IF EXISTS "+TABLA_BASEDATOS);
			db.setVersion(VERSION_BASEDATOS);
			onCreate(db);
		}
	}

	/**
	 * Reads SQLite's user_version of the open database, which the helper keeps equal to
	 * VERSION_BASEDATOS; it throws a NullPointerException if abrir has not been called.
	 */
	public int dimeVersion(){
		return db.getVersion();
	}

	//---open la base de datos//
	/**
	 *  Abre la base de datos y retorna el objeto adaptador de la base de datos de sugerencias.
	 * @return Devuelve el objeto.
	 * @throws SQLException Si no se consigue crear la base de datos levanta una excepción.
	 */
	public AdaptadorBDSugerencias abrir() throws SQLException{
		// Opens in writable mode, which is where onCreate or onUpgrade run if the file is new or
		// its version is older.
		db=DBHelper.getWritableDatabase();
		return this;
	}
	//---cierra la base de datos--//
	/**
	 * Esta función cierra la base de datos.
	 */
	public void cerrar(){
		// Closes the database the helper opened; a later query must be preceded by another abrir.
		DBHelper.close();
	}


	/**
	 * esta función retorna un cursor con la sugerencia en la fila requerida.
	 * @param idFila es el idFila de la sugerencia
	 * @return devuelve el cursor
	 * @throws SQLException si no consigue recuperar la sugerencia existe una excepción
	 */
	public Cursor obtenerSugerencia(long idFila) throws SQLException{
		// The id is concatenated straight into the WHERE clause; because _id is unique, the
		// distinct flag leaves at most one row.
		Cursor mCursor=
				db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO},
						KEY_IDFILA+"="+idFila, 
						null, null, null, null, null);
		// moveToFirst returns false on an empty cursor, so a caller with an unknown id gets a
		// cursor with no current row rather than an exception.
		if(mCursor!=null){
			mCursor.moveToFirst();
		}
		return mCursor;
	}




	/**
	 * obtiene todas las sugerencias de un tipo concreto TIPO o de una planta de la lista PLANTA.
	 * @param mes las sugerencias del mes mes
	 * @param nivel nivel del usuario; determina qué niveles de sugerencia se incluyen
	 * @param meteo determina qué valores de clima se incluyen
	 * @param tipo el tipo de sugerencia a recuperar si viene a -1 se abandona esta condición
	 * @param planta el tipo de planta a recuperar sino viene a cero.
	 * @return devuelve el cursor con las sugerencias
	 */
	public Cursor obtenerTodasSugerenciasTipoPlanta(int mes, int nivel, int meteo,int tipo,int planta) throws SQLException{
		// Stays null when no branch below runs, for example when planta is 9 or negative, and null
		// is then returned to the caller.
		Cursor c=null;
		// Results are grouped by ascending type in every branch of this method.
		String order="tipo ASC";
		int num1=0;
		int num2=0;
		int num3=0;
		int num4=0;

		// The user level picks up to four accepted nivel values: 0 gives 0, 1, 2; 1 gives 1, 2, 3,
		// 4; 2 gives 3, 4, 5. The -1 in the fourth slot only matches rows whose nivel is -1, and
		// any other level leaves all four at 0, so only nivel 0 rows match.
		if(nivel==0){
			num1=0;
			num2=1;
			num3=2;
			num4=-1;
		}
		if(nivel==1){
			num1=1;
			num2=2;
			num3=3;
			num4=4;
		}
		if(nivel==2){
			num1=3;
			num2=4;
			num3=5;
			num4=-1;
		}
		// Climate 0 is always accepted; meteo 2 adds climate 2, while meteo 1 and any other value
		// add climate 1.
		int clima1=0,clima2=1;
		if(meteo==1){
			clima1=0;
			clima2=1;
		}
		if(meteo==2){
			clima1=0;
			clima2=2;
		}
		// With no type filter and no plant filter the query restricts only month, level and
		// climate; for example mes 4, nivel 2, meteo 2 gives (mes=4) AND ((nivel=3) OR (nivel=4)
		// OR (nivel=5) OR (nivel=-1)) AND ((clima=0) OR (clima=2)).
		if(tipo==-1 && planta==0){
			c=db.query(true, TABLA_BASEDATOS, 
					new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
					"(mes="+mes+") AND ("+
					"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
					+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))", 
					null, null, null, order, null);
		}
		// Each plant code from 1 to 8 has its own query; a code outside that range runs none of
		// them and leaves c null.
		if(tipo==-1 && planta!=0){
			// Each plant query ORs two groups under the same month, level and climate limits: rows
			// whose text mentions the plant, and rows whose planta column equals the code.
			if(planta==1){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
						"((sugerencia LIKE "+"'%Tomate%' OR '%tomate%'"+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
						null, null, null, order, null);
			}
			if(planta==2){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
						"((sugerencia LIKE "+"'%echuga%'"+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
						null, null, null, order, null);
			}
			if(planta==3){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
						"((sugerencia LIKE "+"'%cebolla%' OR '%Cebolla%'"+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
						null, null, null, order, null);
			}
			if(planta==4){
				// Several LIKE patterns are ORed here, so a row matches if its text contains any
				// of the listed names; SQLite's LIKE ignores ASCII case by default.
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
						"((sugerencia LIKE "+"'%coles%' OR sugerencia LIKE '%coliflor%' OR sugerencia LIKE '%brocoli%'"+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
						null, null, null, order, null);
			}
			if(planta==5){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
						"((sugerencia LIKE "+"'%garbanzo%' OR sugerencia LIKE '%haba%' OR sugerencia LIKE '%lenteja%' OR sugerencia LIKE '%trébol%'"+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
						null, null, null, order, null);
			}
			if(planta==6){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
						"((sugerencia LIKE "+"'%zanahoria%' OR '%Zanahoria%'"+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
						null, null, null, order, null);
			}
			if(planta==7){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
						"((sugerencia LIKE "+"'%patata%' OR '%Patatas%'"+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
						null, null, null, order, null);
			}
			if(planta==8){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
						"((sugerencia LIKE "+"'%fresa%' OR '%fresas%'"+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
						null, null, null, order, null);
			}
		}else{
			// This else belongs to the tipo==-1 && planta!=0 test, so it is also reached when both
			// filters are absent; in that case neither inner condition holds and the query already
			// built above is kept.
			if(planta==0 && tipo!=-1){
				// Type filter alone: the row's tipo must equal the argument, plus the usual month,
				// level and climate limits.
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
						"((tipo="+tipo+") AND (mes="+mes+") AND ("+
						"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
						+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
						null, null, null, order, null);
			}else{
				// Both filters present: each plant query adds tipo to both ORed groups, so a row
				// found by text or by plant code must also have the requested type.
				if(planta!=0 && tipo!=-1){
					if(planta==1){
						c=db.query(true, TABLA_BASEDATOS, 
								new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
								"((sugerencia LIKE "+"'%Tomate%' OR '%tomate%'"+") AND (tipo="+tipo+") AND (mes="+mes+") AND ("+
								"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
								"(tipo="+tipo+")"+" AND ((nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+")))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
								null, null, null, order, null);
					}
					if(planta==2){
						c=db.query(true, TABLA_BASEDATOS, 
								new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
								"((sugerencia LIKE "+"'%Lechuga%' OR '%lechuga%'"+") AND (tipo="+tipo+") AND (mes="+mes+") AND ("+
								"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
								"(tipo="+tipo+")"+" AND ((nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+")))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
								null, null, null, order, null);
					}
					if(planta==3){
						c=db.query(true, TABLA_BASEDATOS, 
								new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
								"((sugerencia LIKE "+"'%Cebolla%' OR '%cebolla%'"+") AND (tipo="+tipo+") AND (mes="+mes+") AND ("+
								"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
								"(tipo="+tipo+")"+" AND ((nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+")))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
								null, null, null, order, null);
					}
					if(planta==4){
						// As in the type-less branch, any one of the listed names in the text is
						// enough for the text group to match.
						c=db.query(true, TABLA_BASEDATOS, 
								new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
								"((sugerencia LIKE "+"'%coles%' OR sugerencia LIKE '%coliflor%' OR sugerencia LIKE '%brocoli%'"+") AND (tipo="+tipo+") AND (mes="+mes+") AND ("+
								"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
								"(tipo="+tipo+")"+" AND ((nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+")))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
								null, null, null, order, null);
					}
					if(planta==5){
						c=db.query(true, TABLA_BASEDATOS, 
								new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
								"((sugerencia LIKE "+"'%garbanzo%' OR sugerencia LIKE '%haba%' OR sugerencia LIKE '%lenteja%' OR sugerencia LIKE '%trébol%'"+") AND (tipo="+tipo+") AND (mes="+mes+") AND ("+
								"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
								"(tipo="+tipo+")"+" AND ((nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+")))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
								null, null, null, order, null);
					}
					if(planta==6){
						c=db.query(true, TABLA_BASEDATOS, 
								new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
								"((sugerencia LIKE "+"'%zanahoria%' OR '%Zanahoria%'"+") AND (tipo="+tipo+") AND (mes="+mes+") AND ("+
								"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
								"(tipo="+tipo+")"+" AND ((nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+")))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
								null, null, null, order, null);
					}
					if(planta==7){
						c=db.query(true, TABLA_BASEDATOS, 
								new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
								"((sugerencia LIKE "+"'%patata%' OR '%patatas%'"+") AND (tipo="+tipo+") AND (mes="+mes+") AND ("+
								"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
								"(tipo="+tipo+")"+" AND ((nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+")))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
								null, null, null, order, null);
					}
					if(planta==8){
						c=db.query(true, TABLA_BASEDATOS, 
								new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO,KEY_FOTO},
								"((sugerencia LIKE "+"'%fresa%' OR '%Fresas%'"+") AND (tipo="+tipo+") AND (mes="+mes+") AND ("+
								"(nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+"))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+"))) OR ((planta="+planta+") AND (mes="+mes+") AND ("+
								"(tipo="+tipo+")"+" AND ((nivel="+num1+") OR (nivel="+num2+") OR (nivel="+num3+") OR (nivel="+num4+")))"
								+" AND ((clima="+clima1+" ) OR (clima="+clima2+")))", 
								null, null, null, order, null);
					}
				}
			}
		}

		// Leaves the returned cursor on its first row, or with no current row when nothing
		// matched.
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}








	/**
	 * esta función retorna un cursor con todas las sugerencias de un MES
	 * @return retorna un cursor con todas las sugerencias de un MES
	 */
	public Cursor obtenerTodasSugerencias(int mes, int nivel, int meteo) throws SQLException{
		// This month-only query is the result whenever nivel is not 0, 1 or 2 or meteo is not 0 or
		// 1, since no branch below replaces it then.
		Cursor c=db.query(true, TABLA_BASEDATOS, 
				new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO},
				"mes="+mes, null, null, null, null, null);

		// si nivel es 0 obtiene las sugerencias de nivel inferior a 3.
		if(nivel==0){
			// In this method meteo 0 accepts climate 0 or 1 and meteo 1 accepts climate 0 or 2;
			// for example mes 5, nivel 0, meteo 1 returns month 5 rows with nivel below 3 and
			// clima 0 or 2.
			if(meteo==0)	{
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO},
						"(mes="+mes+") AND (nivel<3) AND ((clima= 1 ) OR (clima= 0))", 
						null, null, null, null, null);
			}
			if(meteo==1){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO},
						"(mes="+mes+") AND (nivel<3) AND ((clima= 2 ) OR (clima= 0))", 
						null, null, null, null, null);
			}
		}
		// si nivel es 1 filtra con (nivel>1) AND (nivel<5)
		if(nivel==1){
			// Levels 2, 3 and 4 pass.
			if(meteo==0)	{
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO},
						"(mes="+mes+") AND ((nivel>1) AND (nivel<5)) AND ((clima= 1 ) OR (clima= 0))", 
						null, null, null, null, null);
			}
			if(meteo==1){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO},
						"(mes="+mes+") AND ((nivel>1) AND (nivel<5)) AND ((clima= 2 ) OR (clima= 0))", 
						null, null, null, null, null);
			}

		}
		// Level 2 accepts nivel 2 and every nivel above 3, so 3 itself is left out.
		if(nivel==2){
			if(meteo==0)	{
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO},
						"(mes="+mes+") AND ((nivel>3) OR (nivel=2)) AND ((clima= 1 ) OR (clima= 0))", 
						null, null, null, null, null);
			}
			if(meteo==1){
				c=db.query(true, TABLA_BASEDATOS, 
						new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO},
						"(mes="+mes+") AND ((nivel>3) OR (nivel=2)) AND ((clima= 2 ) OR (clima= 0))", 
						null, null, null, null, null);
			}
		}
		// Same positioning as the other query methods; rows come back in no declared order because
		// no ORDER BY is passed.
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * esta función retorna el número de sugerencias de un mes
	 */
	public int obtenerNumeroSugerencias(int mes){
		// The distinct flag cannot merge rows here because the projection includes the unique _id,
		// so the count equals the number of rows stored for that month.
		Cursor c=db.query(true, TABLA_BASEDATOS, 
				new String[]{KEY_IDFILA, KEY_MES, KEY_NIVEL, KEY_CLIMA, KEY_SUGERENCIA, KEY_PLANTA, KEY_TIPO},
				"mes="+mes, null, null, null, null, null);
		int elementos=c.getCount();
		// The cursor is closed before returning since only its count is needed.
		c.close();
		return elementos;
	}
}
