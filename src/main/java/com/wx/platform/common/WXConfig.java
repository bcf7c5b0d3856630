/*
 * Holds the order server's address and builds the query string that identifies the app to it.
 * getParameter reads the WXBaseInfo globals and the channel id, then encodes them with
 * WXSdkHttpTask.encode. The meta-data helpers read the application's manifest meta-data through
 * the package manager.
 */
package com.wx.platform.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.utils.WXHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WXConfig {
	/** The order server's base address, set from the app's settings by AppActivity. */
	public static String HOST;

	/** The common query parameters: app id, game id, cp id, platform id and channel id. */
	public static String getParameter(Context ctx) {
		// A global that is still null is sent with an empty value; for example, appid= when gAppId
		// is unset.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("appid", WXBaseInfo.gAppId));
		params.add(new BasicNameValuePair("gameid", WXBaseInfo.gGameId));
		params.add(new BasicNameValuePair("cpid", WXBaseInfo.gCpId));
		params.add(new BasicNameValuePair("platformid", WXBaseInfo.gPlatformId));
		params.add(new BasicNameValuePair("channelid", getChannelID()));
		return WXSdkHttpTask.encode(params);
	}

	public static String getChannelID() {
		// Reads meta-data through WXBaseInfo.gContext rather than a caller's context, so gContext
		// must be set before any call.
		return WXHelper.getMetaDataValue(WXBaseInfo.gContext, "wx_channel_id");
	}

	/** The drawable's id by name, 0 when there is none. */
	public static int getDrawableResourceId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}

	/** The application's meta-data. */
	public static Bundle getParamBundle(Context ctx) {
		try {
			return ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}
}
