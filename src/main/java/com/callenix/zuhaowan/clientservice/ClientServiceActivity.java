/*
 * Shows a customer-service chat page inside an X5 WebView and connects it to the app's login data,
 * file picker, browser and back key. initData reads the login state from shared preferences, and
 * loadData then asks the presenter for chat information using the stored token. The presenter
 * answers through doMyAdServiceResult, which sets cookies and loads the chat address. When the
 * page asks for a file, the WebView callback is stored and a system content picker is started;
 * onActivityResult or resetCallback answers that callback once and then clears it. Tapping a link
 * asks the user to confirm before the link opens in an external browser, and the back key walks
 * through web history before the screen closes.
 */
package com.callenix.zuhaowan.clientservice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.WebViewCookieUtils;
import com.callenix.zuhaowan.widget.X5WebView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * The presenter from createPresenter makes the chat-info request and reports back through
 * doMyAdServiceResult, showProgress, hideProgress and showLoadFailMsg.
 */
public class ClientServiceActivity extends VMVPActivity<ClientContract.Presenter> implements ClientContract.View {
    private String url;
    X5WebView webview_cs;
    private float touchDownY;
    private boolean islogin;
    private String userid;
    private String nickname;
    /**
     * Pending callback from the older single-Uri openFileChooser overloads; it is kept until
     * onActivityResult or resetCallback answers it, then set to null so it is answered only once.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Pending callback from onShowFileChooser, which expects an array of Uris; it follows the same
     * answer-once-then-null lifecycle as uploadFile.
     */
    private ValueCallback<Uri[]> uploadFiles;
    private RelativeLayout activity_main;


