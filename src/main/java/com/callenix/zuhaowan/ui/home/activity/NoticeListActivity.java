/*
 * Shows a paged list of public notices with pull-to-refresh and load-more, and opens
 * NoticeDetailActivity for a tapped notice. One params map holds the page number, a page size of
 * 10 and the user token when one is saved, and each request reuses it with a new page value.
 * NoticeListlPressenter reports through NoticeListView: loadNoticeData installs a fresh adapter,
 * loadNoticeMore appends to the current list, and showLoadFailMsg steps the page back. The page
 * counter is the shared state that these callbacks keep in line with what is on screen.
 */
package com.callenix.zuhaowan.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.NoticeListAdapter;
import com.callenix.zuhaowan.adapter.QuickListAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.home.presenter.NoticeListlPressenter;
import com.callenix.zuhaowan.ui.home.view.NoticeListView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListActivity extends BaseActivity implements NoticeListView,View.OnClickListener{

    private XListView lv_notice;
    private LinearLayout ll_back;
    private List<NoticeBean> beans;
    private NoticeListAdapter adapter;
    private Map<String, String> params;
    private NoticeListlPressenter pressenter;
    private KProgressHUD hud;
    private String token;
    private TextView tv_title;
    /**
     * Last page requested, starting at 1.
     */
    private int page = 1;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_notice_list);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        lv_notice = (XListView) findViewById(R.id.lv_notice);
    }

    @Override
    public void initData() {

        tv_title.setText("公告");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        pressenter = new NoticeListlPressenter(this);
        params = new HashMap<>();
        // An empty or null token leaves the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(token)){
            params.put("token",token);
        }
        params.put("page",page+"");
        params.put("pageSize","10");
        pressenter.loadData( params);
    }

    @Override
    public void initListeners() {

        ll_back.setOnClickListener(this);
        lv_notice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is skipped and the rest are shifted by one, so position 1 opens
                // beans.get(0).
                if (position!=0){

                    Intent intent = new Intent(NoticeListActivity.this, NoticeDetailActivity.class);
                    intent.putExtra("id",beans.get(position-1).getId());
                    startActivity(intent);
                }
            }
        });

        // Only load-more is switched on here; pull-refresh keeps the list's own setting.
        lv_notice.setPullLoadEnable(true);
        lv_notice.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

                // Refresh restarts at page 1 and goes through loadData, as initData does.
                page = 1;

                params.put("page", page + "");
                pressenter.loadData(params);
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");

                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                String str = formatter.format(curDate);

                lv_notice.setRefreshTime(str);

            }

            @Override
            public void onLoadMore() {

                // Without a first page there is nothing to append to, so page 1 is loaded instead.
                if (beans == null) {
                    page = 1;
                    params.put("page", page + "");
                    pressenter.loadData(params);
                    return;
                }
                // The page is advanced before loading, and it is rolled back when a request
                // fails or returns nothing.
                page += 1;
                params.put("page", page + "");

                pressenter.loadDataMore(params);
            }
        });

    }

    @Override
    public void onClick(View view) {
            switch (view.getId()){

                case R.id.ll_back:
                    finish();

                    break;
            }

    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {

        if (hud!=null&&hud.isShowing()){
            hud.dismiss();
        }
        // Both indicators are stopped whichever request finished, so refresh and load-more share
        // this one exit.
        lv_notice.stopRefresh();
        lv_notice.stopLoadMore();

    }

    @Override
    public void loadNoticeData(List<NoticeBean> beans) {

        this.beans = beans;
        // Each call builds a new adapter around the received list and wraps it in QuickListAdapter
        // for the ListView, so a refresh drops any pages appended earlier.
        adapter = new NoticeListAdapter(R.layout.item_notice_list, beans);
        lv_notice.setAdapter(new QuickListAdapter(adapter));

    }

    @Override
    public void loadNoticeMore(List<NoticeBean> beansMore) {

        lv_notice.stopLoadMore();
        for (int i = 0;i<beansMore.size();i++){

            // New rows go into the same list the adapter was built with, so notifying that adapter
            // shows them.
            beans.add(beansMore.get(i));
        }
        adapter.notifyDataSetChanged();

        lv_notice.stopLoadMore();
        // An empty page means the end has been reached; the page number is stepped back so further
        // pulls ask for the same page again.
        if (beansMore.size()==0){
            page -= 1;

            ToastUtils.shortToast(mContext,"已经到底了");
        }

    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this,msg);
        // The guard keeps page at 1 or more: a failed refresh or first load leaves it at 1, while
        // a failed load-more of page 3 sets it back to 2 so the next pull asks for 3 again.
        if (page > 1) {
            page -= 1;
        }
        lv_notice.stopRefresh();
        lv_notice.stopLoadMore();
    }
}
