/*
 * Shows the user's experience orders as a paged list with first load, pull-to-refresh and
 * load-more. loadData starts the first request, and requestApi builds the page and token map and
 * passes it to the presenter. The view callbacks (showProgress, hideProgress, getDataResult,
 * showLoadFailMsg) read loadType to stop the matching indicator, and they clear the requesting
 * lock that requestApi sets. Tapping a row opens the order detail, and the evaluate button opens
 * the evaluation screen. A first page or refresh that returns no rows shows an empty view with a
 * button back to the main screen.
 */
package com.callenix.zuhaowan.ui.free.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.EcperienceOrderAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.free.contract.MyEcperienceOrderContract;
import com.callenix.zuhaowan.ui.free.presenter.MyEcperienceOrderPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.EvaluateOrderActivity;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * 我体验的订单
 */
public class MyEcperienceOrderActivity extends VMVPActivity<MyEcperienceOrderContract.Presenter> implements
        MyEcperienceOrderContract.View {
    // bound by MyEcperienceOrderActivity_ViewBinding
    PullToRefreshRecyclerView rcv_redpacket;
    SwipeRefreshLayout swiprf_redpacket;
    private RecyclerView recyclerView;
    private EcperienceOrderAdapter adapter;
    private List<OrderDetailBean> listEcperienceOrder = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * Read from shared preferences in initData and again in each onResume, and sent with every
     * request.
     */
    private String token = "";
    /**
     * Type of the latest request (0 first load, 1 pull refresh, 2 load more). The result and
     * failure callbacks read it to stop the matching indicator.
     */
    private int loadType = 0;
    /**
     * True while a request is outstanding. A new request is not started until it is answered.
     */
    private boolean requesting = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_redpacket_manage;
    }

    @Override
    public MyEcperienceOrderContract.Presenter createPresenter() {
        return new MyEcperienceOrderPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume means requests made after coming back from another screen use the
        // token stored at that moment.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("我体验的订单");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        qmuiPullRefreshLayout = findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture always asks for page 1 again, as request type 1.
                requestApi(1);
            }
        });

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new EcperienceOrderAdapter(R.layout.item_ecperience_order_list, listEcperienceOrder);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fires when the list scrolls near its end, as request type 2.
                requestApi(2);
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, NewOrderDetailActivity.class);
            // Position indexes listEcperienceOrder directly, because the adapter was built over
            // this same list object.
            intent.putExtra("id", listEcperienceOrder.get(position).id);
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_gotoevaluate) {
                Intent intent = new Intent();
                intent.setClass(mContext, EvaluateOrderActivity.class);
                intent.putExtra("orderbean",listEcperienceOrder.get(position));
                startActivityForResult(intent,1);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        requestApi(0);
    }

    /**
     * 请求接口
     *
     * @param type 0,正常请求 1，下啦刷新 2，上拉加载更多
     */
    private void requestApi( int type) {
        // While a request is in flight, a pull refresh is ended at once so its spinner does not
        // hang, and a load-more or first load is dropped.
        if (requesting) {
            if (type == 1) {
                qmuiPullRefreshLayout.finishRefresh();
            }
            return;
        }
        loadType = type;
        HashMap<String, Object> map = new HashMap<>();
        // Types 0 and 1 restart at page 1, and type 2 asks PagingUtils for a page number from the
        // count of rows already held. With an empty list, no page key is put at all.
        if (type != 2) {
            map.put("page", 1);
        } else {
            if (listEcperienceOrder != null && listEcperienceOrder.size() > 0) {
                map.put("page", PagingUtils.getPageNumber(listEcperienceOrder.size()));
            }
        }
        map.put("token",token);

        // The lock is set only when a presenter exists, so without one nothing waits for an
        // answer.
        if (getPresenter() != null) {
            requesting = true;
            getPresenter().getData(map, Api.POST_EXPERIENCE_ORDER_LIST);
        }
    }

    @Override
    public void showProgress() {
        // Only the first load shows the full-screen loading indicator, because refresh and
        // load-more have their own indicators.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void showLoadFailMsg(String message) {
        requesting = false;
        showToastMsg(message);
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideProgress() {
        // Clearing the lock here as well lets a new request start once the presenter ends its
        // progress, even if no result callback follows.
        requesting = false;
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void getDataResult(List<OrderDetailBean> beans) {
        requesting = false;
        // Ended for every type, and this is harmless when no refresh is showing.
        qmuiPullRefreshLayout.finishRefresh();
        // First load and refresh replace the list, and load-more appends to it.
        if (loadType !=2) {
            listEcperienceOrder.clear();
        }
        if (beans != null && beans.size() > 0) {
            this.listEcperienceOrder.addAll(beans);
        }else {
            if (loadType != 2) {
                showNoDataView();
            }
        }
        // Fewer than 6 rows means the last page was reached, so 4 rows gives loadMoreEnd and 6
        // rows gives loadMoreComplete. A null result also takes the loadMoreComplete branch.
        if (beans != null && beans.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 展示无数据布局
     */
    private void showNoDataView() {
        // Inflated anew on each empty result and set as the adapter's empty view, which the
        // adapter shows while the list has no rows.
        View statusView = View.inflate(MyEcperienceOrderActivity.this, R.layout.recyclerview_order_zero, null);
        TextView tvHint = statusView.findViewById(R.id.tv_empty_msg);
        tvHint.setText(getResources().getText(R.string.no_data_hint_text));
        Button btnGoView = statusView.findViewById(R.id.btn_go);
        btnGoView.setVisibility(View.VISIBLE);
        btnGoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyEcperienceOrderActivity.this, MainActivity.class);
                startActivity(intent);
                // If a MainActivity instance is already held, it is switched to page 2 before this
                // screen closes.
                if (MainActivity.instances != null) {
                    MainActivity.instances.goPage(2);
                }
                finish();
            }
        });
        adapter.setEmptyView(statusView);
    }
}
