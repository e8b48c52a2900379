/*
 * Shows a paged, pull-to-refresh list of money records of one type, taken from the launching
 * intent. handleIntent reads the title and type, initViews builds the list and its listeners, and
 * loadData starts the first request. requestApi records a load mode in loadType and asks the
 * presenter for a page; the progress, success and failure callbacks then read loadType to decide
 * which indicator to stop and whether to replace or append rows. Tapping an item expands it and
 * collapses any other, tracked by currClickIndex.
 */
package com.callenix.zuhaowan.ui.money.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MoneyDetailAdapter;
import com.callenix.zuhaowan.bean.MoneyDetailBean;
import com.callenix.zuhaowan.ui.money.contract.MoneyDetailContract;
import com.callenix.zuhaowan.ui.money.presenter.MoneyDetailPresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金明细列表
 */
public class MoneyDetailActivity extends BaseMvpActivity<MoneyDetailPresenter> implements MoneyDetailContract.View {

    /**
     * Passed to every PatchProxy.proxy call here; a supported result makes the method return early
     * without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    private MoneyDetailAdapter mAdapter;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private String title;
    private int type;
    /**
     * Handed to the adapter at creation and then changed in place, each change followed by
     * notifyDataSetChanged.
     */
    private List<MoneyDetailBean> moneyDetailBeanList = new ArrayList<>();
    private View viewempty;
    /**
     * Position of the one expanded item, or -1 when none is expanded.
     */
    private int currClickIndex = -1;
    private int loadType = 0;//加载类型 0表示首次加载，显示圆形loading 1表示下拉刷新，显示数据 2表示上拉 显示loadmore

    @Override
    public int getContentViewId() {
        return R.layout.activity_money_detail;
    }

    /**
     * Stores the mode first, since the later callbacks read loadType to pick their behaviour.
     */
    private void requestApi(int loadType) {
        if (PatchProxy.proxy(new Object[]{loadType}, this, changeQuickRedirect, false, 7992, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.loadType = loadType;
        // Refresh and first load always ask for page 1; only load-more with rows already shown
        // derives the page from the current row count via PagingUtils.
        int pageIndex = 1;
        if (loadType == 2) {
            if (moneyDetailBeanList != null && moneyDetailBeanList.size() > 0) {
                pageIndex = PagingUtils.getPageNumber(moneyDetailBeanList.size());
            }
        }

        // With no presenter no request is made, so no callback will follow.
        if (getPresenter() != null) {
            getPresenter().loadData(type, pageIndex);
        }

    }

    /**
     * Reads the keys FundManagementActivity puts in its bundle.
     */
    @Override
    public void handleIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 7990, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleIntent(intent);
        title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", -1);
        // A missing type falls back to -1 and closes the screen after a toast; the method still
        // runs to its end, since finish does not return.
        if (type == -1) {
            showToastMsg("没有传类型参数 type");
            finish();
        }
    }

    /**
     * Only the first load uses the full-screen loading view; refresh and load-more show their own
     * indicators.
     */
    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7991, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Relies on handleIntent having set title before initViews runs.
        setTitle(title);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        // Pulling down reloads from page 1 in mode 1.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8001, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                requestApi(1);
            }
        });


        // Inflated once and reused as the type-5 empty view, whose message loadSuccess sets.
        viewempty = View.inflate(this, R.layout.recyclerview_order_zero, null);
        // The type is passed in so the adapter can render rows for this record kind.
        mAdapter = new MoneyDetailAdapter(R.layout.item_money_detail, moneyDetailBeanList, type);
        // Toggles expansion so at most one item is open. With item 2 open, tapping 5 opens 5,
        // closes 2 and stores 5; tapping 5 again closes it and resets the index to -1. The try
        // catches a bad index, and the list is redrawn either way.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 8000, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            try {
                if (position == currClickIndex) {//已经展开再次点击
                    moneyDetailBeanList.get(position).isClick = false;
                    currClickIndex = -1;

                } else {
                    moneyDetailBeanList.get(position).isClick = true;
                    if (currClickIndex != -1) {
                        moneyDetailBeanList.get(currClickIndex).isClick = false;
                    }
                    currClickIndex = position;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Reaching the list end requests the next page in mode 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMoreRequested() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8002, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                requestApi(2);

            }
        }, recyclerView);


    }

    /**
     * Runs the base class load, then the first request in mode 0.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        requestApi(0);

    }

    @Override
    public void showToastMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7994, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showToastMsg(msg);
    }

    /**
     * Mirrors hideProgress: only mode 0 shows the loading view.
     */
    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadType == 0) {
            showLoading();
        }

    }


    /**
     * Called with one page of records.
     */
    @Override
    public void loadSuccess(List<MoneyDetailBean> moneyDetailBeans) {
        if (PatchProxy.proxy(new Object[]{moneyDetailBeans}, this, changeQuickRedirect, false, 7997, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stops the pull indicator on every success, whatever the mode.
        qmuiPullRefreshLayout.finishRefresh();
        //上拉加载则不清除
        if (loadType != 2) {
            // A first load or refresh replaces the rows, and the stored expanded index is reset
            // because it would now point at another record.
            moneyDetailBeanList.clear();
            currClickIndex = -1;
        }
        // An empty or null page in load-more mode adds nothing and sets no empty view, keeping the
        // rows already shown.
        if (moneyDetailBeans != null && moneyDetailBeans.size() > 0) {
            moneyDetailBeanList.addAll(moneyDetailBeans);
        } else {
            if (loadType != 2) {
                // Type 5 gets a custom empty message on the reused view; other types get the
                // standard empty layout.
                if (type == 5) {
                    ((TextView) viewempty.findViewById(R.id.tv_empty_msg)).setText("您还没有手续费返还记录\n" +
                            "满足订单量或租赁时长即可免除当日所有租赁手续费");
                    mAdapter.setEmptyView(viewempty);
                } else {
                    mAdapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerView.getParent());
                }

            }
        }

        //判断是否还有更多数据
        if (moneyDetailBeans != null && moneyDetailBeans.size() < 6) {
            // A page of fewer than 6 rows ends load-more, so 4 rows stop further requests while 6
            // or more allow the next page; a null page is not below 6 by this check and keeps
            // load-more open.
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }


        mAdapter.notifyDataSetChanged();


    }

    /**
     * Toasts the error, then stops only the indicator of the current mode; a mode 0 failure stops
     * neither here.
     */
    @Override
    public void showLoadFailMsg(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 7998, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(errorMsg);
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            mAdapter.loadMoreComplete();
        }

    }

    /**
     * Creates the presenter bound to this view; requestApi skips the request if it is absent.
     */
    @Override
    public MoneyDetailPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7999, new Class[0], MoneyDetailPresenter.class);
        if (result.isSupported) {
            return (MoneyDetailPresenter) result.result;
        }
        return new MoneyDetailPresenter(this);
    }
}
