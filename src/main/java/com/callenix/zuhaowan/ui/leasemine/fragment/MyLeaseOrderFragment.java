/*
 * Shows a paged list of rent-out orders for one order status, optionally filtered by rent way and
 * a search keyword. loadData clears the list and asks for page 1, pull-to-refresh also asks for
 * page 1, and the adapter's load-more asks for the next page worked out from the current list
 * size. Every request goes through requestApi, which records loadType (0 first load, 1 refresh, 2
 * load more) so the shared presenter callbacks know whether to show the blocking loader, finish
 * the refresh, or append instead of replace. Tapping a row opens the order detail; an empty first
 * page shows a prompt leading to AdServeActivity.
 */
package com.callenix.zuhaowan.ui.leasemine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyRentOutAdapter;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.ui.adserve.AdServeActivity;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutOrderContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.RentOutOrderPresenter;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutOrderDetailActivity;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 出租订单列表
 */
public class MyLeaseOrderFragment extends BaseMvpFragment<RentOutOrderPresenter> implements RentOutOrderContract.View {
    /**
     * Passed unchanged to the presenter as the endpoint for every page request.
     */
    private String url;//接口地址
    private String order_status = "";
    /**
     * Only the five-argument newInstance sets this; otherwise an empty rentWay is sent.
     */
    private String rentWay = "";
    /**
     * Static, so it is shared by every instance: the keyword overloads overwrite it for all
     * fragments, and the two-argument overload leaves whatever an earlier call stored, which
     * requestApi still sends.
     */
    public static String keyWords;//搜索关键词
    /**
     * Sent, as a string, only when keyWords is non-empty.
     */
    private int keyType = 1;

    private LinearLayoutManager layoutManager;
    private RecyclerView rcv_myLeaseOrder;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private MyRentOutAdapter adapter;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter notified
     * afterwards.
     */
    private List<RentOutOrderBean> listRentOut;

    private String token;
    /**
     * 0 first load, 1 pull refresh, 2 load more; set at the start of each request and read by the
     * view callbacks. Only one value is held, so a request started before an earlier answer
     * arrives changes how that answer is handled.
     */
    private int loadType = 0;


    /**
     * Leaves keyWords untouched, so a keyword stored by an earlier overload still filters this
     * instance's requests.
     */
    public static MyLeaseOrderFragment newInstance(String url, String order_status) {
        MyLeaseOrderFragment fragment = new MyLeaseOrderFragment();
        fragment.url = url;
        fragment.order_status = order_status;
        return fragment;
    }

    /**
     * Sets the static keyWords, which also changes the filter of every existing instance; rentWay
     * stays empty.
     */
    public static MyLeaseOrderFragment newInstance(String url, String order_status, String keyWords, int keyType) {
        MyLeaseOrderFragment fragment = new MyLeaseOrderFragment();
        fragment.url = url;
        fragment.order_status = order_status;
        MyLeaseOrderFragment.keyWords = keyWords;
        fragment.keyType = keyType;
        return fragment;
    }

    public static MyLeaseOrderFragment newInstance(String url, String order_status, String rentWay, String keyWords, int keyType) {
        MyLeaseOrderFragment fragment = new MyLeaseOrderFragment();
        fragment.url = url;
        fragment.order_status = order_status;
        fragment.rentWay = rentWay;
        MyLeaseOrderFragment.keyWords = keyWords;
        fragment.keyType = keyType;
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tenantleaseorder;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);
        rcv_myLeaseOrder = (RecyclerView) findViewById(R.id.leaseorderfragment_rcv);
        //创建布局管理
        layoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        rcv_myLeaseOrder.setLayoutManager(layoutManager);
        // Must exist before the adapter is built, since the adapter is given this same list.
        listRentOut = new ArrayList<>();
        // Read once here and reused for every later request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        adapter = new MyRentOutAdapter(R.layout.item_rentoutorder_list, listRentOut);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A position outside listRentOut opens nothing and only re-syncs the adapter with the
            // list.
            if (position >= 0 && position < listRentOut.size()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), RentOutOrderDetailActivity.class);
                intent.putExtra("orderId", listRentOut.get(position).getId());
                startActivity(intent);
            } else {
                adapter.notifyDataSetChanged();
            }
        });

        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // Type 1 asks for page 1 again and replaces the list when the answer arrives.
                requestApi(1);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Type 2 asks for the page after those already loaded and appends its rows.
                requestApi(2);
            }
        }, rcv_myLeaseOrder);

        rcv_myLeaseOrder.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The list is emptied at once, though the adapter is not notified until getDataResult
        // runs.
        listRentOut.clear();
        requestApi(0);
    }

    private void requestApi(int type) {
        // Stored before building the request because the callbacks take no type and rely on this
        // field.
        loadType = type;
        HashMap<String, Object> map = new HashMap<>();
        if (loadType != 2) {
            map.put("page", 1);
        } else {
            // The page number comes from PagingUtils using the current size; with an empty list no
            // page key is sent at all.
            if (listRentOut != null && listRentOut.size() > 0) {
                map.put("page", PagingUtils.getPageNumber(listRentOut.size()));
            }
        }
        map.put("token", token);
        map.put("orderStatus", order_status);
        map.put("rentWay", rentWay);//租赁方式
        // Page size goes as the string 10, while page is sent as an int.
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keyWords", "" + keyWords);
            map.put("keyType", "" + keyType);
        }
        // With no presenter nothing is sent, so no callback follows and loadType keeps the new
        // value.
        if (getPresenter() != null) {
            getPresenter().getData(map, url);
        }
    }

    @Override
    public RentOutOrderPresenter createPresenter() {
        return new RentOutOrderPresenter(this);
    }

    @Override
    public void showProgress() {
        // Only the first load shows the blocking loader; refresh and load more use their own
        // indicators.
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
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // The list keeps its old rows on failure; only the indicator of the failed load type is
        // stopped.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {

            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getDataResult(List<RentOutOrderBean> list) {
        // The refresh indicator is finished whatever the load type.
        qmuiPullRefreshLayout.finishRefresh();
        // Load more appends; first load and refresh replace the rows.
        if (loadType != 2) {
            listRentOut.clear();
        }
        if (list != null && list.size() > 0) {
            listRentOut.addAll(list);
        } else {
            // An empty load-more page leaves the list as is; only an empty first load or refresh
            // shows the empty view.
            if (loadType != 2) {
                //数据为空显示view
                showNoDataView();
            }
        }

        // Fewer than 6 rows ends load more: a page of 5 calls loadMoreEnd, while 8 or 10 call
        // loadMoreComplete and allow another page. A null list also reaches loadMoreComplete.
        if (null != list && list.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    //显示空白页的view
    private void showNoDataView() {
        // Built fresh on each call and handed to the adapter as its empty view.
        View view = View.inflate(getContext(), R.layout.recyclerview_order_zero, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_empty_msg);
        tv_msg.setText("还没有记录，开通增值服务能有效提高您的账号出租率");
        Button btn_go = (Button) view.findViewById(R.id.btn_go);
        btn_go.setVisibility(View.VISIBLE);
        btn_go.setText("去开通");
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AdServeActivity.class);
                startActivity(intent);
                // Finishes the host activity after starting AdServeActivity, so it does not stay
                // beneath it in the back stack.
                getActivity().finish();
            }
        });
        adapter.setEmptyView(view);
    }
}
