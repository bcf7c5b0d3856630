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
	public static void doNotify(Context context,String toClass,String contentTitle,String contentTxt,int key) {
		// Key identifies the notification: posting again with the same key replaces the earlier
		// one.
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.icon);
		builder.setTicker(contentTxt);
		builder.setContentTitle(contentTitle);
		builder.setContentText(contentTxt);
		builder.setAutoCancel(true);
		try {
			Log.v("MyService", toClass);
			// If toClass names no loadable class, this throws, the exception is caught below and
			// no notification is posted.
			Log.v("MyService", Class.forName(toClass).toString());
			Intent intent = new Intent(context, Class.forName(toClass));
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// The key is the request code, so each notification has its own pending intent;
			// FLAG_ONE_SHOT lets it be sent only once.
			builder.setContentIntent(PendingIntent.getActivity(context, key, intent,
					PendingIntent.FLAG_ONE_SHOT));

			Notification notification=builder.build();
			// Bits are OR-ed so all three stay set; assigning again would drop the earlier ones.
			notification.defaults = Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			notification.defaults |= Notification.DEFAULT_LIGHTS;
			notificationManager.notify(key, notification);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}
}
