/*
 * Shows a payment page in a WebView, or hands it to an outside app, and closes with result code 1
 * once the user leaves the flow. loadData reads the title, url and browser extras and renders
 * inline HTML, loads the URL, or fires ACTION_VIEW; it uses mPayWebview, so initViews must have
 * run first. The WebViewClient sends links that parseScheme accepts to external activities, mostly
 * with request code 1000. Returning from request 1000, pressing back or tapping the title bar's
 * left button all set result 1 and finish, and finish blanks the WebView first.
 */
package com.callenix.zuhaowan.third;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URISyntaxException;

public class LakaPayActivity extends VBaseActivity {
    /**
     * Robust hot-patch hook read by the PatchProxy.proxy checks at the top of the methods below;
     * when a check reports isSupported, the patch has handled the call and the original body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String TAG = "MainActivity";

    private WebView mPayWebview;
    WebView webview;

    /**
     * Page source from the url extra: an address, or an HTML document when it starts with '<'.
     */
    private String url;


    /**
     * Request code 1000 makes the return from the outside app land in onActivityResult, which then
     * closes this screen with result 1.
     */
    private void gotoWebBrowser(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1646, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivityForResult(intent, 1000);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1650, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPayWebview != null) {
            // Loading about:blank replaces the payment page with an empty one so it stops before
            // the activity goes away.
            mPayWebview.loadUrl("about:blank");
        }
        super.finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1644, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        mPayWebview = findViewById(R.id.pay_webview);

        // 获取WebView的配置对象
        WebSettings settings = mPayWebview.getSettings();
        // JavaScript and DOM storage are on and caching is off, so each visit fetches the payment
        // page fresh.
        settings.setJavaScriptEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version guard; compatibility mode
        // lets the page load some plain-HTTP content inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 大于等于5.0替换
        }
        mPayWebview.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 1652, new Class[]{WebView.class, String.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                L.e(TAG, "访问的url地址：" + url);
                if (parseScheme(url)) {
                    Intent intent = new Intent();
                    if (url.startsWith("intent://")) {
                        try {
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing component and selector stops the parsed URI from pinning a
                            // specific target, and the browsable category limits it to activities
                            // that accept browsable intents.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivityIfNeeded(intent, -1);
                            return true;
                        } catch (URISyntaxException | ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        // If no app handles the link, the error is logged and the link still
                        // counts as handled, so the WebView stays on the current page.
                        startActivityForResult(intent, 1000);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }

        });

        // Inside the lambda, this is the activity, so this check uses the activity's own patch
        // hook; result 1 matches what the back key and the return from request 1000 set.
        getTitleBar().setLeftClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1651, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            setResult(1, new Intent());
            LakaPayActivity.this.finish();

        });
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Precondition: the launching intent must carry extras with url present; browser equal to
        // "1" sends a plain address to an outside app instead of the WebView.
        setTitle(this.getIntent().getExtras().getString("title"));
        url = (String) this.getIntent().getExtras().get("url");
        String browser = (String) this.getIntent().getExtras().get("browser"); //"1"使用浏览器，其他使用WebView
        // A url starting with '<' is rendered in place as an HTML document and the browser flag is
        // ignored; any other url follows the browser flag.
        if (url.startsWith("<")) {
            mPayWebview.loadData(url, "text/html; charset=UTF-8", null);
        } else {
            if (!"1".equals(browser))
                mPayWebview.loadUrl(url);
            else
                gotoWebBrowser(url);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 1647, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from request 1000, from the browser hand-off or an external payment app, ends
        // this screen with result 1 whatever resultCode says.
        if (requestCode == 1000) {
            setResult(1, new Intent());
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 1649, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Back never steps through the WebView's history; it always closes the screen with result
        // 1. Returning false reports every key, back included, as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1, new Intent());
            finish();
        }
        return false;

    }

    public boolean parseScheme(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1648, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (url.startsWith("alipays://platformapi/startapp?")) {
            return true;
        } else if (url.startsWith("weixin://wap/pay?")) {
            return true;

        } else if (url.contains("WeiXinH5Redirect")) {
            return true;
        } else if (url.contains("intent://")) {
            return true;
        }
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_lakawebview;
    }
}
