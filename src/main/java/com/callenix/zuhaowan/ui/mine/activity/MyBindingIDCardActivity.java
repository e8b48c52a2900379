/*
 * Submits the user's real name and ID card number for binding. The submit button checks both
 * fields, reads the session token from preferences at that moment, and passes the three parameters
 * to the edit presenter. On the success callback a true spnameuserhasidcard flag is saved and the
 * screen closes. A failure only shows its message.
 */
package com.callenix.zuhaowan.ui.mine.activity;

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
import com.callenix.zuhaowan.ui.mine.view.EditMyMsgView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class MyBindingIDCardActivity extends BaseActivity implements EditMyMsgView {
    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_realname;
    private EditText et_idcardnum;
    private Button btn_submit;
    private EditMyMsgPresenterImpl editMyMsgPresenter;
    private KProgressHUD hud;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_idcard_binding);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_realname = (EditText) findViewById(R.id.et_realname);
        et_idcardnum = (EditText) findViewById(R.id.et_idcardnum);
        btn_submit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void initData() {
        // Relies on initViews having already looked up tv_title.
        tv_title.setText("身份证绑定");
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
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBindingIdcard();
            }
        });
    }

    private void doBindingIdcard() {
        String name= et_realname.getText().toString().trim();
        String idcard= et_idcardnum.getText().toString().trim();
        // Name is checked first, then the ID number; only emptiness after trimming is tested, so
        // any non-blank text is sent as entered.
        if (name.isEmpty()) {
            ToastUtils.shortToast(mContext,"姓名不能为空!");
        }else if (idcard.isEmpty()) {
            ToastUtils.shortToast(mContext,"身份证号不能为空!");
        }else {
            // Token is read at submit time with "" as its default rather than cached in initData.
            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            Map<String,String>parammap=new HashMap<>();
            parammap.put("token",token);
            parammap.put("IDName",name);
            parammap.put("IDCardNo",idcard);
            editMyMsgPresenter.doEditMyMsg(Api.POST_BINDING_IDCARD,parammap);
        }
    }

    @Override
    public void showProgress() {
        // Each call creates a fresh spinner; hideProgress dismisses whichever one is current.
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doEditMyMsgResult(String result) {
        ToastUtils.shortToast(mContext,result);
        // Only the flag is stored locally; the name and ID number are not kept.
        SharedPreferencesUtils.setParam("spnameuser","spnameuserhasidcard",true);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // A failure leaves the form filled, so the user can correct it and submit again.
        ToastUtils.shortToast(mContext,msg);
    }
}
