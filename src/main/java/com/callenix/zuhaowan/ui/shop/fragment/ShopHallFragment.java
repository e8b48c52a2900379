/*
 * Lists shops page by page with pull-to-refresh and load-more, filtered by game and sorted by the
 * choice made in a child screening fragment. requestApi stores the request kind in loadType, keeps
 * the page counter and sends the filter to ShopHallPresenter. getDataResult feeds each reply's
 * game and sort lists back to the screening fragment, whose callback swaps in a new filter and
 * reloads. A pull made while a load-more is pending waits in refreshPending and is sent from
 * hideProgress. Tapping a row or its go-shop button opens the shop detail screen, and the search
 * icon opens the search screen.
 */
package com.callenix.zuhaowan.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShopHallAdapter;
import com.callenix.zuhaowan.bean.ShopHallBean;
import com.callenix.zuhaowan.ui.shop.contract.ShopHallContract;
import com.callenix.zuhaowan.ui.shop.presenter.ShopHallPresenter;
import com.callenix.zuhaowan.ui.shop.view.ShopDetailActivity;
import com.callenix.zuhaowan.ui.shop.view.ShopSearchActivity;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopHallFragment extends BaseMvpFragment<ShopHallPresenter> implements ShopHallContract.View {
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private RecyclerView rcv_shop_hall;
    private List<ShopHallBean.ListBean> data = new ArrayList<>();
    private ShopHallAdapter adapter;
    /**
     * 0 for the first load or a filter load, 1 for pull-to-refresh, 2 for load-more. Replies and
     * progress callbacks read it to choose between replacing and appending rows, and which
     * indicator to stop.
     */
    private int loadType = 0;
    /**
     * Page last requested. It advances on load-more, resets to 1 for any other kind, and steps
     * back when a load-more fails, so the retry asks for the same page.
     */
    private int page = 1;
    /**
     * Set when a pull-to-refresh comes while a load-more is pending. The refresh is sent once that
     * load-more has its reply, so the reply is not read as the refresh's.
     */
    private boolean refreshPending;
    /**
     * Current filter sent as gameId, order_name and order_type with each request. It starts as a
     * fresh Result, and the screening fragment's callback replaces it.
     */
    private ShopHallScreeningFragment.Result result = new ShopHallScreeningFragment.Result();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_shop_hall;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load uses loadType 0, which also shows the loading overlay.
        requestApi(0);
        Log.e("dev","ShopHallFragment");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = findViewById(R.id.pull_refresh_layout);
        rcv_shop_hall = findViewById(R.id.rcv_shop_hall);
        rcv_shop_hall.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopHallAdapter(R.layout.item_rcv_shop_hall, data, getBaseActivity());
        rcv_shop_hall.setAdapter(adapter);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter.isLoading()) {
                    refreshPending = true;
                    return;
                }
                requestApi(1);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, rcv_shop_hall);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The go-shop button and a tap on the row both open the detail screen with the
                    // row's id; positions past the list and rows without an id do nothing.
                    case R.id.tv_go_shop:
                        if (data != null && data.size() > 0 && position < data.size()) {
                            if (TextUtils.isEmpty(data.get(position).getId())) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                            intent.putExtra("shopId", data.get(position).getId());
                            getContext().startActivity(intent);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (data != null && data.size() > 0 && position < data.size()) {
                    if (TextUtils.isEmpty(data.get(position).getId())) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                    intent.putExtra("shopId", data.get(position).getId());
                    getContext().startActivity(intent);
                }
            }
        });
        findViewById(R.id.iv_search).setOnClickListener(view -> {
            startActivity(ShopSearchActivity.class);
        });
    }

    private void requestApi(int loadType) {
        this.loadType = loadType;
        // With a null filter no request is sent.
        if (result == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Load-more advances page only when rows are already shown. After page 1 has loaded, it
        // asks for page 2; with no rows shown it repeats the current page. Any other kind restarts
        // at 1.
        if (loadType == 2) {
            if (data != null && data.size() > 0) {
                page++;
            }
        } else {
            page = 1;
        }
        map.put("page", page);
        map.put("token", App.getApp().getToken());
        map.put("gameId", result.gameId);
        map.put("order_name", result.sortName);
        map.put("order_type", result.sortType);
        if (getPresenter() != null) {
            getPresenter().getData(map, Api.GET_DIANPU_INDEX);
        }
    }

    @Override
    public void showProgress() {
        // Only a first load or a filter load shows the blocking overlay; refresh and load-more use
        // their own indicators.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (loadType == 0) {
            hideLoading();
        }
        // Every reply ends here, so a refresh held back for a pending load-more is sent now.
        if (refreshPending) {
            refreshPending = false;
            requestApi(1);
        }
    }

    @Override
    public void getDataResult(ShopHallBean data) {
        // Each reply, including load-more pages, feeds the screening fragment again and registers
        // its callback again.
        initTabFragment(data);
        qmuiPullRefreshLayout.finishRefresh();
        // Load-more appends; every other kind replaces the rows.
        if (loadType != 2) {
            this.data.clear();
        }
        if(data!=null){
            List<ShopHallBean.ListBean> list = data.getList();
            if (list != null && list.size() > 0) {
                this.data.addAll(list);
            } else {
                // An empty or null load-more page ends paging and returns early, leaving the rows
                // already shown.
                if (loadType == 2) {
                    adapter.loadMoreEnd();
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    adapter.setEmptyView(R.layout.recyclerview_datasearch_zero, (ViewGroup) rcv_shop_hall.getRootView());
                }
            }
            // Paging stops only on an empty list, so a non-empty page keeps load-more on even when
            // it is short. A null list on a first load or a refresh shows the empty view yet still
            // calls loadMoreComplete.
            if (list != null && list.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();
        }else {
            // A null reply ends paging during load-more; for other kinds it only stops the refresh
            // indicator again.
            if (loadType == 2) {
                adapter.loadMoreEnd();
            }else{
                qmuiPullRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            // Undoes the page++ from requestApi, so the next load-more asks for the failed page
            // again; page never drops below 1.
            if (page > 1) {
                page--;
            }
            adapter.loadMoreComplete();
        }
    }

    @Override
    public ShopHallPresenter createPresenter() {
        return new ShopHallPresenter(this);
    }

    public void initTabFragment(ShopHallBean data) {
        if (data == null) {
            return;
        }
        // A reply that carries neither a game list nor a sort list leaves the screening fragment
        // as it is.
        if (data.getGame_list() == null && data.getSort_list() == null) {
            return;
        }
        // The screening fragment is a child looked up by id in this layout; it receives the game
        // list, the sort list and the is_renzheng flag.
        ShopHallScreeningFragment shopHallScreeningFragment = (ShopHallScreeningFragment) getChildFragmentManager().findFragmentById(R.id.fg_shop_hall_screen);
        shopHallScreeningFragment.initFragmentData(data.getGame_list(), data.getSort_list(), data.is_renzheng);
        shopHallScreeningFragment.setCallBack(new ShopHallScreeningFragment.CallBack() {
            @Override
            public void success(ShopHallScreeningFragment.Result result) {
                // A chosen filter replaces the current one and reloads from page 1 with the
                // overlay, since loadType is 0.
                ShopHallFragment.this.result = result;
                requestApi(0);
            }
        });
    }
}
