/*
 * Process-wide static state that WXConfig reads when it builds query parameters, so it must be
 * filled before any order request.
 */
package com.wx.platform.model;

import android.app.Activity;

/**
 * Globals copied from the WXSetting by WXControlCenter.inital.
 */
public class WXBaseInfo {
	public static String gAppId;
	public static String gAppKey;
	public static Activity gContext;
	public static String gPlatformId;
	public static String gCpId;
	public static String gGameId;
	public static String gServerId;
	public static String gUserInfo;
}
