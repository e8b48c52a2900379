/*
 * Shows one tab's rent-out orders as a paged list, fetched from the endpoint in url through
 * RentOutOrderPresenter. The first load, pull-to-refresh and scroll-to-end each build the same
 * request map and hand it to the presenter, which answers through loadRentOutData,
 * loadRentOuttRefresh, loadRentOutMore or showLoadFailMsg. Those callbacks share the page counter
 * and listRentOut, which is also the adapter's backing list, so each change to the list is
 * followed by notifyDataSetChanged. Tapping a row opens RentOutOrderDetailActivity with that
 * order's id.
 */
package com.callenix.zuhaowan.ui.leasemine.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyRentOutAdapter;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutOrderContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.RentOutOrderPresenter;
import com.callenix.zuhaowan.ui.leasemine.view.RentOutOrderDetailActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.RecyclerViewLoadMoreView;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 出租信息中心--出租订单--内容
 */

public class MyLeaseOorderFragment extends BaseMvpFragment<RentOutOrderPresenter> implements SwipeRefreshLayout.OnRefreshListener,RentOutOrderContract.View{
    // bound by MyLeaseOorderFragment_ViewBinding
    SwipeRefreshLayout leaseorderfragmentSwiprf;
    //刷新控件
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    //布局管理器
    private LinearLayoutManager layoutManager;
    RecyclerView rcv_myLeaseOrder;
    //每个内容对应请求的接口地址
    private String url;
    //数据集合
    private List<RentOutOrderBean> listRentOut;
    //当前页
    private int page = 1;
    //用户身份
    private String token;
    /**
     * Both default to an empty string and are sent even when empty; only the five-argument factory
     * sets rentWay.
     */
    private String order_status="";
    private String rentWay="";
    //适配器
    private MyRentOutAdapter  adapter;

    /**
     * Static, so a keyword set by one factory call applies to every instance until another call
     * replaces it; the two-argument factory leaves it unchanged.
     */
    public static String keyWords;
    /**
     * Sent only together with a non-empty keyWords.
     */
    private int keyType=1;

    /**
     * Fields are assigned directly on the new instance rather than through an arguments Bundle.
     */
    public static MyLeaseOorderFragment newInstance(String url, String status){
        MyLeaseOorderFragment fragment=new MyLeaseOorderFragment();
        fragment.url=url;
        fragment.order_status=status;
        return fragment;
    }

    public static MyLeaseOorderFragment newInstance(String url, String status, String content, int type){
        MyLeaseOorderFragment fragment=new MyLeaseOorderFragment();
        fragment.url=url;
        fragment.order_status=status;
        keyWords = content;
        fragment.keyType = type;
        return fragment;
    }

    /**
     * The scoc value becomes rentWay in every request.
     */
    public static MyLeaseOorderFragment newInstance(String url, String status, String scoc, String content, int type){
        MyLeaseOorderFragment fragment=new MyLeaseOorderFragment();
        fragment.url=url;
        fragment.order_status=status;
        fragment.rentWay = scoc;
        keyWords = content;
        fragment.keyType = type;
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tenantleaseorder;
    }

    @Override
    public void initViews(Bundle dataFromBundle) {
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);

        rcv_myLeaseOrder = (RecyclerView) findViewById(R.id.leaseorderfragment_rcv);
        //加载布局管理器
        layoutManager = new LinearLayoutManager(getActivity());
        rcv_myLeaseOrder.setLayoutManager(layoutManager);
        //设置item自定义动画
        rcv_myLeaseOrder.setItemAnimator(new DefaultItemAnimator());

