/*
 * Shows the user's advertising-service screen: five counts requested through the presenter, and
 * eight tappable rows that open buy or manage screens. loadData reads the stored token, builds the
 * request map and wires every row to onClick. onResume then puts a fresh token into that map and
 * asks the presenter for the counts each time the screen becomes visible. The reply lands in
 * doMyAdServiceResult, which fills the count labels and also keeps the values in fields, so the
 * shelf count can be forwarded when the shelves-buy row is tapped.
 */
package com.callenix.zuhaowan.ui.adserve;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.AdServeBean;
import com.callenix.zuhaowan.ui.adserve.contract.AdServeContract;
import com.callenix.zuhaowan.ui.adserve.presenter.AdServePresenter;
import com.callenix.zuhaowan.ui.adserve.view.HornBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.HornManageActivity;
import com.callenix.zuhaowan.ui.adserve.view.MessageBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesLimitTimeBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesLimittimeManageActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesTopBuyActivity;
import com.callenix.zuhaowan.ui.adserve.view.ShelvesTopManageActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;
import com.callenix.zuhaowan.widget.TextDrawable;

/**
 * des:广告服务主页
 */

public class AdServeActivity extends VMVPActivity<AdServePresenter> implements AdServeContract.View, View.OnClickListener {
    // bound by AdServeActivity_ViewBinding
    TextDrawable td_buy_limit_shelf;
    TextDrawable td_buy_loud;
    TextDrawable td_buy_message;
    TextDrawable td_buy_shelves;
    TextDrawable td_buy_top;
    TextDrawable td_manage_limit_shelf;
    TextDrawable td_manage_loud;
    TextDrawable td_manage_top;
    RelativeLayout rlBuyShelves;
    TextView tvNumShelves;
    RelativeLayout rlBuyMessage;
    TextView tvNumMessage;
    RelativeLayout rlBuyLimitShelf;
    TextView tvNumLimit;
    RelativeLayout rlManageLimitShelf;
    RelativeLayout rlBuyLoud;
    TextView tvNumLoud;
    RelativeLayout rlManageLoud;
    RelativeLayout rlBuyTop;
    TextView tvNumTop;
    RelativeLayout rlManageTop;
    /**
     * Session token from the "spnameuser" preferences; it is an empty string when none is stored
     * and is sent that way.
     */
    private String token;
    /**
     * These five count fields hold the values from the latest doMyAdServiceResult and stay null
     * until the first result arrives.
     */
    private String sms_amt;
    private String timeLimit;
    private String shelf;
    private String trumpet;
    private String haoTop;
    /**
     * Request parameters reused for every refresh. The map is created in loadData and written
     * again in onResume, so loadData must run before the first onResume.
     */
    private Map<String, Object> parammap;


    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getContentViewId() {
        return R.layout.activity_adserve;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Looks up the 13 count labels and row containers. loadData registers listeners on these
        // rows, so they must be found before it runs.
        tvNumShelves = (TextView) findViewById(R.id.tv_num_shelves);
        rlBuyShelves = (RelativeLayout) findViewById(R.id.rl_buy_shelves);
        tvNumMessage = (TextView) findViewById(R.id.tv_num_message);
        rlBuyMessage = (RelativeLayout) findViewById(R.id.rl_buy_message);
        tvNumLimit = (TextView) findViewById(R.id.tv_num_limit);
        rlBuyLimitShelf = (RelativeLayout) findViewById(R.id.rl_buy_limit_shelf);
        rlManageLimitShelf = (RelativeLayout) findViewById(R.id.rl_manage_limit_shelf);
        tvNumLoud = (TextView) findViewById(R.id.tv_num_loud);
        rlBuyLoud = (RelativeLayout) findViewById(R.id.rl_buy_loud);
        rlManageLoud = (RelativeLayout) findViewById(R.id.rl_manage_loud);
        tvNumTop = (TextView) findViewById(R.id.tv_num_top);
        rlBuyTop = (RelativeLayout) findViewById(R.id.rl_buy_top);
        rlManageTop = (RelativeLayout) findViewById(R.id.rl_manage_top);
    }