    @Override
    public ClientContract.Presenter createPresenter() {
        return new ClientPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_clientservice;
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to false when the flag was never saved, so a fresh install takes the anonymous
        // branch.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (islogin){
            userid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            nickname = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusernickname", "");
            // Logged-in users get their id and nickname appended as query parameters; each
            // defaults to an empty string when missing, which gives userid=&nickname=.
            url = "https://kf.example/im/text/dFsK64a5h294wD85.html?is_header=1&sceneId=23&userid="+userid+"&nickname="+nickname;
        } else {
            url = "https://kf.example/im/text/dFsK64a5h294wD85.html?is_header=1&sceneId=23";
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getTitleBar().setTitle("示例客服");
        activity_main = (RelativeLayout) findViewById(R.id.activity_main);
        webview_cs = (X5WebView) findViewById(R.id.webview_cs);
        // The three openFileChooser overloads serve WebView versions that pass a single-Uri
        // callback, and onShowFileChooser serves those that pass a Uri[] callback; all four store
        // their callback and open the same picker.
        webview_cs.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> filePathCallbacks, String acceptType) {
                Log.i("test", "openFileChooser 1");
                uploadFile = filePathCallbacks;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallbacks) {
                Log.i("test", "openFileChooser 2");
                uploadFile = filePathCallbacks;
                openFileChooseProcess();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> filePathCallback,
                                        String acceptType, String capture) {
                Log.i("test", "openFileChooser 3");
                uploadFile = filePathCallback;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + valueCallback.toString());
                uploadFiles = valueCallback;
                openFileChooseProcess();
                // Returning true tells the WebView the chooser is handled here, so the stored
                // callback must later receive a value, even null.
                return true;
            }
        });
        webview_cs.getSettings().setJavaScriptEnabled(true);
        // Makes this activity's @JavascriptInterface methods, such as gotoback, callable from page
        // scripts under the name android.
        webview_cs.addJavascriptInterface(this, "android");
        initListener();

    }

    @Override
    public void loadData() {
        super.loadData();
        Map<String, Object> params = new HashMap<>();
        // The token defaults to an empty string when none is stored, and system is always sent as
        // 3.
        params.put("token",SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken",""));
        params.put("system", 3);
        // The answer arrives later through doMyAdServiceResult on success, or through
        // showLoadFailMsg on failure.
        getPresenter().doKFInfoRequest(Api.POST_IMTOKEN, params);

    }

    private void initListener() {

        // The listener returns false so the WebView still handles every touch; it only reads the
        // hit-test result when the finger lifts.
        webview_cs.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    WebView.HitTestResult result = webview_cs.getHitTestResult();
                    // hit test type 7: a link was touched
                    if (7 == result.getType()) {
                        // 获取链接地址
                        String uri = result.getExtra();
                        initDownloadDialog(uri);
                    }
                    break;
            }
            return false;
        });
    }
    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showPromptDialog(msg);
    }

    @Override
    public void doMyAdServiceResult(Map<String, String> mDatas) {
        // A chat_url extra on the launching intent takes precedence over the kf entry in the
        // presenter's result map.
        String kfUrl = getIntent().hasExtra("chat_url") ? getIntent().getStringExtra("chat_url") : mDatas.get("kf");
        String cookie_secure_stamp = (String) SharedPreferencesUtils.getParam("spnameuser", "cookie_secure_stamp", "");
        // Both cookies are synced for kfUrl before loadUrl, so the first request already carries
        // them; the stamp is an empty string if it was never stored.
        WebViewCookieUtils.synCookies(mContext,kfUrl,"secure_version=2.0");
        WebViewCookieUtils.synCookies(mContext,kfUrl,"secure_stamp="+cookie_secure_stamp);
        webview_cs.loadUrl(kfUrl);
    }

    @JavascriptInterface
    public void gotoback(){
        // Called by page JavaScript through the android bridge and closes the chat screen.
        finish();
    }

    @Override
    public boolean isAddTitleBar() {
        return true;
    }

    /**
     * 浏览器打开网址
     */
    private void gotoWebBrowser(String uri) {
        //浏览器打开网址
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        try {
            // If no app can handle ACTION_VIEW for this Uri, the exception is only printed and
            // nothing opens.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载文件dialog
     *
     * @param uri
     */
    private void initDownloadDialog(final String uri) {
        // setOutCancel(false) keeps the dialog open when the user taps outside it, so it closes
        // only through the OK or cancel button.
        NiceDialog.init().setLayoutId(R.layout.dialog_cancel_order).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tvMessage = holder.getView(R.id.tv_dialog_message);
                tvMessage.setText("确定下载该文件？");
                holder.setText(R.id.tv_dialog_title, "提示");
                //确定按钮
                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                    Log.d("imgurl", uri);
                    gotoWebBrowser(uri);
                    dialog.dismiss();
                });
                //取消按钮
                holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog.dismiss());
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }
    /**
     * 处理webview 返回事件，
     * 返回true表示webview自己返回处理了，
     * 返回false表示webview无法返回
     *
     * @return
     */
    public boolean goWebBack() {
        if (webview_cs.canGoBack()) {
            webview_cs.goBack();
            return true;
        } else {
            return false;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back presses step through the WebView history. Only when no earlier page
            // exists does the activity finish, and the key event is then still passed to the
            // superclass.
            if (goWebBack()) {
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openFileChooseProcess() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        // Request code 0 is the value onActivityResult checks to send the picked file to the
        // pending callback.
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is delivered only for RESULT_OK with request code 0. Any other request code, or a
        // cancel, answers the pending callbacks with null through resetCallback so the page is not
        // left waiting.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (null != uploadFile) {
                    // When the returned Intent is null the Uri is null, but it is still delivered
                    // so the callback completes.
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    // The multi-file callback takes an array; only the single Uri from getData()
                    // is passed in it, or null when there is none.
                    uploadFiles.onReceiveValue(result == null ? null : new Uri[]{result});
                    uploadFiles = null;
                }
            } else {
                resetCallback();
            }
        } else if (resultCode == RESULT_CANCELED) {
            resetCallback();
        }
    }

    /**
     * Answering with null tells the page no file was chosen, and clearing the fields keeps either
     * callback from being answered twice.
     */
    private void resetCallback() {
        if (null != uploadFile) {
            uploadFile.onReceiveValue(null);
            uploadFile = null;
        }
        if (null != uploadFiles) {
            uploadFiles.onReceiveValue(null);
            uploadFiles = null;
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped, emptied and detached from its client and the cookie sync before
        // destroy() and before the field is set to null. All of this sits in a try block so that
        // super.onDestroy() in finally runs even if teardown throws.
        try {
            if (webview_cs != null) {
                webview_cs.stopLoading();
                webview_cs.removeAllViewsInLayout();
                webview_cs.removeAllViews();
                webview_cs.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                webview_cs.destroy();
                webview_cs = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }

    }
}
