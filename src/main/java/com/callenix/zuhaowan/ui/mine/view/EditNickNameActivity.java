/*
 * Screen that edits either the user's nickname or QQ number, chosen by the "type" intent extra.
 * loadData reads the saved token, sets the title and hint for the type, and wires the save button
 * to send the token, type and trimmed value to the presenter. The presenter reports back through
 * the view callbacks. On success doEditMyMsgResult caches the new value in shared preferences and
 * closes the screen. On failure a toast is shown and the screen stays open so the user can retry.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.contract.EditMyMsgContract;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 编辑昵称 / QQ
 */

public class EditNickNameActivity extends VMVPActivity<EditMyMsgContract.Presenter> implements EditMyMsgContract.View {
    private TextView tv_attention;
    private EditText et_content;
    private String token;
    /**
     * 1 selects the nickname and 2 selects QQ. It is set once in loadData and reused by the click
     * handler and the result callback to pick messages and the preferences key.
     */
    private int type;
    private TextView tv_sm;
    private ImageView img_title_bar_left;
    private TextView tv_title_bar;
    private RelativeLayout ll_head;

    @Override
    public void verifyRealNameSuccess() {

    }

    @Override
    public void verifyRealNameFail(int source, String message, int code) {

    }

    @Override
    public EditMyMsgContract.Presenter createPresenter() {
        // The presenter is given this activity as its view, so it calls back into
        // doEditMyMsgResult, showLoadFailMsg and the progress methods here.
        return new EditMyMsgPresenter(EditNickNameActivity.this);
    }

    @Override
    public boolean isAddTitleBar() {
        // The layout has its own header (ll_head with a back arrow and a title), so the base title
        // bar is not added.
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_editnickname;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ll_head = (RelativeLayout) findViewById(R.id.ll_head);
        img_title_bar_left = (ImageView) findViewById(R.id.img_title_bar_left);
        tv_title_bar = (TextView) findViewById(R.id.tv_title_bar);
        tv_attention = (TextView) findViewById(R.id.tv_attention);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_sm = (TextView) findViewById(R.id.tv_sm);
    }

    @Override
    public void loadData() {
        super.loadData();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Defaults to 1, so a missing extra opens the nickname editor. Any other value besides 1
        // or 2 leaves the title and hint as the layout sets them.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tv_title_bar.setText("昵称修改");
            tv_sm.setText("好的昵称可以让你的朋友更容易记住你");
        } else if (type == 2) {
            tv_title_bar.setText("QQ修改");
            tv_sm.setText("请填写常用QQ");
        }
        img_title_bar_left.setOnClickListener(v -> finish());
        tv_attention.setText("保存");
        tv_attention.setOnClickListener(new View.OnClickListener() {
            private String content;

            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so it is rejected before
                // any request is made.
                content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToastMsg(type == 1 ? "昵称不能为空" : "QQ不能为空");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", token);
                    // Both are sent as strings. For example, type 2 with input " 12345 " sends
                    // type "2" and value "12345".
                    params.put("type", "" + type);
                    params.put("value", "" + content);
                    getPresenter().doEditMyMsg(Api.POST_EDIT_BASEINFO, params);
                }
            }
        });
    }

    @Override
    public void loadUserData(UserEntrty entrty) {

    }

    @Override
    public void doEditMyMsgResult(String msg, Map<String, String> result) {
        showToastMsg(msg);
        if (type == 1) {
            // Caches the new value locally so screens reading these keys see it without a reload.
            // Any type other than 1 is written to the QQ key.
            SharedPreferencesUtils.setParam("spnameuser", "spnameusernickname", et_content.getText().toString().trim());
        } else {
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserqq", et_content.getText().toString().trim());
        }
        finish();
    }


    @Override
    public void showLoadFailMsg(int source, String message) {
        // The screen stays open, so the input is kept for another try.
        showToastMsg(message);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
