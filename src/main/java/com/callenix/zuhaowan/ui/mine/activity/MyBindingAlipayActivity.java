/*
 * Binds an Alipay account to the logged-in user. The phone number and session token come from the
 * "spnameuser" preferences, and the user requests an SMS code for that stored number. The user
 * then submits the account, real name, code and pay password. doCode sends through the SMS
 * presenter and doBindingAlipay through the edit presenter, and results come back through the
 * GetCodeSmsView and EditMyMsgView callbacks implemented here. A code result starts a 60 second
 * countdown that locks the request label. A bind result saves the Alipay number and a bound flag
 * to preferences and closes the screen.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenterImpl;
import com.callenix.zuhaowan.ui.mine.presenter.GetCodeSmsPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.GetCodeSmsPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.EditMyMsgView;
import com.callenix.zuhaowan.ui.mine.view.GetCodeSmsView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.StringUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class MyBindingAlipayActivity extends BaseActivity implements GetCodeSmsView,EditMyMsgView {
    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_alipay_id;
    private EditText et_alipay_realname;
    private TextView tv_phone;
    private TextView tv_code_request;
    private EditText et_code;
    private Button btn_submit;
    private GetCodeSmsPresenterImpl getCodeSmsPresenter;
    private EditMyMsgPresenterImpl editMyMsgPresenter;
    private EditText et_pay_password;
    /**
     * Read once in initData with "" as the default, so a user with no stored number gets the
     * empty-phone toast from both buttons instead of a request.
     */
    private String phone;
    private String token;
    /**
     * Kept as a field because doBindingAlipay sets it while building the request and
     * doEditMyMsgResult later saves that same value to preferences.
     */
    private String alipayid;
    /**
     * Counts down 60,000 ms with a tick every 1,000 ms; it exists from construction, so
     * doCodeSmsResult can start it and onDestroy can cancel it at any time.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    /**
     * Replaced by a new HUD on each showProgress call; hideProgress copes with it still being
     * null.
     */
    private KProgressHUD hud;

    @Override
    public void setContentView() {
       setContentView(R.layout.activity_my_alipay_binding);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_alipay_id = (EditText) findViewById(R.id.et_alipay_id);
        et_alipay_realname = (EditText) findViewById(R.id.et_alipay_realname);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_code_request = (TextView) findViewById(R.id.tv_code_request);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pay_password = (EditText) findViewById(R.id.et_pay_password);
        btn_submit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void initData() {
        tv_title.setText("账号绑定");
        // Both reads default to "", so missing preferences yield empty strings rather than null
        // and the isEmpty checks below stay valid.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        phone = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserphone", "");
        tv_phone.setText(phone);
        getCodeSmsPresenter = new GetCodeSmsPresenter(this);
        editMyMsgPresenter = new EditMyMsgPresenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_code_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is not editable here (tv_phone is a TextView), so this only guards
                // against a missing stored phone before checking its format.
                if (phone.isEmpty()) {
                    ToastUtils.shortToast(mContext, "手机号不能为空");
                } else {
                    boolean mobile = StringUtils.isMobile(phone);
                    if (mobile) {
                        doCode();
                    } else {
                        ToastUtils.shortToast(mContext, "手机号格式不正确");
                    }
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = et_code.getText().toString().trim();
                // Only phone and code are checked here; doBindingAlipay repeats these checks and
                // also checks the remaining fields.
                if (phone.isEmpty()) {
                    ToastUtils.shortToast(mContext, "手机号不能为空");
                } else if (code.isEmpty()) {
                    ToastUtils.shortToast(mContext, "验证码不能为空");
                } else {
                    doBindingAlipay();
                }
            }
        });
    }

    private void doCode() {
        Map<String, String> parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("phone", phone);
        // The countdown does not start on the click itself; it starts only when doCodeSmsResult
        // runs.
        getCodeSmsPresenter.doGetCodeSms(Api.POST_SMSCODE_BINDINGALIPAY, parammap);
    }

    /**
     * 绑定支付宝
     */
    private void doBindingAlipay() {
        Map<String,String>parammap=new HashMap<>();
        // Assigned before validation, so a rejected attempt still overwrites alipayid; only a
        // later doEditMyMsgResult persists it.
        alipayid = et_alipay_id.getText().toString().trim();
        String alipayrealname = et_alipay_realname.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String paypasssword = et_pay_password.getText().toString().trim();
        // Checks run in form order and stop at the first empty value, so nothing is sent until all
        // five fields are filled.
        if (alipayid.isEmpty()) {
            ToastUtils.shortToast(mContext,"支付宝账户不能为空");
        }else if (alipayrealname.isEmpty()) {
            ToastUtils.shortToast(mContext,"支付宝实名不能为空");
        }else if (phone.isEmpty()) {
            ToastUtils.shortToast(mContext,"手机号码不能为空");
        }else if (code.isEmpty()) {
            ToastUtils.shortToast(mContext,"验证码不能为空");
        }else if (paypasssword.isEmpty()) {
            ToastUtils.shortToast(mContext,"租号玩支付密码不能为空");
        }else {
            parammap.put("token",token);
            parammap.put("alipayNum",alipayid);
            parammap.put("alipayName",alipayrealname);
            parammap.put("phone",phone);
            parammap.put("code",code);
            parammap.put("payPass",paypasssword);
            editMyMsgPresenter.doEditMyMsg(Api.POST_BINDING_ALIPAY,parammap);
        }
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // Covers a hide that arrives before any show, or after the HUD was already dismissed.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doEditMyMsgResult(String result) {
        ToastUtils.shortToast(this, result);
        // Saves the account captured at submit time, and sets spnameuserhasalipay to true.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseralipayNum", alipayid);
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasalipay", true);
        finish();
    }



    @Override
    public void doCodeSmsResult(String result) {

        ToastUtils.shortToast(this, result);
        // Starts the lockout; each tick disables the label and shows the remaining whole seconds.
        myCountDownTimer.start();

    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not touch tv_code_request after the activity is
        // destroyed.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 获取验证码定时器
     */
    private class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 在该方法中，可以将剩余时间显示到TextView上
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is reset on every tick, so the label stays locked for the whole
            // countdown.
            tv_code_request.setClickable(false);
            // Integer division truncates, so 42,600 ms left shows 42s.
            tv_code_request.setText("重新获取" + "(" + millisUntilFinished / 1000 + "s)");
            tv_code_request.setBackgroundResource(R.drawable.button_style_gray2);
        }

        // 倒计时结束后恢复获取验证码按钮
        @Override
        public void onFinish() {
            // Restores the text, clickability and red background, so another code can be
            // requested.
            tv_code_request.setText("重新获取");
            tv_code_request.setClickable(true);
            tv_code_request.setBackgroundResource(R.drawable.button_style_red2);
        }

    }
}
