/*
 * Settings screen for the game circle, with a Wi-Fi video switch and a row that opens
 * FeedbackActivity. The switch starts from a value saved in shared preferences, defaulting to on.
 * Each tap sends the new state through the presenter. The saved value and wifiswitch change only
 * when the presenter reports success, and a failure puts the switch back to the last confirmed
 * state.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.contract.CircleSettingContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleSettingPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class CricleSettingActivity extends BaseMvpActivity<CircleSettingPresenter> implements CircleSettingContract.View {

    @BindView(R.id.sh_wifi_video)
    Switch sh_wifi_video;
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedback;

    /**
     * Last state the server confirmed, and the value restored to the switch when a request fails.
     */
    private boolean wifiswitch;
    /**
     * State carried by the most recent request, adopted by wifiswitch once that request succeeds.
     */
    private boolean sentwifiswitch;

    @Override
    protected CircleSettingPresenter createPresenter() {
        return new CircleSettingPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_setting;
    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        setTitle("我的游戏圈设置");
        wifiswitch = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnamewifivideoswitch", true);
        sh_wifi_video.setChecked(wifiswitch);
        // Listeners are attached after the initial setChecked. A click listener fires only on user
        // taps, so restoring the switch in showLoadFailMsg does not send a new request.
        initListeners();
    }

    public void initListeners() {
        sh_wifi_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Switch toggles itself before calling the click listener, so isChecked here
                // is already the new state.
                doChangeWifiStatus(sh_wifi_video.isChecked());
            }
        });

        rl_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FeedbackActivity.class);
                startActivity(intent);
            }
        });
    }

    //修改省流量模式
    private void doChangeWifiStatus(boolean temp) {
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("token", token);
        sentwifiswitch = temp;
        // The request encodes on as "1" and off as "2" in video_status.
        if (temp) {
            parammap.put("video_status", "1");
        } else {
            parammap.put("video_status", "2");
        }
        getPresenter().doEditMyMsg(Api.POST_CRICLE_VIDEOPLAY_WIFI, parammap);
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
    public void doEditMyMsgResult(String message) {
        showToastMsg(message);
        // The stored flag is set on success to the value that was last sent.
        wifiswitch = sentwifiswitch;
        SharedPreferencesUtils.setParam("spnameuser", "spnamewifivideoswitch", wifiswitch);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        sh_wifi_video.setChecked(wifiswitch);
    }
}
