/*
 * Stores quotes in the citas table of the bbddcitas SQLite database and reads them back through
 * cursors. A caller builds the adapter and calls abrir so that db is set. It then inserts,
 * updates, deletes or queries rows by _id, and ends with cerrar. The nested helper creates the
 * table on the first open of the file and supplies the connection every method shares.
 */
package com.obrinex.agendahuerto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AdaptadorBD2 
{
 	
 	public static final String KEY_IDFILA="_id";
 	public static final String KEY_CITA="cita";
 	private static final String TAG="AdaptadorBD";

	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;
 	/**
 	 * Same database name and version as AdaptadorBDCitas, so whichever helper creates the file
 	 * first fixes the table's columns for both; both create the autor column.
 	 */
 	private static final String NOMBRE_BASEDATOS= "bbddcitas";
	private static final String TABLA_BASEDATOS="citas";
 	private static final int VERSION_BASEDATOS=1;
 	private static final String CREAR_BASEDATOS =
			"create table citas (_id integer primary key autoincrement, " 
			+ "autor text, "
			+ "cita text not null);";
    private final Context context; 
 		
 	public AdaptadorBD2 (Context ctx) 
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
		
	/**
	 * Must run before any other data method, since db stays null until then. Returns this so
	 * construction and opening can be chained.
	 */
	public AdaptadorBD2 abrir() throws SQLException 
 	{
		db = DBHelper.getWritableDatabase();
		return this;
 	}
 	
 	public void cerrar() 
 	{
		DBHelper.close();
 	}
 	
 	/**
 	 * Only cita is stored; autor is ignored. Returns the new row id, or -1 if the insert fails.
 	 */
 	public long insertarCita(String cita, String autor) 
 	{
		ContentValues valoresIniciales = new ContentValues();
		valoresIniciales.put(KEY_CITA, cita);

		return db.insert(TABLA_BASEDATOS, null, valoresIniciales);
 	}
 	
 	public boolean borrarCita(long idFila) 
 	{
		// The id is concatenated into the where clause, so idFila 7 gives _id=7. As _id is the
		// primary key, at most one row matches, and the result is true only if it was removed.
		int cantidad = db.delete(TABLA_BASEDATOS, KEY_IDFILA + "=" + idFila, null);
       	return cantidad > 0;
 	} 
	
 	public Cursor obtenerTodasLasCitas() 
 	{
		// With no selection or order, every row comes back in storage order, carrying only _id and
		// cita.
		return db.query(TABLA_BASEDATOS, new String[] {KEY_IDFILA, KEY_CITA}, 
				null, null, null, null, null);
 	}
 		
	public Cursor obtenerCita(long idFila) throws SQLException 
 	{
		Cursor mCursor =
				db.query(true, TABLA_BASEDATOS, new String[] {KEY_IDFILA, 
						KEY_CITA}, 
						KEY_IDFILA + "=" + idFila, null,
						null, null, null, null);
		if (mCursor != null) 
		{
			// For an unknown id the cursor is empty and moveToFirst returns false, so callers
			// should check the count before reading.
			mCursor.moveToFirst();
		}
		return mCursor;
 	}
 	
	
	public boolean actualizarCita(long idFila, String cita, String autor) 
 	{
		ContentValues args = new ContentValues();
		args.put(KEY_CITA, cita);
       	// As on insert, autor is not written. The result is true when a row with that id existed.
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
			  // A failing create statement is printed, not thrown, so opening still completes.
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
			Log.w(TAG, "Actualizando base de datos de versi\u00dbn " + oldVersion +
					" a " + newVersion + ", lo que destruir\u00b7 todos los viejos datos");
					db.execSQL("DROP TABLE IF EXISTS contactos");
					onCreate(db);
		}
 	}
}
