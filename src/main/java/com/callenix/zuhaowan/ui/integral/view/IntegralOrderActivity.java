/*
 * Shows the user's points-shop orders as a paged list. The first page loads on every resume and on
 * pull-to-refresh, and the next page is appended when the list scrolls to its end. Each request
 * records its kind in loadType (0 resume, 1 pull refresh, 2 load more), and the presenter
 * callbacks read that field to decide whether to replace or append rows and which indicator to
 * stop. While a load-more request is out, first-page requests are parked and replayed after it
 * returns, so a result is never handled under the wrong loadType. Tapping an item's detail link
 * opens that order's detail screen.
 */
package com.callenix.zuhaowan.ui.integral.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.IntegralOrderAdapter;
import com.callenix.zuhaowan.bean.IntegralOrderBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralOrderContract;
import com.callenix.zuhaowan.ui.integral.presenter.IntegralOrderPresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 积分订单
 */
public class IntegralOrderActivity extends BaseMvpActivity<IntegralOrderPresenter> implements IntegralOrderContract.View {
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private RecyclerView recyclerView;
    private IntegralOrderAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    private List<IntegralOrderBean.IntegralOrder> orderList = new ArrayList<>();
    /**
     * Kind of the most recent request sent. Every presenter callback reads it.
     */
    private int loadType = 0;
    /** True while a load-more request is out; other loads wait for it in pendingLoadType. */
    private boolean loadMoreInFlight = false;
    /**
     * Parked first-page load kind, or -1 for none. Only 0 or 1 is ever stored here.
     */
    private int pendingLoadType = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText("积分订单");
        findViewById(R.id.img_title_bar_left).setOnClickListener(v -> finish());

        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh (type 1) reloads page one without the full-screen loading dialog.
                requestApi(1);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new IntegralOrderAdapter(R.layout.item_integral_order, orderList);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> requestApi(2), recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_orderDetail) {
                    Intent intent = new Intent(IntegralOrderActivity.this, IntegralOrderDescActivity.class);
                    // The position indexes orderList directly, because the adapter was built on
                    // that same list.
                    intent.putExtra("order_id", orderList.get(position).id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A type 0 load runs on every return to the screen, so orders changed elsewhere are picked
        // up.
        requestApi(0);
    }

    private void requestApi(int loadType) {
        if (loadMoreInFlight && loadType != 2) {
            // A load more is still out; run this load once it comes back.
            pendingLoadType = Math.max(pendingLoadType, loadType);
            return;
        }
        this.loadType = loadType;
        HashMap<String, Object> params = new HashMap<>();
        if (loadType != 2) {
            params.put("page", 1);
        } else {
            // The next page number is derived from how many rows are already shown. With an empty
            // list no page parameter is sent.
            if (orderList != null && orderList.size() > 0) {
                params.put("page", PagingUtils.getPageNumber(orderList.size()));
            }
        }
        params.put("token", App.getApp().getToken());
        params.put("pageSize", Constant.PAGESIZE);
        if (getPresenter() != null) {
            // Only a load more marks a request as in flight. Other kinds get this far only when
            // nothing is in flight.
            loadMoreInFlight = loadType == 2;
            getPresenter().getData(params, Api.GET_INTEGRAL_ORDER_LIST);
        }
    }

    private void endLoadMore() {
        if (!loadMoreInFlight) {
            return;
        }
        loadMoreInFlight = false;
        if (pendingLoadType >= 0) {
            final int next = pendingLoadType;
            pendingLoadType = -1;
            // This is posted rather than called directly because getDataResult still reads the
            // current loadType after this returns. Calling requestApi now would overwrite loadType
            // with 0 or 1, and the load-more page just received would then clear the list instead
            // of being appended.
            recyclerView.post(() -> requestApi(next));
        }
    }

    @Override
    public void getDataResult(IntegralOrderBean result) {
        qmuiPullRefreshLayout.finishRefresh();
        // The in-flight flag is cleared even for a null result, so parked loads still run.
        endLoadMore();
        if (result == null) {
            return;
        }
        // A first-page load replaces the rows, and a load more appends to them.
        if (loadType != 2) {
            orderList.clear();
        }
        if (result.list != null && result.list.size() > 0) {
            orderList.addAll(result.list);
        } else {
            if (loadType != 2) {
                // The empty placeholder is set only for a first-page load. An empty extra page
                // leaves the existing rows as they are.
                adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerView.getParent());
            }
        }
        // A page of under 10 items ends paging. A null list leaves paging open.
        if (result.list != null && result.list.size() < Constant.PAGESIZE) {
            // A full page keeps load-more open through loadMoreComplete. A shorter page marks the
            // end, so no further page is requested.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public IntegralOrderPresenter createPresenter() {
        return new IntegralOrderPresenter(this);
    }

    @Override
    public void showProgress() {
        // Only the resume load shows the blocking dialog, because refresh and load more have their
        // own indicators.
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

    @Override
    public void showLoadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
        // The indicator for each load kind is stopped so the user can pull or scroll again to
        // retry.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
        endLoadMore();
    }
}
