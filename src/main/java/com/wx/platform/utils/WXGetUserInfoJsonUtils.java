/*
 * Builds the JSON login data: first the user's id and name, then that JSON and the raw JSON nested
 * under one object.
 */
package com.wx.platform.utils;

import com.wx.appserver.WXTokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login data handed to the game: the user's info and the channel's raw login fields.
 */
public class WXGetUserInfoJsonUtils {
	private static WXGetUserInfoJsonUtils instance;

	public static synchronized WXGetUserInfoJsonUtils getInstance() {
		if (instance == null) {
			instance = new WXGetUserInfoJsonUtils();
		}
		return instance;
	}

	public String QiYuTianXia_UserInfo_ThirdParty_Processor(WXTokenInfo token) {
		try {
			return new JSONObject().put("id", token.getId()).put("name", token.getName())
					.toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** {"userinfo": userInfo, "raw": raw} */
	public String Mosaic_return(String userInfo, String raw) {
		try {
			// Both strings are parsed, so each must be JSON object text; the result nests them as
			// objects rather than quoted strings, and a parse failure becomes an
			// IllegalStateException.
			return new JSONObject().put("userinfo", new JSONObject(userInfo))
					.put("raw", new JSONObject(raw)).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
