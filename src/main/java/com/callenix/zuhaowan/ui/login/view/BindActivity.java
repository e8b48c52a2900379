/*
 * Binds the login identified by the login_type and login_key intent extras to a phone number
 * confirmed by SMS code. Tapping get-code encrypts the phone with a timestamp and asks
 * BindPresenter for a code, and getCodeSuccess then locks that text for 60 seconds. Tapping next
 * validates the phone and code and calls bind. The presenter answers through bindSuccess or
 * getRegBind, which open an account-selection or registration screen and forward login_type and
 * login_key.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.BindInfoBean;
import com.callenix.zuhaowan.ui.login.contract.BindContract;
import com.callenix.zuhaowan.ui.login.presenter.BindPresenter;
import com.callenix.zuhaowan.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定账号
 */

public class BindActivity extends VMVPActivity<BindPresenter> implements BindContract.View, View.OnClickListener {

    private TextView tvGetCode;
    private Button btnNext;
    private EditText etBindPhone;
    private EditText etCode;
    /**
     * Sixty-second resend lockout, created in initViews and started only from getCodeSuccess, so
     * the get-code text stays tappable until the server accepts a request; cancelled in onDestroy.
     */
    private CodeCountDownTimer myCodeCountDown;
    /**
     * Static handle to the live screen: set in initViews and reset to null in onDestroy, so it is
     * null whenever no bind screen exists.
     */
    public static BindActivity instances;
    /**
     * Holds the accounts from the latest bind result; cleared before each refill so repeated
     * results do not pile up.
     */
    private List<BindInfoBean> listbindinfo;
    /**
     * Both values are read from the launching intent in initViews and forwarded unchanged to every
     * screen this activity starts; each is null if the caller left it out.
     */
    private String login_type;
    private String login_key;
    @Override
    public int getContentViewId() {
        return R.layout.activity_login_bind;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        login_type = getIntent().getStringExtra("login_type");
        login_key = getIntent().getStringExtra("login_key");
        etBindPhone=findViewById(R.id.et_bind_phone);
        etCode=findViewById(R.id.et_code);
        tvGetCode=findViewById(R.id.tv_get_code);
        btnNext=findViewById(R.id.btn_next);
        getTitleBar().setTitle("绑定");
        instances=this;
        listbindinfo=new ArrayList<>();
        myCodeCountDown = new CodeCountDownTimer(60000, 1000);
        tvGetCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_get_code:
                String phone=etBindPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    showToastMsg("请填写手机号");
                }else{
                    HashMap<String,Object> maplist=new HashMap<>();
                    // The payload carries the phone and the current time in seconds, and the whole
                    // JSON string is RC4-encrypted before being sent as value.
                    int sec=DateUtils.getSecondTimestamp(new Date());
                    JSONObject jObject = new JSONObject();
                    // Stays empty if building the JSON throws, in which case the request is still
                    // sent with an empty value.
                    String value="";
                    try {
                        jObject.put("phone",phone);
                        jObject.put("timestamp",sec);
                        String jsonobject=jObject.toString();
                        value= com.callenix.zuhaowan.utils.RC4.encry_RC4_string(jsonobject,"RC4_KEY_PLACEHOLDER");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    maplist.put("value",value);
                    maplist.put("system",1);
                    getPresenter().getCode(Api.POST_SMBINDSCODE,maplist);
                }
                break;
            case R.id.btn_next:
                HashMap<String,Object> param=new HashMap<>();
                String mobile=etBindPhone.getText().toString().trim();
                String Smscode=etCode.getText().toString().trim();
                // Eleven digits: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine more; matches()
                // needs the whole string to fit, so 13800000000 passes while 12800000000 or any
                // 12-digit number fails.
                Pattern pattern = Pattern.compile("[1][345789]\\d{9}");
                Matcher matcher = pattern.matcher(mobile);
                // Checks run in order and stop at the first failure, so only one toast appears per
                // tap.
                if(TextUtils.isEmpty(mobile)){
                    showToastMsg("请输入手机号");
                }else if(!matcher.matches()){
                    showToastMsg("请输入正确格式的手机号");
                }else if (TextUtils.isEmpty(Smscode)){
                    showToastMsg("请输入验证码");
                }else{
                    param.put("mobile",mobile);
                    param.put("smsCode",Smscode);
                    getPresenter().bind(Api.POST_BINDINFO,param);
                }
                break;
        }
    }

    @Override
    public void showProcess() {

    }

    @Override
    public void cacleProcess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myCodeCountDown.cancel();
        instances=null;
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    public void bindSuccess(List<BindInfoBean> bindlist) {
        // Routes by result size: one account goes to SelectUserBindActivity with that account's id
        // as username, several go to SelectUserActivity with the whole list, and null or empty
        // goes to registration.
        if (bindlist!=null&&bindlist.size()>0){
            listbindinfo.clear();
            listbindinfo.addAll(bindlist);
            if (listbindinfo.size()==1){
                Intent intent=new Intent(BindActivity.this,SelectUserBindActivity.class);
                intent.putExtra("login_key",login_key);
                intent.putExtra("login_type",login_type);
                intent.putExtra("username",listbindinfo.get(0).getJkxUserid());
                intent.putExtra("phone",etBindPhone.getText().toString().trim());
                startActivity(intent);
            }else{
                Intent intent=new Intent(BindActivity.this,SelectUserActivity.class);
                intent.putExtra("login_key",login_key);
                intent.putExtra("login_type",login_type);
                intent.putExtra("listuser", (Serializable) listbindinfo);
                intent.putExtra("phone",etBindPhone.getText().toString().trim());
                startActivity(intent);
            }
        }else{
            Intent intent=new Intent(BindActivity.this,RegisterBindActivity.class);
            intent.putExtra("login_key",login_key);
            intent.putExtra("login_type",login_type);
            startActivity(intent);
            // Only the registration branch finishes this screen; the account-selection branches
            // leave it on the back stack.
            finish();
        }
    }

    @Override
    public void getCodeSuccess() {
        myCodeCountDown.start();
    }
    //获取验证码倒计时
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCode != null) {
                tvGetCode.setClickable(false);
                // Integer division truncates the remaining time to whole seconds, e.g. 42500 ms
                // shows 42; clickable is cleared again on every tick.
                tvGetCode.setText(Html.fromHtml(getString(R.string.code_countdown_html, millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (tvGetCode != null) {
                // Restores tapping once the full 60 seconds have elapsed.
                tvGetCode.setText("重新获取");
                tvGetCode.setClickable(true);
            }
        }
    }

    @Override
    public void requestFail(String msg) {

    }

    @Override
    public void getRegBind() {
        // Same registration hand-off as an empty bind result, with a toast first.
        showToastMsg("该手机号未注册，请进行绑定注册");
        Intent intent=new Intent(BindActivity.this,RegisterBindActivity.class);
        intent.putExtra("login_key",login_key);
        intent.putExtra("login_type",login_type);
        startActivity(intent);
        finish();
    }
}
