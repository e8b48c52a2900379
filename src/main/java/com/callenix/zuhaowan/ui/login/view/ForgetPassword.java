/*
 * Resets the login password from a phone number, SMS code and new password. Tapping get-code
 * checks the phone, encrypts it with the current time and asks ForgetPwdPresenter for a code, and
 * getCodeSuccess then starts a 60-second lockout on that text. Submit validates every field and
 * sends the reset through the presenter. Its callbacks show or hide the loading view, toast
 * failures, or toast the message and close the screen on success.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.login.contract.ForgetPwdContract;
import com.callenix.zuhaowan.ui.login.presenter.ForgetPwdPresenter;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.RC4;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码
 */

public class ForgetPassword extends VMVPActivity<ForgetPwdPresenter> implements ForgetPwdContract.View,View.OnClickListener {

    private EditText et_phone;
    private EditText et_code;
    private EditText et_password;
    private TextView tv_get_code;
    /**
     * Built in initViews with 60 s total and 1 s ticks, started by getCodeSuccess, and cancelled
     * and cleared in onDestroy before the base class tears down.
     */
    private CountDownTimer myCountDownTimer;

    @Override
    public boolean isAddTitleBar() {
        // Skips the base title bar, so the img_close view wired in initViews provides the close
        // action.
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.img_close).setOnClickListener(view -> finish());
        myCountDownTimer=new CodeCountDownTimer(60000,1000);
        et_phone=findViewById(R.id.et_phone);
        et_code=findViewById(R.id.et_code);
        tv_get_code=findViewById(R.id.tv_get_code);
        et_password=findViewById(R.id.et_password);
        Button btn_submit=findViewById(R.id.btn_submit);
        tv_get_code.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_get_code:
                String phone=et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    showToastMsg("请填写手机号");
                }else if (!MatcherUtils.isMobile(phone)){
                    showToastMsg("请输入正确的手机号");
                }else{
                    HashMap<String,Object> maplist=new HashMap<>();
                    // The payload is the phone plus a seconds timestamp as JSON, RC4-encrypted; an
                    // empty value is sent if the JSON step throws.
                    int sec=DateUtils.getSecondTimestamp(new Date());
                    JSONObject jObject = new JSONObject();
                    String value="";
                    try {
                        jObject.put("phone",phone);
                        jObject.put("timestamp",sec);
                        String jsonobject=jObject.toString();
                        value= RC4.encry_RC4_string(jsonobject,"RC4_KEY_PLACEHOLDER");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    maplist.put("value",value);
                    maplist.put("system",1);
                    getPresenter().getCode(Api.POST_SMSCODE_LOGINPWD,maplist);
                }
                break;
            case R.id.btn_submit:
                String phone_num=et_phone.getText().toString().trim();
                String password=et_password.getText().toString().trim();
                String code=et_code.getText().toString().trim();
                // Validation stops at the first failing rule: phone present, phone format,
                // password present, length at most 15, length at least 6, code present; e.g. a
                // 5-character password passes the 15 check, then fails with the at-least-6 toast.
                if (TextUtils.isEmpty(phone_num)){
                    showToastMsg("请填写手机号");
                }else if (!MatcherUtils.isMobile(phone_num)){
                    showToastMsg("请输入正确的手机号");
                }else if (TextUtils.isEmpty(password)){
                    showToastMsg("请填写密码");
                }else if (password.length()>15){
                    showToastMsg("新密码长度不能超过15位");
                }else if (password.length()<6){
                    showToastMsg("新密码长度不能小于6位");
                }else if (TextUtils.isEmpty(code)){
                    showToastMsg("请填写验证码");
                }else{
                    HashMap<String,Object> maplist=new HashMap<>();
                    maplist.put("phone",phone_num);
                    maplist.put("code",code);
                    maplist.put("newpaw",password);
                    // The screen has a single password field, so the same value fills both the new
                    // and confirm parameters.
                    maplist.put("checkpwd",password);
                    getPresenter().rsuccess(Api.POST_CHANGE_LOGINPWD,maplist);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        if(myCountDownTimer!=null){
            myCountDownTimer.cancel();
            myCountDownTimer=null;
        }
        super.onDestroy();
    }

    @Override
    public void showProcess() {
        showLoading();
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    /**
     * Shows the server's message and closes the screen, returning to whatever launched it.
     */
    @Override
    public void rSuccess(String msg) {
        showToastMsg(msg);
        finish();
    }

    @Override
    public void getCodeSuccess() {
        myCountDownTimer.start();
    }

    @Override
    public void requestFail(String msg) {
        // Failures only toast; the screen stays open so the user can correct input and retry.
        showToastMsg(msg);
    }

    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_get_code != null) {
                tv_get_code.setClickable(false);
                // Remaining milliseconds are floored to seconds, e.g. 59400 ms renders 59, and
                // tapping stays off during the count.
                tv_get_code.setText(Html.fromHtml(getString(R.string.code_countdown_html, millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (tv_get_code != null) {
                // Re-enables requesting a code once the minute is up.
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
            }
        }
    }
}
