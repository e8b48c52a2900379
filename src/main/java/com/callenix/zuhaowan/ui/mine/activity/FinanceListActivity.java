/*
 * Shows a paged list of finance records fetched from an endpoint given by the launching intent,
 * fifteen rows per request. initData makes the first request, and pull-to-refresh and load-more in
 * the XListView make later ones through the presenter. The presenter answers through the view
 * callbacks below. Those callbacks append returned rows to financelist, which the adapter renders,
 * and advance the shared page counter. Tapping a row opens MyFundDescActivity with that row's
 * FinanceBean.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.FinanceListAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.FinanceBean;
import com.callenix.zuhaowan.ui.mine.presenter.FinanceListPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.FinanceListPresenterIml;
import com.callenix.zuhaowan.ui.mine.view.FinanceListView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述: 资金类
 */

public class FinanceListActivity extends BaseActivity implements FinanceListView {
    private LinearLayout ll_back;
    private TextView tv_title;
    private XListView lv_details;
    private LinearLayout ll_no_data;
    /**
     * Next page to request. Refresh sets it to 1, and a non-empty result then makes it 2, so the
     * next load-more asks for page 2.
     */
    private int page = 1;
    private List<FinanceBean> financelist;
    private FinanceListAdapter deailsListAdapter;
    private FinanceListPresenterIml financeDetailsPresenter;
    private String token;
    private KProgressHUD hud;
    /**
     * Endpoint and type both come from the intent extras and are passed unchanged with every
     * refresh and load-more request.
     */
    private String url = "";
    private int type = 0;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_finance_details);
    }



    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        lv_details = (XListView) findViewById(R.id.lv_details);
        lv_details.setPullRefreshEnable(true);
        lv_details.setPullLoadEnable(true);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
    }

    @Override
    public void initData() {
        // The launching intent must carry extras holding an Integer under "type" and strings under
        // "title" and "url"; the cast unboxes "type", so a missing value fails here.
        type = (int) getIntent().getExtras().get("type");
        String title = (String) getIntent().getExtras().get("title");
        url = (String) getIntent().getExtras().get("url");
        tv_title.setText(title);
        // Login token read from preferences with an empty-string default and sent as "token" in
        // every request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        financelist = new ArrayList<>();
        // The adapter is built on financelist itself, so rows change only by editing that list and
        // then calling notifyDataSetChanged.
        deailsListAdapter = new FinanceListAdapter(this, financelist);
        lv_details.setAdapter(deailsListAdapter);
        financeDetailsPresenter = new FinanceListPresenter(this);// 初始化
        Map<String, String> parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("page", "" + page);
        parammap.put("pageSize", "15");
        // First load uses the same parameters as pull-to-refresh: page 1, pageSize 15.
        financeDetailsPresenter.doRefreshFinanceList(url, parammap,type);
    }

    @Override
    public void initListeners() {

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinanceListActivity.this.finish();
            }
        });
        // 上拉下拉监听器
        lv_details.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // A refresh restarts paging, so the request built below always asks for page 1.
                page = 1;
                Map<String, String> parammap = new HashMap<>();
                parammap.put("token", token);
                parammap.put("page", "" + page);
                parammap.put("pageSize", "15");
                financeDetailsPresenter.doRefreshFinanceList(url, parammap,type);
                // Old rows are emptied so refresh results appended by doRefreshFinanceListResult
                // replace the list instead of extending it.
                if (financelist.size() > 0) {
                    financelist.clear();
                    deailsListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadMore() {
                // Sends the current page unchanged; page only advances in the result callback,
                // after rows actually arrive.
                Map<String, String> parammap = new HashMap<>();
                parammap.put("token", token);
                parammap.put("page", "" + page);
                parammap.put("pageSize", "15");
                financeDetailsPresenter.doLoadMoreFinanceList(url, parammap,type);
            }
        });
            lv_details.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MyFundDescActivity.class);
                    // The list view position is shifted down by one to index financelist; the bean
                    // is cast to Serializable to pass it as an extra.
                    intent.putExtra("FinanceBean",(Serializable) financelist.get(position-1));
                    startActivity(intent);
                }
            });
    }


    /**
     * 加载框
     */
    @Override
    public void showRefreshProgress() {
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }
    @Override
    public void hideRefreshProgress() {
        // Ends the pull-to-refresh indicator and dismisses the spinner only if one was created and
        // is still visible.
        lv_details.stopRefresh();
        if (null != hud && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void hideLoadMoreProgress() {
        lv_details.stopLoadMore();
    }

    @Override
    public void hideProgress() {
        // Stops both list indicators but leaves any spinner from showRefreshProgress untouched.
        lv_details.stopRefresh();
        lv_details.stopLoadMore();
    }

    @Override
    public void doRefreshFinanceListResult(List<FinanceBean> list) {
        // An empty refresh result shows the no-data view and leaves page as it was, so rows and
        // counter stay consistent.
        if (list.size() > 0) {
            page++;
            financelist.addAll(list);
            deailsListAdapter.notifyDataSetChanged();
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doLoadMoreFinanceListResult(List<FinanceBean> list) {
        // An empty load-more result changes nothing, so the next load-more asks for the same page
        // again.
        if (list.size() > 0) {
            page++;
            financelist.addAll(list);
            deailsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
    }
}
