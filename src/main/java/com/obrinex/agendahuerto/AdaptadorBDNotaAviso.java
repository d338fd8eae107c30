package com.obrinex.agendahuerto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Calendar;

/**
 * Adapter over "notaaviso", one table holding both notes (notaaviso=0) and alarms (notaaviso=1),
 * with creation and alarm times split into integer columns.
 */
public class AdaptadorBDNotaAviso 
{
 	
 	public static final String KEY_IDFILA="_id";
	
 	public static final String KEY_NOTAAVISO="notaaviso";
 	public static final String KEY_ANOCR="anocr";
 	public static final String KEY_MESCR="mescr";
 	public static final String KEY_DIACR="diacr";
 	public static final String KEY_HORACR="horacr";
 	public static final String KEY_MINUTOCR="minutocr";
 	public static final String KEY_ANOAV="anoav";
 	public static final String KEY_MESAV="mesav";
 	public static final String KEY_DIAAV="diaav";
 	public static final String KEY_HORAAV="horaav";
 	public static final String KEY_MINUTOAV="minutoav";
 	public static final String KEY_TEMA="tema";
 	public static final String KEY_TEXTO="texto";
 	public static final String KEY_NUMEROVECES="numeroveces";
 	
 	
 	private static final String TAG="AdaptadorBD";

 	private DatabaseHelper DBHelper;
 	private SQLiteDatabase db;
 	private static final String NOMBRE_BASEDATOS= "bbddnotaaviso";
 	private static final String TABLA_BASEDATOS="notaaviso";
 	private static final int VERSION_BASEDATOS=1;
 	private static final String CREAR_BASEDATOS =
 	        "create table notaaviso (_id integer primary key autoincrement, " 
//	        OBLIGATORIO 0=NOTA, 1=AVISO.
			//OBLIGATORIOS PARA NOTAAVISO 0 Y 1
			//TIEMPO DE CREACION DE NOTA O AVISO
			//OJO NO PONERLE ESPACIO AL FINAL.
 	   		+ "notaaviso integer not null, "
 			+ "anocr integer not null, "
 			+ "mescr integer not null, "
 			+ "diacr integer not null, "
 			+ "horacr integer not null, "
 			+ "minutocr integer not null, "
 			//TIEMPO DE ALARMA DE LA NOTA, SOLO SI KEY_NOTAAVISO=1
 			+ "anoav integer not null, "
 			+ "mesav integer not null, "
 			+ "diaav integer not null, "
 			+ "horaav integer not null, "
 			+ "minutoav integer not null, "
 			//TEMA DE LA NOTA O DEL AVISO AL FINAL
 			+ "tema integer not null, "
            //TEXTO DE LA NOTA O DEL AVISO
 			+ "texto text not null, "
 			//PARA CONTAR EL NUMERO DE AVISOS, SOLO ES PARA AVISOS notaaviso=1,SI ES 0 UNA NOTA NO SE PONE NADA
 			+ "numeroveces integer not null);";
 	private final Context context; 
 		
 	public AdaptadorBDNotaAviso (Context ctx) 
	{
 		this.context = ctx;
 		DBHelper = new DatabaseHelper(context);
 	}
 	//metodo para abrir la base de datos
 	
 	public AdaptadorBDNotaAviso abrir() throws SQLException 
 	{
 		db = DBHelper.getWritableDatabase();
 		return this;
 	}
 	//metodo para cerrar la base de datos
 	
