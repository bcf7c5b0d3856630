/*
 * Routes a game's SDK calls through one shared facade to two back ends: a data-reporting proxy and
 * the platform control center. inital copies the app settings into the static WXBaseInfo fields,
 * and the other gated methods read the platform id from there. Each gated method compares
 * WXBaseInfo.gPlatformId with one fixed id literal and does nothing on a mismatch, so inital must
 * run before them. In every forwarding method the proxy is called before the platform center, and
 * the proxy often receives fewer arguments. The Activity lifecycle methods at the end are not
 * gated and always forward to both back ends.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.wx.platform.WXCallBackListener;
import com.wx.platform.common.WXConfig;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXBaseInfo;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.utils.WXPlay800DataProxy;

public class WXControlCenter {

    /**
     * Created lazily by getInstance and null until its first call.
     */
    private static WXControlCenter instance;

    private WXControlCenter()
    {

    }

    public static WXControlCenter getInstance()
    {
        // The outer check skips the lock once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null)
        {
            synchronized (WXControlCenter.class)
            {
                if (instance == null)
                {
                    instance = new WXControlCenter();
                }
            }
        }

        return instance;
    }

    /**
     * Overwrites the global settings on every call. gContext comes from appInfo.getCtx(), while
     * the ctx argument is what gets passed to the SDK initialisers.
     */
    public void inital(Activity ctx, WXSetting appInfo, WXCallBackListener listener)
    {
        WXBaseInfo.gAppId = appInfo.getAppId();
        WXBaseInfo.gAppKey = appInfo.getAppKey();
        WXBaseInfo.gContext = appInfo.getCtx();
        WXBaseInfo.gPlatformId = appInfo.getPlatformId();
        WXBaseInfo.gCpId = appInfo.getCpId();
        WXBaseInfo.gGameId = appInfo.getGameId();
        WXBaseInfo.gServerId = appInfo.getServerId();

        // Drops any user info held from an earlier session, so callers must log in again after
        // each inital.
        WXBaseInfo.gUserInfo = null;

        // On a mismatched id the globals are still set but no SDK is initialised, and every later
        // gated method does nothing.
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            QiYuTianXiaControlCenter.getInstance().initSDK(ctx, appInfo, listener);
            // Runs only after the platform center's initSDK has returned, so the proxy is started
            // second.
            initdata(ctx);
        }
    }

    /**
     * Reads three values from the manifest parameter bundle. Bundle.getString returns null for a
     * missing key, and that null is passed on to initSDK unchanged.
     */
    private void initdata(Activity act) {
        Bundle bundle = WXConfig.getParamBundle(act);
        String site = bundle.getString("play800_site");
        String key = bundle.getString("play800_key");
        String aid = bundle.getString("play800_aid");
        // initSDK receives the site, key and aid before initialize is called on the same proxy
        // instance.
        WXPlay800DataProxy.getInstance().initSDK(act, site, key, aid);
        WXPlay800DataProxy.getInstance().initialize(act);
    }

    /**
     * extraParam goes only to the platform center; the proxy is told only which Activity is
     * showing login.
     */
    public void showLoginView(Activity ctx, String extraParam){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().showLoginView(ctx);
            QiYuTianXiaControlCenter.getInstance().showLoginView(ctx, extraParam);
        }
    }

    /**
     * The price reaches only the platform center; the proxy gets the same payInfo as in the
     * two-argument overload.
     */
    public void showChargePage(Activity ctx, WXPayInfo payInfo, int price){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().showChargePage(ctx, payInfo);
            QiYuTianXiaControlCenter.getInstance().showChargePage(ctx, payInfo, price);
        }
    }

    /**
     * Same as the overload above but without a price, so the platform center gets only payInfo.
     */
    public void showChargePage(Activity ctx, WXPayInfo payInfo){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().showChargePage(ctx, payInfo);
            QiYuTianXiaControlCenter.getInstance().showChargePage(ctx, payInfo);
        }
    }

    /**
     * nFlag is forwarded only to the platform center.
     */
    public void showDashboard(Activity ctx, int nFlag){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().showDashboard(ctx);
            QiYuTianXiaControlCenter.getInstance().showDashboard(ctx, nFlag);
        }
    }

    public void onPausePage(Activity ctx){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onPausePage(ctx);
            QiYuTianXiaControlCenter.getInstance().onPausePage(ctx);
        }
    }

    /**
     * The place value is passed only to the platform center.
     */
    public void onCreateToolBar(Activity ctx, int place){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onCreateToolBar(ctx);
            QiYuTianXiaControlCenter.getInstance().onCreateToolBar(ctx, place);
        }
    }

    /**
     * The x and y coordinates go only to the platform center; the proxy receives just the
     * Activity.
     */
    public void onToolShow(Activity ctx, double x, double y){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onToolShow(ctx);
            QiYuTianXiaControlCenter.getInstance().onToolShow(ctx, x, y);
        }
    }

    public void onToolHide(Activity ctx){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onToolHide(ctx);
            QiYuTianXiaControlCenter.getInstance().onToolHide(ctx);
        }
    }

    public void onToolRecycle(Activity ctx){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onToolRecycle(ctx);
            QiYuTianXiaControlCenter.getInstance().onToolRecycle(ctx);
        }
    }

    public void onSwitchingaccount(Activity ctx){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onSwitchingaccount(ctx);
            QiYuTianXiaControlCenter.getInstance().onSwitchingaccount(ctx);
        }
    }

    public void onLogout(Activity ctx){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onLogout(ctx);
            QiYuTianXiaControlCenter.getInstance().onLogout(ctx);
        }
    }

    public void onKeyBack(Activity ctx){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onKeyBack(ctx);
            QiYuTianXiaControlCenter.getInstance().onKeyBack(ctx);
        }
    }

    /**
     * The one gated method that gives the same data object to both back ends.
     */
    public void onSubmitUserInfo(Activity ctx, SubmitData data){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onSubmitUserInfo(ctx, data);
            QiYuTianXiaControlCenter.getInstance().onSubmitUserInfo(ctx, data);
        }
    }

    public void onExit(Activity ctx){
        if ("qiyutianxia".equals(WXBaseInfo.gPlatformId)){
            WXPlay800DataProxy.getInstance().onExit(ctx);
            QiYuTianXiaControlCenter.getInstance().onExit(ctx);
        }
    }

    /**
     * From here on nothing checks the platform id, so both singletons are fetched and called even
     * if inital never matched.
     */
    public void onCreate(Activity ctx){
        WXPlay800DataProxy.getInstance().onCreate(ctx);
        QiYuTianXiaControlCenter.getInstance().onCreate(ctx);
    }

    public void onStart(Activity ctx){
        WXPlay800DataProxy.getInstance().onStart(ctx);
        QiYuTianXiaControlCenter.getInstance().onStart(ctx);
    }

    public void onStop(Activity ctx){
        WXPlay800DataProxy.getInstance().onStop(ctx);
        QiYuTianXiaControlCenter.getInstance().onStop(ctx);
    }

    public void onDestroy(Activity ctx){
        WXPlay800DataProxy.getInstance().onDestroy(ctx);
        QiYuTianXiaControlCenter.getInstance().onDestroy(ctx);
    }

    public void onResume(Activity ctx){
        WXPlay800DataProxy.getInstance().onResume(ctx);
        QiYuTianXiaControlCenter.getInstance().onResume(ctx);
    }

    public void onPause(Activity ctx){
        WXPlay800DataProxy.getInstance().onPause(ctx);
        QiYuTianXiaControlCenter.getInstance().onPause(ctx);
    }

    public void onRestart(Activity ctx){
        WXPlay800DataProxy.getInstance().onRestart(ctx);
        QiYuTianXiaControlCenter.getInstance().onRestart(ctx);
    }

    /**
     * The intent reaches only the platform center.
     */
    public void onNewIntent(Activity ctx, Intent intent){
        WXPlay800DataProxy.getInstance().onNewIntent(ctx);
        QiYuTianXiaControlCenter.getInstance().onNewIntent(ctx, intent);
    }

    /**
     * The request code, result code and data are forwarded only to the platform center.
     */
    public void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data){
        WXPlay800DataProxy.getInstance().onActivityResult(ctx);
        QiYuTianXiaControlCenter.getInstance().onActivityResult(ctx, requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Activity ctx, Configuration newConfig){
        WXPlay800DataProxy.getInstance().onConfigurationChanged(ctx);
        QiYuTianXiaControlCenter.getInstance().onConfigurationChanged(ctx, newConfig);
    }

    /**
     * outState goes only to the platform center, so only that back end can add entries to the
     * saved state.
     */
    public void onSaveInstanceState(Activity ctx, Bundle outState){
        WXPlay800DataProxy.getInstance().onSaveInstanceState(ctx);
        QiYuTianXiaControlCenter.getInstance().onSaveInstanceState(ctx, outState);
    }

    /**
     * savedInstanceState goes only to the platform center, which pairs with onSaveInstanceState
     * above.
     */
    public void onRestoreInstanceState(Activity ctx, Bundle savedInstanceState){
        WXPlay800DataProxy.getInstance().onRestoreInstanceState(ctx);
        QiYuTianXiaControlCenter.getInstance().onRestoreInstanceState(ctx, savedInstanceState);
    }

}
