/*
 * Shows the help list as a web page in a WebView, with two rows that open the complaint and bug
 * submission screens. initData builds the page address from the stored user token and initViews
 * loads it, so initData has to run first. The title bar's left button and the hardware back key
 * both step back through the WebView's history while it has any, and otherwise fall back to
 * closing or the default key handling.
 */
package com.callenix.zuhaowan.ui.help.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.MyWebViewClient;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

/**
 * 帮助中心页面
 */
public class HelpCenterActivity extends VBaseActivity implements View.OnClickListener {

    private LinearLayout llTab;
    private LinearLayout llComplaint;
    private LinearLayout llBug;
    private WebView webview;
    private String url;

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the saved login token, defaulting to an empty string, so with no stored token the
        // address ends in "?token=" with nothing after it.
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        url = Api.GET_HELPLIST +"?token="+token;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //初始化
        webview = (WebView)findViewById(R.id.webview);
        llTab =(LinearLayout)findViewById(R.id.ll_tab);
        llComplaint =(LinearLayout)findViewById(R.id.ll_complaint);
        llBug =(LinearLayout)findViewById(R.id.ll_bug);

        //显示网络视图
        webview.getSettings().setJavaScriptEnabled(true); //设置webview支持javascript脚本
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        // Loads the url built in initData; JavaScript is enabled above so the page's scripts can
        // run.
        webview.loadUrl(url);

        if(getTitleBar()!=null){
            getTitleBar().setLeftClickListener(view -> {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            });
        }

        //初始化监听
        llComplaint.setOnClickListener(this);
        llBug.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_complaint:
                startActivity(ComplaintActivity.class);
                break;
            case R.id.ll_bug:
                startActivity(BugSubmissionActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode == KeyEvent.KEYCODE_BACK)&&webview.canGoBack()){
            webview.goBack();
            // super.onKeyDown is skipped here, so this back press only moves the page back instead
            // of also leaving the screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
