/*
 * Shows one system message, looked up by the id that NewsActivity passes in, and asks the
 * presenter to mark it when it is unread. initData sets up the views and the presenter, but
 * onResume reads the request values from the launching intent, so the message is fetched again
 * each time the screen comes back to the foreground. The presenter reports through NewsDetailView:
 * loadNewsDetailData fills the title, body and time, and loadNewsMark sets a RESULT_OK result that
 * carries the list position back to NewsActivity.
 */
package com.callenix.zuhaowan.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.NewsBean;
import com.callenix.zuhaowan.ui.home.presenter.NewsDetailPressenter;
import com.callenix.zuhaowan.ui.home.view.NewsDetailView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class NewsDetailActivity extends BaseActivity implements NewsDetailView{

    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_newsdetail_title;
    private TextView tv_newsdetail_body;
    private NewsDetailPressenter pressenter;//系统消息
    private KProgressHUD hud;
    private LinearLayout ll_news_body;
    private TextView tv_time;
    private String token;
    /**
     * Message id from the Id extra, 0 until onResume reads it.
     */
    private int id = 0;
    private int is_read;
    /**
     * Row index in the caller's list, returned unchanged in the result.
     */
    private int position;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_newsdetail);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_newsdetail_title = (TextView) findViewById(R.id.tv_newsdetail_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_newsdetail_body = (TextView) findViewById(R.id.tv_newsdetail_body);
        ll_news_body = (LinearLayout) findViewById(R.id.ll_news_body);
    }

    @Override
    public void initData() {

        pressenter = new NewsDetailPressenter(this);
        ll_news_body.setVisibility(View.VISIBLE);
        tv_title.setText("详细内容");

    }

    @Override
    public void initListeners() {

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // getExtras assumes the screen was started with extras, as NewsActivity does with Id,
        // is_read and position.
        id = getIntent().getExtras().getInt("Id");
        is_read = getIntent().getExtras().getInt("is_read");
        position = getIntent().getExtras().getInt("position");

        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", token + "");
        parmas.put("id",id+"");
        // The same map serves both calls, and is_read is put in only after the detail request has
        // been made.
        pressenter.loadData(parmas);

        // Only an unread message (is_read 0) sends the mark request, so opening a message already
        // read sets no result for the caller.
        if(is_read == 0){
            parmas.put("is_read", is_read + "");
            pressenter.loadDataMark(parmas);
        }

    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();

    }

    @Override
    public void hideProgress() {

        if (hud!=null&&hud.isShowing()){
            hud.dismiss();
        }

    }

    @Override
    public void loadNewsDetailData(NewsBean bean) {

        if(bean!=null){

            tv_newsdetail_title.setText(bean.getTitle());
            tv_newsdetail_body.setText(bean.getContent());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // add_time is treated as seconds and multiplied by 1000 to get the milliseconds
            // SimpleDateFormat expects; for example, 60 becomes 60000 ms, one minute past the
            // epoch, shown in the device time zone.
            Long time = new Long(bean.getAdd_time());
            String date = format.format(time * 1000L);
            tv_time.setText(date);

        }

    }

    @Override
    public void loadNewsMark() {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);

        resultIntent.putExtras(bundle);
        // The result reaches NewsActivity only when this screen finishes; until then it is only
        // stored.
        NewsDetailActivity.this.setResult(RESULT_OK,resultIntent);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this,msg);

    }
}
