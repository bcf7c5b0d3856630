/*
 * Wraps error logging in a shared instance and reads manifest meta-data as text.
 */
package com.wx.platform.utils;

import android.content.Context;
import android.util.Log;

import com.wx.platform.common.WXConfig;

public class WXHelper {
	private static WXHelper instance;

	public static synchronized WXHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new WXHelper();
		}
		return instance;
	}

	public void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	/** The application meta-data value as text, null when absent. */
	public static String getMetaDataValue(Context ctx, String key) {
		Object value = WXConfig.getParamBundle(ctx).get(key);
		// A numeric meta-data value comes back as its digits, so 1001 becomes "1001"; a missing
		// key, or an empty bundle, gives null.
		return value == null ? null : value.toString();
	}
}
