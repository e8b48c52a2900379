/*
 * Two-step password reset: first request an SMS code for a phone number, then submit the phone,
 * the code and the new password typed twice. GetCodeSmsPresenter sends the code request; on
 * success it starts a 60-second countdown that disables the request button. EditMyMsgPresenter
 * sends the reset; on success the spnameuser preferences are cleared and
 * ResetLoginPasswordSuccessActivity opens. Both requests carry the token read from preferences in
 * initData.
 */
package com.callenix.zuhaowan.ui.login.activity;

import android.content.Intent;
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

/**
 * Class Description:  (忘记密码)重置密码
 */
public class ForgetPasswordActivity extends BaseActivity implements GetCodeSmsView, EditMyMsgView {

    //组件
    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_phone;
    private EditText et_code;
    private TextView tv_code_request;
    private TextView et_passsword;
    private TextView et_passsword2;
    private Button btn_submit;
    /**
     * 60000 ms in total with a tick every 1000 ms. It is started only after a successful code
     * request and cancelled in onDestroy.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    private KProgressHUD hud;
    private GetCodeSmsPresenterImpl getCodeSmsPresenter;
    /**
     * Set only in doBindingPhone; the click handlers use their own local phone variables.
     */
    private String phone;
    /**
     * Read once in initData and defaults to an empty string when no token is stored.
     */
    private String token;
    private EditMyMsgPresenterImpl editMyMsgPresenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_code_request = (TextView) findViewById(R.id.tv_code_request);
        et_passsword = (TextView) findViewById(R.id.et_passsword);
        et_passsword2 = (TextView) findViewById(R.id.et_passsword2);
        btn_submit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void initData() {
        tv_title.setText("重置密码");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        getCodeSmsPresenter = new GetCodeSmsPresenter(this);
        editMyMsgPresenter = new EditMyMsgPresenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_code_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty number that passes StringUtils.isMobile triggers a request.
                // doCode then re-reads the field instead of using this value.
                final String phone = et_phone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.shortToast(mContext, "手机号不能为空");
                } else if (!StringUtils.isMobile(phone)) {
                    ToastUtils.shortToast(mContext, "手机号格式不正确");
                } else {
                    doCode();
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Submit checks only that phone and code are non-empty; the new-password checks
                // follow inside doBindingPhone.
                if (phone.isEmpty()) {
                    ToastUtils.shortToast(mContext, "手机号不能为空");
                } else if (code.isEmpty()) {
                    ToastUtils.shortToast(mContext, "验证码不能为空");
                } else {
                    doBindingPhone();
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void doCode() {
        Map<String, String> parammap = new HashMap<>();
        String phone = et_phone.getText().toString().trim();
        parammap.put("token", token);
        parammap.put("phone", phone);
        getCodeSmsPresenter.doGetCodeSms(Api.POST_SMSCODE_BINDINGPHONE, parammap);
    }

    /**
     * 重置密码
     */
    private void doBindingPhone() {
        // The map is filled with token, phone and code before the password checks, but is sent
        // only if all three checks pass. In that case loginPass carries the trimmed new password.
        Map<String, String> parammap = new HashMap<>();
        phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        parammap.put("token", token);
        parammap.put("phone", phone);
        parammap.put("code", code);
        String passsword = et_passsword.getText().toString().trim();
        String passsword2 = et_passsword2.getText().toString().trim();
        if (passsword.isEmpty()) {
            ToastUtils.shortToast(mContext, "新密码不能为空");
        } else if (passsword2.isEmpty()) {
            ToastUtils.shortToast(mContext, "确认新密码不能为空");
        } else if (!passsword.equals(passsword2)) {
            ToastUtils.shortToast(mContext, "新密码与确认新密码不一致");
        } else {
            parammap.put("loginPass", passsword);
            editMyMsgPresenter.doEditMyMsg(Api.POST_BANDING_PHONE_EDIT, parammap);
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs about once a second. millisUntilFinished / 1000 is integer division, so 59400 ms
         * remaining shows as 59s.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code_request.setClickable(false);//防止重复点击
            tv_code_request.setText("重新获取" + "(" + millisUntilFinished / 1000 + "s)");
            tv_code_request.setBackgroundResource(R.drawable.button_style_gray2);
        }

        /**
         * Restores the label, clickability and red background once the 60 seconds have run out.
         */
        @Override
        public void onFinish() {
            tv_code_request.setText("重新获取");
            tv_code_request.setClickable(true);
            tv_code_request.setBackgroundResource(R.drawable.button_style_red2);

        }
    }


    @Override
    public void showProgress() {
        // Builds a new spinner on each call; hud keeps only the newest one.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * Shows the server's message, then clears the whole spnameuser preference group before moving
     * to the success screen and closing this one.
     */
    @Override
    public void doEditMyMsgResult(String result) {
        ToastUtils.shortToast(this, result);
        SharedPreferencesUtils.clearParam("spnameuser");

        Intent intent = new Intent();
        intent.setClass(mContext, ResetLoginPasswordSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void doCodeSmsResult(String result) {
        ToastUtils.shortToast(this, result);
        // The countdown starts only after the server reports success. A failed request goes to
        // showLoadFailMsg and leaves the button clickable.
        myCountDownTimer.start();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the views of a destroyed activity.
        myCountDownTimer.cancel();
        super.onDestroy();
    }
}
