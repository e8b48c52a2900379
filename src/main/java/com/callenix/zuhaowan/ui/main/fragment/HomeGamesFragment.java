/*
 * Shows a paged list of rent listings for one game id in a RecyclerView, and opens a listing's
 * detail screen when its row is tapped. Each request sends token, page, pageSize and gameId to
 * Api.POST_RENT_SEARCH through the presenter: doMayLike on refresh, and doMayLikeMore when the
 * adapter asks for more. getMayLike replaces the rows and getMayLikeMore appends to them. Both
 * wrap each listing as a type 2 HomeRecommendBean in homeRecommendBeans, the list the adapter
 * draws from directly. When gameId is empty, load-more also inserts a type 1 block holding the
 * special-rent list before every odd page from page 3 on.
 */
package com.callenix.zuhaowan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.HomeRecomentHotAdapter;
import com.callenix.zuhaowan.bean.HomeRecommendBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SpecialRentBean;
import com.callenix.zuhaowan.bean.VideoZoneListBean;
import com.callenix.zuhaowan.ui.main.contract.HomeGamesContract;
import com.callenix.zuhaowan.ui.main.presenter.HomeGamesPresenter;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.RecyclerViewLoadMoreView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeGamesFragment extends BaseMvpFragment<HomeGamesPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, HomeGamesContract.View {

    /**
     * Static, so one value serves the PatchProxy checks of every instance of this class; the
     * anonymous click listener declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    private HomeRecomentHotAdapter homeRecomentHotAdapter;
    /**
     * Next page to request, counting from 1. requestRefresh resets it and each non-empty response
     * adds one, so onLoadMoreRequested can send it unchanged.
     */
    private int page = 1;
    /**
     * Stays empty when the fragment is built by the no-argument getInstance. Only an empty value
     * lets getMayLikeMore insert special-rent blocks.
     */
    private String gameId = "";
    /**
     * Handed to the adapter by reference in initViews and never reassigned, so edits here show on
     * screen once the adapter is notified.
     */
    private List<HomeRecommendBean> homeRecommendBeans = new ArrayList<>();
    /**
     * Starts empty, and every type 1 row built by addData2 is given this same list.
     */
    private List<SpecialRentBean> specialRentBeanList = new ArrayList<>();

    public static HomeGamesFragment getInstance() {
        // When PatchProxy reports the call as supported, its result is returned and the body is
        // skipped; every method here that opens with such a check follows the same rule.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6642, new Class[0], HomeGamesFragment.class);
        if (result.isSupported) {
            return (HomeGamesFragment) result.result;
        }
        return new HomeGamesFragment();
    }

    /**
     * Records the game id and special-rent list both on the fields and in the arguments Bundle. A
     * list that is not Serializable fails the cast with a ClassCastException.
     */
    public static HomeGamesFragment getInstance(String gameId, List<SpecialRentBean> specialRentBeanList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gameId, specialRentBeanList}, null, changeQuickRedirect, true, 6643, new Class[]{String.class, List.class}, HomeGamesFragment.class);
        if (result.isSupported) {
            return (HomeGamesFragment) result.result;
        }
        HomeGamesFragment fragment = new HomeGamesFragment();
        fragment.gameId = gameId;
        // The caller's list is kept, not copied, and every special-rent block inserted later
        // refers to it. The arguments hold both, so a fragment the system recreates gets them back.
        fragment.specialRentBeanList = specialRentBeanList;
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putSerializable("specialRentBeanList", (Serializable) specialRentBeanList);
        fragment.setArguments(args);

        return fragment;
    }

    public HomeGamesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6644, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are absent after the no-argument getInstance, which leaves gameId as an empty
        // string and the list as a new empty ArrayList.
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
            specialRentBeanList = (List<SpecialRentBean>) getArguments().getSerializable("specialRentBeanList");
        }
    }

    @Override
    public HomeGamesPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6645, new Class[0], HomeGamesPresenter.class);
        if (result.isSupported) {
            return (HomeGamesPresenter) result.result;
        }
        return new HomeGamesPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_games_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6646, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_maylike);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        homeRecomentHotAdapter = new HomeRecomentHotAdapter(homeRecommendBeans, getContext());
        recyclerView.setAdapter(homeRecomentHotAdapter);
        // Scrolling to the end of the list now calls onLoadMoreRequested on this fragment.
        homeRecomentHotAdapter.setOnLoadMoreListener(this, recyclerView);
        homeRecomentHotAdapter.setLoadMoreView(new RecyclerViewLoadMoreView());

        // initEvent needs the adapter built above, and the refresh comes last so that its rows
        // land in a list the adapter already shows.
        initEvent();
        requestRefresh();
    }

    private void requestRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A refresh always asks for page 1 again, whatever page was reached before.
        page = 1;
        HashMap<String, Object> maplist = new HashMap<>();
        maplist.put("token", App.getApp().getToken());
        maplist.put("page", page);
        maplist.put("pageSize", Constant.PAGESIZE);
        maplist.put("gameId", gameId);
        getPresenter().doMayLike(Api.POST_RENT_SEARCH, maplist);
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6648, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each tap is passed to onRentItemClick, which decides which rows open a detail screen.
        homeRecomentHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                if (PatchProxy.proxy(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 6655, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                onRentItemClick(baseQuickAdapter, view, i);

            }
        });
    }

    void onRentItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Taps that come too close together are dropped before anything is read.
        if (ViewClickUtils.isFastDoubleClick()) {
            return;
        }
        // i is used as an index into homeRecommendBeans, the adapter's own list, and out-of-range
        // positions are ignored.
        if (homeRecommendBeans != null && homeRecommendBeans.size() > 0 && i < homeRecommendBeans.size()) {
            HomeRecommendBean homeRecommendBean = homeRecommendBeans.get(i);
            // Only listing rows (type 2) open a detail screen; taps on a type 1 special-rent block
            // do nothing.
            if (homeRecommendBean.getItemType() == 2) {
                Intent intent = new Intent();
                intent.setClass(getContext(), NewRentDescActivity.class);
                // The listing's id is the only extra passed, under the key "id".
                intent.putExtra("id", homeRecommendBean.getListBean().getId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6649, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // page is not changed here because the last non-empty response already advanced it. For
        // example, after a refresh whose first page had rows, page is 2 and this asks for page 2.
        HashMap<String, Object> maplist = new HashMap<>();
        maplist.put("token", App.getApp().getToken());
        maplist.put("page", page);
        maplist.put("pageSize", Constant.PAGESIZE);
        maplist.put("gameId", gameId);
        getPresenter().doMayLikeMore(Api.POST_RENT_SEARCH, maplist);
    }

    @Override
    public void getMayLike(List<RentListBean> mylike) {

        if (PatchProxy.proxy(new Object[]{mylike}, this, changeQuickRedirect, false, 6650, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // The list is cleared even when the response is empty, and the adapter is told either way.
        homeRecommendBeans.clear();
        // page moves on only when rows came back, so after an empty first page the next load-more
        // asks for page 1 again.
        if (mylike != null && mylike.size() > 0) {
            addData1(mylike);
            page++;
        }
        homeRecomentHotAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6651, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the load-more footer is told of the failure; rows already shown stay, and page is
        // unchanged.
        homeRecomentHotAdapter.loadMoreFail();
    }

    @Override
    public void getMayLikeMore(List<RentListBean> mylike) {

        if (PatchProxy.proxy(new Object[]{mylike}, this, changeQuickRedirect, false, 6652, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // The footer's loading state is cleared before the result is inspected, on both the rows
        // branch and the empty branch.
        homeRecomentHotAdapter.loadMoreComplete();
        if (mylike != null && mylike.size() > 0) {
            //特色租插入到第二屏后面
            if (gameId.equals("")) {
                if (page > 1) {
                    if (page % 2 == 1) {
                        addData2();
                    }
                }
            }
            addData1(mylike);
            page++;
            homeRecomentHotAdapter.notifyDataSetChanged();
        } else {
            // An empty page shows the end-of-list footer and stops further load-more requests.
            homeRecomentHotAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getMayLikeErr() {

    }

    @Override
    public void getDataResult(List<RentListBean> dataSource) {
        // Treated exactly as a first page: the rows are replaced, and page advances if any
        // arrived.
        getMayLike(dataSource);
    }

    @Override
    public void showLoadData(List<VideoZoneListBean> listData) {
        // This screen asks for no video-zone list (doLoadData), so none arrives here.
    }

    /**
     * Appends one type 2 row per listing in response order. It does not notify the adapter, so
     * both callers do that afterwards.
     */
    private void addData1(List<RentListBean> mylike) {
        if (PatchProxy.proxy(new Object[]{mylike}, this, changeQuickRedirect, false, 6653, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mylike != null && mylike.size() > 0) {

            for (int i = 0; i < mylike.size(); i++) {
                RentListBean it = mylike.get(i);
                HomeRecommendBean homeRecommendBean = new HomeRecommendBean();
                homeRecommendBean.setListBean(it);
                homeRecommendBean.setItemType(2);
                homeRecommendBeans.add(homeRecommendBean);
            }

        }
    }

    /**
     * Appends one type 1 row carrying specialRentBeanList, so every inserted block is given the
     * same entries. The caller notifies the adapter.
     */
    private void addData2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomeRecommendBean homeRecommendBean = new HomeRecommendBean();
        homeRecommendBean.setSpecialRentBeanList(specialRentBeanList);
        homeRecommendBean.setItemType(1);
        homeRecommendBeans.add(homeRecommendBean);
    }

}
