/*
 * Shows a confirmation screen after a release. Back simply finishes. The goto button opens
 * MyRentOutAccountDetailActivity with the "actId" extra this activity was started with, and then
 * finishes this screen so that leaving the detail page does not return here.
 */
package com.callenix.zuhaowan.ui.release.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyRentOutAccountDetailActivity;

/**
 * 发布成功页面
 */

public class ReleaseSuccessActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_goto_id;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_release_success);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_goto_id = (TextView) findViewById(R.id.tv_goto_id);
    }

    @Override
    public void initData() {
        tv_title.setText("发布成功");
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        tv_goto_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_goto_id:
                Intent intent=new Intent();
                intent.setClass(mContext, MyRentOutAccountDetailActivity.class);
                // actId is passed through unchanged and is null if the starting intent had none.
                intent.putExtra("actId",getIntent().getStringExtra("actId"));
                startActivity(intent);
                finish();
                break;
        }
    }
}
