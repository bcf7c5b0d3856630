/*
 * Receives the logged-in user and the order server's reply text.
 */
package com.wx.appserver;

public interface WXInfoListener {
	void onGotTokenInfo(WXTokenInfo token);

	/** The order server's reply text, "" when the request failed. */
	void onGotOraderInfo(String info);
}
