// Stand-in for the QiYuTianXia channel SDK, a sign-in and billing service that cannot be had
// here. Init checks its app id and key, login signs in a made-up account, payment only logs
// and never reports a payment, exit succeeds; the lifecycle calls do nothing.
package com.qytx.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qytx.model.LoginMessageinfo;
import com.qytx.model.PaymentInfo;

import java.util.Arrays;
import java.util.UUID;

public class QYTXApi {
	private static final String TAG = "QYTXApi";
	private static UserApiListenerInfo userListener;
	private static String uid;

	public static void initInterface(Activity ctx, int appId, String appKey, InitListener listener) {
		if (appId > 0 && appKey != null && !appKey.isEmpty()) {
			listener.Success("init ok");
		} else {
			listener.fail("bad app id or key");
		}
	}

	public static void setUserListener(UserApiListenerInfo listener) {
		userListener = listener;
	}

	public static void login(Activity ctx, int appId, String appKey, ApiListenerInfo listener) {
		uid = "qytx" + UUID.randomUUID().toString().substring(0, 8);
		listener.onSuccess(new LoginMessageinfo(uid, UUID.randomUUID().toString(),
				String.valueOf(System.currentTimeMillis() / 1000), UUID.randomUUID().toString()));
	}

	/** Billing: logs the request and answers unpaid, so onSuccess is never called. */
	public static void payment(Activity ctx, PaymentInfo info, ApiListenerInfo listener) {
		Log.i(TAG, "payment billno=" + info.getBillno() + " amount=" + info.getAmount()
				+ " subject=" + info.getSubject() + ": unpaid");
	}

	public static void switchAccount() {
		if (userListener != null) {
			userListener.onLogout(uid);
		}
		uid = null;
	}

	public static void setExtData(Context ctx, String... values) {
		Log.i(TAG, "setExtData " + Arrays.toString(values));
	}

	public static void exit(Activity ctx, ExitListener listener) {
		listener.ExitSuccess("exit");
	}

	public static void onCreate(Activity ctx) {}
	public static void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data) {}
	public static void onPause(Activity ctx) {}
	public static void onRestart(Activity ctx) {}
	public static void onResume(Activity ctx) {}
	public static void onstop(Activity ctx) {}
	public static void onNewIntent(Intent intent) {}
}
