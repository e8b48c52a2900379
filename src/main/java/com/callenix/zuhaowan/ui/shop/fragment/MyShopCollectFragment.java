/*
 * Shows a paged list of shops requested with is_collect set to 1, with pull-to-refresh, load-more
 * and a multi-select delete mode. Each request goes through requestApi, which records its kind in
 * loadType before calling ShopHallPresenter. getDataResult and showLoadFailMsg read that field to
 * decide whether to replace or append rows and which indicator to stop. A pull made during a
 * pending load-more is held in refreshPending and sent from hideProgress. Delete mode is toggled
 * by the CollectFragment overrides, deleteData collects the chosen ids, and deleteOK reloads from
 * page one.
 */
package com.callenix.zuhaowan.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShopCollectAdapter;
import com.callenix.zuhaowan.bean.ShopHallBean;
import com.callenix.zuhaowan.ui.shop.contract.ShopHallContract;
import com.callenix.zuhaowan.ui.shop.presenter.ShopHallPresenter;
import com.callenix.zuhaowan.ui.shop.view.ShopDetailActivity;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectFragment;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShopCollectFragment extends CollectFragment<ShopHallPresenter> implements ShopHallContract.View {
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private RecyclerView rcv_shop_collect;
    /**
     * Row list handed to the adapter when it is built; the fragment changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<ShopHallBean.ListBean> data = new ArrayList<>();
    private ShopCollectAdapter adapter;
    /**
     * Kind of the latest request: 0 for the load on resume, 1 for pull-to-refresh or the reload
     * after a delete, 2 for load-more. Only one value is kept, so each reply is read against the
     * most recent request.
     */
    private int loadType = 0;
    /**
     * Set when a pull-to-refresh comes while a load-more is pending. The refresh is sent once that
     * load-more has its reply, so the reply is not read as the refresh's.
     */
    private boolean refreshPending;
    /**
     * True while rows can be picked for deletion; isOpenDelete reports it.
     */
    private boolean isSelectMode = false;

    /**
     * 分页条数
     */
    public static final int SHOPPAGESIZE = 3;

    public static MyShopCollectFragment newInstance() {
        return new MyShopCollectFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_shop_collect;
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page one when the stored login flag is true; otherwise the rows
        // are dropped, clearSet is called and the list is redrawn empty.
        boolean logined = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (logined) {
            requestApi(0);
        } else {
            data.clear();
            adapter.clearSet();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = findViewById(R.id.pull_refresh_layout);
        rcv_shop_collect = findViewById(R.id.rcv_shop_collect);
        rcv_shop_collect.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopCollectAdapter(R.layout.item_rcv_shop_collect, data, getBaseActivity(), updateDelete);
        rcv_shop_collect.setAdapter(adapter);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter.isLoading()) {
                    refreshPending = true;
                    return;
                }
                requestApi(1);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, rcv_shop_collect);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_shop_right:
                    case R.id.tv_go_shop:
                        // Both the right-hand area and the go-shop button open the detail screen
                        // with the row's id; positions past the list and rows without an id do
                        // nothing.
                        if (data != null && data.size() > 0 && position < data.size()) {
                            if (TextUtils.isEmpty(data.get(position).getId())) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                            intent.putExtra("shopId", data.get(position).getId());
                            getContext().startActivity(intent);
                        }
                    break;
                }
            }
        });
    }

    private void requestApi(int loadType) {
        this.loadType = loadType;
        HashMap<String, Object> map = new HashMap<>();
        // Load-more asks for a page that PagingUtils computes from the count of rows already
        // loaded and SHOPPAGESIZE; with no rows loaded, no page key is sent. Every other kind asks
        // for page 1.
        if (loadType == 2) {
            if (data != null && data.size() > 0) {
                map.put("page", PagingUtils.getPageNumber(data.size(), SHOPPAGESIZE));
            }
        } else {
            map.put("page", 1);
        }
        map.put("token", App.getApp().getToken());
        map.put("is_collect","1");
        map.put("pageSize", SHOPPAGESIZE);
        if (getPresenter() != null) {
            getPresenter().getData(map, Api.GET_DIANPU_INDEX);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Every reply ends here, so a refresh held back for a pending load-more is sent now.
        if (refreshPending) {
            refreshPending = false;
            requestApi(1);
        }
    }

    @Override
    public void getDataResult(ShopHallBean data) {
        qmuiPullRefreshLayout.finishRefresh();
        // Only load-more keeps the existing rows; a resume load or a refresh replaces them.
        if (loadType != 2) {
            this.data.clear();
        }
        if (data != null) {
            List<ShopHallBean.ListBean> list = data.getList();
            if (list != null && list.size() > 0) {
                this.data.addAll(list);
            } else {
                if (loadType != 2) {
                    // The empty view is set only when a first page or a refresh comes back empty,
                    // not when a later page does.
                    adapter.setEmptyView(R.layout.recyclerview_datasearch_zero, (ViewGroup) rcv_shop_collect.getRootView());
                }
            }
            adapter.notifyDataSetChanged();
        }
        if (data != null && data.getList() != null) {
            // A short page ends paging. With SHOPPAGESIZE 3, a reply of 2 rows calls loadMoreEnd,
            // while exactly 3 rows keeps load-more on, so the next page may come back empty.
            if (data.getList().size() < SHOPPAGESIZE) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // A null reply or a null list leaves load-more enabled.
            adapter.loadMoreComplete();
        }
        //删除数据后刷新重置
        if(loadType==1){
            // Runs only for loadType 1, which the reload from deleteOK also uses.
            adapter.clearSet();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // A failed resume load (loadType 0) only shows the toast and stops no indicator.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public ShopHallPresenter createPresenter() {
        return new ShopHallPresenter(this);
    }

    @Override
    public void openDelete() {
        isSelectMode = true;
        adapter.setIsEditMode(isSelectMode);
    }

    @Override
    public void cancleDelete() {
        isSelectMode = false;
        // Selection flags are cleared on every row before edit mode ends, so a later deleteData
        // finds none.
        for(int i =0;i<data.size();i++){
            data.get(i).setIsCollectSelect(false);
        }
        adapter.setIsEditMode(isSelectMode);
    }

    @Override
    public boolean isOpenDelete() {
        return isSelectMode;
    }

    @Override
    public String deleteData() {
        // Joins the ids of the selected rows with commas and drops the trailing comma. For
        // example, rows with ids 5 and 9 selected give "5,9", and no selection gives empty text.
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<data.size();i++){
            if(data.get(i).getIsCollectSelect()){
                builder.append(data.get(i).getId());
                builder.append(",");
            }
        }
        if(builder.length()>0){
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public void deleteOK() {
        // Reloads as a refresh, so page one replaces the list and getDataResult calls clearSet.
        requestApi(1);
    }

}
