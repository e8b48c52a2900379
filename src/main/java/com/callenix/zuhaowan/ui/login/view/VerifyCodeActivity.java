/*
 * Security verification screen that a caller opens with a phone number and a qlsuid, then waits on
 * for a result. On open it shows the masked number and starts a 60-second resend countdown. The
 * resend button asks the presenter for a new SMS code with an encrypted payload, and a successful
 * send restarts the countdown through getCodeSuccess. A completed code goes to the presenter with
 * the phone and qlsuid, and verifySuccess returns RESULT_OK, while back and the title bar's left
 * button return RESULT_CANCELED.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.login.contract.VerifyCodeContract;
import com.callenix.zuhaowan.ui.login.presenter.VerifyCodePresenter;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.widget.VerifyCode.VerifyCodeView;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码
 */
public class VerifyCodeActivity extends BaseMvpActivity<VerifyCodePresenter> implements View.OnClickListener, VerifyCodeContract.View {
    private String phoneNum;
    private String qlsuid;

    private Button bt_fetch_code;
    private VerifyCodeView verifyCodeView;
    private TextView tv_dec;
    /**
     * Shared by loadData and getCodeSuccess; it runs 60 seconds in 1-second ticks, and integer
     * division truncates, so 59800 ms left shows as 59s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int remainTime = (int) (millisUntilFinished / 1000);
            bt_fetch_code.setText("重新获取(" + remainTime + "s)");
        }

        @Override
        public void onFinish() {
            // The button is enabled again only when the countdown ends; getCodeSuccess is what
            // disables it.
            bt_fetch_code.setEnabled(true);
            bt_fetch_code.setText("重新获取");
            bt_fetch_code.setTextColor(getResources().getColor(R.color.white));
        }
    };

    @Override
    public VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_verify_code;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        phoneNum = intent.getStringExtra("phoneNum");
        qlsuid = intent.getStringExtra("qlsuid");
        // An empty number closes the screen; initViews checks the number again before masking it.
        if (TextUtils.isEmpty(phoneNum)) {
            showToastMsg("号码为空");
            finish();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        bt_fetch_code = (Button) findViewById(R.id.bt_fetch_code);
        bt_fetch_code.setOnClickListener(this);
        verifyCodeView = (VerifyCodeView) findViewById(R.id.verify_code_view);
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(verifyCodeView.getWindowToken(), 0);
                } catch (Exception e) {
                }
                HashMap<String, Object> params = new HashMap<>();
                // Runs once the input view reports a complete code, and no local format check is
                // made before sending.
                params.put("sms_code", verifyCodeView.getEditContent());
                params.put("phone", phoneNum);
                params.put("qlsuid", qlsuid);
                getPresenter().verify(Api.POST_CHECK_LOGIN_SAFE_SMS_CDOE, params);

            }


            @Override
            public void invalidContent() {

            }
        });
        getTitleBar().setLeftClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        tv_dec = (TextView) findViewById(R.id.tv_dec);
        if (!TextUtils.isEmpty(phoneNum)) {
            StringBuilder stringBuilder = new StringBuilder(phoneNum);
            // Masks characters 4 to 7, so 13812345678 becomes 138****5678; numbers shorter than
            // seven characters are shown unmasked.
            if (stringBuilder.length() >= 7) {
                stringBuilder.replace(3, 7, "****");
            }
            tv_dec.setText(Html.fromHtml("租号玩检测到您的账号存在安全问题<br/>已发送验证信息到<b>" + stringBuilder.toString() + "</b>请验证后登录"));
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("安全验证");
        // The countdown starts on open while the button is still enabled.
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_fetch_code:
                HashMap<String, Object> params = new HashMap<>();
                int timestamp = DateUtils.getSecondTimestamp(new Date());
                JSONObject jsonObject = new JSONObject();
                // If building the JSON fails, value stays empty and the request is still sent.
                String value = "";
                try {
                    jsonObject.put("phone", phoneNum);
                    jsonObject.put("timestamp", timestamp);
                    // The phone and the timestamp in seconds are serialized as JSON and passed
                    // through RC4.encry_RC4_string, and the result is sent as the only request
                    // field.
                    value = RC4.encry_RC4_string(jsonObject.toString(), "RC4_KEY_PLACEHOLDER");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("value", value);
                getPresenter().getCode(Api.POST_CHECK_SEND_SMS_CODE_LOGIN, params);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks from updating the button after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void verifySuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getCodeSuccess() {
        bt_fetch_code.setEnabled(false);
        bt_fetch_code.setText("重新获取(60s)");
        bt_fetch_code.setTextColor(getResources().getColor(R.color.color_gray_ffc5c4ca));
        // Cancelling before starting restarts the full 60 seconds even when a countdown is already
        // running.
        countDownTimer.cancel();
        countDownTimer.start();
    }
}
