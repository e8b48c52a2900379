/*
 * Shows a paged list of notices with pull-to-refresh and load-more. Every request goes through
 * requestApi with a load type: 0 for the first load, 1 for refresh, 2 for load more. The type is
 * stored in loadType so the presenter's progress, failure and result callbacks know which
 * indicator to close and whether to replace or append the list. The requesting flag, set in
 * showProgress and cleared in hideProgress, turns away new requests while one is in flight.
 * Tapping an item opens NoticeDetailActivity.
 */
package com.callenix.zuhaowan.ui.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.NoticeListAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.main.contract.NoticeListContract;
import com.callenix.zuhaowan.ui.main.presenter.NoticeListPresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeListActivity extends VMVPActivity<NoticeListPresenter> implements NoticeListContract.View {

    private RecyclerView recyclerView;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private LinearLayoutManager layoutManager;
    private NoticeListAdapter adapter;
    private List<NoticeBean> listNotice = new ArrayList<>();
    /**
     * Only type 0 shows the full-screen loading view; refresh and load-more use their own
     * indicators.
     */
    private int loadType = 0;
    /**
     * True from a request's start to its finish, so a second request cannot overwrite loadType
     * before the first result is handled.
     */
    private boolean requesting = false;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_systemmsg;
    }

    @Override
    public void showProgress() {
        // The guard in requestApi relies on the presenter calling showProgress at request start
        // and hideProgress at the end.
        requesting = true;
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        requesting = false;
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // A failed first load (type 0) only shows the toast, since its loading view is closed by
        // hideProgress.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        setTitle("公告");
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeListAdapter(R.layout.item_notice_list, listNotice);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, NoticeDetailActivity.class);
            // Both the bean and its id as a String are passed, and the detail screen reads only
            // "id".
            intent.putExtra("noticebean", listNotice.get(position));
            intent.putExtra("id", String.valueOf(listNotice.get(position).getId()));
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        // The first load runs only after the adapter is attached, so getDataResult always has an
        // adapter to fill.
        requestApi(0);
    }

    private void requestApi(int loadType) {
        // A refused request closes only its own indicator and leaves loadType as it was, so the
        // result in flight is still handled under its original type.
        if (requesting) {
            if (loadType == 1) {
                qmuiPullRefreshLayout.finishRefresh();
            } else if (loadType == 2) {
                adapter.loadMoreFail();
            }
            return;
        }
        this.loadType = loadType;
        HashMap<String, Object> map = new HashMap<>();
        // Initial load and refresh always ask for page 1. Load more derives the page from the
        // current item count; with an empty list it sends no page at all.
        if (loadType != 2) {
            map.put("page", 1);
        } else {
            if (listNotice != null && listNotice.size() > 0) {
                map.put("page", PagingUtils.getPageNumber(listNotice.size()));
            }
        }
        map.put("token", App.getApp().getToken());
        map.put("pageSize", Constant.PAGESIZE);
        getPresenter().getData(Api.POST_NOTICE_LIST, map);
    }

    @Override
    public void getDataResult(List<NoticeBean> list) {
        qmuiPullRefreshLayout.finishRefresh();
        // Types 0 and 1 replace the list, while type 2 appends to what is already shown.
        if (loadType != 2) {
            listNotice.clear();
        }
        if (null != list && list.size() > 0) {
            listNotice.addAll(list);
        } else {
            // The empty view is set only when a first page or refresh returns nothing; an empty
            // load-more page leaves the existing items in place.
            if (loadType != 2) {
                adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerView.getParent());
            }
        }
        if (list != null) {
            // The cutoff is a fixed 6, not Constant.PAGESIZE. A page of 4 items ends load-more,
            // while a page of 6 or more keeps it enabled.
            if (list.size() < 6) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // A null list keeps load-more enabled, so the next scroll to the bottom retries.
            adapter.loadMoreComplete();
        }
        // The whole list is redrawn because it may have been cleared and refilled in place above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public NoticeListPresenter createPresenter() {
        return new NoticeListPresenter(this);
    }
}
