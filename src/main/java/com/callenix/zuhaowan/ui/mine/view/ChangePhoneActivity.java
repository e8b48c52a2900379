/*
 * Binds a new phone number in two steps using an mpToken passed in through the launching intent.
 * The get-code click sends the new number, the mpToken and the login token. The code callback
 * replaces mpToken with the value the presenter returns and starts a 60-second countdown. The
 * change click then sends the SMS code with the current mpToken and token. On success, the number
 * from the last code request is saved to preferences and the screen closes.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.mine.contract.ChangePhoneContract;
import com.callenix.zuhaowan.ui.mine.presenter.ChangePhonePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class ChangePhoneActivity extends BaseMvpActivity<ChangePhonePresenter> implements ChangePhoneContract.View, View.OnClickListener {

    private EditText et_phone;
    private EditText et_code;
    private TextView tv_get_code;
    private Button btn_change;
    private CodeCountDownTimer myCountDownTimer;
    private String token;
    private String mpToken;
    /**
     * Set by each code request and read when the bind succeeds, so the saved number is the one the
     * code was sent to.
     */
    private String newPhone;

    @Override
    public void initData() {
        super.initData();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The intent must carry extras that include mpToken; with no extras at all, getExtras()
        // returns null and this call throws.
        mpToken = getIntent().getExtras().getString("mpToken");
        // 60000 ms with 1000 ms ticks, the same one-minute countdown used by the bind screen.
        myCountDownTimer = new CodeCountDownTimer(60000, 1000);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("绑定新手机号");
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        btn_change = (Button) findViewById(R.id.btn_change);

        tv_get_code.setOnClickListener(this);
        btn_change.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_get_code:
                getSMSCode();
                break;
            case R.id.btn_change:
                chagnePhone();
                break;
        }
    }

    private void getSMSCode() {
        newPhone = et_phone.getText().toString().trim();
        // An empty number stops here with a toast; any other text is sent as newPhone without a
        // format check.
        if (TextUtils.isEmpty(newPhone)) {
            showToastMsg("请输入新手机号码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",2);
        map.put("newPhone",newPhone);
        map.put("mpToken",mpToken);
        map.put("token",token);
        getPresenter().doGetCode(Api.POST_GETBINDING_SMSCODE,map);
    }
    /**
     * The new number is not sent again; the request carries only the code, the token and the
     * mpToken from the code step.
     */
    private void chagnePhone() {
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToastMsg("请输入短信验证码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("vcode",code);
        map.put("mpToken",mpToken);
        map.put("token",token);
        getPresenter().doBindPhone(Api.POST_PHONE_BINDING,map);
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
    public void doBindPhoneResult(String msg) {
        showToastMsg(msg);
        // Saves newPhone from the last code request and marks the account as having a phone.
        SharedPreferencesUtils.setParam("spnameuser","spnameuserphone",newPhone);
        SharedPreferencesUtils.setParam("spnameuser","spnameuserhasphone",true);

        finish();
    }

    @Override
    public void doCodeSmsResult(String mptoken) {
        myCountDownTimer.start();
        this.mpToken = mptoken;
    }


    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_binding;
    }

    @Override
    public ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending ticks from changing views after the activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /*
获取验证码按钮的倒计时(Count down)：
计时中按钮不可点击并显示剩余秒数，结束后恢复可点击
*/
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick greys the view, blocks clicks and shows the seconds left, computed by
            // integer division of the remaining milliseconds.
            if (tv_get_code != null) {
                tv_get_code.setClickable(false);
                tv_get_code.setTextColor(getResources().getColor(R.color.color_gray_666666));
                tv_get_code.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_hollow_3dp));
                tv_get_code.setText(Html.fromHtml(getString(R.string.code_countdown, millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            // When time runs out, the orange text and border return along with clickability and a
            // retry label.
            if (tv_get_code != null) {
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
                tv_get_code.setTextColor(getResources().getColor(R.color.orange_color_text));
                tv_get_code.setBackground(getResources().getDrawable(R.drawable.bg_f7472e_hollow_3dp));
            }
        }
    }
}
