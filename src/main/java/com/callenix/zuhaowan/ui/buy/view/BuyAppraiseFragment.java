/*
 * Shows a paged list of rent appraisals for one account, with pull-to-refresh and load-more.
 * initViews wires the swipe layout and an adapter over listRent, which the load callbacks append
 * to or clear in place. page is shared state: each request sends it together with the token and
 * account id under the keys page, token and actId. Each non-empty batch advances page by one, so
 * the next load-more asks for the following page. The presenter's replies land in loadRentData,
 * loadRentDataMore or loadRentDataRefresh, and failures land in showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.buy.view;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RentAppraiseAdapter;
import com.callenix.zuhaowan.bean.RentAppraiseBean;
import com.callenix.zuhaowan.ui.buy.contract.BuyAppraiseContract;
import com.callenix.zuhaowan.ui.buy.presenter.BuyAppraisePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyAppraiseFragment extends BaseMvpFragment<BuyAppraisePresenter> implements BuyAppraiseContract.View, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout appraise_swiprf;
    private RecyclerView recyclerView;

    /**
     * Next page to request, starting at 1; onRefresh resets it to 1.
     */
    private int page = 1;
    private RentAppraiseAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean isfresh = false;
    private boolean loading = false;
    /**
     * Passed to the adapter at construction and changed in place by the load callbacks, each
     * change followed by notifyDataSetChanged.
     */
    private List<RentAppraiseBean> listRent = new ArrayList<>();
    private String accountid = "";
    private String token = "";//登录令牌

    /**
     * Sets the account id and token that every appraisal request sends; without them both stay
     * empty strings.
     */
    public BuyAppraiseFragment newInstance(String accountid, String token) {
        BuyAppraiseFragment fragment = new BuyAppraiseFragment();
        fragment.accountid = accountid;
        fragment.token = token;
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        appraise_swiprf = (SwipeRefreshLayout) findViewById(R.id.appraise_swiprf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        appraise_swiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        appraise_swiprf.setOnRefreshListener(this);
        appraise_swiprf.setColorSchemeColors(Color.rgb(0, 0, 0));

        adapter = new RentAppraiseAdapter(R.layout.item_goods_comment, listRent);
        // The zero-items layout appears while listRent has no entries.
        adapter.setEmptyView(R.layout.recyclerview_order_zero, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more sends the current page, which the last non-empty batch already
                // advanced; e.g. after page 1 returned items, page is 2 here.
                HashMap<String, Object> valuemap = new HashMap<>();
                valuemap.put("page", page);
                valuemap.put("token", token);
                valuemap.put("actId", accountid);
                if (getPresenter() != null) {
                    getPresenter().loadDataMore(valuemap, Api.POST_APPRAISELIST);
                }
            }
        }, recyclerView);
    }

    @Override
    public void loadData() {

    }

    /**
     * 获取用户出租评价
     */
    public void getListData() {
        if (getPresenter() == null) {
            return;
        }
        // Builds the same three parameters as load-more and refresh, but sends them through the
        // presenter's loadData call.
        HashMap<String, Object> valuemap = new HashMap<>();
        valuemap.put("page", page);
        valuemap.put("token", token);
        valuemap.put("actId", accountid);
        if (getPresenter() != null) {
            getPresenter().loadData(valuemap, Api.POST_APPRAISELIST);
        }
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
    public void showLoadFailMsg(String e) {
        // Both loading states are cleared, so a failed refresh stops its spinner and a failed
        // load-more shows the adapter's failure state.
        appraise_swiprf.setRefreshing(false);
        showToastMsg(e);
        adapter.loadMoreFail();
    }

    @Override
    public void loadRentData(List<RentAppraiseBean> data) {
        // The check is on this batch alone. An empty page ends load-more, while a non-empty one
        // advances page.
        listRent.addAll(data);
        if (data.size() > 0) {
            page++;
        } else {
            adapter.loadMoreEnd();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadRentDataMore(List<RentAppraiseBean> data) {
        // loadMoreComplete runs only for a non-empty batch; an empty one calls loadMoreEnd instead
        // and leaves page unchanged.
        if (data.size() > 0) {
            adapter.loadMoreComplete();
            page++;
            listRent.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadRentDataRefresh(List<RentAppraiseBean> data) {
        // Old entries and the load-more state are reset before the new first page is added, so no
        // stale items remain after a refresh.
        listRent.clear();
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        appraise_swiprf.setRefreshing(false);
        listRent.addAll(data);
        // At this point the list holds only this batch; e.g. 10 fresh items move page from 1 to 2,
        // while an empty reply leaves it at 1.
        if (listRent.size() > 0) {
            page++;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public BuyAppraisePresenter createPresenter() {
        return new BuyAppraisePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rent_appraise;
    }

    @Override
    public void onRefresh() {
        // Restarting at 1 makes the refresh ask for the first page again, whatever page load-more
        // had reached.
        page = 1;
        isfresh = true;
        HashMap<String, Object> valuemap = new HashMap<>();
        valuemap.put("page", page);
        valuemap.put("token", token);
        valuemap.put("actId", accountid);
        getPresenter().loadDataRefresh(valuemap, Api.POST_APPRAISELIST);
    }
}
