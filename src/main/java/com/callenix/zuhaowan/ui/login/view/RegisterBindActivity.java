/*
 * Lets a user register with a phone number, SMS code and password, and bind that new account to a
 * third-party login whose key and type arrive as intent extras. Tapping the code button encrypts
 * the phone and the current time in seconds into one value and asks the presenter for an SMS code.
 * The 60-second countdown that locks the button starts only when the presenter calls
 * getCodeSuccess. The register button checks the three fields and sends one bind request. On
 * success the screen opens PrefectUserActivity, logs an analytics event for the login type,
 * refreshes MainActivity if one exists and closes.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.login.contract.RegisterBindContract;
import com.callenix.zuhaowan.ui.login.presenter.RegisterBindPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.RC4;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  手机号注册并绑定第三方登录
 */
public class RegisterBindActivity extends VMVPActivity<RegisterBindPresenter> implements RegisterBindContract.View, View.OnClickListener {
    /**
     * Both are read from the launching intent in initViews and copied into the register request,
     * and login_type also decides which request field carries login_key.
     */
    private String login_key;
    private String login_type;
    CodeCountDownTimer codeTimer;
    private TextView tv_get_code;
    private EditText et_username;
    private EditText et_code;
    private ImageView iv_pwd;
    private Button btn_register;
    private EditText et_password;
    /**
     * Records whether the password field currently shows plain text; showPassword flips it on
     * every tap of the eye icon.
     */
    private Boolean PWD_VISIBILITY = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_registerbind;
    }

    @Override
    public void initData() {
        // Counts down 60 seconds in one-second ticks; it is created here but started only once the
        // server confirms the SMS code was sent.
        codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public boolean isAddTitleBar() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getTitleBar().setTitle("").setLeftImage(R.mipmap.icon_back_white, v -> {
            finish();
        });
        login_key = getIntent().getStringExtra("login_key");
        login_type = getIntent().getStringExtra("login_type");
        et_username = findViewById(R.id.et_username);
        et_code = findViewById(R.id.et_code);
        tv_get_code = findViewById(R.id.tv_get_code);
        et_password = findViewById(R.id.et_password);
        iv_pwd = findViewById(R.id.iv_pwd);
        btn_register = findViewById(R.id.btn_register);
        tv_get_code.setOnClickListener(this);
        iv_pwd.setOnClickListener(this);
        btn_register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The phone is trimmed, so input made only of spaces counts as empty and no
                // request is made.
                String mobileCode = et_username.getText().toString().trim();
                if (TextUtils.isEmpty(mobileCode)) {
                    showToastMsg("请填写手机号");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    int timestamp = DateUtils.getSecondTimestamp(new Date());
                    JSONObject jsonObject = new JSONObject();
                    String value = "";
                    try {
                        jsonObject.put("phone", mobileCode);
                        jsonObject.put("timestamp", timestamp);
                        // The JSON holds the phone and the Unix time in seconds, and the whole
                        // string is RC4-encrypted into the single "value" parameter that gets
                        // sent.
                        value = RC4.encry_RC4_string(jsonObject.toString(), "RC4_KEY_PLACEHOLDER");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    params.put("value", value);
                    getPresenter().getCode(Api.POST_SMSCODE_NEW, params);
                }
                break;
            case R.id.iv_pwd:
                showPassword();
                break;
            case R.id.btn_register:
                String phone = et_username.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // Checks run in order and stop at the first failure; password length is measured
                // after trimming and must be 6 to 15 characters, so a 5-character password gets
                // the too-short message and a 16-character one gets the too-long message.
                if (TextUtils.isEmpty(phone)) {
                    showToastMsg("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToastMsg("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    showToastMsg("请输入密码");
                } else if (password.length() > 15) {
                    showToastMsg("新密码长度不能超过15位");
                } else if (password.length() < 6) {
                    showToastMsg("新密码长度不能小于6位");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mobile", phone);
                    // channel and channelName are both filled from the same walle() value.
                    params.put("channel", DFProxyApplication.getInstance().walle());
                    params.put("channelName", DFProxyApplication.getInstance().walle());
                    params.put("uniqueId", DeviceUtils.commitUniqueID(mContext));
                    params.put("password", password);
                    params.put("smsCode", code);
                    params.put("device_type", "2");
                    params.put("login_type", login_type);
                    // For login type "21" the third-party key is sent as access_token with
                    // login_key empty; every other type sends it as login_key with access_token
                    // empty.
                    if ("21".equals(login_type)) {
                        params.put("login_key", "");
                        params.put("access_token", login_key);
                    } else {
                        params.put("login_key", login_key);
                        params.put("access_token", "");
                    }
                    getPresenter().registerBind(Api.POST_REGISTBIND, params);
                }
                break;
        }
    }


    /**
     * Drives the get-code label: on every tick the button is made unclickable, and on finish it
     * becomes clickable again with a retry text.
     */
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_get_code != null) {
                tv_get_code.setClickable(false);
                // Whole seconds left come from integer division, so 59400 ms remaining displays
                // 59.
                tv_get_code.setText(Html.fromHtml(getString(R.string.code_countdown_html, millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (tv_get_code != null) {
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
            }
        }
    }

    /**
     * Toggles the password field between visible and masked text, and puts the cursor back at the
     * end after each change.
     */
    private void showPassword() {
        if (!PWD_VISIBILITY) {
            // 0x91 is the text input class with the visible-password variation; 0x81 below is the
            // text class with the password variation, which masks characters.
            this.et_password.setInputType(0x91);
            iv_pwd.setImageResource(R.mipmap.sign_key_visual);
            this.et_password.setSelection(this.et_password.getText().length());
        } else {
            this.et_password.setInputType(0x81);
            iv_pwd.setImageResource(R.mipmap.sign_key_invisible);
            this.et_password.setSelection(this.et_password.getText().length());
        }
        PWD_VISIBILITY = !PWD_VISIBILITY;
    }


    /**
     * The presenter calls this once the code request succeeds, so a failed request leaves the
     * button clickable for another try.
     */
    @Override
    public void getCodeSuccess() {
        codeTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the label after the screen is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void RegisterbindSuccess(String result) {
        Intent intent = new Intent();
        intent.setClass(mContext, PrefectUserActivity.class);
        startActivity(intent);
        // Only types "21" and "23" log a registration event; other types skip analytics.
        if ("21".equals(login_type)) {
            StatService.onEvent(mContext, "androidqqregister", "success");
        } else if ("23".equals(login_type)) {
            StatService.onEvent(mContext, "androidwxregister", "success");
        }
        // MainActivity.instances is a static reference that may be null; when it is set,
        // getUserIndex is called on it before this screen closes.
        if (MainActivity.instances != null) {
            MainActivity.instances.getUserIndex();
        }
        finish();
    }

    @Override
    public void requestFail(String errMsg) {
        showToastMsg(errMsg);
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
    public RegisterBindPresenter createPresenter() {
        return new RegisterBindPresenter(this);
    }
}