 	public void cerrar() 
 	{
 		DBHelper.close();
 	}
 	// INSERTAR AVISO EN LA TABLA 
 	public long insertarAviso(String texto,Calendar hoy, Calendar hasta, int numveces) 
 	{
 		// Capacity 14 matches the 14 columns set below, _id excluded.
 		ContentValues valoresIniciales = new ContentValues(14);
 		
 		
		// OBLIGATORIO 0=NOTA, 1=AVISO.
		valoresIniciales.put(KEY_NOTAAVISO, 1);

		//TIEMPO DE CREACION DE NOTA O AVISO
		valoresIniciales.put(KEY_ANOCR, hoy.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, so January is stored as 0; queries on mescr or mesav must
		// pass the same zero-based month.
		valoresIniciales.put(KEY_MESCR, hoy.get(Calendar.MONTH));
		valoresIniciales.put(KEY_DIACR, hoy.get(Calendar.DAY_OF_MONTH));
		valoresIniciales.put(KEY_HORACR, hoy.get(Calendar.HOUR_OF_DAY));
		valoresIniciales.put(KEY_MINUTOCR, hoy.get(Calendar.MINUTE));

		//TIEMPO DE ALARMA SOLO SI KEY_NOTAAVISO=1

		valoresIniciales.put(KEY_ANOAV, hasta.get(Calendar.YEAR));			
		// The alarm time is taken from hasta; a note has no alarm and stores -1 in these columns
		// instead.
		valoresIniciales.put(KEY_MESAV, hasta.get(Calendar.MONTH));
		valoresIniciales.put(KEY_DIAAV, hasta.get(Calendar.DAY_OF_MONTH));
		valoresIniciales.put(KEY_HORAAV, hasta.get(Calendar.HOUR_OF_DAY));
		valoresIniciales.put(KEY_MINUTOAV, hasta.get(Calendar.MINUTE));
		// TEMA			
		valoresIniciales.put(KEY_TEMA, 0);
		// TEXTO DEL AVISO
		valoresIniciales.put(KEY_TEXTO, texto);
		// NUMERO DE VECES
		valoresIniciales.put(KEY_NUMEROVECES,numveces);

		// Returns the new row id, or -1 if the insert fails.
		return db.insert(TABLA_BASEDATOS, null, valoresIniciales);	
 	}
// metodo para insertar un nota en la tabla.
 	public long insertarNota(String texto,Calendar hoy) 
 	{
 		ContentValues valoresIniciales = new ContentValues();

 		// notaaviso
 		valoresIniciales.put(KEY_NOTAAVISO, 0);
 		//FECHA DE CREACION DE LA NOTA
 		valoresIniciales.put(KEY_ANOCR, hoy.get(Calendar.YEAR));
 		valoresIniciales.put(KEY_MESCR, hoy.get(Calendar.MONTH));
 		valoresIniciales.put(KEY_DIACR, hoy.get(Calendar.DAY_OF_MONTH));
 		valoresIniciales.put(KEY_HORACR, hoy.get(Calendar.HOUR_OF_DAY));
 		valoresIniciales.put(KEY_MINUTOCR, hoy.get(Calendar.MINUTE));
		//AÑO
		valoresIniciales.put(KEY_ANOAV, -1);
		//MES
		valoresIniciales.put(KEY_MESAV, -1);
		//DIA
		valoresIniciales.put(KEY_DIAAV, -1);
		//HORA
 		valoresIniciales.put(KEY_HORAAV, -1);
 		//MINUTOS
 		valoresIniciales.put(KEY_MINUTOAV, -1);

 		// TEMA
 		valoresIniciales.put(KEY_TEMA, 0);

 		// TEXTO
 		valoresIniciales.put(KEY_TEXTO, texto);

 		// NUMERO DE VECES VALE -1 PORQUE ES UNA NOTA
 		valoresIniciales.put(KEY_NUMEROVECES, -1);

 		return db.insert(TABLA_BASEDATOS, null, valoresIniciales);
 	}
 	
 	/**
 	 * Deleting a missing id is silent; the affected row count is discarded.
 	 */
 	public void borrar(int idFila) 
 	{	
		db.delete(TABLA_BASEDATOS, KEY_IDFILA + "=" + idFila, null);
 	}
 	
 	/**
 	 * Notes created on the given day, with mes zero-based as stored. The cursor is returned on its
 	 * first row.
 	 */
 	public Cursor obtenerTodasNotas(int ano,int mes, int dia) throws SQLException 
 	{
		Cursor c = db.query(true, TABLA_BASEDATOS, new String[] { KEY_IDFILA,KEY_NOTAAVISO, KEY_ANOCR, KEY_MESCR, KEY_DIACR, KEY_HORACR, KEY_MINUTOCR,
												KEY_ANOAV, KEY_MESAV, KEY_DIAAV, KEY_HORAAV,KEY_MINUTOAV,KEY_TEMA,KEY_TEXTO,KEY_NUMEROVECES },
				"(anocr=" + ano + ") AND (mescr=" + mes + ") AND (diacr=" +  dia + " )" + "AND (notaaviso=0 ) " , null, null, null, null,null);

 	  	// TODO: Comprobar si necesario
		if (c != null) 
		{
			c.moveToFirst();
		}
		return c;
 	}
	
	public Cursor obtenerTodasNotasVerNotas() throws SQLException 
	{
		// Only diacr is DESC; anocr, mescr, horacr and minutocr sort ascending. For example, notes
		// from day 5 come before day 3 of the same month, and within a day earlier times come
		// first.
		String order = "anocr, mescr, diacr DESC, horacr ,minutocr ASC";
		Cursor c = db.query(true, TABLA_BASEDATOS, new String[] { KEY_IDFILA,KEY_NOTAAVISO, KEY_ANOCR, KEY_MESCR, KEY_DIACR, KEY_HORACR, KEY_MINUTOCR,
												KEY_ANOAV, KEY_MESAV, KEY_DIAAV, KEY_HORAAV,KEY_MINUTOAV,KEY_TEMA,KEY_TEXTO,KEY_NUMEROVECES },
				 "(notaaviso=0 ) " ,
				null, null, null,order,null);
		
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}
 	
	public Cursor obtenerTodosAvisos(int ano,int mes, int dia) throws SQLException 
 	{
		// Alarms for one day, ordered by hour then minute ascending.
		String order="horaav ,minutoav ASC";
		Cursor c = db.query(true, TABLA_BASEDATOS, new String[] { KEY_IDFILA,KEY_NOTAAVISO, KEY_ANOCR, KEY_MESCR, KEY_DIACR, KEY_HORACR, KEY_MINUTOCR,
												KEY_ANOAV, KEY_MESAV, KEY_DIAAV, KEY_HORAAV,KEY_MINUTOAV,KEY_TEMA,KEY_TEXTO,KEY_NUMEROVECES },
				"(anoav=" + ano + ") AND (mesav=" + mes + ") AND (diaav=" +  dia + " )" + "AND (notaaviso=1 ) " , null, null, null,order,null);
 		
 		if (c != null) 
		{
			c.moveToFirst();
		}
		return c;
 	}
 	/**
 	 * Lists alarms after the given moment. The first group takes alarms on a later day, comparing
 	 * year, then month, then day; the second compares hour and minute only when the day is equal.
 	 */
 	public Cursor obtenerTodasNotasVerAvisos(int ano,int mes, int dia,int hora, int minuto) throws SQLException 
	{	
    	// Sort by full alarm date and time ascending.
    	String order="anoav, mesav, diaav, horaav ,minutoav ASC";
		Cursor c = db.query(true, TABLA_BASEDATOS, new String[] { KEY_IDFILA,KEY_NOTAAVISO, KEY_ANOCR, KEY_MESCR, KEY_DIACR, KEY_HORACR, KEY_MINUTOCR,
												KEY_ANOAV,KEY_MESAV, KEY_DIAAV, KEY_HORAAV,KEY_MINUTOAV,KEY_TEMA,KEY_TEXTO,KEY_NUMEROVECES },
				"((" 
				+"(anoav>"+ano+")" +" OR ((anoav="+ano+") AND (mesav>"+mes+")) OR ((anoav="+ano+") AND (mesav="+mes+") AND (diaav>"+dia+" ))" 
				+")OR ("
				+"(anoav="+ano+")"+" AND (mesav="+mes+")"+" AND (diaav="+dia+" )"
				+" AND ((horaav>"+hora+" )" 
				+" "+" OR"+"("+"(horaav="+hora+" )" +" AND (minutoav>"+minuto+" ))))"+") AND (notaaviso=1 ) ", null, null, null,order,null);
		
		if (c != null) 
		{
			c.moveToFirst();
		}
		return c;
	}
 	
 	// LEO TODOS LOS AVISOS AL ENTRAR EN LA ALARMA Y COMPRUEBO CUANTAS ALARMAS
	// TENGO QUE MOSTRAR EN LA LISTSA CUANDO ENTRO EN LA ALARMA
 	public Cursor obtenerTodosAvisosAlarma(int ano,int mes, int dia, int hora, int minuto) throws SQLException 
 	{
		// Returns null when the database is not open, so callers must check for null.
		Cursor c =null;
 		if(db.isOpen())
 		{
			// Exact-minute match: only alarms whose stored year, month, day, hour and minute all
			// equal the arguments.
			c = db.query(true, TABLA_BASEDATOS, new String[] { KEY_IDFILA,KEY_NOTAAVISO, KEY_ANOCR, KEY_MESCR, KEY_DIACR, KEY_HORACR, KEY_MINUTOCR,
												KEY_ANOAV, KEY_MESAV, KEY_DIAAV, KEY_HORAAV,KEY_MINUTOAV,KEY_TEMA,KEY_TEXTO,KEY_NUMEROVECES },
						      		   "(anoav=" + ano + ") AND (mesav=" + mes + ") AND (diaav=" +  dia + " )" + "AND (notaaviso=1 ) " +"AND (" 
						      		   + "horaav=" + hora + ")" +  "AND (minutoav=" + minuto + ")" , null, null, null, null,null);
			if (c != null) 
			{
				c.moveToFirst();
			}
 	    }
		return c;
 	}
	
	
	 public boolean actualizarNota(long idFila, String texto) 
	 {
		ContentValues args = new ContentValues();
		// The creation time is reset to now, so an edited note moves to the day it was edited in
		// obtenerTodasNotas.
		Calendar fechaactual = Calendar.getInstance();
		args.put(KEY_TEXTO, texto);
 		// NOTAAVISO
		args.put(KEY_NOTAAVISO, 0);
		//FECHA DE CREACION DE LA NOTA
 		args.put(KEY_ANOCR, fechaactual.get(Calendar.YEAR));
 		args.put(KEY_MESCR, fechaactual.get(Calendar.MONTH));
 		args.put(KEY_DIACR, fechaactual.get(Calendar.DAY_OF_MONTH));
 		args.put(KEY_HORACR, fechaactual.get(Calendar.HOUR_OF_DAY));
 		args.put(KEY_MINUTOCR, fechaactual.get(Calendar.MINUTE));
 		//SOLO PARA TABLA AVISOS
 		args.put(KEY_ANOAV,-1);
 		args.put(KEY_MESAV,-1);
 		args.put(KEY_DIAAV,-1);
 		args.put(KEY_HORAAV,-1);
 		args.put(KEY_MINUTOAV,-1);
 		
 		// TEMA
 		args.put(KEY_TEMA, 0);

 		// TEXTO
 		args.put(KEY_TEXTO, texto);

 		// NUMERO DE VECES VALE -1 PORQUE ES UNA NOTA
 		args.put(KEY_NUMEROVECES, -1); 		
 		
 		// True when at least one row matched idFila.
 		return db.update(TABLA_BASEDATOS, args, KEY_IDFILA + "=" + idFila, null) >0;
 	}
 	
	
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
 		DatabaseHelper(Context context) 
 		{
 			super(context, NOMBRE_BASEDATOS, null, VERSION_BASEDATOS);
 		}
 		
		@Override
		public void onCreate(SQLiteDatabase db) 
 		{
			  try {
		            db.execSQL(CREAR_BASEDATOS);
		        } catch (SQLException e) {
		            e.printStackTrace();
		        }		
 		}
 		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, 
 		int newVersion) 
		 {
 			Log.w(TAG, "Actualizando base de datos de versi\u00dbn " + oldVersion + " a "
 					+ newVersion + ", lo que destruir\u00b7 todos los viejos datos");
 			// Drops "notaaveria", not "notaaviso", so the existing table survives and the CREATE
 			// in onCreate then fails and is only printed.
 			db.execSQL("DROP TABLE IF EXISTS notaaveria");
 			onCreate(db);
 		}
 	}   
}
