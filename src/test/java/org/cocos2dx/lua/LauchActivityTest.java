/*
 * Checks LauchActivity's timing under Robolectric's paused main looper, where posted delays run
 * only as the test moves the clock forward. The first test steps the clock to just before and
 * exactly onto each deadline, measured from the reading taken before setup. At 2000 ms AppActivity
 * starts with the zoom animations, and at 3000 ms the launcher finishes. The second test shows
 * that nextActivity, called from another thread, only queues the start, which happens once the
 * main looper idles.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.fenlavio.qytx.sqhqs.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LauchActivityTest {

	@Test
	public void launcherStartsAppActivityAfterTwoSecondsAndFinishesASecondLater() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.fenlavio.qytx.sqhqs");
		assertEquals(LauchActivity.class.getName(), launch.getComponent().getClassName());
		long resumed = SystemClock.uptimeMillis();
		LauchActivity activity = Robolectric.buildActivity(LauchActivity.class, launch).setup().get();
		ShadowActivity shadow = shadowOf(activity);

		// setup() itself moves the clock on a little after onResume.
		shadowOf(Looper.getMainLooper()).idleFor(
				Duration.ofMillis(resumed + 1999 - SystemClock.uptimeMillis()));
		assertNull(shadow.getNextStartedActivity());
		// The start must fall exactly on the 2000 ms mark. For example, with a start reading of
		// 100, nothing has started by 2099 and the intent appears at 2100.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(AppActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		assertEquals(R.anim.zoomin, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.zoomout, shadow.getPendingTransitionExitAnimationResourceId());

		// This brings the clock to 2999 ms after the start reading, one short of the finish. The
		// next millisecond reaches 3000 ms, where the activity starts finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nextActivityFromAnotherThreadStartsAppActivityOnTheUiThread() throws Exception {
		final LauchActivity activity = Robolectric.buildActivity(LauchActivity.class).create().get();
		Thread thread = new Thread(activity::nextActivity);
		thread.start();
		// After join, nextActivity has returned, so a null intent here shows it posted the start
		// to the main looper rather than starting the activity directly.
		thread.join();
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AppActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
