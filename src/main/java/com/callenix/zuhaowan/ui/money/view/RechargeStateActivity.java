/*
 * Shows the result of a recharge passed in by the Intent extras "success" and "msg", then counts
 * down three seconds before closing. On success with the stored red-packet switch set to 1, it
 * asks the presenter for a recharge red packet, and doRechargeRedpack opens a dialog with the
 * result. The countdown task, the failure callback and the dialog buttons share recLen and
 * isclose, so a pending red-packet request keeps the page open past the countdown.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.DialogRedPackAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.RechargeRedPackBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.money.contract.RechargeRedpackContract;
import com.callenix.zuhaowan.ui.money.presenter.RechargeRedpackPresenter;
import com.callenix.zuhaowan.ui.redpacket.view.NewRedPacketManageActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * desc   : 充值结果
 */
public class RechargeStateActivity extends VMVPActivity<RechargeRedpackContract.Presenter> implements RechargeRedpackContract.View {
    private boolean success;
    private String msg;
    private ImageView iv_state;
    private TextView tv_state;
    private TextView tv_time;
    /**
     * A java.util.Timer runs its task off the main thread, so the task changes views through
     * runOnUiThread.
     */
    Timer countdownTimer = new Timer();
    /**
     * Seconds left, lowered by one on each tick, so 3 gives about three seconds before the
     * countdown ends at 0.
     */
    private int recLen = 3;
    /**
     * When true, the end of the countdown closes the page; it stays false while a red-packet
     * result may still open a dialog.
     */
    private boolean isclose = false;
    @Override
    public int getContentViewId() {
        return R.layout.activity_rechargestate;
    }
    @Override
    public RechargeRedpackContract.Presenter createPresenter() {
        return new RechargeRedpackPresenter(this);
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        iv_state = findViewById(R.id.iv_state);
        tv_state = findViewById(R.id.tv_state);
        tv_time = findViewById(R.id.tv_time);
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("操作结果");
        success = getIntent().getBooleanExtra("success", false);
        msg = getIntent().getStringExtra("msg");
        if (success) {
            String money = (String) SharedPreferencesUtils.getParam("spnameuser", "rechargemoney", "");
            String userId = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            iv_state.setImageResource(R.mipmap.success);
            // The switch is read as an int with default 0, so a missing value acts as off and the
            // page closes after the countdown.
            int isrechargehb = (int) SharedPreferencesUtils.getParam("spnameuser", "rechargehb_switch", 0);
            if (isrechargehb == 1) {
                isclose = false;
                HashMap<String, Object> params = new HashMap<>();
                params.put("money", money);
                params.put("uid", userId);
                getPresenter().doechargeRedpack(Api.POST_GAINRECHARGEHB, params);
            } else {
                isclose = true;
            }
        } else {
            iv_state.setImageResource(R.mipmap.failure);
            isclose = true;
        }
        tv_state.setText(msg);
        tv_time.setText("页面自动跳转中..." + recLen + "S");
        // The first tick comes after one second, then one every second; a TimerTask can be
        // scheduled only once, so loadData must run only once per instance.
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                recLen--;
                if (tv_time != null) {
                    tv_time.setText("页面自动跳转中..." + recLen + "S");
                }
                // After the third tick recLen is 0 and the timer stops; the page closes here only
                // if nothing is holding it open, otherwise a later callback finishes it directly.
                if (recLen < 1) {
                    countdownTimer.cancel();
                    if (isclose) {
                        finish();
                    }
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        // Stops pending ticks so the task no longer changes views or calls finish after the page
        // is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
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
        // If the countdown already ended without closing, close now; otherwise the countdown
        // closes the page when it reaches 0.
        if (recLen < 1) {
            finish();
        } else {
            isclose = true;
        }
    }
    private void showdialog(RechargeRedPackBean rechargeRedPackBean) {
        BaseQuickAdapter adapter = new DialogRedPackAdapter(R.layout.item_dialog_redpac, rechargeRedPackBean.hbDetail);
        adapter.setOnItemChildClickListener((parent, view, position) -> {
            // goPage runs only while a MainActivity is held in the static field; the Intent then
            // brings MainActivity forward.
            if (MainActivity.instances != null) {
                MainActivity.instances.goPage(1);
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        DialogUtils.recharge_redpack_Dialog(getSupportFragmentManager(), mContext, "恭喜您获得" + rechargeRedPackBean.giveMoney + "元红包", view -> {
            // Follows the same rule as a failed request.
            if (recLen < 1) {
                finish();
            } else {
                isclose = true;
            }
        }, view -> {
            startActivity(NewRedPacketManageActivity.class);
            finish();
        }, adapter);
    }
    @Override
    public void doRechargeRedpack(RechargeRedPackBean rechargeRedPackBean) {
        showdialog(rechargeRedPackBean);
    }
}
