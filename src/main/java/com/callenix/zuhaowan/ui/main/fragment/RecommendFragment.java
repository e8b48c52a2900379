/*
 * Shows a paged list of recommended accounts and opens a detail screen for the tapped entry. Each
 * resume and each pull-down asks the presenter for page 1 with the stored user token, while
 * scrolling past the end asks for the current page to append. The presenter answers through
 * onRecommend, which replaces the list, onMoreRecommend, which appends, or onError. The shared
 * page counter advances only when a non-empty page arrives, and the items list is shared with the
 * adapter, so it is changed in place and then announced with notifyDataSetChanged.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.AccountRecommAdapter;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshBase;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.main.contract.AccountRecommContract;
import com.callenix.zuhaowan.ui.main.presenter.AccountRecommPresenter;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述 推荐fragment
 */

public class RecommendFragment extends BaseMvpFragment implements SwipeRefreshLayout.OnRefreshListener, AccountRecommContract.View {

    private SwipeRefreshLayout refreshLayout;
    private PullToRefreshRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private AccountRecommAdapter adapter;
    /**
     * The next page to request. It is reset to 1 before a first-page fetch and raised after each
     * non-empty page, so after page 1 loads it is 2 and the next scroll-load asks for page 2.
     */
    private int page = 1;
    private boolean isLoading = false;
    private String token = "";
    /**
     * Reused for every request, with the "page" and "token" keys overwritten each time.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * The same list instance is handed to the adapter, so it must be mutated rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<AccountRecommBean.ListBean> items = new ArrayList<>();

    @Override
    protected IBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.rent_swiprf);
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.rent_rcv);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setPullLoadEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        // 滑动更多就加载数据
        recyclerView.setScrollLoadEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AccountRecommAdapter(R.layout.item_rent_list417, items, getActivity());
        // Shown inside the inner recycler view whenever items is empty.
        adapter.setEmptyView(R.layout.recyclerview_order_zero,
                (ViewGroup) recyclerView.getRefreshableView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips clicks whose position no longer falls inside items.
                if (items != null && position < items.size()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NewRentDescActivity.class);
                    intent.putExtra("id", items.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 1;
                isLoading = true;
                // The token is read again on every pull, so a change to the stored token since the
                // last request is picked up; it is "" when nothing is stored.
                token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
                params.put("page", page);
                params.put("token", token);
                ((AccountRecommPresenter) getPresenter()).fetchRecommend(params, ApiUrls.recommendListUrl);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // page is not reset here, because it already points at the first page not yet
                // loaded.
                token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
                params.put("token", token);
                params.put("page", page);
                if (getPresenter() != null) {
                    ((AccountRecommPresenter) getPresenter()).fetchMoreRecommend(params, ApiUrls.recommendListUrl);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail screen, reloads the list from page 1.
        loadFirstPage();
    }

    private void loadFirstPage() {
        page = 1;
        token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
        // Clearing drops any leftover keys before the two request keys are rebuilt.
        params.clear();
        params.put("page", page);
        params.put("token", token);
        ((AccountRecommPresenter) getPresenter()).fetchRecommend(params, ApiUrls.recommendListUrl);
    }

    @Override
    public void onRefresh() {
        // Only stops the swipe spinner; no request is started from here.
        isLoading = false;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadStart() {
        showLoading();
    }

    @Override
    public void onEnd() {
        isLoading = false;
        hideLoading();
    }


    @Override
    public void onRecommend(AccountRecommBean beans) {
        if (beans != null) {
            // The pull indicators are finished one second later, on a Handler bound to the calling
            // thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.onPullDownRefreshComplete();
                    recyclerView.onPullUpRefreshComplete();
                }
            }, 1000L);
            // A first-page response replaces the list. If it holds no entries, the list stays
            // empty, the empty view shows and page is left unchanged.
            items.clear();
            List<AccountRecommBean.ListBean> listBeans = beans.getList();
            refreshLayout.setRefreshing(false);
            if (listBeans != null && listBeans.size() > 0) {
                items.addAll(listBeans);
                // For example, a non-empty page 1 moves page from 1 to 2.
                page++;
            }
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onMoreRecommend(AccountRecommBean beans) {
        if (beans != null) {
            List<AccountRecommBean.ListBean> listBeans = beans.getList();
            if (listBeans != null && listBeans.size() > 0) {
                page++;
                items.addAll(listBeans);
                adapter.notifyDataSetChanged();
            } else {
                showToastMsg("已经到底了");
            }
            recyclerView.onPullDownRefreshComplete();
            recyclerView.onPullUpRefreshComplete();
        }
    }

    @Override
    public void onError(String msg) {
        // Both the swipe spinner and the pull indicators are ended, so the list does not stay in a
        // loading state after a failure.
        refreshLayout.setRefreshing(false);
        recyclerView.onPullDownRefreshComplete();
        recyclerView.onPullUpRefreshComplete();
        showToastMsg(msg);
    }

    /**
     * createPresenter delegates here, so a subclass can override this to supply a different
     * presenter.
     */
    protected AccountRecommPresenter newPresenter() {
        return new AccountRecommPresenter(this);
    }
}
