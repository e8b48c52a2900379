/*
 * Shows a web page in an X5WebView, taking its title and address from the launching intent and
 * adding the stored login token to the address when there is one. Before the page loads, two
 * cookies are synced for that address: one fixed and one read from shared preferences. When the
 * page asks for a file, the chrome client keeps the web view's callback in uploadFile or
 * uploadFiles and opens a system content picker with request code 0. onActivityResult then hands
 * the chosen Uri back and clears that field. Tapping a link opens a confirm dialog that passes the
 * link to an outside app, and the back key steps back through web history before it closes the
 * activity.
 */
package com.callenix.zuhaowan.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.WebViewCookieUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 客服系统
 */
public class X5WebViewActivity extends VBaseActivity {
    /**
     * Every PatchProxy call in this class passes this field, including the calls inside the
     * anonymous listeners. When PatchProxy reports a call as handled, that method skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private float touchDownY;
    private RelativeLayout activity_main;
    private X5WebView webview_cs;
    /**
     * Holds the callback for the single-Uri openFileChooser variants until onActivityResult
     * answers it. The field is then set to null so the callback is answered only once.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Holds the callback for onShowFileChooser, which expects an array of Uris, and is cleared the
     * same way as uploadFile.
     */
    private ValueCallback<Uri[]> uploadFiles;
    //传值
    private String title;
    private String url;
    private String token;
    private String userid;
    private String nickname;
    private boolean islogin;

    @Override
    public int getContentViewId() {
        return R.layout.activity_clientservice;
    }

    @Override
    public boolean isAddTitleBar() {
        return true;
    }

