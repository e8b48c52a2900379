/*
 * Shows one tab's paged list of points records, filtered by the status string passed in through
 * instance(). Requests go through requestApi, which records the load kind in loadType. The reply
 * and failure callbacks read loadType to decide whether to replace or append rows, which indicator
 * to stop and whether to show the empty view. loadingMore and refreshPending hold back a
 * pull-to-refresh that arrives while a load-more request is out, and endLoadMore replays it once
 * that request ends.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.IntegralDetailAdapter;
import com.callenix.zuhaowan.bean.IntegralDeailBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralDeailContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralDetailPresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralDetailFragment extends BaseMvpFragment<IntegralDetailPresenter> implements IntegralDeailContract.View{


    private RecyclerView rcv_list;
    private IntegralDetailAdapter adapter;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    // 0: first load, 1: pull to refresh, 2: load more
    private int loadType = 0;
    // True while a load-more request waits for its reply; a refresh pulled meanwhile waits for it.
    private boolean loadingMore = false;
    private boolean refreshPending = false;
    private List<IntegralDeailBean.DeailBean> deailBeanList = new ArrayList<>();


    /**
     * The status is stored in the arguments bundle, and requestApi reads it back as the request's
     * type for every page.
     */
    public static IntegralDetailFragment instance(String type){
        IntegralDetailFragment f = new IntegralDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_integral_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh pulled during load-more is only flagged here. endLoadMore sends it
                // once the load-more reply or failure arrives, so page 1 is never requested while
                // an appended page is still expected.
                if (loadingMore) {
                    refreshPending = true;
                    return;
                }
                requestApi(1);
            }
        });

        rcv_list = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_list.setLayoutManager(layoutManager);
        rcv_list.addItemDecoration(new SpaceItemDecoration(false, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_13), 0, 0));
        rcv_list.setHasFixedSize(true);

        // The adapter is given deailBeanList itself, so the result callback changes that list in
        // place and then calls notifyDataSetChanged.
        adapter = new IntegralDetailAdapter(R.layout.item_integral_list, deailBeanList);

        rcv_list.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
            requestApi(2);
        }, rcv_list);
    }

    @Override
    public void loadData() {
        super.loadData();

        requestApi(0);
    }

    private void requestApi(int type) {
        loadType = type;
        HashMap<String, Object> params = new HashMap<>();
        // First load and refresh always ask for page 1, while load-more derives the page from the
        // number of rows already held. When the list is empty, no page entry is added.
        if (loadType != 2) {
            params.put("page", 1);
        } else {
            if (deailBeanList != null && deailBeanList.size() > 0) {
                int number = PagingUtils.getPageNumber(deailBeanList.size());
                params.put("page", number);
            }
        }
        params.put("type",getArguments().getString("type"));
        params.put("token", App.getApp().getToken());
        params.put("pageSize", Constant.PAGESIZE);
        if (getPresenter() != null) {
            // The flag is set only when a request is actually sent.
            loadingMore = loadType == 2;
            getPresenter().getIntegralData(params, Api.POST_SCORE_LOG_LIST);
        }
    }

    @Override
    public void getIntegralDataResult(IntegralDeailBean bean) {
        // Indicators are stopped and the load-more flag is cleared before the null check, so even
        // a null reply ends the refresh and releases a pending refresh.
        qmuiPullRefreshLayout.finishRefresh();
        endLoadMore();
        if (bean == null) {
            return;
        }
        // Load-more replies append, and all other replies replace the list. The empty view is set
        // only when a first load or refresh returns no rows. For example, an empty refresh clears
        // the old rows and shows recyclerview_order_zero.
        if (loadType != 2) {
            deailBeanList.clear();
        }
        if (bean.deailBeanList != null && bean.deailBeanList.size() > 0) {
            deailBeanList.addAll(bean.deailBeanList);
        } else {
            if (loadType != 2) {
                adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) rcv_list.getParent());
            }
        }
        // A page with fewer than 10 rows ends paging. With pageSize 10, any short page stops
        // load-more. A null list keeps paging open.
        if (bean.deailBeanList != null && bean.deailBeanList.size() < Constant.PAGESIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
        endLoadMore();
        // Only the indicator for the failed kind is stopped. loadMoreComplete, unlike loadMoreEnd,
        // keeps paging open so the next scroll to the bottom retries the same page.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    private void endLoadMore() {
        loadingMore = false;
        if (refreshPending) {
            refreshPending = false;
            // The deferred refresh is posted to the list's queue, so it runs after the current
            // callback has finished updating the adapter. It then sets loadType to 1 and requests
            // page 1.
            rcv_list.post(() -> requestApi(1));
        }
    }

    @Override
    public void showProgress() {
        // The full-screen loading view is shown only for the first load, because refresh and
        // load-more have their own indicators.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (loadType == 0) {
            hideLoading();
        }
    }
}
