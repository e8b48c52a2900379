/*
 * Collects registration details, sends them through a RegisterPressenter and reacts to the
 * presenter's answers through the RegisterView methods. The SMS-code link first checks the phone
 * number locally and then asks the presenter for a code. Only a doCodeResult callback starts the
 * 60-second countdown that locks the link. Registration checks the two passwords and the SMS code
 * locally before handing a parameter map to the presenter, and a doRegisterResult callback closes
 * the screen.
 */
package com.callenix.zuhaowan.ui.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.login.presenter.RegisterPresenterImpl;
import com.callenix.zuhaowan.ui.login.presenter.RegisterPressenter;
import com.callenix.zuhaowan.ui.login.view.RegisterView;
import com.callenix.zuhaowan.utils.IntentUtils;
import com.callenix.zuhaowan.utils.StringUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity implements RegisterView, View.OnClickListener {
    private LinearLayout ll_back;

    private EditText et_username;
    private EditText et_password;
    private EditText et_pwd_confirm;
    private EditText et_phone;
    private EditText et_message;
    private EditText et_qq;

    private TextView tv_message;
    private View view_getcode;
    private Button btn_register;
    private TextView tv_protocol;

    //验证码计时器
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    private KProgressHUD hud;
    /**
     * Declared as the interface but built as a RegisterPressenter in initData; both doCode and
     * doRegister rely on it having been set there.
     */
    private RegisterPresenterImpl registerPresenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);

        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        et_pwd_confirm = (EditText) findViewById(R.id.et_pwd_confirm);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_message = (EditText) findViewById(R.id.et_message);
        et_qq = (EditText) findViewById(R.id.et_qq);

        tv_message = (TextView) findViewById(R.id.tv_message);
        view_getcode = findViewById(R.id.view_getcode);
        btn_register = (Button) findViewById(R.id.btn_register);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);

        // Loads the arrow animation resource and starts it on the arrow image as soon as the views
        // are bound.
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_arrow_alpha);
        ImageView animationView = (ImageView) findViewById(R.id.iv_arrow_alphe);
        animationView.startAnimation(anim);
    }

    @Override
    public void initData() {
        registerPresenter = new RegisterPressenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);

        //验证码按钮
        tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_phone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.shortToast(mContext, "手机号不能为空");
                } else if (StringUtils.isMobile(phone)) {
                    doCode();
                } else {
                    ToastUtils.shortToast(mContext, "手机号格式不正确");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back row, the register button and the protocol link are registered with this
        // listener, and each of them has a case here.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent);
                break;
            case R.id.btn_register:
                doRegister();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void doCode() {
        Map<String, String> parammap = new HashMap<>();
        String phone = et_phone.getText().toString().trim();
        // The code request carries the device's local IP from IntentUtils alongside the trimmed
        // phone number.
        parammap.put("ip", IntentUtils.getLocalIpAddress());
        parammap.put("phone", phone);

        registerPresenter.doCode(parammap);
    }

    /**
     * 执行用户注册
     */
    private void doRegister() {
        String username = et_username.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String password2 = et_pwd_confirm.getText().toString().trim();
        String ip = IntentUtils.getLocalIpAddress();
        String qq = et_qq.getText().toString().trim();
        String mobile = et_phone.getText().toString().trim();
        String sms_code = et_message.getText().toString().trim();

        // An empty field and a mismatch share one toast. Values are trimmed first, so "abc" and
        // "abc " count as equal. Only the passwords and the SMS code are checked here, not the
        // username, the QQ number or the mobile number.
        if (password.isEmpty() || password2.isEmpty() || !password.equals(password2)) {
            ToastUtils.shortToast(this, "两次密码不一致");
        } else if (sms_code.isEmpty()) {
            ToastUtils.shortToast(this, "短信验证码不能为空");
        } else {
            Map<String, String> parammap = new HashMap<>();
            parammap.put("username", username);
            parammap.put("password", password);
            parammap.put("ip", ip);
            parammap.put("qq", qq);
            parammap.put("mobile", mobile);
            parammap.put("sms_code", sms_code);
            parammap.put("device_type","2");
            registerPresenter.doRegister(parammap);
        }
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // Lets hideProgress be called before any showProgress, while hud is still null, and skips
        // dismissing a HUD that is no longer showing.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doRegisterResult(String msg) {
        ToastUtils.shortToast(this, msg);
        // Closes the screen after the toast, so a successful registration returns to whichever
        // activity opened this one.
        finish();
    }

    @Override
    public void doCodeResult(String msg) {
        ToastUtils.shortToast(this, msg);
        // The countdown starts only on this success path. showLoadFailMsg just shows the error and
        // leaves the link clickable, so the user can retry.
        myCountDownTimer.start();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further onTick and onFinish calls from updating the views of a
        // destroyed activity.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Drives the SMS-code link's locked state: each tick disables the link and shows the seconds
     * left, and onFinish enables it again and restores the normal colour.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_message.setClickable(false);
            // Integer division truncates, so 45 300 ms remaining shows as "重新获取(45s)".
            tv_message.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            tv_message.setTextColor(getResources().getColor(R.color.btn_cannt_onclick));
            view_getcode.setBackgroundColor(getResources().getColor(R.color.btn_cannt_onclick));
        }

        @Override
        public void onFinish() {
            tv_message.setText("重新获取");
            tv_message.setClickable(true);
            tv_message.setTextColor(getResources().getColor(R.color.colorbg));
            view_getcode.setBackgroundColor(getResources().getColor(R.color.colorbg));
        }
    }
}
