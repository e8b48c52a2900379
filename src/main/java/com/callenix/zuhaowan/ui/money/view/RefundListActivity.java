/*
 * Lists refund records page by page in a RecyclerView, with pull-to-refresh and load-more. Every
 * request goes through requestApi, which records in loadType why it was made. The presenter
 * callbacks then read loadType to decide whether to show the blocking loader, whether to replace
 * or append to the list, and which refresh indicator to stop.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RefundListAdapter;
import com.callenix.zuhaowan.bean.RefundListBean;
import com.callenix.zuhaowan.ui.money.contract.RefundListContract;
import com.callenix.zuhaowan.ui.money.presenter.RefundListPresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 退款明细
 */
public class RefundListActivity extends BaseMvpActivity<RefundListPresenter> implements RefundListContract.View {

    private RecyclerView recyclerView;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private RefundListAdapter mAdapter;
    private List<RefundListBean.ListBean> moneyDetailBeanList = new ArrayList<>();
    private int loadType = 0;//0默认 1下拉刷新 2加载更多

    @Override
    public RefundListPresenter createPresenter() {
        return new RefundListPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_refund_list;
    }

    private void requestApi(int type) {
        loadType = type;
        int pageNum = 1;
        // Only load-more works out a page from the number of rows already held; the first load and
        // pull-to-refresh always ask for page 1.
        if (loadType == 2) {
            if (moneyDetailBeanList != null && moneyDetailBeanList.size() > 0) {
                pageNum = PagingUtils.getPageNumber(moneyDetailBeanList.size());
            }
        }

        if (getPresenter() != null) {
            getPresenter().loadData(Api.POST_REFUND_LIST, pageNum);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        setTitle("退款明细");
        qmuiPullRefreshLayout = findViewById(R.id.qmui_refresh);

        qmuiPullRefreshLayout.setRefreshListener(() -> {
            requestApi(1);
        });
        mAdapter = new RefundListAdapter(R.layout.item_money_detail, moneyDetailBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(RefundListActivity.this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            requestApi(2);
        }, recyclerView);
    }

    @Override
    public void loadData() {
        super.loadData();
        requestApi(0);
    }

    @Override
    public void showProgress() {
        // Only the first load shows the loading view, because refresh and load-more use the pull
        // indicator and the adapter footer instead.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToastMsg(msg);
    }

    @Override
    public void loadSuccess(List<RefundListBean.ListBean> data) {
        qmuiPullRefreshLayout.finishRefresh();

        // A first load or refresh replaces the list, while load-more appends to it.
        if (loadType != 2) {
            moneyDetailBeanList.clear();
        }
        if (data != null && data.size() > 0) {
            moneyDetailBeanList.addAll(data);
        } else {
            // An empty load-more page keeps the existing rows and shows no empty view.
            if (loadType != 2) {
                View emptyView = View.inflate(this, R.layout.recyclerview_order_zero, null);
                ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText("暂无退款记录");
                mAdapter.setEmptyView(emptyView);
            }
        }
        // Fewer than 6 rows counts as the last page: for example, 4 rows ends load-more, while 6
        // or more leaves it on for another request. A null result skips this check and turns
        // load-more back on.
        if (data != null && data.size() < 6) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // Only the indicator of the failed request is stopped, so the user can retry; the rows
        // already listed are kept.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            mAdapter.loadMoreComplete();
        }
    }
}
