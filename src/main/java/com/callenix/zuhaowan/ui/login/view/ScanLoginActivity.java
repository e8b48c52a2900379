package com.callenix.zuhaowan.ui.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.login.contract.ScanLoginContract;
import com.callenix.zuhaowan.ui.login.presenter.ScanLoginPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.torlara.zxing.MipcaActivityCapture;

import java.util.HashMap;

/**
 * 扫码登录: scans the QR code that the PC client shows and, once the user agrees, confirms the login
 * with Api.POST_LOGIN_SCAN. Started for a result with "orderId" (empty when opened from Home);
 * RESULT_OK goes back when the login was confirmed.
 */
public class ScanLoginActivity extends BaseMvpActivity<ScanLoginPresenter> implements ScanLoginContract.View, View.OnClickListener {
    private static final int REQUEST_SCAN = 1;

    private TextView tv_agree;
    private TextView tv_cancel;
    private String orderId;
    private String code;

    @Override
    protected ScanLoginPresenter createPresenter() {
        return new ScanLoginPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_loginscan;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        orderId = intent.getStringExtra("orderId");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("扫描结果");
        tv_agree = findViewById(R.id.tv_agree);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_agree.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, MipcaActivityCapture.class), REQUEST_SCAN);
        } else {
            code = savedInstanceState.getString("code");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("code", code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN) {
            return;
        }
        // A cancelled scan, or one without text, closes the page: there is nothing to confirm.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            code = data.getExtras().getString("result");
        }
        if (TextUtils.isEmpty(code)) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_agree) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", code);
            map.put("token", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
            if (!TextUtils.isEmpty(orderId)) {
                map.put("orderId", orderId);
            }
            getPresenter().doScanLogin(Api.POST_LOGIN_SCAN, map);
        } else if (v.getId() == R.id.tv_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        }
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
    public void doScanLoginResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void doFastLoginResult(String data) {
        if (!TextUtils.isEmpty(data)) {
            showToastMsg(data);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void doFastLoginResultError() {
        showToastMsg("登录失败，请重新扫码");
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }
}
