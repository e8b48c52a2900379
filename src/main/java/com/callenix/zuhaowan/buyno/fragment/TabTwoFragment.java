/*
 * Fills the second tab of the buy-order detail screen from the saleSafety part of the static
 * BuyOrderDetailActivity.detailBean, which the activity must set before initViews runs. Three
 * flags become fixed yes/no labels and two counts get a unit suffix.
 */
package com.callenix.zuhaowan.buyno.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.bean.OrderDetail;
import com.callenix.zuhaowan.buyno.detail.BuyOrderDetailActivity;

public class TabTwoFragment extends BaseFragment {
    TextView mTvBasePhone;
    TextView mTvBaseHfhy;
    TextView mTvBaseHysl;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tab_two;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTvBasePhone = (TextView) findViewById(R.id.tv_base_phone);
        mTvBaseHfhy = (TextView) findViewById(R.id.tv_base_hfhy);
        mTvBaseHysl = (TextView) findViewById(R.id.tv_base_hysl);
        // The three fields bound here are declared at the bottom of the class; Java allows fields
        // declared after the method that uses them.
        mTvBaseSfzsz = (TextView) findViewById(R.id.tv_base_sfzsz);
        mTvBasePwd = (TextView) findViewById(R.id.tv_base_pwd);
        mTvBaseMbwt = (TextView) findViewById(R.id.tv_base_mbwt);
        OrderDetail detailBean = BuyOrderDetailActivity.detailBean;
        if (detailBean == null) {
            return;
        }

        // Only saleSafety is used here; if it is null, all six views keep their layout text.
        if (detailBean.saleSafety != null) {
            // In each flag check below, only the value 1 selects the first label, and any other
            // value selects the second.
            mTvBasePhone.setText(detailBean.saleSafety.phonebind == 1 ? "已绑定" : "未绑定");
            mTvBaseHfhy.setText(detailBean.saleSafety.recoverfriends + "个");
            mTvBaseHysl.setText(detailBean.saleSafety.qq_friends_num + "个");

            mTvBaseSfzsz.setText(detailBean.saleSafety.idcards == 1 ? "已认证" : "未认证");
            mTvBasePwd.setText(detailBean.saleSafety.rightpasswd == 1 ? "正确" : "错误");
            mTvBaseMbwt.setText(detailBean.saleSafety.security == 1 ? "已设置" : "未设置");
        }
    }

    TextView mTvBaseSfzsz;
    TextView mTvBasePwd;
    TextView mTvBaseMbwt;
}
