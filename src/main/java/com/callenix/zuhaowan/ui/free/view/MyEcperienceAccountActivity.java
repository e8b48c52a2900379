/*
 * Lists the experience accounts the user has tried, page by page, with pull-to-refresh and
 * load-more. Every load goes through requestApi, which stores the kind of load in loadType and
 * sets requesting so that no second request starts until the presenter answers. showProgress,
 * hideProgress, showLoadFailMsg and getDataResult then read loadType to choose which indicator to
 * stop and whether to replace or append to listAccount. Each resume refreshes the token and loads
 * page 1 again, and tapping an item or its button opens FreeRentDescActivity with the item's
 * haoInfo id.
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
import com.callenix.zuhaowan.adapter.EcperienceGoodsAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ShareGoodsBean;
import com.callenix.zuhaowan.ui.free.contract.MyEcperienceAccountContract;
import com.callenix.zuhaowan.ui.free.presenter.MyEcperienceAccountPresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * 我体验过的号
 */
public class MyEcperienceAccountActivity extends VMVPActivity<MyEcperienceAccountContract.Presenter> implements MyEcperienceAccountContract.View {
    // bound by MyEcperienceAccountActivity_ViewBinding
    PullToRefreshRecyclerView rcv_redpacket;
    SwipeRefreshLayout swiprf_redpacket;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EcperienceGoodsAdapter adapter;
    /**
     * The adapter is built on this list instance, which is then mutated in place and followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private List<ShareGoodsBean> listAccount = new ArrayList<>();
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private String token = "";
    // 0: 首次加载, 1: 下拉刷新, 2: 加载更多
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
    public MyEcperienceAccountContract.Presenter createPresenter() {
        return new MyEcperienceAccountPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("我体验过的账号");
        qmuiPullRefreshLayout = findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        // layoutManager is created in initData; if initData has not run before this, the
        // RecyclerView receives a null manager.
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EcperienceGoodsAdapter(R.layout.item_ecperience_goods_list, listAccount);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more appends the next page; requestApi drops it while another request is
                // outstanding.
                requestApi(2);
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Guards against a position left stale after a refresh cleared the list, and against
            // rows without haoInfo, which supplies the id to pass.
            if (i >= listAccount.size())
                return;
            if (listAccount.get(i).haoInfo == null)
                return;
            Intent intent = new Intent();
            intent.setClass(mContext, FreeRentDescActivity.class);
            intent.putExtra("id", listAccount.get(i).haoInfo.id);
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Only the leaseorder_item_pjbtn child reacts, and it opens the same detail screen as
            // a tap on the row.
            if (view.getId() == R.id.leaseorder_item_pjbtn) {
                if (listAccount != null && listAccount.size() > 0) {
                    if (i >= listAccount.size())
                        return;
                    Intent intent = new Intent();
                    intent.setClass(mContext, FreeRentDescActivity.class);
                    if (listAccount.get(i).haoInfo == null) {
                        return;
                    }
                    intent.putExtra("id", listAccount.get(i).haoInfo.id);
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Created here because initViews attaches it to the RecyclerView.
        layoutManager = new LinearLayoutManager(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Each resume reloads page 1 as a first load (type 0), replacing the list and showing the
        // full-screen loader.
        requestApi(0);
    }

    //加载页码
    private void requestApi(int reloadType) {
        // A busy request drops the new one. A pull-to-refresh must still have its spinner stopped
        // here, or it would stay on screen.
        if (requesting) {
            if (reloadType == 1) {
                qmuiPullRefreshLayout.finishRefresh();
            }
            return;
        }
        loadType = reloadType;
        HashMap<String, Object> paramsMap = new HashMap<>();
        // A first load and a refresh both start at page 1, while load-more derives the page from
        // the number of items already held. With an empty list, no page key is sent at all.
        if (loadType != 2) {
            paramsMap.put("page", 1);
        } else {
            if (listAccount != null && listAccount.size() > 0) {
                paramsMap.put("page", PagingUtils.getPageNumber(listAccount.size()));
            }
        }
        paramsMap.put("token", token);
        // requesting is set only when the request is actually handed to the presenter, so a null
        // presenter cannot leave the guard stuck on.
        if (getPresenter() != null) {
            requesting = true;
            getPresenter().getData(paramsMap, Api.POST_EXPERIENCE_GOODS_LIST);
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        requesting = false;
        showToastMsg(msg);
        // Stops whichever indicator this load started; a first load (0) has no list indicator to
        // stop.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgress() {
        // The full-screen loader is used only for the first load, because refresh and load-more
        // already show their own indicators.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        // Clearing the guard here as well means whichever of these callbacks runs first lets
        // requestApi accept the next request.
        requesting = false;
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void getDataResult(List<ShareGoodsBean> typeBeans) {
        requesting = false;
        // finishRefresh runs for every result, whatever the load type.
        qmuiPullRefreshLayout.finishRefresh();
        // A first load or a refresh replaces the rows; load-more (2) keeps them and appends.
        if (loadType != 2) {
            listAccount.clear();
        }
        if (typeBeans != null && typeBeans.size() > 0) {
            listAccount.addAll(typeBeans);
        } else {
            if (loadType != 2) {
                // The empty view appears only when page 1 comes back empty; an empty extra page
                // leaves the existing rows in place.
                showNoDataView();
            }
        }
        // A page with fewer than 6 items is treated as the last one: 4 items calls loadMoreEnd and
        // no further pages are requested, while 6 items allows another load-more. A null result
        // takes the loadMoreComplete branch.
        if (typeBeans != null && typeBeans.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    private void showNoDataView() {
        View notDataView = View.inflate(this, R.layout.recyclerview_order_zero, null);
        ((TextView) notDataView.findViewById(R.id.tv_empty_msg)).setText(getResources().getText(R.string.no_data_hint_text));
        Button btn = notDataView.findViewById(R.id.btn_go);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyEcperienceAccountActivity.this, MainActivity.class);
                startActivity(intent);
                // The static MainActivity.instances may be null; goPage(2) is then skipped, and
                // only the new MainActivity starts.
                MainActivity mainActivity = MainActivity.instances;
                if (mainActivity != null) {
                    mainActivity.goPage(2);
                }
                // Finishing removes this screen, so pressing back does not return to the empty
                // list.
                finish();
            }
        });
        adapter.setEmptyView(notDataView);
    }
}
