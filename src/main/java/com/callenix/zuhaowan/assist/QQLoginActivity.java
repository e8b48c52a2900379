package com.callenix.zuhaowan.assist;

import android.content.Intent;
import android.os.Bundle;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.X5WebView;

/**
 * The QQ login pages in the same web view as GetCreditScoreActivity, under the subclass's title;
 * leaving answers the release screen with the subclass's result code and 0 under its extra, the
 * answer while nothing has been read from the pages.
 */
public abstract class QQLoginActivity extends BaseActivity {
    private static final String QQ_LOGIN_URL = "https://xui.ptlogin2.qq.com/cgi-bin/xlogin?appid=1600000932&default_uin=0&daid=527&style=35&hide_border=1&s_url=https://jiazhang.qq.com/zk/ptLoginCallBack.html&target=sel";
    private final String title;
    private final int resultCode;
    private final String resultExtra;

    protected QQLoginActivity(String title, int resultCode, String resultExtra) {
        this.title = title;
        this.resultCode = resultCode;
        this.resultExtra = resultExtra;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_getcreditscore;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(title);
        X5WebView webView = findViewById(R.id.x5wv_getscore);
        webView.loadUrl(QQ_LOGIN_URL);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(resultExtra, 0);
        setResult(resultCode, intent);
        super.onBackPressed();
    }
}
