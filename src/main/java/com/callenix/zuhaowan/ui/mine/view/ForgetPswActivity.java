/*
 * Handles resetting either the login password or the payment password from a phone number, an SMS
 * code and a new 6-digit numeric password. The intent extra "type" picks the mode (1 login, 2
 * payment), and this choice decides the endpoints and whether the stored user token is sent. The
 * phone field is reformatted into 3-4-4 groups as the user types. Each text change re-runs the
 * field check that turns the confirm button red and enables it, or grays it out. Requesting a code
 * goes through the presenter, whose doCodeSmsResult callback starts a 60-second countdown on the
 * get-code button, and confirming posts the reset and closes the screen when doBindPhoneResult
 * arrives.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.mine.contract.BindPhoneContract;
import com.callenix.zuhaowan.ui.mine.presenter.BindPhonePresenter;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for BindPhoneContract, so the presenter reports results and loading state
 * through the overridden callbacks here.
 */
public class ForgetPswActivity extends VMVPActivity<BindPhoneContract.Presenter> implements  BindPhoneContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iv_pwd;
    /**
     * Tracks whether the password field currently shows plain text, and is flipped on each tap of
     * iv_pwd.
     */
    private Boolean PWD_VISIBILITY = false;//密码可见标志
    private EditText et_phone, et_code, et_psw;
    private String phone, token;
    private TextView tv_sure, tv_get_code;
    /**
     * Accepts exactly 11 digits whose first three fall in the listed mobile prefixes, for example
     * 13812345678; the input must already have its spaces stripped.
     */
    private String regex = "^((13[0-9])|(14[5,6,7,8,9])|(15([0-3]|[5-9]))|(16[2,5,6,7])|(17[0-9])|(18[0-9])|(19[1,3,5,8,9]))\\d{8}$";
    /**
     * Set in loadData from the intent, defaulting to 1; doCode and doForgetPsw send a request only
     * when it is 1 or 2.
     */
    private int type;
    /**
     * Created in loadData, so it is null until then, which is why onDestroy checks it.
     */
    CodeCountDownTimer codeCountDownTimer;

    @Override
    public void doBindPhoneResult(String msg) {
        // Every method opens with this PatchProxy check; when it reports isSupported, the
        // redirected call has handled the method and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7608, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
        // Closes the screen once the reset result is shown, whatever the message says.
        finish();
    }

    @Override
    public void doCodeSmsResult(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7609, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
        // The countdown starts only when the presenter delivers this callback, not when the button
        // is tapped.
        codeCountDownTimer.start();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7607, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    /**
     * Decides whether the confirm button may be enabled, with no toasts: phone valid, code at
     * least 6 characters, password exactly 6 digits.
     */
    private boolean checek() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7603, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Writes the cleaned number into the shared phone field, and the click handlers and doCode
        // overwrite that same field.
        phone = et_phone.getText().toString().trim();
        // Removes the group spaces added by the phone formatter, so "138 1234 5678" becomes
        // "13812345678" before the regex runs.
        phone = phone.replace(" ", "");
        String code = et_code.getText().toString().trim();
        String resetpwd = et_psw.getText().toString().trim();
        boolean isPhone=Pattern.compile(regex).matcher(phone).matches();
        if (phone.isEmpty() || phone.length() < 11 || !isPhone) {
            return false;
        } else {
            // Codes shorter than 6 characters keep the button disabled; longer codes pass.
            if(code.isEmpty() || code.length()<6){
                return false;
            }
            if (resetpwd.isEmpty()) {
                return false;
            } else {
                // Together with the next two branches, this means only a password of exactly six
                // characters, all of them 0-9, passes.
                if (resetpwd.length() > 6) {
                    return false;
                } else if (resetpwd.length() < 6) {
                    return false;
                } else if (!isNumeric(resetpwd)) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Requests an SMS code for the current phone, sending it encrypted along with a seconds
     * timestamp in the "value" parameter.
     */
    private void doCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        phone = et_phone.getText().toString().trim();
        phone = phone.replace(" ", "");
        Map<String, Object> params = new HashMap();
        // The timestamp is in seconds, not milliseconds, and is placed inside the encrypted JSON
        // next to the phone.
        int timestamp = DateUtils.getSecondTimestamp(new Date());
        String data = "";
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("phone", phone);
            jsonObj.put("timestamp", timestamp);

            // The JSON text, for example {"phone":"13812345678","timestamp":...}, is RC4-encrypted
            // with a fixed key; if put throws, data stays as initialised and the request still
            // goes out.
            data = RC4.encry_RC4_string(jsonObj.toString(), "RC4_KEY_PLACEHOLDER");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("value", data);
        params.put("system", 1);

        // Login mode uses the login-password SMS endpoint with no token; payment mode adds the
        // stored token and uses the payment endpoint.
        if (type == 1) {
            ((BindPhoneContract.Presenter) getPresenter()).doGetCode(Api.POST_SMSCODE_LOGINPWD, params);
        } else if (type == 2) {
            params.put("token", token);
            ((BindPhoneContract.Presenter) getPresenter()).doGetCode(Api.POST_SMSCODE_PAYPWDCHANGE, params);
        }
    }

    /**
     * Validates the new password with a toast for each failure, then posts the reset; unlike
     * checek, it sends phone and code in plain form.
     */
    private void doForgetPsw() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap();
        phone = et_phone.getText().toString().trim();
        phone = phone.replace(" ", "");
        String code = et_code.getText().toString().trim();
        params.put("phone", phone);
        params.put("code", code);

        String psw = et_psw.getText().toString().trim();
        // These messages match the rules checek applies, so a request reaches the presenter only
        // with a 6-digit numeric password.
        if (psw.isEmpty()) {
            showToastMsg("新密码不能为空");
            return;
        } else {
            if (psw.length() > 6) {
                showToastMsg("新密码长度不能超过6位");
                return;
            } else if (psw.length() < 6) {
                showToastMsg("新密码长度不能小于6位");
                return;
            } else if (!isNumeric(psw)) {
                showToastMsg("密码格式不正确");
                return;
            }
        }
        // The same value goes into both the new-password and confirmation parameters, because the
        // screen has only one password field.
        params.put("newpaw", psw);
        params.put("checkpwd", psw);
        // As in doCode, only type 2 adds the token; any other type value sends nothing.
        if (type == 1) {
            ((BindPhoneContract.Presenter) getPresenter()).doBindPhone(Api.POST_CHANGE_LOGINPWD, params);
        } else if (type == 2) {
            params.put("token", token);
            ((BindPhoneContract.Presenter) getPresenter()).doBindPhone(Api.POST_CHANGE_PAYPWD, params);
        }
    }

    /**
     * Finds the views and attaches the text watchers; loadData and initListeners use these fields,
     * so this must run before them.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7600, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        et_psw = (EditText) findViewById(R.id.et_psw);
        iv_pwd = (ImageView) findViewById(R.id.iv_pwd);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        // Keeps the phone field formatted as "xxx xxxx xxxx" and refreshes both buttons after each
        // edit.
        et_phone.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is left alone, so clearing the field does not trigger a rebuild.
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 7619, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || s == null || s.length() == 0) {
                    return;
                }
                // Reformat the number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text from s, dropping spaces except at positions 3 and 8, where the
                // group separators belong.
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the builder reaches length 4 or 9 with a digit last, a space goes
                        // in before that digit: "1381" becomes "138 1" and "138 12345" becomes
                        // "138 1234 5".
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText below re-enters this watcher, and this equality check is what stops the
                // loop once the text is already formatted.
                if (!sb.toString().equals(s.toString())) {
                    // Example: typing "1" after "138" gives start 3, before 0, and sb "138 1";
                    // sb.charAt(3) is a space, so index becomes 5 and the cursor lands after the
                    // new digit.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        // When one character was replaced or deleted (before is 1) and no
                        // separator sits at start, the cursor moves back one place to make up for
                        // the start+1 default.
                        if (before == 1) {
                            index--;
                        }
                    }
                    et_phone.setText(sb.toString());
                    et_phone.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7620, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Counts digits only, so "138 1234 5678" gives 11 and enables the get-code button
                // in orange.
                String str= s.toString().trim().replace(" ","");
                if (TextUtils.isEmpty(str) || str.length() < 11) {
                    tv_get_code.setTextColor(getResources().getColor(R.color.txt_tab_color));
                    tv_get_code.setEnabled(false);
                } else {
                    tv_get_code.setTextColor(getResources().getColor(R.color.orange_color_text));
                    tv_get_code.setEnabled(true);
                }

                // checek runs on every edit of any of the three fields, so the confirm button
                // always reflects the current combined input.
                if (checek()) {
                    tv_sure.setBackgroundResource(R.drawable.bg_tx_select_red);
                    tv_sure.setEnabled(true);
                } else {
                    tv_sure.setBackgroundResource(R.drawable.bg_tx_select_gray);
                    tv_sure.setEnabled(false);
                }
            }
        });
        // Only the finished text matters for the code field, so the two earlier callbacks do
        // nothing.
        et_code.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7621, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (checek()) {
                    tv_sure.setBackgroundResource(R.drawable.bg_tx_select_red);
                    tv_sure.setEnabled(true);
                } else {
                    tv_sure.setBackgroundResource(R.drawable.bg_tx_select_gray);
                    tv_sure.setEnabled(false);
                }
            }
        });
        // Like the code field, the password field rechecks the confirm button after each edit.
        et_psw.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7622, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (checek()) {
                    tv_sure.setBackgroundResource(R.drawable.bg_tx_select_red);
                    tv_sure.setEnabled(true);
                } else {
                    tv_sure.setBackgroundResource(R.drawable.bg_tx_select_gray);
                    tv_sure.setEnabled(false);
                }
            }
        });
    }

    /**
     * Configures the screen for the chosen mode, reads the stored token, creates the timer and
     * then wires the click listeners.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        // A missing extra defaults to login-password mode; a value other than 1 or 2 leaves the
        // title and hint unchanged.
        type = getIntent().getIntExtra("type", 1);
        if(type==1){
            setTitle("登录密码重置");
            et_psw.setHint("请输入新的账号密码");
        }else if(type==2){
            setTitle("支付密码重置");
            et_psw.setHint("请设置您的6位数字支付密码");
        }
        // The back arrow hides the soft keyboard before finishing, so it does not stay open over
        // the previous screen.
        findViewById(R.id.img_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, ForgetPswActivity.this, changeQuickRedirect, false, 7618, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hintKeyBoard();
                finish();
            }
        });
        // Read here once; only payment-mode requests include it.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // 60 seconds total with a tick each second, so the button counts down from about 59 to 0.
        codeCountDownTimer = new CodeCountDownTimer(60000, 1000);
        // Must come after the timer is created and the views are found, since the listeners use
        // both.
        initListeners();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7610, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    /**
     * Supplies the presenter that the base activity returns from getPresenter.
     */
    @Override
    public BindPhoneContract.Presenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7611, new Class[0], BindPhoneContract.Presenter.class);
        if (result.isSupported) {
            return (BindPhoneContract.Presenter) result.result;
        }
        return new BindPhonePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_forgetpsw;
    }

    /**
     * Cancelling stops further ticks from updating tv_get_code after the activity is gone; the
     * null check covers a destroy before loadData ran.
     */
    @Override
    protected void onDestroy() {
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Attaches the click handlers for requesting a code, confirming, and showing or hiding the
     * password.
     */
    public void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7602, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The raw text is trimmed but still spaced; isPhone strips the spaces itself, and doCode
        // re-reads and cleans the field.
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, ForgetPswActivity.this, changeQuickRedirect, false, 7617, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                phone = et_phone.getText().toString().trim();
                if (phone.isEmpty()) {
                    showToastMsg("手机号不能为空");
                } else {
                    // isPhone shows its own toast on failure, so no message is needed here.
                    if (isPhone(phone)) {
                        doCode();
                    }

                }

            }
        });

        // Checks the phone and code with toasts, then hands password validation to doForgetPsw.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, ForgetPswActivity.this, changeQuickRedirect, false, 7616, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                String codenum = et_code.getText().toString().trim();
                phone = et_phone.getText().toString().trim();
                // A phone that is only spaces becomes empty after trim and gets the "cannot be
                // empty" toast here.
                if (phone.isEmpty()) {
                    showToastMsg("手机号不能为空");
                    return;
                } else {
                    if (!isPhone(phone)) {
                        return;
                    }
                }
                if (codenum.isEmpty()) {
                    showToastMsg("验证码不能为空");
                    return;
                }
                // The code is checked only for being empty here; the 6-character minimum is
                // enforced only through the button's enabled state.
                doForgetPsw();
            }
        });
        // Switches the password field between plain and masked text and swaps the eye icon to
        // match.
        iv_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, ForgetPswActivity.this, changeQuickRedirect, false, 7615, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!PWD_VISIBILITY) {
                    //变为可见的
                    et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_pwd.setImageResource(R.mipmap.login_lookpwd);
                    // Changing the transformation method resets the cursor, so it is put back at
                    // the end of the text.
                    et_psw.setSelection(et_psw.getText().length());
                } else {
                    et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_pwd.setImageResource(R.mipmap.login_notlookpwd);
                    et_psw.setSelection(et_psw.getText().length());
                }
                PWD_VISIBILITY = !PWD_VISIBILITY;
            }
        });


    }

    /**
     * Returns true when every character is 0-9.
     */
    public boolean isNumeric(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 7614, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The pattern uses *, so an empty string also matches; both callers reject empty input
        // before calling this.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Unlike checek, this shows a toast for each failure, with a separate message for wrong length
     * and for a prefix the regex rejects.
     */
    public boolean isPhone(String phone) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 7612, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the local copy is stripped; the caller's phone field keeps any spaces.
        phone = phone.replace(" ", "");
        if (phone.length() != 11) {
            showToastMsg("手机号应为11位数");
            return false;
        }
        // Reached only at exactly 11 characters; a non-digit such as "138a2345678" fails here with
        // the "enter a correct number" toast.
        boolean isMatch = Pattern.compile(regex).matcher(phone).matches();
        if (!isMatch) {
            showToastMsg("请填入正确的手机号");
        }
        return isMatch;
    }

    /**
     * Hides the soft keyboard for the focused view, and does nothing when no view has focus or the
     * focused view has no window token.
     */
    public void hintKeyBoard() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Drives the countdown on the get-code button through the outer activity's tv_get_code.
     */
    private class CodeCountDownTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Lets the user ask for a new code once the 60 seconds are up.
         */
        @Override
        public void onFinish() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7624, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Exceptions are caught and logged, so a failed view update cannot crash the timer
            // callback.
            try {
                if (tv_get_code != null) {
                    tv_get_code.setText("重新获取");
                    tv_get_code.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Called about once a second; it keeps the button unclickable and shows the seconds left.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 7623, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            try {
                if (tv_get_code != null) {
                    tv_get_code.setClickable(false);
                    // Integer division floors the value, so 59500 ms left shows as 59, formatted
                    // through the code_countdown string resource as HTML.
                    tv_get_code.setText(Html.fromHtml(getString(R.string.code_countdown, millisUntilFinished / 1000)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
