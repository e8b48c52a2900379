/*
 * Confirms a single account, received with the phone as intent extras, and binds it to the
 * third-party login given by login_key and login_type. The user id and phone are shown between
 * dashes, and submit sends one bind request through the presenter. The same three presenter
 * callbacks as on the account picker then close the screen, pass on to AgainUserBindActivity or
 * show an error.
 */
package com.callenix.zuhaowan.ui.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.login.contract.SelectUserContract;
import com.callenix.zuhaowan.ui.login.presenter.SelectUserPresenter;

import java.util.HashMap;

/**
 * 绑定QQ或者微信，绑定手机
 */
public class SelectUserBindActivity extends VMVPActivity<SelectUserPresenter>implements SelectUserContract.View, View.OnClickListener {
  private ImageView ivClose;
  private TextView selectUserid;
  private TextView selectUserPhone;
  private Button btnSubmit;
  private String username;
  private String phone;
  private String login_key;
  private String login_type;

  @Override
  public int getContentViewId() {
    return R.layout.dialog_login_user_select_bind;
  }

  @Override
  public void initData() {
    phone = getIntent().getStringExtra("phone");
    username = getIntent().getStringExtra("username");
    login_key = getIntent().getStringExtra("login_key");
    login_type = getIntent().getStringExtra("login_type");
  }

  @Override
  public boolean isAddTitleBar() {
    return false;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    ivClose = findViewById(R.id.iv_close);
    selectUserid = findViewById(R.id.select_userid);
    selectUserPhone = findViewById(R.id.select_user_phone);
    btnSubmit = findViewById(R.id.btn_submit);
    // The text is built by string concatenation, so a missing extra shows as "null" between the
    // dashes.
    selectUserid.setText("—"+username+"—");
    selectUserPhone.setText("—"+phone+"—");

    ivClose.setOnClickListener(this);
    btnSubmit.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_close:
        finish();
        break;
      case R.id.btn_submit:
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("mobile", phone);
        params.put("device_type", "3");
        params.put("login_type", login_type);
        // Type "21" sends the key as access_token with an empty login_key; other types send it as
        // login_key with an empty access_token.
        if (login_type.equals("21")) {
          params.put("login_key", "");
          params.put("access_token", login_key);
        } else {
          params.put("login_key", login_key);
          params.put("access_token", "");
        }
        // Unlike the picker screen, username is fixed by the intent rather than chosen here.
        getPresenter().registerBind(Api.POST_BINDNEW, params);
        break;
    }
  }

  @Override
  public void bindNoOwn() {
    // Passes the same four values unchanged to AgainUserBindActivity and closes this dialog.
    Intent intent = new Intent(this, AgainUserBindActivity.class);
    intent.putExtra("login_key",login_key);
    intent.putExtra("login_type",login_type);
    intent.putExtra("username",username);
    intent.putExtra("phone",phone);
    startActivity(intent);
    finish();
  }

  @Override
  public void registerbindSuccess(String result) {
    StatService.onEvent(mContext, "androidloginid", "success");
    showToastMsg("绑定成功");
    // After a successful bind, any open BindActivity is closed as well as this screen.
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
