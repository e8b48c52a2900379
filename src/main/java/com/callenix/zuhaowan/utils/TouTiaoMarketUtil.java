/*
 * Reports app events to the TeaAgent SDK only when the channel returned by
 * DFProxyApplication.getInstance().walle() is listed in TOUTIAOINFOS. init must run first: it
 * stores the matching entry in touTiaoInfo and initializes TeaAgent with it, and onEventRegister,
 * onResume and onPause do nothing while touTiaoInfo is null. onEventPurchase keeps a boolean flag
 * in SharedPreferences and returns early once it is true; it also reports for the "360jj" channel
 * without needing init. Calls inside the try blocks log any exception under tag "bhb" instead of
 * passing it on.
 */
package com.callenix.zuhaowan.utils;

import android.app.Activity;
import android.util.Log;

import com.callenix.library.DFProxyApplication;
import com.callenix.zuhaowan.App;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.EventUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日头条投放广告
 */
public class TouTiaoMarketUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as the key, inside the "spnameapp" file, of the flag that onEventPurchase sets to true
     * after reporting a purchase.
     */
    private static final String SP_NAME_APP_TT_AD = "toutiao_market_ad"; //标识用来广告投放追踪

    //投放渠道
    private static final List<TouTiaoInfo> TOUTIAOINFOS = new ArrayList<TouTiaoInfo>() {
        {
            // Anonymous ArrayList subclass filled in its instance initializer; the six entries
            // differ only in channel name and share one appId and appName, so each of these
            // channels initializes TeaAgent with the same aid.
            add(new TouTiaoInfo("toutiao10", 164706, "zuhaowan"));
            add(new TouTiaoInfo("toutiao11", 164706, "zuhaowan"));
            add(new TouTiaoInfo("toutiao12", 164706, "zuhaowan"));
            add(new TouTiaoInfo("toutiao13", 164706, "zuhaowan"));
            add(new TouTiaoInfo("toutiao14", 164706, "zuhaowan"));
            add(new TouTiaoInfo("toutiao15", 164706, "zuhaowan"));
        }
    };

    /**
     * Entry matched by init, or null when the channel matched none or init has not run; the event
     * methods check it before calling the SDK.
     */
    private static TouTiaoInfo touTiaoInfo = null;

    public static void init() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            for (int i = 0; i < TOUTIAOINFOS.size(); i++) {
                // The first entry whose channelName equals walle() is kept; walle() is called
                // again on each pass.
                if (TOUTIAOINFOS.get(i).channelName.equals(DFProxyApplication.getInstance().walle())) {
                    touTiaoInfo = TOUTIAOINFOS.get(i);
                    break;
                }
            }
            if (null == touTiaoInfo) {
                return;
            }
            // touTiaoInfo is already set when this runs, so the event methods treat the SDK as
            // ready even if this call throws.
            TeaAgent.init(TeaConfigBuilder.create(App.getApp())
                    .setAppName(touTiaoInfo.appName)
                    .setChannel(touTiaoInfo.channelName)
                    .setAid(touTiaoInfo.appId)
                    .createTeaConfig());
            TeaAgent.setDebug(false);
            Log.e("bhb", "toutiaosdk----->>>>>>init: ");
        } catch (Exception e) {
            Log.e("bhb", "TouTiaoSDK=>" + e.getMessage());
        }
    }

    /**
     * 统计用户购买
     */
    public static void onEventPurchase() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // debug holds the flag stored under SP_NAME_APP_TT_AD: false, the default, until a
        // purchase has been reported here, then true, after which the method returns without
        // reporting.
        boolean debug = (boolean) SharedPreferencesUtils.getParam("spnameapp", TouTiaoMarketUtil.SP_NAME_APP_TT_AD, false);
        if (debug) {
            return;
        }
        // This branch sits outside the try and ignores touTiaoInfo, so on channel "360jj" the
        // purchase is sent without init; "360jj" matches no TOUTIAOINFOS entry, so touTiaoInfo
        // stays null there and the second report below returns early.
        if ("360jj".equals(DFProxyApplication.getInstance().walle())) {
            EventUtils.setPurchase(null, null, null, 1, null, null, true, 1);
            Log.e("bhb", "toutiaosdk----->>>>>>onEventPurchase: ");
            SharedPreferencesUtils.setParam("spnameapp", TouTiaoMarketUtil.SP_NAME_APP_TT_AD, true);
        }
        try {
            if (null == touTiaoInfo) {
                return;
            }
            // The flag is stored only after setPurchase returns, so a call that throws leaves it
            // false and a later purchase is reported again.
            EventUtils.setPurchase(null, null, null, 1, null, null, true, 1);
            Log.e("bhb", "toutiaosdk----->>>>>>onEventPurchase: ");
            SharedPreferencesUtils.setParam("spnameapp", TouTiaoMarketUtil.SP_NAME_APP_TT_AD, true);
        } catch (Exception e) {
            Log.e("bhb", "TouTiaoSDK=>" + e.getMessage());
        }
    }

    /**
     * 统计注册
     *
     * @param mothedName 注册方式
     * @param success    是否成功 true
     */
    public static void onEventRegister(String mothedName, boolean success) {
        if (PatchProxy.proxy(new Object[]{mothedName, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12937, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (null == touTiaoInfo) {
                return;
            }
            Log.e("bhb", "toutiaosdk----->>>>>>onEventRegister: ");
            // mothedName and success go unchanged to EventUtils.setRegister.
            EventUtils.setRegister(mothedName, success);
        } catch (Exception e) {
            Log.e("bhb", "TouTiaoSDK=>" + e.getMessage());
        }
    }

    public static void onResume(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12938, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (null == touTiaoInfo) {
                return;
            }
            TeaAgent.onResume(activity);
        } catch (Exception e) {
            Log.e("bhb", "TouTiaoSDK=>" + e.getMessage());
        }
    }

    public static void onPause(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12939, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (null == touTiaoInfo) {
                return;
            }
            TeaAgent.onPause(activity);
        } catch (Exception e) {
            Log.e("bhb", "TouTiaoSDK=>" + e.getMessage());
        }

    }

    /**
     * Holds the three values given to TeaConfigBuilder: the channel name matched against walle(),
     * the aid, and the app name.
     */
    public static class TouTiaoInfo {
        public String channelName;
        public int appId;
        public String appName;

        public TouTiaoInfo(String channelName, int appId, String appName) {
            this.channelName = channelName;
            this.appId = appId;
            this.appName = appName;
        }
    }
}
