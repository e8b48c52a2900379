/*
 * Shows a paged list of orders for one status, fetched from Api.POST_DLMYORDER through
 * OrderListPresenter. Each request is built by loadList() from status, page, page size and the
 * stored token. The presenter answers through loadList(DlOrderBean), loadRefresh or loadMore,
 * depending on whether the request came from onResume, swipe-to-refresh or scrolling to the
 * bottom. All three paths share the page counter: onResume and onRefresh reset it to 1, and each
 * non-empty response moves it one ahead. Tapping a row opens DlOrderDetailActivity for that order.
 */
package com.callenix.zuhaowan.ui.mydl.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.DlOrderListAdapter;
import com.callenix.zuhaowan.bean.DlOrderBean;
import com.callenix.zuhaowan.ui.mydl.contract.OrderListContract;
import com.callenix.zuhaowan.ui.mydl.presenter.OrderListPresenter;
import com.callenix.zuhaowan.ui.mydl.view.DlOrderDetailActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.RecyclerViewLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * 订单列表
 */

public class DlOrderFragment extends BaseMvpFragment<OrderListPresenter> implements SwipeRefreshLayout.OnRefreshListener, OrderListContract.View {
    // Views bound by DlOrderFragment_ViewBinding that this screen does not use itself.
    PullToRefreshRecyclerView sparringfgRcv;

    /**
     * Order status sent with every request; initData replaces it with the "status" argument when
     * one is present.
     */
    private int status = 1;
    private String token;
    /**
     * Next page index to request: 1 before a first load, then one past the last non-empty page
     * received.
     */
    private int page = 1;
    SwipeRefreshLayout sparringfgSwiprf;
    private RecyclerView recyclerView;
    private DlOrderListAdapter adapter;
    /**
     * The adapter is built on this list, so rows change by mutating it and then calling
     * notifyDataSetChanged.
     */
    private List<DlOrderBean.ListEntity> listdo;
    private LinearLayoutManager layoutManager;

    public DlOrderFragment() {
    }

    /**
     * The status is stored on the field and in the arguments, and sent as "status" in every list request.
     * Without this call it stays at 1.
     */
    public static DlOrderFragment newInstance(int i) {
        DlOrderFragment fragment = new DlOrderFragment();
        fragment.status = i;
        Bundle args = new Bundle();
        args.putInt("status", i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sparring;
    }

    @Override
    public void initData() {
        listdo = new ArrayList<>();
        if (getArguments() != null) {
            // Reading the argument back lets a fragment rebuilt from its Bundle keep the status
            // given to newInstance; if the key is missing, the field keeps its current value.
            status = getArguments().getInt("status", status);
        }
        // Read once per initData and reused by every request; it is an empty string when nothing
        // is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        sparringfgSwiprf = (SwipeRefreshLayout) findViewById(R.id.sparringfg_swiprf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        sparringfgSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        sparringfgSwiprf.setOnRefreshListener(this);
        //设置圆圈的颜色
        sparringfgSwiprf.setColorSchemeColors(Color.rgb(0, 0, 0));

        // Built on listdo, so every later change to listdo shows up once the adapter is notified.
        adapter = new DlOrderListAdapter(R.layout.item_dlorder, listdo, 0);
        // 第一步,设置加载更多视图
        adapter.setLoadMoreView(new RecyclerViewLoadMoreView());
        // 第二步,设置加载动画
        adapter.openLoadAnimation(2);
        // 第三步,控制没有订单时样子
        adapter.setEmptyView(R.layout.recyclerview_order_zero, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openOrderDetail(adapter, view, position);
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Sends the current page, which the last non-empty response has already advanced
                // past the rows on screen.
                getPresenter().doMoreList(loadList(), Api.POST_DLMYORDER);
            }
        }, recyclerView);
    }

    /**
     * 跳转订单详情
     */
    private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        try {
            Intent intent = new Intent(getActivity(), DlOrderDetailActivity.class);
            // The position indexes listdo directly, so it relies on the adapter showing the same
            // list in the same order.
            intent.putExtra("nid", listdo.get(position).getMyNeedsId());
            getActivity().startActivity(intent);
        } catch (Exception ex) {
            // If the lookup or the launch throws, for example when the position is past the end of
            // listdo, the rows are redrawn from the list instead of crashing.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 构建订单列表请求参数
     */
    private HashMap<String, Object> loadList() {
        // Example: after onResume, page is 1, so the request carries pageindex 1; once that page
        // returns rows, the next load-more carries pageindex 2.
        HashMap<String, Object> formBody = new HashMap<>();
        formBody.put("status", status);
        formBody.put("pageindex", page);
        formBody.put("pagesize", Constant.PAGESIZE);
        formBody.put("token", token);
        return formBody;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is reloaded from the first page rather
        // than kept from earlier.
        page = 1;
        getPresenter().doList(loadList(), Api.POST_DLMYORDER);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getPresenter().doRefreshList(loadList(), Api.POST_DLMYORDER);
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void loadList(DlOrderBean data) {
        // Replaces rather than appends, because a first load always starts from page 1.
        listdo.clear();
        if (data != null && data.getList().size() > 0) {
            listdo.addAll(data.getList());
            // Example: a first page with rows moves page from 1 to 2; an empty result leaves it at
            // 1 and shows the empty view.
            page++;
        }
        adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadRefresh(DlOrderBean data) {
        listdo.clear();
        // The spinner is reset even when the refreshed list comes back empty. Load-more is reset
        // after the rows are added, since the adapter ignores it on an empty list.
        sparringfgSwiprf.setRefreshing(false);
        if (data != null && data.getList().size() > 0) {
            listdo.addAll(data.getList());
            page++;
        }
        adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore(DlOrderBean data) {
        // Only a non-empty page advances the counter; an empty or null result ends load-more, so
        // no further page is requested.
        if (data != null && data.getList().size() > 0) {
            adapter.loadMoreComplete();
            listdo.addAll(data.getList());
            page++;
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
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
    public void loadFail(String msg) {
        // Any exception from resetting the spinner or marking load-more as failed is printed and
        // swallowed, so a failed request cannot crash the screen.
        try {
            sparringfgSwiprf.setRefreshing(false);
            adapter.loadMoreFail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
