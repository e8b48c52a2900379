/*
 * Screen that changes the login password (type 1) or the pay password (any other type), choosing
 * the endpoint URL and hint to match. editPassword runs from either the confirm button or the
 * keyboard send action. It validates the trimmed input and posts the token and passwords through
 * the presenter. On success doEditMyMsgResult ends the session and restarts at MainActivity. A
 * forgot link opens ForgetPswActivity only when the stored phone flag is set; otherwise it offers
 * to bind a phone first.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.utils.AppManager;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.JPush;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.contract.EditMyMsgContract;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 修改登录密码 / 支付密码
 */

public class EditPasswordActivity extends VMVPActivity<EditMyMsgContract.Presenter> implements EditMyMsgContract.View {

    EditText et_old_psw;
    EditText et_new_psw;
    TextView tv_forget;
    TextView tv_sure;
    ImageView iv_pwd;
    /**
     * True while the new-password field shows plain text. It starts hidden and flips on each tap
     * of the eye icon.
     */
    private Boolean PWD_VISIBILITY = false;
    /**
     * Set in loadData according to type and read by editPassword, so loadData must run before any
     * submit.
     */
    private String url;
    private int type;

    @Override
    public EditMyMsgContract.Presenter createPresenter() {
        return new EditMyMsgPresenter(EditPasswordActivity.this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_editpassword;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        et_old_psw = (EditText) findViewById(R.id.et_old_psw);
        et_new_psw = (EditText) findViewById(R.id.et_new_psw);
        iv_pwd = (ImageView) findViewById(R.id.iv_pwd);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Callers must pass "type" as an int extra. Unlike getIntExtra there is no default, so
        // missing extras fail with a null dereference or on unboxing.
        type = (int) getIntent().getExtras().get("type");
        if (type == 1) {
            setTitle("修改登录密码");
            url = Api.POST_PASSWORD_LOGIN_EDIT;
            et_old_psw.setHint("请输入原来的登录密码");
            String havepsw = (String) SharedPreferencesUtils.getParam("spnameuser", "default_password", "");
        } else {
            setTitle("修改支付密码");
            url = Api.POST_PASSWORD_PAY_EDIT;
            et_old_psw.setHint("请输入原来的支付密码");
        }

        et_new_psw.setOnEditorActionListener((v, actionId, event) -> {
            // The send key runs the same validation as the confirm button. Returning false leaves
            // the default editor action handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                editPassword();
            }
            return false;
        });
        iv_pwd.setOnClickListener(v -> {
            if (!PWD_VISIBILITY) {
                // 显示密码
                et_new_psw.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 设置成明码
                iv_pwd.setImageResource(R.mipmap.sign_key_visual);
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text to keep typing natural.
                et_new_psw.setSelection(et_new_psw.getText().length());
            } else {
                // 隐藏密码
                et_new_psw.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);// 设置为密码
                iv_pwd.setImageResource(R.mipmap.sign_key_invisible);
                et_new_psw.setSelection(et_new_psw.getText().length());
            }
            PWD_VISIBILITY = !PWD_VISIBILITY;
        });
        tv_sure.setOnClickListener(v -> {
            editPassword();
        });
        tv_forget.setOnClickListener(v -> {
            // Reads the stored has-phone flag. Without a bound phone the reset flow cannot
            // proceed, so a dialog leading to BindPhoneActivity is shown instead.
            Boolean isrealname = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasphone", false);
            if (!isrealname) {
                initMDDialog("请先绑定手机号");
            } else {
                Intent intent = new Intent(mContext, ForgetPswActivity.class);
                // Forwards type so the reset screen knows which password to reset.
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadUserData(UserEntrty entrty) {

    }

    @Override
    public void doEditMyMsgResult(String msg, Map<String, String> result) {
        showToastMsg(msg);
        // Order matters here. The whole "spnameuser" store, including the token, is cleared first,
        // then the activity stack is closed and the push alias removed, and only then is
        // MainActivity started.
        SharedPreferencesUtils.clearParam("spnameuser");
        AppManager.getAppManager().closeApp();
        JPush.delAlias();
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        startActivity(intent);
        OuatchConfig.getInstance().selectOuatch(this);
    }

    @Override
    public void verifyRealNameSuccess() {

    }

    @Override
    public void verifyRealNameFail(int source, String message, int code) {

    }

    @Override
    public void showLoadFailMsg(int source, String message) {
        showToastMsg(message);
    }

    /**
     * Checks run in order and stop at the first failure: old password present, new password
     * present, then a trimmed length of 6 to 15. For example, "abc12" (5 characters) is rejected,
     * "abcdef" (6) passes, and a 16-character value is rejected.
     */
    private void editPassword() {
        String oldpsw = et_old_psw.getText().toString().trim();
        String newpsw = et_new_psw.getText().toString().trim();
        String nnewpsw = et_new_psw.getText().toString().trim();
        if (oldpsw.isEmpty()) {
            showToastMsg("原始密码不能为空!");
        } else if (newpsw.isEmpty()) {
            showToastMsg("新密码不能为空!");
        } else if (newpsw.length() > 15) {
            showToastMsg("新密码长度不能超过15位");
        } else if (newpsw.length() < 6) {
            showToastMsg("新密码长度不能小于6位");
        } else if (!newpsw.equals(nnewpsw)) {
            showToastMsg("新密码与确认新密码不一致!");
        } else {
            // The token is read at submit time, so it reflects the current stored session.
            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("oldPass", oldpsw);
            params.put("newPass", newpsw);
            params.put("reNewPass", nnewpsw);
            getPresenter().doEditMyMsg(url, params);
        }
    }

    /**
     * Shows a prompt whose click listener opens BindPhoneActivity and dismisses the dialog.
     */
    private void initMDDialog(String str) {
        DialogUtils.selectDialog(mContext, str, (dialog, which) -> {
            startActivity(BindPhoneActivity.class);
            dialog.dismiss();
        }).show();
    }

    @Override
    public void showProgress() {
        // The presenter calls this and hideProgress around the request to show and hide the base
        // activity's loading indicator.
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
