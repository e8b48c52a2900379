/*
 * Shows the account number saved in shared preferences, asks the user to confirm, and then posts
 * an unbind request through the EditMyMsg presenter. loadData reads the number into alipaynum and
 * wires the button. The dialog's confirm callback calls unBoundAlipay, which sends the saved token
 * along with that same number. On success, doEditMyMsgResult clears the stored number, sets the
 * stored has-account flag to false and closes the screen. On failure, it only shows a toast. The
 * presenter drives the loading indicator through showProgress and hideProgress.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.contract.EditMyMsgContract;
import com.callenix.zuhaowan.ui.mine.presenter.EditMyMsgPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;

import java.util.HashMap;
import java.util.Map;

public class UnBindAliPayActivity extends VMVPActivity<EditMyMsgContract.Presenter> implements EditMyMsgContract.View {

    TextDrawable td_alipay_num;
    TextView tv_sure;
    private String alipaynum;
    private String url;
    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_unbindalipay;
    }

    @Override
    public EditMyMsgContract.Presenter createPresenter() {
        return new EditMyMsgPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        td_alipay_num = (TextDrawable) findViewById(R.id.td_alipay_num);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("账号绑定");
        // A missing preference falls back to "", so the field shows empty and an empty num is
        // posted. Keeping the value in alipaynum means the request sends exactly what was
        // displayed.
        alipaynum = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseralipayNum", "");
        td_alipay_num.setText(alipaynum);
        tv_sure.setOnClickListener((View v) -> {
            initLogOutMDDialog("此操作将解除您现有支付宝账号的绑定");
        });

    }

    /**
     * 解绑支付宝二次确认弹窗
     */
    private void initLogOutMDDialog(String msg) {
        // The request is sent only from the confirm button's callback. The dialog is dismissed as
        // soon as unBoundAlipay returns, which may be before the server has answered.
        DialogUtils.selectDialog(mContext, msg, (Dialog dialog, View v) -> {
            unBoundAlipay();
            dialog.dismiss();
        }).show();
    }

    /**
     * 解绑支付宝
     */
    private void unBoundAlipay() {
        // The token is read again on every request, from the same preferences file that holds the
        // number.
        String sptoken = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", sptoken);
        params.put("num", alipaynum);
        getPresenter().doEditMyMsg(Api.POST_UNBOUND_ALIPAY, params);
    }

    @Override
    public void doEditMyMsgResult(String msg, Map<String, String> map) {
        showToastMsg(msg);
        // Local state is cleared only here, in the success callback. A failed request leaves the
        // stored number and the flag untouched.
        SharedPreferencesUtils.setParam("spnameuser", "spnameuseralipayNum", "");
        SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasalipay", false);
        finish();
    }

    @Override
    public void verifyRealNameSuccess() {

    }

    @Override
    public void verifyRealNameFail(int error_code, String msg, int status) {

    }

    @Override
    public void loadUserData(UserEntrty userEntrty) {

    }

    /**
     * A failure only shows a toast and keeps the screen open, so the user can confirm again.
     */
    @Override
    public void showLoadFailMsg(int error_code, String msg) {
        showToastMsg(msg);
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
