package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web view for goods detail pages: links open inside the view; the caller sets the rest of
 * the settings.
 */
public class WebViewDetail extends WebView {

    public WebViewDetail(Context context) {
        super(context);
        init();
    }

    public WebViewDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebViewDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
