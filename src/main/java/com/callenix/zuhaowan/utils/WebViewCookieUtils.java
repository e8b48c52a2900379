/*
 * Stores one cookie string for a URL in the shared WebView cookie store and then syncs it.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class WebViewCookieUtils {
    public static void synCookies(Context context, String url, String js) {
        // Must run before CookieSyncManager.getInstance() below, which requires prior
        // initialisation with a context.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, js);
        CookieSyncManager.getInstance().sync();
    }
}
