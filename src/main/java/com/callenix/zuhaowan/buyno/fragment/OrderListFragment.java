/*
 * Shows a paged list of buy orders filtered by the status passed to instance, loaded through the
 * presenter on first load, pull-to-refresh and scroll-to-end. requestApi builds the query and
 * stores the request kind in loadType. getDataResult, showLoadFailMsg, showProgress and
 * hideProgress read that field to decide whether rows are replaced or appended and which spinner
 * to stop. requestPending, set before the call and cleared in hideProgress, blocks a second
 * request of another kind while one is running.
 */
package com.callenix.zuhaowan.buyno.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.adapter.OrderListAdapter;
import com.callenix.zuhaowan.buyno.bean.OrderBean;
import com.callenix.zuhaowan.buyno.contract.OrderListContract;
import com.callenix.zuhaowan.buyno.detail.BuyOrderDetailActivity;
import com.callenix.zuhaowan.buyno.detail.PlaceBuyNoOrderActivity;
import com.callenix.zuhaowan.buyno.presenter.OrderListPresenter;
import com.callenix.zuhaowan.ui.buy.view.BuyGamenChooseActivity;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListFragment extends BaseMvpFragment<OrderListContract.P> implements OrderListContract.V {
    private RecyclerView recyclerView;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;

    private OrderListAdapter adapter;
    private List<OrderBean> listOrders = new ArrayList<>();
    private String token;
    private String orderStatus;

    /**
     * Kind of the latest accepted request. It stays set after the request ends, so the result and
     * failure callbacks know how to apply it.
     */
    private int loadType = 0;//0初次加载  1下拉刷新 2加载更多

    private boolean requestPending = false;

    /**
     * The status string travels in the arguments under the key type and is read back in initViews.
     */
    public static OrderListFragment instance(String orderStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("type", orderStatus);
        fragment.setArguments(mBundle);
        return fragment;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");//动态获取存入的token值
        orderStatus = getArguments().getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderListAdapter(R.layout.item_buyno_order_list, listOrders);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores clicks whose position lies beyond the loaded orders.
            if (position < listOrders.size()) {

                // Status zt 0 only shows a toast. Any other status opens the detail screen with
                // the order id and its review text.
                if (listOrders.get(position).zt == 0) {
                    ToastUtils.longToast(getActivity(), "订单未支付");
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", listOrders.get(position).id);
                    bundle2.putString("shcontent", (String) listOrders.get(position).shcontent);
                    startActivity(BuyOrderDetailActivity.class, bundle2);
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_pay) {
                // 付款操作 跳转
                OrderBean bean = listOrders.get(position);
                if (bean != null) {
                    Bundle zzbundle = new Bundle();
                    // hid must hold a decimal integer, because Integer.valueOf parses it for the
                    // next screen.
                    zzbundle.putInt("id", Integer.valueOf(bean.hid));
                    zzbundle.putString("price", bean.salemoney);
                    startActivity(PlaceBuyNoOrderActivity.class, zzbundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        requestApi(0);
    }

    @Override
    public OrderListContract.P createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_buy_order_list;
    }

    private void requestApi(int type) {
        // A request of another kind arriving while one is pending is dropped and its own spinner
        // stopped. For example, during a first load (loadType 0), a pull-down (type 1) just ends
        // the refresh animation and a load-more (type 2) is marked failed. A repeat of the same
        // kind goes through.
        if (requestPending && type != loadType) {
            if (type == 1) {
                qmuiPullRefreshLayout.finishRefresh();
            } else if (type == 2) {
                adapter.loadMoreFail();
            }
            return;
        }
        loadType = type;

        HashMap<String, Object> params = new HashMap<>();

        if (type != 2) {
            params.put("page", 1);
        } else {
            // Load-more asks PagingUtils for the next page from the current row count. With no
            // rows yet, no page is sent at all.
            if (listOrders != null && listOrders.size() > 0) {
                params.put("page", PagingUtils.getPageNumber(listOrders.size()));
            }
        }
        params.put("token", token);
        params.put("pageSize", Constant.PAGESIZE);//分页
        params.put("orderStatus", orderStatus);
        params.put("type", 1);
        // Without a presenter nothing is sent, so requestPending stays false.
        if (getPresenter() != null) {
            requestPending = true;
            getPresenter().getData(params);
        }
    }

    @Override
    public void getDataResult(List<OrderBean> datas) {

        qmuiPullRefreshLayout.finishRefresh();

        // First loads and refreshes replace the list; only load-more appends.
        if (loadType != 2) {
            listOrders.clear();
        }

        if (datas != null && datas.size() > 0) {
            listOrders.addAll(datas);
        } else {
            // The empty view is installed only when a first load or refresh returns nothing. An
            // empty extra page keeps the rows already shown.
            if (loadType != 2) {
                showNoDataView();
            }
        }

        // A page of fewer than six orders, e.g. four, ends paging. A full page, or a null list,
        // leaves load-more on.
        if (datas != null && datas.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public void showToastMsg(String msg) {
        super.showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        // Only the first load shows the blocking loading view; refresh and load-more rely on their
        // own spinners.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        // Runs when any request ends, also one that delivers neither a result nor a failure.
        requestPending = false;
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // After a failure the matching spinner is stopped and the list is left as it was.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 无数据时加载视图
     */
    private void showNoDataView() {
        // Builds the empty-state view each time it is needed and hands it to the adapter, which
        // shows it while the list has no rows.
        View noData = View.inflate(getContext(), R.layout.recyclerview_order_zero, null);
        TextView tvEmptyMsg = (TextView) noData.findViewById(R.id.tv_empty_msg);
        tvEmptyMsg.setText(getResources().getText(R.string.no_data_hint_text));

        Button btnGo = (Button) noData.findViewById(R.id.btn_go);
        btnGo.setVisibility(View.VISIBLE);
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BuyGamenChooseActivity.class);
                startActivity(intent);
                // The button opens the game choice screen and closes the current activity, so
                // going back does not return here.
                getActivity().finish();
            }
        });
        adapter.setEmptyView(noData);
    }
}
