/*
 * Shows lease orders for the stored token as a paged pull-to-refresh list, filtered by order
 * status, rent way and optional keywords, and opens an order's details on tap. initData builds one
 * request map, registers a broadcast receiver and asks a LeaseOrderListPresenter for page 1;
 * results come back through the MyLeaseOrderListView callbacks. Refresh and load-more reuse that
 * map and rewrite only its page entry from a counter that non-empty results advance. The receiver,
 * registered in initData and unregistered in onDestroy, marks orders as evaluated when a broadcast
 * carrying their id arrives.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyLeaseOrderAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.ui.mine.presenter.LeaseOrderListPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.LeaseOrderListPresenterIml;
import com.callenix.zuhaowan.ui.mine.view.MyLeaseOrderListView;
import com.callenix.zuhaowan.ui.order.activity.OrderDetailsActivity;
import com.callenix.zuhaowan.ui.rent.activity.RentActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我出租的订单列表
 */
public class MyLeaseOrderListFragment extends BaseFragment implements MyLeaseOrderListView {
    private String url;
    private String order_status;
    private MyLeaseOrderAdapter leaseOrderAdapter;
    private List<LeaseOrderBean> orderlist = new ArrayList<>();
    private LinearLayout ll_no_data;
    private TextView tv_goto_list;
    private XListView xlv_leaseorder;
    private LeaseOrderListPresenterIml listPresenter;
    private int page = 1;
    private KProgressHUD hud;
    /**
     * Starts empty, so the rentWay entry is always put in the request, even through the overloads
     * that take no rent way.
     */
    private String rentWay = "";
    /**
     * Action string the receiver is filtered on; a sender has to use exactly this string for the
     * receiver to react.
     */
    private String ACTION_NAME = "评价成功";
    private int resultCode = 0;
    /**
     * Added to requests only when it is non-empty.
     */
    private String keyWords;
    Map<String, String> parammap;

    /**
     * None of the overloads stores an arguments bundle; each one only sets fields on the new
     * instance.
     */
    public static MyLeaseOrderListFragment newInstance(String url, String order_status) {
        MyLeaseOrderListFragment newFragment = new MyLeaseOrderListFragment();
        newFragment.url = url;
        newFragment.order_status = order_status;
        return newFragment;
    }

    public static MyLeaseOrderListFragment newInstance(String url, String order_status, String keyWords) {
        MyLeaseOrderListFragment newFragment = new MyLeaseOrderListFragment();
        newFragment.url = url;
        newFragment.order_status = order_status;
        newFragment.keyWords = keyWords;
        return newFragment;
    }

    public static MyLeaseOrderListFragment newInstance(String url, String order_status, String rentWay, String keyWords) {
        MyLeaseOrderListFragment newFragment = new MyLeaseOrderListFragment();
        newFragment.url = url;
        newFragment.order_status = order_status;
        newFragment.rentWay = rentWay;
        newFragment.keyWords = keyWords;
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mylease_order_list;
    }

    @Override
    public void initViews() {
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        tv_goto_list = (TextView) view.findViewById(R.id.tv_goto_list);
        xlv_leaseorder = (XListView) view.findViewById(R.id.xlv_leaseorder);
        xlv_leaseorder.setPullRefreshEnable(true);
        xlv_leaseorder.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        leaseOrderAdapter = new MyLeaseOrderAdapter(mcontext, orderlist);
        xlv_leaseorder.setAdapter(leaseOrderAdapter);
        // Registration here is paired with unregisterReceiver in onDestroy, which needs this call
        // to have happened first.
        registerBoradcastReceiver();
        listPresenter = new LeaseOrderListPresenter(this);
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("orderStatus", order_status);
        parammap.put("rentWay", rentWay);
        parammap.put("page", "" + page);
        parammap.put("pageSize", "15");
        if (!TextUtils.isEmpty(keyWords)) {
            parammap.put("keyWords", "" + keyWords);
        }
        // The first request asks for page 1, since nothing advances page before a result arrives.
        listPresenter.doRefreshLeaseOrderList(url, parammap);
    }

    @Override
    public void initListeners() {
        tv_goto_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mcontext, RentActivity.class);
                intent.putExtra("keyWords", "");
                startActivity(intent);
            }
        });

        xlv_leaseorder.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; a non-empty result then replaces all rows and page
                // becomes 2.
                page = 1;
                parammap.put("page", "" + page);
                listPresenter.doRefreshLeaseOrderList(url, parammap);
            }

            @Override
            public void onLoadMore() {
                // Sends the current page, e.g. 2 after the first page loaded; page only moves when
                // rows come back, so an empty page is asked for again.
                parammap.put("page", "" + page);
                listPresenter.doLoadMoreLeaseOrderList(url, parammap);
            }
        });

        xlv_leaseorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to no order and rows are offset by one: tapping position 1 opens
                // orderlist.get(0).
                if (position != 0) {
                    Intent intent = new Intent();
                    intent.setClass(mcontext, OrderDetailsActivity.class);
                    intent.putExtra("order", (Serializable) orderlist.get(position - 1));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showRefreshProgress() {
        hud = KProgressHUD.create(mcontext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideRefreshProgress() {
        xlv_leaseorder.stopRefresh();
    }

    @Override
    public void hideLoadMoreProgress() {
        xlv_leaseorder.stopLoadMore();
    }

    @Override
    public void hideProgress() {
        xlv_leaseorder.stopRefresh();
        xlv_leaseorder.stopLoadMore();
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doRefreshLeaseListResult(List<LeaseOrderBean> list) {
        if (list.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
            // page advances before the rows are swapped in, so after a non-empty refresh it holds
            // 2.
            page++;
            orderlist.clear();
            orderlist.addAll(list);
            leaseOrderAdapter.notifyDataSetChanged();
        } else {
            // An empty refresh only shows the no-data panel; orderlist keeps its previous rows and
            // page is not advanced.
            ll_no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void doLoadMoreLeaseListResult(List<LeaseOrderBean> list) {
        // An empty page leaves both the rows and page unchanged.
        if (list.size() > 0) {
            page++;
            orderlist.addAll(list);
            leaseOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Only the indicators are cleared; msg is not shown and no failure panel appears.
        hideProgress();
    }

    private BroadcastReceiver evaluateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts with any other action are ignored.
            if (action.equals(ACTION_NAME)) {
                String orderId = (String) intent.getExtras().get("orderId");
                for (int i = 0; i < orderlist.size(); i++) {
                    // Every order whose id equals the broadcast orderId gets pj set to 1; the
                    // adapter is refreshed once, after the loop.
                    if (orderlist.get(i).getId().equals(orderId)) {
                        orderlist.get(i).pj = 1;
                    }
                }
                leaseOrderAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 动态注册广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        //注册广播
        mcontext.registerReceiver(evaluateBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        //注销广播
        mcontext.unregisterReceiver(evaluateBroadcastReceiver);
        // The receiver is removed before the base class teardown runs.
        super.onDestroy();
    }
}
