/*
 * Lets the user switch one of two account settings on or off, with the pay password sent along.
 * The int type extra picks the setting: 4 is kept in preferences as the string "1" or "0", and 5
 * as a boolean. A switch click sends the new state to the url extra through the presenter. On
 * success the state is saved locally and the screen closes; on failure the switch is reset from
 * preferences.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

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

/**
 * desc：我的 是否隐藏密码
 */

public class MyHidePasswordActivity extends BaseActivity implements EditMyMsgView {

    private TextView tv_title_let;
    private TextView tv_title;
    private LinearLayout ll_back;
    private Switch sh_hidepassword;
    /**
     * Only 4 and 5 read or write a stored state. Any other value still sends the request but keeps
     * nothing locally.
     */
    private int type;
    private String url;
    private TextView tv_notice;
    private EditText et_password;
    private EditMyMsgPresenterImpl editMyMsgPresenter;

    private KProgressHUD hud;

    private String titlestr;
    private String noticestr;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_password_hide);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title_let = (TextView) findViewById(R.id.tv_title_let);
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        sh_hidepassword = (Switch) findViewById(R.id.sh_hidepassword);
        et_password = (EditText) findViewById(R.id.et_password);
    }

    @Override
    public void initData() {
        // The launching intent must carry titlestr, noticestr, type and url. getExtras() is null
        // when there are no extras, and type must be an int extra for the unboxing cast to work.
        titlestr = (String) getIntent().getExtras().get("titlestr");
        noticestr = (String) getIntent().getExtras().get("noticestr");
        type = (int) getIntent().getExtras().get("type");
        url = (String) getIntent().getExtras().get("url");

        tv_title.setText(titlestr);
        tv_title_let.setText(titlestr);
        tv_notice.setText(noticestr);

        switch (type){
            case 4:
                String hidepass = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhidepass", "0");//0：不隐藏 1：隐藏
                sh_hidepassword.setChecked(hidepass.equals("1"));
                break;
            case 5:
                boolean hasverifypay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
                sh_hidepassword.setChecked(hasverifypay);
                break;
            default:
                break;
        }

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

        sh_hidepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Switch flips its checked state before its onClick runs, so isChecked already
                // holds the state the user asked for.
                String password = et_password.getText().toString().trim();
                if (password.isEmpty()){
                    ToastUtils.shortToast(mContext,"支付密码不能为空");
                    // Flipping back undoes the toggle this click just made, for example on back to
                    // off, so no request goes out without a password.
                    sh_hidepassword.setChecked(!sh_hidepassword.isChecked());
                }else {
                    changeStatus();
                }
            }
        });
    }

    private void changeStatus(){
        String password = et_password.getText().toString().trim();
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, String> paramlease = new HashMap<String, String>();
        paramlease.put("token", token);
        // value is "1" when checked and "0" when not, which matches the string stored for type 4.
        if (sh_hidepassword.isChecked()) {
            paramlease.put("type", type + "");
            paramlease.put("value", "1");
            paramlease.put("password", password);
        } else {
            paramlease.put("type", type + "");
            paramlease.put("value", "0");
            paramlease.put("password", password);
        }

        editMyMsgPresenter.doEditMyMsg(url, paramlease);
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
        }
    }

    @Override
    public void doEditMyMsgResult(String toastMsg) {
        ToastUtils.shortToast(mContext, toastMsg);
        switch (type){
            case 4:
                // The state is saved only after the server accepts it, so preferences always hold
                // the last confirmed state.
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhidepass", sh_hidepassword.isChecked() ? "1" : "0");
                break;
            case 5:
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", sh_hidepassword.isChecked());
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void showLoadFailMsg(String toastMsg) {
        ToastUtils.shortToast(mContext, toastMsg);
        switch (type){
            case 4:
                // The stored value wins. The default, which is the opposite of the current state,
                // applies only when nothing is saved, and then the switch still reverts. For
                // example, switched on with nothing stored gives default "0", so the switch goes
                // back to unchecked.
                sh_hidepassword.setChecked("1".equals(SharedPreferencesUtils.getParam("spnameuser", "spnameuserhidepass",sh_hidepassword.isChecked()?"0":"1")));
                break;
            case 5:
                // The same rule applies with the boolean key: with no stored value, the switch is
                // set to the opposite of its current state.
                sh_hidepassword.setChecked((boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay",sh_hidepassword.isChecked()?false:true));
                break;
            default:
                break;
        }
    }
}
