/*
 * Lists the results that the platform layer reports to the game, each with an int code and a
 * message; login adds the user data and ids, and pay adds the order id, the server id and two
 * extras.
 */
package com.wx.platform;

/**
 * The game's side of the platform layer: every result of a WXControlCenter call arrives here.
 */
public interface WXCallBackListener {
	void OnInitializeListener(int code, String msg);

	void OnLoginListener(int code, String msg, String data, String extra,
			String platformId, String serverId);

	void OnLogoutListener(int code, String msg);

	void OnPayProcessListener(int code, String msg, String orderId,
			String serverId, String extra1, String extra2);

	void OnShowDashboardListener(int code, String msg);

	void OnSwitchingaccountListener(int code, String msg);

	void OnOnKeyBackListener(int code, String msg);

	void OnSubmitUserInfoListener(int code, String msg);

	void OnExitListener(int code, String msg);

	void OnNoExitViewListener();
}
