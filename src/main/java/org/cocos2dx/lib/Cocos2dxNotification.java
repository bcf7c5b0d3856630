package org.cocos2dx.lib;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenlavio.qytx.sqhqs.R;

/**
 * 
 * 功能描述：通知类
 *
 */
public class Cocos2dxNotification {
	/**
	 * 当前通知key
	 */
	public static int currentKey = 1;

	/**
	 * 构建通知
	 */
	@SuppressLint("NewApi")
	public static void doNotify(Context paramContext,String toClass,String contentTitle,String contentTxt,int key) {
		// Key identifies the notification: posting again with the same key replaces the earlier
		// one.
		NotificationManager localNotificationManager = (NotificationManager) paramContext.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder localBuilder = new Notification.Builder(paramContext);
		localBuilder.setSmallIcon(R.drawable.icon);
		localBuilder.setTicker(contentTxt);
		localBuilder.setContentTitle(contentTitle);
		localBuilder.setContentText(contentTxt);
		localBuilder.setAutoCancel(true);
		try {
			Log.v("MyService", toClass);
			// If toClass names no loadable class, this throws, the exception is caught below and
			// no notification is posted.
			Log.v("MyService", Class.forName(toClass).toString());
			Intent localIntent = new Intent(paramContext, Class.forName(toClass));
			localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code is always 0; FLAG_ONE_SHOT lets the pending intent be sent only once.
			localBuilder.setContentIntent(PendingIntent.getActivity(paramContext, 0, localIntent,
					PendingIntent.FLAG_ONE_SHOT));

			Notification notfi=localBuilder.build();
			// Bits are OR-ed so all three stay set; assigning again would drop the earlier ones.
			notfi.defaults = Notification.DEFAULT_SOUND;
			notfi.defaults |= Notification.DEFAULT_VIBRATE;
			notfi.defaults |= Notification.DEFAULT_LIGHTS;
			localNotificationManager.notify(key, notfi);
		} catch (ClassNotFoundException localClassNotFoundException) {
			localClassNotFoundException.printStackTrace();
		}

	}
}
