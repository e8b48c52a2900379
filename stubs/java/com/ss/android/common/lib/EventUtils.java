// Stand-in for ByteDance AppLog (com.ss.android.common.lib.EventUtils), not served by any registry:
// the conversion events the app reports. The AppLog server cannot be reached from this host, so
// nothing is sent; the events are only written to the debug log.
package com.ss.android.common.lib;

import android.util.Log;

public class EventUtils {
    private static final String TAG = "EventUtils";

    public static void setRegister(String method, boolean isSuccess) {
        Log.d(TAG, "register method=" + method + " success=" + isSuccess);
    }

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                   String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.d(TAG, "purchase type=" + contentType + " name=" + contentName + " id=" + contentId
                + " number=" + contentNumber + " channel=" + paymentChannel + " currency=" + currency
                + " success=" + isSuccess + " amount=" + currencyAmount);
    }
}
