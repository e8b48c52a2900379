/*
 * Shows a paged list of discounted rental offers, filtered by game, zone, server and an ordering
 * value picked in an embedded screening fragment. Every fetch goes through requestApi. It records
 * loadType (0 for the first load or a filter change, 1 for pull-to-refresh, 2 for load more)
 * before the presenter posts the query. getDataResult, showLoadFailMsg and the progress callbacks
 * then read that shared loadType to decide whether to replace or append rows, which indicator to
 * stop and whether to show the blocking loader. Tapping a row opens NewRentDescActivity with the
 * row's id and isTejia set to 1.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SpecialListAdapter;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.SpecialFilterBean;
import com.callenix.zuhaowan.bean.SpecialListBean;
import com.callenix.zuhaowan.bean.SpecialRentBean;
import com.callenix.zuhaowan.ui.rent.contract.SpecialZoneContract;
import com.callenix.zuhaowan.ui.rent.fragment.SpecialZoneScreeningFragment;
import com.callenix.zuhaowan.ui.rent.presenter.SpecialZonePresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialZoneActivity extends BaseMvpActivity<SpecialZonePresenter> implements SpecialZoneContract.View {

    /**
     * Found in the layout by id rather than created here; it reports filter choices through the
     * callback set in initTabFragment.
     */
    private SpecialZoneScreeningFragment specialZoneScreeningFragment;
    private List<SpecialRentBean> specialBeanList = new ArrayList<>();
    private SpecialListAdapter adapter;
    /**
     * gameId, zoneId, serverId and orderWay are the filter state sent with every request; the
     * screening callback overwrites them.
     */
    private String gameId = "";
    private String gameName;
    private String zoneId = "";
    private String serverId = "";
    public String orderWay;
    // 0 = first load, 1 = pull to refresh, 2 = load more
    private int loadType = 0;
    private LinearLayoutManager layoutManager;
    private RecyclerView rcv;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_special_zone;
    }

    @Override
    public SpecialZonePresenter createPresenter() {
        return new SpecialZonePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        StatService.onEvent(mContext, "AndroidRentPage", "success");
        setTitle("特价专区");
        gameId = getIntent().getStringExtra("gameId");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);
        rcv = (RecyclerView) findViewById(R.id.rcv);
        layoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        initTabFragment();
        adapter = new SpecialListAdapter(R.layout.item_rent_activity_adapter, specialBeanList);
        // Fast double taps are dropped, and the bounds check keeps a tap position from reading
        // past the current list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            if (specialBeanList != null && specialBeanList.size() > 0 && position < specialBeanList.size()) {
                SpecialRentBean bean = specialBeanList.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, NewRentDescActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("isTejia", 1);
                startActivity(intent);
            }
        });
        rcv.setAdapter(adapter);
        // Pull-to-refresh reloads from page 1 as type 1, and load more appends the next page as
        // type 2.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, rcv);
    }

    public void initTabFragment() {
        // The cast requires frag_screen to hold a SpecialZoneScreeningFragment; its filter options
        // are then requested for the gameId taken from the intent.
        specialZoneScreeningFragment = (SpecialZoneScreeningFragment) getSupportFragmentManager().findFragmentById(R.id.frag_screen);
        specialZoneScreeningFragment.getFilter(gameId);
        // requestApi(0) sits outside the try, so a new first-page load runs after every filter
        // result, even if applying it throws.
        specialZoneScreeningFragment.setCallBack(result -> {
            Log.e("success", "success: " + result);
            try {
                rcv.setAdapter(adapter);
                // A returned game id becomes the current game and sets the screen title to its
                // name; when switchGame is set, filter options are refetched for the new game.
                if (!"".equals(result.gameId) || !TextUtils.isEmpty(result.gameId)) {
                    gameId = result.gameId;
                    gameName = result.gameName;
                    if (result.switchGame) {
                        specialZoneScreeningFragment.getFilter(gameId);
                    }

                    setTitle(gameName);
                }
                // Zone, ordering and server are always replaced, so a null in the result clears
                // that filter.
                zoneId = result.zoneId;
                orderWay = result.orderWay;
                serverId = result.serverId;
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestApi(0);
        });

    }

    @Override
    public void loadData() {
        requestApi(0);
    }

    private void requestApi(int type) {
        loadType = type;
        HashMap<String, Object> map = new HashMap<>();
        // Types 0 and 1 restart at page 1. Type 2 derives the next page from the current row
        // count; if the list is empty, no page key is sent at all.
        if (type != 2) {
            map.put("page", 1);
        } else {
            if (specialBeanList!=null&&specialBeanList.size()>0){
                map.put("page", PagingUtils.getPageNumber(specialBeanList.size()));
            }
        }
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", App.getApp().getToken());
        // The ordering choice travels under the "area" key.
        map.put("area", orderWay);
        map.put("gameId", gameId);
        map.put("zoneId", zoneId);
        map.put("serverId", serverId);

        // With no presenter no request is made, so no result or failure callback follows.
        if (getPresenter()!=null){
            getPresenter().getData(map, Api.POST_RECOMMEND_LIST);
        }
    }

    @Override
    public void getDataResult(SpecialListBean bean) {
        // The refresh indicator is stopped for every result, whatever the load type.
        qmuiPullRefreshLayout.finishRefresh();
        // Only load more appends; types 0 and 1 clear first, so their results replace the list.
        if (loadType != 2){
            specialBeanList.clear();
        }

        if (bean != null) {
            List<SpecialRentBean> list = bean.getList();
            if (list != null && list.size() > 0) {
                // The title is taken from the first row's game name only on types 0 and 1, and
                // only when it is empty or equal to that fixed string.
                if ((loadType == 0 || loadType == 1)
                        && (TextUtils.isEmpty(getTitle()) || "租号玩".equals(getTitle()))) {
                    setTitle(list.get(0).getGame_name());
                }
                specialBeanList.addAll(list);
            } else {
                // An empty page during load more ends paging and returns early, which skips the
                // size check below.
                if (loadType == 2) {
                    adapter.loadMoreEnd();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // An empty first load or refresh leaves the cleared list and shows the
                // empty-result layout.
                adapter.setEmptyView(R.layout.recyclerview_datasearch_zero, (ViewGroup) rcv.getRootView());
            }

            // A short page means there is no more data. For example, 4 rows call loadMoreEnd and
            // stop further requests, while 10 rows call loadMoreComplete so scrolling can fetch
            // the next page.
            if (list != null && list.size() < 6) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();
        } else {
            // For a null result, types 0 and 1 just stop the refresh, and load more is ended.
            if (loadType != 2) {
                qmuiPullRefreshLayout.finishRefresh();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void loadService(List<GameServiceBean> list) {
    }

    @Override
    public void loadFilter(SpecialFilterBean bean) {

    }


    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // On failure a refresh stops its spinner, load more is reset to complete so it can fire
        // again, and a type 0 load only shows the toast.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgress() {
        // The blocking loader is shown only for type 0; refresh and load more rely on their own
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
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
