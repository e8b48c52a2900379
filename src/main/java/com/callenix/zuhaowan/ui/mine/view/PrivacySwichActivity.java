/*
 * Lets the user turn one server-side privacy option (request type 1) on or off with a single
 * switch, and keeps a local copy in shared preferences under "spnameuser_is_receive_pm". loadData
 * shows the stored value, where a missing entry counts as "1", meaning on. A tap sends the change
 * through SwitchPresenter. A success callback flips the remembered state and stores it, and a
 * failure callback puts the switch back to that remembered state.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.mine.contract.SwitchContract;
import com.callenix.zuhaowan.ui.mine.presenter.SwitchPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class PrivacySwichActivity extends VMVPActivity<SwitchPresenter>implements SwitchContract.View,View.OnClickListener {
    private Switch sw_nofollowmsg;
    /**
     * Holds the last state confirmed by the server or read from preferences; the Switch view may
     * briefly differ while a request is pending, so all request and rollback logic reads this
     * field, not the view.
     */
    private boolean privacyswitch;
    private int val=0;
    private String token;

    @Override
    public void doChangeSwitchResult(String result) {
        // Only reached after a successful request, so flipping here turns the pending change into
        // the confirmed state; the stored value is "1" for on and "2" for off.
        privacyswitch=!privacyswitch;
        sw_nofollowmsg.setChecked(privacyswitch);
        if(privacyswitch) {
            //接收
            SharedPreferencesUtils.setParam("spnameuser", "spnameuser_is_receive_pm", "1");

        }else{
            SharedPreferencesUtils.setParam("spnameuser", "spnameuser_is_receive_pm", "2");
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showProgress() {
        showLoading();

    }

    @Override
    public SwitchPresenter createPresenter() {
        return new SwitchPresenter(this);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_privacy_swich;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("隐私设置");
        sw_nofollowmsg = (Switch) findViewById(R.id.sw_nofollowmsg);
        sw_nofollowmsg.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Needs sw_nofollowmsg from initViews, so it must run after initViews.
        privacyswitch="1".equals(SharedPreferencesUtils.getParam("spnameuser", "spnameuser_is_receive_pm","1"));
        sw_nofollowmsg.setChecked(privacyswitch);
    }

    @Override
    public void onClick(View view) {
        token=(String)SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        switch (view.getId()){
            case R.id.sw_nofollowmsg:
                //不接收陌生人私信
                HashMap<String,Object> params = new HashMap<>();
                params.put("token",token);
                params.put("type",1);
                // The value is based on the remembered state, not the view: when the option is on
                // (true) the request carries val=0, and when it is off it carries val=1.
                if(privacyswitch){
                    val=0;
                }else{
                    val=1;
                }
                params.put("val",val);
                getPresenter().doChangeSwitch(Api.POST_CHANGESWITCH,params);
                break;
        }
    }

    @Override
    public void showLoadFailMsg(String nsg) {
        showToastMsg(nsg);
        // Resets the switch view, which the tap had already toggled, back to the last confirmed
        // state.
        sw_nofollowmsg.setChecked(privacyswitch);
    }
}
