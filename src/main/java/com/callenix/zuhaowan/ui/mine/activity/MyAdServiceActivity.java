/*
 * Summarises the user's advertising services and sends each row to the matching purchase or
 * management screen. initData prepares the token map and presenter, and onResume reuses them to
 * request the counts each time the screen comes to the front, so the counts reflect purchases made
 * in the screens opened from here. doMyAdServiceResult stores the four counts and shows them in
 * their labels. A single click handler routes every row to its destination.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.MyAdServicePresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MyAdServicePresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MyAdServiceView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的广告服务
 */

public class MyAdServiceActivity extends BaseActivity implements MyAdServiceView, View.OnClickListener {

    private LinearLayout ll_back;
    private TextView tv_title;
    private LinearLayout ll_buy_shelves;
    private TextView tv_amount_shelves;
    private LinearLayout ll_desc_shelves;
    private LinearLayout ll_buy_shelves_limit;
    private TextView tv_amount_shelves_limit;
    private LinearLayout ll_desc_shelves_limit;
    private LinearLayout ll_buy_horn;
    private TextView tv_amount_horn;
    private LinearLayout ll_desc_horn;
    private LinearLayout ll_buy_msg;
    private TextView tv_amount_msg;
    private LinearLayout ll_desc_msg;

    private KProgressHUD hud;
    private MyAdServicePresenterImpl adServicePresenter;
    /**
     * Holds only the token; it is built once in initData and reused by every onResume request.
     */
    Map<String, String> parammap;
    private String token = "";
    /**
     * Last shelf count from the server; it is null until the first reply and is forwarded to
     * ShelvesBuyActivity as an extra.
     */
    private String shelf;
    /**
     * These three values are stored from the reply but read only to fill their labels.
     */
    private String timeLimit;
    private String trumpet;
    private String sms_amt;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_ad_service);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_buy_shelves = (LinearLayout) findViewById(R.id.ll_buy_shelves);
        tv_amount_shelves = (TextView) findViewById(R.id.tv_amount_shelves);
        ll_desc_shelves = (LinearLayout) findViewById(R.id.ll_desc_shelves);
        ll_buy_shelves_limit = (LinearLayout) findViewById(R.id.ll_buy_shelves_limit);
        tv_amount_shelves_limit = (TextView) findViewById(R.id.tv_amount_shelves_limit);
        ll_desc_shelves_limit = (LinearLayout) findViewById(R.id.ll_desc_shelves_limit);
        ll_buy_horn = (LinearLayout) findViewById(R.id.ll_buy_horn);
        tv_amount_horn = (TextView) findViewById(R.id.tv_amount_horn);
        ll_desc_horn = (LinearLayout) findViewById(R.id.ll_desc_horn);
        ll_buy_msg = (LinearLayout) findViewById(R.id.ll_buy_msg);
        tv_amount_msg = (TextView) findViewById(R.id.tv_amount_msg);
        ll_desc_msg = (LinearLayout) findViewById(R.id.ll_desc_msg);
    }

    @Override
    public void initData() {
        tv_title.setText("我的广告服务");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammap = new HashMap<>();
        parammap.put("token", token);
        adServicePresenter = new MyAdServicePresenter(this);

    }

    @Override
    public void initListeners() {
        // Every row uses this activity as its listener, and onClick tells them apart by view id.
        ll_back.setOnClickListener(this);
        ll_buy_shelves.setOnClickListener(this);
        ll_desc_shelves.setOnClickListener(this);
        ll_buy_shelves_limit.setOnClickListener(this);
        ll_desc_shelves_limit.setOnClickListener(this);
        ll_buy_horn.setOnClickListener(this);
        ll_desc_horn.setOnClickListener(this);
        ll_buy_msg.setOnClickListener(this);
        ll_desc_msg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The buy row and the description row for shelves both open the same purchase screen
            // and pass the current shelf count, which is null if no reply has arrived yet.
            case R.id.ll_buy_shelves:
            case R.id.ll_desc_shelves:
                Intent intent = new Intent();
                intent.setClass(mContext, ShelvesBuyActivity.class);
                intent.putExtra("shelf", shelf);
                startActivity(intent);
                break;
            case R.id.ll_buy_shelves_limit:
                Intent intentShelvesLimitBuy = new Intent();
                intentShelvesLimitBuy.setClass(mContext, ShelvesLimitTimeBuyActivity.class);
                // An empty shelvesid is passed when the purchase starts from here.
                intentShelvesLimitBuy.putExtra("shelvesid", "");
                startActivity(intentShelvesLimitBuy);
                break;
            // Timed shelves and horns split buy and manage into separate screens, unlike shelves
            // and messages.
            case R.id.ll_desc_shelves_limit:
                Intent intentShelvesLimitManage = new Intent();
                intentShelvesLimitManage.setClass(mContext, ShelvesLimittimeManageActivity.class);
                startActivity(intentShelvesLimitManage);
                break;
            case R.id.ll_buy_horn:
                Intent intentHornBuy = new Intent();
                intentHornBuy.setClass(mContext, HornBuyActivity.class);
                startActivity(intentHornBuy);
                break;
            case R.id.ll_desc_horn:
                Intent intentHornManage = new Intent();
                intentHornManage.setClass(mContext, HornManageActivity.class);
                startActivity(intentHornManage);
                break;
            // Both message rows open the SMS purchase screen.
            case R.id.ll_buy_msg:
            case R.id.ll_desc_msg:
                Intent intentMessageBuy = new Intent();
                intentMessageBuy.setClass(mContext, MessageBuyActivity.class);
                startActivity(intentMessageBuy);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here instead of in initData refreshes the counts each time the user comes
        // back, for example after MessageBuyActivity finishes on a successful purchase.
        adServicePresenter.doAdService(Api.POST_USERSERVIDE, parammap);
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doMyAdServiceResult(Map<String, String> map) {
        // A missing key gives null, and setText(null) then shows an empty label.
        shelf = map.get("shelf");
        timeLimit = map.get("timeLimit");
        trumpet = map.get("trumpet");
        sms_amt = map.get("sms_amt");
        tv_amount_shelves.setText(shelf);
        tv_amount_shelves_limit.setText(timeLimit);
        tv_amount_horn.setText(trumpet);
        tv_amount_msg.setText(sms_amt);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Failure only shows a toast; the labels keep the values the previous reply left.
        ToastUtils.shortToast(mContext, msg);
    }
}
