/*
 * Receives the reply text of a POST, or the fact that it failed.
 */
package com.wx.platform.common;

public interface WXSdkHttpListener {
	void onResponse(String response);

	/** The request failed. */
	void onCancelled();
}
