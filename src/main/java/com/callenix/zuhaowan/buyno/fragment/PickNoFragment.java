/*
 * Shows a paged, pull-to-refresh list of sale entries. The list is filtered by choices made in an
 * embedded ScreeningFragment or by a game posted elsewhere as a GameEvent. Every trigger (filter
 * callback, pull-down, scroll-load, event and the initial loadData) ends in loadList, which turns
 * the current filter Result and page number into request parameters for the presenter. The
 * presenter answers through successList or showToastMsg. Both stop the refresh indicators, and
 * page, loadingMore and listBeans are shared between the request side and these answers. Tapping
 * an entry opens SaleNoDetailActivity with that entry's id and yx value.
 */
package com.callenix.zuhaowan.buyno.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.net.MapParams;
import com.callenix.library.widget.TitleBar;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.buyno.adapter.SaleListAdapter;
import com.callenix.zuhaowan.buyno.bean.SaleBean;
import com.callenix.zuhaowan.buyno.contract.SaleListContract;
import com.callenix.zuhaowan.buyno.detail.SaleNoDetailActivity;
import com.callenix.zuhaowan.buyno.presenter.SaleListPresenter;
import com.callenix.zuhaowan.event.GameEvent;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshBase;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickNoFragment extends BaseMvpFragment<SaleListContract.P> implements SaleListContract.V {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView mRecyclerView;

    private ScreeningFragment screeningFragment;
    /**
     * Filter state read by every loadList call; a field of -1 means that filter is left out of the
     * request.
     */
    private ScreeningFragment.Result mResult = new ScreeningFragment.Result();
    private SaleListAdapter adapter;
    /**
     * One-based page number sent as "p". A new filter or a pull-down resets it to 1, which also
     * tells successList to replace the list rather than append to it.
     */
    private int page = 1;
    /** True while a scroll-load for the next page is waiting for its result. */
    private boolean loadingMore = false;
    /**
     * The same list instance is given to the adapter, so it is changed in place and the adapter is
     * notified after each change.
     */
    private List<SaleBean> listBeans = new ArrayList<>();

    public int getContentViewId() {
        return R.layout.fragment_buy_no;
    }

    @Override
    public void initViews(Bundle state) {
        mTitleBar.setTitle("全部游戏");
        screeningFragment = (ScreeningFragment) getChildFragmentManager().findFragmentById(R.id.frag_screen);
        // The callback swaps in the new filter Result and reloads from the first page.
        screeningFragment.setCallBack(new ScreeningFragment.CallBack() {
            @Override
            public void success(ScreeningFragment.Result result) {
                mResult = result;
                page = 1;
                loadList();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only pull-down refresh and scroll-load are enabled; the pull-up callback below serves
        // the scroll-load by advancing the page.
        mRecyclerView.setPullLoadEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setScrollLoadEnabled(true);
        mRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 1;
                loadList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // page is raised before the request so that loadList sends the next page;
                // showToastMsg lowers it again if this load ends in a message.
                page++;
                loadingMore = true;
                loadList();
            }
        });
        adapter = new SaleListAdapter(R.layout.item_buyno_sale_list, listBeans);
        adapter.openLoadAnimation(2);
        adapter.setEmptyView(R.layout.recyclerview_order_zero, mRecyclerView.getRefreshableView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If reading the entry or starting the activity throws, for example when position
                // no longer fits listBeans, the adapter is refreshed instead of the detail page
                // opening.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", listBeans.get(position).id);
                    bundle.putString("type", listBeans.get(position).yx);
                    startActivity(SaleNoDetailActivity.class, bundle);
                } catch (Exception e) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public void loadData() {
        // Runs the base class's loading first, then the first list request with the current
        // filters and page.
        super.loadData();
        loadList();
    }

    public void successList(List<SaleBean> list) {
        // Page 1 means a new query, so earlier results are dropped, while later pages append. For
        // example, after pages 1 and 2 of 20 entries each, a pull-down clears the 40 entries and
        // shows only the new first page.
        if (page == 1) {
            listBeans.clear();
        }
        loadingMore = false;
        listBeans.addAll(list);
        adapter.notifyDataSetChanged();
        // Both indicators are stopped because the answer may belong to either a pull-down or a
        // scroll-load.
        mRecyclerView.onPullDownRefreshComplete();
        mRecyclerView.onPullUpRefreshComplete();
    }

    // This older list has no official-sale entry to show or hide, so the presenter's answer on
    // official selling changes nothing here.
    @Override
    public void noofficalsell() {
    }

    @Override
    public void isofficalsell() {
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToastMsg(msg);
        // A scroll-load that ends in a message steps back to the page it came from.
        if (loadingMore && page > 1) {
            page--;
        }
        // Any request that ends in a message clears the flag and stops both indicators, so the
        // list can be pulled again.
        loadingMore = false;
        mRecyclerView.onPullDownRefreshComplete();
        mRecyclerView.onPullUpRefreshComplete();
    }

    private void loadList() {
        MapParams mapParams = MapParams.init();

        // A gameId of -1 means all games: the title returns to its default text and an empty
        // "game" value is sent. mTitleBar is checked for null because loadList is also reached
        // from the GameEvent subscriber.
        if (mResult.gameId == -1) {
            if (mTitleBar != null) mTitleBar.setTitle("全部游戏");
            mapParams.put("game", "");
        } else {
            if (mTitleBar != null) mTitleBar.setTitle(mResult.gameName);
        }

        if (mResult.gameId != -1) {
            mapParams.put("game", mResult.gameId);
        }
        if (mResult.zoneId != -1) {
            mapParams.put("zone", mResult.zoneId);
        }
        if (mResult.serverId != -1) {
            mapParams.put("serv", mResult.serverId);
        }

        // sort 0 orders by "tim" and any other value by "prc", and the sort value itself is sent
        // as "ov"; for example, sort 1 sends ot=prc and ov=1.
        if (mResult.sort != -1) {
            if (mResult.sort == 0) {
                mapParams.put("ot", "tim").put("ov", mResult.sort);
            } else {
                mapParams.put("ot", "prc").put("ov", mResult.sort);
            }
        }

        if (mResult.ensure != -1) {
            // ensure picks one key from this five-entry array and sends it with the value 1, so
            // when it is not -1 it must be 0 to 4; for example, ensure 2 sends cusser=1.
            String[] sort = new String[]{"qymj", "fbp", "cusser", "ath", "nogoods"};
            mapParams.put(sort[mResult.ensure], 1);
        }

        // Each band maps to a pmin/pmax pair; for example, price 3 sends pmin=100 and pmax=500,
        // and price 5 leaves pmax at Integer.MAX_VALUE. A price of 0 or below sends no bounds at
        // all.
        if (mResult.price > 0) {
            int priceMin = 0;
            int priceMax = Integer.MAX_VALUE;
            switch (mResult.price) {
                case 0:
                    priceMin = 0;
                    priceMax = Integer.MAX_VALUE;
                    break;
                case 1:
                    priceMin = 0;
                    priceMax = 50;
                    break;
                case 2:
                    priceMin = 50;
                    priceMax = 100;
                    break;
                case 3:
                    priceMin = 100;
                    priceMax = 500;
                    break;
                case 4:
                    priceMin = 500;
                    priceMax = 1000;
                    break;
                case 5:
                    priceMin = 1000;
                    priceMax = Integer.MAX_VALUE;
                    break;
            }
            mapParams.put("pmin", priceMin).put("pmax", priceMax);
        }

        // Every request asks for 20 entries of the current page.
        mapParams.put("listSize", 20).put("p", page);
        getPresenter().loadData(mapParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeByHome(GameEvent event) {
        mResult.gameId = event.gameBean.getGameId();
        mResult.gameName = event.gameBean.getTitle();
        page = 1;
        loadList();
    }

    public boolean isRegisterEvent() {
        // Answers true, so this fragment takes part in event delivery such as changeByHome.
        return true;
    }

    @Override
    protected SaleListContract.P createPresenter() {
        return new SaleListPresenter(this);
    }
}
