/*
 * Shows a paged, pull-to-refresh list of activity entries and routes a tapped entry to a screen
 * chosen from its url string. loadData, loadMore and onRefresh each send Api.GET_ACTIVITY_INDEX
 * with a page parameter to the presenter. The boolean they pass is true for a first load or
 * refresh and false for a next page. page is shared state: requests read it, each result delivered
 * to loadAreaData advances it, and onRefresh resets it to 1. The refresh field blocks overlapping
 * pull refreshes until hideProgress clears it.
 */
package com.callenix.zuhaowan.ui.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ActivityAreaAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ActivityAreaBean;
import com.callenix.zuhaowan.ui.activitys.contract.ActivityAreaContract;
import com.callenix.zuhaowan.ui.activitys.presenter.ActivityAreaPresenter;
import com.callenix.zuhaowan.ui.activitys.view.VavationActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class ActivityAreaActivity extends VMVPActivity<ActivityAreaPresenter> implements SwipeRefreshLayout.OnRefreshListener, ActivityAreaContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityAreaAdapter mAdapter;
    private RecyclerView mRvList;
    private SwipeRefreshLayout mSwipeLayout;
    private String url;
    /**
     * Request parameters; onRefresh writes into this map instead of creating one, so it relies on
     * loadData or loadMore having created it first.
     */
    private HashMap map;
    /**
     * True while a pull refresh is in flight; onRefresh ignores further pulls until hideProgress
     * resets it.
     */
    private boolean refresh = false;
    /**
     * Next page to request; it starts at 1 and advances in loadAreaData, not when a request is
     * sent.
     */
    private int page = 1;

    @Override
    public void showLoadFailMsg(String msg) {

    }

    /**
     * Stops the spinner and re-enables pull refresh; if this is never called, refresh stays true
     * and later pulls are ignored.
     */
    @Override
    public void hideProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1690, new Class[0], Void.TYPE).isSupported) {
            refresh = false;
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1685, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            setTitle("活动专区");
            this.mSwipeLayout = findViewById(R.id.swipeLayout);
            this.mRvList = findViewById(R.id.rv_list);
            this.mSwipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
            this.mSwipeLayout.setOnRefreshListener(this);
            this.mSwipeLayout.setColorSchemeColors(Color.rgb(0, 0, 0));
            this.mRvList.setLayoutManager(new LinearLayoutManager(this.mContext));
            this.mRvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_10)));
            this.mAdapter = new ActivityAreaAdapter(R.layout.item_activity_area);
            // An empty list shows the not_network layout, whose trywork_btn reruns loadData for
            // the current page.
            this.mAdapter.setEmptyView(R.layout.not_network, (ViewGroup) this.mRvList.getRootView());
            // When the adapter requests more items, loadMore fetches the page currently held in
            // page.
            this.mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onLoadMoreRequested() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1694, new Class[0], Void.TYPE).isSupported) {
                        ActivityAreaActivity.this.loadMore();
                    }
                }
            });
            this.mAdapter.bindToRecyclerView(this.mRvList);
            mAdapter.getEmptyView().findViewById(R.id.trywork_btn).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1693, new Class[]{View.class}, Void.TYPE).isSupported) {
                        loadData();
                    }
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 1692, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Labels the analytics event with a 1-based position, so the first item is
                        // reported as 1.
                        StatService.onEvent(mContext, "AndroidActivityAreaItem", "活动专题页条目" + (position + 1));
                        Intent intent = new Intent();
                        // Routing depends on check order: a url containing dasabi opens
                        // VavationActivity even if it also starts with gameid or contains #.
                        if (mAdapter.getItem(position).getUrl().contains("dasabi")) {
                            intent.setClass(ActivityAreaActivity.this.mContext, VavationActivity.class);
                            startActivity(intent);
                        } else if (mAdapter.getItem(position).getUrl().startsWith("gameid")) {
                            try {
                                // replace removes every gameid occurrence, so gameid12 yields the
                                // game id 12.
                                String gameId = mAdapter.getItem(position).getUrl().replace("gameid", "");
                                Intent mIntent = new Intent(mContext, RentActivity.class);
                                mIntent.putExtra("gameId", gameId);
                                startActivity(mIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (!TextUtils.isEmpty(mAdapter.getItem(position).getUrl()) && mAdapter.getItem(position).getUrl().contains("#")) {
                            String urlnew = mAdapter.getItem(position).getUrl();
                            String[] split = urlnew.split("#");
                            if (split.length < 2) {
                                return;
                            }
                            String cls = split[0];
                            String parm = split[1];
                            try {
                                Intent mIntent = new Intent(mContext, Class.forName(cls));
                                mIntent.putExtra("type", parm);
                                startActivity(mIntent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            intent.setClass(ActivityAreaActivity.this.mContext, WebViewUrlActivity.class);
                            intent.putExtra("title", mAdapter.getItem(position).getTitle());
                            // Absolute http or https urls are passed through; anything else is
                            // treated as a path and prefixed with Api.SERVER_URL.
                            if (mAdapter.getItem(position).getUrl().contains("http://") || mAdapter.getItem(position).getUrl().contains("https://")) {
                                intent.putExtra("url", mAdapter.getItem(position).getUrl());
                            } else {
                                intent.putExtra("url", Api.SERVER_URL + mAdapter.getItem(position).getUrl());
                            }
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives one page of results, and page advances on every call, even an empty one.
     * canCelRefreshInfo true replaces the adapter's data; false appends to it. An empty or null
     * list ends load-more through loadMoreEnd(canCelRefreshInfo); otherwise loadMoreComplete lets
     * the next page be requested. Trace: the first load sends page 1, its result moves page to 2,
     * and the next loadMore sends 2 and moves page to 3.
     */
    @Override
    public void loadAreaData(List<ActivityAreaBean> data, boolean canCelRefreshInfo) {
        if (!PatchProxy.proxy(new Object[]{data, new Byte(canCelRefreshInfo ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1691, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.page = this.page + 1;
            if (canCelRefreshInfo) {
                this.mAdapter.setNewData(data);
            } else {
                this.mAdapter.addData(data);
            }
            if (data == null || data.isEmpty()) {
                this.mAdapter.loadMoreEnd(canCelRefreshInfo);
            } else {
                this.mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Creates a fresh map and requests the current page as a replacing load; page itself is left
     * unchanged.
     */
    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1686, new Class[0], Void.TYPE).isSupported) {
            super.loadData();
            this.url = Api.GET_ACTIVITY_INDEX;
            this.map = new HashMap();
            this.map.put("page", "" + this.page);
            getPresenter().doData(this.url, this.map, true);
        }
    }

    /**
     * Same request as loadData but passes false, so the result is appended; it also reads the
     * current page.
     */
    public void loadMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1687, new Class[0], Void.TYPE).isSupported) {
            this.url = Api.GET_ACTIVITY_INDEX;
            this.map = new HashMap();
            this.map.put("page", "" + this.page);
            getPresenter().doData(this.url, this.map, false);
        }
    }

    /**
     * Resets page to 1 and requests it with true, so the list is replaced. Example: after two
     * pages have loaded, page is 3; a pull sends page 1, and its result moves page to 2.
     */
    @Override
    public void onRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1688, new Class[0], Void.TYPE).isSupported) {
            if (!this.refresh) {
                this.url = Api.GET_ACTIVITY_INDEX;
                this.refresh = true;
                this.page = 1;
                this.map.put("page", "" + this.page);
                getPresenter().doData(this.url, this.map, true);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_activityarea;
    }

    /**
     * Passes this activity, as the ActivityAreaContract.View, to the new presenter.
     */
    @Override
    public ActivityAreaPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1689, new Class[0], ActivityAreaPresenter.class);
        if (proxy.isSupported) {
            return (ActivityAreaPresenter) proxy.result;
        }
        return new ActivityAreaPresenter(this);
    }
}
