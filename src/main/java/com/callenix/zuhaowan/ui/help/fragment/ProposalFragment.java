/*
 * Collects a suggestion form and sends it through the presenter. initData reads the saved login
 * token from preferences. submitProposal maps the checked radio button to a type code, checks
 * content, phone and QQ in order, and builds the request map with that token. successSubmit shows
 * the server message and closes the activity; successType has an empty body.
 */
package com.callenix.zuhaowan.ui.help.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BugTypeBean;
import com.callenix.zuhaowan.ui.help.contract.ProposalContract;
import com.callenix.zuhaowan.ui.help.presenter.ProposalPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;

public class ProposalFragment extends BaseMvpFragment<ProposalPresenter> implements ProposalContract.View, View.OnClickListener {
    private RadioGroup rgType;
    private RadioButton rbZuhao, rbApp, rbMerchant, rbOther;
    private EditText etTitle, etLy, etPhone, etQq;
    private Button btnSubmit;
    private String token;
    private String type;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_proposal;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        rgType = (RadioGroup) findViewById(R.id.rg_type);
        rbZuhao = (RadioButton) findViewById(R.id.rb_zuhao);
        rbApp = (RadioButton) findViewById(R.id.rb_app);
        rbMerchant = (RadioButton) findViewById(R.id.rb_merchant);
        rbOther = (RadioButton) findViewById(R.id.rb_other);
        etTitle = (EditText) findViewById(R.id.et_title);
        etLy = (EditText) findViewById(R.id.et_ly);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etQq = (EditText) findViewById(R.id.et_qq);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Token read once from preferences, or an empty string when none is stored; submitProposal
        // sends whatever was read here.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    /**
     * 提交建议
     */
    private void submitProposal() {
        // Stays 0 when no option is checked; otherwise it holds the checked option's server code.
        int type = 0;
        // 建议类型
        switch (rgType.getCheckedRadioButtonId()) {
            case R.id.rb_zuhao:
                type = 1;
                break;
            case R.id.rb_app:
                type = 5;
                break;
            case R.id.rb_merchant:
                type = 4;
                break;
            case R.id.rb_other:
                type = 6;
                break;
        }


        String reason = etLy.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String qq = etQq.getText().toString().trim();
        // Checks stop at the first failure and show its toast; the title is not checked and is
        // sent even when empty.
        if (TextUtils.isEmpty(reason)) {
            showToastMsg("请输入建议内容！");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToastMsg("请输入联系电话！");
            return;
        }
        // Phone must be exactly 11 characters after trimming.
        if (phone.trim().length() != 11) {
            this.showToastMsg("请输入完整手机号（11位）！");
            return;
        }
        if (TextUtils.isEmpty(qq)) {
            showToastMsg("请输入联系QQ！");
            return;
        }
        // QQ must be 5 to 10 characters, so a 12-character entry is rejected.
        if (qq.length() < 5 || qq.length() > 10) {
            showToastMsg("请输入正确的QQ号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("token", token);
        map.put("bt", etTitle.getText().toString().trim());
        map.put("ly", "" + reason);
        map.put("qq", qq);
        map.put("userPhone", "" + phone);
        getPresenter().doSubmit(map);
    }

    @Override
    public ProposalPresenter createPresenter() {
        return new ProposalPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitProposal();
                break;
        }
    }

    @Override
    public void successSubmit(String msg) {
        showToastMsg(msg);
        // Finishes the hosting activity once the server accepts the proposal.
        getActivity().finish();
    }

    @Override
    public void successType(List<BugTypeBean> types) {

    }
}
