/*
 * Shows the comments for one account as a paged list with pull-to-refresh and load-more. Each
 * request sends page, token and actId to the presenter for Api.POST_APPRAISELIST. The presenter
 * answers through loadRentData, loadRentDataRefresh, loadRentDataMore or showLoadFailMsg. All of
 * these share the page counter: it starts at 1, onRefresh resets it to 1, and each answer that
 * brings rows moves it on by one, so the next request asks for the following page. getListData
 * sends a plain load; the loadData override itself is empty.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentAppraiseAdapter;
import com.callenix.zuhaowan.bean.RentAppraiseBean;
import com.callenix.zuhaowan.ui.rent.contract.RentAppraiseContract;
import com.callenix.zuhaowan.ui.rent.presenter.RentAppraisePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * 评论
 */

public class RentAppraiseFragment extends BaseMvpFragment<RentAppraisePresenter> implements RentAppraiseContract.View, SwipeRefreshLayout.OnRefreshListener {
    // bound by RentAppraiseFragment_ViewBinding
    PullToRefreshRecyclerView appraise_rcv;
    public static ChangeQuickRedirect changeQuickRedirect;

    SwipeRefreshLayout appraise_swiprf;
    private RecyclerView recyclerView;
    /**
     * Next page to ask for. A page that brings no rows leaves it unchanged, so the same page is
     * asked for again.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    private RentAppraiseAdapter adapter;
    private boolean isfresh = false;
    private boolean loading = false;
    private List<RentAppraiseBean> listRent = new ArrayList<>();
    /**
     * Set only through newInstance; until then requests carry empty strings.
     */
    private String accountid = "";
    private String token = "";

    /**
     * Builds a new fragment and copies both values into its fields, leaving the instance this is
     * called on unchanged. If a patch handles the call, its result is returned instead.
     */
    public RentAppraiseFragment newInstance(String accountid, String token) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{accountid, token}, this, changeQuickRedirect, false, 10991, new Class[]{String.class, String.class}, RentAppraiseFragment.class);
        if (result.isSupported) {
            return (RentAppraiseFragment) result.result;
        }

        RentAppraiseFragment inforMationFragment = new RentAppraiseFragment();
        inforMationFragment.accountid = accountid;
        inforMationFragment.token = token;
        return inforMationFragment;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10993, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        appraise_swiprf = (SwipeRefreshLayout) findViewById(R.id.appraise_swiprf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        appraise_swiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        appraise_swiprf.setOnRefreshListener(this);
        appraise_swiprf.setColorSchemeColors(Color.rgb(0, 0, 0));
        adapter = new RentAppraiseAdapter(R.layout.item_goods_comment, listRent);
        // Shown while listRent has no rows.
        adapter.setEmptyView(R.layout.recyclerview_order_zero, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        // After the first page has loaded, page is 2, so the first load-more asks for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11002, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("page", page);
                params.put("token", token);
                params.put("actId", accountid);

                if (getPresenter() != null) {
                    getPresenter().loadDataMore(params, Api.POST_APPRAISELIST);
                }
            }
        }, recyclerView);
    }

    public void getListData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is sent until a presenter exists.
        if (getPresenter() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("token", token);
        map.put("actId", accountid);

        if (getPresenter() != null) {
            getPresenter().loadData(map, Api.POST_APPRAISELIST);
        }
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public RentAppraisePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10992, new Class[0], RentAppraisePresenter.class);
        if (result.isSupported) {
            return (RentAppraisePresenter) result.result;
        }
        return new RentAppraisePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rent_appraise;
    }

    @Override
    public void loadRentData(List<RentAppraiseBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10997, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The check covers this batch alone, so page moves on by one only when rows arrive.
        listRent.addAll(list);
        if (list.size() > 0) {
            page++;
        }
        // The redraw runs even for an empty batch, so the empty view can show.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadRentDataRefresh(List<RentAppraiseBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10998, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old rows are dropped and the cleared list is redrawn before the new batch is added, so a
        // refresh replaces the list instead of adding to it.
        listRent.clear();
        adapter.notifyDataSetChanged();
        // Resets the load-more footer and stops the refresh spinner, so neither is left showing
        // after a refresh.
        adapter.loadMoreComplete();
        appraise_swiprf.setRefreshing(false);
        listRent.addAll(list);
        // A refresh of page 1 that brings rows sets page to 2. With no rows, the cleared list,
        // already redrawn, shows the empty view.
        if (listRent.size() > 0) {
            page++;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadRentDataMore(List<RentAppraiseBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10999, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Rows extend the list and move page on. An empty batch calls loadMoreEnd to mark the end
        // of the data and leaves page where it is, e.g. at 3 when page 3 comes back empty.
        if (list.size() > 0) {
            adapter.loadMoreComplete();
            page++;
            listRent.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void collectResult() {

    }

    @Override
    public void onRefresh() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reset before building the parameters so the refresh asks for page 1.
        page = 1;
        isfresh = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("token", token);
        params.put("actId", accountid);

        getPresenter().loadDataRefresh(params, Api.POST_APPRAISELIST);

    }

    @Override
    public void showLoadFailMsg(String msg) {

        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11000, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both the refresh spinner and the load-more footer are reset, since the message does not
        // say which kind of request failed.
        appraise_swiprf.setRefreshing(false);
        adapter.loadMoreFail();
        showToastMsg(msg);
    }
}
