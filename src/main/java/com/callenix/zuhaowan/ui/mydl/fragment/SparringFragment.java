/*
 * Shows a two-column grid of users fetched from Api.POST_DLLEVELUSER through SparrListPresenter,
 * filtered by a type fixed at creation and a game id that can change at runtime. A broadcast whose
 * action is KEYWORD_GAME switches the game filter, clears the grid and reloads from page 1.
 * Swipe-to-refresh also reloads from page 1 but keeps the filter, and scrolling to the bottom asks
 * for the next page. Each request is built by loadList() from type, gameType and page, and each
 * non-empty response appends rows and advances page. Tapping a cell opens AnchorDetailActivity.
 */
package com.callenix.zuhaowan.ui.mydl.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SparringAdapter;
import com.callenix.zuhaowan.bean.LeaveUserBean;
import com.callenix.zuhaowan.ui.mydl.contract.SparrListContract;
import com.callenix.zuhaowan.ui.mydl.presenter.SparrListPresenter;
import com.callenix.zuhaowan.ui.mydl.view.AnchorDetailActivity;
import com.callenix.zuhaowan.widget.RecyclerViewLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class SparringFragment extends BaseMvpFragment<SparrListPresenter> implements SwipeRefreshLayout.OnRefreshListener, SparrListContract.View {
    // Views bound by SparringFragment_ViewBinding that this screen does not use itself.
    PullToRefreshRecyclerView sparringfgRcv;

    /**
     * Set only by newInstance and not stored in the arguments, so an instance made through the
     * empty constructor keeps 1.
     */
    private int type = 1;
    /**
     * Sent as "gameid"; it is 0 until a broadcast arrives and is replaced by the mapped value
     * afterwards.
     */
    private int gameType = 0;
    /**
     * Passed to the detail screen as "gametype"; only broadcasts carrying 1 or 2 change it.
     */
    private int gamestyle = 0;
    /**
     * Next page index to request; reset to 1 on refresh and on a filter change.
     */
    private int page = 1;
    SwipeRefreshLayout sparringfgSwiprf;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private SparringAdapter adapter;
    /**
     * The adapter is built on this list, so clearing or filling it followed by
     * notifyDataSetChanged redraws the grid.
     */
    private List<LeaveUserBean> listsp;
    /**
     * Action string shared by the filter in registerBoradcastReceiver and the check in onReceive.
     */
    private String KEYWORD_GAME = "sparring";
    private BroadcastReceiver keyWordBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KEYWORD_GAME)) {
                gameType = intent.getExtras().getInt("gameType", 0);
                // Example: gameType 1 becomes gameid 443 with gamestyle 0, and 2 becomes 17 with
                // gamestyle 1; any other value is sent as it is and leaves gamestyle unchanged.
                if (gameType == 1) {
                    gameType = 443;
                    gamestyle = 0;
                } else if (gameType == 2) {
                    gameType = 17;
                    gamestyle = 1;
                }
                // The list is cleared here because loadList(List) appends, so the new filter's
                // page 1 does not mix with old rows.
                page = 1;
                listsp.clear();
                adapter.notifyDataSetChanged();
                getPresenter().doList(loadList(), Api.POST_DLLEVELUSER);
            }
        }
    };

    public SparringFragment() {

    }

    public static SparringFragment newInstance(int i) {
        SparringFragment fragment = new SparringFragment();
        fragment.type = i;
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sparring;
    }

    @Override
    public void initData() {
        listsp = new ArrayList<>();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        sparringfgSwiprf = (SwipeRefreshLayout) findViewById(R.id.sparringfg_swiprf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        sparringfgSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        sparringfgSwiprf.setOnRefreshListener(this);
        //设置圆圈的颜色
        sparringfgSwiprf.setColorSchemeColors(Color.rgb(0, 0, 0));
        // The receiver is registered on the context and removed in onDestroy, so filter broadcasts
        // can reload the grid while this fragment lives.
        registerBoradcastReceiver();

        // The adapter is given type as well, so the grid can show rows differently per type.
        adapter = new SparringAdapter(R.layout.item_sparring, listsp, type);
        // 第一步,设置加载更多视图
        adapter.setLoadMoreView(new RecyclerViewLoadMoreView());
        // 第二步,设置加载动画
        adapter.openLoadAnimation(2);
        // 第三步,控制没有订单时样子
        adapter.setEmptyView(R.layout.recyclerview_order_zero, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openAnchorDetail(adapter, view, position);
        });
        recyclerView.setAdapter(adapter);
        // 第四步 设置监听(上拉)
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Guards the scroll callback in case the presenter is not available when it fires.
                if (getPresenter() != null) {
                    getPresenter().doMoreList(loadList(), Api.POST_DLLEVELUSER);
                }
            }
        }, recyclerView);
    }

    /**
     * 跳转主播详情
     */
    private void openAnchorDetail(BaseQuickAdapter adapter, View view, int position) {
        try {
            Intent intent = new Intent(getActivity(), AnchorDetailActivity.class);
            intent.putExtra("id", listsp.get(position).getId());
            intent.putExtra("nickname", listsp.get(position).getNickName());
            intent.putExtra("type", type);
            // This is the style from the last filter broadcast, or 0 if none has arrived.
            intent.putExtra("gametype", gamestyle);
            startActivity(intent);
        } catch (Exception ex) {
            // If the row lookup or the launch fails, the error is printed and the grid is redrawn
            // from listsp.
            ex.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 构建列表请求参数
     */
    private HashMap<String, Object> loadList() {
        HashMap<String, Object> formBody = new HashMap<>();
        // Example: after a broadcast with gameType 1 and two loaded pages, this sends type, gameid
        // 443 and pageNumber 3.
        formBody.put("type", type);
        formBody.put("gameid", gameType);
        formBody.put("pageNumber", page);
        return formBody;
    }

    @Override
    public void loadData() {
        // Requests the current page with the current filters; the rows arrive through
        // loadList(List), which appends them.
        getPresenter().doList(loadList(), Api.POST_DLLEVELUSER);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Cleared before the request because loadRefresh only appends.
        listsp.clear();
        adapter.notifyDataSetChanged();
        getPresenter().doRefreshList(loadList(), Api.POST_DLLEVELUSER);
    }


    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(KEYWORD_GAME);
        //注册广播
        getContext().registerReceiver(keyWordBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no filter broadcast reaches this fragment after
        // it is gone.
        getContext().unregisterReceiver(keyWordBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public SparrListPresenter createPresenter() {
        return new SparrListPresenter(this);
    }

    @Override
    public void loadList(List<LeaveUserBean> data) {
        // Appends without clearing; onRefresh and the filter broadcast empty the list before their
        // requests.
        if (data != null && data.size() > 0) {
            listsp.addAll(data);
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadRefresh(List<LeaveUserBean> data) {
        // The spinner stops whether or not rows came back; load-more is reset only when there are
        // rows to add.
        sparringfgSwiprf.setRefreshing(false);
        if (data != null && data.size() > 0) {
            listsp.addAll(data);
            page++;
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMore(List<LeaveUserBean> data) {
        // A non-empty page is appended and advances page; an empty or null one ends load-more, so
        // scrolling requests nothing further.
        if (data != null && data.size() > 0) {
            adapter.loadMoreComplete();
            listsp.addAll(data);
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
        // Shows the failure message and marks the load-more footer as failed; page is left
        // unchanged, so the next attempt asks for the same page.
        showToastMsg(msg);
        adapter.loadMoreFail();
    }

}
