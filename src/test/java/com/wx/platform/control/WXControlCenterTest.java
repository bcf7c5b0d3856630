/*
 * Drives WXControlCenter the way the game does, through a real AppActivity under Robolectric,
 * against a local server for orders and data reports. Each test starts logged out with a freshly
 * built activity, whose onCreate runs inital again. Results are checked through the lines that
 * AppActivity logs and the requests that the local server keeps. Network replies come back on
 * worker threads and are posted to the main looper, so asynchronous checks go through waitFor.
 */
package com.wx.platform.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lua.AppActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import play800.Play800Server;

/** The jobs of the wx platform layer, called as the game calls them, against stubs/. */
@RunWith(RobolectricTestRunner.class)
public class WXControlCenterTest {
	/** The port and key of the app's settings (AndroidManifest.xml). */
	private static Play800Server server;
	private AppActivity activity;
	private final WXControlCenter center = WXControlCenter.getInstance();

	@Before
	public void setUp() throws Exception {
		// The server is created once and shared by all tests, so orders and reports pile up;
		// checks look for specific ids and events rather than counts.
		if (server == null) {
			server = new Play800Server(18800, "sqhqs-p8-key");
		}
		// Clearing the token makes every test start logged out, and the first pay call in the pay
		// test relies on this.
		WXControlBase.mTokenInfo = null;
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@AfterClass
	public static void tearDown() {
		server.stop();
		server = null;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 200 times at 25 ms, about 5 seconds in all, and idles the main looper each
		// round so that posted replies are delivered.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out");
	}

	/** The last line that AppActivity logged for this callback, null when none. */
	private static String callback(String name) {
		String found = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppActivity")) {
			// The loop keeps going, so the newest matching line wins.
			if (item.msg.startsWith(name + " ")) {
				found = item.msg;
			}
		}
		return found;
	}

