/*
 * Reads single quotes, author included, from the citas table of the bbddcitas database. A caller
 * constructs the adapter, calls abrir to obtain the shared connection, queries rows by _id with
 * obtenerCita, and calls cerrar when done. The nested helper runs the create statement only if no
 * helper has yet created the database file.
 */
package com.obrinex.agendahuerto;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AdaptadorBDCitas 
{
 	
 	public static final String KEY_IDFILA="_id";
 	public static final String KEY_AUTOR="autor";
 	public static final String KEY_CITA="cita";
 	
 	private static final String TAG="AdaptadorBD";

	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;
 	/**
 	 * Shares file and version with AdaptadorBD2, whose table also has the autor column.
 	 */
 	private static final String NOMBRE_BASEDATOS= "bbddcitas";
	private static final String TABLA_BASEDATOS="citas";
 	private static final int VERSION_BASEDATOS=1;
 	private static final String CREAR_BASEDATOS =
			"create table citas (_id integer primary key autoincrement, " 
			+ "autor text not null, "
			+ "cita text not null);";
    private final Context context; 
 		
 	public AdaptadorBDCitas (Context ctx) 
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
		
	public AdaptadorBDCitas abrir() throws SQLException 
 	{
		// Until this runs db is null, so obtenerCita cannot be called first. The first call on a
		// device creates the file.
		db = DBHelper.getWritableDatabase();
		return this;
 	}
 	
 	public void cerrar() 
 	{
		DBHelper.close();
 	}
 	 	
	public Cursor obtenerCita(long idFila) throws SQLException 
 	{
		// Unlike the other adapter, this does not move the cursor to its first row, so the caller
		// must call moveToFirst and check its result. An id of 3 selects the row where _id=3,
		// giving zero or one row.
		Cursor mCursor =
				db.query(true, TABLA_BASEDATOS, new String[] {KEY_IDFILA,KEY_AUTOR, 
						KEY_CITA}, 
						KEY_IDFILA + "=" + idFila, null,
						null, null, null, null);
		return mCursor;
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
		            // An error here is only printed, so opening still returns a database.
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
