/*
 * Screen for binding an Alipay account to the user. It reads the token, phone and real name from
 * the spnameuser preferences, asks for an SMS code, then submits the account, name, phone, code
 * and pay password through the BindPhone presenter. The code request sends RC4-encrypted JSON
 * holding the phone and a timestamp. A confirmed code starts a 60-second countdown that locks the
 * get-code button. A confirmed bind stores the Alipay number and a has-Alipay flag, then closes
 * the screen. loadData writes into the views, so it relies on initViews having found them first.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.mine.contract.BindPhoneContract;
import com.callenix.zuhaowan.ui.mine.presenter.BindPhonePresenter;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindAliPayActivity extends VMVPActivity<BindPhoneContract.Presenter> implements BindPhoneContract.View {
    EditText et_ali_num,et_code;
    TextView tv_ali_name;
    ;//阿里支付姓名
    TextView tv_phone;
    TextView tv_get_code;//获取验证码
    EditText et_pay_psw;
    TextView tv_sure;
    private String phone;
    private String token;
    private int type;
    private String url;
    private String alipayid;
    private String realname;//支付宝真实姓名
    /**
     * Created in loadData, started in doCodeSmsResult and cancelled in onDestroy.
     */
    CodeCountDownTimer codeCountDownTimer;
    /**
     * Each tick disables and greys out the get-code button and shows the seconds left; onFinish
     * makes it clickable again with the "重新获取" label.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tv_get_code != null) {
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
                tv_get_code.setTextColor(Color.parseColor("#FFFFFF"));
                tv_get_code.setBackgroundResource(R.drawable.bg_button_orange_square);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_get_code != null) {
                // Clickability is reset on every tick, so the button stays disabled for the whole
                // count.
                tv_get_code.setClickable(false);
                tv_get_code.setTextColor(Color.parseColor("#F7472E"));
                tv_get_code.setBackgroundResource(R.mipmap.btn_short_disable);
                // Integer division drops the remainder, so 59500 ms shows 59; the number is
                // formatted into code_countdown and the result is parsed as HTML.
                tv_get_code.setText((Html.fromHtml(getString(R.string.code_countdown, millisUntilFinished / 1000))));
            }
        }
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        et_ali_num = (EditText) findViewById(R.id.et_ali_num);
        tv_ali_name = (TextView) findViewById(R.id.tv_ali_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        et_pay_psw = (EditText) findViewById(R.id.et_pay_psw);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("账号绑定");
        // Each value falls back to an empty string when absent, and the phone.isEmpty() checks
        // test for that.
        token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        phone = (String) SharedPreferencesUtils.getParam("spnameuser","spnameuserphone","");
        realname= (String) SharedPreferencesUtils.getParam("spnameuser","spnameuserrealname","");
        tv_ali_name.setText(realname);
        tv_phone.setText(phone);
        // 60000 ms with 1000 ms ticks gives about one tick per second for a minute; the timer is
        // built here but not started.
        codeCountDownTimer =new CodeCountDownTimer(60000,1000);
        // Listeners are attached only after phone is read, because both click handlers test it.
        initListeners();
    }
    public void initListeners(){
        tv_get_code.setOnClickListener(v -> {
            if (phone.isEmpty()){
                showToastMsg("手机号不能为空");
            }else {
                doCode();
            }
        });
        // Phone and code are checked here first, and doBindingAlipay then checks every field
        // again, these two included.
        tv_sure.setOnClickListener(v -> {
            String code=et_code.getText().toString().trim();
            if (phone.isEmpty()){
                showToastMsg("手机号不能为空");
            }else {
                if (code.isEmpty()){
                    showToastMsg("验证码不能为空");
                }else {
                    doBindingAlipay();
                }
            }
        });
    }
    /**
     * 绑定支付宝
     */
    private void doBindingAlipay() {
        Map<String, Object> map = new HashMap<>();
        // Kept in a field rather than a local because doBindPhoneResult writes it to preferences
        // when the reply arrives.
        alipayid=et_ali_num.getText().toString().trim();
        // The name comes from the label filled with the stored real name, so an empty stored name
        // blocks the bind.
        String aliName=tv_ali_name.getText().toString().trim();
        String code=et_code.getText().toString().trim();
        String payPass=et_pay_psw.getText().toString().trim();
        // Checks run in a fixed order and only the first empty field is reported; the request goes
        // out only when all five are non-empty.
        if (alipayid.isEmpty()){
            showToastMsg("支付宝账户不能为空");
        }else {
            if (aliName.isEmpty()){
                showToastMsg("支付宝实名不能为空");
            }else{
                if (phone.isEmpty()){
                    showToastMsg("手机号码不能为空");
                }else{
                    if (code.isEmpty()){
                        showToastMsg("验证码不能为空");
                    }else {
                        if (payPass.isEmpty()){
                            showToastMsg("租号玩支付密码不能为空");
                        }else {
                            map.put("token", token);
                            map.put("alipayNum", alipayid);
                            map.put("alipayName", aliName);
                            map.put("phone", phone);
                            map.put("code", code);
                            map.put("payPass", payPass);
                            // The bind goes through the presenter's doBindPhone with the Alipay
                            // endpoint, and its reply arrives in doBindPhoneResult.
                            getPresenter().doBindPhone(Api.POST_BINDING_ALIPAY, map);
                        }
                    }
                }
            }
        }
    }
    private void doCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        int time = DateUtils.getSecondTimestamp(new Date());
        JSONObject json = new JSONObject();
        // If building the JSON throws, value stays empty and the request is still sent with it.
        String value = "";
        try {
            json.put("phone", phone);
            json.put("timestamp", time);
            // Only the encrypted JSON text is sent, as value; the phone never appears in plain
            // form in the map.
            value = RC4.encry_RC4_string(json.toString(), "RC4_KEY_PLACEHOLDER");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("value", value);
        map.put("system", 1);
        getPresenter().doGetCode(Api.POST_SMSCODE_BINDINGALIPAY, map);
    }
    @Override
    public BindPhoneContract.Presenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bindali;
    }

    @Override
    public void doBindPhoneResult(String msg) {
        showToastMsg(msg);
        // Stores the account number captured when the bind was submitted, not whatever the field
        // holds now.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseralipayNum",alipayid);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasalipay",true);
        finish();
    }

    @Override
    public void doCodeSmsResult(String msg) {
        showToastMsg(msg);
        // The countdown starts only when doCodeSmsResult is called, so until then the button stays
        // clickable.
        codeCountDownTimer.start();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching views after the activity is gone; the null
        // check covers a destroy before loadData ran.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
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
}
