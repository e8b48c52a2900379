/*
 * Fills the third tab of the buy-order detail screen with order, account, safety and seller values
 * taken from the static BuyOrderDetailActivity.detailBean. The fragment gets no arguments of its
 * own, so the activity must set that static field before initViews runs. initViews first binds
 * every TextView field from the layout, then copies the values in. Each of the four parts of the
 * bean is null-checked on its own, so a missing part leaves only its own views at their layout
 * text.
 */
package com.callenix.zuhaowan.buyno.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.bean.OrderDetail;
import com.callenix.zuhaowan.buyno.detail.BuyOrderDetailActivity;

public class TabThreeFragment extends BaseFragment {
    /**
     * These view fields stay null until initViews binds them, so nothing may read them before that
     * call.
     */
    TextView mTvOrderId;
    TextView mTvOrderDate;
    TextView mTvOrderZhbh;
    TextView mTvOrderMjzh;
    TextView mTvOrderAccount;
    TextView mTvPayAccount;
    TextView mTvOrderFkms;
    TextView mTvBuyPhone;
    TextView mTvBuyQq;
    TextView mTvGameNum;
    TextView mTvGamePwd;
    TextView mTvBaseQq;
    TextView mTvBaseHfhy;
    TextView mTvBaseHysl;
    TextView mTvBaseSmrz;
    TextView mTvBaseCard;
    TextView mTvBaseCardDown;
    TextView mTvBaseQ1;
    TextView mTvBaseA1;
    TextView mTvBaseQ2;
    TextView mTvBaseA2;
    TextView mTvBaseQ3;
    TextView mTvBaseA3;
    TextView mTvGameQf;
    TextView mTvGameNo;
    TextView mTvGameJsm;
    TextView mTvGameLevel;
    TextView mTvGameYx;
    TextView mTvGamePf;
    TextView mTvGameDw;
    TextView mTvGameDwk;
    TextView mTvGamePrice;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tab_three;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // All lookups come before any setText below, because the fill steps dereference these
        // fields; mTvBaseSmrz is bound last but still before its use at the end.
        mTvOrderId = (TextView) findViewById(R.id.tv_order_id);
        mTvOrderDate = (TextView) findViewById(R.id.tv_order_date);
        mTvOrderZhbh = (TextView) findViewById(R.id.tv_order_zhbh);
        mTvOrderMjzh = (TextView) findViewById(R.id.tv_order_mjzh);
        mTvOrderAccount = (TextView) findViewById(R.id.tv_order_account);
        mTvPayAccount = (TextView) findViewById(R.id.tv_pay_account);
        mTvOrderFkms = (TextView) findViewById(R.id.tv_order_fkms);
        mTvBuyPhone = (TextView) findViewById(R.id.tv_buy_phone);
        mTvBuyQq = (TextView) findViewById(R.id.tv_buy_qq);
        mTvGameNum = (TextView) findViewById(R.id.tv_game_num);
        mTvGamePwd = (TextView) findViewById(R.id.tv_game_pwd);
        mTvBaseQq = (TextView) findViewById(R.id.tv_base_qq);
        mTvBaseHfhy = (TextView) findViewById(R.id.tv_base_hfhy);
        mTvBaseHysl = (TextView) findViewById(R.id.tv_base_hysl);
        mTvBaseCard = (TextView) findViewById(R.id.tv_base_card);
        mTvBaseCardDown = (TextView) findViewById(R.id.tv_base_card_down);
        mTvBaseQ1 = (TextView) findViewById(R.id.tv_base_q1);
        mTvBaseA1 = (TextView) findViewById(R.id.tv_base_a1);
        mTvBaseQ2 = (TextView) findViewById(R.id.tv_base_q2);
        mTvBaseA2 = (TextView) findViewById(R.id.tv_base_a2);
        mTvBaseQ3 = (TextView) findViewById(R.id.tv_base_q3);
        mTvBaseA3 = (TextView) findViewById(R.id.tv_base_a3);
        mTvGameQf = (TextView) findViewById(R.id.tv_game_qf);
        mTvGameNo = (TextView) findViewById(R.id.tv_game_no);
        mTvGameJsm = (TextView) findViewById(R.id.tv_game_jsm);
        mTvGameLevel = (TextView) findViewById(R.id.tv_game_level);
        mTvGameYx = (TextView) findViewById(R.id.tv_game_yx);
        mTvGamePf = (TextView) findViewById(R.id.tv_game_pf);
        mTvGameDw = (TextView) findViewById(R.id.tv_game_dw);
        mTvGameDwk = (TextView) findViewById(R.id.tv_game_dwk);
        mTvGamePrice = (TextView) findViewById(R.id.tv_game_price);
        mTvBaseSmrz = (TextView) findViewById(R.id.tv_base_smrz);

