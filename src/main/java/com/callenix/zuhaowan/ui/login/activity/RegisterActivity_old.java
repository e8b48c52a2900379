/*
 * Registration screen that checks input locally, passes it to a RegisterPressenter and gets
 * results back through the RegisterView callbacks. Besides the username, password, phone, SMS-code
 * and QQ fields, it has eye icons that switch each password field between hidden and visible text,
 * each tracked by its own flag. A protocol checkbox must be ticked before a registration request
 * is sent. A successful SMS-code request starts a 60-second countdown that keeps the code link
 * unclickable, and a successful registration closes the screen.
 */
package com.callenix.zuhaowan.ui.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
public class RegisterActivity_old extends BaseActivity implements RegisterView, View.OnClickListener {
    private LinearLayout ll_back;
    private TextView tv_title;

    private EditText et_username;
    private EditText et_password;
    private EditText et_pwd_confirm;
    private EditText et_phone;
    private EditText et_message;
    private EditText et_qq;
    private ImageView iv_pwd;
    private ImageView iv_pwd_confirm;

    private TextView tv_message;
    private Button btn_register;
    private TextView tv_protocol;
    private CheckBox cb_protocol;

    /**
     * Each flag records whether its field currently shows plain text. It starts false and is
     * flipped after every tap on the matching eye icon.
     */
    private Boolean PWD_VISIBILITY=false;
    private Boolean PWD_CONFIRM_VISIBILITY=false;

    //验证码计时器
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    private KProgressHUD hud;
    private RegisterPresenterImpl registerPresenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.old_activity_register);
    }

    @Override
    public void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);

        cb_protocol=(CheckBox)findViewById(R.id.cb_protocol);
        iv_pwd = (ImageView) findViewById(R.id.iv_pwd);
        iv_pwd_confirm = (ImageView) findViewById(R.id.iv_pwd_confirm);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        et_pwd_confirm = (EditText) findViewById(R.id.et_pwd_confirm);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_message = (EditText) findViewById(R.id.et_message);
        et_qq = (EditText) findViewById(R.id.et_qq);

        tv_message = (TextView) findViewById(R.id.tv_message);
        btn_register = (Button) findViewById(R.id.btn_register);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
    }

    @Override
    public void initData() {
        // Sets the screen title in code before the presenter is built, so tv_title must already
        // have been bound by initViews.
        tv_title.setText("注册");
        registerPresenter = new RegisterPressenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        iv_pwd.setOnClickListener(this);
        iv_pwd_confirm.setOnClickListener(this);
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
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_pwd:
                // While the password is hidden, this switches to visible-password input and the
                // open-eye icon; otherwise it switches back to masked input. Setting the selection
                // to the text length keeps the cursor at the end after the input type changes, so
                // after 8 typed characters it returns to position 8.
                if(PWD_VISIBILITY==false){
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_pwd.setImageResource(R.drawable.sign_key_visual);
                    et_password.setSelection(et_password.getText().length());
                }else {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_pwd.setImageResource(R.drawable.sign_key_invisible);
                    et_password.setSelection(et_password.getText().length());
                }
                // Flipped after the branch so that the flag matches what the field now shows.
                PWD_VISIBILITY=!PWD_VISIBILITY;
                break;
            case R.id.iv_pwd_confirm:
                // The same toggle for the confirmation field. It has its own flag, so the two
                // fields can be shown or hidden independently.
                if(PWD_CONFIRM_VISIBILITY==false){
                    et_pwd_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_pwd_confirm.setImageResource(R.drawable.sign_key_visual);
                    et_pwd_confirm.setSelection(et_pwd_confirm.getText().length());
                }else {
                    et_pwd_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_pwd_confirm.setImageResource(R.drawable.sign_key_invisible);
                    et_pwd_confirm.setSelection(et_pwd_confirm.getText().length());
                }
                PWD_CONFIRM_VISIBILITY=!PWD_CONFIRM_VISIBILITY;
                break;
            // Opens the agreement in WebViewUrlActivity, passing the page title and
            // Api.GET_PROTOCOL as extras.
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
        // The code request carries the trimmed phone number and the device's local IP from
        // IntentUtils.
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

        // The rules run in order and stop at the first failure, so each tap gives at most one
        // toast: empty or mismatched passwords first, then an empty SMS code, then an unticked
        // protocol box. The comparison uses trimmed values, so "abc" and "abc " count as equal.
        if (password.isEmpty() || password2.isEmpty() || !password.equals(password2)) {
            ToastUtils.shortToast(this, "两次密码不一致");
        } else if (sms_code.isEmpty()) {
            ToastUtils.shortToast(this, "短信验证码不能为空");
        } else if(!cb_protocol.isChecked()) {
            ToastUtils.shortToast(mContext,"请同意《租号玩服务协议》" );
        } else {
            // Username and QQ are sent as typed, even when they are empty, because no rule above
            // checks them.
            Map<String, String> parammap = new HashMap<>();
            parammap.put("username", username);
            parammap.put("password", password);
            parammap.put("ip", ip);
            parammap.put("qq", qq);
            parammap.put("mobile", mobile);
            parammap.put("sms_code", sms_code);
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
        // hud is null until the first showProgress, so this check keeps hideProgress from failing
        // if the presenter calls it first.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doRegisterResult(String msg) {
        ToastUtils.shortToast(this, msg);
        finish();
    }

    @Override
    public void doCodeResult(String msg) {
        ToastUtils.shortToast(this, msg);
        // Only the success callback starts the countdown. On failure, showLoadFailMsg leaves the
        // code link clickable so the user can retry.
        myCountDownTimer.start();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that no tick touches the views after the activity is gone.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Each tick makes the code link unclickable, shows the whole seconds left and switches it to
     * the gray background. onFinish restores the text, the clickability and the red background.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_message.setClickable(false);
            // Integer division truncates, so 12 800 ms remaining displays as 12s.
            tv_message.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            tv_message.setBackgroundResource(R.drawable.button_style_gray);
        }

        @Override
        public void onFinish() {
            tv_message.setText("重新获取");
            tv_message.setClickable(true);
            tv_message.setBackgroundResource(R.drawable.button_style_red);
        }
    }
}
