/*
 * Registers a new account with a phone number, an SMS code and a password. A code request sends
 * the phone number and the current timestamp in seconds as one RC4-encrypted JSON string. Only a
 * successful code response starts a 60-second countdown, which locks the code button. Registration
 * validates the inputs, then sends channel, device identifiers, credentials and the code through
 * the presenter. On success, the user's authname flag decides between a real-name prompt and going
 * straight to PrefectUserActivity. The countdown is cancelled in onDestroy.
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

import com.baidu.mobstat.StatService;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.login.contract.RegisterContract;
import com.callenix.zuhaowan.ui.login.presenter.RegisterPresenter;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe:注册
 */

public class RegisterActivity extends VMVPActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    private EditText et_phone, et_code, et_password;
    private TextView tv_get_code, tv_goto_login;
    /**
     * Created in initData and started only from getCodeSuccess, so the button locks only after the
     * server accepts the request.
     */
    private CodeCountDownTimer myCountDownTimer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Closing leaves without registering.
        findViewById(R.id.img_close).setOnClickListener(v -> {
            finish();
        });
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        et_password = (EditText) findViewById(R.id.et_password);
        tv_goto_login = (TextView) findViewById(R.id.tv_goto_login);
        Button btnRegister = (Button) findViewById(R.id.btn_register);
        TextView tvRegisterNotice = (TextView) findViewById(R.id.tv_register_notice);
        // The notice is HTML from a string resource; tapping it opens the user agreement page.
        tvRegisterNotice.setText(Html.fromHtml(mContext.getString(R.string.register_notice)));
        tv_get_code.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvRegisterNotice.setOnClickListener(this);
        tv_goto_login.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 60,000 ms in total with 1,000 ms ticks, so onTick runs about once a second with the time
        // that remains.
        myCountDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void onClick(View v) {
        String phone;
        String password;
        String code;
        switch (v.getId()) {
            case R.id.tv_get_code:
                phone = et_phone.getText().toString().trim();
                // Only emptiness is checked here; the phone format is left to the server.
                if (TextUtils.isEmpty(phone)) {
                    showToastMsg("请填写手机号");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    // Seconds since the epoch, as computed by DateUtils.
                    int timestamp = DateUtils.getSecondTimestamp(new Date());
                    JSONObject json = new JSONObject();
                    String RC4phoneandtamp = "";
                    try {
                        json.put("phone", phone);
                        json.put("timestamp", timestamp);
                        // The whole JSON text, holding the phone and the timestamp, is encrypted
                        // as one string and sent as the single "value" parameter.
                        RC4phoneandtamp = RC4.encry_RC4_string(json.toString(), "RC4_KEY_PLACEHOLDER");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    params.put("value", RC4phoneandtamp);
                    getPresenter().getCode(Api.POST_SMSCODE_NEW, params);

                }
                break;
            case R.id.btn_register:
                phone = et_phone.getText().toString().trim();
                password = et_password.getText().toString().trim();
                code = et_code.getText().toString().trim();
                // Checks run in order, and the first failure shows its toast and stops. A trimmed
                // 5-character password passes the >15 check but fails the <6 check; lengths from 6
                // to 15 pass.
                if (TextUtils.isEmpty(phone)) {
                    showToastMsg("请填写手机号");
                } else if (TextUtils.isEmpty(password)) {
                    showToastMsg("请填写密码");
                } else if (password.length() > 15) {
                    showToastMsg("新密码长度不能超过15位");
                } else if (password.length() < 6) {
                    showToastMsg("新密码长度不能小于6位");
                } else if (TextUtils.isEmpty(code)) {
                    showToastMsg("请填写验证码");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    // The same walle() value is sent as both channel and channelName.
                    params.put("channel",DFProxyApplication.getInstance().walle());
                    params.put("channelName",DFProxyApplication.getInstance().walle());
                    params.put("uniqueId", DeviceUtils.commitUniqueID(mContext));
                    params.put("mobile",phone);
                    params.put("password",password);
                    params.put("smsCode",code);
                    // Sent as the constant "2" on every registration from this screen.
                    params.put("device_type","2");
                    params.put("imei",DeviceUtils.getIMEI(this));
                    // The reply arrives in registerSuccess or requestFail.
                    getPresenter().register(Api.POST_REGISTERNEW,params);
                }
                break;
            case R.id.tv_register_notice:
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent);
                break;
            case R.id.tv_goto_login:
                // Finishing after opening login keeps the back button from returning to this
                // screen.
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void registerSuccess(String msg,UserBean user) {
        //未实名认证时先提示实名认证
        if(user.getAuthname()==0){
            decisionRealName();
        }else{
            Intent intent = new Intent();
            intent.setClass(mContext, PrefectUserActivity.class);
            startActivity(intent);
            StatService.onEvent(mContext, "androidregister", "success");
            finish();
        }
    }

    @Override
    public void requestFail(String msg) {
        showToastMsg(msg);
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
    public void getCodeSuccess() {
        //验证码成功更新控件
        myCountDownTimer.start();
        StatService.onEvent(mContext, "androidregistergetcode", "success");
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * 决定用户实名认证
     */
    private void decisionRealName() {
        // The first listener opens PrefectUserActivity and logs the register event, as the
        // verified path does. The second opens BindIDcardActivity without logging it. Both finish
        // this screen.
        DialogUtils.realNameDialog(getSupportFragmentManager(), "", "按国家政策要求，游戏玩家需要先进行实名认证再进行游戏相关交易", "取消", "去实名", view -> {
            Intent intent = new Intent();
            intent.setClass(mContext, PrefectUserActivity.class);
            startActivity(intent);
            StatService.onEvent(mContext, "androidregister", "success");
            finish();
        }, view -> {
            Intent intent = new Intent();
            intent.setClass(App._context, BindIDcardActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is added before this activity starts the verification screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
    }

    //定义一个倒计时的内部类
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can arrive on their own schedule, so the view reference is checked before use.
            if (tv_get_code != null) {
                tv_get_code.setClickable(false);
                // Integer division gives whole seconds; for example, 42,800 ms left shows 42 in
                // the code_countdown_html text.
                tv_get_code.setText(Html.fromHtml(getString(R.string.code_countdown_html, millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (tv_get_code != null) {
                // Re-enabling the button lets the user request another code.
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops ticks from touching views of the destroyed
        // screen; nulling the field makes a repeated call skip this step.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }


}
