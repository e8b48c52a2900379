/*
 * Binds a phone number to an account after a third-party login, using the temporary token passed
 * in the intent. Tapping the get-code button checks the phone format, then sends an RC4-encrypted
 * JSON of the phone and a seconds timestamp along with the token. When the presenter confirms the
 * SMS, a 60-second countdown locks that button. The bind button checks for an 11-character phone
 * and a non-empty code, then sends the token, phone and code. Success sets result -1 (RESULT_OK)
 * and fires the ThirdBindResult callback, while back navigation sets result 0 (RESULT_CANCELED).
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.mine.contract.BindPhoneContract;
import com.callenix.zuhaowan.ui.mine.presenter.BindPhonePresenter;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.utils.test.ThirdBindResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录后绑定手机号
 */


public class ThirdNewBindPhoneActivity extends VMVPActivity<BindPhonePresenter> implements BindPhoneContract.View, View.OnClickListener {

    private String token;
    /**
     * Never reassigned in this class, so the branch in initViews that checks it always runs.
     */
    private int type = 0;
    private String hasPhone;
    private TextView tv_get_code;
    private Button btn_register;
    /**
     * Set from the input field only when a bind request is built. The locals in onClick and doCode
     * hide it.
     */
    private String phone;
    private EditText et_code;
    private EditText et_phone;
    private TextView tv_phone_name;
    private TextView tv_code_name;

    @Override
    public int getContentViewId() {
        return R.layout.activity_third_new_bind_phone;
    }

    @Override
    public boolean isAddTitleBar() {
        return true;
    }

    /**
     * Created in initData with a 60,000 ms total and 1,000 ms ticks, started in doCodeSmsResult
     * and cancelled in onDestroy.
     */
    CodeCountDownTimer codeTimer;// 倒计时

    @Override
    public void initData() {
        codeTimer = new CodeCountDownTimer(60000, 1000);
        //第三方绑定
        String token_temporary = getIntent().getStringExtra("token_temporary");
        // Without the extra, the token stays null, a toast is shown and the screen finishes.
        if (!TextUtils.isEmpty(token_temporary)) {
            this.token = token_temporary;
        } else {
            showToastMsg("token不能为空");
            finish();
        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        tv_phone_name = (TextView) findViewById(R.id.tv_phone_name);//手机号title
        et_phone = findViewById(R.id.et_phone);
        tv_code_name = (TextView) findViewById(R.id.tv_code_name);//验证码title
        et_code = findViewById(R.id.et_code);
        tv_get_code = findViewById(R.id.tv_get_code);
        btn_register = findViewById(R.id.btn_register);
        tv_get_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        if (type == 0) {
            getTitleBar().setTitle(" ");
            btn_register.setText("确认绑定");
        }


        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Changes only the button's look. The button stays clickable when the code is
                // empty, and onClick rejects that case with a toast.
                if (s.length() == 0) {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.bg_third_bind_phone_submit_gray));
                    btn_register.setTextColor(getResources().getColor(R.color.color_gray_c0c1c9));
                } else {
                    btn_register.setBackground(getResources().getDrawable(R.drawable.bg_third_bind_phone_submit_red));
                    btn_register.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        getTitleBar().setLeftClickListener(v -> {
            // 0 is Activity.RESULT_CANCELED, so the caller can tell that leaving here did not bind
            // a phone.
            setResult(0);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        setResult(0);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                String phone = et_phone.getText().toString().trim();
                if (phone.trim().isEmpty()) {
                    showToastMsg("请输入手机号");
                    return;
                }
                //判断手机号格式
                if (!MatcherUtils.isMobile(phone)) {
                    showToastMsg("请输入正确的手机号");
                    return;
                }
                doCode();
                break;
            case R.id.btn_register:
                String phone1 = et_phone.getText().toString().trim();
                String et_code1 = et_code.getText().toString().trim();
                //判断手机号是否为空
                if (phone1.trim().isEmpty()) {
                    showToastMsg("请输入手机号");
                    return;
                }

                //判断手机号位数
                if (phone1.trim().length() != 11) {
                    showToastMsg("请输入完整手机号(11位)");
                    return;
                }

                //判断验证码
                if (et_code1.isEmpty()) {
                    showToastMsg("验证码不能为空");
                    return;
                }
                doBindingPhone();
                break;
        }
    }


    //绑定手机号
    private void doBindingPhone() {
        Map<String, Object> map = new HashMap<>();
        phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        map.put("token", token);
        map.put("phone", phone);
        map.put("code", code);
        getPresenter().doBindPhone(Api.POST_BANDING_PHONE_SET, map);
    }


    //绑定获取验证码
    private void doCode() {
        Map<String, Object> map = new HashMap<>();
        String phone = et_phone.getText().toString().trim();
        map.put("token", token);
        //拼接成json串，然后再加密,加密数据中包含时间戳
        int secondTimestamp = DateUtils.getSecondTimestamp(new Date());  //是秒！java中是毫秒
        JSONObject jsonObject = new JSONObject();
        String value;
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("timestamp", secondTimestamp);
            // Encrypts the JSON text with RC4 using the fixed key string. The server receives only
            // this ciphertext, not the plain phone.
            value = RC4.encry_RC4_string(jsonObject.toString(), "RC4_KEY_PLACEHOLDER");
        } catch (JSONException e) {
            e.printStackTrace();
            // If the JSON cannot be built, the request still goes out with an empty value.
            value = "";
        }

        map.put("value", value);//加密数据
        map.put("system", 1);
        getPresenter().doGetCode(Api.POST_SMSCODE_BINDINGPHONE, map);
    }


    @Override
    public void doBindPhoneResult(String msg) {
        showToastMsg(msg);
        setResult(-1);
        finish();
        ThirdBindResult.OnResult onResult = ThirdBindResult.getInstance().getResult();
        if (onResult != null) {
            onResult.result();
        }
    }

    @Override
    public void doCodeSmsResult(String msg) {
        showToastMsg(msg);
        // The countdown starts only after the presenter reports that the SMS was sent, not when
        // the button is tapped.
        codeTimer.start();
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

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    //判断验证码倒计时
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tv_get_code != null) {
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
                tv_get_code.setBackground(getResources().getDrawable(R.drawable.bg_third_bind_get_code_orange));
                tv_get_code.setTextColor(getResources().getColor(R.color.white));
            }
        }

        @Override
        public void onTick(long l) {
            if (tv_get_code != null) {
                // Done on every tick, so the button stays locked for the whole countdown.
                tv_get_code.setClickable(false);
                tv_get_code.setBackground(getResources().getDrawable(R.drawable.bg_third_bind_get_code_gray));
                tv_get_code.setText(l / 1000 + "s后重新获取");
                tv_get_code.setTextColor(getResources().getColor(R.color.color_c5c4ca));
            }
        }
    }


}
