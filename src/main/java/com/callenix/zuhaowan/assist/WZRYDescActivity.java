package com.callenix.zuhaowan.assist;

import android.content.Intent;
import android.os.Bundle;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.X5WebView;

/**
 * Fetches an Honor of Kings account's role data (role name, level, credit score) from the QQ
 * pages for the release screen, which sends gameId, qqaccount, qqpassword, area and partition.
 * It answers with result 104 and extra "status": 0 while nothing was fetched, so the release
 * screen offers a retry and then manual entry.
 */
public class WZRYDescActivity extends BaseActivity {
    private static final String QQ_LOGIN_URL = "https://xui.ptlogin2.qq.com/cgi-bin/xlogin?appid=1600000932&default_uin=0&daid=527&style=35&hide_border=1&s_url=https://jiazhang.qq.com/zk/ptLoginCallBack.html&target=sel";

    @Override
    public int getContentViewId() {
        return R.layout.activity_getcreditscore;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("获取角色信息");
        X5WebView webView = findViewById(R.id.x5wv_getscore);
        webView.loadUrl(QQ_LOGIN_URL);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("status", 0);
        setResult(104, intent);
        super.onBackPressed();
    }
}
