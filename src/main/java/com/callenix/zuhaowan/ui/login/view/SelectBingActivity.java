package com.callenix.zuhaowan.ui.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.TextDrawable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 选择绑定: after a QQ/WeChat login that has no account yet, the user picks between binding an
 * existing account (BindActivity) and registering a new one bound to it (RegisterBindActivity).
 * Both get the third-party "login_key" and "login_type" this screen was started with. The views
 * are bound by SelectBingActivity_ViewBinding.
 */
public class SelectBingActivity extends BaseActivity {
    TextDrawable tvOrderConfirmMsg;
    Button btnBinding;
    Button btnBindingregister;

    private Unbinder unbinder;
    private String login_key;
    private String login_type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_bing;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        login_key = intent.getStringExtra("login_key");
        login_type = intent.getStringExtra("login_type");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("绑定账号");
        unbinder = ButterKnife.bind(this);
        tvOrderConfirmMsg.setText("该第三方账号尚未绑定租号玩账号，请选择绑定已有账号或注册新账号");
        btnBinding.setText("绑定已有账号");
        btnBindingregister.setText("注册新账号并绑定");
    }

    public void onClick(View view) {
        Intent intent;
        if (view.getId() == R.id.btn_binded) {
            intent = new Intent(this, BindActivity.class);
        } else if (view.getId() == R.id.btn_bindregister) {
            intent = new Intent(this, RegisterBindActivity.class);
        } else {
            return;
        }
        intent.putExtra("login_key", login_key);
        intent.putExtra("login_type", login_type);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
