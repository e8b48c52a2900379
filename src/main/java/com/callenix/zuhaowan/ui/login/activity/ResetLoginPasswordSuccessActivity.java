/*
 * Confirms a completed password reset. The user can go back to the previous screen or start a
 * fresh login. The login button clears activities through BaseActivity.finishAll and then starts
 * MainActivity followed by LoginActivity.
 */
package com.callenix.zuhaowan.ui.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.main.activity.MainActivity;

/**
 * 重置登录密码完成提示
 */
public class ResetLoginPasswordSuccessActivity extends BaseActivity {

    private LinearLayout ll_back;
    private TextView tv_title;
    private Button btn_login;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_withdrawals_success);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_login = (Button) findViewById(R.id.btn_login);
    }

    @Override
    public void initData() {
        tv_title.setText("重置密码");
    }

    @Override
    public void initListeners() {

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first means the two launches below make up the new stack. LoginActivity
                // is started last, so with default launch modes it opens on top of MainActivity.
                BaseActivity.finishAll();

                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);

                // The same Intent object is given a new target rather than being rebuilt, since
                // only the destination class differs.
                intent.setClass(mContext, LoginActivity.class);
                startActivity(intent);

            }
        });
    }
}
