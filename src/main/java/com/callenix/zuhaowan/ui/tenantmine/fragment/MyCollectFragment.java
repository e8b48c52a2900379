/*
 * Shows the user's collected items as a paged list with swipe-to-refresh and scroll-to-load, and
 * lets the parent screen switch a delete mode on and off. The base class calls initData, then
 * initViews, and onResume then reloads page one through the presenter. The presenter answers
 * through the show methods and onFinishLoading. The field pageIndex is shared by every request: it
 * is reset to 1 before a fresh load, sent by buildParams, and advanced when a non-empty page comes
 * back.
 */
package com.callenix.zuhaowan.ui.tenantmine.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.CollectAdapter;
import com.callenix.zuhaowan.bean.CollectBean;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshBase;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectContract;
import com.callenix.zuhaowan.ui.tenantmine.collect.CollectListPresenter;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.utils.SwipeRefreshUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectFragment extends CollectFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        CollectContract.View2 {
    //收藏列表.
    private List<CollectBean> items;
    private CollectAdapter adapter;
    /**
     * Read once in initData from the private user preferences, defaulting to an empty string, and
     * sent with every request.
     */
    private String token;
    /**
     * Example: loadData sends page 1; if items arrive, pageIndex becomes 2, so the next
     * scroll-load asks for page 2.
     */
    private int pageIndex;
    SwipeRefreshLayout refreshLayout;
    PullToRefreshRecyclerView pullRefreshView;

    public static MyCollectFragment newInstance() {
        return new MyCollectFragment();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return createCollectPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tenantleaseorder_collect;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the list with page one.
        loadData();
    }

    @Override
    public void initData() {
        // The adapter is built over this same list instance, so it must exist before initViews
        // runs, and later changes to it show up after notifyDataSetChanged.
        items = new ArrayList<>();
        token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.leaseorderfragment_swiprf);
        pullRefreshView = (PullToRefreshRecyclerView) findViewById(R.id.leaseorderfragment_rcv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Only scroll-to-load is left on; pull-down refresh goes through the SwipeRefreshLayout
        // instead.
        pullRefreshView.setPullLoadEnabled(false);
        pullRefreshView.setPullRefreshEnabled(false);
        pullRefreshView.setScrollLoadEnabled(true);
        pullRefreshView.setLayoutManager(mLayoutManager);
        pullRefreshView.setItemAnimator(new DefaultItemAnimator());
        SwipeRefreshUtil.setupSwipeRefresh(getActivity(), refreshLayout, this);
        adapter = new CollectAdapter(R.layout.item_collect_list, items, listener);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps in delete mode do not open the detail screen.
                if (!isDeleteMode()) {
                    // The bounds check keeps a stale position from indexing past the list.
                    if (position >= 0 && position < items.size()) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), NewRentDescActivity.class);
                        intent.putExtra("id", items.get(position).getHid());
                        startActivity(intent);
                    }
                }
            }
        });
        pullRefreshView.setAdapter(adapter);
        pullRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> rcv) {
                // Only resets the page; no request is sent, and pull-down is disabled above.
                pageIndex = 1;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> rcv) {
                // Skipped when no presenter is attached.
                if (getPresenter() != null) {
                    ((CollectListPresenter) getPresenter()).addCollect(buildParams(), ApiUrls.collectListUrl);
                }
            }
        });

    }


    @Override
    public boolean isDeleteMode() {
        // Delete mode is the adapter's open flag.
        return adapter.isOpen();
    }

    @Override
    public void enterDeleteMode() {
        adapter.setOpen(true);
    }

    @Override
    public void exitDeleteMode() {
        adapter.setOpen(false);
    }

    @Override
    public String getSelectedIds() {
         // The string comes from adapter.deleteData.
         return adapter.deleteData();
    }

    @Override
    public void reloadData() {
        pageIndex = 1;
        ((CollectListPresenter) getPresenter()).loadCollectList(buildParams(), ApiUrls.collectListUrl);
    }

    @Override
    public void loadData() {
        pageIndex = 1;
        ((CollectListPresenter) getPresenter()).loadCollectList(buildParams(), ApiUrls.collectListUrl);
    }

    @Override
    public void showCollectList(List<CollectBean> data) {
        // Replaces the list rather than appending to it; a null or empty result leaves it empty
        // and pageIndex unchanged.
        items.clear();
        if (data != null && data.size() > 0) {
            items.addAll(data);
            pageIndex++;
        }
        adapter.notifyDataSetChanged();
        // Set after each load, so the placeholder appears whenever the list is empty.
        adapter.setEmptyView(R.layout.item_mycollect_nulldatabg, (ViewGroup) pullRefreshView.getRefreshableView());
        adapter.getEmptyView().findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the main screen to tab 1 when an instance exists, then brings
                // MainActivity forward.
                if (MainActivity.instance != null) {
                    MainActivity.instance.setCurrentTab(1);
                }
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showCollectMore(List<CollectBean> data) {
        // Also replaces the list; data must not be null, since its size is read directly.
        items.clear();
        if (data.size() > 0) {
            items.addAll(data);
            pageIndex++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCollectRefresh(List<CollectBean> data) {
        // Appends the next page; an empty page shows a toast saying the end was reached and keeps
        // pageIndex where it is.
        if (data.size() > 0) {
            pageIndex++;
            items.addAll(data);
        } else {
            showToastMsg("已经到底了");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinishLoading() {
        // Clears every loading indicator, whichever request has just finished.
        refreshLayout.setRefreshing(false);
        pullRefreshView.onPullDownRefreshComplete();
        pullRefreshView.onPullUpRefreshComplete();
    }

    protected CollectListPresenter createCollectPresenter() {
        // The presenter gets this fragment as its view, so its callbacks arrive in the show
        // methods above.
        return new CollectListPresenter(this);
    }

    @Override
    public void onRefresh() {
        // A swipe refresh restarts from page 1 before the presenter's removeCollect is called.
        pageIndex = 1;
        ((CollectListPresenter) getPresenter()).removeCollect(buildParams(), ApiUrls.collectListUrl);
    }

    public HashMap<String, Object> buildParams() {
        HashMap<String, Object> map = new HashMap<>();
        // The page is read when the map is built, so callers set pageIndex before calling this.
        map.put("page", pageIndex);
        map.put("token", token);
        // The status filter is always sent as an empty string.
        map.put("status", "");
        return map;
    }
}