        listRentOut = new ArrayList();
        // Falls back to an empty token when none is stored, and the empty value is still sent.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        //创建appAdapter并设置给Recyclerview
        adapter = new MyRentOutAdapter(R.layout.item_rentoutorder_list, listRentOut);
        //加载没有数据时候显示的view、
        adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) rcv_myLeaseOrder.getParent());
        //自定义加载更多
        adapter.setLoadMoreView(new RecyclerViewLoadMoreView());
        //给item设置点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onOrderItemClick(adapter, view, position);
            }
        });

        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset makes the request ask for page 1; loadRentOuttRefresh then replaces
                // the whole list rather than appending.
                page = 1;

                if (getPresenter() != null) {
                    getPresenter().loadRentOutDataRefresh(getParams(),url);
                }
            }
        });

        // Sends the current page, which each non-empty result has already advanced: after a first
        // load of 15 rows page is 2, so this asks for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (getPresenter() != null) {
                    getPresenter().loadRentOutDataMore(getParams(),url);
                }
            }
        }, rcv_myLeaseOrder);

        rcv_myLeaseOrder.setAdapter(adapter);
    }

    final void onOrderItemClick(BaseQuickAdapter adapter, View view, int position){
        // Guards against a position outside the backing list; in that case the adapter is redrawn
        // instead of opening a detail screen.
        if(position>=0 && position<listRentOut.size()){
            Intent intent = new Intent();
            intent.setClass(getActivity(), RentOutOrderDetailActivity.class);
            intent.putExtra("orderId",listRentOut.get(position).getId());
            startActivity(intent);
        }else{
            //位置超出数据范围时刷新列表
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Used only by loadData; builds the same map as getParams but sends it straight to
     * loadRentOutData.
     */
    private void getOrderData() {
        HashMap paramBean = new HashMap();
        paramBean.put("token", token);
        paramBean.put("orderStatus", order_status);
        paramBean.put("rentWay",rentWay);
        paramBean.put("page", page + "");
        // Page size is fixed at 15 for every request.
        paramBean.put("pageSize", 15 + "");

        // isEmpty is true for both null and "", so a search filter is added only when a real
        // keyword exists.
        if (!TextUtils.isEmpty(keyWords)) {
            paramBean.put("keyWords", keyWords+"");
            paramBean.put("keyType", keyType+"");
        }
        getPresenter().loadRentOutData(paramBean, url);
    }

    private HashMap<String, Object> getParams() {
        HashMap paramBean = new HashMap();
        paramBean.put("token", token);
        paramBean.put("orderStatus", order_status);
        paramBean.put("rentWay",rentWay);
        paramBean.put("page", page + "");
        paramBean.put("pageSize", 15 + "");

        if (!TextUtils.isEmpty(keyWords)) {
            paramBean.put("keyWords", keyWords+"");
            paramBean.put("keyType", keyType+"");
        }
        return paramBean;
    }

    @Override
    public void loadData() {
        // Needs initViews to have run first, because listRentOut is created there.
        listRentOut.clear();
        page = 1;
        getOrderData();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadRentOutData(List<RentOutOrderBean> list) {
        // Appends without clearing; a null or empty result leaves both the list and page
        // unchanged.
        if (list!=null&&list.size() > 0) {
            listRentOut.addAll(list);
            page++;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadRentOuttRefresh(List<RentOutOrderBean> list) {
        // Stops the pull indicator and any pending load-more state before replacing the rows.
        qmuiPullRefreshLayout.finishRefresh();

        adapter.loadMoreComplete();
        listRentOut.clear();
        if (list.size() > 0) {
            listRentOut.addAll(list);
            // Page moves to 2 after a non-empty refresh, so the next load-more asks for the second
            // page.
            page++;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadRentOutMore(List<RentOutOrderBean> list) {
        // A non-empty page is appended and the counter advances; for example, with page 3 and 15
        // rows returned, page becomes 4.
        if (list.size() > 0) {
            adapter.loadMoreComplete();
            page++;
            listRentOut.addAll(list);
        } else {
            // An empty page marks the end, and the adapter stops asking for more until a refresh.
            adapter.loadMoreEnd();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The current presenter's answer to getData, which this list does not send; read as a first
     * load.
     */
    @Override
    public void getDataResult(List<RentOutOrderBean> list) {
        loadRentOutData(list);
    }

    @Override
    public void showLoadFailMsg(String e) {
        qmuiPullRefreshLayout.finishRefresh();
        // Marks the load-more as failed in addition to stopping the pull indicator and showing the
        // message.
        adapter.loadMoreFail();
        showToastMsg(e);
    }

    @Override
    public RentOutOrderPresenter createPresenter() {
        return new RentOutOrderPresenter(this);
    }

    /**
     * Handler for the SwipeRefreshLayout interface; it builds the same map as getParams and sends
     * it through the same refresh path.
     */
    @Override
    public void onRefresh() {
        page = 1;
        HashMap paramBean = new HashMap();
        paramBean.put("token", token);
        paramBean.put("orderStatus", order_status);
        paramBean.put("rentWay",rentWay);
        paramBean.put("page", page + "");
        paramBean.put("pageSize", 15 + "");
        if (!TextUtils.isEmpty(keyWords)) {
            paramBean.put("keyWords", keyWords+"");
            paramBean.put("keyType", keyType+"");
        }
        getPresenter().loadRentOutDataRefresh(paramBean,url);
    }
}
