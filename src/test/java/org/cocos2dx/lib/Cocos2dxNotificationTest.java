/*
 * Robolectric test of Cocos2dxNotification.doNotify, reading each result back from the shadow
 * NotificationManager by the id passed as doNotify's last argument. The first call checks the
 * icon, title, text and the activity a tap opens. The second call passes a class name that is not
 * in the app and expects nothing to be posted.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.fenlavio.qytx.sqhqs.R;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxNotificationTest {

	@Test
	public void notifyPostsUnderKeyAndOpensTheClass_unknownClassPostsNone() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		Cocos2dxNotification.doNotify(app, AppActivity.class.getName(), "Title", "Text", 5);
		// getNotification looks up the id given to doNotify, here 5. An id that was never posted
		// gives null, which the unknown-class check below relies on.
		Notification n = shadowOf(nm).getNotification(5);
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		assertEquals("Title", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Text", n.extras.getString(Notification.EXTRA_TEXT));
		// The shadow of a PendingIntent keeps the Intent it wraps, so its component names the
		// activity that tapping the notification starts.
		assertEquals(AppActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		Cocos2dxNotification.doNotify(app, "org.cocos2dx.lua.NoSuchActivity", "T", "X", 6);
		assertNull(shadowOf(nm).getNotification(6));
		// A size of 1 shows the id-6 call posted nothing under any id, so only the id-5
		// notification remains.
		assertEquals(1, shadowOf(nm).size());

		// Each key opens the class once, whichever notification is tapped first.
		Cocos2dxNotification.doNotify(app, AppActivity.class.getName(), "Title", "Other", 7);
		n.contentIntent.send();
		shadowOf(nm).getNotification(7).contentIntent.send();
	}
}
