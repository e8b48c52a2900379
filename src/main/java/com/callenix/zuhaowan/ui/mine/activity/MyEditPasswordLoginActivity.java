/*
 * Lets a signed-in user change the login password. editPassword checks the three fields and, if
 * they pass, sends the stored token with the old, new and repeated new password through
 * EditMyMsgPresenter to Api.POST_PASSWORD_LOGIN_EDIT. The presenter receives this activity as its
 * EditMyMsgView, so the progress, result and failure methods below are its callbacks. On success
 * the stored user preferences are cleared and the app reopens at the main screen with the login
 * screen started above it, so the user has to sign in again. A visible link opens
 * ForgetPasswordActivity for users who do not know the old password.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.login.activity.ForgetPasswordActivity;
import com.callenix.zuhaowan.ui.login.activity.LoginActivity;
import com.callenix.zuhaowan.ui.main.activity.MainActivity;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.EditMyMsgView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class MyEditPasswordLoginActivity extends BaseActivity implements EditMyMsgView {
    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_password_old;
    private EditText et_password_new;
    private EditText et_password_new2;
    private RelativeLayout rl_forgetpassword;
    private TextView tv_forget;
    private Button btn_submit;
    private EditMyMsgPresenterImpl editPasswordPresenter;
    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_edit_password_login);
    }

    @Override
    public void initViews() {

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_password_old = (EditText) findViewById(R.id.et_password_old);
        et_password_new = (EditText) findViewById(R.id.et_password_new);
        et_password_new2 = (EditText) findViewById(R.id.et_password_new2);
        rl_forgetpassword = (RelativeLayout) findViewById(R.id.rl_forgetpassword);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        tv_forget.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        tv_title.setText("登录密码");
        // editPassword calls this presenter directly, so initData has to run before either submit
        // path can fire.
        editPasswordPresenter = new EditMyMsgPresenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The send action on the confirmation field submits the same way as the button; returning
        // false leaves the action unconsumed.
        et_password_new2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    editPassword();
                }
                return false;
            }
        });
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editPassword();


            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: old empty, new empty, then
     * new not equal to the confirmation. Trimming makes whitespace-only input count as empty, and
     * an empty confirmation is caught by the equality check, e.g. new "abc" with confirmation ""
     * shows the mismatch toast.
     */
    private void editPassword() {
        String psw_old = et_password_old.getText().toString().trim();
        String psw_new = et_password_new.getText().toString().trim();
        String psw_newr = et_password_new2.getText().toString().trim();

        if (psw_old.isEmpty()) {
            ToastUtils.shortToast(mContext, "原始密码不能为空!");
        } else if (psw_new.isEmpty()) {
            ToastUtils.shortToast(mContext, "新密码不能为空!");
        } else if (!psw_new.equals(psw_newr)) {
            ToastUtils.shortToast(mContext, "新密码与确认新密码不一致!");
        } else {

            // Reads the token from the "spnameuser" preferences under "spnameusertoken", falling
            // back to an empty string when none is stored, and sends it unchanged with the
            // request.
            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            Map<String, String> parammap = new HashMap<String, String>();
            parammap.put("token", token);
            parammap.put("oldPass", psw_old);
            parammap.put("newPass", psw_new);
            parammap.put("reNewPass", psw_newr);
            editPasswordPresenter.doEditMyMsg(Api.POST_PASSWORD_LOGIN_EDIT, parammap);
        }
    }

    @Override
    public void showProgress() {
        // Creates a new HUD for each request; hideProgress can only dismiss the one created last.
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // The null check allows this to be called before showProgress has created any HUD.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doEditMyMsgResult(String result) {
        ToastUtils.shortToast(mContext, result);

        // Clearing the whole "spnameuser" store also drops the token that editPassword reads, so
        // the old session is no longer sent with later requests.
        SharedPreferencesUtils.clearParam("spnameuser");

        finishAll();
        // One Intent object is reused: it first targets MainActivity, then its class is switched
        // to LoginActivity, which is started second so it opens above the main screen.
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        startActivity(intent);

        intent.setClass(mContext, LoginActivity.class);
        startActivity(intent);

    }

    @Override
    public void showLoadFailMsg(String error) {
        // Failure only shows the message; the fields keep their contents so the user can correct
        // them and submit again.
        ToastUtils.shortToast(mContext, error);

    }
}
