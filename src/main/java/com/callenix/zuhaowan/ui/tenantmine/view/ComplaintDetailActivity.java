/*
 * Shows the detail of one complaint. initData reads the complaint id from the launching intent.
 * loadData reads the saved user token from shared preferences and asks the presenter to post both
 * to Api.POST_COMPLAINDESC, so it depends on initData having run first. The parsed
 * ComplainDetailBean comes back through loadDetailData, which fills the order row and the
 * complaint texts and keeps the bean. Tapping the goods row, directly or through onViewClicked,
 * then opens NewRentDescActivity for that order; taps before any data arrives are ignored. The
 * progress and error callbacks forward to the base activity's loading and toast helpers.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ComplainDetailBean;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.ComplaintDetailContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.ComplaintDetailPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 投诉详情
 */

public class ComplaintDetailActivity extends VMVPActivity<ComplaintDetailPresenter> implements ComplaintDetailContract.View {


    /**
     * Sent as the "id" request parameter; null until initData runs.
     */
    private String complaintid;
    TextView leaseorder_item_ordernum;
    TextView leaseorder_item_ordertype;
    private LinearLayout ll_goods_info;
    /**
     * Kept in a field so onViewClicked can replay the same handler as a direct tap.
     */
    private android.view.View.OnClickListener goodsInfoClick;
    ImageView iv_home_list;

    private LinearLayout ll_time_xiax;
    private TextView rent_item_tv_notoffline;
    private ImageView rent_item_gametype;
    TextView tv_rent_introduce;
    TextView tv_home_deal;
    TextView rent_item_gamename;
    TextView rent_item_gamequ;
    TextView rent_item_gameservice;
    private LinearLayout ll_dispose;
    private TextView tv_complain_time;
    private LinearLayout ll_seller_deal;
    private TextView tv_seller_deal;
    private LinearLayout ll_platform_deal;
    private TextView tv_platform_deal;
    private LinearLayout ll_buyer_deal_status;
    private TextView tv_buyer_deal_status;
    private LinearLayout ll_plat_involve_remark;
    private TextView tv_plat_involve_remark;
    /**
     * These four views are filled verbatim from the bean's t, lx, re and ly fields.
     */
    TextView tv_t;
    TextView tv_lx;
    TextView tv_re;
    TextView tv_ly;

    @Override
    public int getContentViewId() {
        return R.layout.activity_complaint_desc;
    }

    @Override
    public void initData() {
        // The extra is read as an Object and cast, so the caller must put "id" as a String.
        complaintid = (String) getIntent().getExtras().get("id");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        leaseorder_item_ordernum = (TextView) findViewById(R.id.leaseorder_item_ordernum);//订单号
        leaseorder_item_ordertype = (TextView) findViewById(R.id.leaseorder_item_ordertype);//投诉状态

        ll_goods_info = (LinearLayout) findViewById(R.id.ll_goods_info);

        iv_home_list = (ImageView) findViewById(R.id.iv_home_list);//图片

        ll_time_xiax = (LinearLayout) findViewById(R.id.ll_time_xiax);
        rent_item_tv_notoffline = (TextView) findViewById(R.id.rent_item_tv_notoffline);
        rent_item_gametype = (ImageView) findViewById(R.id.rent_item_gametype);

        tv_rent_introduce = (TextView) findViewById(R.id.tv_rent_introduce);//标题
        tv_home_deal = (TextView) findViewById(R.id.tv_home_deal);

        rent_item_gamename = (TextView) findViewById(R.id.rent_item_gamename);//游戏名
        rent_item_gamequ = (TextView) findViewById(R.id.rent_item_gamequ);//游戏区
        rent_item_gameservice = (TextView) findViewById(R.id.rent_item_gameservice);//服务器

        ll_dispose = (LinearLayout) findViewById(R.id.ll_dispose);

        tv_complain_time = (TextView) findViewById(R.id.tv_complain_time);//投诉时间
        ll_seller_deal = (LinearLayout) findViewById(R.id.ll_seller_deal);//出租方处理状态
        tv_seller_deal = (TextView) findViewById(R.id.tv_seller_deal);

        ll_platform_deal = (LinearLayout) findViewById(R.id.ll_platform_deal);
        tv_platform_deal = (TextView) findViewById(R.id.tv_platform_deal);

        ll_buyer_deal_status = (LinearLayout) findViewById(R.id.ll_buyer_deal_status);
        tv_buyer_deal_status = (TextView) findViewById(R.id.tv_buyer_deal_status);

        ll_plat_involve_remark = (LinearLayout) findViewById(R.id.ll_plat_involve_remark);
        tv_plat_involve_remark = (TextView) findViewById(R.id.tv_plat_involve_remark);
        tv_t = (TextView) findViewById(R.id.tv_t);
        tv_lx = (TextView) findViewById(R.id.tv_lx);
        tv_re = (TextView) findViewById(R.id.tv_re);
        tv_ly = (TextView) findViewById(R.id.tv_ly);

        // Assigns the lambda to goodsInfoClick and registers it in one step. The null check on
        // bean means a tap made before loadDetailData has run does nothing.
        ll_goods_info.setOnClickListener(goodsInfoClick = v -> {
            if (bean == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, NewRentDescActivity.class);
            // The next screen gets the order's actId, not the complaint id.
            intent.putExtra("id", bean.orderInfo.actId);
            startActivity(intent);
        });


    }

