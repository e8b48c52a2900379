/*
 * Lets a user rate and comment on a service identified by a demand id passed in the intent under
 * "nid". initData reads the saved token and the id, then asks the presenter for the counterpart's
 * avatar, nickname and game, which return through loadCommUser. Submitting sends the text, token,
 * id and star count through loadPjData, and loadPjSuccess closes the screen. The presenter
 * callbacks write into views bound in initViews, so they rely on it having run first.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.DlCommentUserBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlPjContract;
import com.callenix.zuhaowan.ui.mydl.presenter.DlPjPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.HashMap;

public class DlPjActivity extends VMVPActivity<DlPjPresenter> implements DlPjContract.View {
    // Views bound by DlPjActivity_ViewBinding that this screen does not use itself.
    EditText orderabnormalContent;
    TextView orderabnormalContentWords;

    private CircleImageView ivHead;//头像
    private TextView tvUserNickname;//用户昵称
    private TextView tvGame;//游戏名称
    private XLHRatingBar ratingbar;
    private EditText commentContent;
    private TextView commentContentWords;
    Button orderabnormalSubmit;
    TextView myWxts;
    private String token;
    private String nid;//需求id

    @Override
    public int getContentViewId() {
        return R.layout.activity_dlpj;
    }

    @Override
    public void initData() {
        setTitle("评价服务");
        // Token comes from the "spnameuser" preferences under "spnameusertoken", falling back to
        // an empty string when nothing is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // The id may be null if the caller omitted the extra; it is passed unchanged to both
        // requests.
        nid = getIntent().getStringExtra("nid");
        HashMap<String, Object> params = new HashMap<>();
        // The profile request names the id "needs_id", while the submit request names it "nid".
        params.put("needs_id", nid);
        getPresenter().getCommUser(params, Api.POST_DLAPPRAISEUSER);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ivHead = (CircleImageView) findViewById(R.id.iv_head);
        tvUserNickname = (TextView) findViewById(R.id.tv_user_nickname);
        tvGame = (TextView) findViewById(R.id.tv_game);
        ratingbar = (XLHRatingBar) findViewById(R.id.ratingbar);
        commentContent = (EditText) findViewById(R.id.comment_content);
        commentContentWords = (TextView) findViewById(R.id.comment_content_words);
        orderabnormalSubmit = (Button) findViewById(R.id.orderabnormal_submit);
        myWxts = (TextView) findViewById(R.id.my_wxts);
        // Submit clicks go through submitComment, which validates before calling the presenter.
        orderabnormalSubmit.setOnClickListener(v->submitComment(v));
        commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Example: pasting 250 characters runs delete(200, 250), which fires
                // afterTextChanged again with 200 characters, so the else branch leaves the
                // counter at "200/200".
                if (content.length() > 200) {
                    commentContentWords.setText(200 + "/200");
                    s.delete(200, content.length());
                    showToastMsg("最多输入200字");
                } else commentContentWords.setText(content.length() + "/200");
            }
        });
    }



    final void submitComment(View v) {
        // Trimming makes whitespace-only input count as empty, and the trimmed text is what gets
        // sent.
        String content = commentContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToastMsg("请输入你要评价的内容");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("nid", nid);
            params.put("token", token);
            params.put("content", content);
            // The rating bar's selected count is sent as the score without any range check.
            params.put("score", ratingbar.getCountSelected());
            getPresenter().loadPjData(params, Api.POST_DLORDERPJ);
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
    public void loadCommUser(DlCommentUserBean dlCommentUserBean) {
        DFImage.getInstance().display(ivHead, dlCommentUserBean.getHeaderimg());
        tvUserNickname.setText(dlCommentUserBean.getNick_name());
        tvGame.setText(dlCommentUserBean.getGamename());
    }

    @Override
    public void loadPjSuccess(String msg) {
        showToastMsg(msg);
        // Only success closes the screen; showLoadFailMsg just toasts, so the typed comment stays
        // for another attempt.
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public DlPjPresenter createPresenter() {
        return new DlPjPresenter(this);
    }
}
