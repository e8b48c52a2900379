/*
 * Shows a wheel picker of accounts passed in as the "listuser" extra and binds the chosen one to a
 * third-party login identified by the login_key and login_type extras. On submit, the picker's
 * index selects an entry, and that entry's user id and the phone go to the presenter in one bind
 * request. The presenter answers through one of three callbacks. registerbindSuccess closes this
 * screen and any open BindActivity, bindNoOwn hands the same data to AgainUserBindActivity, and
 * requestFail shows the error text.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.BindInfoBean;
import com.callenix.zuhaowan.ui.login.contract.SelectUserContract;
import com.callenix.zuhaowan.ui.login.presenter.SelectUserPresenter;
import com.callenix.zuhaowan.utils.CollectionUtil;
import com.callenix.zuhaowan.widget.NumberPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  选择要绑定的账号
 */
public class SelectUserActivity extends VMVPActivity<SelectUserPresenter> implements
        NumberPickerView.OnScrollListener,
        NumberPickerView.OnValueChangeListener,
        NumberPickerView.OnValueChangeListenerInScrolling, SelectUserContract.View, View.OnClickListener {
    private List<BindInfoBean> listBind;
    /**
     * Set only when submit is pressed, then forwarded by bindNoOwn; it stays empty until a submit
     * happens.
     */
    private String selectuser = "";
    private NumberPickerView picker_username;
    private ImageView iv_close;
    private Button btn_submit;
    private String login_key;
    private String login_type;
    private String phone;

    /**
     * Forwards the key, type, phone and the last submitted user id to AgainUserBindActivity and
     * closes this screen.
     */
    @Override
    public void bindNoOwn() {
        Intent intent = new Intent(this, AgainUserBindActivity.class);
        intent.putExtra("login_key",login_key);
        intent.putExtra("login_type",login_type);
        intent.putExtra("username",selectuser);
        intent.putExtra("phone",phone);
        startActivity(intent);
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_login_user_select;
    }

    @Override
    public void initData() {
        listBind = new ArrayList<>();
        // The extra replaces the empty list created just above; initViews builds the picker
        // entries from it.
        listBind = (List<BindInfoBean>) getIntent().getExtras().get("listuser");
        login_key = getIntent().getStringExtra("login_key");
        login_type = getIntent().getStringExtra("login_type");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        iv_close = findViewById(R.id.iv_close);
        picker_username = findViewById(R.id.picker_username);
        btn_submit = findViewById(R.id.btn_submit);
        picker_username.setOnScrollListener(this);
        picker_username.setOnValueChangedListener(this);
        picker_username.setOnValueChangeListenerInScrolling(this);
        picker_username = (NumberPickerView) findViewById(R.id.picker_username);
        // Picker positions are used as indexes into listBind on submit, so the displayed array has
        // to keep listBind's order.
        picker_username.refreshByNewDisplayedValues(CollectionUtil.convertBindToArray(listBind));
        iv_close.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_submit:
                // The picker value is taken as a zero-based index into listBind to pick the
                // account whose user id is bound.
                selectuser = listBind.get(picker_username.getValue()).getJkxUserid();
                HashMap<String, Object> params = new HashMap<>();
                params.put("username", selectuser);
                params.put("mobile", phone);
                // This request sends device_type "3", and as on the register screen, type "21"
                // moves the key into access_token.
                params.put("device_type", "3");
                params.put("login_type", login_type);
                if (login_type.equals("21")) {
                    params.put("login_key", "");
                    params.put("access_token", login_key);
                } else {
                    params.put("login_key", login_key);
                    params.put("access_token", "");
                }
                getPresenter().registerBind(Api.POST_BINDNEW, params);
                break;
            default:
                break;
        }

    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        picker.getDisplayedValues();
    }

    @Override
    public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
        // Logs each intermediate value while the wheel scrolls; the selection itself is read only
        // on submit.
        Log.d("dev_log", "onValueChangeInScrolling oldVal : " + oldVal + " newVal : " + newVal);
    }

    @Override
    public void onScrollStateChange(NumberPickerView view, int scrollState) {
    }

    @Override
    public void registerbindSuccess(String result) {
        // On success an analytics event is logged, and the BindActivity held in its static
        // reference is closed too, so the user does not land back on it.
        StatService.onEvent(mContext, "androidloginid", "success");
        showToastMsg("绑定成功");
        if (BindActivity.instances != null) {
            BindActivity.instances.finish();
        }
        finish();
    }

    @Override
    public void requestFail(String errMsg) {
        showToastMsg(errMsg);

    }

    @Override
    public void showProcess() {
        showLoading();
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }

    @Override
    public SelectUserPresenter createPresenter() {
        return new SelectUserPresenter(this);
    }
}
