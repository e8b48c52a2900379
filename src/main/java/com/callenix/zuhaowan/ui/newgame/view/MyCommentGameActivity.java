/*
 * Lets a user score and write a review for one game, whose id, name and image arrive as intent
 * extras. The title bar's right-hand action validates the input and hands a parameter map to the
 * presenter. The presenter calls back into the contract methods at the bottom to show or hide
 * loading, report a failure, or finish. When doAppraise is called, the screen returns RESULT_OK to
 * its caller and closes.
 */
package com.callenix.zuhaowan.ui.newgame.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.newgame.contract.AppraiseGameContract;
import com.callenix.zuhaowan.ui.newgame.presenter.AppraiseGamePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.HashMap;

public class MyCommentGameActivity extends BaseMvpActivity<AppraiseGamePresenter> implements AppraiseGameContract.View {
    private ImageView game_img;
    private EditText et_content;
    private XLHRatingBar ratingbar;
    private TextView comment_gamename;
    private String gameid;
    private String gamename;
    private String gameimg;
    /**
     * Login token read from shared preferences on every resume, defaulting to an empty string when
     * none is stored; the submit handler sends whatever value it holds at click time.
     */
    private String token;
    private int scor = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mycommentgame;
    }

    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Extras are read before the views are bound so that setData can show the image and name
        // straight away.
        gameid = getIntent().getStringExtra("gameid");
        gamename = getIntent().getStringExtra("gamename");
        gameimg = getIntent().getStringExtra("gameimg");
        game_img = findViewById(R.id.game_img);
        ratingbar = findViewById(R.id.ratingbar);
        et_content = findViewById(R.id.et_content);
        comment_gamename = findViewById(R.id.comment_gamename);
        setData();
    }

    @Override
    public AppraiseGamePresenter createPresenter() {
        return new AppraiseGamePresenter(this);
    }

    private void setData() {
        DFImage.getInstance().display(game_img, gameimg);
        comment_gamename.setText(gamename);
        ratingbar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int RatingCount) {
                scor = RatingCount * 2;
            }
        });
        setTitle("我的评价");
        // Submitting checks the trimmed text first and the rating second, so an empty review is
        // reported even when no stars are chosen; a request is sent only when both checks pass.
        getTitleBar().setRightText("发表", view -> {
            // The score sent is twice the selected star count, read straight from the bar at click
            // time: 4 stars give 8, and no stars give 0, which blocks the submit.
            int ratingCount = ratingbar.getCountSelected() * 2;
            String content = et_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToastMsg("请输入评价内容");
            } else if (ratingCount == 0) {
                showToastMsg("请给这款游戏打个分吧");
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("gid", gameid);
                params.put("score", ratingCount);
                params.put("content", content);
                params.put("token", token);
                getPresenter().loadAppraise(params, Api.POST_USERAPPRAISEGAMEV3);
            }
        });
    }


    @Override
    public void doAppraise(String msg) {
        showToastMsg(msg);
        // The result intent carries an empty bundle, so RESULT_OK is the only signal returned to
        // the caller.
        Intent intent = new Intent();
        Bundle data = new Bundle();
        intent.putExtras(data);
        setResult(RESULT_OK, intent);
        finish();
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
    public void loadFailMsg(String msg) {
        showToastMsg(msg);
    }
}
