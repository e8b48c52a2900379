/*
 * Shows one notice. loadData reads the "id" extra from the launching intent and posts it to the
 * notice-detail endpoint through the presenter. The presenter hands the resulting NoticeBean to
 * loadNoticeDetailData, which sets the title and renders the HTML content in the WebView. The
 * progress and failure callbacks route to the base activity's loading indicator and toast.
 */
package com.callenix.zuhaowan.ui.main.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.main.contract.NoticeDetailContract;
import com.callenix.zuhaowan.ui.main.presenter.NoticeDetailPresenter;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailActivity extends VMVPActivity<NoticeDetailPresenter> implements NoticeDetailContract.View {

    private TextView tv_notice_title;//公告标题
    private WebView notice_webview;
    private ImageView iv_publisher_sign;
    private TextView tv_publisher_name;
    private TextView tv_publish_time;

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_detail;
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
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // loadNoticeDetailData writes to these views, so they must be bound before the presenter's
        // result arrives.
        tv_notice_title = (TextView) findViewById(R.id.tv_notice_title);
        notice_webview = (WebView) findViewById(R.id.notice_webview);
        iv_publisher_sign = (ImageView) findViewById(R.id.iv_publisher_sign);
        tv_publisher_name = (TextView) findViewById(R.id.tv_publisher_name);
        tv_publish_time = (TextView) findViewById(R.id.tv_publish_time);
    }

    @Override
    public void loadData() {
        setTitle("公告详情");
        // Depends on the list screen putting the id in as a String. A missing id makes getString
        // return null, and the concatenation below then sends the text "null".
        String id = getIntent().getExtras().getString("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", "" + id);
        getPresenter().loadData(Api.POST_NOTICE_DETAIL, map);
    }

    @Override
    public void loadNoticeDetailData(NoticeBean bean) {
        // The title comes from getPn and the body from getContnet; the other publisher views are
        // left as the layout defines them.
        tv_notice_title.setText(bean.getPn());
        // loadDataWithBaseURL takes the content as-is, so '#' and '%' in the HTML are kept.
        notice_webview.loadDataWithBaseURL(null, bean.getContnet(), "text/html", "UTF-8", null);
    }

    @Override
    public NoticeDetailPresenter createPresenter() {
        // The presenter gets this activity as its view, which is how loadNoticeDetailData and the
        // progress callbacks are reached.
        return new NoticeDetailPresenter(this);
    }
}
