/*
 * Supplies the settings the shared library asks for through IDFApp: the placeholder image
 * resources, the debug flags taken from App, the distribution channel read with Walle, and loading
 * and prompt dialogs built by DialogUtils.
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
import com.meituan.android.walle.WalleChannelReader;

public class AppConfig implements IDFApp {
    @Override
    public int getLoadingId() {
        return R.mipmap.ic_image_loading;
    }

    @Override
    public int getErrorId() {
        // The error placeholder reuses the loading image, so a failed load keeps the image shown
        // while loading.
        return R.mipmap.ic_image_loading;
    }

    @Override
    public boolean isDebug() {
        return App.LOG_DEBUG;
    }

    @Override
    public boolean isHttpDebug() {
        return App.HTTP_DEBUG;
    }

    @Override
    public String walle(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        // TextUtils.isEmpty covers both null and "", so a package with no channel written into it
        // gets the fixed default name, and callers never get an empty channel.
        if (TextUtils.isEmpty(channel)) {
            channel = "zhw";
        }
        return channel;
    }

    @Override
    public ILoading getLoadingDialog(Context context) {
        // With no context, no loading dialog is built, so callers must handle a null return.
        if (context == null) {
            return null;
        }
        return DialogUtils.loadingDialog(context);
    }

    @Override
    public Dialog getPromptDialog(Context context, String message, String button) {
        return DialogUtils.promptDialog(context, message, button, null);
    }
}
