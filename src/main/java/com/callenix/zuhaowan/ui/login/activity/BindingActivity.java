/*
 * Screen that finishes a third-party login by linking it to an account, in one of two modes set by
 * the intent extra bindingway. Mode 1 shows username and password with a single bind button. Mode
 * 2 adds password confirmation, a QQ field, a protocol checkbox and a register-and-bind button.
 * Both submit paths validate the fields locally, then send form parameters, including login_type
 * and login_key, through BindingPresenter. On success, doBindingResult stores the returned user
 * data in the spnameuser preferences and opens MainActivity; failures appear as toasts.
 */
package com.callenix.zuhaowan.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.login.presenter.BindingPresenter;
import com.callenix.zuhaowan.ui.login.presenter.BindingPresenterImpl;
import com.callenix.zuhaowan.ui.login.view.BindingView;
import com.callenix.zuhaowan.ui.main.activity.MainActivity;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * Class Description:  第三方登录: 绑定账号/注册(旧用户)
 */
public class BindingActivity extends BaseActivity implements BindingView, View.OnClickListener {
    /**
     * Third-party identifiers taken from the intent extras and sent unchanged in both binding
     * requests.
     */
    private String login_key;
    private String login_type;
    /**
     * 1 selects login to an existing account and 2 selects register-and-bind. Any other value,
     * including the 0 that getInt returns when the key is missing, leaves the visibility from the
     * layout XML.
     */
    private int bindingway;
    private BindingPresenterImpl bindingPresenter;
    /**
     * Replaced on every showProgress call, so hideProgress can only dismiss the most recent
     * dialog.
     */
    private KProgressHUD hud;

