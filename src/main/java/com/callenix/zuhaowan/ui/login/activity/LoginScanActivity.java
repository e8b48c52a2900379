/*
 * Shows the result of a scanned login code and, if the user agrees, asks LoginScanPresenter to
 * confirm it with the stored session token. The code and an optional orderId arrive as intent
 * extras, are read in initData, and are sent by the agree handler; back and cancel just close. The
 * presenter reports through the progress, result and failure callbacks, and only a successful
 * result closes the screen.
 */
package com.callenix.zuhaowan.ui.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.login.presenter.LoginScanPresenter;
import com.callenix.zuhaowan.ui.login.presenter.LoginScanPresenterImpl;
import com.callenix.zuhaowan.ui.login.view.LoginScanView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫一扫登录
 */
public class LoginScanActivity extends BaseActivity implements LoginScanView {
    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_agree;
    private TextView tv_cancel;
    private KProgressHUD hud;
    private LoginScanPresenterImpl loginScanPresenter;
    /**
     * Read from the "orderId" extra. It must be non-null, because the agree handler calls isEmpty
     * on it, and an empty string leaves it out of the request.
     */
    private String orderId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_loginscan);
    }

    @Override
    public void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_agree = (TextView) findViewById(R.id.tv_agree);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

    }

    /**
     * getExtras() is dereferenced directly, so the starting intent must carry extras; the title
     * needs tv_title from initViews.
     */
    @Override
    public void initData() {
        tv_title.setText("扫描结果");
        orderId = (String) getIntent().getExtras().get("orderId");
        code = (String) getIntent().getExtras().get("code");
        loginScanPresenter = new LoginScanPresenter(this);
    }

    /**
     * Scanned value from the "code" extra, sent unchanged as the request's code parameter.
     */
    private String code;

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Token saved by a previous login. It falls back to an empty string when none is
                // stored, and that value is still sent.
                String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                Map<String, String> parammap = new HashMap<>();
                parammap.put("code", code);
                parammap.put("token", token);
                if (!orderId.isEmpty()) {
                    parammap.put("orderId",orderId );
                }
                loginScanPresenter.doLogin(Api.POST_LOGIN_SCAN, parammap);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showProgress() {
        // Each call builds a new HUD and replaces the field, so hideProgress only dismisses the
        // latest one.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * Success shows the server message and closes; failures go to showLoadFailMsg and leave the
     * screen open.
     */
    @Override
    public void doLoginResult(String msg) {
        ToastUtils.shortToast(mContext, msg);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
    }

}
