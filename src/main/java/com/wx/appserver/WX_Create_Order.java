/*
 * Sends an order to the order server as a form POST and hands the reply text back through a
 * WXInfoListener. CreateOrader copies each field of a WX_Pay_OraderInfo, plus the channel, into
 * form pairs. It builds the URL from WXConfig.HOST and the common query parameters, then lets
 * WXSdkHttpTask post it on a worker thread. WXConfig.HOST and the WXBaseInfo globals are read
 * while the URL is built, so they must be set before this is called.
 */
package com.wx.appserver;

import android.content.Context;

import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Creates an order on the order server (WXConfig.HOST) before the channel's payment starts.
 */
public class WX_Create_Order {
	private Context context;

	public WX_Create_Order(Context ctx) {
		context = ctx;
	}

	/**
	 * Posts the order, the user and the channel; the reply text, or "" when the request fails,
	 * goes to onGotOraderInfo on the main thread.
	 */
	public void CreateOrader(WX_Pay_OraderInfo info, WXTokenInfo token,
			final WXInfoListener listener, String channel) {
		// A field left null in info is sent with an empty value, because WXSdkHttpTask.encode
		// writes null as empty.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("orderid", info.orderId));
		params.add(new BasicNameValuePair("uid", info.uid));
		params.add(new BasicNameValuePair("username", info.username));
		params.add(new BasicNameValuePair("amount", info.amount));
		params.add(new BasicNameValuePair("serverid", info.serverId));
		params.add(new BasicNameValuePair("extrainfo", info.extraInfo));
		params.add(new BasicNameValuePair("roleid", info.roleId));
		params.add(new BasicNameValuePair("rolename", info.roleName));
		params.add(new BasicNameValuePair("grade", info.grade));
		params.add(new BasicNameValuePair("subject", info.subject));
		params.add(new BasicNameValuePair("desc", info.desc));
		params.add(new BasicNameValuePair("productdesc", info.productDesc));
		params.add(new BasicNameValuePair("productname", info.productName));
		params.add(new BasicNameValuePair("channel", channel));
		// With HOST null the URL begins with "null", which has no protocol and does not parse, so
		// the listener gets "".
		String url = WXConfig.HOST + "/sdk/createorder?" + WXConfig.getParameter(context);
		new WXSdkHttpTask(context).doPost(new WXSdkHttpListener() {
			@Override
			public void onResponse(String response) {
				listener.onGotOraderInfo(response);
			}

			@Override
			public void onCancelled() {
				listener.onGotOraderInfo("");
			}
		}, params, url);
	}
}
