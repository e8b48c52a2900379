/*
 * Supplies the shared library's application hooks through IDFApp: debug switches taken from App,
 * the install channel, placeholder image resources, and factories for loading and prompt dialogs.
 * Each method that goes through PatchProxy first checks whether a patch supplies the result, and
 * returns that value when isSupported is true.
 */
package com.callenix.zuhaowan.appinit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.callenix.library.IDFApp;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DFApp implements IDFApp {
    public static ChangeQuickRedirect changeQuickRedirect;//热修复

    @Override
    public boolean isDebug() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1210, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return App.LOG_DEBUG;
    }

    @Override
    public boolean isHttpDebug() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1211, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return App.HTTP_DEBUG;
    }

    /**
     * Resolves the channel in priority order. A non-empty value stored under spnameapp/app_channel
     * wins; otherwise Walle reads the channel written into the APK, and "zhw" is used when that is
     * empty or null. Example: a stored "" and an APK channel of null give "zhw". The APK value is
     * not saved, so every call without a stored value reads the APK again.
     */
    @Override
    public String walle(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1212, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String channeltemp = (String) SharedPreferencesUtils.getParam("spnameapp", "app_channel", "");
        if (!TextUtils.isEmpty(channeltemp)) {
            return channeltemp;
        }
        String channel = WalleChannelReader.getChannel(context);//解析请求渠道
        if (TextUtils.isEmpty(channel)) {
            channel = "zhw";
        }
        return channel;
    }

    @Override
    public int getLoadingId() {
        return R.mipmap.ic_image_loading;
    }

    /**
     * Returns the same image as getLoadingId, so a failed load shows the loading placeholder.
     */
    @Override
    public int getErrorId() {
        return R.mipmap.ic_image_loading;
    }

    @Override
    public ILoading getLoadingDialog(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1213, new Class[]{Context.class}, ILoading.class);
        if (proxyResult.isSupported) {
            return (ILoading) proxyResult.result;
        }
        // A null context yields a null ILoading instead of a dialog, so callers must check the
        // result.
        if (context == null) {
            return null;
        }
        return DialogUtils.loadingDialog(context);
    }

    @Override
    public Dialog getPromptDialog(Context context, String title, String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title, content}, this, changeQuickRedirect, false, 1214, new Class[]{Context.class, String.class, String.class}, Dialog.class);
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        return DialogUtils.promptDialog(context, title, content);
    }
}
