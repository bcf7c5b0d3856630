/*
 * Posts one signed form to a data site for each game call forwarded to it, through one shared
 * instance. initSDK stores the site address, key and aid, and initialize turns reporting on;
 * report drops every event until both have happened. Each event method passes its own name as the
 * event. The data is the order id for pay, the role id for role data, and otherwise an empty
 * string. The posts run on worker threads, and their replies and failures are ignored.
 */
package com.wx.platform.utils;

import android.app.Activity;

import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Reports each call of the game to the Play800 data site: aid, event, data and time, signed with
 * sign = md5(aid + event + data + time + key) in lower-case hex.
 */
public class WXPlay800DataProxy {
	private static WXPlay800DataProxy instance;
	private String site;
	private String key;
	private String aid;
	/**
	 * Set only by initialize; while it is false, report returns before building anything.
	 */
	private boolean initialized;

	public static synchronized WXPlay800DataProxy getInstance() {
		if (instance == null) {
			instance = new WXPlay800DataProxy();
		}
		return instance;
	}

	/**
	 * Stores the values that report needs; a null site keeps report silent even after initialize.
	 */
	public void initSDK(Activity ctx, String site, String key, String aid) {
		this.site = site;
		this.key = key;
		this.aid = aid;
	}

	public void initialize(Activity ctx) {
		initialized = true;
	}

	public void showLoginView(Activity ctx) { report(ctx, "showLoginView", ""); }
	/**
	 * The order id is the event data, and the test looks for it under showChargePage.
	 */
	public void showChargePage(Activity ctx, WXPayInfo payInfo) { report(ctx, "showChargePage", payInfo.getOrderId()); }
	public void showDashboard(Activity ctx) { report(ctx, "showDashboard", ""); }
	public void onPausePage(Activity ctx) { report(ctx, "onPausePage", ""); }
	public void onCreateToolBar(Activity ctx) { report(ctx, "onCreateToolBar", ""); }
	public void onToolShow(Activity ctx) { report(ctx, "onToolShow", ""); }
	public void onToolHide(Activity ctx) { report(ctx, "onToolHide", ""); }
	public void onToolRecycle(Activity ctx) { report(ctx, "onToolRecycle", ""); }
	public void onSwitchingaccount(Activity ctx) { report(ctx, "onSwitchingaccount", ""); }
	public void onLogout(Activity ctx) { report(ctx, "onLogout", ""); }
	public void onKeyBack(Activity ctx) { report(ctx, "onKeyBack", ""); }
	public void onSubmitUserInfo(Activity ctx, SubmitData data) { report(ctx, "onSubmitUserInfo", data.getRoleId()); }
	public void onExit(Activity ctx) { report(ctx, "onExit", ""); }
	public void onCreate(Activity ctx) { report(ctx, "onCreate", ""); }
	public void onStart(Activity ctx) { report(ctx, "onStart", ""); }
	public void onStop(Activity ctx) { report(ctx, "onStop", ""); }
	public void onDestroy(Activity ctx) { report(ctx, "onDestroy", ""); }
	public void onResume(Activity ctx) { report(ctx, "onResume", ""); }
	public void onPause(Activity ctx) { report(ctx, "onPause", ""); }
	public void onRestart(Activity ctx) { report(ctx, "onRestart", ""); }
	public void onNewIntent(Activity ctx) { report(ctx, "onNewIntent", ""); }
	public void onActivityResult(Activity ctx) { report(ctx, "onActivityResult", ""); }
	public void onConfigurationChanged(Activity ctx) { report(ctx, "onConfigurationChanged", ""); }
	public void onSaveInstanceState(Activity ctx) { report(ctx, "onSaveInstanceState", ""); }
	public void onRestoreInstanceState(Activity ctx) { report(ctx, "onRestoreInstanceState", ""); }

	private void report(Activity ctx, String event, String data) {
		if (!initialized || site == null) {
			return;
		}
		// The time is whole seconds since the epoch, so 1700000000123 ms gives "1700000000".
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("aid", aid));
		params.add(new BasicNameValuePair("event", event));
		params.add(new BasicNameValuePair("data", data));
		params.add(new BasicNameValuePair("time", time));
		// The signature is taken over the plain values joined in this order, before URL encoding,
		// with the key appended; the key itself is never sent.
		params.add(new BasicNameValuePair("sign", md5(aid + event + data + time + key)));
		// Posted to the site address itself with no query string; both callbacks are empty, so a
		// failed report is dropped without a retry.
		new WXSdkHttpTask(ctx).doPost(new WXSdkHttpListener() {
			@Override
			public void onResponse(String response) {
			}

			@Override
			public void onCancelled() {
			}
		}, params, site);
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// Signum 1 keeps the digest positive, and %032x pads with zeros, so a digest that
			// starts with the byte 0x0a still gives 32 hex digits beginning with "0a".
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