    //组件
    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_username;
    private ImageView iv_pwd;
    /**
     * True while the password field shows plain text; each tap on iv_pwd flips it after the input
     * type has been switched.
     */
    private Boolean PWD_VISIBILITY = false;
    private EditText et_password;
    private Button btn_binding;
    //密码确认
    private LinearLayout ll_pwd_confirm;
    private EditText et_pwd_confirm;
    private ImageView iv_pwd_confirm;
    /**
     * Same role as PWD_VISIBILITY, but for the confirmation field and iv_pwd_confirm.
     */
    private Boolean PWD_CONFIRM_VISIBILITY = false;
    //qq两个+注册
    private LinearLayout ll_qq;
    private EditText et_qq;
    private CheckBox cb_protocol;
    private Button btn_bindingregister;
    private TextView tv_protocol;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login_binding);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        cb_protocol = (CheckBox) findViewById(R.id.cb_protocol);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_username = (EditText) findViewById(R.id.et_username);
        iv_pwd = (ImageView) findViewById(R.id.iv_pwd);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_binding = (Button) findViewById(R.id.btn_binding);

        ll_pwd_confirm = (LinearLayout) findViewById(R.id.ll_pwd_confirm);
        et_pwd_confirm = (EditText) findViewById(R.id.et_pwd_confirm);
        iv_pwd_confirm = (ImageView) findViewById(R.id.iv_pwd_confirm);

        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        et_qq = (EditText) findViewById(R.id.et_qq);
        btn_bindingregister = (Button) findViewById(R.id.btn_bindingregister);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
    }

    @Override
    public void initData() {
        // getExtras() returns null when the intent carries no extras. This screen must therefore
        // be started with a bundle holding bindingway, login_key and login_type, or the next line
        // throws.
        Bundle bundle = this.getIntent().getExtras();
        bindingway = bundle.getInt("bindingway");
        login_key = bundle.getString("login_key");
        login_type = bundle.getString("login_type");
        if (bindingway == 1) {
            tv_title.setText("登录账户");
            btn_binding.setVisibility(View.VISIBLE);
            ll_pwd_confirm.setVisibility(View.GONE);
            ll_qq.setVisibility(View.GONE);
            btn_bindingregister.setVisibility(View.GONE);
        } else if (bindingway == 2) {
            tv_title.setText("绑定账户");
            btn_binding.setVisibility(View.GONE);
            ll_pwd_confirm.setVisibility(View.VISIBLE);
            ll_qq.setVisibility(View.VISIBLE);
            btn_bindingregister.setVisibility(View.VISIBLE);
        }
        // Created after the extras are read and before listeners are attached, so every click
        // handler can rely on it.
        bindingPresenter = new BindingPresenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        btn_binding.setOnClickListener(this);
        iv_pwd.setOnClickListener(this);
        iv_pwd_confirm.setOnClickListener(this);
        btn_bindingregister.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_pwd:
                // Setting the input type is followed by setSelection at the text length, which
                // keeps the cursor at the end of what was typed.
                if (!PWD_VISIBILITY) {
                    // 设置EditText文本为可见的
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // 选择状态 显示明文--设置为可见的密码
                    iv_pwd.setImageResource(R.drawable.sign_key_visual);
                    et_password.setSelection(et_password.getText().length());
                } else {
                    // Adding the two constants gives the same result as OR-ing them, because the
                    // class and the variation occupy separate bits.
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                    iv_pwd.setImageResource(R.drawable.sign_key_invisible);
                    et_password.setSelection(et_password.getText().length());
                }
                PWD_VISIBILITY = !PWD_VISIBILITY;
                break;
            case R.id.iv_pwd_confirm:
                if (!PWD_CONFIRM_VISIBILITY) {
                    // 设置EditText文本为可见的
                    et_pwd_confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // 选择状态 显示明文--设置为可见的密码
                    iv_pwd_confirm.setImageResource(R.drawable.sign_key_visual);
                    et_pwd_confirm.setSelection(et_pwd_confirm.getText().length());
                } else {
                    // Mirrors the iv_pwd branch for the confirmation field, with its own flag.
                    et_pwd_confirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                    iv_pwd_confirm.setImageResource(R.drawable.sign_key_invisible);
                    et_pwd_confirm.setSelection(et_pwd_confirm.getText().length());
                }
                PWD_CONFIRM_VISIBILITY = !PWD_CONFIRM_VISIBILITY;
                break;
            case R.id.tv_protocol:
                // Opens the protocol page in WebViewUrlActivity, passing a title and
                // Api.GET_PROTOCOL as the url extra.
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent);
                break;
            case R.id.btn_binding:
                doBinding();
                break;
            case R.id.btn_bindingregister:
                //注册绑定
                doBindingRegister();
                break;
            default:
                break;
        }
    }

    /**
     * Mode-1 submit. Both fields are trimmed, so input made only of spaces counts as empty. This
     * request sends device_type "3", while the register path sends "2".
     */
    private void doBinding() {
        String username = et_username.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (username.isEmpty() || password.isEmpty()) {
            //用户名密码不可为空
            ToastUtils.shortToast(mContext, "用户名密码不能为空");
        } else {
            Map<String, String> parammap = new HashMap<>();
            parammap.put("username", username);
            parammap.put("password", password);
            parammap.put("login_type", login_type);
            parammap.put("login_key", login_key);
            parammap.put("device_type", "3");
            LogUtils.i("openid", login_key);
            bindingPresenter.doBinding(Api.POST_THIRD_BINDING, parammap);
        }
    }

    /**
     * Mode-2 submit. Checks run in a fixed order and only the first failure is reported: username,
     * password, confirmation, QQ, then password match, then the protocol checkbox. For example,
     * with every field filled, password "abc" and confirmation "abd" produce the mismatch toast
     * even if the checkbox is unticked, because the match test comes before the checkbox test.
     */
    private void doBindingRegister() {
        LogUtils.i("注册绑定", "注册绑定");
        String username = et_username.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String password2 = et_pwd_confirm.getText().toString().trim();
        String qq = et_qq.getText().toString().trim();
        if (username.isEmpty()) {
            ToastUtils.shortToast(mContext, "用户名不能为空");
        } else if (password.isEmpty()) {
            ToastUtils.shortToast(mContext, "密码不能为空");
        } else if (password2.isEmpty()) {
            ToastUtils.shortToast(mContext, "确认密码不能为空");
        } else if (qq.isEmpty()) {
            ToastUtils.shortToast(mContext, "QQ不能为空");
        } else if (password.equals(password2)) {
            if (cb_protocol.isChecked()) {
                Map<String, String> parammap = new HashMap<>();
                parammap.put("username", username);
                parammap.put("password", password);
                parammap.put("qq", qq);
                parammap.put("login_type", login_type);
                parammap.put("login_key", login_key);
                parammap.put("device_type", "2");
                bindingPresenter.doBindingRegister(Api.POST_THIRD_REGISTER, parammap);
            } else {
                ToastUtils.shortToast(mContext, "请同意《租号玩服务协议》");
            }
        } else {
            ToastUtils.shortToast(mContext, "两次密码不一致");
        }
    }

    @Override
    public void showProgress() {
        // Builds a new spinner on each call without dismissing an earlier one.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress being called before any showProgress.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * Marks the user as logged in and stores id, userid, both balances and the token from the
     * server reply. finishAll from the base class runs before MainActivity is started, and then
     * this activity finishes itself.
     */
    @Override
    public void doBindingResult(UserBean bean) {
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserlogined", true);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", bean.getId());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", bean.getUserid());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", bean.getUsermoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", bean.getUserdjmoney());
        SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", bean.getToken());
        // The stored username is read from the input field when the callback runs, not from the
        // server reply.
        SharedPreferencesUtils.setParam("spnameuser", "spnameusername", et_username.getText().toString().trim());

        finishAll();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * All three failure callbacks display their message the same way, as a short toast.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    public void showLoadFailMsgByBinding(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    public void showLoadFailMsgByBindingRegister(String msg) {
        ToastUtils.shortToast(this, msg);
    }
}
