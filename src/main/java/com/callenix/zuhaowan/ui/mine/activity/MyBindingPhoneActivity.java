/*
 * Sets or changes the user's bound phone number, confirmed by an SMS code. The "hasphone" intent
 * extra picks the mode. When it is true, the login password row is shown and doBindingPhone sends
 * the password to the edit endpoint; otherwise the row is hidden and the set endpoint is used. The
 * code request checks the typed number's format, and the 60 second countdown starts only once
 * doCodeSmsResult runs. On a successful bind, the number captured at submit time replaces
 * spnameuserphone and the activity finishes.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenterImpl;
import com.callenix.zuhaowan.ui.mine.presenter.GetCodeSmsPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.GetCodeSmsPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.EditMyMsgView;
import com.callenix.zuhaowan.ui.mine.view.GetCodeSmsView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.StringUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class MyBindingPhoneActivity extends BaseActivity implements GetCodeSmsView,EditMyMsgView {
    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_phone;
    private EditText et_code;
    private TextView tv_code_request;
    private LinearLayout ll_password;
    private EditText et_passsword;
    private Button btn_submit;
    private GetCodeSmsPresenterImpl getCodeSmsPresenter;
    private EditMyMsgPresenterImpl editMyMsgPresenter;
    /**
     * Fixed once from the intent extra; it controls both the password row's visibility and which
     * endpoint doBindingPhone calls.
     */
    private boolean hasphone;
    /**
     * Set in doBindingPhone and read in doEditMyMsgResult, so the saved number is the one
     * submitted, not whatever the field holds when the reply arrives.
     */
    private String phone;
    private String token;
    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_phone_binding);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_code_request = (TextView) findViewById(R.id.tv_code_request);
        ll_password = (LinearLayout) findViewById(R.id.ll_password);
        et_passsword = (EditText) findViewById(R.id.et_passsword);
        btn_submit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void initData() {
        tv_title.setText("手机绑定");
        // The caller must supply "hasphone" as a Boolean extra; the cast unboxes it to a primitive
        // boolean.
        hasphone = (Boolean) getIntent().getExtras().get("hasphone");
        if (hasphone) {
            ll_password.setVisibility(View.VISIBLE);
        } else {
            ll_password.setVisibility(View.GONE);
        }
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        getCodeSmsPresenter = new GetCodeSmsPresenter(this);
        editMyMsgPresenter = new EditMyMsgPresenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_code_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the number is typed by the user, so it is read fresh on each click and
                // format-checked before any code is requested.
                String phone = et_phone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.shortToast(mContext,"手机号不能为空");
                }else {
                    boolean mobile = StringUtils.isMobile(phone);
                    if (mobile) {
                        doCode();
                    }else {
                        ToastUtils.shortToast(mContext,"手机号格式不正确");
                    }
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Submit checks only emptiness; the format check happens when the code is
                // requested.
                if (phone.isEmpty()) {
                    ToastUtils.shortToast(mContext,"手机号不能为空");
                } else if (code.isEmpty()) {
                    ToastUtils.shortToast(mContext,"验证码不能为空");
                }else {
                    doBindingPhone();
                }
            }
        });
    }

    private void doCode() {
        Map<String, String> parammap = new HashMap<>();
        // Reads the field again, so the number sent is whatever is typed at the moment doCode
        // runs.
        String phone = et_phone.getText().toString().trim();
        parammap.put("token", token);
        parammap.put("phone", phone);
        getCodeSmsPresenter.doGetCodeSms(Api.POST_SMSCODE_BINDINGPHONE, parammap);
    }

    /**
     * 绑定手机，已绑定时需验证登录密码
     */
    private void doBindingPhone() {
        Map<String,String> parammap=new HashMap<>();
        phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // token, phone and code are common to both modes; loginPass is added only when a phone is
        // already bound.
        parammap.put("token",token);
        parammap.put("phone", phone);
        parammap.put("code", code);
        if (hasphone) {
            String passsword = et_passsword.getText().toString().trim();
            // An empty password shows a toast and sends nothing, even though the shared parameters
            // are already in the map.
            if (passsword.isEmpty()) {
                ToastUtils.shortToast(mContext,"登录密码不能为空");
            }else {
                parammap.put("loginPass", passsword);
                editMyMsgPresenter.doEditMyMsg(Api.POST_BANDING_PHONE_EDIT,parammap);
            }
        }else {
            editMyMsgPresenter.doEditMyMsg(Api.POST_BANDING_PHONE_SET,parammap);
        }
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doEditMyMsgResult(String result) {
        ToastUtils.shortToast(this, result);
        // Overwrites the stored phone, which the Alipay binding screen reads from spnameuserphone.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserphone", phone);
        finish();
    }

    @Override
    public void doCodeSmsResult(String result) {
        ToastUtils.shortToast(this, result);
        // Same lockout as the Alipay screen: the label stays disabled until the timer's onFinish.
        myCountDownTimer.start();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this,msg);
    }

    @Override
    protected void onDestroy() {
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Declared after the methods that use it, but field initializers run at construction, so the
     * timer exists before any callback.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 在该方法中，可以将剩余时间显示到TextView上
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code_request.setClickable(false);
            // Integer division truncates, so 59,400 ms left shows 59s.
            tv_code_request.setText("重新获取" + "(" + millisUntilFinished / 1000 + "s)");
            tv_code_request.setBackgroundResource(R.drawable.button_style_gray2);
        }

        // 倒计时结束后恢复获取验证码按钮
        @Override
        public void onFinish() {
            tv_code_request.setText("重新获取");
            tv_code_request.setClickable(true);
            tv_code_request.setBackgroundResource(R.drawable.button_style_red2);
        }
    }
}
