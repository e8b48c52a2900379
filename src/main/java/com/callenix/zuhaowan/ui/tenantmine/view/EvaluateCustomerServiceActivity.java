/*
 * Lets the user rate a customer-service agent for an order and submit a written reason. The order
 * id, token, agent name and three display texts all arrive as intent extras, read in initViews.
 * The radio group keeps tstype at 1 or 2, and the submit button sends orderId, token, tstype and
 * the trimmed text to Api.POST_TSKEFU through the presenter. On succeed the activity shows a
 * confirmation toast, returns RESULT_OK to its caller and closes.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.EvaluateCustomerServiceContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.EvaluateCustomerPresenter;
import com.callenix.zuhaowan.utils.JustifyTextView;

import java.util.HashMap;

/**
 * 评价客服
 */

public class EvaluateCustomerServiceActivity extends VMVPActivity<EvaluateCustomerPresenter> implements EvaluateCustomerServiceContract.View, RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;

    private TextView tvOrderId;
    private JustifyTextView tvResult;
    private JustifyTextView tvLy;
    private JustifyTextView tvQk;
    private TextView tvKfName;
    private EditText etPjContext;
    /**
     * Starts at 1, so a submit without touching the radio group sends 1; onCheckedChanged updates
     * it.
     */
    private int tstype = 1;
    private String orderId;
    /**
     * Comes from the intent, not from shared preferences as on the complaint detail screen.
     */
    private String token;
    /**
     * Holds the trimmed input, refreshed on each submit tap.
     */
    private String context;

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluate_service;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getTitleBar().setTitle("评价客服");
        radioGroup = (RadioGroup) findViewById(R.id.radio_Group);
        radioGroup.setOnCheckedChangeListener(this);
        tvOrderId = (TextView) findViewById(R.id.tv_orderId);
        tvResult = (JustifyTextView) findViewById(R.id.tv_result);
        tvLy = (JustifyTextView) findViewById(R.id.tv_ly);
        tvQk = (JustifyTextView) findViewById(R.id.tv_qk);
        tvKfName = (TextView) findViewById(R.id.tv_kfName);
        etPjContext = (EditText) findViewById(R.id.et_pj_context);

        // Each field calls getExtras() again, so the caller must supply an extras bundle.
        orderId = getIntent().getExtras().getString("orderId");
        tvOrderId.setText(orderId);
        tvResult.setText(getIntent().getExtras().getString("result"));
        tvLy.setText(getIntent().getExtras().getString("ly"));
        // A null or empty qk leaves the view's existing text. Otherwise the trimmed value is
        // shown, so "  abc " displays "abc", and an all-space value passes the check but sets
        // empty text.
        String s = getIntent().getExtras().getString("qk");
        if (s != null && !s.equals("")) {
            s = s.trim();
            tvQk.setText(s);
        }

        tvKfName.setText(getIntent().getExtras().getString("kfName"));

        token = getIntent().getExtras().getString("token");

        //提交评价
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            context = etPjContext.getText().toString().trim();
            // Input of only whitespace trims to empty and is rejected with a toast, so no request
            // is sent.
            if (context.equals("")) {
                showToastMsg("请输入评价内容");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("token", token);
            // Boxed as an Integer, 1 or 2.
            params.put("tstype", tstype);
            params.put("reason", context);
            getPresenter().submitEvaluate(params, Api.POST_TSKEFU);
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_hp sets 1 and rb_cp sets 2; any other checked id keeps the previous value.
        switch (checkedId) {
            case R.id.rb_hp:
                tstype = 1;
                break;
            case R.id.rb_cp:
                tstype = 2;
                break;
        }
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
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
    public void succeed(String msg) {
        // The msg argument is not used; a fixed confirmation is shown instead.
        showToastMsg("评价成功，可在订单详情页底部查看已评价内容");
        // The result intent carries no extras, so the caller learns only RESULT_OK.
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }

    @Override
    public EvaluateCustomerPresenter createPresenter() {
        return new EvaluateCustomerPresenter(this);
    }
}
