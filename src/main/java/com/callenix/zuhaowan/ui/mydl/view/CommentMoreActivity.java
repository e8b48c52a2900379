/*
 * Shows a paged list of comments loaded through CommentMorePresenter from Api.DAIL_DLMORECOMM,
 * paged only by a pageNumber parameter. initData creates the list and layout manager that
 * initViews then uses, so initData must run first. The page field is the cursor that listdata
 * sends; non-empty batches advance it. Unlike the own-comment list, a refresh leaves the old items
 * on screen until the response arrives; loadRefresh then clears them and resets the page.
 */
package com.callenix.zuhaowan.ui.mydl.view;

import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.CommentMoreAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.MoreCommentBean;
import com.callenix.zuhaowan.ui.mydl.contract.CommentMoreContract;
import com.callenix.zuhaowan.ui.mydl.presenter.CommentMorePresenter;
import com.callenix.zuhaowan.widget.RecyclerViewLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class CommentMoreActivity extends VMVPActivity<CommentMorePresenter> implements SwipeRefreshLayout.OnRefreshListener, CommentMoreContract.View {
    // Views bound by CommentMoreActivity_ViewBinding that this screen does not use itself.
    PullToRefreshRecyclerView commentlistRcv;

    SwipeRefreshLayout commentlistSwiprf;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private String userid;

    private int page = 1;
    private CommentMoreAdapter adapter;
    private List<MoreCommentBean> listComment;
    private String token;

    @Override
    public void initData() {
        setTitle("评论");
        userid = getIntent().getStringExtra("userid");
        // Both objects are created here rather than in initViews, which hands them to the
        // RecyclerView and adapter.
        listComment = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        commentlistSwiprf =  findViewById(R.id.commentlist_swiprf);
        recyclerView =  findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        commentlistSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        commentlistSwiprf.setOnRefreshListener(this);
        commentlistSwiprf.setColorSchemeColors(Color.rgb(0x00, 0x00, 0x00));

        adapter = new CommentMoreAdapter(R.layout.item_commentlist, listComment, 0);
        adapter.openLoadAnimation(2);
        adapter.setEmptyView(R.layout.recyclerview_order_zero, recyclerView);
        adapter.setLoadMoreView(new RecyclerViewLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The load-more listener checks for a presenter before calling it; loadData and
                // onRefresh call getPresenter() without this check.
                if (getPresenter() != null) {
                    getPresenter().doListMore(listdata(), Api.DAIL_DLMORECOMM);
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends only the current page as pageNumber; userid is not part of this request.
     */
    private HashMap<String, Object> listdata() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNumber", page);
        return params;
    }

    @Override
    public void loadData() {
        getPresenter().doListData(listdata(), Api.DAIL_DLMORECOMM);
    }

    @Override
    public void loadFail(String msg) {
        showToastMsg(msg);
        commentlistSwiprf.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void loadData(List<MoreCommentBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            listComment.addAll(dataList); //添加数据
            page++;
        }
        adapter.notifyDataSetChanged(); //刷新列表
    }

    @Override
    public void loadRefresh(List<MoreCommentBean> dataList) {
        // Clearing and resetting happen only when a refresh succeeds, so a failed refresh keeps
        // the old list and page. After a non-empty result page becomes 2.
        listComment.clear();
        page = 1;
        commentlistSwiprf.setRefreshing(false); //关闭刷新
        if (dataList != null && dataList.size() > 0) {
            listComment.addAll(dataList); //添加数据
            page++;
        }
        adapter.loadMoreComplete();  //允许加载更多
        adapter.notifyDataSetChanged();  //刷新列表
    }

    @Override
    public void loadMore(List<MoreCommentBean> dataList) {
        // An empty or null batch ends load more through loadMoreEnd; only a non-empty one
        // completes it, adds the items and advances page.
        if (dataList != null && dataList.size() > 0) {
            adapter.loadMoreComplete();
            listComment.addAll(dataList); //添加数据
            page++;
            adapter.notifyDataSetChanged();  //刷新列表
        } else {
            adapter.loadMoreEnd();  //关闭加载更多
        }
    }

    @Override
    public CommentMorePresenter createPresenter() {
        return new CommentMorePresenter(this);
    }

    @Override
    public void onRefresh() {
        // Page 1 is requested here. Resetting the page and clearing the old items wait for loadRefresh.
        HashMap<String, Object> params = listdata();
        // The put replaces the pageNumber that listdata set. If page is 4, the request still asks
        // for page 1, and the field stays 4 until loadRefresh resets it.
        params.put("pageNumber", 1);
        getPresenter().doListRefresh(params, Api.DAIL_DLMORECOMM);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dlcommentlist;
    }

    /**
     * Both progress hooks have empty bodies, so this screen shows no loading indicator through
     * them.
     */
    @Override
    public void showProcess() {

    }

    @Override
    public void cacleProcess() {

    }
}
