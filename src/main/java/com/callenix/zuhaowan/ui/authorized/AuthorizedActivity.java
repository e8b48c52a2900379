/*
 * Asks the user to approve sign-in for a separate app package. Agree opens that package's main
 * activity with status 1 and the token stored in shared preferences. Cancel opens its login
 * activity instead. In both cases this screen then finishes, so pressing back does not return to
 * it.
 */
package com.callenix.zuhaowan.ui.authorized;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

public class AuthorizedActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_agree;
    private TextView tv_cancel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_authorized;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tv_agree = findViewById(R.id.tv_agree);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_agree.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                doAuthorized();
                break;
            case R.id.tv_cancel:
                cancelAuthorized();
                break;
        }
    }

    private void doAuthorized() {
        Intent intent = new Intent();
        // With an explicit component, startActivity throws ActivityNotFoundException if that
        // package or activity is not installed.
        intent.setComponent(new ComponentName("com.callenix.assistant", "com.callenix.assistant.ui.account.MainActivity"));
        intent.putExtra("status", 1);
        // Sends an empty string when no token is stored.
        intent.putExtra("token", (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
        startActivity(intent);
        finish();
    }

    private void cancelAuthorized() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.callenix.assistant", "com.callenix.assistant.ui.login.LoginActivity"));
        startActivity(intent);
        finish();
    }
}
