/*
 * Offers two ways to bind a third-party login to an account: each button takes the extras this
 * screen was opened with, adds a "bindingway" code to them and opens BindingActivity. initData
 * must have run before any click, because both click handlers write into the bundle it reads.
 */
package com.callenix.zuhaowan.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;

/**
 * 第三方登录账号绑定
 */

public class LoginThirdSuccessActivity extends BaseActivity{

    private Button btn_binding;
    private Button btn_bindingregister;
    private Bundle bundle;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login_third_success);
    }

    @Override
    public void initViews() {
        btn_binding = (Button) findViewById(R.id.btn_binding);
        btn_bindingregister = (Button)findViewById(R.id.btn_bindingregister);
    }

    @Override
    public void initData() {
        // Kept as a field so that both click handlers forward whatever extras the previous screen
        // supplied.
        bundle = this.getIntent().getExtras();
    }

    @Override
    public void initListeners() {
        //绑定已有账号
        btn_binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext,BindingActivity.class);
                // The same bundle is written on every click, so a press of this button always
                // sends 1, even after the other button has put 2.
                bundle.putInt("bindingway",1);
                intent.putExtras(bundle);
                LoginThirdSuccessActivity.this.startActivity(intent);
            }
        });
        //绑定注册账号
        btn_bindingregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext,BindingActivity.class);
                bundle.putInt("bindingway",2);
                intent.putExtras(bundle);
                LoginThirdSuccessActivity.this.startActivity(intent);
            }
        });
    }
}
