/*
 * Fills the first tab of an order detail screen from the OrderDetail held in
 * BuyOrderDetailActivity.detailBean, plus the review text taken from the host activity. onAttach
 * copies that text, and initViews then binds the views and writes the service contact, the order
 * fields, the status note and, for type 0 orders, the account safety block. Each section is
 * skipped when its part of the detail is null, leaving the layout defaults.
 */
package com.callenix.zuhaowan.buyno.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.bean.OrderDetail;
import com.callenix.zuhaowan.buyno.detail.BuyOrderDetailActivity;

public class TabOneFragment extends BaseFragment {


    TextView mTvKfmc;
    TextView mTvKfqq;
    TextView mTvKfPhone;
    TextView mTvOrderId;
    TextView mTvOrderDate;
    TextView mTvOrderZhbh;
    TextView mTvOrderMjzh;
    TextView mTvOrderAccount;
    TextView mTvPayAccount;
    TextView mTvOrderFkms;
    TextView mTvOrderStatus;
    RelativeLayout mRlOrderTishi;
    TextView mTvOrderTishi;
    private LinearLayout tabOneUserinfolin;
    TextView mTvBasePhone;
    TextView mTvBaseQq;
    TextView mTvBaseHfhy;
    TextView mTvBaseHysl;
    TextView mTvBaseSfzsz;
    TextView mTvBaseSmrz;
    private String shcontent;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tab_one;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTvKfmc = (TextView) findViewById(R.id.tv_kfmc);
        mTvKfqq = (TextView) findViewById(R.id.tv_kfqq);
        mTvKfPhone = (TextView) findViewById(R.id.tv_kf_phone);
        mTvOrderId = (TextView) findViewById(R.id.tv_order_id);
        mTvOrderDate = (TextView) findViewById(R.id.tv_order_date);
        mTvOrderZhbh = (TextView) findViewById(R.id.tv_order_zhbh);
        mTvOrderMjzh = (TextView) findViewById(R.id.tv_order_mjzh);
        mTvOrderAccount = (TextView) findViewById(R.id.tv_order_account);
        mTvPayAccount = (TextView) findViewById(R.id.tv_pay_account);
        mTvOrderFkms = (TextView) findViewById(R.id.tv_order_fkms);
        mTvOrderStatus = (TextView) findViewById(R.id.tv_order_status);

        mRlOrderTishi = (RelativeLayout) findViewById(R.id.rl_order_tishi);
        mTvOrderTishi = (TextView) findViewById(R.id.tv_order_tishi);

        tabOneUserinfolin = (LinearLayout) findViewById(R.id.tab_one_userinfolin);
        mTvBasePhone = (TextView) findViewById(R.id.tv_base_phone);
        mTvBaseQq = (TextView) findViewById(R.id.tv_base_qq);
        mTvBaseHfhy = (TextView) findViewById(R.id.tv_base_hfhy);
        mTvBaseHysl = (TextView) findViewById(R.id.tv_base_hysl);
        mTvBaseSfzsz = (TextView) findViewById(R.id.tv_base_sfzsz);
        mTvBaseSmrz = (TextView) findViewById(R.id.tv_base_smrz);


        // The detail is read from a static field of the host activity, so it must be set before
        // this tab builds its views. When it is null, every view keeps its layout text.
        OrderDetail bean = BuyOrderDetailActivity.detailBean;
        if (bean != null) {
            OrderDetail.KfInfoBean kfInfo = bean.kfInfo;
            if (kfInfo != null) {
                mTvKfmc.setText(kfInfo.name);
                mTvKfqq.setText(bean.kfInfo.conqq);
                // The service phone is filled only when an order exists and its status is not 5.
                if (bean.order != null && bean.order.zt != 5) {
                    mTvKfPhone.setText("0000-0000000");
                }
            }
            OrderDetail.OrderBean order = bean.order;
            if (order != null) {
                mTvOrderId.setText(order.id);
                mTvOrderDate.setText(bean.order.stime);
                mTvOrderZhbh.setText(bean.order.haoid);
                mTvOrderMjzh.setText(bean.order.userid);
                // Both amount fields show the same salemoney with the yuan suffix appended.
                mTvOrderAccount.setText(bean.order.salemoney + "元");
                mTvPayAccount.setText(bean.order.salemoney + "元");
                mTvOrderFkms.setText(bean.order.payway_str);
                mTvOrderStatus.setText(bean.order.zt_str);
                // Status 5 shows the note row with the review text; every other status hides it.
                if (bean.order.zt != 5) {
                    mRlOrderTishi.setVisibility(View.GONE);
                }
                if (bean.order.zt == 5) {
                    mRlOrderTishi.setVisibility(View.VISIBLE);
                    // 只显示全角冒号之后的内容
                    if (shcontent != null && shcontent.contains("：")) {
                        // Only the text after the first full-width colon is kept. For shcontent
                        // "reason：text", indexOf returns 6 and the note shows "text".
                        mTvOrderTishi.setText(shcontent.substring(shcontent.indexOf("：") + 1));
                    } else {
                        // Without that colon the whole text is shown, and it may be null.
                        mTvOrderTishi.setText(shcontent);
                    }
                }
            }

            // type is parsed as a decimal integer. A value of 0 shows and fills the account safety
            // block, 1 hides it, and any other value leaves its layout visibility unchanged.
            if (order != null && Integer.parseInt(bean.order.type) == 0) {
                tabOneUserinfolin.setVisibility(View.VISIBLE);
                OrderDetail.SaleSafetyBean saleSafety = bean.saleSafety;
                if (saleSafety != null) {
                    // Flags equal to 1 read as bound or verified; any other value reads as not.
                    mTvBasePhone.setText(saleSafety.phonebind == 1 ? "已绑定" : "未绑定");
                    // Level and count fields are written only when present, so a missing one keeps
                    // the layout text.
                    if (bean.saleSafety.qqlevel != null) {
                        mTvBaseQq.setText(bean.saleSafety.qqlevel + "级");
                    }
                    if (bean.saleSafety.recoverfriends != null) {
                        mTvBaseHfhy.setText(bean.saleSafety.recoverfriends + "个");
                    }
                    if (bean.saleSafety.qq_friends_num != null) {
                        mTvBaseHysl.setText(bean.saleSafety.qq_friends_num + "个");
                    }
                    mTvBaseSfzsz.setText(bean.saleSafety.idcards == 1 ? "已认证" : "未认证");
                }
                OrderDetail.SalerBean saler = bean.saler;
                if (saler != null) {
                    mTvBaseSmrz.setText(saler.jkx_authname == 1 ? "已认证" : "未认证");
                }

            } else if (order != null && Integer.parseInt(bean.order.type) == 1) {
                tabOneUserinfolin.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BuyOrderDetailActivity, or this cast throws ClassCastException.
        // onAttach comes first in the fragment lifecycle, so shcontent is set before the view is
        // created.
        BuyOrderDetailActivity buyOrderDetailActivity = (BuyOrderDetailActivity) activity;
        shcontent = buyOrderDetailActivity.getShcontent();
    }

}
