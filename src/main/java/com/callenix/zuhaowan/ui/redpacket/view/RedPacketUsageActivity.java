/*
 * Shows a paged list of usage records for the RedPacketBean passed in the launching intent under
 * "redpacket", fetched from Api.POST_HONGBAO_LISTORDER through the presenter. initData reads that
 * bean and the stored token, initViews builds the list and its empty view, and loadData requests
 * the first page. Pull-to-refresh restarts from page 1 and the adapter's load-more footer asks for
 * the next page, each with the same page, id and token parameters. The result callbacks append or
 * replace items in the one shared list and advance the page counter. Each method first asks
 * PatchProxy whether a patch handles the call and, if so, skips its own body.
 */
package com.callenix.zuhaowan.ui.redpacket.view;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RedPacketUsageAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RedPacketUsageBean;
import com.callenix.zuhaowan.ui.redpacket.contract.RedPacketUsageContract;
import com.callenix.zuhaowan.ui.redpacket.presenter.RedPacketUsagePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class RedPacketUsageActivity extends VMVPActivity<RedPacketUsageContract.Presenter>implements RedPacketUsageContract.View, SwipeRefreshLayout.OnRefreshListener {
    // bound by RedPacketUsageActivity_ViewBinding
    PullToRefreshRecyclerView rcv_redpacket;
    /**
     * Checked by every PatchProxy.proxy call in this class; while it holds no patch, each method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    SwipeRefreshLayout swiprf_redpacket;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RedPacketUsageAdapter adapter;
    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh and only goes up after a
     * response that brings items.
     */
    private int page = 1;
    private boolean isfresh = false;
    private boolean loading = false;
    /**
     * The adapter is built over this same list, so every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<RedPacketUsageBean> listRent = new ArrayList<>();

    /**
     * Read again in onResume, so requests made after returning to the screen send the currently
     * stored token.
     */
    private String token = "";
    private RedPacketBean redpacket;
    @Override
    public int getContentViewId() {
        return R.layout.activity_redpacket_usage;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // When a patch reports the call as supported, it has replaced this method and the setup
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9750, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        swiprf_redpacket = findViewById(R.id.swiprf_redpacket);
        recyclerView = findViewById(R.id.recyclerView);

        getTitleBar().setTitle("使用记录");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        swiprf_redpacket.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        swiprf_redpacket.setOnRefreshListener(this);
        swiprf_redpacket.setColorSchemeColors(Color.rgb(0, 0, 0));
        // Needs redpacket already set by initData; it reads redpacket.getType() and throws if it
        // is null.
        adapter = new RedPacketUsageAdapter(R.layout.item_redpacket_usage, redpacket.getType(), listRent);
        adapter.setEmptyView(R.layout.recyclerview_order_zero,recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMoreRequested() {
                // Sends the same request as the first load, differing only in the current page
                // value.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9761, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("page", page);
                map.put("id", redpacket.id);
                map.put("token", token);
                getPresenter().loadDataMore(map, Api.POST_HONGBAO_LISTORDER);
            }
        }, recyclerView);
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requires a "redpacket" extra; without one redpacket stays null and every later request
        // and the adapter setup fail on it.
        redpacket = (RedPacketBean) getIntent().getExtras().get("redpacket");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9752, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getListData();
    }

    private void getListData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears before the request, so a first-page response is not appended to older rows.
        listRent.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("id", redpacket.id);
        map.put("token", token);
        getPresenter().loadData(map, Api.POST_HONGBAO_LISTORDER);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

    }

    @Override
    public void loadRedPacketData(List<RedPacketUsageBean> hongBaoList) {
        if (PatchProxy.proxy(new Object[]{hongBaoList}, this, changeQuickRedirect, false, 9755, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        listRent.addAll(hongBaoList);
        // Example: a first page of 10 rows moves page from 1 to 2, so load-more asks for page 2;
        // an empty first page leaves page at 1.
        if (listRent.size() > 0) {
            page++;
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void loadRedPacketDataMore(List<RedPacketUsageBean> hongBaoList) {
        if (PatchProxy.proxy(new Object[]{hongBaoList}, this, changeQuickRedirect, false, 9757, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty batch ends the footer's loading state and moves page forward, e.g. 2 to 3.
        // An empty batch calls loadMoreEnd, which marks the list complete and leaves page
        // unchanged.
        if (hongBaoList.size()>0){
            adapter.loadMoreComplete();
            page++;
            listRent.addAll(hongBaoList);
            adapter.notifyDataSetChanged();
        }else {
            adapter.loadMoreEnd();
        }


    }

    @Override
    public void loadRedPacketDataRefresh(List<RedPacketUsageBean> hongBaoList) {
        if (PatchProxy.proxy(new Object[]{hongBaoList}, this, changeQuickRedirect, false, 9756, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The old rows are cleared only when the response arrives, so they stay visible while the
        // refresh runs.
        listRent.clear();
        swiprf_redpacket.setRefreshing(false);
        // Puts the load-more footer back to its idle state, which may have been left in loading or
        // failed state before the refresh.
        adapter.loadMoreComplete();
        listRent.addAll(hongBaoList);
        if (listRent.size() > 0) {
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restarts paging, so the response to this request must replace the list rather than
        // append to it.
        page = 1;
        isfresh = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("id", redpacket.id);
        map.put("token", token);
        getPresenter().loadDataRefresh(map, Api.POST_HONGBAO_LISTORDER);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9760, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same failure path is shared by the first load, refresh and load-more. Both the
        // refresh spinner and the footer are reset so neither stays stuck in its loading state.
        showToastMsg(msg);
        swiprf_redpacket.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public RedPacketUsageContract.Presenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9751, new Class[0], RedPacketUsageContract.Presenter.class);
        // A patch may supply the presenter; otherwise a RedPacketUsagePresenter bound to this view
        // is created.
        return proxy.isSupported ? (RedPacketUsageContract.Presenter) proxy.result : new RedPacketUsagePresenter(this);
    }
}
