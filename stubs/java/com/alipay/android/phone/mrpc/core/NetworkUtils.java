// Stand-in for Alipay mrpc (com.alipay.android.phone.mrpc.core.NetworkUtils), not served by any
// registry (the class is obfuscated away in the served Alipay SDK): answers from ConnectivityManager.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return com.ta.utdid2.android.utils.NetworkUtils.isConnected(context);
    }
}
