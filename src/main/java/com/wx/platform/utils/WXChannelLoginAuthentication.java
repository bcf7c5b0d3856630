/*
 * Builds the channel's raw login JSON from five text fields, through a lazily created shared
 * instance.
 */
package com.wx.platform.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel's raw login fields, which the game server verifies with the channel.
 */
public class WXChannelLoginAuthentication {
	private static WXChannelLoginAuthentication instance;

	public static synchronized WXChannelLoginAuthentication getInstance(Context ctx) {
		if (instance == null) {
			instance = new WXChannelLoginAuthentication();
		}
		return instance;
	}

	public String getRAW_QiYuTianXia(String uid, String gametoken, String time,
			String sessid, String version) {
		try {
			// org.json's put drops a key whose value is null, so a missing field is absent from
			// the JSON rather than written as null.
			return new JSONObject().put("uid", uid).put("gametoken", gametoken)
					.put("time", time).put("sessid", sessid).put("version", version)
					.toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
