/*
 * Shows a confirmation screen whose title and message depend on the "type" intent extra. The value
 * "release" picks the post-published text, and any other value picks the feedback text.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;

public class CricleSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_message)
    TextView tv_message;

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_success;
    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        tv_message = findViewById(R.id.tv_message);
    }

    @Override
    public void loadData() {
        // Calls getExtras() on the launching intent, so this screen must be started with extras;
        // FeedbackActivity passes "feedback" here.
        String type = (String) getIntent().getExtras().get("type");

        if ("release".equals(type)) {
            setTitle("发布成功");
            tv_message.setText("恭喜您意见发表成功，平台将会尽快审核哦~\n\t游戏圈期待您的更多参与");
        } else {
            setTitle("反馈成功");
            tv_message.setText("恭喜您意见反馈成功，游戏圈期待您的更多参与哦~");
        }
    }
}
