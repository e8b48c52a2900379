package com.callenix.zuhaowan.assist;

import android.content.Intent;
import android.os.Bundle;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.X5WebView;

/**
 * Reads the game account's real-name state from the QQ pages, in the same web view as
 * GetCreditScoreActivity. It answers the release screen with result 103 and extra "data":
 * 0 while the state has not been read (the user leaves before the pages give it).
 */
public class GetRealAuthActivity extends BaseActivity {
    private static final String QQ_LOGIN_URL = "https://xui.ptlogin2.qq.com/cgi-bin/xlogin?appid=1600000932&default_uin=0&daid=527&style=35&hide_border=1&s_url=https://jiazhang.qq.com/zk/ptLoginCallBack.html&target=sel";
    private int authResult = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_getcreditscore;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("账号实名认证");
        X5WebView webView = findViewById(R.id.x5wv_getscore);
        webView.loadUrl(QQ_LOGIN_URL);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", authResult);
        setResult(103, intent);
        super.onBackPressed();
    }
}
