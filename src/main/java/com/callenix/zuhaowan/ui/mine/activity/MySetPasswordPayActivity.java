/*
 * Sets the user's payment password. Both fields must hold the same non-empty text before a request
 * carrying the stored login token goes through EditMyMsgPresenter to the pay-password endpoint.
 * The activity implements EditMyMsgView, so the presenter reports back through showProgress,
 * hideProgress, doEditMyMsgResult on success and showLoadFailMsg on failure. On success a stored
 * flag records that a payment password exists, and the screen closes.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.EditMyMsgView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class MySetPasswordPayActivity extends BaseActivity implements EditMyMsgView {

    private LinearLayout ll_back;
    private TextView tv_title;
    /**
     * Created in initData with this activity as its view, so every callback below arrives here.
     */
    private EditMyMsgPresenterImpl editPasswordPresenter;
    private EditText et_password_1;
    private EditText et_password_2;
    private Button btn_submit;
    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_set_password_pay);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_password_1 = (EditText) findViewById(R.id.et_password_1);
        et_password_2 = (EditText) findViewById(R.id.et_password_2);
        btn_submit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void initData() {
        tv_title.setText("支付密码");
        editPasswordPresenter = new EditMyMsgPresenter(this);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySetPasswordPayActivity.this.finish();
            }
        });
        // The keyboard's send action on the confirm field submits the same way the button does.
        et_password_2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //输入键回车
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    editPassword();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the submit.
                return false;
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPassword();
            }
        });
    }


    /**
     * Checks run in order and stop at the first failure with a toast: empty first field, then
     * empty confirm field, then a mismatch. Text is trimmed first, so "  " counts as empty and
     * "123 " matches "123".
     */
    private void editPassword() {
        String psw_1 = et_password_1.getText().toString().trim();
        String psw_2 = et_password_2.getText().toString().trim();
        if (psw_1.isEmpty()) {
            ToastUtils.shortToast(mContext, "密码不能为空!");
        } else if (psw_2.isEmpty()) {
            ToastUtils.shortToast(mContext, "确认密码不能为空!");
        } else if (!psw_1.equals(psw_2)) {
            ToastUtils.shortToast(mContext, "密码与确认密码不一致!");
        } else {
            // Token comes from the "spnameuser" preferences; an empty string is sent when none is
            // stored.
            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            Map<String, String> parammap = new HashMap<>();
            parammap.put("token", token);
            parammap.put("payPass",psw_1);
            // Both values are sent, and by this point they are equal.
            parammap.put("rePayPass",psw_2);
            editPasswordPresenter.doEditMyMsg(Api.POST_PAYPASSWORD_SET, parammap);
        }
    }

    @Override
    public void showProgress() {
        // Each call creates a new spinner and keeps it in hud so hideProgress can dismiss it.
        this.hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // These checks let hideProgress run before any spinner was shown or after it was already
        // closed.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doEditMyMsgResult(String result) {
        ToastUtils.shortToast(mContext, result);
        // Marks locally that a payment password is now set, so later reads of this flag see true.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhaspasswordpay", true);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // On failure the message is shown and the screen stays open with both fields kept, so the
        // user can submit again.
        ToastUtils.shortToast(mContext, msg);
    }

}