        // The data is read only here, so a later change to the activity's static bean is not shown
        // unless initViews runs again.
        OrderDetail detailBean = BuyOrderDetailActivity.detailBean;
        // With no bean at all, the views keep their layout text rather than being cleared.
        if (detailBean == null) {
            return;
        }
        if (detailBean.haoInfo != null) {
            // The same zh value fills two views, mTvGameNo and mTvGameNum.
            mTvGameNo.setText(detailBean.haoInfo.zh);
            mTvGameNum.setText(detailBean.haoInfo.zh);
            mTvGamePwd.setText(detailBean.haoInfo.mm);
            mTvBaseQ1.setText(detailBean.haoInfo.sec_q1);
            mTvBaseQ2.setText(detailBean.haoInfo.sec_q2);
            mTvBaseQ3.setText(detailBean.haoInfo.sec_q3);
            mTvBaseA1.setText(detailBean.haoInfo.sec_a1);
            mTvBaseA2.setText(detailBean.haoInfo.sec_a2);
            mTvBaseA3.setText(detailBean.haoInfo.sec_a3);
            mTvBaseCard.setText(detailBean.haoInfo.idcard_no);
            mTvBaseCardDown.setText(detailBean.haoInfo.idcard_img);
            // The level text comes from haoInfo, not from saleSafety, which also has a qqlevel
            // used further down.
            mTvGameLevel.setText(detailBean.haoInfo.qq_dj);
        }
        if (detailBean.order != null) {
            mTvOrderId.setText(detailBean.order.id);
            mTvOrderDate.setText(detailBean.order.stime);
            mTvOrderZhbh.setText(detailBean.order.haoid);
            mTvOrderMjzh.setText(detailBean.order.userid);
            // The same salemoney value with the currency suffix fills three views: order amount,
            // paid amount and game price. If salemoney is a reference holding null, Java string
            // concatenation shows the text "null" before the suffix.
            mTvOrderAccount.setText(detailBean.order.salemoney + "元");
            mTvPayAccount.setText(detailBean.order.salemoney + "元");
            mTvOrderFkms.setText(detailBean.order.payway_str);
            // Joins three fields with hyphens, so game_name "A", yxqu "B" and game_server_name "C"
            // display as "A-B-C".
            mTvGameQf.setText(detailBean.order.game_name + "-" + detailBean.order.yxqu + "-" + detailBean.order.game_server_name);
            mTvGameJsm.setText(detailBean.order.jsm);
            mTvGameDw.setText(detailBean.order.dw);
            mTvGameDwk.setText(detailBean.order.dwk);
            mTvGamePrice.setText(detailBean.order.salemoney + "元");
            mTvBuyPhone.setText(detailBean.order.phone);
            mTvBuyQq.setText(detailBean.order.qq);
            mTvGameYx.setText(detailBean.order.yx);
            mTvGamePf.setText(detailBean.order.pf);
        }
        if (detailBean.saleSafety != null) {
            // Each count gets a unit suffix appended; for example, qqlevel 5 shows as "5级".
            mTvBaseQq.setText(detailBean.saleSafety.qqlevel + "级");
            mTvBaseHfhy.setText(detailBean.saleSafety.recoverfriends + "个");
            mTvBaseHysl.setText(detailBean.saleSafety.qq_friends_num + "个");
        }
        //实名认证
        if (detailBean.saler != null) {
            // Only a value of exactly 1 gives the verified label; 0 or any other number gives the
            // unverified one.
            mTvBaseSmrz.setText(detailBean.saler.jkx_authname == 1 ? "已认证" : "未认证");
        }
    }
}
