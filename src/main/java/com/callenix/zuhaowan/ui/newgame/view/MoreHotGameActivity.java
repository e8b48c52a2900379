package com.callenix.zuhaowan.ui.newgame.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.NewGameRankAdapter;
import com.callenix.zuhaowan.bean.NewGameGoodBean;
import com.callenix.zuhaowan.base.PlainBaseActivity;
import com.callenix.zuhaowan.ui.main.contract.NewGameGoodContract;
import com.callenix.zuhaowan.ui.main.presenter.NewGameGoodPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 新游“更多”列表：extra "type" 选列表，"subscribe" 预约榜，"good" 好评榜（热门讨论），"new" 新游，
 * 与新游页的榜单是同一个接口 {@link Api#POST_NEWGAMEHOMEV3}。下拉刷新，滑到底部按页加载（每页 10 条），
 * 点条目进入游戏详情。页面在代码里搭建，不用布局文件。
 */
public class MoreHotGameActivity extends PlainBaseActivity implements NewGameGoodContract.View {

    private static final int PAGE_SIZE = 10;

    private NewGameGoodPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private NewGameRankAdapter adapter;
    private String type;
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "new";
        }
        setTitle("subscribe".equals(type) ? "预约榜" : "good".equals(type) ? "好评榜" : "新游");

        refreshLayout = new SwipeRefreshLayout(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.addView(recyclerView);
        setContentView(refreshLayout);

        adapter = new NewGameRankAdapter(R.layout.item_newgame_list, this);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            NewGameGoodBean.ListEntity item = (NewGameGoodBean.ListEntity) adapter1.getData().get(position);
            Intent intent = new Intent(this, NewGameDetailNewActivity.class);
            intent.putExtra("gameid", item.getId());
            intent.putExtra("gamename", item.getName());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(this::refresh);

        presenter = new NewGameGoodPresenter(this);
        refreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", PAGE_SIZE);
        params.put("token", SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", ""));
        return params;
    }

    private void refresh() {
        page = 1;
        presenter.loadNGameData(params(), Api.POST_NEWGAMEHOMEV3);
    }

    private void loadMore() {
        presenter.loadNGameDataMore(params(), Api.POST_NEWGAMEHOMEV3);
    }

    /**
     * A page under PAGE_SIZE rows ends the paging.
     */
    @Override
    public void loadNGameData(boolean isRefresh, NewGameGoodBean data) {
        refreshLayout.setRefreshing(false);
        int number = data != null && data.getList() != null ? data.getList().size() : 0;
        if (isRefresh) {
            adapter.setNewData(data != null ? data.getList() : null);
        } else if (number > 0) {
            adapter.addData(data.getList());
        }
        if (number > 0) {
            page++;
        }
        if (number < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void loadNGameSub(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void loadFailMsg(String msg) {
        refreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
        showToastMsg(msg);
    }
}
