/*
 * Lets a user bind a phone number by SMS code, but if an 11-character phone is already stored it
 * opens ModityPhoneActivity and finishes instead. initData reads the login token and the stored
 * phone from shared preferences and sets type, which initViews uses to choose the title, the
 * visible rows and the button text. The get-code click checks the number and sends an encrypted
 * phone-and-timestamp payload through the presenter. The bind click checks the phone and code and
 * posts them. The presenter answers through the contract callbacks: a code result starts the
 * 60-second countdown, and a bind result saves the number that was sent and closes the screen.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.mine.contract.BindPhoneContract;
import com.callenix.zuhaowan.ui.mine.presenter.BindPhonePresenter;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.RC4;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends VMVPActivity<BindPhonePresenter> implements BindPhoneContract.View, View.OnClickListener {

    private EditText et_phone;
    private EditText et_code;
    private TextView tv_get_code;
    private Button btn_register;
    /**
     * Login token read from preferences and sent with both the code request and the bind request.
     */
    private String token;
    /**
     * Number captured when the bind request is built; doBindPhoneResult saves this value, not the
     * current field text.
     */
    private String phone;
    /**
     * Phone already stored in preferences; it decides type, and the change layout shows it masked.
     */
    private String hasPhone;

    CodeCountDownTimer codeTimer;//计时器
    private int type = 0; // 0 绑定手机   1 修改绑定手机

    private LinearLayout ll_phone;
    private TextView tv_phone;
    private TextView tv_phone_name;
    private TextView tv_code_name;
    private EditText et_psw;
    private TextView tv_psw;
    private LinearLayout ll_psw;

    @Override
    public void initData() {
        // 60000 ms in total with 1000 ms ticks gives a countdown of about sixty one-second steps
        // on the get-code view.
        codeTimer = new CodeCountDownTimer(60000, 1000);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        hasPhone = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserphone", "");

        //如果绑定手机号存在，跳入修改手机号界面
        if (!TextUtils.isEmpty(hasPhone) && hasPhone.length()==11){
            type = 1;
            startActivity(ModityPhoneActivity.class);
            finish();
        }else{
            type = 0;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ll_phone = (LinearLayout)findViewById(R.id.ll_phone);
        tv_phone = (TextView)findViewById(R.id.tv_phone);
        tv_phone_name = (TextView)findViewById(R.id.tv_phone_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_code_name = (TextView)findViewById(R.id.tv_code_name);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);

        ll_psw = (LinearLayout)findViewById(R.id.ll_psw);
        tv_psw = (TextView)findViewById(R.id.tv_psw);
        et_psw = (EditText) findViewById(R.id.et_psw);

        btn_register = (Button) findViewById(R.id.btn_register);
        tv_get_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);

        // Type 0 hides the current-phone and password rows, leaving only the new number and the
        // code; type 1 shows both rows.
        if (type == 0){
            getTitleBar().setTitle("手机绑定");
            ll_phone.setVisibility(View.GONE);
            ll_psw.setVisibility(View.GONE);
            btn_register.setText("确认绑定");
        }else if (type == 1){
            getTitleBar().setTitle("更改绑定");
            ll_phone.setVisibility(View.VISIBLE);
            String phone = "";
            // Masks the middle four digits, e.g. 13800001234 becomes 138****1234; if the matcher
            // rejects the stored value, the row shows an empty string. This local phone shadows
            // the field of the same name.
            if (MatcherUtils.isMobile(hasPhone))
                phone=hasPhone.substring(0,3)+"****"+hasPhone.substring(hasPhone.length()-4);
            tv_phone.setText(phone);
            ll_psw.setVisibility(View.VISIBLE);
            tv_phone_name.setText("更换手机号");
            // Gives the three labels the same minimum width of 5 ems in the change layout.
            tv_phone_name.setMinEms(5);
            tv_code_name.setMinEms(5);
            tv_psw.setMinEms(5);

            btn_register.setText("更改绑定");
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches check input before any request: first an empty number, then the mobile
        // pattern, and for binding also a non-empty code.
        switch (v.getId()){
            case R.id.tv_get_code:
                // A blank number gets its own message before the format check, so the user sees
                // which problem applies.
                if (et_phone.getText().toString().trim().trim().isEmpty()){
                    showToastMsg("请输入手机号");
                    return;
                }

                if (!MatcherUtils.isMobile(et_phone.getText().toString().trim())){
                    showToastMsg("请输入完整手机号(11位)");
                    return;
                }

                doCode();
                break;
            case R.id.btn_register:
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();

                if (phone.trim().isEmpty()){
                    showToastMsg("请输入手机号");
                    return;
                }

                if (!MatcherUtils.isMobile(phone)){
                    showToastMsg("请输入完整手机号(11位)");
                    return;
                }

                if (code.isEmpty()){
                    showToastMsg("验证码不能为空");
                    return;
                }

                doBindingPhone();
                break;
        }
    }

    /**
     * Puts token, phone and code in one map; type 1 also needs the login password and posts to the
     * edit endpoint, while type 0 posts to the set endpoint.
     */
    private void doBindingPhone() {
        Map<String, Object> map = new HashMap<>();
        // Kept in the field so the success callback can save the number that was actually sent.
        phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        map.put("token", token);
        map.put("phone", phone);
        map.put("code", code);
        if (type == 1){
            String password = et_psw.getText().toString().trim();
            // An empty password stops here with a toast, and no request is made.
            if (password.isEmpty()){
                showToastMsg("登录密码不能为空");
            }else {
                map.put("loginPass",password);
                getPresenter().doBindPhone(Api.POST_BANDING_PHONE_EDIT, map);
            }
        }else {
            getPresenter().doBindPhone(Api.POST_BANDING_PHONE_SET, map);
        }

    }

    //得到验证码
    private void doCode() {
        Map<String, Object> codeMap = new HashMap<>();
        String toShowPhone = et_phone.getText().toString().trim();
        codeMap.put("token", token);

        // A timestamp in seconds goes inside the encrypted payload together with the number.
        int timeSpan = DateUtils.getSecondTimestamp(new Date());
        JSONObject obj = new JSONObject();
        String value = "";
        try {
            obj.put("phone", toShowPhone);
            obj.put("timestamp", timeSpan);
            // Only the RC4-encrypted JSON text is sent as value; the plain number is never put
            // into codeMap itself.
            value = RC4.encry_RC4_string(obj.toString(), "RC4_KEY_PLACEHOLDER");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        codeMap.put("value", value);
        codeMap.put("system", 1);
        getPresenter().doGetCode(Api.POST_SMSCODE_BINDINGPHONE, codeMap);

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
    public void doBindPhoneResult(String msg) {
        //更新手机号
        showToastMsg(msg);

        // Both entries are written, so later reads, including initData on this screen, treat the
        // account as bound to this number.
        SharedPreferencesUtils.setParam("spnameuser","spnameuserphone",phone);
        SharedPreferencesUtils.setParam("spnameuser","spnameuserhasphone",true);

        finish();
    }

    @Override
    public void doCodeSmsResult(String result) {
        showToastMsg(result);
        // The countdown starts only in this success callback, not when the request is made.
        codeTimer.start();
    }


    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_bindphone;
    }

    @Override
    public boolean isAddTitleBar() {
        return true;
    }


    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps pending ticks from changing views after the activity is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    /*
获取验证码按钮的倒计时(Count down)：
计时中按钮不可点击并显示剩余秒数，结束后恢复可点击
*/
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // While the timer runs, the view cannot be clicked and shows whole seconds left; e.g.
            // 59999 ms left shows 59 by integer division.
            if (tv_get_code != null) {
                tv_get_code.setClickable(false);
                tv_get_code.setBackground(getResources().getDrawable(R.mipmap.btn_short_disable));
                tv_get_code.setText(Html.fromHtml(getString(R.string.code_countdown, millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            // When time runs out, the view becomes clickable again with a retry label and the
            // active background.
            if (tv_get_code != null) {
                tv_get_code.setText("重新获取");
                tv_get_code.setClickable(true);
                tv_get_code.setBackground(getResources().getDrawable(R.drawable.bg_button_orange_square));
            }
        }
    }
}
