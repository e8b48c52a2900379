/*
 * Collects feedback text of up to 120 characters and sends it with the stored user token through
 * the presenter. The presenter reports back through the FeedbackContract.View callbacks. On
 * success the form opens CricleSuccessActivity in feedback mode and closes itself. Listeners are
 * attached in loadData, after initViews has looked up the views.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.os.Bundle;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.contract.FeedbackContract;
import com.callenix.zuhaowan.ui.circle.presenter.FeedbckPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseMvpActivity<FeedbckPresenter> implements FeedbackContract.View{

    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cricle_feedback;
    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        et_feedback = findViewById(R.id.et_feedback);
        btn_submit = findViewById(R.id.btn_submit);
    }

    @Override
    public void loadData() {
        setTitle("意见反馈");
        initListeners();
    }

    public void initListeners(){
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Caps the text at 120 characters after each edit. For example, pasting into 110
                // characters to make 130 deletes characters 120 to 130 and shows a toast. The
                // delete fires this callback again, but the length is then 120, so it does not
                // repeat.
                String temp = edt.toString();
                if(temp.length()>120){
                    edt.delete(120,temp.length());
                    showToastMsg("最多输入120字");
                }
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
     * Trims the text first, so input made only of whitespace counts as empty and is refused with a
     * toast. Otherwise it posts the token from shared preferences and the content to the feedback
     * endpoint.
     */
    private void editPassword(){
        String content = et_feedback.getText().toString().trim();

        if(content.isEmpty()){
            showToastMsg("请填写反馈内容!");
        }else {
            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            Map<String, Object> parammap = new HashMap<>();
            parammap.put("token", token);
            parammap.put("content", content);
            getPresenter().doFeedback(Api.POST_CRICLE_FEEDBACK, parammap);
        }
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
    public void doFeedbackResult(String result){
        showToastMsg(result);
        Intent intent = new Intent(mContext,CricleSuccessActivity.class);
        intent.putExtra("type","feedback");
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    protected FeedbckPresenter createPresenter() {
        return new FeedbckPresenter(this);
    }
}
