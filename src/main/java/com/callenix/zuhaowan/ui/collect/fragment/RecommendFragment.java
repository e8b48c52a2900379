/*
 * Shows a paged, filterable list of recommended accounts, with AccountRecommPresenter doing the
 * requests and calling back into this view. onResume reads the login token and calls requestData,
 * which rebuilds the whole query from the filter fields and asks for page 1. A non-empty first
 * page sets gameId from its first item and binds the child filter fragment, whose changes
 * overwrite the filter fields and reload the list. Pull-to-refresh and load-more reuse the shared
 * params map, and page tracks the next page to fetch.
 */
package com.callenix.zuhaowan.ui.collect.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.AccountRecommAdapter;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.ui.collect.contract.AccountRecommContract;
import com.callenix.zuhaowan.ui.collect.presenter.AccountRecommPresenter;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectFragment;
import com.callenix.zuhaowan.utils.SpUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendFragment extends CollectFragment implements AccountRecommContract.View2 {

    private RecyclerView recyclerView;

    private LinearLayoutManager mLayoutManager;
    private AccountRecommAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Cleared in onDestroy only while it still points to this object, so getInstance builds a new
     * fragment once that one is destroyed.
     */
    private static RecommendFragment instance = null;

    /**
     * Child filter fragment taken from the layout; when it is null, bindScreen does nothing.
     */
    private RecommendScreenFragment screenFragment;

    /**
     * Number of the next page to request: requestData and refresh set it to 1, and each non-empty
     * result adds one, so after page 1 loads, load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Read from SpUtil in onResume and before each load-more; refresh sends the value read last.
     */
    private String token = "";

    /**
     * One map shared by every request; refresh and load-more replace only page and token, so they
     * keep the filters put in by the last requestData.
     */
    private HashMap<String, Object> params = new HashMap<>();

    /**
     * The same list is handed to the adapter, so clearing or appending here and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<AccountRecommBean.ListBean> items = new ArrayList<>();

    private String gameId = "";
    private String parentGameId = "";
    private String subGameId = "";

    private String orderWay = "";
    /**
     * Starts as "all", and onDestroy sets it back to "all" rather than to empty.
     */
    private String orderType = "all";

    private String depositFree = "";
    private String errorCompensation = "";
    private String sendTime = "";
    private String allow = "";
    private String rentUnit = "";

    @Override
    protected IBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept in a static field until it is destroyed, so every caller gets the same fragment object
     * while it lives.
     */
    public static RecommendFragment getInstance() {
        if (instance == null) {
            instance = new RecommendFragment();
        }
        return instance;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        refreshLayout.setEnableOverScrollBounce(false);

        recyclerView = (RecyclerView) findViewById(R.id.rcv);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        screenFragment = (RecommendScreenFragment) getChildFragmentManager()
                .findFragmentById(R.id.frag_screen);


        // Refresh does not re-read the token, unlike load-more.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                params.put("page", page);
                params.put("token", token);
                ((AccountRecommPresenter) getPresenter()).loadAccountRecomm(params, ApiUrls.recommendListUrl);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // The token is re-read before each load-more, so a login change since onResume is
                // picked up.
                token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
                params.put("token", token);
                params.put("page", page);
                if (getPresenter() != null) {
                    ((AccountRecommPresenter) getPresenter()).loadMoreAccountRecomm(params, ApiUrls.recommendListUrl);
                }
            }
        });

        adapter = new AccountRecommAdapter(R.layout.item_rent_list417, items, getActivity());
        // Shown by the adapter while items is empty.
        adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerView.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click whose position is past the list, which can happen if items
                // changed before the click was handled.
                if (items == null || position >= items.size()) {
                    return;
                }
                Intent goDetailIntent = new Intent();
                goDetailIntent.setClass(getContext(), NewRentDescActivity.class);
                goDetailIntent.putExtra("id", items.get(position).getId());
                startActivity(goDetailIntent);

            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {

        super.onResume();

        // Read before requestData so the first request carries the current token.
        token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");

        requestData();
    }


    // Loads the filter options for the current game and reloads the list when a filter changes
    protected void bindScreen() {

        // gameId is filled by showAccountRecomm from the first item of a page; until then there
        // are no filter options to load.
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        if (screenFragment == null)
            return;
        screenFragment.requestServices(gameId);
        // The listener is set again each time a first page loads, replacing the earlier one.
        screenFragment.setOnScreenChangeListener(new RecommendScreenFragment.OnScreenChangeListener() {
            @Override
            public void onScreenChanged(RecommendScreenFragment.ScreenState state) {
                try {
                    // When the state carries a game id, it replaces the current one and the filter
                    // options are fetched again for it.
                    if (!"".equals(state.gameId) || !TextUtils.isEmpty(state.gameId)) {

                        gameId = state.gameId;
                        screenFragment.requestServices(gameId);
                    }
                    orderType = state.orderType;
                    orderWay = state.orderWay;

                    parentGameId = state.zoneId;
                    subGameId = state.serverId;

                    depositFree = state.dpstAmt;
                    errorCompensation = state.errComps;

                    allow = state.pws;
                    sendTime = state.song;
                    rentUnit = state.dw;


                } catch (Exception e) {
                    // A failure part way leaves the fields assigned so far changed, and
                    // requestData below still runs with them.
                    ThrowableExtension.printStackTrace(e);
                }
                requestData();
            }
        });
    }

    private void requestData() {
        // Clearing the map drops keys from the last query, such as dw when the rent unit has since
        // been emptied.
        page = 1;
        params.clear();
        params.put("page", page);
        params.put("pageSize", Constant.PAGESIZE);
        params.put("token", token);
        params.put("orderType", orderType);
        params.put("orderWay", orderWay);

        params.put("gid", gameId);
        params.put("pid", parentGameId);
        params.put("gsid", subGameId);
        params.put("deposit_free", depositFree);
        params.put("error_compensation", errorCompensation);
        params.put("send_time", sendTime);
        params.put("allow", allow);
        // Unlike the other filters, which are sent even when empty, dw is sent only when set.
        if (!TextUtils.isEmpty(rentUnit))
            params.put("dw", rentUnit);


        ((AccountRecommPresenter) getPresenter()).loadAccountRecomm(params, ApiUrls.recommendListUrl);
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
    public void showAccountRecomm(AccountRecommBean bean) {

        // Done before the null check so the spinner stops on any result; resetNoMoreData lets
        // load-more work again after an earlier end-of-list.
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();

        if (bean == null) {
            return;
        }

        // A first page replaces the list; with a null list or an empty page the rows are cleared
        // and the empty view shows.
        items.clear();

        List<AccountRecommBean.ListBean> ls = bean.getList();
        if (ls != null && ls.size() > 0) {
            items.addAll(ls);
            // For example, after page 1 loads, page becomes 2 for the next load-more.
            page++;
            // Each non-empty first page sets gameId from its first item and binds the filter
            // again, which fetches its options again.
            gameId = ls.get(0).getGid();
            bindScreen();
        }

        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMoreAccountRecomm(AccountRecommBean bean) {

        // A null bean stops the load-more spinner but does not mark the end of the list.
        refreshLayout.finishLoadmore();

        if (bean == null) {
            return;
        }

        List<AccountRecommBean.ListBean> ls = bean.getList();
        if (ls != null && ls.size() > 0) {
            page++;
            items.addAll(ls);
            adapter.notifyDataSetChanged();
        } else {
            showToastMsg("已经到底了");
            refreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String message) {
        showToastMsg(message);
    }

    /**
     * Protected, so a subclass can return a different presenter; createPresenter goes through
     * here.
     */
    protected AccountRecommPresenter newPresenter() {
        return new AccountRecommPresenter(this);
    }



    /**
     * Delete mode is not supported: this returns false, entering and leaving do nothing,
     * getSelectedIds returns null and reloadData is empty.
     */
    @Override
    public boolean isDeleteMode() {
        return false;
    }

    @Override
    public void enterDeleteMode() {

    }

    @Override
    public void exitDeleteMode() {

    }

    @Override
    public String getSelectedIds() {
        return null;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Another object may already be held by the static field by now; only a reference to this
        // object is cleared.
        if (instance == this) {
            instance = null;
        }
        // Filters go back to their starting values, so if this object is shown again its first
        // request is unfiltered with orderType "all".
        gameId = "";
        parentGameId = "";
        subGameId = "";
        orderWay = "";
        orderType = "all";
        depositFree = "";
        errorCompensation = "";
        allow = "";
        rentUnit = "";
        sendTime = "";
    }
}
