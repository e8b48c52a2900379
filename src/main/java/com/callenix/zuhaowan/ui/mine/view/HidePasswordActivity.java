/*
 * Lets the user turn one account setting on or off, chosen by the Integer extra "type": 4 hides
 * the game account password and 5 turns on payment verification. loadData reads the saved state
 * from the "spnameuser" preferences into the switch. A tap sends the wanted state, with the
 * entered payment password, through EditMyMsgPresenter and then puts the switch back until
 * doEditMyMsgResult reports success. Type 4 then saves the new value and closes; type 5 saves it,
 * clears the user preferences and restarts from MainActivity. A failure only shows a toast, and
 * the switch keeps its old state.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.callenix.library.utils.AppManager;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.JPush;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.mine.contract.EditMyMsgContract;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码隐藏
 */
public class HidePasswordActivity extends VMVPActivity<EditMyMsgContract.Presenter> implements EditMyMsgContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Payment password typed by the user; it must not be empty, and it is sent with every toggle
     * request.
     */
    EditText et_payword;
    /**
     * The switch's checked value is also read in doEditMyMsgResult to decide what to store, so it
     * must show the confirmed state after each round trip.
     */
    Switch sw_hide_psw;
    TextView tv_msg;
    private int type;//4：密码隐藏；5：支付验证
    /**
     * Endpoint for the toggle request; both known types use Api.POST_EDIT_SMSSWITCH, and for any
     * other type it stays null.
     */
    private String url;

    @Override
    public EditMyMsgContract.Presenter createPresenter() {
        // When PatchProxy.isSupport reports a redirect for this call, accessDispatch supplies the
        // result and the normal body is skipped; every guarded method in this class follows the
        // same pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7631, new Class[0], EditMyMsgContract.Presenter.class)) {
            return (EditMyMsgContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7631, new Class[0], EditMyMsgContract.Presenter.class);
        }
        return new EditMyMsgPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hidepassword;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7625, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7625, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        et_payword = (EditText) findViewById(R.id.et_payword);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        sw_hide_psw = (Switch) findViewById(R.id.sw_hide_psw);

    }

    @Override
    public void loadUserData(UserEntrty userEntity) {

    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7626, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7626, new Class[0], Void.TYPE);
            return;
        }
        super.loadData();

        // The launching Intent must carry an Integer extra "type"; with no extras, or no such key,
        // this line throws, because getExtras() is dereferenced and the result is unboxed.
        type = (Integer) getIntent().getExtras().get("type");
        if (type == 4) {
            setTitle("密码隐藏");
            // Type 4 stores its flag as the string "1" or "0", and a missing value defaults to
            // "0", which shows the switch as off.
            boolean isHide = ((String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhidepass", "0")).equals("1");
            sw_hide_psw.setChecked(isHide);
            url = Api.POST_EDIT_SMSSWITCH;
            tv_msg.setText("保障出租账号的安全，号主查看自己出租的游戏账号密码时使用");

        } else if (type == 5) {
            setTitle("支付验证");
            // Type 5 stores its flag as a boolean that defaults to false, so each of the two keys
            // must be read and written with its own type.
            boolean ishide = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
            sw_hide_psw.setChecked(ishide);
            url = Api.POST_EDIT_SMSSWITCH;
            tv_msg.setText("开启支付验证在租赁账号时会输入验证密码，关闭则租赁账号时不需输入支付密码");

        }
        // A Switch has already flipped its checked state when this listener runs, so isChecked()
        // here is the state the user asked for.
        sw_hide_psw.setOnClickListener(v -> {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7632, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7632, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String psw = et_payword.getText().toString().trim();
                    String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                    // With no password the tap is undone by flipping the switch back, and no
                    // request is sent.
                    if (TextUtils.isEmpty(psw)) {
                        sw_hide_psw.setChecked(!sw_hide_psw.isChecked());
                        showToastMsg("支付密码不能为空");
                        return;
                    }

                    Map<String, Object> params = new HashMap<>();
                    params.put("token", token);

                    // Example: a switch that was off and is then tapped reads as checked here, so
                    // value "1" is sent along with type "4" or "5" as a string; the two branches
                    // differ only in value.
                    if (sw_hide_psw.isChecked()) {
                        params.put("type", type + "");
                        params.put("value", "1");
                        params.put("password", psw);
                    } else {
                        params.put("type", type + "");
                        params.put("value", "0");
                        params.put("password", psw);
                    }
                    getPresenter().doEditMyMsg(url, params);
                // The flip is reverted right after sending, so the switch shows the old state
                // while the request runs and after a failure; doEditMyMsgResult flips it again on
                // success.
                sw_hide_psw.setChecked(!sw_hide_psw.isChecked());
                }

        );

    }

    @Override
    public void verifyRealNameSuccess() {

    }

    @Override
    public void verifyRealNameFail(int code, String msg, int position) {

    }

    @Override
    public void doEditMyMsgResult(String msg, Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{msg, params}, this, changeQuickRedirect, false, 7629, new Class[]{String.class,
                Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, params}, this, changeQuickRedirect, false, 7629, new Class[]{String.class,
                    Map.class}, Void.TYPE);
            return;
        }
        // Re-applies the flip that the click listener undid, so the switch now shows the requested
        // state and the stores below save that value.
        sw_hide_psw.setChecked(!sw_hide_psw.isChecked());
        showToastMsg(msg);
        if (type == 4) {
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserhidepass", sw_hide_psw.isChecked() ? "1" : "0");
            finish();
        } else if (type == 5) {
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", sw_hide_psw.isChecked());
            // Clearing the whole "spnameuser" store also removes the value written on the line
            // above, along with the token.
            SharedPreferencesUtils.clearParam("spnameuser");
            // The rest of the type 5 path runs in this order: AppManager.closeApp, removal of the
            // JPush alias, a fresh MainActivity start, and then OuatchConfig.selectOuatch with
            // this activity.
            AppManager.getAppManager().closeApp();
            JPush.delAlias();
            Intent intent = new Intent();
            intent.setClass(mContext, MainActivity.class);
            startActivity(intent);
            OuatchConfig.getInstance().selectOuatch(this);
        }
    }

    @Override
    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7627, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7627, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7628, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7628, new Class[0], Void.TYPE);
            return;
        }
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(int code, String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 7630, new
                Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 7630,
                    new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }
        // Only the message is shown and the code is ignored, so the switch stays in the state the
        // click listener restored.
        showToastMsg(msg);
    }

}
