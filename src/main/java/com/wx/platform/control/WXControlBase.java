/*
 * Base class for channel control centers. It keeps the activity, setting, listener and login token
 * in static fields, so every subclass sees the values stored by the latest initSDK and login.
 * Default methods either do nothing or report a fixed default-callback code, and those that report
 * need the listener set first. initSDK shows an optional channel splash overlay. Create_Orader
 * runs the order flow: check_login updates the server ID and rejects calls with no token, the
 * order goes to the app server, and on success a PAY message goes to the handler, which a subclass
 * must replace.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wx.appserver.WXInfoListener;
import com.wx.appserver.WXTokenInfo;
import com.wx.appserver.WX_Create_Order;
import com.wx.appserver.WX_Pay_OraderInfo;
import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.common.WXSdkHttpListener;
import com.wx.platform.common.WXSdkHttpTask;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXHelper;
import com.wx.platform.utils.WXProgressUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WXControlBase {
	protected static Activity context;
	/**
	 * The message code that Create_Orader sends and that subclass handlers switch on.
	 */
	protected static final int PAY = 12;
	protected static final int PAY_OK = 13;
	protected static final String TAG = "WXControlBase";
	protected static WXSetting wxInfo;
	protected static WXCallBackListener listener;
	protected static WXTokenInfo mTokenInfo;
	/**
	 * Ignores every message. A subclass has to assign its own handler before ordering, or the PAY
	 * message after a successful order does nothing.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * Stores nothing. Subclasses must assign context, wxInfo and listener themselves, as the
	 * default callbacks dereference them.
	 */
	public void initSDK(Activity ctx, WXSetting setting,
			WXCallBackListener callBackListener) {
		ChannelSplash(ctx);
	}

	public void showLoginView(Activity ctx, String extraParam) {
	}

	public void showChargePage(Activity ctx, WXPayInfo payInfo, int price) {
	}

	/**
	 * Reports code 13 with the order ID and the stored server ID. It needs both listener and
	 * wxInfo to be set.
	 */
	public void showChargePage(Activity ctx, WXPayInfo payInfo) {
		listener.OnPayProcessListener(13, "默认回调:本渠道暂无此接口使用",
				payInfo.getOrderId(), wxInfo.getServerId(), "", "");
	}

	public void showDashboard(Activity ctx, int flag) {
		listener.OnShowDashboardListener(17, "默认回调:本渠道暂无此接口使用");
	}

	public void onPausePage(Activity ctx) {
	}

	public void onCreateToolBar(Activity ctx, int place) {
	}

	public void onToolShow(Activity ctx, double x, double y) {
	}

	public void onToolHide(Activity ctx) {
	}

	public void onToolRecycle(Activity ctx) {
	}



	public void onSwitchingaccount(Activity ctx) {
		listener.OnSwitchingaccountListener(18, "默认回调：切换账户成功");
	}

	public void onLogout(Activity ctx) {
		listener.OnLogoutListener(10, "默认回调：注销账户成功");
	}
	public void onKeyBack(Activity ctx) {
		listener.OnOnKeyBackListener(23, "默认回调：返回键调用成功");
	}

	public void onSubmitUserInfo(Activity ctx, SubmitData data) {
		listener.OnSubmitUserInfoListener(21, "默认回调:本渠道暂无此接口使用");
	}

	public void onExit(Activity ctx) {
		listener.OnNoExitViewListener();
	}

	public void onCreate(Activity ctx) {
	};

	public void onStart(Activity ctx) {
	};

	public void onStop(Activity ctx) {
	};

	public void onDestroy(Activity ctx) {
	};

	public void onResume(Activity ctx) {
	};

	public void onPause(Activity ctx) {
	};

	public void onRestart(Activity ctx) {
	};

	public void onNewIntent(Activity ctx, Intent intent) {
	}

	public void onActivityResult(Activity ctx, int requestCode,
			int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Activity ctx, Configuration newConfig) {
	}

	public void onSaveInstanceState(Activity ctx, Bundle outState) {
	}

	public void onRestoreInstanceState(Activity ctx, Bundle savedInstanceState) {
	}

	/**
	 * The delayed removal in setFirstSplash reads this field when it runs, so it removes whichever
	 * layout was stored last.
	 */
	LinearLayout linearLayout;

	/**********************************************************************
	 * ChannelSplash(Context ctx) 读取渠道splash资源并显示，保持屏幕常亮
	 * 
	 * ctx 上下文
	 **********************************************************************/
	public void ChannelSplash(Context ctx) {
		// A positive ID means the drawable named "channelsplash" exists. The keep-screen-on flag
		// is set whether or not a splash is shown.
		int splashId = WXConfig.getDrawableResourceId(ctx, "channelsplash");
		if (splashId > 0) {
			setFirstSplash(ctx, splashId);

		} else {
			WXHelper.getInstance(ctx).e(TAG,
					"not channelsplash,ignore this log");
		}

		((Activity) ctx).getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	/**********************************************************************
	 * setFirstSplash(Context ctx, int miPic) 将splash主体资源设置到WindowManager中
	 * 完成相应Activy窗体splash显示
	 * 
	 * ctx 上下文， miPic splashId
	 **********************************************************************/
	void setFirstSplash(Context ctx, int miPic) {
		linearLayout = new LinearLayout(ctx);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		linearLayout.setGravity(Gravity.CENTER);

		// The default is 2000 ms. The meta-data value replaces it only when it is all digits:
		// "3000" gives 3000 ms, while "3s" keeps 2000. A digit string too large for an int makes
		// Integer.valueOf throw NumberFormatException.
		int SplashTime = 2000;
		String Background = WXHelper.getMetaDataValue(ctx,
				"ChannelSplashBackgroundColor");
		String SplashTime_ = ""
				+ WXHelper.getMetaDataValue(ctx, "ChannelSplashTime");
		if (SplashTime_ != null) {
			Matcher matcher = Pattern.compile("^[0-9]+$").matcher(
					SplashTime_);
			if (matcher.find()) {
				SplashTime = Integer.valueOf(SplashTime_);
			}
		}

		if (Background != null) {
			// The meta-data colour is given without "#", so "FFFFFF" becomes "#FFFFFF".
			// Color.parseColor throws IllegalArgumentException for text it cannot parse.
			linearLayout.setBackgroundColor(Color.parseColor("#" + Background));
		}

		/** 查询手机屏幕分辨率 */
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) ctx).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);

		// The stream is decoded only to read the image's pixel size. The ImageView loads the
		// resource again by ID.
		InputStream is = ctx.getResources().openRawResource(miPic);
		BitmapDrawable bmpDraw = new BitmapDrawable(is);
		Bitmap bmp = bmpDraw.getBitmap();
		int backWidth = bmp.getWidth();
		int backHeight = bmp.getHeight();
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ImageView imageView = new ImageView(ctx);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(miPic);

		int imageW = 0;
		int imageH = 0;

		// The screen sides are matched to the image's orientation. On a 1080x1920 screen, a
		// portrait or square image gets 1080 wide by 1920 high, and a landscape one gets 1920 by 1080.
		if ((backWidth <= backHeight)) {
			imageW = Math.min(metrics.widthPixels, metrics.heightPixels);
			imageH = Math.max(metrics.widthPixels, metrics.heightPixels);
		} else if ((backHeight < backWidth)) {
			imageW = Math.max(metrics.widthPixels, metrics.heightPixels);
			imageH = Math.min(metrics.widthPixels, metrics.heightPixels);
		}

		// An image smaller than the screen in both sides keeps its own size: 800x1200 on a
		// 1080x1920 screen stays 800x1200. A 1200x1600 image is wider than 1080, so it gets
		// 1080x1920, and CENTER_INSIDE scales it down inside that box.
		if ((backWidth < imageW) && (backHeight < imageH)) {
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(backWidth, backHeight);
			imageView.setLayoutParams(param);
		} else {
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(imageW, imageH);
			imageView.setLayoutParams(param);
		}

		final WindowManager mWm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
		mParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;

		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		linearLayout.addView(imageView);
		// The layout is added straight to the window manager as a fullscreen overlay above the
		// activity's content.
		mWm.addView(linearLayout, mParams);

		// The Handler posts to the calling thread's Looper. The overlay is removed SplashTime
		// milliseconds later.
		Handler hand = new Handler();
		hand.postDelayed(new Runnable() {
			public void run() {
				mWm.removeView(linearLayout);
			}
		}, SplashTime);
	}

	/**********************************************************************
	 * Create_Orader(WXPayInfo payInfo, int price, final Activity ctx,
	 * WXTokenInfo mTokenInfo, String channel) 创建订单请求，成功后发送PAY消息
	 * 
	 * ctx 上下文， channel 渠道ID
	 **********************************************************************/
	protected void Create_Orader(final WXPayInfo payInfo, final int price,
			final Activity ctx, WXTokenInfo mTokenInfo, final String channel) {
		// An order is created only when check_login returns false, meaning a token exists.
		// Otherwise check_login has already reported code 14. The mTokenInfo parameter hides the
		// static field of the same name.
		if (!check_login(payInfo)) {
			WX_Pay_OraderInfo mWX_Pay_OraderInfo = new WX_Pay_OraderInfo();
			mWX_Pay_OraderInfo.setUsername(mTokenInfo.getName());
			mWX_Pay_OraderInfo.setOrderId(payInfo.getOrderId());
			mWX_Pay_OraderInfo.setServerId(payInfo.getServerId());
			mWX_Pay_OraderInfo.setExtraInfo(payInfo.getExtraInfo());
			mWX_Pay_OraderInfo.setRoleId(payInfo.getRoleId());
			mWX_Pay_OraderInfo.setRoleName(payInfo.getRoleName());
			mWX_Pay_OraderInfo.setGrade(payInfo.getGrade());
			// The price is sent as an unchanged integer string, so 650 becomes "650". Pay_start
			// instead converts it to "6.5" for the SDK.
			mWX_Pay_OraderInfo.setAmount(String.valueOf(price));
			mWX_Pay_OraderInfo.setSubject(payInfo.getSubject());
			mWX_Pay_OraderInfo.setDesc(payInfo.getDesc());
			mWX_Pay_OraderInfo.setProductDesc(payInfo.getProductDesc());
			mWX_Pay_OraderInfo.setProductName(payInfo.getProductName());
			mWX_Pay_OraderInfo.setUid(mTokenInfo.getId());

			WX_Create_Order CreateOrder = new WX_Create_Order(ctx);
			// Every branch of the callback below dismisses this dialog.
			final ProgressDialog dialogOrder = WXProgressUtil.show(ctx,
					"Play800", "正在创建订单！");
			CreateOrder.CreateOrader(mWX_Pay_OraderInfo, mTokenInfo,
					new WXInfoListener() {
						@Override
						public void onGotTokenInfo(WXTokenInfo token) {
						}

						@Override
						public void onGotOraderInfo(String info) {

							if (TextUtils.isEmpty(info)) {
								// A null or empty reply becomes a result of 404. Because that is
								// not "0", it takes the failure branch.
								info = "{\"result\":404}";
							}
							try {
								JSONObject mJSONObject = new JSONObject(info);
								Log.i(TAG, "创建订单 :" + mJSONObject.toString());

								// Only the result string "0" counts as success. A missing "result"
								// key throws JSONException, which is caught below and fails the pay.
								if ((mJSONObject != null)
										&& ("0".equals(mJSONObject
												.getString("result")))) {
									WXProgressUtil.dismiss(dialogOrder);
									// Hands off to the subclass handler. The map keys must match
									// the ones that handler reads.
									Message msg = handler.obtainMessage();
									Map<String, Object> map = new HashMap<String, Object>();
									map.put("PayInfo", payInfo);
									map.put("pric", price);
									msg.obj = map;
									msg.what = PAY;
									handler.sendMessage(msg);
									Log.i(TAG, "创建订单成功");

								} else {
									WXProgressUtil.dismiss(dialogOrder);
									AlertDialog.Builder ab = new AlertDialog.Builder(
											ctx);
									WXHelper.getInstance(ctx).e(TAG, "创建订单失败");
									ab.setMessage("创建订单失败");
									ab.setPositiveButton(
											"确定",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
												}
											});
									ab.show();
									// The game is told of the failure with code 13 only after the
									// alert is shown.
									listener.OnPayProcessListener(13, "创建订单失败",
											payInfo.getOrderId(),
											wxInfo.getServerId(), "", "");
								}
							} catch (JSONException mJSONException) {
								mJSONException.printStackTrace();
								WXProgressUtil.dismiss(dialogOrder);
								listener.OnPayProcessListener(13, "创建订单失败",
										payInfo.getOrderId(),
										wxInfo.getServerId(), "", "");
							}
						}
					}, channel);
		}
	}

	/**
	 * Posts the order ID as a single "orderid" form field to the client pay-success URL, built
	 * from HOST plus WXConfig's query parameters. The response and the cancellation are both
	 * ignored.
	 */
	protected void PayHandler(final Activity ctx, final WXPayInfo payInfo) {
		Log.i(TAG, payInfo.getOrderId());
		List<NameValuePair> nameValue = new ArrayList<NameValuePair>();
		nameValue.add(new NameValuePair() {
			@Override
			public String getValue() {
				return payInfo.getOrderId();
			}

			@Override
			public String getName() {
				return "orderid";
			}
		});
		WXSdkHttpTask sdkTask = new WXSdkHttpTask(ctx);

		String url = WXConfig.HOST + "/sdk/clientpaysuccess?"
				+ WXConfig.getParameter(ctx);

		sdkTask.doPost(new WXSdkHttpListener() {

			@Override
			public void onResponse(String response) {
			}

			@Override
			public void onCancelled() {

			}
		}, nameValue, url);
	}

	/**
	 * Returns true when no login token exists. First, it copies a non-null server ID from the pay
	 * info into the shared setting whenever the two are not the same object, so later callbacks
	 * report the server the order was placed on.
	 */
	public boolean check_login(final WXPayInfo payInfo) {
		boolean notLoggedIn = false;
		try {
			if (payInfo.getServerId() != null) {
				if (wxInfo.getServerId() !=payInfo
						.getServerId()) {
					wxInfo.setServerId(payInfo.getServerId());
					Log.i(TAG, "SDK创建订单收到新服务器ID 已更换换服务器id");
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "SDK创建订单前换服务器id失败");
		}

		// Any exception thrown by the listener is swallowed, and the method still returns true
		// when the token is null.
		try {
			if (mTokenInfo == null) {
				notLoggedIn = true;
				listener.OnPayProcessListener(14, "未登录",
						payInfo.getOrderId(),
						String.valueOf(wxInfo.getServerId()), "", "");
			}
		} catch (Exception e) {
		}

		return notLoggedIn;
	}

	/**
	 * Reads from the shared setting, so initSDK must have stored wxInfo first.
	 */
	public String getControlPId() {
		return wxInfo.getPlatformId();
	}

}
