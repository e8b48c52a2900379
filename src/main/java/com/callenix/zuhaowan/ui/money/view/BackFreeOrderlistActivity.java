/*
 * Shows the fee-free rental shelves in a single list with load-more. Instead of a page counter, it
 * passes a refresh flag to the presenter, and the presenter's results come back through
 * loadSuccess. loadData sends the first request with isRefresh true, and the load-more listener
 * sends later ones with it false. The adapter was built on the field list, so loadSuccess edits
 * that list and calls notifyDataSetChanged.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.BackFreeOrderListAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.BackFreeOrderListBean;
import com.callenix.zuhaowan.ui.money.contract.BackFreeOrderListContract;
import com.callenix.zuhaowan.ui.money.presenter.BackFreeOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

public class BackFreeOrderlistActivity extends VMVPActivity<BackFreeOrderListContract.Presnetter> implements BackFreeOrderListContract.View {
    private RecyclerView recyclerView;
    private BackFreeOrderListAdapter mAdapter;
    private List<BackFreeOrderListBean> list = new ArrayList<>();
    /**
     * Mode of the latest request; loadSuccess reads it to choose between replacing and appending,
     * so it is set before each presenter call.
     */
    private boolean isRefresh;
    private View viewempty;

    @Override
    public BackFreeOrderListContract.Presnetter createPresenter() {
        return new BackFreeOrderListPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_money_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);

        setTitle("免手续费参与货架");
        mAdapter = new BackFreeOrderListAdapter(R.layout.item_backfree_orderlist, list);
        // Inflated with this activity as context; its message is filled in later by loadData.
        viewempty = View.inflate(BackFreeOrderlistActivity.this, R.layout.recyclerview_order_zero, null);
        mAdapter.setEmptyView(viewempty);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                // Guards the listener in case no presenter is attached when the user scrolls to
                // the end.
                if (getPresenter() != null) {
                    getPresenter().loadData(Api.POST_BACKFREEORDERLIST, isRefresh);
                }
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Marks this as a replacing load so the first non-empty result clears the list before
        // adding rows.
        isRefresh = true;
        getPresenter().loadData(Api.POST_BACKFREEORDERLIST, isRefresh);
        ((TextView) viewempty.findViewById(R.id.tv_empty_msg)).setText("暂无匹配免手续费活动的出租货架");
    }


    @Override
    public void loadSuccess(List<BackFreeOrderListBean> pagelog) {
        // Only a non-empty page changes the list; a null or empty page just ends load-more and
        // leaves the current rows in place.
        if (pagelog != null && pagelog.size() > 0) {
            // Clearing only on refresh keeps earlier rows when a load-more page arrives, so the
            // new rows follow them.
            if (isRefresh) {
                list.clear();
            }
            mAdapter.loadMoreComplete();
            list.addAll(pagelog);
            mAdapter.notifyDataSetChanged();
        } else {
            // Called without a flag, so the adapter shows its standard no-more-data state.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToastMsg(msg);
    }


}
