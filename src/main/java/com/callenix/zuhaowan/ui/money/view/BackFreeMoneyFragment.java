/*
 * Shows a paged list of fee-return records. loadData builds a shared request map and calls
 * refresh. Swipe-to-refresh calls refresh and the adapter's load-more hook calls loadMore, and
 * both hand that same map to the presenter for POST_FINANCEBACKFEE. The presenter answers through
 * setMoneyData, which advances the page counter and decides whether more pages may follow, while
 * showProgress and hideProgress bracket each request. The map and the counter are shared state, so
 * loadData must run before either listener fires.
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
import com.callenix.zuhaowan.adapter.MoneyDetailAdapter;
import com.callenix.zuhaowan.bean.MoneyDetailBean;
import com.callenix.zuhaowan.ui.money.contract.BackFreeMoneyContract;
import com.callenix.zuhaowan.ui.money.presenter.BackFreeMoneyPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BackFreeMoneyFragment extends BackFreeFragment<BackFreeMoneyPresenter> implements BackFreeMoneyContract.View {

    /**
     * Record category, sent as the "type" parameter and also given to the adapter; fixed at 5
     * here.
     */
    private int type = 5;
    private String token;
    private View viewempty;
    private MoneyDetailAdapter adapter;
    private List<MoneyDetailBean> list = new ArrayList<>();
    private RecyclerView rcv_list;
    private SwipeRefreshLayout swf_resh;
    /**
     * Request parameters reused for every call; between requests only "page" is rewritten.
     */
    private HashMap<String, Object> comment;
    /**
     * Next page to request; refresh resets it to 1 and setMoneyData advances it after each
     * delivered page.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_backfree;
    }

    @Override
    public BackFreeMoneyPresenter createPresenter() {
        return new BackFreeMoneyPresenter(this);
    }

    /**
     * Sends whatever page the counter holds, which setMoneyData has already moved past the last
     * delivered page.
     */
    private void loadMore() {
        comment.put("page", page);
        getPresenter().loadData(Api.POST_FINANCEBACKFEE, comment);
    }

    /**
     * Resetting to 1 before writing the map makes a pull-to-refresh restart at the first page even
     * after several load-more rounds.
     */
    private void refresh() {
        page = 1;
        comment.put("page", page);
        getPresenter().loadData(Api.POST_FINANCEBACKFEE, comment);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        swf_resh = (SwipeRefreshLayout) findViewById(R.id.swf_resh);
        rcv_list = (RecyclerView) findViewById(R.id.rcv_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_list.setLayoutManager(manager);
        rcv_list.addItemDecoration(new SpaceItemDecoration(false, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_13), 0, 0));
        rcv_list.setHasFixedSize(true);
        // Inflated without a parent because the adapter hosts it as its empty view.
        viewempty = View.inflate(getContext(), R.layout.recyclerview_order_zero, null);
        ((TextView) viewempty.findViewById(R.id.tv_empty_msg)).setText("您还没有手续费返还记录\n满足订单量或租赁时长即可免除当日所有租赁手续费");
        adapter = new MoneyDetailAdapter(R.layout.item_money_detail, list,type);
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
        // The token defaults to an empty string and is copied into the map once, so a later token
        // change reaches requests only after loadData runs again.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        comment = new HashMap<>();
        comment.put("token", token);
        comment.put("page", page);
        comment.put("type", type);
        comment.put("pageSize", Constant.PAGESIZE);
        // refresh rewrites "page" as 1 and sends the first request.
        refresh();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void setMoneyData(List<MoneyDetailBean> pagelog, boolean isRefresh) {
        // The counter advances on every delivered page, refresh included: refresh asks for page 1,
        // this sets it to 2, and the next loadMore asks for page 2.
        page++;
        int size = 0;
        if (pagelog != null) {
            size = pagelog.size();
        }
        // A refresh replaces the adapter's data even when the result is null or empty, while a
        // load-more page is appended only when it has rows.
        if (isRefresh) {
            adapter.setNewData(pagelog);
        } else {
            if (size > 0) {
                adapter.addData(pagelog);
            }
        }
        // A short page means no more data. If PAGESIZE were 10, a 7-row page ends loading while a
        // full 10-row page allows another request. isRefresh is passed as loadMoreEnd's flag, so
        // the end footer is hidden when the refresh itself came back short.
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

    @Override
    public void hideProgress() {
        hideLoading();
        // Also stops the swipe spinner, which refresh requests may have started.
        swf_resh.setRefreshing(false);
    }
}