    @Override
    public void handleIntent(Intent intent) {
        // If the call is reported as handled, the method returns before it reads the intent, so
        // title and url stay unset.
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13820, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleIntent(intent);
        // title feeds the title bar in initViews, and url is extended in initData and loaded in
        // loadData.
        title = intent.getExtras().getString("title");
        url = intent.getExtras().getString("url");
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // The token comes from the spnameuser preferences with an empty-string default, so a
        // missing token skips the whole append.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (!TextUtils.isEmpty(token)) {
            // Any occurrence of the text token anywhere in the address counts as already present,
            // not only as a parameter name, and leaves the address unchanged. url must be non-null
            // here or contains throws.
            if (!url.contains("token")) {
                // Worked example with token abc: page becomes page?token=abc, while page?a=1
                // becomes page?a=1&token=abc.
                if (url.contains("?")) {
                    url = url + "&token=" + token;
                } else {
                    url = url + "?token=" + token;
                }
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13823, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        getTitleBar().setTitle(title);
        activity_main = (RelativeLayout) findViewById(R.id.activity_main);
        webview_cs = (X5WebView) findViewById(R.id.webview_cs);
        // All four chooser entry points store their callback and call openFileChooseProcess. A
        // second request overwrites the stored field without answering the first.
        webview_cs.setWebChromeClient(new WebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (PatchProxy.proxy(new Object[]{valueCallback, acceptType, capture}, this, changeQuickRedirect, false, 13835, new Class[]{ValueCallback.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.i("test", "openFileChooser 3");
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            // These overloads match the older one- and two-argument picker signatures and behave
            // like the three-argument version.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                if (PatchProxy.proxy(new Object[]{valueCallback, acceptType}, this, changeQuickRedirect, false, 13833, new Class[]{ValueCallback.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.i("test", "openFileChooser 1");
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                if (PatchProxy.proxy(new Object[]{valueCallback}, this, changeQuickRedirect, false,
                        13834, new Class[]{ValueCallback.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.i("test", "openFileChooser 2");
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, filePathCallback, fileChooserParams}, this, changeQuickRedirect, false, 13836, new Class[]{WebView.class, ValueCallback.class, FileChooserParams.class}, Boolean.TYPE);
                // Returning true tells the web view that this client will answer filePathCallback
                // itself, and onActivityResult does so.
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                return true;
            }
        });
        webview_cs.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this activity through the global name android.
        webview_cs.addJavascriptInterface(X5WebViewActivity.this, "android");
        // The touch listener is attached only after webview_cs has been found above, since
        // initListener dereferences it.
        initListener();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The stamp defaults to an empty string, and in that case the cookie is sent as
        // secure_stamp= with no value.
        String secure_stamp = (String) SharedPreferencesUtils.getParam("spnameuser", "cookie_secure_stamp", "");
        // Cookies are synced for the final url, after initData may have added the token. Both are
        // set before loadUrl so the first request carries them.
        WebViewCookieUtils.synCookies(mContext, url, "secure_version=2.0");
        WebViewCookieUtils.synCookies(mContext, url, "secure_stamp=" + secure_stamp);
        webview_cs.loadUrl(url);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener always returns false, so the web view still gets every touch and scrolls or
        // clicks as usual. The dialog is only a side effect of the release.
        webview_cs.setOnTouchListener((v, event) -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, X5WebViewActivity.this, changeQuickRedirect, false, 13832, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // The hit test is read on release rather than on press, which gives one check
                    // per touch sequence. For the matching type, getExtra holds the link address
                    // that goes to the dialog.
                    final WebView.HitTestResult hitTestResult = webview_cs
                            .getHitTestResult();
                    // 7: link with a src target
                    if (7 == hitTestResult
                            .getType()) {
                        initDownloadDialog(hitTestResult.getExtra());
                    }
                    break;
            }
            return false;
        });
    }

    private void initDownloadDialog(final String imgurl) {
        if (PatchProxy.proxy(new Object[]{imgurl}, this, changeQuickRedirect, false, 13828, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog reuses a layout named for cancelling orders and replaces its title and
        // message text. setOutCancel(false) keeps a touch outside from closing it, so only the two
        // buttons dismiss it.
        NiceDialog.init().setLayoutId(R.layout.dialog_cancel_order).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 13837, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                    return;
                }
                TextView tv_dialog_message = holder.getView(R.id.tv_dialog_message);
                tv_dialog_message.setText("确定下载该文件？");
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                    if (PatchProxy.proxy(new Object[]{imgurl, dialog, v}, this, changeQuickRedirect, false, 13839, new Class[]{String.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Log.d("imgurl", imgurl);
                    // The address goes to whatever app handles VIEW for it, and the dialog closes
                    // afterwards whether or not such an app exists.
                    gotoWebBrowser(imgurl);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                    // This cancel lambda captures only dialog and no instance state, which is why
                    // its PatchProxy call passes null and the static flag true.
                    if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 13838, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                });
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * 跳转到系统浏览器
     *
     * @param url
     */
    private void gotoWebBrowser(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 13825, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // This action string is the value of Intent.ACTION_VIEW.
        intent.setAction("android.intent.action.VIEW");
        // 设置一个url地址
        intent.setData(Uri.parse(url));
        try {
            // When no app can open the address, ActivityNotFoundException is caught and only
            // printed, and the activity stays on the page.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开文件选择器
     */
    private void openFileChooseProcess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        // Request code 0 is the value onActivityResult tests for. The chooser title is the literal
        // text test.
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objs = new Object[]{requestCode, resultCode, data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] argType = new Class[]{Integer.TYPE, Integer.TYPE, Intent.class};
        if (PatchProxy.proxy(objs, this, redirect, false, 13827, argType, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled, so any other result code leaves both
        // callbacks pending.
        if (resultCode == RESULT_OK) {
            if ((requestCode == 0)) {
                // data may be null on success, and then null is delivered just as on cancel.
                Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    // Example: picking one file gives the multi-file callback its Uri wrapped in a
                    // one-element array, while the single-file callback gets the Uri itself.
                    uploadFiles.onReceiveValue(result == null ? null : new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // On cancel, each pending callback is still answered with null, which completes the
            // page's request and frees the field for the next one.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    public boolean goWebBack() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13829, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Returns true only when the web view had history to step back through, which tells
        // onKeyDown that the key was consumed.
        if (webview_cs.canGoBack()) {
            webview_cs.goBack();
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any Throwable from the teardown is printed, and super.onDestroy still runs in finally so
        // the activity's own cleanup always happens.
        try {
            if (webview_cs != null) {
                webview_cs.stopLoading();
                webview_cs.removeAllViewsInLayout();
                webview_cs.removeAllViews();
                webview_cs.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                // destroy comes last, after loading stops and the child views and client are
                // detached. The field is then cleared so a repeated call skips the teardown.
                webview_cs.destroy();
                webview_cs = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 13830, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // On the back key the web view steps back when it can. Otherwise finish is called and the
        // key still falls through to the superclass handler, while other keys go straight to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (goWebBack()) {
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
