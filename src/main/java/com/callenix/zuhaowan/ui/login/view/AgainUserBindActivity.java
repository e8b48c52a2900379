/*
 * Screen for binding an existing account again. It shows the username and phone passed in by the
 * launching Intent, asks for a password and submits a bind request through AgainBindPresenter.
 * initData reads the four Intent extras into fields, initViews fills the labels and sets the click
 * listeners, and onClick builds the request params from those fields plus the typed password. The
 * contract callbacks map showProcess and cacleProcess to the loading indicator and requestFail to
 * a toast. registerbindSuccess ends the flow.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.login.contract.AgainbindContract;
import com.callenix.zuhaowan.ui.login.presenter.AgainBindPresenter;

import java.util.HashMap;

public class AgainUserBindActivity extends VMVPActivity<AgainBindPresenter> implements AgainbindContract.View, View.OnClickListener {

    private String phone;
    private String username;
    private String login_key;
    private String login_type;
    private TextView mSelectUserid;
    private TextView mSelectUserPhone;
    private EditText mEtPassword;
    private Button mBtnSubmit;
    private ImageView mIvClose;
    private TextView mTvRegisterNotice;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_login_user_again_bind;
    }


    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }

    @Override
    public void initData() {
        // Every extra is read as a String; login_type is dereferenced on submit, so the launching
        // Intent must supply it.
        phone = getIntent().getStringExtra("phone");
        username = getIntent().getStringExtra("username");
        login_key = getIntent().getStringExtra("login_key");
        login_type = getIntent().getStringExtra("login_type");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mSelectUserid = (TextView) findViewById(R.id.select_userid);
        mSelectUserPhone = (TextView) findViewById(R.id.select_user_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mTvRegisterNotice = (TextView) findViewById(R.id.tv_register_notice);
        // Wraps each value in dashes; for example, username u100 is shown as —u100—.
        mSelectUserid.setText("—" + username + "—");
        mSelectUserPhone.setText("—" + phone + "—");
        mIvClose.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mTvRegisterNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_register_notice:
                startActivity(new Intent(new Intent(this, RegisterBindActivity.class)));
                break;
            case R.id.btn_submit:
                // The password is trimmed first, so input made only of spaces counts as empty and
                // shows the prompt toast instead of sending a request.
                String pwd = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showToastMsg("请输入密码");
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("username", username);
                    params.put("mobile", phone);
                    // device_type is sent as the fixed string 3 with every bind request.
                    params.put("device_type", "3");
                    params.put("login_type", login_type);
                    params.put("password", pwd);
                    // login type "21" sends the key as an access token instead
                    if (login_type.equals("21")) {
                        params.put("login_key", "");
                        params.put("access_token", login_key);
                    } else {
                        params.put("login_key", login_key);
                        params.put("access_token", "");
                    }
                    getPresenter().registerBind(Api.POST_AGAINBINDNEW, params);
                }

                break;
        }
    }

    @Override
    public void registerbindSuccess(String msg) {
        // Records a success event with the stat service before any screen is closed.
        StatService.onEvent(mContext, "androidloginid", "success");
        showToastMsg("绑定成功");
        // BindActivity.instances is a static reference that can be null, so it is checked before
        // that screen is closed as well.
        if (BindActivity.instances != null) {
            BindActivity.instances.finish();
        }
        finish();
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
    public AgainBindPresenter createPresenter() {
        return new AgainBindPresenter(this);
    }
}
