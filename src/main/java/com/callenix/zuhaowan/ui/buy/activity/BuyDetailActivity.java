/*
 * Shows a detail screen built from four parts: a web view that loads a fixed page, two text labels
 * that swap highlight colours, a share panel that opens and closes, and a buy button that opens
 * the order activity. initData and initListeners dereference fields assigned in initViews, so
 * initViews must run before them. Every click registered here is handled by one onClick switch
 * keyed on the view id.
 */
package com.callenix.zuhaowan.ui.buy.activity;

import com.callenix.zuhaowan.buyno.detail.PlaceBuyNoOrderActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.widget.WebViewDetail;

public class BuyDetailActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_buy;
    private TextView tv_detail;
    private TextView tv_know;
    private WebViewDetail web_view;
    private TextView tv_share;
    private LinearLayout ll_share;
    private LinearLayout ll_share_gone;
    private ImageView share_weixin;
    private ImageView share_pengyouquan;
    private ImageView share_qq;
    private ImageView share_weibo;

    /**
     * Loaded once by initData; nothing in this class changes it afterwards.
     */
    private String url = "http://m.yaoduwang.com/webApp/html/herbal.html?id=31";


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_buy_detail);

    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_buy = (TextView) findViewById(R.id.tv_buy);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_know = (TextView) findViewById(R.id.tv_know);
        web_view = (WebViewDetail) findViewById(R.id.webview);
        tv_share = (TextView) findViewById(R.id.tv_share);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_share_gone = (LinearLayout) findViewById(R.id.ll_share_gone);

        share_weixin = (ImageView) findViewById(R.id.share_weixin);
        share_pengyouquan = (ImageView) findViewById(R.id.share_pengyouquan);
        share_qq = (ImageView) findViewById(R.id.share_qq);
        share_weibo = (ImageView) findViewById(R.id.share_weibo);

    }

    @Override
    public void initData() {

        tv_title.setText("商品详情");
        // Enables JavaScript (including opening windows without a user gesture), DOM storage and
        // the app cache, and turns zoom and its built-in controls off.
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setSupportZoom(false);
        web_view.getSettings().setBuiltInZoomControls(false);
        web_view.getSettings().setUseWideViewPort(false);
        web_view.getSettings().setLoadWithOverviewMode(true);
        // This later call leaves the wide viewport on, replacing the false set two lines above.
        // Together with overview mode, it lets the page be zoomed out to fit the screen width.
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setAppCacheEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        // Called after all the settings above so that they apply to this load.
        web_view.loadUrl(url);

    }

    @Override
    public void initListeners() {
        // The same instance handles every view, so a new clickable view needs both a listener here
        // and a case in onClick.
        ll_back.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        tv_know.setOnClickListener(this);
        tv_detail.setOnClickListener(this);
        tv_share.setOnClickListener(this);

        ll_share_gone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Selecting tv_detail gives it the grey background and blue text and resets tv_know to
            // white with light-black text. The tv_know case is the mirror image, so after either
            // tap exactly one of the two labels is highlighted.
            case R.id.tv_detail:
                tv_detail.setBackgroundColor(getResources().getColor(R.color.gray_background));
                tv_know.setBackgroundColor(getResources().getColor(R.color.white));
                tv_detail.setTextColor(getResources().getColor(R.color.blue));
                tv_know.setTextColor(getResources().getColor(R.color.light_black));
                break;
            case R.id.tv_know:
                tv_know.setBackgroundColor(getResources().getColor(R.color.gray_background));
                tv_detail.setBackgroundColor(getResources().getColor(R.color.white));
                tv_know.setTextColor(getResources().getColor(R.color.blue));
                tv_detail.setTextColor(getResources().getColor(R.color.light_black));
                break;

            // Hides the panel and restores the "分享" label, keeping the toggle below in step with
            // the panel's visibility.
            case R.id.ll_share_gone:
                ll_share.setVisibility(View.GONE);
                tv_share.setText("分享");
                break;
            case R.id.tv_share:
                // The panel's visibility is the only state kept. When it is VISIBLE, the panel is
                // hidden and the label reads "分享"; when it is GONE or INVISIBLE, the panel is
                // shown and the label becomes "取消".
                if (ll_share.getVisibility() == View.VISIBLE){
                    ll_share.setVisibility(View.GONE);
                    tv_share.setText("分享");
                }else {
                    ll_share.setVisibility(View.VISIBLE);
                    tv_share.setText("取消");

                }
                break;
            case R.id.tv_buy:
                // Starts the order screen with no extras, so it receives nothing about the item
                // shown on this page.
                Intent intent = new Intent(this, PlaceBuyNoOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

}
