/*
 * Shows a paged list of system messages for the saved user and opens a tapped message in
 * NewsDetailActivity. The token from shared preferences, the page number and a page size of 10 sit
 * in one params map that every request reuses, with only the page entry changed. NewsPressenter is
 * given this activity as its NewsView: loadNewsData replaces the list, loadNewsMore appends to it,
 * and hideProgress and showLoadFailMsg stop the pull indicators. When a detail screen comes back
 * with RESULT_OK, the matching row is marked read in place.
 */
package com.callenix.zuhaowan.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.NewsListAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.NewsBean;
import com.callenix.zuhaowan.ui.home.presenter.NewsPressenter;
import com.callenix.zuhaowan.ui.home.view.NewsView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends BaseActivity implements NewsView{

    private LinearLayout ll_back;
    private TextView tv_title;
    private XListView lv_system_news;
    private NewsPressenter pressenter;//系统消息
    private Map<String, String> params;
    private NewsListAdapter newsListAdapter;
    private String token;
    private KProgressHUD hud;
    /**
     * Current page number, starting at 1; refresh resets it and load-more raises it before the
     * request.
     */
    private int page = 1;
    /**
     * The list that newsListAdapter shows; loadNewsData sets it, loadNewsMore grows it in place,
     * and list clicks and onActivityResult index into it.
     */
    private List<NewsBean> beans;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_news);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        lv_system_news = (XListView) findViewById(R.id.lv_system_news);
    }

    @Override
    public void initData() {

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        tv_title.setText("系统消息");
        params = new HashMap<>();
        // Concatenating with "" turns a null token into the text null rather than putting a null
        // value in the map.
        params.put("token", token + "");
        params.put("page",page+"");
        params.put("pagesize","10");
        pressenter = new NewsPressenter(this);
        pressenter.loadData(params);
    }

    @Override
    public void initListeners() {

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lv_system_news.setPullRefreshEnable(true);
        lv_system_news.setPullLoadEnable(true);

        lv_system_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 is skipped and the later positions are shifted down by one, so
                // tapping position 3 opens beans.get(2).
                if(i!=0){

                    Intent intent = new Intent(NewsActivity.this, NewsDetailActivity.class);
                    intent.putExtra("Id",beans.get(i-1).getId());
                    intent.putExtra("is_read",beans.get(i-1).getIs_read());
                    // The position goes along so that the detail screen can return it in its
                    // result.
                    intent.putExtra("position",i-1);

                    // onActivityResult matches request code 1 to mark the row read.
                    startActivityForResult(intent,1);

                }
            }
        });

        lv_system_news.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {

                // Refresh always restarts at page 1 through loadData, the same call initData
                // makes.
                page = 1;

                params.put("page", page + "");
                pressenter.loadData(params);
                // The refresh label shows the local time of the pull in MM-dd HH:mm:ss form, not
                // the time the data arrives.
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");

                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                String str = formatter.format(curDate);

                lv_system_news.setRefreshTime(str);

            }

            @Override
            public void onLoadMore() {

                // The page is raised before the request and never stepped back here, so each pull
                // asks for the next page number.
                page += 1;
                params.put("page", page + "");

                pressenter.loadDataMore(params);
            }

        });

    }


    @Override
    public void showProgress() {
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();

    }

    @Override
    public void hideProgress() {

        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        lv_system_news.stopRefresh();
        lv_system_news.stopLoadMore();

    }

    @Override
    public void loadNewsData(List<NewsBean> beans) {

        // The list instance itself is kept, so later appends and read marks change the same list
        // the adapter shows.
        this.beans = beans;
        newsListAdapter = new NewsListAdapter(this,beans);
        lv_system_news.setAdapter(newsListAdapter);
        // An empty first page hides the list view completely, and a later non-empty load shows it
        // again.
        if (beans.size()==0){
            lv_system_news.setVisibility(View.GONE);
        }else {
            lv_system_news.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void loadNewsMore(List<NewsBean> mbeans) {

        for (int i=0;i<mbeans.size();i++){

            beans.add(mbeans.get(i));
        }
        // Rows are redrawn from the grown list; an empty batch adds nothing and only brings up the
        // end-of-list toast.
        newsListAdapter.notifyDataSetChanged();

        lv_system_news.stopLoadMore();
        if (mbeans.size()==0){

            ToastUtils.shortToast(mContext,"已经到底了");
        }

    }



    @Override
    public void showLoadFailMsg(String msg) {
        // Both pull indicators are stopped so neither keeps spinning after a failed request.
        ToastUtils.shortToast(this,msg);

        lv_system_news.stopRefresh();
        lv_system_news.stopLoadMore();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){

            case 1:

                // resultCode is checked before data is read, because a detail screen closed
                // without a result comes back as RESULT_CANCELED with no intent, and RESULT_OK
                // comes only from its loadNewsMark.
                if(resultCode==RESULT_OK){

                    int position = data.getExtras().getInt("position");
                    beans.get(position).setIs_read(1);
                    newsListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
