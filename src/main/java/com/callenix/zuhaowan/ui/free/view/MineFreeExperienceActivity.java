/*
 * Shows the user's experience points, experience coupon count and rule text, and lets the user
 * claim a coupon or open related screens. The login token is read from the "spnameuser"
 * preferences in initData and again in onResume, and each request sends whatever the token field
 * holds at that moment. loadData asks the presenter for the coupon info, whose answer arrives in
 * loadMineFreeData or showLoadFailMsg. Claiming a coupon goes through getTicket, and a successful
 * claim reloads the info so the shown counts update.
 */
package com.callenix.zuhaowan.ui.free.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.MineFreeBean;
import com.callenix.zuhaowan.ui.free.contract.MineFreeEcperienceContract;
import com.callenix.zuhaowan.ui.free.presenter.MineFreeEcperiencePresenter;
import com.callenix.zuhaowan.ui.free.view.activity.FreeChooseActivityActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 我的免费体验页
 */
public class MineFreeExperienceActivity extends VMVPActivity<MineFreeEcperienceContract.Presenter> implements MineFreeEcperienceContract.View,View.OnClickListener {
    private TextView tvExpPoints;
    private TextView tvExpCoupon;
    private TextView tvRuledescribe;

    private RelativeLayout rlMineExperienceAccount;
    private LinearLayout ll_experience_ticket;
    private RelativeLayout rlMineExperienceOrder;
    private RelativeLayout rlMineShareAccount;
    private LinearLayout btnGetTicket, btnGetScore;

    private String token = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_free_experience;
    }

    @Override
    public MineFreeEcperienceContract.Presenter createPresenter() {
        return new MineFreeEcperiencePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("我的免费体验");

        tvExpPoints = (TextView) findViewById(R.id.tv_exp_points);
        tvExpCoupon = (TextView) findViewById(R.id.tv_exp_coupon);
        tvRuledescribe = (TextView) findViewById(R.id.tv_ruledescribe);

        rlMineExperienceAccount = (RelativeLayout) findViewById(R.id.rl_mine_experience_account);
        ll_experience_ticket = (LinearLayout) findViewById(R.id.ll_experience_ticket);
        rlMineExperienceOrder = (RelativeLayout) findViewById(R.id.rl_mine_experience_order);
        rlMineShareAccount = (RelativeLayout) findViewById(R.id.rl_mine_share_account);
        btnGetTicket = (LinearLayout) findViewById(R.id.btn_get_ticket);
        btnGetScore = (LinearLayout) findViewById(R.id.btn_get_score);
        // Every clickable view uses this activity as its listener, so all taps land in onClick,
        // which dispatches by view id.
        btnGetTicket.setOnClickListener(this);
        btnGetScore.setOnClickListener(this);
        rlMineExperienceAccount.setOnClickListener(this);
        ll_experience_ticket.setOnClickListener(this);
        rlMineExperienceOrder.setOnClickListener(this);
        rlMineShareAccount.setOnClickListener(this);

    }

    @Override
    public void loadData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        // Only the token is sent. The field is read at call time, so a token refreshed in onResume
        // is used by later loads.
        getPresenter().loadData(paramsMap, Api.POST_EXPERIENCE_COUPONINFO);
    }

    @Override
    public void loadMineFreeData(MineFreeBean myFreeBean) {
        // If these fields are ints, setText(int) would treat them as string resource ids;
        // appending "" forces the String overload so the number itself is shown.
        tvExpPoints.setText(myFreeBean.expInfo.expPoints + "");
        tvExpCoupon.setText(myFreeBean.expInfo.expCoupon + "");
        // myFreeBean and its expInfo must be non-null, since both are dereferenced without a
        // check.
        tvRuledescribe.setText(myFreeBean.ruleDescribe);

    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * 获取体验卷
     */
    private void getTicket() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("token", token);
        // The body is the same token-only map as loadData, sent to the exchange endpoint; a
        // successful exchange is reported through getTicketSuccess.
        getPresenter().getTicket(stringObjectHashMap, Api.POST_EXPERIENCE_EXCHANGE);
    }

    @Override
    public void getTicketSuccess(String msg) {
        // Shows the server's message first, then reloads so the points and coupon counts include
        // the claimed coupon.
        ToastUtils.shortToast(this, msg);
        // 重新加载数据
        loadData();
    }

    @Override
    public void onClick(View view) {
        // btn_get_score only opens the activity picker; btn_get_ticket is the only case here that
        // starts a network request.
        switch (view.getId()) {
            case R.id.rl_mine_experience_account:
                startActivity(MyEcperienceAccountActivity.class);
                break;
            case R.id.ll_experience_ticket:
                startActivity(ExperienceTicketActivity.class);
                break;
            case R.id.rl_mine_experience_order:
                startActivity(MyEcperienceOrderActivity.class);
                break;
            case R.id.rl_mine_share_account:
                startActivity(MyShareAccountActivity.class);
                break;
            case R.id.btn_get_score:
                startActivity(FreeChooseActivityActivity.class);
                break;
            case R.id.btn_get_ticket:
                getTicket();
                break;
        }
    }

    @Override
    public void onResume() {
        // Re-reading the token picks up a login made on another screen. loadData is not called
        // here, so resuming alone does not redraw the counts.
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }
}
