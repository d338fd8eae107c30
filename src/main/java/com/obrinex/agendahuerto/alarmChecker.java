/*
 * Checks for notices due at the current minute and raises a status-bar notification when one
 * exists. Each start spawns a thread running run, which seeds the database file if it is missing.
 * run then queries notices for the current year, month, day, hour and minute and posts a result
 * code to the handler. The handler, created along with the service, calls Notificar on a match and
 * only logs otherwise. Binding is not offered.
 */
package com.obrinex.agendahuerto;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

@SuppressLint("NewApi")
public class alarmChecker extends Service implements Runnable{
	
	public static final int APP_ID_NOTIFICATION = 0;
	private NotificationManager mNotificationManager;
	private static final int HELLO_ID = 1;
	/**
	 * Message codes passed from the worker thread to the handler.
	 */
	private final int ENCONTRADO = 1;
	private final int NO_ENCONTRADO = 2;
	 
	Cursor cAviso;
	AdaptadorBDNotaAviso db = new AdaptadorBDNotaAviso(this);
	
	 
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs it, so handleMessage
	 * runs there and not on the worker thread that sends the message.
	 */
	private Handler handler = new Handler() {
	 public void handleMessage(Message msg) {
	 switch(msg.what){
	 case ENCONTRADO:
		 Notificar();
		 Log.e("NOTIFICACION", "AVISO ENCONTRADO");
	 break;
	 case NO_ENCONTRADO:
	 Log.e("NOTIFICACION", "CHEQUEADO Y SIN AVISO");
	 break;
	 }
	 }

	};
	
	@Override
	public void run() {
		try {
			String destPath = "/data/data/" + getPackageName()
					+ "/databases/bbddnotaaviso";
			File f = new File(destPath);
			if (!f.exists()) {
				CopyDB(getBaseContext().getAssets().open("bbddnotaaviso.bd"),
						new FileOutputStream(destPath));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Calendar hoy=Calendar.getInstance();
		
		db.abrir();
		
		// Matching is to the minute, with all five fields read from one Calendar snapshot so they
		// agree with each other.
		cAviso = db.obtenerTodosAvisosAlarma(hoy.get(Calendar.YEAR),hoy.get(Calendar.MONTH),hoy.get(Calendar.DAY_OF_MONTH),hoy.get(Calendar.HOUR_OF_DAY),hoy.get(Calendar.MINUTE));
		db.cerrar();
		
		// Only the result code is posted; the cursor is closed right after, so the handler
		// receives no row data.
		if (cAviso.getCount() != 0) {handler.sendEmptyMessage(ENCONTRADO);
		}
			else {
		handler.sendEmptyMessage(NO_ENCONTRADO);
		}
		cAviso.close();
		
		
	}
	
	public alarmChecker() {
		
		
	}
	
	private void Notificar(){
		Intent intent = new Intent(this, Diaactual_activity.class);
		 
		mNotificationManager = (NotificationManager) 
		 getSystemService(Context.NOTIFICATION_SERVICE);
		 int icon = R.drawable.ic_stat_regadera;
		 CharSequence tickerText = "Aviso en la huerta";
		 long when = System.currentTimeMillis();
		 Notification notification = 
		 new Notification(icon, tickerText, when);

		// FLAG_INSISTENT repeats the sound until the user responds; FLAG_AUTO_CANCEL removes the
		// notification once it is tapped.
		notification.flags = Notification.FLAG_INSISTENT
		| Notification.FLAG_AUTO_CANCEL;
		 
		 Context context = getApplicationContext();
		 CharSequence contentTitle = "Aviso en la huerta";
		 CharSequence contentText = "Nuevo Aviso en tu huerta";
		 Intent notificationIntent = new Intent(this, Diaactual_activity.class);
		 // Tapping the notification opens Diaactual_activity.
		 PendingIntent contentIntent = PendingIntent.getActivity(this, 0, 
		 notificationIntent, 0);
		 notification.setLatestEventInfo(context, contentTitle, contentText,
		 contentIntent);
		 
		 
		 // The id is fixed at 1, so a later match replaces the shown notification instead of
		 // adding another.
		 mNotificationManager.notify(HELLO_ID, notification);
	 } 
	
	@Override
	public void onCreate() {
		Log.d("SERVICEBOOT", "Servicio creado");
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		Toast.makeText(this, "MyAlarmService.onBind()", Toast.LENGTH_LONG).show();
		// Returning null means clients cannot bind; the service works only through start requests.
		return null;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startid) {
		super.onStart(intent, startid);
		// The file copy and query run on this new thread rather than on the thread that delivers
		// onStart.
		Thread alarmSaltar = new Thread(this);
		alarmSaltar.start();
	}
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	/********DATABASE**********/
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}
  	
	
	
	}
