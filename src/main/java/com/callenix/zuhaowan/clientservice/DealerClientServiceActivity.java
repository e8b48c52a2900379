/*
 * Shows a customer-service web page in an X5 WebView inside a titled activity. initData builds the
 * page URL from stored login state, initViews wires the file-chooser chrome client, JavaScript
 * bridge and touch listener, and loadData writes two cookies for that URL before loading it, so
 * url must be set before loadData runs. A file request from the page is parked in uploadFile or
 * uploadFiles until onActivityResult answers it and clears the field. Tapping a link offers to
 * open it in an external browser after a confirm dialog, and the back key steps through web
 * history before closing the screen. Each method first calls PatchProxy.proxy and, when that
 * reports the call as supported, returns its result instead of running the body.
 */
package com.callenix.zuhaowan.clientservice;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.WebViewCookieUtils;
import com.callenix.zuhaowan.widget.X5WebView;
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
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class DealerClientServiceActivity extends BaseActivity {
    /**
     * Read by every PatchProxy.proxy call in this class; each method's own body runs only when
     * that call does not report the invocation as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private X5WebView webview_cs;
    /**
     * url is built once in initData and reused by loadData both as the cookie domain and as the
     * address to load.
     */
    private String nickname, userid, url;
    private boolean islogin;
    /**
     * Pending callback for the single-Uri openFileChooser forms; onActivityResult delivers the
     * pick and nulls it so each callback is answered once.
     */
    private ValueCallback<Uri> uploadFile;//表单的数据信息
    /**
     * Pending callback for onShowFileChooser, which expects an array of Uris rather than a single
     * one.
     */
    private ValueCallback<Uri[]> uploadFiles;//表单的数据信息
    private RelativeLayout activity_main;

    @Override
    public boolean isAddTitleBar() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_clientservice;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // The login flag defaults to false when nothing is stored, which selects the URL without
        // identity parameters.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        String customer_server_url = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameappusershangkefuurl", "");

        if (islogin) {
            userid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            nickname = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusernickname", "");
            // With userid "42" and nickname "abc", the URL is the stored base plus
            // "?is_header=1&sceneId=23&userid=42&nickname=abc". The userid is appended as
            // stored and the nickname is URL-encoded.
            url = customer_server_url + "?is_header=1&sceneId=23&userid=" + userid + "&nickname=" + Uri.encode(nickname);
        } else {
            // Logged-out users get the same fixed query parameters, just without userid and
            // nickname.
            url = customer_server_url + "?is_header=1&sceneId=23";
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1616, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        getTitleBar().setTitle("租号玩客服");
        activity_main = (RelativeLayout) findViewById(R.id.activity_main);
        webview_cs = (X5WebView) findViewById(R.id.webview_cs);
        // All four file-chooser entry points lead to openFileChooseProcess; the three
        // openFileChooser forms fill uploadFile, and onShowFileChooser fills uploadFiles.
        webview_cs.setWebChromeClient(new WebChromeClient() {

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                if (PatchProxy.proxy(new Object[]{valueCallback}, this, changeQuickRedirect, false, 1629, new Class[]{ValueCallback.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.i("test", "openFileChooser 2");
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                if (PatchProxy.proxy(new Object[]{valueCallback, acceptType}, this, changeQuickRedirect, false, 1628, new Class[]{ValueCallback.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.i("test", "openFileChooser 1");
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (PatchProxy.proxy(new Object[]{valueCallback, acceptType, capture}, this, changeQuickRedirect, false, 1630, new Class[]{ValueCallback.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.i("test", "openFileChooser 3");
                uploadFile = valueCallback;
                openFileChooseProcess();

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, filePathCallback, fileChooserParams}, this, changeQuickRedirect, false, 1631, new Class[]{WebView.class, ValueCallback.class, FileChooserParams.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                // Returning true tells the WebView the app has taken the callback and will invoke
                // it later, which happens in onActivityResult.
                return true;
            }
        });

        WebSettings webSettings = webview_cs.getSettings();
        // JavaScript must be on for the page to call back into this activity; page scripts reach
        // it under the name "android" and can call only methods marked @JavascriptInterface, such
        // as gotoback.
        webSettings.setJavaScriptEnabled(true);
        webview_cs.addJavascriptInterface(this, "android");
        initListener();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        String spName = "spnameuser";
        String spkey = "cookie_secure_stamp";
        String secure_stamp = (String) SharedPreferencesUtils.getParam(spName, spkey, "");
        // Both cookies are stored for url before loadUrl, so the first request already carries
        // them; secure_stamp is read from the same preferences file as the login data.
        WebViewCookieUtils.synCookies(mContext, url, "secure_version=2.0");
        WebViewCookieUtils.synCookies(mContext, url, "secure_stamp=" + secure_stamp);
        webview_cs.loadUrl(url);
    }

    /**
     * 返回触发
     */
    @JavascriptInterface
    public void gotoback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Invoked from page script on the WebView's JavaScript bridge thread rather than the main
        // thread, and simply closes this screen.
        finish();
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener only inspects touches and always returns false, so the WebView still
        // scrolls and follows taps normally.
        webview_cs.setOnTouchListener((view, motionEvent) -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 1627, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    // On finger lift the hit test describes what lay under the touch; only
                    // SRC_ANCHOR_TYPE, a plain link, opens the dialog, and getExtra gives that
                    // link's URL.
                    WebView.HitTestResult hitTestResult = webview_cs.getHitTestResult();
                    if (WebView.HitTestResult.SRC_ANCHOR_TYPE == hitTestResult.getType()) {
                        String imgurl = hitTestResult.getExtra();
                        initDownloadDialog(imgurl);
                    }
                    break;
            }
            return false;
        });
    }

    private void initDownloadDialog(final String imageUrl) {
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 1623, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new dialog is built for each qualifying tap; setOutCancel(false) keeps outside taps
        // from dismissing it, so the user must choose one of the two buttons.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_cancel_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 1632, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        TextView tv_dialog_content = holder.getView(R.id.tv_dialog_message);
                        tv_dialog_content.setText("确定下载该文件？");

                        holder.setText(R.id.tv_dialog_title, "提示");
                        // Confirming hands the captured link URL to gotoWebBrowser and then closes
                        // the dialog; cancelling only closes it.
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {

                            if (PatchProxy.proxy(new Object[]{imageUrl, dialog, view}, this, changeQuickRedirect, false, 1634, new Class[]{String.class, BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Log.d("imgurl", imageUrl);
                            gotoWebBrowser(imageUrl);
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {

                            if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 1633, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 转到浏览器
     */
    private void gotoWebBrowser(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1620, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // ACTION_VIEW with the parsed URI lets the system choose an app to open it; if none can,
        // ActivityNotFoundException is caught and logged and nothing opens.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    //选取网页上传的文件
    private void openFileChooseProcess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    //回调选择的文件
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, 1622, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 equals Activity.RESULT_OK and 0 equals Activity.RESULT_CANCELED; on cancel both
        // pending callbacks receive null, which ends the page's outstanding file request.
        if (resultCode == -1) {
            if (requestCode == 0) {
                if (null != uploadFile) {
                    // Inside this branch the resultCode test always passes, so result is null only
                    // when the intent or its data URI is missing.
                    Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
                    // Only intent.getData() is read, so the Uri[] callback gets a
                    // single-element array, or null when no data URI is present.
                    uploadFiles.onReceiveValue(result == null ? null : new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == 0) {
            if (null != uploadFile) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (null != uploadFiles) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Teardown stops loading, detaches child views, drops the client, stops cookie sync and
        // destroys the view before clearing the field; any Throwable is logged, and finally still
        // runs super.onDestroy.
        if (webview_cs != null) {
            try {
                webview_cs.stopLoading();
                webview_cs.removeAllViewsInLayout();
                webview_cs.removeAllViews();
                webview_cs.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();//停止cookie同步
                webview_cs.destroy();
                webview_cs = null;
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                super.onDestroy();
            }
        } else {
            super.onDestroy();
        }
    }

    /**
     * 监听返回时间
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 1625, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Back first walks the web history through goWebBack and consumes the key if a page was
        // popped; otherwise the activity finishes and the key still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (goWebBack()) {
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重写返回功能，判断跳转到哪个页面
     */
    public boolean goWebBack() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1624, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // When the WebView has history, going back one page counts as handling the key; false lets
        // onKeyDown close the activity.
        if (webview_cs.canGoBack()) {//网页可以返回上一页面
            webview_cs.goBack();
            return true;
        }
        return false;
    }
}
