package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.base.BaseActivity;

/**
 * 礼包兑换: QQ login page for the account gift claim. Opened with "title" and "url" extras (the
 * ptlogin page whose s_url is the game site). Once the login lands on the s_url host, the page's
 * cookies and the web view's user agent go to PackageGetActivity as "LoginCookieStr" and
 * "useragent", which claims the gifts with them.
 */
public class PackageLoginActivity extends BaseActivity {

    private TextView tvTitle;
    private WebView webView;
    private String url;
    /** Host of the s_url parameter; reaching it means the QQ login went through. */
    private String loginDoneHost;
    private boolean forwarded;

    @Override
    public void setContentView() {
        // Built in code: a title line above the web view.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvTitle = new TextView(this);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tvTitle.setPadding(pad, pad, pad, pad);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    public void initViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public void initListeners() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String target) {
                if (isLoginDone(target)) {
                    forwardLogin(target);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String loaded) {
                super.onPageFinished(view, loaded);
                if (isLoginDone(loaded)) {
                    forwardLogin(loaded);
                }
            }
        });
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title == null ? "" : title);
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        String sUrl = Uri.parse(url).getQueryParameter("s_url");
        if (!TextUtils.isEmpty(sUrl)) {
            loginDoneHost = Uri.parse(sUrl).getHost();
        }
        webView.loadUrl(url);
    }

    private boolean isLoginDone(String target) {
        if (target == null || TextUtils.isEmpty(loginDoneHost)) {
            return false;
        }
        return loginDoneHost.equals(Uri.parse(target).getHost());
    }

    /**
     * Hands the login on once; the cookies are read for the landing page, where the QQ login set
     * them (uin, skey, ...).
     */
    private void forwardLogin(String target) {
        if (forwarded) {
            return;
        }
        String cookies = CookieManager.getInstance().getCookie(target);
        if (TextUtils.isEmpty(cookies)) {
            return;
        }
        forwarded = true;
        Intent intent = new Intent(mContext, PackageGetActivity.class);
        intent.putExtra("useragent", webView.getSettings().getUserAgentString());
        intent.putExtra("LoginCookieStr", cookies);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
