/*
 * Shows the details of one rented-out account, identified by the actId extra. The detail is
 * requested again on every onResume, so the screen refreshes whenever the user comes back from a
 * screen it opened. doLoadData stores the returned bean, fills the views and decides which
 * controls appear from the account's zt value. onClick sends the user to the preview, order, edit,
 * promotion and shelf screens, or asks the presenter to list or delist the account. doLoadOnRent
 * flips the button label and reloads.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.presenter.RentoutAccountDetailPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutAccountDetilView;
import com.callenix.zuhaowan.ui.release.activity.EditWriteMessageActivity;
import com.callenix.zuhaowan.ui.rent.activity.RentDetailActivity;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的出租——详情
 */
public class MyRentOutAccountDetailActivity extends BaseActivity implements View.OnClickListener , MyRentOutAccountDetilView {
    private TextView tv_title;
    private TextView tv_account_order;
    private String actId;
    private RentoutAccountDetailPresenter presenter;
    private LinearLayout ll_goods_abstract;
    private TextView tv_goods_id;
    private ImageView iv_goods_img;
    private TextView tv_gamename_zone_server;
    private TextView tv_rent_mintime;
    private TextView tv_goods_pn;
    private TextView tv_game_rolename;
    private TextView tv_goods_pmoney;
    private TextView tv_goods_bzmoney;
    private TextView tv_act_id;
    private TextView tv_ts_deal_type;
    private TextView tv_off_line;
    private TextView tv_pei_em;
    private TextView tv_account_zt;
    private TextView tv_account_act_up;
    private String token;
    /**
     * Stays null until the first doLoadData. onClick ignores every button except back until then,
     * because most of them read its id.
     */
    private RentGoodsDetailbean goodsbean;
    private LinearLayout ll_back;
    private LinearLayout ll_yaoqiu;
    private TextView tv_yaoqiu;
    private LinearLayout ll_goto_Shelves;
    private TextView tv_rent_preview;
    private KProgressHUD hud;
    private LinearLayout ll_horn_buy;
    private LinearLayout ll_botoom;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myrentout_account_detail);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_account_order = (TextView) findViewById(R.id.tv_account_order);
        ll_goods_abstract = (LinearLayout) findViewById(R.id.ll_goods_abstract);
        tv_goods_id = (TextView) findViewById(R.id.tv_goods_id);
        iv_goods_img = (ImageView) findViewById(R.id.iv_goods_img);
        tv_gamename_zone_server = (TextView) findViewById(R.id.tv_gamename_zone_server);
        tv_rent_mintime = (TextView) findViewById(R.id.tv_rent_mintime);
        tv_goods_pn = (TextView) findViewById(R.id.tv_goods_pn);
        tv_game_rolename = (TextView) findViewById(R.id.tv_game_rolename);
        tv_goods_pmoney = (TextView) findViewById(R.id.tv_goods_pmoney);
        tv_goods_bzmoney = (TextView) findViewById(R.id.tv_goods_bzmoney);
        tv_act_id = (TextView) findViewById(R.id.tv_act_id);
        tv_ts_deal_type = (TextView) findViewById(R.id.tv_ts_deal_type);
        tv_off_line = (TextView) findViewById(R.id.tv_off_line);
        tv_pei_em = (TextView) findViewById(R.id.tv_pei_em);
        tv_account_zt = (TextView) findViewById(R.id.tv_account_zt);
        tv_account_act_up = (TextView) findViewById(R.id.tv_account_act_up);
        ll_yaoqiu = (LinearLayout) findViewById(R.id.ll_yaoqiu);
        tv_yaoqiu = (TextView) findViewById(R.id.tv_yaoqiu);
        ll_goto_Shelves = (LinearLayout) findViewById(R.id.ll_goto_Shelves);
        tv_rent_preview = (TextView) findViewById(R.id.tv_rent_preview);
        ll_horn_buy = (LinearLayout) findViewById(R.id.ll_horn_buy);
        ll_botoom = (LinearLayout) findViewById(R.id.ll_botoom);
        tv_alter = (TextView) findViewById(R.id.tv_alter);
        ll_operate = (LinearLayout) findViewById(R.id.ll_operate);
    }

    @Override
    public void initData() {
        tv_title.setText("我出租的账号详情");
        // The launching intent must carry extras that include actId. Without any extras, getExtras
        // returns null and this line throws.
        actId = (String) this.getIntent().getExtras().get("actId");
        haoStatus = (String) this.getIntent().getExtras().get("haoStatus");
        presenter = new RentoutAccountDetailPresenter(this);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

    }
    private String haoStatus ;
    /**
     * The request uses the presenter and token set in initData, so those must already exist.
     * Because it runs on every resume, edits made on other screens show up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("token", "" + token);
        map.put("actId", "" + actId);
        presenter.doRentoutAccountDetail(Api.POST_ACCOUNT_RENTDETAIL, map);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        tv_account_order.setOnClickListener(this);
        ll_goods_abstract.setOnClickListener(this);
        tv_account_act_up.setOnClickListener(this);
        ll_goto_Shelves.setOnClickListener(this);
        tv_rent_preview.setOnClickListener(this);
        ll_horn_buy.setOnClickListener(this);
        tv_alter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button but back needs the detail, which only doLoadData sets.
        if (goodsbean == null && v.getId() != R.id.ll_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_goods_abstract:
                Intent intent = new Intent(this, RentDetailActivity.class);
                intent.putExtra("goodsDetailbean",goodsbean);
                startActivity(intent);
                break;
            case R.id.tv_account_act_up:
                Map<String, String> mapUp = new HashMap<>();
                mapUp.put("token", token);
                // tv_account_act_up stays hidden until doLoadData has set goodsbean.
                mapUp.put("id", goodsbean.getId());
                // The label decides the endpoint. doLoadData sets "上架" for zt -1, which calls the
                // listing endpoint; any other label, such as "下架" for zt 0, calls the delisting
                // one.
                if ("上架".equals(tv_account_act_up.getText().toString().trim())) {
                    presenter.doRentoutAccountOnRent(Api.POST_ACCOUNT_ONRENT, mapUp);
                } else {
                    presenter.doRentoutAccountOnRent(Api.POST_ACCOUNT_OFFRENT, mapUp);
                }
                break;
            case R.id.tv_alter:
                if (goodsbean != null) {
                    Intent editIntent = new Intent(this, EditWriteMessageActivity.class);
                    editIntent.putExtra("actId", goodsbean .getId());
                    startActivity(editIntent);
                }
                break;
            case R.id.tv_rent_preview:
                Intent intentRentPreview = new Intent(this,RentDetailActivity.class);
                intentRentPreview.putExtra("goodsDetailbean",goodsbean);
                startActivity(intentRentPreview);
                break;
            case R.id.tv_account_order:
                // The account id is passed as the keyword, so the order screen can show orders for
                // this account.
                Intent intentAccountOrder= new Intent(this, AccountRentOutOrder.class);
                intentAccountOrder.putExtra("keyWords",""+goodsbean.getId());
                startActivity(intentAccountOrder);
                break;
            case R.id.ll_horn_buy:
                Intent intentgo = new Intent(mContext, HornBuyActivity.class);
                intentgo.putExtra("actId",goodsbean.getId());
                intentgo.putExtra("haotype",0);
                startActivity(intentgo);
                break;
            case R.id.ll_goto_Shelves:
                Intent intentgo2 = new Intent(mContext, ShelvesLimitTimeBuyActivity.class);
                intentgo2.putExtra("shelvesid",goodsbean.getId());
                startActivity(intentgo2);
                break;
        }
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    private LinearLayout ll_operate;
    private TextView tv_alter;

    @Override
    public void doLoadData(RentGoodsDetailbean goodsbean) {
        this.goodsbean = goodsbean;
        tv_goods_id.setText(goodsbean.getId());
        ImageLoaderUtils.display(mContext, iv_goods_img, goodsbean.getImgurl());
        // Builds "name(min-rent text)起租". For example, a 10-character name makes the span run from
        // index 11, just after "(", up to the end of strtemp1. That colors only the rent-time
        // text, not the parentheses or the suffix.
        String strtemp1 = goodsbean.getGameName_Zone_Server() + "(" + mContext.getString(R.string.rent_time_min, Integer.valueOf(goodsbean.getSzq()));
        String strtemp = strtemp1 + ")起租";
        // 只给最短租期着色
        SpannableStringBuilder style = new SpannableStringBuilder(strtemp);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colortextbule)), goodsbean
                .getGameName_Zone_Server().length()+1, strtemp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_gamename_zone_server.setText(style);
        tv_goods_pn.setText(goodsbean.getPn());
        tv_game_rolename.setText(goodsbean.jsm);
        tv_goods_pmoney.setText("" + goodsbean.getPmoney());
        tv_goods_bzmoney.setText("" + goodsbean.getBzmoney());
        tv_act_id.setText(goodsbean.getId());
        // Only the value 2 counts as on. Every other value shows as off.
        tv_ts_deal_type.setText(goodsbean.getTs_deal_type() == 2 ? "已开启" : "未开启");
        // Offline values other than 0, 1 and 2 leave the text as it was before.
        switch (goodsbean.getOffline()) {
            case 0:
                tv_off_line.setText("与平台同步");
                break;
            case 1:
                tv_off_line.setText("已关闭");
                break;
            case 2:
                tv_off_line.setText("已开启");
                break;
        }
        // Any positive pei value shows as on, and zero or negative shows as off.
        tv_pei_em.setText(goodsbean.getPei() > 0 ? "开启" : "关闭");
        tv_account_zt.setText(goodsbean.getHaoZtMap());

        // Visibility is reset before the switch, so a view shown for one zt does not stay shown
        // after a reload that returns another. Other zt values change nothing further.
        tv_account_act_up.setVisibility(View.GONE);
        ll_yaoqiu.setVisibility(View.GONE);
        ll_botoom.setVisibility(View.VISIBLE);
        ll_operate.setVisibility(View.VISIBLE);
        ll_goods_abstract.setClickable(true);
        // zt -1 offers listing and 0 offers delisting. -3 shows the review requirement text. -4
        // hides both action bars and makes the summary untappable.
        switch (goodsbean.zt) {
            case -1:
                tv_account_act_up.setVisibility(View.VISIBLE);
                tv_account_act_up.setText("上架");
                break;
            case 0:
                tv_account_act_up.setVisibility(View.VISIBLE);
                tv_account_act_up.setText("下架");
                break;
            case -3 : {
                ll_yaoqiu.setVisibility(View.VISIBLE);
                tv_yaoqiu.setText(goodsbean.getYaoqiu());
                break;
            }
            case -4:
                ll_botoom.setVisibility(View.GONE);
                ll_operate.setVisibility(View.GONE);
                ll_goods_abstract.setClickable(false);
                break;
        }
    }

    /**
     * The label is flipped right away for quick feedback. Calling onResume then requests the
     * detail again, and doLoadData sets the label once more from the new zt.
     */
    @Override
    public void doLoadOnRent(String msg) {
        ToastUtils.shortToast(mContext, msg);
        if ("上架".equals(tv_account_act_up.getText().toString().trim())) {
            tv_account_act_up.setText("下架");
        } else {
            tv_account_act_up.setText("上架");
        }
        onResume();
    }

    @Override
    public void showLoadFailMsg(String errormsg) {
        // Only shows the message. The progress HUD is left as it is.
        ToastUtils.shortToast(mContext, errormsg);
    }
}
