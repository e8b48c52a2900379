/*
 * Timer task that reports an app activation. It reads the distribution channel and the device
 * IMEI, replaces either one with a fixed default when it is empty, and posts both with the token
 * to Api.POST_PREFERENCE. The response or error is only written to the log, so nothing else sees
 * the outcome. The Context and token come from the constructor, and everything else is read when
 * the task runs.
 */
package com.callenix.zuhaowan.appinit;

import android.content.Context;
import android.text.TextUtils;

import com.callenix.library.DFHttp;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * 用户激活统计
 */
public class ActiveAnalyticsTask extends TimerTask {
    /**
     * Patch hook for every PatchProxy check in this class. When a patch reports isSupported, the
     * rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;//热修复
    private Context context;
    private String token;

    public ActiveAnalyticsTask(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty channel from the application is sent as "zhw".
        String channel = DFProxyApplication.getInstance().walle();
        if (MatcherUtils.isEmpty(channel)) {
            channel = "zhw";
        }
        // When no IMEI can be read, the literal "0" is sent in its place.
        String imei = DeviceUtils.getIMEI(context);
        //获取不到imei时传0
        if (TextUtils.isEmpty(imei)) {
            imei = "0";
        }
        // The system value is always the constant 1. The token is sent exactly as it was passed to
        // the constructor.
        Map<String, Object> parmes = new HashMap<>();
        parmes.put("switch", channel);
        parmes.put("system", 1);
        parmes.put("token", token);
        parmes.put("imei", imei);
        // Both callbacks only log through L.e, so a failed report is neither retried nor surfaced
        // to the user.
        DFHttp.getInstance().post(Api.POST_PREFERENCE, null, parmes, new MyDFCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 1206, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                L.e(res.toString());
            }

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 1207, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                L.e(error.toString());
            }
        });

    }
}
