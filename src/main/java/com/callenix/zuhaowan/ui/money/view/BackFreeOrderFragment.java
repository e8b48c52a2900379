/*
 * Lists the rental shelves that match the fee-free activity, page by page. loadData fills a
 * parameter map with token, type and page size, then calls refresh. Swipe-to-refresh and the
 * adapter's load-more hook reuse that map, changing only "page", and send it to the presenter for
 * POST_BACKFREEORDERLIST. Results come back through setOrderData, which advances the page and ends
 * or re-arms load-more, while hideProgress also clears the swipe spinner.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BackFreeOrderFragment extends BackFreeFragment<BackFreeOrderPresenter> implements BackFreeOrderContract.View {

    private String token;
    /**
     * Never assigned in this class, so "type" is sent as 0.
     */
    private int type;
    private View viewempty;
    private BackFreeOrderListAdapter adapter;
    private List<BackFreeOrderListBean> list = new ArrayList<>();
    private RecyclerView rcv_list;
    private SwipeRefreshLayout swf_resh;
    /**
     * Shared request parameters; loadData creates the map, so refresh and loadMore depend on it
     * having run first.
     */
    private HashMap<String, Object> comment;
    /**
     * Page number the next request will ask for.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_backfree;
    }

    @Override
    public BackFreeOrderPresenter createPresenter() {
        return new BackFreeOrderPresenter(this);
    }

    /**
     * Requests the counter's current page, which setOrderData has already advanced past the last
     * delivered page.
     */
    private void loadMore() {
        comment.put("page", page);
        getPresenter().loadData(Api.POST_BACKFREEORDERLIST, comment);
    }

    /**
     * Going back to page 1 before sending lets a pull-to-refresh start over no matter how far
     * load-more had reached.
     */
    private void refresh() {
        page = 1;
        comment.put("page", page);
        getPresenter().loadData(Api.POST_BACKFREEORDERLIST, comment);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        swf_resh = (SwipeRefreshLayout) findViewById(R.id.swf_resh);
        rcv_list = (RecyclerView) findViewById(R.id.rcv_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_list.setLayoutManager(manager);
        rcv_list.addItemDecoration(new SpaceItemDecoration(false, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_13), 0, 0));
        rcv_list.setHasFixedSize(true);
        // Detached empty-state view that the adapter shows when it has no rows.
        viewempty = View.inflate(getContext(), R.layout.recyclerview_order_zero, null);
        ((TextView) viewempty.findViewById(R.id.tv_empty_msg)).setText("暂无匹配免手续费活动的出租货架");
        adapter = new BackFreeOrderListAdapter(R.layout.item_backfree_orderlist, list);
        adapter.setEmptyView(viewempty);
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
        // Token read from stored user preferences, empty if absent; changes take effect only when
        // loadData rebuilds the map.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        comment = new HashMap<>();
        comment.put("token", token);
        comment.put("page", page);
        comment.put("type", type);
        comment.put("pageSize", Constant.PAGESIZE);
        // Sends the first-page request with the freshly built map.
        refresh();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
        // Ends the pull-to-refresh animation along with the loading indicator.
        swf_resh.setRefreshing(false);
    }

    @Override
    public void setOrderData(List<BackFreeOrderListBean> pagelog, boolean isRefresh) {
        // Incremented for every delivered page: after a refresh of page 1 the counter is 2, so the
        // next load-more fetches page 2.
        page++;
        int size = 0;
        if (pagelog != null) {
            size = pagelog.size();
        }
        // Refresh replaces everything, even with an empty result so the empty view can appear;
        // load-more appends only a non-empty page.
        if (isRefresh) {
            adapter.setNewData(pagelog);
        } else {
            if (size > 0) {
                adapter.addData(pagelog);
            }
        }
        // Fewer rows than PAGESIZE stops further load-more; with PAGESIZE 10, 4 rows end it and 10
        // rows keep it open. On a refresh the flag hides the end footer.
        if (size < Constant.PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }
}
