/*
 * Runs the whole start-up path once and prints what happened instead of asserting anything. The
 * fake server listens on port 18800 and keeps only data reports signed with the given key. The
 * launcher is resolved from the manifest's launch intent and then started. Main-looper time is
 * advanced by hand, because the paused looper runs posted delays only when the test moves the
 * clock. The game activity is then built from the intent that the launcher started.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import play800.Play800Server;

/**
 * Starts the app under Robolectric, its host here (README): the stand-in Play800 server, then the
 * launcher activity, whose delays open AppActivity. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

	@Test
	@SuppressWarnings("unchecked")
	public void run() throws Exception {
		Play800Server server = new Play800Server(18800, "sqhqs-p8-key");
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Class.forName throws if the manifest names a class that is not on the test classpath.
		// The unchecked cast is why the method suppresses the warning.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(
				launch.getComponent().getClassName());
		Activity lauch = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("shown: " + lauch.getLocalClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// getNextStartedActivity removes the intent it returns, so a second call would give the
		// next started intent or null.
		Intent next = shadowOf(lauch).getNextStartedActivity();
		Activity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		System.out.println("shown: " + game.getLocalClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		System.out.println(lauch.getLocalClassName() + " finished: " + lauch.isFinishing());
		// Reports arrive over HTTP on other threads, so this polls instead of waiting once. It
		// makes at most 40 sleeps of 50 ms, about 2 s, and stops early once three reports are
		// kept.
		for (int i = 0; i < 40 && server.reports.size() < 3; i++) {
			Thread.sleep(50);
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppActivity")) {
			System.out.println("AppActivity: " + item.msg);
		}
		System.out.println("data reports kept by the stand-in site: " + server.reports.size());
		server.stop();
	}
}
