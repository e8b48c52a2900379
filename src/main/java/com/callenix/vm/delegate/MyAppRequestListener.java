package com.callenix.vm.delegate;

import android.content.Context;

import com.lody.virtual.client.core.VirtualCore;

/**
 * Listener for the install/uninstall requests that apps running in the virtual engine make. It
 * keeps the host context to answer them with.
 */
public class MyAppRequestListener implements VirtualCore.AppRequestListener {
    private final Context context;

    public MyAppRequestListener(Context context) {
        this.context = context;
    }
}