    @Override
    public void loadData() {
        super.loadData();
        this.setTitle("我的广告服务");
        // The default of "" means a missing token puts an empty string into the map, never null.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammap = new HashMap<String, Object>();
        parammap.put("token", token);
        // All eight rows share this activity as their listener, and onClick tells them apart by
        // view id.
        rlBuyShelves.setOnClickListener(this);
        rlBuyMessage.setOnClickListener(this);
        rlBuyLimitShelf.setOnClickListener(this);
        rlManageLimitShelf.setOnClickListener(this);
        rlBuyLoud.setOnClickListener(this);
        rlManageLoud.setOnClickListener(this);
        rlBuyTop.setOnClickListener(this);
        rlManageTop.setOnClickListener(this);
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
        showToastMsg(msg);
    }

    @Override
    public void doMyAdServiceResult(AdServeBean adServeBeans) {
        // The values are stored as well as shown because onClick forwards shelf to the shelves-buy
        // screen, so that extra always reflects the most recent result.
        shelf = adServeBeans.getShelf();
        timeLimit = adServeBeans.getTimeLimit();
        trumpet = adServeBeans.getTrumpet();
        sms_amt = adServeBeans.getSmsAmt();
        haoTop = adServeBeans.getHaoTop();
        // Each label fills a format resource with one count and parses the result as HTML, so the
        // resource strings may carry markup.
        tvNumShelves.setText(Html.fromHtml(getString(R.string.shelf_num, shelf)));
        tvNumMessage.setText(Html.fromHtml(getString(R.string.sms_num, sms_amt)));
        tvNumLimit.setText(Html.fromHtml(getString(R.string.limitshelf_num,  timeLimit)));
        tvNumLoud.setText(Html.fromHtml(getString(R.string.trumpet_num, trumpet)));
        tvNumTop.setText(Html.fromHtml(getString(R.string.haotop_num, haoTop)));
    }

    @Override
    public void onClick(View v) {
        // Each case builds an explicit intent for one screen, and the braces limit each intent
        // variable to its own case. Ids not listed fall to the empty default and do nothing.
        switch (v.getId()) {
            case R.id.rl_buy_shelves: {
                Intent intent = new Intent();
                intent.setClass(mContext, ShelvesBuyActivity.class);
                // shelf is still null if this row is tapped before doMyAdServiceResult has run.
                intent.putExtra("shelf", shelf);
                startActivity(intent);
            }
            break;
            case R.id.rl_buy_message: {
                Intent intent = new Intent();
                intent.setClass(mContext, MessageBuyActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_buy_limit_shelf: {
                Intent intent = new Intent();
                intent.setClass(mContext, ShelvesLimitTimeBuyActivity.class);
                // Passes an empty shelvesid extra, as the top-buy row below does.
                intent.putExtra("shelvesid", "");
                startActivity(intent);
            }
            break;
            case R.id.rl_manage_limit_shelf: {
                Intent intent = new Intent();
                intent.setClass(mContext, ShelvesLimittimeManageActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.rl_buy_loud: {
                Intent intent = new Intent();
                intent.setClass(mContext, HornBuyActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_manage_loud: {
                Intent intent = new Intent();
                intent.setClass(mContext, HornManageActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rl_buy_top: {
                Intent intent = new Intent();
                intent.setClass(mContext, ShelvesTopBuyActivity.class);
                intent.putExtra("shelvesid", "");
                startActivity(intent);
            }
            break;
            case R.id.rl_manage_top: {
                Intent intent = new Intent();
                intent.setClass(mContext, ShelvesTopManageActivity.class);
                startActivity(intent);
            }
            break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // token is re-read here and stored in parammap, which the request sends.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammap.put("token", token);
        // Because this runs on every resume, the counts refresh after returning from a buy or
        // manage screen. The reply comes back through the View callbacks of AdServeContract.
        getPresenter().doAdService(Api.POST_USERSERVIDE, parammap);
    }

    @Override
    public AdServePresenter createPresenter() {
        // Hands this activity to the presenter as its View.
        return new AdServePresenter(this);
    }
}
