/*
 * Connects the shared control-base flow to the QYTXApi channel SDK through a single lazily created
 * instance. initSDK stores the activity, setting and listener in the base class's static fields,
 * replaces the message handler, and registers the SDK's init and logout callbacks. showLoginView
 * logs in through the SDK and builds the token that showChargePage hands to the base class's
 * Create_Orader. After the server accepts the order, Create_Orader posts a PAY message that this
 * handler turns into a Pay_start call, so login must come before payment. The lifecycle methods
 * forward to the matching QYTXApi calls.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.qytx.common.ApiListenerInfo;
import com.qytx.common.ExitListener;
import com.qytx.common.InitListener;
import com.qytx.common.QYTXApi;
import com.qytx.common.UserApiListenerInfo;
import com.qytx.model.LoginMessageinfo;
import com.qytx.model.PaymentInfo;
import com.wx.appserver.WXTokenInfo;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXChannelLoginAuthentication;
import com.wx.platform.utils.WXGetUserInfoJsonUtils;

import java.math.BigDecimal;
import java.util.Map;

public class QiYuTianXiaControlCenter extends WXControlBase {
	/**
	 * Set once by getInstance; the second null check inside the lock stops a thread that waited on
	 * the lock from building another instance.
	 */
	private static QiYuTianXiaControlCenter controlCenter = null;

	private QiYuTianXiaControlCenter() {
		super();
	}

	public static QiYuTianXiaControlCenter getInstance() {
		if (null == controlCenter) {
			synchronized (QiYuTianXiaControlCenter.class) {
				if (null == controlCenter) {
					controlCenter = new QiYuTianXiaControlCenter();
				}
			}
		}
		return controlCenter;
	}

	@Override
	public void initSDK(final Activity ctx, WXSetting setting,
			final WXCallBackListener callBackListener) {
		super.initSDK(ctx, setting, callBackListener);
		listener = callBackListener;
		wxInfo = setting;
		context = ctx;
		// Replaces the base no-op handler so that the PAY message Create_Orader sends after a
		// successful order reaches Pay_start. The map keys "PayInfo" and "pric" must match the
		// ones Create_Orader puts. new Handler() binds to the calling thread's Looper, so initSDK
		// needs a thread that has one, such as the main thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Map<String, Object> map = (Map<String, Object>) msg.obj;
				switch (msg.what) {
				case PAY:
					WXPayInfo PayInfo = (WXPayInfo) map.get("PayInfo");
					int pric = (Integer) map.get("pric");
					Pay_start(context, PayInfo, pric);
					break;
				}
			}
		};

		// Integer.parseInt throws NumberFormatException if the app ID is not a decimal integer,
		// and then the SDK init never starts. The init result reaches the game as code 1 or 2, and
		// the SDK's string argument is dropped.
		QYTXApi.initInterface(ctx, Integer.parseInt(setting.getAppId()),
				setting.getAppKey(), new InitListener() {

					@Override
					public void fail(String arg0) {
						callBackListener.OnInitializeListener(2, "初始化失败");
					}

					@Override
					public void Success(String arg0) {
						callBackListener.OnInitializeListener(1, "初始化成功");
					}

				});

		// Logouts that the SDK itself starts are reported as code 10. This includes the account
		// switch requested by onLogout below.
		QYTXApi.setUserListener(new UserApiListenerInfo() {
			@Override
			public void onLogout(Object arg0) {
				callBackListener.OnLogoutListener(10, "注销成功");
			}
		});

	}

	/**
	 * Fills PaymentInfo from the stored setting and the game's pay info. The order ID is used as
	 * both the bill number, and agent, test flag and uid are sent blank. The payment callback is
	 * empty, so the listener hears nothing about the payment result from here.
	 */
	protected void Pay_start(final Activity ctx, WXPayInfo payInfo, int pric) {

		PaymentInfo paymentInfo = new PaymentInfo();
		paymentInfo.setAppid(Integer.parseInt(wxInfo.getAppId()));
		paymentInfo.setAppKey(wxInfo.getAppKey());
		paymentInfo.setAgent("");
		// The price in cents as yuan: 650 is sent as "6.5" and 600 as "6".
		paymentInfo.setAmount(BigDecimal.valueOf(pric, 2).stripTrailingZeros().toPlainString());
		paymentInfo.setBillno(payInfo.getOrderId());
		paymentInfo.setExtrainfo(payInfo.getOrderId());
		paymentInfo.setSubject(payInfo.getProductName());
		paymentInfo.setIstest("");
		paymentInfo.setRoleid(payInfo.getRoleId());
		paymentInfo.setRolename(payInfo.getRoleName());
		paymentInfo.setServerid(payInfo.getServerId());
		paymentInfo.setUid("");

		QYTXApi.payment(ctx, paymentInfo, new ApiListenerInfo() {

			@Override
			public void onSuccess(Object arg0) {
			}
		});
	}

	@Override
	public void showLoginView(final Activity ctx, String extraParam) {
		// A login whose SDK result is null reports nothing. On success, the listener gets code 7
		// with the user-info JSON joined to a raw verification string built from uid, game token,
		// time, session ID and the fixed "2.4.0".
		QYTXApi.login(ctx, Integer.parseInt(wxInfo.getAppId()),
				wxInfo.getAppKey(), new ApiListenerInfo() {

					@Override
					public void onSuccess(Object arg0) {
						if (arg0 != null) {
							LoginMessageinfo info = (LoginMessageinfo) arg0;
							String gametoken = info.getGametoken();
							String time = info.getTime();
							String uid = info.getUid();
							String sessid = info.getSessid();

							// mTokenInfo is static in the base class, so each login replaces it
							// for every user. The uid serves as both id and name, and
							// Create_Orader later reads them as uid and username.
							mTokenInfo = new WXTokenInfo();
							mTokenInfo.setId(uid);
							mTokenInfo.setName(uid);
							String RAWdata = WXChannelLoginAuthentication
									.getInstance(ctx).getRAW_QiYuTianXia(uid,
											gametoken, time, sessid, "2.4.0");
							String data_uinfo = WXGetUserInfoJsonUtils
									.getInstance()
									.QiYuTianXia_UserInfo_ThirdParty_Processor(
											mTokenInfo);
							String data = WXGetUserInfoJsonUtils.getInstance()
									.Mosaic_return(data_uinfo, RAWdata);
							listener.OnLoginListener(7, "登录成功", data, "",
									WXBaseInfo.gPlatformId, wxInfo.getServerId());
						}
					}
				});

	}

	@Override
	public void showChargePage(Activity ctx, WXPayInfo payInfo, int price) {
		// If no login has set mTokenInfo, check_login inside Create_Orader reports code 14 and
		// creates no order.
		super.Create_Orader(payInfo, price, ctx, mTokenInfo,
				WXConfig.getChannelID());
	}

	@Override
	public void onLogout(final Activity ctx) {
		// Gives no callback here; the result reaches the game through the user listener registered
		// in initSDK.
		QYTXApi.switchAccount();
	}

	@Override
	public void onSubmitUserInfo(Activity ctx, SubmitData data) {
		// Type ids 0, 1 and 2 map to enterServer, createRole and levelUp. Any other id still calls
		// setExtData, with an empty type.
		String type = "";
		// 游戏逻辑进入服务器时调用此方法
		if (0 == (data.getTypeId())) {
			type = "enterServer";
		}
		// 游戏逻辑创建角色时调用此方法
		else if (1 == (data.getTypeId())) {
			type = "createRole";
		}
		// 游戏逻辑角色升级时调用此方法
		else if (2 == (data.getTypeId())) {
			type = "levelUp";
		}
		QYTXApi.setExtData(ctx, type, data.getRoleId(), data.getRoleName(),
				data.getRoleLevel(), data.getZoneId(), data.getZoneName(), "",
				data.getVip(), "", data.getCreateRoleTime(), "");
	}

	@Override
	public void onExit(Activity ctx) {
		// The SDK exit result is mapped to code 25 on success and 26 on failure.
		QYTXApi.exit(ctx, new ExitListener() {
			@Override
			public void ExitSuccess(String arg0) {
				listener.OnExitListener(25, "退出成功");
			}

			@Override
			public void fail(String arg0) {
				listener.OnExitListener(26, "退出失败");
			}
		});
	}

	/**
	 * onStart, onDestroy and the other hooks not overridden here keep the base class's empty
	 * bodies.
	 */
	@Override
	public void onCreate(Activity ctx) {
		QYTXApi.onCreate(ctx);
	};

	@Override
	public void onActivityResult(Activity ctx, int requestCode,
			int resultCode, Intent data) {
		QYTXApi.onActivityResult(ctx, requestCode, resultCode, data);
	}

	@Override
	public void onPause(Activity ctx) {
		QYTXApi.onPause(ctx);
	}

	@Override
	public void onRestart(Activity ctx) {
		QYTXApi.onRestart(ctx);
	}

	@Override
	public void onResume(Activity ctx) {
		QYTXApi.onResume(ctx);
	}

	@Override
	public void onStop(Activity ctx) {
		QYTXApi.onstop(ctx);
	};

	@Override
	public void onNewIntent(Activity ctx, Intent intent) {
		// Only the intent is forwarded; ctx is not used.
		QYTXApi.onNewIntent(intent);
	}

}
