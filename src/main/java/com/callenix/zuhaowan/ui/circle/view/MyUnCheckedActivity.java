package com.callenix.zuhaowan.ui.circle.view;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.base.PlainBaseActivity;
import com.callenix.zuhaowan.ui.circle.adapter.UnCheckedRcvAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleMineBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleMineContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleMinePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的游戏圈 → 待审核：列出自己发布的帖子中还没通过审核的（status 0 审核中，-1 未通过，后者带官方回复）。
 * 帖子来自 {@link Api#POST_USERQUAN_NOTELIST}，下拉刷新从第 1 页重新加载，滑到底部加载下一页。
 * 页面在代码里搭建，不用布局文件。
 */
public class MyUnCheckedActivity extends PlainBaseActivity implements CircleMineContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final int PAGE_SIZE = 15;

    private CircleMinePresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;
    private UnCheckedRcvAdapter adapter;
    private final List<BaseItem> baseItems = new ArrayList<>();
    private final Map<String, Object> params = new HashMap<>();
    private int page = 1;
    private boolean loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("待审核");
        FrameLayout root = new FrameLayout(this);
        refreshLayout = new SwipeRefreshLayout(this);
        RecyclerView recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UnCheckedRcvAdapter(this, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView);
        root.addView(refreshLayout);
        emptyView = new TextView(this);
        emptyView.setText("暂无待审核的内容");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(TextView.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    page++;
                    params.put("page", "" + page);
                    presenter.doLoadMoreCircleList(Api.POST_USERQUAN_NOTELIST, params);
                }
            }
        });

        presenter = new CircleMinePresenter(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        params.put("token", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
        params.put("page", "" + page);
        params.put("pageSize", "" + PAGE_SIZE);
        presenter.doRefreshCircleList(Api.POST_USERQUAN_NOTELIST, params);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Keeps the posts still under review (status 0) or refused (status -1).
     */
    private List<BaseItem> unchecked(List<GameCircleBean> list) {
        List<BaseItem> items = new ArrayList<>();
        if (list != null) {
            for (GameCircleBean bean : list) {
                if (bean.getStatus() == 0 || bean.getStatus() == -1) {
                    BaseItem item = new BaseItem();
                    item.setData(bean);
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Override
    public void doRefreshCircleResult(List<GameCircleBean> bean) {
        baseItems.clear();
        baseItems.addAll(unchecked(bean));
        adapter.setBaseDatas(baseItems);
        emptyView.setVisibility(baseItems.isEmpty() ? TextView.VISIBLE : TextView.GONE);
    }

    @Override
    public void doLoadMoreCircleResult(List<GameCircleBean> bean) {
        if (bean == null || bean.isEmpty()) {
            // An empty page means the end; the counter goes back so the next scroll asks again.
            page--;
        } else {
            baseItems.addAll(unchecked(bean));
            adapter.setBaseDatas(baseItems);
        }
        emptyView.setVisibility(baseItems.isEmpty() ? TextView.VISIBLE : TextView.GONE);
        loading = false;
    }

    @Override
    public void loadData(CircleMineBean bean) {
    }

    @Override
    public void onDeleteSuccess(String s) {
        showToastMsg(s);
        onRefresh();
    }

    @Override
    public void onLickSuccess(String bean) {
        showToastMsg(bean);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
        // A load-more still pending here failed (network or server error): its page is asked again.
        if (loading && page > 1) {
            page--;
        }
        loading = false;
    }
}
