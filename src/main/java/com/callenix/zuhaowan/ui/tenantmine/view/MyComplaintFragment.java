/*
 * Lists the user's complaint orders in a RecyclerView with pull-to-refresh and load-more paging,
 * through the back-free order presenter. A single request map is built in loadData and reused for
 * every call. Refresh resets the page to 1, and load-more sends whatever page the previous
 * response advanced to. setOrderData then either replaces or appends rows and decides whether more
 * pages exist.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.BackFreeOrderListAdapter;
import com.callenix.zuhaowan.bean.BackFreeOrderListBean;
import com.callenix.zuhaowan.ui.money.contract.BackFreeOrderContract;
import com.callenix.zuhaowan.ui.money.presenter.BackFreeOrderPresenter;
import com.callenix.zuhaowan.ui.money.view.BackFreeFragment;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:我的投诉
 */

public class MyComplaintFragment extends BackFreeFragment<BackFreeOrderPresenter> implements BackFreeOrderContract.View {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_backfree;
    }

    @Override
    public BackFreeOrderPresenter createPresenter() {
        return new BackFreeOrderPresenter(this);
    }

    private SwipeRefreshLayout swf_resh;
    private RecyclerView rcv_list;
    private BackFreeOrderListAdapter adapter;
    private List<BackFreeOrderListBean> list = new ArrayList<>();
    private int page = 1;
    private int type;
    /**
     * The shared request body; refresh and loadMore only overwrite its "page" entry, so token,
     * type and page size stay as loadData set them.
     */
    private HashMap<String, Object> comment;
    private String token;

    @Override
    public void initViews(Bundle savedInstanceState) {
        swf_resh = (SwipeRefreshLayout) findViewById(R.id.swf_resh);
        rcv_list = (RecyclerView) findViewById(R.id.rcv_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcv_list.setLayoutManager(manager);
        rcv_list.addItemDecoration(new SpaceItemDecoration(false, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_13), 0, 0));
        rcv_list.setHasFixedSize(true);
        adapter = new BackFreeOrderListAdapter(R.layout.item_backfree_orderlist, list);
        rcv_list.setAdapter(adapter);
        swf_resh.setOnRefreshListener(() -> {
            refresh();
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
           loadMore();
        }, rcv_list);
    }

    @Override
    public void loadData() {
        super.loadData();
        token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        comment = new HashMap<>();
        comment.put("token",token);
        comment.put("page",page);
        comment.put("type",type);
        comment.put("pageSize",Constant.PAGESIZE);
        // Must come after the map is built, since refresh writes into it.
        refresh();
    }

    private void refresh() {
        // Restarts paging so the first page is fetched again and setOrderData then advances to 2.
        page = 1;
        comment.put("page",page);
        getPresenter().loadData(Api.POST_BACKFREEORDERLIST,comment);
    }

    private void loadMore() {
        // Sends the page already advanced by the last response, without changing it here.
        comment.put("page",page);
        getPresenter().loadData(Api.POST_BACKFREEORDERLIST,comment);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
        // Also stops the pull-to-refresh spinner, which the swipe layout does not stop by itself.
        swf_resh.setRefreshing(false);
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
    }

    @Override
    public void setOrderData(List<BackFreeOrderListBean> data,boolean isFresh) {
        // Advances the page on every response, including empty ones. For example, a refresh
        // returning 10 rows moves page from 1 to 2 and keeps load-more active. A following load
        // returning 4 rows appends them, moves page to 3 and ends loading.
        page++;
        int size = 0;
        if(data != null){
            size = data.size();
        }
        // A refresh replaces the list even with null or empty data; a load-more appends only when
        // rows arrived.
        if(isFresh){
            adapter.setNewData(data);
        }else if(size > 0){
            adapter.addData(data);
        }
        // Fewer than 10 rows is taken as the last page; isFresh is passed straight to loadMoreEnd.
        if(size < 10){
            adapter.loadMoreEnd(isFresh);
        }else{
            adapter.loadMoreComplete();
        }
    }
}
