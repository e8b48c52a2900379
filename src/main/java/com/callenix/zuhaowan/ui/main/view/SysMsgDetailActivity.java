/*
 * Shows one system message's title, body and send time, taking the message id, read flag and list
 * position from the launching intent's extras. On every resume it asks the presenter for the
 * detail and, when the flag is 0, also asks it to mark the message read. The presenter answers
 * through loadNewsDetailData and loadNewsMark. loadNewsMark sets an OK result carrying the list
 * position, which the message list uses to show that row as read.
 */
package com.callenix.zuhaowan.ui.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SystemMsgBean;
import com.callenix.zuhaowan.ui.main.contract.SysMsgDetailContract;
import com.callenix.zuhaowan.ui.main.presenter.SysMsgDetailPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息详情
 */

public class SysMsgDetailActivity extends BaseMvpActivity<SysMsgDetailPresenter> implements SysMsgDetailContract.View {
    @BindView(R.id.tv_newsdetail_title)
    TextView tv_newsdetail_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_newsdetail_body)
    TextView tv_newsdetail_body;
    @BindView(R.id.ll_news_body)
    LinearLayout ll_news_body;

    /**
     * Stays 0 until onResume reads the "Id" extra.
     */
    private int id = 0;
    private int is_read;
    private int position;
    private String token;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sysmsg_detail;
    }

    /**
     * The @BindView fields are filled here, once the layout is set.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        ll_news_body.setVisibility(View.VISIBLE);
        setTitle("详细内容");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token comes from shared preferences and is an empty string when none is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // These keys ("Id", "is_read", "position") must match the extras SystemMsgActivity puts
        // when it starts this screen.
        id = getIntent().getExtras().getInt("Id");
        is_read = getIntent().getExtras().getInt("is_read");
        position = getIntent().getExtras().getInt("position");
        // The mark request reuses this map after the detail request is sent, adding is_read, so it
        // carries token, id and is_read.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("token", "" + token);
        parmas.put("id", "" + id);
        getPresenter().loadData(Api.POST_MESSAGE_DETAIL, parmas);
        // Only unread messages (is_read 0) are marked. Because this runs in onResume, returning to
        // this screen repeats both requests.
        if (is_read == 0) {
            parmas.put("is_read", "" + is_read);
            getPresenter().loadDataMark(Api.POST_MARK_MESSAGE, parmas);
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
    public void loadNewsDetailData(SystemMsgBean detail) {
        if (detail != null) {
            tv_newsdetail_title.setText(detail.getTitle());
            tv_newsdetail_body.setText(detail.getContent());
            // add_time is treated as seconds and multiplied by 1000 to get the milliseconds
            // SimpleDateFormat expects. For example, 90 becomes 90000 ms, which is ninety seconds
            // after the epoch, shown in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Long time = new Long(detail.getAdd_time());
            String d = format.format(time * 1000);
            tv_time.setText(d);
        }

    }

    @Override
    public void loadNewsMark() {
        // SystemMsgActivity reads this result under request code 1 and uses the position to set
        // that row's read flag.
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    protected SysMsgDetailPresenter createPresenter() {
        return new SysMsgDetailPresenter(this);
    }


}
