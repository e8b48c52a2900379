/*
 * Collects a six-digit payment password and the set_mianMi switch, checks them, and sends them
 * through the EditMyMsg presenter. initViews sets the switch from the stored
 * "spnameuserhasverifypay" flag and links it to the visibility of tv_msg. The confirm button and
 * the keyboard send action both go through editPassword, which posts to the url that loadData
 * sets, so loadData must run before any submit. When the presenter returns its result,
 * doEditMyMsgResult stores the new flags and closes the screen.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.contract.EditMyMsgContract;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付密码设置
 */

public class SetPayPswActivity extends VMVPActivity<EditMyMsgContract.Presenter> implements EditMyMsgContract.View {

    EditText et_pay_psw;
    ImageView iv_pwd;
    private Switch set_mianMi;
    /**
     * Holds the stored flag. It is read only once, to set the switch's starting state.
     */
    private boolean mianMi;
    /**
     * True while the password is shown as plain text. The icon's click handler reads it first and
     * then flips it.
     */
    private Boolean PWD_VISIBILITY = false;
    TextView tv_sure;
    /**
     * Stays null until loadData assigns it, and editPassword sends its request to this address.
     */
    private String url;
    private TextView tv_msg;


    @Override
    public int getContentViewId() {
        return R.layout.activity_setpaypsw;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        et_pay_psw = findViewById(R.id.et_pay_psw);
        iv_pwd = findViewById(R.id.iv_pwd);
        tv_sure = findViewById(R.id.tv_sure);
        set_mianMi = findViewById(R.id.sw_hide_psw);
        tv_msg = findViewById(R.id.tv_msg);
        // Defaults to false, so on a first visit the switch is off and tv_msg is shown.
        mianMi = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        set_mianMi.setChecked(mianMi);
        if (mianMi) {
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_msg.setVisibility(View.VISIBLE);
        }
        et_pay_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                // Enables the button at six or more characters. The exact-length and digit checks
                // happen only in editPassword.
                if (TextUtils.isEmpty(phone) || phone.length() < 6) {
                    tv_sure.setBackgroundResource(R.drawable.bg_tx_select_gray);
                    tv_sure.setEnabled(false);
                } else {
                    tv_sure.setBackgroundResource(R.drawable.bg_tx_select_red);
                    tv_sure.setEnabled(true);
                }
            }
        });
        // Only changes the hint's visibility. The switch state is read when the password is
        // submitted and stored only after the result arrives.
        set_mianMi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {// 打开
                tv_msg.setVisibility(View.GONE);
            } else {// 关闭
                tv_msg.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("密码设置");
        findViewById(R.id.img_title_bar_left).setOnClickListener(view -> {
            hintKeyBoard();
            finish();
        });
        url = Api.POST_PAYPASSWORD_SET;
        et_pay_psw.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                editPassword();
            }
            // Returning false leaves the editor's own handling of the action in place after
            // editPassword runs.
            return false;
        });
        iv_pwd.setOnClickListener(view -> {
            if (!PWD_VISIBILITY) {
                //设置EditText文本为可见的
                et_pay_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pwd.setImageResource(R.mipmap.login_lookpwd);
                //切换后将EditText光标置于末尾
                CharSequence charSequence = et_pay_psw.getText();
                et_pay_psw.setSelection(charSequence.length());
            } else {
                //设置EditText文本为隐藏的
                et_pay_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pwd.setImageResource(R.mipmap.login_notlookpwd);
                //切换后将EditText光标置于末尾
                CharSequence charSequence = et_pay_psw.getText();
                et_pay_psw.setSelection(charSequence.length());
            }
            PWD_VISIBILITY = !PWD_VISIBILITY;
        });
        tv_sure.setOnClickListener(view -> {
            editPassword();
        });
    }

    /**
     * 修改密码
     */
    private void editPassword() {
        // Trimming means surrounding spaces are ignored, so " 123456 " is checked and sent as
        // "123456".
        String pay = et_pay_psw.getText().toString().trim();
        if (pay.isEmpty()) {
            showToastMsg("密码不能为空!");
            return;
        }
        // Together with the next check, the length must be exactly six. For example, "1234567"
        // gets the too-long toast and "12345" gets the too-short one.
        if (pay.length() > 6) {
            showToastMsg("密码长度不能超过6位");
            return;
        }
        if (pay.length() < 6) {
            showToastMsg("密码长度不能小于6位");
            return;
        }

        // Empty input was already rejected, so this only fails when there is a non-digit, as in
        // "12a456".
        if (!isNumeric(pay)) {
            showToastMsg("密码格式不正确");
            return;
        }
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("payPass", pay);
        // The same value fills both fields because the screen has no separate confirmation input.
        map.put("rePayPass", pay);
        map.put("version", 127);
        if (set_mianMi.isChecked()) {//是否开启免密
            // The mapping is inverted: a checked switch sends 0 and an unchecked one sends 1.
            map.put("rent_verify", 0);
        } else {
            map.put("rent_verify", 1);
        }
        getPresenter().doEditMyMsg(url, map);
    }

    /**
     * Requires the whole string to match [0-9]*, so only ASCII digits pass and an empty string
     * returns true. The pattern is compiled again on every call.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public void loadUserData(UserEntrty userEntrty) {

    }

    @Override
    public void doEditMyMsgResult(String msg, Map<String, String> map) {
        showToastMsg(msg);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhaspasswordpay", true);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", set_mianMi.isChecked());
        finish();
    }

    @Override
    public void verifyRealNameSuccess() {

    }

    @Override
    public void verifyRealNameFail(int type, String msg, int systemType) {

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
    public void showLoadFailMsg(int what, String msg) {
        // Only shows the message and keeps the screen open, so the user can correct the input and
        // submit again.
        showToastMsg(msg);
    }

    @Override
    public EditMyMsgContract.Presenter createPresenter() {
        return new EditMyMsgPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from the title bar's back button before finish, so the keyboard closes together with
     * the screen.
     */
    public void hintKeyBoard() {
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
}
