/*
 * A WebView client that cancels the request whenever an SSL error is reported rather than
 * proceeding.
 */
package com.callenix.zuhaowan.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SslIgnoringWebViewClient extends WebViewClient {

    /**
     * Only this callback is overridden, so all other WebViewClient behavior stays default.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时拒绝加载
        handler.cancel();
    }


}
