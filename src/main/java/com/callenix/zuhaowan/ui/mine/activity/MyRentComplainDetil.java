/*
 * Shows one rental complaint with its order and rented-goods summary. It first fills the views
 * from the complaint object in the intent, then asks the presenter for the detail by complaint id
 * and token. The presenter calls back into the view methods here, and `doLoadDetail` refills the
 * views and replaces the stored complaint. Tapping the goods summary opens the goods detail screen
 * for whichever complaint was stored last.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.bean.OrderComplainBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.presenter.MyRentComplainDescPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MyRentComplainDescPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MyRentComplainDetilView;
import com.callenix.zuhaowan.ui.rent.activity.RentDetailActivity;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.StringUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class MyRentComplainDetil extends BaseActivity implements MyRentComplainDetilView, View.OnClickListener {
    private LinearLayout ll_back;
    private TextView tv_title;
    private ImageView iv_goods;
    private TextView tv_gamename_zone_server;
    private TextView tv_rent_mintime;
    private TextView tv_game_pn;
    private LinearLayout ll_goods_abstract;
    private TextView tv_orderId;
    private TextView tv_status;
    private TextView tv_game_rolename;
    private TextView tv_t;
    private TextView tv_lx;
    private TextView tv_re;
    private TextView tv_ly;

    private KProgressHUD hud;
    private MyRentComplainDescPresenterImpl rentComplainDescPresenter;
    /**
     * Holds the most recent complaint shown; `doLoadDetail` replaces it, so the goods click uses
     * the latest data.
     */
    private OrderComplainBean complainbean;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myrent_complain_detil);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_goods_abstract = (LinearLayout) findViewById(R.id.ll_goods_abstract);
        tv_orderId = (TextView) findViewById(R.id.tv_orderId);
        tv_status = (TextView) findViewById(R.id.tv_status);
        iv_goods = (ImageView) findViewById(R.id.iv_goods);
        tv_gamename_zone_server = (TextView) findViewById(R.id.tv_gamename_zone_server);
        tv_rent_mintime = (TextView) findViewById(R.id.tv_rent_mintime);
        tv_game_pn = (TextView) findViewById(R.id.tv_game_pn);
        tv_game_rolename = (TextView) findViewById(R.id.tv_game_rolename);
        tv_t = (TextView) findViewById(R.id.tv_t);
        tv_lx = (TextView) findViewById(R.id.tv_lx);
        tv_re = (TextView) findViewById(R.id.tv_re);
        tv_ly = (TextView) findViewById(R.id.tv_ly);

    }

    @Override
    public void initData() {
        tv_title.setText("详情页");
        // The intent extras must contain this object, and its `orderbean` must be non-null,
        // because `doLoadDetail` reads it at once.
        complainbean = (OrderComplainBean) getIntent().getExtras().get("complainbean");
        // The data passed in is shown straight away, so the screen is filled before the server
        // reply comes back.
        doLoadDetail(complainbean);
        rentComplainDescPresenter = new MyRentComplainDescPresenter(this);

        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, String> parammap = new HashMap<>();
        parammap.put("token", token);
        // The request is keyed by the id of the complaint passed in.
        parammap.put("id", complainbean.id);
        rentComplainDescPresenter.doLoadRentComplainDesc(Api.POST_COMPLAINDESC, parammap);

    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        ll_goods_abstract.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_goods_abstract:
                Intent intent = new Intent(mContext, RentDetailActivity.class);
                // The goods object comes from the stored complaint, which is the server copy once
                // `doLoadDetail` has run again.
                intent.putExtra("goodsDetailbean", complainbean.orderbean.rentgoods);
                startActivity(intent);
                break;
            default:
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

    @Override
    public void doLoadDetail(OrderComplainBean complain) {
        // Storing the complaint here keeps later clicks in step with whatever data was shown last.
        complainbean = complain;
        LeaseOrderBean order = complain.orderbean;
        // A null `orderbean` throws here; `rentgoods` may be null and is checked below.
        RentGoodsDetailbean goodsbean = complain.orderbean.rentgoods;
        tv_orderId.setText(order.getId());
        tv_status.setText(complain.getZt());
        // Without goods data the goods views keep their previous content, and the complaint fields
        // below are still filled.
        if (goodsbean != null) {
            ImageLoaderUtils.display(mContext, iv_goods, goodsbean.getImgurl());
            tv_gamename_zone_server.setText(goodsbean.getGameName_Zone_Server());
            // The minimum rent time is formatted into the `rent_time_min` string resource.
            tv_rent_mintime.setText(mContext.getString(R.string.rent_time_min, goodsbean.getSzq()));
            tv_game_pn.setText(goodsbean.getPn());
            tv_game_rolename.setText(goodsbean.jsm);
        }
        tv_t.setText(complain.t);
        tv_lx.setText(complain.lx);
        tv_re.setText(complain.re);
        tv_ly.setText(StringUtils.strEmpty(complain.ly));
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // A failed request only shows a toast, so the data already shown stays on screen.
        ToastUtils.shortToast(mContext, msg);
    }
}
