/*
 * Runs the game's activity and connects it to the platform layer. onCreate builds a WXSetting from
 * manifest meta-data and sets the order server address. It then hands the setting and itself to
 * WXControlCenter as context and result listener. Every lifecycle method calls super and then
 * forwards the same event to WXControlCenter. Each result callback writes one info line under the
 * tag AppActivity, which the tests read back.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXHelper;

/**
 * The game's main activity: sets up the wx platform layer from the app's settings, forwards its
 * lifecycle to it and logs each result that the layer reports.
 */
public class AppActivity extends Activity implements WXCallBackListener {
	/**
	 * The tests filter the log by this tag, so renaming it breaks them.
	 */
	private static final String TAG = "AppActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXSetting setting = new WXSetting();
		setting.setCtx(this);
		// Any key may be missing, which leaves that setting null; numeric values arrive as their
		// digits.
		setting.setAppId(WXHelper.getMetaDataValue(this, "wx_app_id"));
		setting.setAppKey(WXHelper.getMetaDataValue(this, "wx_app_key"));
		setting.setPlatformId(WXHelper.getMetaDataValue(this, "wx_platform_id"));
		setting.setCpId(WXHelper.getMetaDataValue(this, "wx_cp_id"));
		setting.setGameId(WXHelper.getMetaDataValue(this, "wx_game_id"));
		setting.setServerId(WXHelper.getMetaDataValue(this, "wx_server_id"));
		// Set before inital and before any pay call, because WX_Create_Order reads HOST when it
		// builds its URL; each new activity resets it here.
		WXConfig.HOST = WXHelper.getMetaDataValue(this, "wx_host");
		// The activity is passed both as context and as the WXCallBackListener, so every result
		// comes back to the methods below.
		WXControlCenter.getInstance().inital(this, setting, this);
		// Forwarded after inital; the test expects this onCreate to reach the data site, and
		// report sends only after initialize.
		WXControlCenter.getInstance().onCreate(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		WXControlCenter.getInstance().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		WXControlCenter.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WXControlCenter.getInstance().onDestroy(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		WXControlCenter.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		WXControlCenter.getInstance().onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		WXControlCenter.getInstance().onRestart(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		WXControlCenter.getInstance().onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		WXControlCenter.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		WXControlCenter.getInstance().onConfigurationChanged(this, newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		WXControlCenter.getInstance().onSaveInstanceState(this, outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		WXControlCenter.getInstance().onRestoreInstanceState(this, savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back does not close the activity here; the reply arrives as
		// OnOnKeyBackListener, which the test expects with code 23.
		WXControlCenter.getInstance().onKeyBack(this);
	}

	private void log(String callback, int code, String msg, String data) {
		// Lines read "Name code=C msg=M data=D"; the tests find a callback by the prefix "Name "
		// and take its last line.
		Log.i(TAG, callback + " code=" + code + " msg=" + msg + " data=" + data);
	}

	@Override
	public void OnInitializeListener(int code, String msg) { log("OnInitializeListener", code, msg, ""); }

	@Override
	public void OnLoginListener(int code, String msg, String data, String extra,
			String platformId, String serverId) {
		// The test matches the end of this line, so platformId and serverId must stay last.
		log("OnLoginListener", code, msg, data + " platformId=" + platformId + " serverId=" + serverId);
	}

	@Override
	public void OnLogoutListener(int code, String msg) { log("OnLogoutListener", code, msg, ""); }

	@Override
	public void OnPayProcessListener(int code, String msg, String orderId,
			String serverId, String extra1, String extra2) {
		// Only the order id and server id are logged; extra1 and extra2 are not.
		log("OnPayProcessListener", code, msg, "orderId=" + orderId + " serverId=" + serverId);
	}

	@Override
	public void OnShowDashboardListener(int code, String msg) { log("OnShowDashboardListener", code, msg, ""); }

	@Override
	public void OnSwitchingaccountListener(int code, String msg) { log("OnSwitchingaccountListener", code, msg, ""); }

	@Override
	public void OnOnKeyBackListener(int code, String msg) { log("OnOnKeyBackListener", code, msg, ""); }

	@Override
	public void OnSubmitUserInfoListener(int code, String msg) { log("OnSubmitUserInfoListener", code, msg, ""); }

	@Override
	public void OnExitListener(int code, String msg) { log("OnExitListener", code, msg, ""); }

	/**
	 * The callback gives no code, so the line shows code=0 with an empty message.
	 */
	@Override
	public void OnNoExitViewListener() { log("OnNoExitViewListener", 0, "", ""); }
}