	private static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
	}

	private static long splashOverlays() {
		ShadowWindowManagerImpl wm = Shadow.extract(
				org.robolectric.RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
		// Counts the LinearLayout views added to the window manager, which the test treats as the
		// splash overlay.
		return wm.getViews().stream().filter(v -> v instanceof LinearLayout).count();
	}

	private static WXPayInfo order(String id) {
		WXPayInfo payInfo = new WXPayInfo();
		payInfo.setOrderId(id);
		payInfo.setServerId("1");
		payInfo.setRoleId("r1");
		payInfo.setProductName("60 gems");
		return payInfo;
	}

	@Test
	public void initReportsOneKeepsScreenOnAndShowsTheSplashForItsTime() {
		assertTrue(callback("OnInitializeListener").startsWith("OnInitializeListener code=1 "));
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(1, splashOverlays());
		// idleFor advances the paused clock by 2000 ms, so delayed work due by then runs and the
		// splash is removed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(0, splashOverlays());

		// Without a background colour setting the splash still shows, on the default background.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.remove("ChannelSplashBackgroundColor");
		Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals(1, splashOverlays());
	}

	@Test
	public void loginReportsSevenWithUserAndRawData() {
		center.showLoginView(activity, "");
		String line = callback("OnLoginListener");
		assertTrue(line, line.startsWith("OnLoginListener code=7 "));
		// Both the user JSON and the raw JSON must appear, each with an id that starts with the
		// same prefix.
		assertTrue(line, line.contains("\"id\":\"qytx") && line.contains("\"uid\":\"qytx"));
		assertTrue(line, line.endsWith("platformId=qiyutianxia serverId=1"));
	}

	@Test
	public void payCreatesTheOrderThenPaysPriceOverHundred_andReportsClientPay() throws Exception {
		// Before login the pay call answers with code 14 and creates no order.
		center.showChargePage(activity, order("o-1"), 650);
		assertTrue(callback("OnPayProcessListener").startsWith("OnPayProcessListener code=14 "));
		assertFalse(server.orders.containsKey("o-1"));

		center.showLoginView(activity, "");
		center.showChargePage(activity, order("o-1"), 650);
		// The channel log shows 6.5 for a price of 650, so the price is given in hundredths.
		waitFor(() -> logged("QYTXApi", "payment billno=o-1 amount=6.5 "));
		Map<String, String> kept = server.orders.get("o-1");
		assertEquals("650", kept.get("amount"));
		assertTrue(kept.get("uid").startsWith("qytx"));

		// Calling the channel's handler directly marks the order as paid at the local server.
		QiYuTianXiaControlCenter.getInstance().PayHandler(activity, order("o-1"));
		waitFor(() -> server.paid.contains("o-1"));
	}

	@Test
	public void refusedOrderShowsAlertAndReportsThirteen() throws Exception {
		center.showLoginView(activity, "");
		// A price of 0 is refused, which ends in code 13 with an alert and no channel payment.
		center.showChargePage(activity, order("o-2"), 0);
		waitFor(() -> callback("OnPayProcessListener") != null);
		assertTrue(callback("OnPayProcessListener").startsWith("OnPayProcessListener code=13 "));
		assertEquals("创建订单失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(logged("QYTXApi", "billno=o-2"));

		// An order server reply that is not the expected JSON fails the same way.
		HttpServer page = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		page.createContext("/", ex -> {
			ex.sendResponseHeaders(200, 0);
			ex.getResponseBody().write("<html>busy</html>".getBytes());
			ex.close();
		});
		page.start();
		// The page server listens on a port that the system chose, read back here; HOST is static,
		// and the next setUp restores it when AppActivity.onCreate reads the meta-data again.
		WXConfig.HOST = "http://localhost:" + page.getAddress().getPort();
		// Clearing the log makes callback see only this order's result, not the earlier one from
		// o-2.
		ShadowLog.clear();
		center.showChargePage(activity, order("o-5"), 600);
		waitFor(() -> callback("OnPayProcessListener") != null);
		page.stop(0);
		assertTrue(callback("OnPayProcessListener").startsWith("OnPayProcessListener code=13 "));
		// The progress dialog shown during the request must be closed again after the failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void defaultCallbacks() {
		// Without a price argument, the pay call ends in code 13.
		center.showChargePage(activity, order("o-3"));
		assertTrue(callback("OnPayProcessListener").startsWith("OnPayProcessListener code=13 "));
		center.showDashboard(activity, 0);
		assertTrue(callback("OnShowDashboardListener").startsWith("OnShowDashboardListener code=17 "));
		center.onSwitchingaccount(activity);
		assertTrue(callback("OnSwitchingaccountListener").startsWith("OnSwitchingaccountListener code=18 "));
		activity.onBackPressed();
		assertTrue(callback("OnOnKeyBackListener").startsWith("OnOnKeyBackListener code=23 "));
	}

	@Test
	public void logoutAndExit() {
		center.onLogout(activity);
		assertTrue(callback("OnLogoutListener").startsWith("OnLogoutListener code=10 "));
		center.onExit(activity);
		assertTrue(callback("OnExitListener").startsWith("OnExitListener code=25 "));
	}

	@Test
	public void roleDataNamesTheTypeOrLeavesItEmpty() {
		// Ids 0 to 2 map to names, and any other id, here 7, maps to an empty name; each index
		// pairs with the same index in ids.
		String[] types = {"enterServer", "createRole", "levelUp", ""};
		int[] ids = {0, 1, 2, 7};
		for (int i = 0; i < ids.length; i++) {
			SubmitData data = new SubmitData();
			data.setTypeId(ids[i]);
			data.setRoleId("r" + ids[i]);
			center.onSubmitUserInfo(activity, data);
			assertTrue(types[i], logged("QYTXApi", "setExtData [" + types[i] + ", r" + ids[i] + ","));
		}
	}

	@Test
	public void eventsReachTheDataSiteSigned() throws Exception {
		// The onCreate event comes from the activity built in setUp, so reporting must already be
		// on right after init.
		waitFor(() -> server.reports.stream().anyMatch(r -> "onCreate".equals(r.get("event"))));
		center.showChargePage(activity, order("o-4"));
		// The aid 1001 is the meta-data value as text, and the data is the order id.
		waitFor(() -> server.reports.stream().anyMatch(r -> "o-4".equals(r.get("data"))
				&& "showChargePage".equals(r.get("event")) && "1001".equals(r.get("aid"))));
	}

	@Test
	public void anotherPlatformIdGatesTheCalls() throws Exception {
		WXSetting other = new WXSetting();
		other.setPlatformId("other");
		center.inital(activity, other, activity);
		ShadowLog.clear();
		center.onCreateToolBar(activity, 0);
		center.showDashboard(activity, 0);
		center.onStart(activity);
		// onStart still reaches the data site, so reporting itself is still on.
		waitFor(() -> server.reports.stream().anyMatch(r -> "onStart".equals(r.get("event"))));
		// Reports travel on separate threads in no fixed order, so a short wait and an idle give a
		// stray toolbar report or dashboard reply time to arrive before the test checks that it is
		// absent.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(server.reports.stream().noneMatch(r -> "onCreateToolBar".equals(r.get("event"))));
		assertEquals(null, callback("OnShowDashboardListener"));
	}
}
