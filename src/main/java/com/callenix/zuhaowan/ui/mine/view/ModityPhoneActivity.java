/*
 * Handles the first step of changing the bound phone number: it shows the current number masked,
 * requests an SMS code, and submits that code through ModityPhonePresenter. initData loads the
 * token and the stored phone from the "spnameuser" preferences and creates the 60-second resend
 * timer. initViews finds the views and wires the clicks, and loadData fills in the masked number,
 * so loadData depends on the other two having run. A code reply starts the timer, which locks the
 * "get code" text until it ends. A submit reply passes the returned token to ChangePhoneActivity
 * and closes this screen.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Intent;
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
import com.callenix.zuhaowan.ui.mine.contract.ModityPhoneContract;
import com.callenix.zuhaowan.ui.mine.presenter.ModityPhonePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改绑定手机号
 */
public class ModityPhoneActivity extends BaseMvpActivity<ModityPhonePresenter> implements ModityPhoneContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tv_phone;
    private EditText et_code;
    private TextView tv_get_code;
    private Button btn_modity;
    /**
     * Both values come from preferences in initData and default to the empty string; token is sent
     * with every request from this screen.
     */
    private String token, hasPhone;

    @Override
    public ModityPhonePresenter createPresenter() {
        // When PatchProxy.isSupport reports a redirect, accessDispatch supplies the result and the
        // body is skipped; the other guarded methods here, including the timer's, work the same
        // way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7633, new Class[0], ModityPhonePresenter.class)) {
            return (ModityPhonePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7633, new Class[0], ModityPhonePresenter.class);
        }
        return new ModityPhonePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_modity;
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7636, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7636, new Class[0], Void.TYPE);
            return;
        }
        super.loadData();
        // The number is masked only when it has exactly 11 characters; an empty number or any
        // other length leaves tv_phone as the layout sets it.
        if (!TextUtils.isEmpty(hasPhone)) {
            if (hasPhone.length() == 11) {
                // Keeps the first three and last four characters, so "13812345678" becomes
                // "138****5678".
                String tempPhone = hasPhone.substring(0, 3) + "****" + hasPhone.substring(hasPhone.length() - 4);
                tv_phone.setText(tempPhone);
            }
        }

    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7634, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7634, new Class[0], Void.TYPE);
            return;
        }
        super.initData();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        hasPhone = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserphone", "");
        // Runs 60,000 ms in total with a tick every 1,000 ms; it is created here so that
        // doCodeSmsResult and onDestroy can use it.
        myCountDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7635, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7635, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        setTitle("更改绑定");
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        btn_modity = (Button) findViewById(R.id.btn_modity);

        // Both views share onClick, which dispatches on the view id.
        tv_get_code.setOnClickListener(this);
        btn_modity.setOnClickListener(this);
    }


    /**
     * Drives the resend lockout; it is started only from doCodeSmsResult and cancelled in
     * onDestroy.
     */
    private CodeCountDownTimer myCountDownTimer;

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7637, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7637, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                getSMSCode();
                break;
            case R.id.btn_modity:
                modityPhone();
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getSMSCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7638, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7638, new Class[0], Void.TYPE);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // type is put as the Integer 1, not as a string; the countdown starts in doCodeSmsResult
        // rather than here, so the text stays tappable until that callback arrives.
        params.put("type", 1);
        params.put("token", token);
        getPresenter().doGetCode(Api.POST_GETBINDING_SMSCODE, params);
    }

    /***
     *
     * 修改绑定
     */
    private void modityPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7639, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7639, new Class[0], Void.TYPE);
            return;
        }
        String code = et_code.getText().toString().trim();
        // trim() turns input of only spaces into an empty string, so a blank code is rejected here
        // with a toast and no request is made.
        if (TextUtils.isEmpty(code)) {
            showToastMsg("请输入短信验证码");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("vcode", code);
        params.put("token", token);

        getPresenter().doModityPhone(Api.POST_MODITY_SMSCODE, params);
    }


    @Override
    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7640, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7640, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7641, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7641, new Class[0], Void.TYPE);
            return;
        }
        hideLoading();
    }


    @Override
    public void doModityPhoneResult(String mptoken) {
        if (PatchProxy.isSupport(new Object[]{mptoken}, this, changeQuickRedirect, false, 7642, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mptoken}, this, changeQuickRedirect, false, 7642, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The returned token is handed on as the "mpToken" extra, and finish() removes this screen
        // so that Back does not return to it.
        Intent intent = new Intent(mContext, ChangePhoneActivity.class);
        intent.putExtra("mpToken", mptoken);
        startActivity(intent);
        finish();

    }

    @Override
    public void doCodeSmsResult(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 7643, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 7643, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showToastMsg(msg);
        // The countdown begins only here; while it runs, onTick keeps the get-code text
        // unclickable, which blocks repeat requests.
        myCountDownTimer.start();
    }

    @Override
    public void showLoadFailMsg(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 7644, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 7644, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The timer is not started on this path, so the get-code text stays clickable and the user
        // can request again at once.
        showToastMsg(message);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls that would touch this activity's views;
        // the null check covers a destroy that happens before initData created the timer.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    // 计时器
    private class CodeCountDownTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Callbacks arrive on the main thread because the timer was built there in initData, so
         * they can update tv_get_code directly; as an inner class, the timer reaches the
         * activity's fields and resources.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (PatchProxy.isSupport(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, 7645, new Class[]{long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, 7645, new Class[]{long.class}, Void.TYPE);
                return;
            }
            // Each tick locks the text, greys it out and shows the remaining whole seconds through
            // R.string.code_countdown, parsed as HTML.
            if (tv_get_code != null) {
                tv_get_code.setClickable(false);
                tv_get_code.setTextColor(getResources().getColor(R.color.color_gray_666666));
                tv_get_code.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_hollow_3dp));
                // Integer division drops the fraction, so 45,800 ms left shows as 45.
                tv_get_code.setText(Html.fromHtml(getString(R.string.code_countdown, millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7646, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7646, new Class[0], Void.TYPE);
                return;
            }
            // When the 60 seconds run out, the text reads "重新获取" again, becomes clickable and
            // returns to the orange style.
            if (tv_get_code != null) {
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
                tv_get_code.setTextColor(getResources().getColor(R.color.orange_color_text));
                tv_get_code.setBackground(getResources().getDrawable(R.drawable.bg_f7472e_hollow_3dp));
            }
        }
    }
}
