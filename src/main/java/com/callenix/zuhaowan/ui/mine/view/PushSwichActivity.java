/*
 * Shows the message-reminder switches. Three of them (push, sound, auto message) are stored only
 * locally as booleans, and the push one also starts or stops JPush delivery. Four (praise, review,
 * subscribe, friend, request types 5 to 8) are changed on the server through SwitchPresenter.
 * Those four are mirrored locally as "1"/"2" strings. changeSwitchStatus records which type is in
 * flight in switchtype. doChangeSwitchResult and showLoadFailMsg read switchtype to decide which
 * boolean and view to update or roll back.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import cn.jpush.android.api.JPushInterface;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.mine.contract.SwitchContract;
import com.callenix.zuhaowan.ui.mine.presenter.SwitchPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class PushSwichActivity extends VMVPActivity<SwitchPresenter> implements SwitchContract.View, View.OnClickListener {
    Switch sh_pushswich, sh_voiceswich, sh_automsgswich;
    private Switch sw_fabulous,sw_comment,sw_followyou,sw_followed;
    /**
     * Type of the most recent server request (5 to 8). The result and failure callbacks carry no
     * type, so they rely on this field; it is 0 until the first request, which matches no case.
     */
    private int switchtype=0;
    private int val=0;
    private String token="";
    /**
     * Confirmed states of the four server-backed switches (types 5, 6, 7 and 8 in that order);
     * true means on, stored as "1".
     */
    private boolean zanswitch,plswitch,gzswitch,dtswitch;

    /**
     * Builds the request from the stored token, the type and a val derived from the confirmed
     * state: isOpen=true gives val=0, false gives val=1. For example, tapping the praise switch
     * while zanswitch is true sends type=5, val=0.
     */
    private void changeSwitchStatus(int type, boolean isOpen){
        switchtype=type;
        token=(String)SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",token);
        params.put("type",type);
        if(isOpen){
            val=0;
        }else{
            val=1;
        }
        params.put("val",val);
        getPresenter().doChangeSwitch(Api.POST_CHANGESWITCH,params);
    }

    /**
     * Runs only on success. It flips the confirmed boolean for the type in switchtype, syncs the
     * view and writes "1" (on) or "2" (off). For example, with switchtype=5 and zanswitch true,
     * zanswitch becomes false and "spnameuser_praise_msg" becomes "2".
     */
    @Override
    public void doChangeSwitchResult(String result) {
        switch (switchtype){
            case 5:
                zanswitch=!zanswitch;
                sw_fabulous.setChecked(zanswitch);
                if(zanswitch) {
                    //接收
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuser_praise_msg", "1");

                }else{
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuser_praise_msg", "2");
                }
                break;
            case 6:
                plswitch=!plswitch;
                sw_comment.setChecked(plswitch);
                if(plswitch) {
                    //接收
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuser_review_msg", "1");

                }else{
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuser_review_msg", "2");
                }
                break;
            case 7:
                gzswitch=!gzswitch;
                sw_followyou.setChecked(gzswitch);
                if(gzswitch) {
                    //接收
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuser_subscribe_msg", "1");

                }else{
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuser_subscribe_msg", "2");
                }
                break;
            case 8:
                dtswitch=!dtswitch;
                sw_followed.setChecked(dtswitch);
                if(dtswitch) {
                    //接收
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuser_friend_msg", "1");

                }else{
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuser_friend_msg", "2");
                }
                break;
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
        return R.layout.activity_push_swich;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        sh_pushswich = (Switch) findViewById(R.id.sh_pushswich);
        sh_voiceswich = (Switch) findViewById(R.id.sh_voiceswich);
        sh_automsgswich = (Switch) findViewById(R.id.sh_automsgswich);
        sw_fabulous= (Switch) findViewById(R.id.sw_fabulous);
        sw_comment= (Switch) findViewById(R.id.sw_comment);
        sw_followyou= (Switch) findViewById(R.id.sw_followyou);
        sw_followed= (Switch) findViewById(R.id.sw_followed);
        setTitle("消息提醒");
        //初始化switch开关
        boolean pushswitch = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserpushswitch", true);
        sh_pushswich.setChecked(pushswitch);

        boolean voiceswitch = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuservoiceswitch", true);
        sh_voiceswich.setChecked(voiceswitch);

        boolean automsgswitch = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserautomsgswitch", true);
        sh_automsgswich.setChecked(automsgswitch);

        // A missing entry defaults to "1", so a server-backed switch starts out on; any other
        // stored value, such as "2", shows it off.
        zanswitch="1".equals(SharedPreferencesUtils.getParam("spnameuser", "spnameuser_praise_msg","1"));
        sw_fabulous.setChecked(zanswitch);

        plswitch="1".equals(SharedPreferencesUtils.getParam("spnameuser", "spnameuser_review_msg","1"));
        sw_comment.setChecked(plswitch);

        gzswitch="1".equals(SharedPreferencesUtils.getParam("spnameuser", "spnameuser_subscribe_msg","1"));
        sw_followyou.setChecked(gzswitch);

        dtswitch="1".equals(SharedPreferencesUtils.getParam("spnameuser", "spnameuser_friend_msg","1"));
        sw_followed.setChecked(dtswitch);

        // Listeners are attached only after every switch has been given its stored state.
        initListeners();

    }

    public void initListeners() {
        sh_pushswich.setOnClickListener(this);
        sh_voiceswich.setOnClickListener(this);
        sh_automsgswich.setOnClickListener(this);
        sw_fabulous.setOnClickListener(this);
        sw_comment.setOnClickListener(this);
        sw_followyou.setOnClickListener(this);
        sw_followed.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sh_pushswich:
                // A Switch toggles itself before its click listener runs, so isChecked() here is
                // already the new state the user chose, and it is saved as is.
                if(sh_pushswich.isChecked()){
                    // Also resumes or stops JPush delivery for the whole app context, so the push
                    // setting takes effect beyond the stored flag.
                    JPushInterface.resumePush(getApplicationContext());
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuserpushswitch", true);
                }else{
                    JPushInterface.stopPush(getApplicationContext());
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuserpushswitch", false);
                }
                break;
            case R.id.sh_voiceswich:
                if(sh_voiceswich.isChecked()){
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuservoiceswitch", true);
                }else{
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuservoiceswitch", false);
                }
                break;
            case R.id.sh_automsgswich:
                if(sh_automsgswich.isChecked()){
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuserautomsgswitch", true);
                }else{
                    SharedPreferencesUtils.setParam("spnameuser", "spnameuserautomsgswitch", false);
                }
                break;
            case R.id.sw_fabulous:
                //点赞
                changeSwitchStatus(5,zanswitch);
                break;
            case R.id.sw_comment:
                //评论
                changeSwitchStatus(6,plswitch);
                break;
            case R.id.sw_followyou:
                //关注
                changeSwitchStatus(7,gzswitch);
                break;
            case R.id.sw_followed:
                //动态
                changeSwitchStatus(8,dtswitch);
                break;


        }
    }

    /**
     * Shows the error text, then returns the switch named by switchtype to its confirmed state,
     * undoing the toggle the tap made; the booleans are left unchanged.
     */
    @Override
    public void showLoadFailMsg(String nsg) {
        showToastMsg(nsg);
        switch (switchtype){
            case 5:
                sw_fabulous.setChecked(zanswitch);
                break;
            case 6:
                sw_comment.setChecked(plswitch);
                break;
            case 7:
                sw_followyou.setChecked(gzswitch);
                break;
            case 8:
                sw_followed.setChecked(dtswitch);
                break;
        }
    }
}
