package com.callenix.library;

import android.app.Dialog;
import android.content.Context;

import com.callenix.library.base.ibase.ILoading;

/**
 * What the app supplies to the library through DFProxyApplication.init: image placeholders, log
 * switches, the channel name and its own loading and prompt dialogs.
 */
public interface IDFApp {
    int getLoadingId();

    int getErrorId();

    boolean isDebug();

    boolean isHttpDebug();

    String walle(Context context);

    ILoading getLoadingDialog(Context context);

    Dialog getPromptDialog(Context context, String title, String content);
}
