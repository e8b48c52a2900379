/*
 * Shows a web page in a NoProgressWebView and couples it to the native screen. handleIntent stores
 * the URL and title-bar options from the launching intent. initData then reads that URL, adds the
 * stored login token and an isapp=android flag, and loadData loads the result. initViews builds
 * the title bar according to substrings of the URL. onResume refreshes the token and reloads the
 * page when the view's needreload flag is set. EventBus messages and activity results are passed
 * into page JavaScript, and permission callbacks for request codes 100 and 101 either act or send
 * the user to the app settings.
 */
package com.callenix.zuhaowan.widget;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.clientservice.DealerClientServiceActivity;
import com.callenix.zuhaowan.event.NeedReloadEvent;
import com.callenix.zuhaowan.utils.BitmapUtil;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewUrlActivity extends VBaseActivity {

    private String title;
    /**
     * Also gates every title-bar customisation in initViews, not only whether a bar is added.
     */
    private boolean hasTitle = true;
    private String url;
    private NoProgressWebView mWvContent;
    /**
     * Cached login token, re-read in initData and onResume and sent as a parameter by post.
     */
    private String token;
    private LinearLayout ll_bottom;
    private Handler mHandler = new Handler();

    /**
     * Returned by statusStyle; stays 0 when the intent carries no such extra.
     */
    private int statusStyleValue = 0;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // getExtras() is dereferenced directly, so the launching intent must carry a Bundle of
        // extras.
        title = intent.getExtras().getString("title");
        hasTitle = intent.getExtras().getBoolean("hasTitleBar", true);
        url = intent.getExtras().getString("url");
        statusStyleValue = intent.getIntExtra("statusStyleValue", 0);
        isBlack = intent.getBooleanExtra("isBlack", true);
        // URLs containing Api.GET_CXK always get a non-black status bar, whatever the isBlack
        // extra says.
        if (!TextUtils.isEmpty(url) && url.contains(Api.GET_CXK)) {
            isBlack = false;
        }
    }

    private boolean isBlack = true;

    @Override
    public void initData() {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The check is a plain substring test, so any URL already containing "token" anywhere is
        // left alone. For example, "h/a" with token abc becomes "h/a?token=abc", then
        // "h/a?token=abc&isapp=android" below.
        if (!TextUtils.isEmpty(token) && !url.contains("token")) {
            if (url.contains("?")) {
                url += "&token=" + token;
            } else {
                url += "?token=" + token;
            }
        }
        if (url.contains("?")) {
            url += "&isapp=android";
        } else {
            url += "?isapp=android";
        }
        // Bundle.getString gives null for a missing tjtype extra, which the concatenation then
        // writes as "tj=null".
        if (url.contains("Index/bonusLolIndex")) {
            String tjtype = getIntent().getExtras().getString("tjtype");
            if (url.contains("?")) {
                url += "&tj=" + tjtype;
            } else {
                url += "?tj=" + tjtype;
            }
        }
        url.contains("render-ant.9game.cn");
    }

    @Override
    public int statusStyle() {
        return statusStyleValue;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mWvContent = (NoProgressWebView) findViewById(R.id.wv_content);
        mWvContent.setActivity(this);
        if (mWvContent.getmWebView() != null) {
            // LOAD_NO_CACHE makes every load go to the network rather than to a cached copy.
            mWvContent.getmWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(View.GONE);
        if (hasTitle) {
            getTitleBar().setTitle(title);
            // Share-card pages get a dark title bar, a white back arrow and title, and a rules
            // icon that calls guiZe. The placeholder view is tinted the same colour.
            if (!TextUtils.isEmpty(url) && url.contains("Appv3/ShareCard/user")) {
                getTitleBar().setTitleBarBg(Color.parseColor("#2C2B3D"));
                getTitleBar().setLeftImage(R.mipmap.icon_back_white, v -> finish());
                getTitleBar().setTitleColor(Color.parseColor("#FFFFFF"));
                getTitleBar().setRightImage1(R.mipmap.guize_icon, v -> mWvContent.guiZe());
                setPlaceViewColor(Color.parseColor("#2C2B3D"));
            } else if (url.contains("needshare=true")) {
                mWvContent.needreload = false;
                getTitleBar().setRightText(getResources().getColor(R.color.color_black_222222), "分享", v -> mWvContent.sendJsToWebview("javascript:appShare()"));
            } else {
                getTitleBar().setRightImage1(R.mipmap.icon_web_refresh, v -> mWvContent.reload());
            }

            // The taobaopro page handles its own back behaviour through backTip(). Otherwise the
            // tap steps back in web history, and the activity finishes only when there is no
            // history. This matches the back-key handling in onKeyDown.
            getTitleBar().setLeftClickListener(v -> {
                String nowurl = mWvContent.getMainurl();
                L.e("nowurl2", nowurl);
                if (!TextUtils.isEmpty(nowurl) && nowurl.contains("/Appv3/shanghu/taobaopro")) {
                    mWvContent.sendJsToWebview("javascript:backTip()");
                    return;
                }
                if (mWvContent.goWebBack()) {
                } else {
                    finish();
                }
            });
            // The contains call is reversed: it is true when the title is any substring of the
            // fixed text. This second setRightImage1 replaces the icon set in the branch above.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title) && "商户客服".contains(title)) {
                getTitleBar().setRightImage1(R.mipmap.kf_icon, v -> {
                    // A stored flag of 1 opens the dealer chat. Any other value shows the stored
                    // explanation message instead.
                    int status = (int) SharedPreferencesUtils.getParam("spnameuser", "spnameappusershangkefuacc", 0);
                    if (status == 1) {
                        startActivity(DealerClientServiceActivity.class);
                    } else {
                        String toastMsg = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameappusershangkefuacce", "");
                        showToastMsg(toastMsg);
                    }
                });
            }
        }
    }

    @Override
    public boolean isAddTitleBar() {
        return hasTitle;
    }

    @Override
    public boolean isBlackStatusBar() {
        return isBlack;
    }

    @Override
    public void loadData() {
        mWvContent.loadUrl(url);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeEventMethod(MessageEventBean msg) {
        // Ignores null or empty message types. Unknown types fall through silently.
        if (msg == null || msg.getType() == null || TextUtils.isEmpty(msg.getType())) return;
        if (msg.getType().equals("submitPayPwd")) {
            submitPayPwd(msg.getValue());
        } else if (msg.getType().equals("updateTitle")) {
            updateTitle(msg.getValue());
        }
    }

    /**
     * Stays -1 until a NeedReloadEvent arrives, and is read only by onResume.
     */
    private int needReloadStatus = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitEvent(NeedReloadEvent mMessageEvent) {
        if (mMessageEvent != null) {
            needReloadStatus = mMessageEvent.getStatus();
        }
    }

    private void post(String tag, String payPwd) {
        // tag(this) groups the request under this activity. It sends the cached token with the
        // month tag and password from onActivityResult.
        PostRequest request = OkGo.post(Api.POST_UPGRADE_SHANG_DO)
                .tag(this)
                .params("token", token)
                .params("month", tag)
                .params("password", payPwd);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final String body = response.body();
                // JSONObject.quote turns the raw body into a JavaScript string literal. Posting to
                // the view queues the call on the view's thread.
                mWvContent.post(() -> mWvContent.sendJsToWebview("javascript:dispose(" + JSONObject.quote(body) + ")"));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response != null && response.body() != null) {
                    String body = response.body();
                    try {
                        JSONObject json = new JSONObject(body);
                        // Bodies that are not JSON, or lack a "message" key, raise JSONException,
                        // which is only printed.
                        String msg = json.getString("message");
                        ToastUtils.longToast(mContext, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a status-0 event, the first resume on a zhwhot2 page is skipped and the status
        // moves to 1, so later resumes run normally.
        if (needReloadStatus == 0 && !TextUtils.isEmpty(url) && url.contains("huodong/zhwhot2")) {
            needReloadStatus++;
            return;
        }
        try {
            // Append the current login token and reload the page with it when required
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            if (!TextUtils.isEmpty(token) && !url.contains("token")) {
                if (url.contains("?")) {
                    url += "&token=" + token;
                } else {
                    url += "?token=" + token;
                }
            }
            if (mWvContent.needreload) {
                // Rewrites the token value in place. For "a?x=1&token=old&isapp=android" with
                // token new: urlBase is "a?x=1&", end points at "&isapp", and the result is
                // "a?x=1&token=new&isapp=android". With no following '&', the tail is dropped.
                if (url.contains("token")) {
                    String urlBase = url.substring(0, url.indexOf("token"));
                    int end = url.indexOf('&', urlBase.length());
                    url = urlBase + "token=" + token + (end == -1 ? "" : url.substring(end));
                }
                if (!url.contains("isapp=android")) {
                    if (url.contains("?")) {
                        url += "&isapp=android";
                    } else {
                        url += "?isapp=android";
                    }
                }
                L.e("datadatatoken1:" + url);
                mWvContent.reloadUrl(url);
            }
            // A page can opt out of further resume reloads with needreload=false in its URL, but
            // only once a token exists.
            if (!TextUtils.isEmpty(token) && url.contains("needreload=false")) {
                mWvContent.needreload = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isRegisterEvent() {
        // Required for disposeEventMethod and getExitEvent to receive EventBus posts.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mWvContent) {
            mWvContent.getmWebView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mWvContent && mWvContent.getmWebView() != null) {
            // The WebView is destroyed after super.onDestroy, and only when both the wrapper and
            // its inner view exist.
            mWvContent.getmWebView().destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String nowurl = mWvContent.getMainurl();
            L.e("nowurl1", nowurl);
            // On the taobaopro page, it returns false without calling super and lets the page's
            // backTip() decide.
            if (!TextUtils.isEmpty(nowurl) && nowurl.contains("/Appv3/shanghu/taobaopro")) {
                mWvContent.sendJsToWebview("javascript:backTip()");

                return false;
            }
            // Returning true consumes the key after a web-history step back. Otherwise the
            // activity finishes and the key still reaches super.
            if (mWvContent.goWebBack()) {
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void submitPayPwd(String payPwd) {
        // The password is placed between single quotes as the argument of the page's payPwd
        // function.
        mWvContent.sendJsToWebview("javascript:payPwd('" + payPwd + "')");
    }

    public void updateTitle(String name) {
        // A title from the intent always wins; a page-supplied name is used only when none was
        // given. The bar is updated on the UI thread.
        if (!TextUtils.isEmpty(title)) return;
        title = name;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getTitleBar() != null) {
                    getTitleBar().setTitle(title);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1001 carries payPwd and month extras, so data must be non-null in that case.
        // Every result is also forwarded to App.mSocialApi.
        if (resultCode == 1001) {
            String payPwd = data.getStringExtra("payPwd");
            String tag = data.getStringExtra("month");
            post(tag, payPwd);
        }
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches the result to the methods annotated with the matching request
        // code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void requestPermissionSuccess() {
        DialogUtils.selectDialog(mContext, "保存图片到本地", (dialog, v) -> {
            // The image URL comes from the static NoProgressWebView.getUrl(). The download runs on
            // a new thread, and the dialog is dismissed whether or not a URL exists.
            String url = NoProgressWebView.getUrl();
            if (!TextUtils.isEmpty(url)) {
                new Thread(() -> BitmapUtil.url2bitmap(url)).start();
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        }).show();
    }

    @PermissionSuccess(requestCode = 101)
    public void requestPermissionSuccess2() {
        // Request code 101 is the share flow; on success the web view collects its share media.
        mWvContent.getShareMedia();
    }

    @PermissionFail(requestCode = 100)
    private void requestPermissionFail() {
        showToastMsg("保存图片失败，请开启访问设备上照片、文件存储权限");
        // Waits one second on a background thread so the toast can be read before the settings
        // screen opens.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            goToSetting();
        }).start();
    }

    @PermissionFail(requestCode = 101)
    private void requestPermissionFail2() {
        showToastMsg("请开启访问设备上照片、文件存储权限");
        // Same delayed settings redirect as requestPermissionFail, after a shorter message.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            goToSetting();
        }).start();
    }

    public void goToSetting() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a package: URI from the application context's package name, so the system opens
        // this app's own details page.
        Uri uri = Uri.fromParts("package", App._context.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
}
