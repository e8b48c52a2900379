/*
 * Shows one status's shop red packets in a paged, pull-to-refresh list. The status comes from the
 * "type" argument set by instance(), and requestApi sends it with the stored token and a page
 * number to the presenter. requestApi also records in loadType whether the request is a first
 * load, a refresh or a load-more. getDataResult and showLoadFailMsg read loadType to decide
 * whether to replace or append listRent and which indicator to stop. Item clicks keep at most one
 * entry expanded, tracked by moreClickIndex, and the use button opens NewRentDescActivity with the
 * packet's hid.
 */
package com.callenix.zuhaowan.ui.redpacket.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShopHbAdapter;
import com.callenix.zuhaowan.bean.ShopHbBean;
import com.callenix.zuhaowan.ui.redpacket.contract.ShopHbManageContract;
import com.callenix.zuhaowan.ui.redpacket.presenter.ShopHbManagePresenter;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopHbFragment extends BaseMvpFragment<ShopHbManageContract.Presenter> implements ShopHbManageContract.View {
    private RecyclerView recyclerView;
    private ShopHbAdapter adapter;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * Backing list shared with the adapter; it is only changed in place and followed by
     * notifyDataSetChanged, so the adapter always sees the same list object.
     */
    private List<ShopHbBean> listRent = new ArrayList<ShopHbBean>();
    private String radPacketStatus;

    private String token = "";
    /**
     * Position of the single expanded item, or -1 when none is expanded; it is reset whenever the
     * list is replaced.
     */
    private int moreClickIndex = -1;

    /**
     * Stores the status code in the arguments bundle, which initViews reads back under the "type"
     * key.
     */
    public static ShopHbFragment instance(String type) {
        ShopHbFragment rankFragment = new ShopHbFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Override
    public ShopHbManageContract.Presenter createPresenter() {
        return new ShopHbManagePresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.shop_hb_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(CONTANTS_REFRESH);
            }
        });
        radPacketStatus = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopHbAdapter(getActivity(), R.layout.item_shop_hb, listRent);
        // Load-more asks requestApi for the next page, whose number is derived from the current
        // list size.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(CONTANTS_HINT);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            switch (view.getId()) {
                case R.id.bt_to_use://去使用
                    // Acts only when i indexes an existing item, and only for a packet with status
                    // 0 whose label reads "去使用".
                    if (listRent != null && listRent.size() > 0 && i < listRent.size()) {
                        ShopHbBean rentBean = listRent.get(i);
                        if (rentBean != null&&rentBean.status==0&&rentBean.statusMsg.equals("去使用")) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), NewRentDescActivity.class);
                            intent.putExtra("id", rentBean.hid);
                            getActivity().startActivity(intent);
                        }
                    }
                    break;
                // Accordion toggle: tapping an expanded item collapses it, and expanding one
                // collapses the previous one; e.g. with item 2 open, tapping item 5 clears item 2,
                // sets item 5 and stores 5 in moreClickIndex.
                case R.id.iv_unfold: //手风琴效果
                    ShopHbBean rentBean = listRent.get(i);
                    if (rentBean == null) return;
                    if (rentBean.isChecked) {
                        rentBean.isChecked = false;
                        moreClickIndex = -1;
                    } else {
                        rentBean.isChecked = true;
                        if (moreClickIndex != -1) {
                            listRent.get(moreClickIndex).isChecked = false;
                        }
                        moreClickIndex = i;
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        });
        // Row clicks use the same toggle but decide by comparing with moreClickIndex rather than
        // the item's own flag; an exception such as an out-of-range index is printed and the list
        // is still redrawn.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            try {
                if (i == moreClickIndex) {
                    listRent.get(i).isChecked = false;
                    moreClickIndex = -1;
                } else {
                    listRent.get(i).isChecked = true;
                    if (moreClickIndex != -1) {
                        listRent.get(moreClickIndex).isChecked = false;
                    }
                    moreClickIndex = i;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        // The token is read once here, so later requests from this view keep using it.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    /**
     * The first load uses CONTANTS_LOAD, the only request type that shows the loading indicator.
     */
    @Override
    public void loadData() {
        super.loadData();
        requestApi(CONTANTS_LOAD);
    }

    /**
     * Type of the most recent request; the presenter callbacks read it, so each new request
     * replaces the value the earlier one set.
     */
    private int loadType = 0;
    private final int CONTANTS_LOAD = 0;
    private final int CONTANTS_REFRESH = 1;
    private final int CONTANTS_HINT = 2;

    /**
     * Load and refresh always ask for page 1; load-more gets its page from PagingUtils based on
     * the current size, and with an empty list no page key is sent at all.
     */
    private void requestApi(int type) {
        loadType = type;
        HashMap<String, Object> m = new HashMap<>();
        if (type != CONTANTS_HINT) {
            m.put("page", 1);
        } else if (listRent != null && listRent.size() > 0) {
            int pagingNo = PagingUtils.getPageNumber(listRent.size());
            m.put("page", pagingNo);
        }
        m.put("token", token);
        m.put("status", radPacketStatus);
        // With no presenter the request is skipped, and loadType still holds the new type.
        if (getPresenter() != null) {
            getPresenter().getData(m, Api.POST_SHOP_HBLIST);
        }
    }

    @Override
    public void showProgress() {
        // Only the first load (type 0) shows the loading indicator; refresh and load-more rely on
        // the list's own indicators.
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
    public void showToastMsg(String msg) {
        super.showToastMsg(msg);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // Stops the indicator that matches the failed request; a failed first load has its loading
        // indicator closed by hideProgress.
        if (loadType == CONTANTS_REFRESH) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == CONTANTS_HINT) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getDataResult(List<ShopHbBean> listBeanRes) {
        qmuiPullRefreshLayout.finishRefresh();
        // Load and refresh replace the list and clear the expanded position, while load-more
        // appends to it.
        if (loadType != CONTANTS_HINT) {
            listRent.clear();
            moreClickIndex = -1;
        }
        if (listBeanRes != null && listBeanRes.size() > 0) {
            listRent.addAll(listBeanRes);
        } else {
            // The empty view is set only when a first page comes back empty; an empty load-more
            // page keeps the items already shown.
            if (loadType != CONTANTS_HINT) {
                adapter.setEmptyView(R.layout.recyclerview_radpacket_zero, recyclerView);
            }
        }
        // Fewer than 6 results is taken as the last page: 4 items ends load-more, while 6 or more
        // lets it ask again. A null result goes to loadMoreComplete.
        if (listBeanRes != null && listBeanRes.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }


}
