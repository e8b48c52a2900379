/*
 * Shows one points-shop order, fetched by the order_id intent extra each time the screen resumes,
 * and fills the product, order and delivery sections from the response. Optional rows (redemption
 * code, recipient, phone, shipping note) appear only when their data is present. Each row is
 * explicitly hidden otherwise, so a reload never leaves a stale row visible. A cancel button,
 * shown only for certain orders, asks for confirmation and posts the cancel request. It then
 * fetches the order again so the status and buttons reflect the change. The copy button puts the
 * displayed code on the clipboard.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IntegralOrderDescBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralOrderDescContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralOrderDescPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;

import java.util.HashMap;

/**
 * @Description: 积分订单详情
 */
public class IntegralOrderDescActivity extends BaseMvpActivity<IntegralOrderDescPresenter> implements IntegralOrderDescContract.View {
    private ImageView iv_goods_pic;
    private TextView tv_product;
    private TextView tv_need_integral;
    private View ll_create_time;
    private TextView tv_create_time;
    private View ll_order_id;
    private TextView tv_order_id;
    private View ll_score;
    private TextView tv_score;
    private View ll_addr_username;
    private TextView tv_addr_username;
    private View ll_addr_phone;
    private TextView tv_addr_phone;
    private View ll_remark;
    private TextView tv_remark;
    private FrameLayout container;
    private View ll_cdkey;
    private TextView tv_cdkey;
    private TextView tv_cancel_order;
    private TextView tv_need_money;
    private WebView webView;
    private TextView tv_order_status;
    /**
     * This value is replaced in handleIntent. getStringExtra gives null when the extra is missing,
     * and that value goes into both request maps as is.
     */
    private String order_id = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_order_desc;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        order_id = intent.getStringExtra("order_id");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("订单详情");
        tv_order_status = (TextView) findViewById(R.id.tv_order_status);
        iv_goods_pic = (ImageView) findViewById(R.id.iv_goods_pic);
        tv_product = (TextView) findViewById(R.id.tv_product);
        tv_need_integral = (TextView) findViewById(R.id.tv_need_integral);
        ll_create_time = findViewById(R.id.ll_create_time);
        tv_create_time = (TextView) findViewById(R.id.tv_create_time);
        ll_order_id = findViewById(R.id.ll_order_id);
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        ll_score = findViewById(R.id.ll_score);
        tv_score = (TextView) findViewById(R.id.tv_score);
        ll_addr_username = findViewById(R.id.ll_addr_username);
        tv_addr_username = (TextView) findViewById(R.id.tv_addr_username);
        ll_addr_phone = findViewById(R.id.ll_addr_phone);
        tv_addr_phone = (TextView) findViewById(R.id.tv_addr_phone);
        ll_remark = findViewById(R.id.ll_remark);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        container = (FrameLayout) findViewById(R.id.container);
        ll_cdkey = findViewById(R.id.ll_cdkey);
        tv_cdkey = (TextView) findViewById(R.id.tv_cdkey);
        tv_cancel_order = (TextView) findViewById(R.id.tv_cancel_order);
        webView = (WebView) findViewById(R.id.webView);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            // Copies whatever tv_cdkey currently shows. That text is filled only when the code row
            // is made visible.
            ClipData clipData = ClipData.newPlainText("label", tv_cdkey.getText().toString() );
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clipData);
            showToastMsg("复制成功");
        });
        tv_cancel_order.setOnClickListener(v -> {
            // The cancel request is built only inside the confirm callback, so dismissing the
            // dialog sends nothing.
            DialogUtils.selectDialog(IntegralOrderDescActivity.this, "确定要取消吗？", (dialog, which) -> {
                dialog.dismiss();
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", App.getApp().getToken());
                params.put("order_id", order_id);
                getPresenter().cancelOrder(Api.POST_VIP_SCORE_SHOP_ORDER_CANCEL, params);
            }).show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on resume also refreshes the order after the user returns from other screens.
        getOrderInfo();
    }

    private void getOrderInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        params.put("order_id", order_id);
        getPresenter().doLoadData(Api.POST_VIP_SCORE_SHOP_ORDER_INFO, params);
    }

    @Override
    public IntegralOrderDescPresenter createPresenter() {
        return new IntegralOrderDescPresenter(this);
    }

    @Override
    public void showLoadData(IntegralOrderDescBean orderDescBean) {
        if (orderDescBean == null) {
            return;
        }
        // The product and order sections are filled independently, so a response missing one still
        // fills the other.
        if (orderDescBean.getProduct_info() != null) {
            IntegralOrderDescBean.ProductInfoBean productInfo = orderDescBean.getProduct_info();
            DFImage.getInstance().displayRoundImg(iv_goods_pic, productInfo.getImage(), 8);
            tv_product.setText(productInfo.getProduct());
            tv_need_integral.setText(productInfo.getScore());
            // The product description is rendered as HTML text with a null base URL.
            webView.loadDataWithBaseURL(null, productInfo.getContent(),"text/html",  "utf-8",null);
        }

        if (orderDescBean.getOrder_info() != null) {
            IntegralOrderDescBean.OrderInfoBean orderInfo = orderDescBean.getOrder_info();
            tv_create_time.setText(orderInfo.getCreate_time());
            tv_order_id.setText(orderInfo.getOrder_id());
            // For example, a score of 500 shows as "500积分", and the status message is shown after
            // the "订单" prefix.
            tv_score.setText(orderInfo.getScore() + "积分");
            tv_order_status.setText("订单" + orderInfo.getStatus_mes());

            // The code row needs the cd_key flag to equal "1" and a non-empty cdkey value. A flag
            // of "1" with an empty code still hides the row.
            if (!TextUtils.isEmpty(orderInfo.getCd_key()) && "1".equals(orderInfo.getCd_key()) && !TextUtils.isEmpty(orderInfo.getCdkey())) {
                ll_cdkey.setVisibility(View.VISIBLE);
                tv_cdkey.setText(orderInfo.getCdkey());
            } else {
                ll_cdkey.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderInfo.getAddr_username())) {
                ll_addr_username.setVisibility(View.VISIBLE);
                tv_addr_username.setText(orderInfo.getAddr_username());
            } else {
                ll_addr_username.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(orderInfo.getAddr_phone())) {
                ll_addr_phone.setVisibility(View.VISIBLE);
                tv_addr_phone.setText(orderInfo.getAddr_phone());
            } else {
                ll_addr_phone.setVisibility(View.GONE);
            }

            // The shipping note joins the carrier and tracking number with a space. It appears
            // only for product_type "1" orders that have a carrier set.
            if (!TextUtils.isEmpty(orderInfo.getExpress()) && "1".equals(orderInfo.getProduct_type())) {
                ll_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(orderInfo.getExpress() + " " + orderInfo.getExpress_num());
            } else {
                ll_remark.setVisibility(View.GONE);
            }

            // Cancelling is offered only when order_status is "0" and product_type is "1". Any
            // other combination hides the button.
            if ("0".equals(orderInfo.getOrder_status()) && "1".equals(orderInfo.getProduct_type())) {
                tv_cancel_order.setVisibility(View.VISIBLE);
            } else {
                tv_cancel_order.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProgress() {
        // Unlike the list screen, this screen shows the blocking dialog for every request, with no
        // check on the load kind.
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void renderCancelOrderSuccess() {
        showToastMsg("取消成功");
        // The order is reloaded instead of being edited locally, so the server's new status
        // decides which rows and whether the cancel button stay visible.
        getOrderInfo();
    }
}