    private String token;

    @Override
    public void loadData() {
        // Falls back to an empty string when no token has been saved, and that value is sent as
        // is.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("id", complaintid);
        getPresenter().loadDetailData(params, Api.POST_COMPLAINDESC);
    }

    /**
     * Holds the most recently loaded detail; the goods-row click reads it.
     */
    private ComplainDetailBean bean;

    @Override
    public void loadDetailData(ComplainDetailBean bean) {
        // Stored first, so the goods row opens this order from now on.
        this.bean = bean;
        // The loading placeholder is also used as the error image.
        DFImage.getInstance().display(iv_home_list, bean.orderInfo.imgurl, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        tv_rent_introduce.setText(bean.orderInfo.pn);//标题
        rent_item_gamename.setText(bean.orderInfo.gameName);//游戏名称
        rent_item_gamequ.setText(bean.orderInfo.gameZoneName);//游戏区
        rent_item_gameservice.setText(bean.orderInfo.gameServerName);//游戏服务器
        tv_home_deal.setText("角色名：" + bean.orderInfo.jsm);//角色名
        leaseorder_item_ordernum.setText("订单号：" + bean.orderInfo.id);
        String zt;
        // Maps status codes 0 to 4 to fixed labels. For example, 2 shows the
        // customer-service-completed label. Any other value, such as 5 or -1, sets empty text.
        switch (bean.zt) {
            case 0:
                zt = "等待处理";
                break;
            case 1:
                zt = "自动处理";
                break;
            case 2:
                zt = "客服处理完成";
                break;
            case 3:
                zt = "商户处理完成";
                break;
            case 4:
                zt = "号主处理完成";
                break;
            default:
                zt = "";
                break;
        }
        leaseorder_item_ordertype.setText(zt);
        // Set without any null or empty handling, unlike the qk text in
        // EvaluateCustomerServiceActivity.
        tv_t.setText(bean.t);
        tv_lx.setText(bean.lx);
        tv_re.setText(bean.re);
        tv_ly.setText(bean.ly);
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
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
    public ComplaintDetailPresenter createPresenter() {
        return new ComplaintDetailPresenter(this);
    }


    /**
     * The click ComplaintDetailActivity_ViewBinding routes from ll_goods_info: the same as a tap on
     * the goods row.
     */
    public void onViewClicked() {
        // Passes the row itself as the clicked view; the handler ignores that argument and only
        // reads bean.
        goodsInfoClick.onClick(ll_goods_info);
    }
}
