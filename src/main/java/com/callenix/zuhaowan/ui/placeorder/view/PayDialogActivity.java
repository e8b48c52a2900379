/*
 * Activity shown as a full-width sheet at the bottom of the screen that collects a payment
 * password through the KeyboardViewS keyboard and displays it as asterisks. onCreate wires the
 * views and reads the intent extras warnLine, month and type. On confirm, an empty type returns
 * the password to the caller with result code 1001, and type "H5" posts it on DFBus as a
 * "submitPayPwd" event. The confirm button is enabled only while the trimmed input is non-empty.
 * finish plays close animations taken from the theme's window animation style.
 */
package com.callenix.zuhaowan.ui.placeorder.view;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.callenix.library.DFBus;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.widget.KeyboardViewS;

public class PayDialogActivity extends AppCompatActivity implements View.OnClickListener{
    /*取消*/
    private LinearLayout ll_cancel;
    /*输入密码*/
    public EditText passwordInput;
    /*忘记密码*/
    private TextView tv_forgetPwd;
    /**
     * Close animation resource ids resolved in onCreate; they fall back to 0 when the theme
     * defines none.
     */
    private int activityCloseEnterAnimation;
    private int activityCloseExitAnimation;
    /*确认按钮*/
    public TextView okButton;
    /**
     * Null when the intent has no "type" extra; it picks how the password is delivered on confirm.
     */
    private String type;
    private FrameLayout fl_warn;
    private TextView tv_warn;
    /**
     * Read from the "warnLine" extra with a default of 0; only a positive value shows the warning.
     */
    private double warnLine=0;
    /**
     * Set only when the intent carries a "month" extra, and then echoed back in the result.
     */
    private String month;

    /**
     * Refreshed on every text change and read again on confirm.
     */
    protected String payPassword;

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so that the theme's close animations replace the
        // default transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_cancel:
                //取消
                finish();
                break;
            case R.id.tv_forgetPwd:
                //忘记密码
                Intent intent = new Intent(PayDialogActivity.this, ForgetPswActivity.class);
                // Extra "type" 2 goes to ForgetPswActivity, and this activity stays open
                // underneath it.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_ok:
                //确定
                payPassword = passwordInput.getText().toString().trim();
                // Whitespace-only input trims to empty, so the user gets a toast and the activity
                // stays open.
                if (TextUtils.isEmpty(payPassword)){
                    ToastUtils.longToast(this,"请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(type)){
                    Intent intent1 = new Intent();
                    intent1.putExtra("payPwd", payPassword);
                    if (!TextUtils.isEmpty(month)) {
                        intent1.putExtra("month", month);
                    }
                    // The caller receives the password under "payPwd" with result code 1001.
                    setResult(1001, intent1);
                }else {
                    // Any other non-empty type finishes without a result or an event.
                    if(type.equals("H5")){
                        DFBus.getInstance().post(new MessageEventBean("submitPayPwd",0,payPassword));
                    }
                }
                finish();
                break;
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_dialog);
        ll_cancel = (LinearLayout) findViewById(R.id.ll_cancel);
        passwordInput = (EditText) findViewById(R.id.et_pay_psw);
        tv_forgetPwd = (TextView) findViewById(R.id.tv_forgetPwd);
        okButton = (TextView) findViewById(R.id.tv_ok);
        ll_cancel.setOnClickListener(this);
        tv_forgetPwd.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // The system keyboard is suppressed so that only KeyboardViewS types into the field, and
        // it opens at once.
        KeyboardViewS.setSystemInputGone(passwordInput);
        //初始化键盘就直接弹出
        KeyboardViewS keyboardViewS = new KeyboardViewS(this, passwordInput);
        keyboardViewS.showKeyboard();

        // 设置动画
        TypedArray typedArray = getTheme().
                obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // A theme without windowAnimationStyle yields 0 here, and both close animation ids below
        // then default to 0.
        int dialogWindowAnimID = typedArray.getResourceId(0, 0);
        // TypedArrays must be recycled after use; both are released as soon as their ids are read.
        typedArray.recycle();

        TypedArray activityStyle = getTheme()
                .obtainStyledAttributes(dialogWindowAnimID, new int[]{
                        android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation});

        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();

        // Bottom gravity plus MATCH_PARENT width gives the sheet layout, and a touch outside the
        // window closes the activity.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setFinishOnTouchOutside(true);



        // Only the display is transformed; getText() still returns the real characters that the
        // confirm step reads.
        passwordInput.setTransformationMethod(new TransformationMethod() {
            @Override
            public CharSequence getTransformation(CharSequence charSequence, View view) {
                // 用SubCharSequence将输入的内容显示为*
                return new SubCharSequence(charSequence);
            }

            @Override
            public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {

            }
        });

        // 密码输入监听
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                payPassword = passwordInput.getText().toString().trim();
                // After trimming, input such as "  " has length 0, so the button is disabled and
                // shows the unselected background.
                if (payPassword.length() < 1) {
                    okButton.setEnabled(false);
                    okButton.setBackgroundResource(R.mipmap.tv_un_select_bg);
                } else {
                    okButton.setEnabled(true);
                    okButton.setBackgroundResource(R.mipmap.tv_recharge_bg);
                }
            }
        });

        fl_warn = (FrameLayout) findViewById(R.id.fl_warn);
        tv_warn = (TextView) findViewById(R.id.tv_warn);
        warnLine = getIntent().getDoubleExtra("warnLine",0);
        // For example, warnLine 50.0 shows fl_warn with pay_warn formatted with 50.0 and rendered
        // as HTML.
        if (warnLine>0){
            fl_warn.setVisibility(View.VISIBLE);
            tv_warn.setText(Html.fromHtml(getString(R.string.pay_warn, warnLine)));
        }else {
            fl_warn.setVisibility(View.GONE);
        }
        if (getIntent().getStringExtra("month") != null) {
            month = getIntent().getStringExtra("month");
        }
        type = getIntent().getStringExtra("type");
    }

    // 将每个字符显示为*的字符序列
    private class SubCharSequence implements CharSequence {
        private CharSequence mSource;

        public SubCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int index) {
            return '*';
            //这里总是返回*
        }

        @Override
        public int length() {
            // Matches the source length, so four typed digits display as ****.
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }


    }
}
