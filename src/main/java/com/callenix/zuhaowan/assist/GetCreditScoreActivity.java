package com.callenix.zuhaowan.assist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebStorage;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.X5WebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetCreditScoreActivity extends BaseActivity {

    private X5WebView x5wv_getscore;
    private String TAG = "okhttp";
    private int zoneid = 0;//区ID
    private int serverid = 0;//服务器ID
    private String qqaccount = "";
    private String qqpassword = "";
    private boolean needClearHistory = true;//是否需要清楚历史记录，防bug
    private Runnable runnable;

    @Override
    public int getContentViewId() {
        return R.layout.activity_getcreditscore;
    }

    @Override
    public void initData() {
        zoneid = getIntent().getIntExtra("zoneid", 0);
        serverid = getIntent().getIntExtra("serverid", 0);
        qqaccount = getIntent().getStringExtra("qqaccount");
        qqpassword = getIntent().getStringExtra("qqpassword");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("获取信誉积分");
        x5wv_getscore = null;
        x5wv_getscore = findViewById(R.id.x5wv_getscore);
        x5wv_getscore.addJavascriptInterface(this, "android");
        x5wv_getscore.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (needClearHistory) {
                    view.clearHistory();
                    needClearHistory = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("URL_onPageFinished", url);
                CookieManager cookieManager = CookieManager.getInstance();
                String cookieStr = cookieManager.getCookie("https://xui.ptlogin2.qq.com/cgi-bin/xlogin?appid=1600000932&default_uin=0&daid=527&style=35&hide_border=1&s_url=https://jiazhang.qq.com/zk/ptLoginCallBack.html&target=sel");
                if (url.equals("https://xui.ptlogin2.qq.com/cgi-bin/xlogin?appid=1600000932&default_uin=0&daid=527&style=35&hide_border=1&s_url=https://jiazhang.qq.com/zk/ptLoginCallBack.html&target=sel")) {
                    x5wv_getscore.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementById(\"u\");" +
                            "var objs1 = document.getElementById(\"p\"); " +
                            "var objs2 = document.getElementById(\"go\"); " +
                            "objs.value = \"" +
                            escapeJs(qqaccount) +
                            "\"; " +
                            "objs1.value= \"" +
                            escapeJs(qqpassword) +
                            "\"; " +
                            "objs2.click(); " +
                            "})()");
                    checkErrorMsg();
                }
                if (TextUtils.isEmpty(cookieStr))
                    return;

                if ("https://jiazhang.qq.com/zk/ptLoginCallBack.html".equals(url)) {
                    Log.e("URL_onPageFinished1", "加载成功");
                    //设置cookie
                    cookieManager.setCookie("http://pvp.qq.com/web201605/personal.shtml", cookieStr);
                    x5wv_getscore.loadUrl("http://pvp.qq.com/web201605/personal.shtml");
                }

                if ("http://pvp.qq.com/web201605/personal.shtml".equals(url)) {
                    Log.e("URL_onPageFinished2", "加载成功");
                    if (x5wv_getscore != null) {
                        String userAgentStr = x5wv_getscore.getSettings().getUserAgentString();
                        post(cookieStr, userAgentStr);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("wtloginmqq://ptlogin/qlogin")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        x5wv_getscore.loadUrl("https://xui.ptlogin2.qq.com/cgi-bin/xlogin?appid=1600000932&default_uin=0&daid=527&style=35&hide_border=1&s_url=https://jiazhang.qq.com/zk/ptLoginCallBack.html&target=sel");
    }

    /**
     * 转义为 JS 字符串字面量内容，非字母数字字符一律写成 \\uXXXX
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * 清除缓存
     */
    public static void clearCookies(Context context) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager
                    .getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookies(null);
            CookieManager
                    .getInstance().flush();
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
        }
    }


    private void post(String cookieStr, String userAgentStr) {
        if (TextUtils.isEmpty(cookieStr))
            return;
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder().build();
        Request request = new Request.Builder().url("http://yxzj.aci.game.qq.com/main?game=yxzj&area=" + zoneid + "&partition=" + serverid + "&callback=152179405471718377&sCloudApiName=ams.gameattr.role&iAmsActivityId=http%3A%2F%2Fpvp.qq.com%2Fweb201605%2Fpersonal.shtml").header("cookie", cookieStr).header("Referer", "http://pvp.qq.com/web201605/personal.shtml").removeHeader("User-Agent").addHeader("User-Agent", userAgentStr).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                Message message = handler.obtainMessage();
                message.what = 0;
                message.obj = "获取失败，请重试！";
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, response.protocol() + " " + response.code() + " " + response.message());
                Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    Log.d(TAG, headers.name(i) + ":" + headers.value(i));
                }
                String responseStr = response.body().string();
                Log.d(TAG, "onResponse: " + responseStr);

                if (responseStr.contains("credit_value")) {
                    String credittemp = responseStr.substring(responseStr.indexOf("credit_value="));
                    credittemp = credittemp.substring(0, credittemp.indexOf("&"));
                    credittemp = credittemp.substring(credittemp.indexOf("=") + 1);

                    Log.d(TAG, "信誉积分:" + credittemp);
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = credittemp;
                    handler.sendMessage(message);

                } else {
                    Log.d(TAG, "信誉积分:获取失败,请检查区服信息");
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    message.obj = "获取失败,请检查区服信息";
                    handler.sendMessage(message);

                }
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sendResult(msg.what, msg.obj + "");
        }
    };

    private void sendResult(int status, String data) {
        Intent intent = new Intent();
        intent.putExtra("status", status);
        intent.putExtra("data", data);
        setResult(102, intent);
        clearCookies(mContext);
        if (x5wv_getscore != null) {
            x5wv_getscore.clearHistory();
            x5wv_getscore.clearCache(true);
            x5wv_getscore.loadUrl("about:blank");
            x5wv_getscore = null;
        }
        finish();
    }

    @JavascriptInterface
    public void toError(String msg) {
        Log.e(TAG, "报错：" + msg);
        Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = msg;
        handler.sendMessage(message);
    }

    public void checkErrorMsg() {
        Log.d(TAG, "开始检测错误信息");
        runnable = new Runnable() {
            @Override
            public void run() {
                if (x5wv_getscore != null) {
                    x5wv_getscore.loadUrl("javascript:(function(){ " +
                            "   if(document.getElementById('error_tips').style.display == 'block') {" +
                            "       console.log('一键登录重试');" +
                            "       window.android.toError(document.getElementById('error_message').innerText);" +
                            "   } " +
                            "    if(document.getElementsByClassName('qui-dialog-content')[0]) {" +
                            "       window.android.toError(document.getElementsByClassName('qui-dialog-content')[0].innerText);" +
                            "   } " +
                            "})()");
                }
                handlerer.postDelayed(this, 1000);
            }
        };
        handlerer.post(runnable);
    }

    private Handler handlerer = new Handler();

    @Override
    public void onDestroy() {
        if (runnable != null) {
            handlerer.removeCallbacks(runnable);
        }
        try {
            if (x5wv_getscore != null) {
                x5wv_getscore.stopLoading();
                x5wv_getscore.removeAllViewsInLayout();
                x5wv_getscore.removeAllViews();
                x5wv_getscore.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                x5wv_getscore.destroy();
                x5wv_getscore = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }

    }
}
