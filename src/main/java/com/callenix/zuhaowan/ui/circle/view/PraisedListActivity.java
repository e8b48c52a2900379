/*
 * Shows the users who liked a post, identified by the "nid" extra, as a paged list with
 * pull-to-refresh, load-more on scroll, and a follow or unfollow action on each row. loadData
 * builds the shared request map parammap and asks the presenter for the first page. The presenter
 * answers through loadFollowListData for refreshes and loadFollowListMore for appended pages, and
 * each of these advances page only when rows arrive. The loading and refresh flags are set before
 * a request and cleared in those callbacks, so a second request of the same kind is not sent while
 * one is pending. list and baseItems are kept in the same order, so a row position picks the same
 * bean in both.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.circle.adapter.PraisedListAdapter;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;
import com.callenix.zuhaowan.ui.circle.contract.PraisedListContract;
import com.callenix.zuhaowan.ui.circle.presenter.PraisedListPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赞过的人
 */
public class PraisedListActivity extends VMVPActivity<PraisedListPresenter> implements PraisedListContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Next page to request: starts at 1 and is incremented after each non-empty response, so after
     * the first page loads it is 2.
     */
    private int page = 1; //当前页
    private MagicRecyclerView rcv; //上拉加载控件
    private SwipeRefreshLayout srlTribe; //下拉刷新控件
    private LinearLayoutManager layoutManager; //布局管理器
    private PraisedListAdapter adapter; //适配器
    private boolean loading = false; //是否处于加载状态，防止重复请求
    private boolean refresh = false; //是否处于刷新状态，防止重复请求
    private List<PraisedBean> list; // 点赞列表
    private ArrayList<BaseItem> baseItems = new ArrayList<>(); //adapter 数据
    private boolean islogin;
    private String token; // 用户token
    /**
     * Row of the pending follow or unfollow request, read back in doDealwithSuccess to flip that
     * row.
     */
    private int doPosition;
    private String nid; //帖子id
    private String url; // 点赞列表接口
    /**
     * Shared by refresh and load-more; between those calls only "page" is rewritten.
     */
    private Map<String, Object> parammap; //请求参数


    @Override
    public void hideProgress() {
        hideLoading();
        // Also stops the pull-to-refresh spinner, since showProgress starts it even when the user
        // did not swipe.
        srlTribe.setRefreshing(false);
    }

    public void initListeners() {
        //列表滚动监听
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (rcv.refreshAble()) {
                    srlTribe.setEnabled(true);
                }
                // Only a downward scroll at a point where the view reports loadAble starts a load,
                // and loading blocks repeats until loadFollowListMore clears it.
                if (rcv.loadAble() && dy > 0 && !loading) {
                    loading = true;
                    rcv.showFooter();
                    // page already points at the next page because each successful load
                    // incremented it.
                    parammap.put("page", page + "");
                    getPresenter().doLoadMoreList(url, parammap, 0);
                }
                rcv.tagGone();
            }
        });
        rcv.addOnItemClickListener((position, item, view) -> {
            // Position indexes list directly, which holds because list and baseItems are filled in
            // the same order.
            PraisedBean b = list.get(position);
            Intent intent = new Intent(mContext, UserGameCircleActivity.class);
            intent.putExtra("uid", b.getUid());
            intent.putExtra("uname", b.getUserid());
            startActivity(intent);
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        srlTribe = (SwipeRefreshLayout) findViewById(R.id.srl_tribe);
        rcv = (MagicRecyclerView) findViewById(R.id.rcv);
        layoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        // A zero change duration redraws a row whose data was replaced, such as after a follow
        // toggle, without a change animation.
        rcv.getItemAnimator().setChangeDuration(0);
        srlTribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srlTribe.setOnRefreshListener(this);
        srlTribe.setColorSchemeColors(Color.rgb(0, 0, 0));

        list = new ArrayList<>();
        adapter = new PraisedListAdapter(mContext);
        rcv.setAdapter(adapter);
        rcv.hideFooter();
    }

    @Override
    public void loadData() {
        setTitle("赞过的人");
        // The launching intent must carry a "nid" String extra; with no extras at all, getExtras()
        // returns null and this line throws.
        nid = (String) getIntent().getExtras().get("nid");
        url = Api.POST_QUAN_NOTEPEAISELIST;
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // Records the row before sending the request so the success callback can find it;
        // is_follow 1 sends unfollow, 0 sends follow, and any other value sends nothing.
        adapter.setDealListener(doPosition -> {
            this.doPosition = doPosition;
            PraisedBean bean = list.get(doPosition);
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("fuid", bean.getUid());
            switch (bean.getIs_follow()) {
                case 1: // 已关注 //取消关注
                    getPresenter().doDealwith(Api.POST_QUAN_CANCELFOLLOW, map);
                    break;
                case 0:
                    getPresenter().doDealwith(Api.POST_QUAN_FOLLOWUSER, map);
                    break;
            }
        });
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("nid", nid);
        parammap.put("page", page + "");
        parammap.put("pageSize", "10");
        getPresenter().doRefreshList(url, parammap, 0);
        // Runs after parammap and url are set, because the scroll listener reads both.
        initListeners();
    }

    @Override
    public void loadFollowListData(List<PraisedBean> newslist) {
        // A refresh replaces both lists and moves page from 1 to 2; an empty result clears the
        // list and leaves page at 1.
        if (newslist.size() > 0) {
            page++;
            list.clear();
            list.addAll(newslist);
            baseItems.clear();
            for (int i = 0; i < newslist.size(); i++) {
                BaseItem<PraisedBean> baseItem = new BaseItem<>();
                baseItem.setData(newslist.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            list.clear();
            baseItems.clear();
            adapter.setBaseDatas(baseItems);
            srlTribe.requestFocus();
        }
        // Cleared whatever the result, so the next swipe can start a refresh.
        refresh = false;
    }

    @Override
    public void loadFollowListMore(List<PraisedBean> updatelist) {
        // An empty page means the end was reached; page is unchanged, so a later scroll asks for
        // the same page again.
        if (updatelist.size() > 0) {
            page++;
            list.addAll(updatelist);
            for (int i = 0; i < updatelist.size(); i++) {
                BaseItem<PraisedBean> baseItem = new BaseItem<>();
                baseItem.setData(updatelist.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            showToastMsg("已经到底了");
        }
        rcv.hideFooter();
        loading = false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_prised_list;
    }

    @Override
    public void onRefresh() {
        // Ignored while a refresh is pending; otherwise page goes back to 1 in the shared map.
        if (!refresh) {
            refresh = true;
            page = 1;
            parammap.put("page", "" + page);
            getPresenter().doRefreshList(url, parammap, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean loginisChange = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // Reloads only when the stored login flag differs from the one last read, so the first
        // onResume after loadData normally does nothing.
        if (islogin != loginisChange) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            // 登录状态变化后从第一页重新加载
            page = 1;
            // A new map replaces the one holding the old token; the scroll listener reads the
            // field on each scroll, so later load-more requests use it as well.
            parammap = new HashMap<>();
            parammap.put("token", token);
            parammap.put("nid", nid);
            parammap.put("page", "" + page);
            parammap.put("pageSize", "10");
            getPresenter().doRefreshList(url, parammap, 0);
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void doDealwithSuccess(String msg) {
        showToastMsg(msg);
        // Toggles the row: 1 becomes 0 and any other value becomes 1, then the change is copied
        // into baseItems and the adapter.
        int a = 0;
        if (1 == list.get(doPosition).getIs_follow()) {
            a = 0;
        } else {
            a = 1;
        }
        list.get(doPosition).setIs_follow(a);
        baseItems.get(doPosition).setData(list.get(doPosition));
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void showProgress() {
        showLoading();
        // Skips restarting the spinner when a user swipe is already showing it.
        if (!srlTribe.isRefreshing()) {
            srlTribe.setRefreshing(true);
        }
    }

    @Override
    public PraisedListPresenter createPresenter() {
        return new PraisedListPresenter(this);
    }
}
