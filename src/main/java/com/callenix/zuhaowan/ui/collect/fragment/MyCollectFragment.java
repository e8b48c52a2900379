/*
 * Lists the user's collected items in a paged list with pull-to-refresh. Tapping an item opens its
 * detail screen unless delete mode is on. Every fetch goes through requestApi, which records
 * loadType so that getDataResult and loadFailMsg know whether to replace or append rows and which
 * indicator to stop. While a load-more request is running, initial and refresh requests are held
 * back. The latest one is parked in deferredLoadType and replayed by onFinishLoading. onResume
 * reloads from page one if the stored login flag is set, and clears the list otherwise.
 */
package com.callenix.zuhaowan.ui.collect.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.CollectAdapter;
import com.callenix.zuhaowan.bean.CollectBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectContract;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectFragment;
import com.callenix.zuhaowan.ui.tenantmine.presenter.CollectPresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectFragment extends CollectFragment<CollectPresenter> implements CollectContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;
    private List<CollectBean> listcollect = new ArrayList<>();
    private CollectAdapter adapter;
    private String token;
    private int loadType = 0;
    /**
     * Is true only while a page-2-or-later request is running. deferredLoadType is -1 when nothing
     * is waiting.
     */
    private boolean loadingMore;
    private int deferredLoadType = -1;
    private boolean islogin;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_collect;
    }

    public static MyCollectFragment newInstance() {
        return new MyCollectFragment();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = findViewById(R.id.pull_refresh_layout);
        recyclerView = findViewById(R.id.rcv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });
        // The adapter shares listcollect, so changing the list and then notifying the adapter
        // updates the rows.
        adapter = new CollectAdapter(R.layout.item_collect_list, listcollect,updateDelete);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isOpenDelete()){
                return;
            }
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            // The bounds check guards against a stale position after the list was cleared or
            // reloaded.
            if (position >= 0 && position < listcollect.size()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewRentDescActivity.class);
                intent.putExtra("id", listcollect.get(position).getHid());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    // loadType: 0 = initial, 1 = pull refresh, 2 = load more
    private void requestApi(int loadType) {
        // A refresh or reload during load-more would reset the list under the append. Only the
        // last blocked type is kept, so a refresh followed by a reload leaves 0 waiting.
        if (loadingMore && loadType != 2) {
            deferredLoadType = loadType;
            return;
        }
        this.loadType = loadType;
        HashMap<String, Object> params = new HashMap<>();
        switch (loadType) {
            case 2:
                // With an empty list, load-more sends no page key at all.
                if (listcollect != null && listcollect.size() > 0) {
                    int size = listcollect.size();
                    int pageNumber = PagingUtils.getPageNumber(size);
                    params.put("page", pageNumber);
                }
                break;
            default:
                params.put("page", 1);
                break;
        }
        params.put("status", "");
        params.put("token", token);
        params.put("pageSize", Constant.PAGESIZE);
        // This returns before loadingMore is set, so a missing presenter leaves no request marked
        // as running.
        if (getPresenter() == null) {
            return;
        }
        loadingMore = loadType == 2;
        getPresenter().getData(params, Api.POST_COLLECTLIST);
    }

    @Override
    public void onFinishLoading() {
        // Every list request ends here, also one whose reply the app-wide status check stopped.
        loadingMore = false;
        // The deferred type is cleared before the replay, so requestApi can park a new one without
        // it being lost.
        if (deferredLoadType != -1) {
            int type = deferredLoadType;
            deferredLoadType = -1;
            requestApi(type);
        }
    }

    @Override
    public void openDelete() {
        adapter.setOpen(true);
    }

    @Override
    public void cancleDelete() {
        adapter.setOpen(false);
    }

    @Override
    public boolean isOpenDelete() {
        return adapter.isOpen();
    }

    @Override
    public String deleteData() {
        return adapter.deleteData();
    }

    @Override
    public void deleteOK() {
        requestApi(0);
    }

    @Override
    public void onLoadMoreRequested() {
        requestApi(2);
    }

    @Override
    public CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public void getDataResult(List<CollectBean> list) {
        qmuiPullRefreshLayout.finishRefresh();
        // Initial and refresh results replace the rows; load-more results are appended.
        if (loadType != 2)
            listcollect.clear();
        if (list != null && list.size() > 0) {
            listcollect.addAll(list);
        } else if (loadType != 2) {
            //显示没有数据时默认页面
            View emptyView = View.inflate(getContext(), R.layout.recyclerview_order_zero, null);
            ImageView iv_noData = emptyView.findViewById(R.id.iv_noData);
            TextView tv_empty_msg = emptyView.findViewById(R.id.tv_empty_msg);
            iv_noData.setImageDrawable(getResources().getDrawable(R.drawable.no_data_default2_icon));
            tv_empty_msg.setText(getResources().getText(R.string.no_data_hint2_text));
            Button btn_go = emptyView.findViewById(R.id.btn_go);
            btn_go.setVisibility(View.VISIBLE);
            btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity instances = MainActivity.instances;
                    if (instances != null) {
                        instances.goPage(1);
                    }
                }
            });
            // The empty view only appears for initial or refresh results.
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
        }
        // A page of fewer than 6 rows ends paging. A null list falls to loadMoreComplete, so more
        // loading stays possible.
        if (list != null && list.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFailMsg(String msg) {
        // An initial load (type 0) that fails has no indicator to stop.
        switch (loadType) {
            case 1:
                qmuiPullRefreshLayout.finishRefresh();
                break;
            case 2:
                adapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state and token are re-read on every resume, so a login or logout made elsewhere
        // takes effect here.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = ((String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
        if (islogin) {
            requestApi(0);
        } else {
            // When logged out, the rows are emptied without a request.
            listcollect.clear();
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void loadData() {
        super.loadData();
    }

}
