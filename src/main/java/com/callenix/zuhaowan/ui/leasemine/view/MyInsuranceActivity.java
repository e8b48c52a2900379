/*
 * Shows the user's protection and compensation claims in a list that supports pull-to-refresh and
 * load-more. Every request goes through requestApi, which records the kind of load in loadType and
 * asks the presenter for Api.POST_CLAIMLIST. The presenter answers through loadInsuranceData or
 * showLoadFailMsg. Those callbacks, along with showProgress and hideProgress, read loadType to
 * decide whether to replace or append rows and which indicator to stop. The rows live in
 * listInsurance, the list the adapter was built on, so that list is changed in place and the
 * adapter is then notified.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyInsuranceAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.ui.leasemine.contract.InsuranceContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.InsurancePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * @Description: 我的保障补偿/保险
 */
public class MyInsuranceActivity extends VMVPActivity<InsurancePresenter> implements InsuranceContract.View{
    // bound by MyInsuranceActivity_ViewBinding
    PullToRefreshRecyclerView myinsuranceRcv;
    SwipeRefreshLayout myinsuranceSwiprf;

    private RecyclerView recyclerView;
    private MyInsuranceAdapter adapter;
    private List<InsuranceBean> listInsurance;
    private LinearLayoutManager layoutManager;
    private String token;
    /**
     * Kind of the latest request: 0 is the first load, 1 is pull-to-refresh and 2 is load-more.
     * requestApi sets it and every presenter callback reads it, so each reply is treated as the
     * most recently started kind.
     */
    private int loadType = 0;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_myinsurance;
    }

    private void requestApi(int loadType) {
        this.loadType = loadType;
        HashMap<String, Object> map = new HashMap<>();
        // Only load-more asks for a later page; the first load and a refresh always restart at
        // page 1. On load-more with an empty list, no page key is sent at all.
        if (loadType != 2) {
            map.put("page", 1);
        } else {
            if (listInsurance != null && listInsurance.size() > 0) {
                map.put("page", PagingUtils.getPageNumber(listInsurance.size()));
            }
        }
        // The token is read once in initViews, so initViews must run before any request.
        map.put("token", token);
        // With no presenter the request is skipped, and no callback will arrive to stop an
        // indicator.
        if (getPresenter() != null)
            getPresenter().loadInsuranceData(map, Api.POST_CLAIMLIST);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        setTitle("我的保障补偿");
        qmuiPullRefreshLayout = findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        listInsurance = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyInsuranceAdapter(R.layout.item_insurance_list, listInsurance);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);

        // The remark button in a row opens a prompt with that row's remark. The position indexes
        // listInsurance directly because the adapter shows that same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_rent_remark) {
                Dialog dialog = DialogUtils.promptDialog(mContext, "温馨提示", listInsurance.get(position).remark);
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void loadData() {
        requestApi(0);
    }

    @Override
    public void loadInsuranceData(List<InsuranceBean> list) {
        // The refresh indicator is stopped after every kind of load, not only after a
        // pull-to-refresh.
        qmuiPullRefreshLayout.finishRefresh();

        // The first load and a refresh replace the rows, while load-more appends to them.
        if (loadType != 2) {
            listInsurance.clear();
        }

        if (list != null && list.size() > 0) {
            listInsurance.addAll(list);
        } else {
            // The empty view is set only when a replacing load returns nothing; an empty load-more
            // page keeps the current rows.
            if (loadType !=2){
                adapter.setEmptyView(R.layout.recyclerview_order_zero,(ViewGroup)recyclerView.getParent());
            }
        }

        // A page with fewer than 6 rows is taken as the last page, so a reply of 4 rows ends
        // load-more. A null list falls through to loadMoreComplete.
        if (list!=null && list.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String errorMsg) {
        showToastMsg(errorMsg);
        // On failure only the indicator of the failed kind is released; a failed first load just
        // shows the toast.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgress() {
        // The blocking loading view is used only for the first load, because refresh and load-more
        // have their own indicators.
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
    public InsurancePresenter createPresenter() {
        return new InsurancePresenter(this);
    }

}
