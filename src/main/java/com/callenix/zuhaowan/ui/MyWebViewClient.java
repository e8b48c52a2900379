/*
 * Rejects pages whose SSL certificate check fails: onReceivedSslError calls handler.cancel() so
 * the WebView stops that load instead of proceeding. An active patch in changeQuickRedirect can
 * take over the call through PatchProxy, and in that case cancel is skipped.
 */
package com.callenix.zuhaowan.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MyWebViewClient() {
    }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (!PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 1669, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }
}
