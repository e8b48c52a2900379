/*
 * Shows a paged list of comments for the user whose id and nickname arrive in the launching
 * Intent, loaded through CommentListPresenter from Api.POST_DLLEVELCOMMENT. initViews must run
 * before any load result, because it creates listComment and the adapter that every callback uses.
 * The presenter reports back through loadData(list), loadRefresh, loadMore or loadFail. The page
 * field is the shared cursor: each non-empty batch moves it forward, listdata reads it for the
 * next request, and onRefresh sets it back to 1.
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
import com.callenix.zuhaowan.adapter.DLCommentListAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.DLCommentListBean;
import com.callenix.zuhaowan.ui.mydl.contract.CommentListContract;
import com.callenix.zuhaowan.ui.mydl.presenter.CommentListPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.RecyclerViewLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

/**
 * 查看别人的评论列表Activity
 */
public class CommentListActivity extends VMVPActivity<CommentListPresenter> implements SwipeRefreshLayout.OnRefreshListener, CommentListContract.View {
    // Views bound by CommentListActivity_ViewBinding that this screen does not use itself.
    PullToRefreshRecyclerView commentlistRcv;

    SwipeRefreshLayout commentlistSwiprf;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private String userid;

    private int page = 1;
    private DLCommentListAdapter adapter;
    private List<DLCommentListBean> listComment;

    private String token;

    @Override
    public void initData() {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        userid = getIntent().getStringExtra("userid");

        String nickname = getIntent().getStringExtra("nickname");
        // If the Intent has no nickname extra, string concatenation turns the null into the text
        // "null" in the title.
        setTitle(nickname+"的评论");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        commentlistSwiprf =  findViewById(R.id.commentlist_swiprf);
        recyclerView =  findViewById(R.id.recyclerView);

        // The list is created before the adapter that receives it; every later load adds to this
        // list and then notifies the adapter.
        listComment = new ArrayList<>();

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        commentlistSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        commentlistSwiprf.setOnRefreshListener(this);
        commentlistSwiprf.setColorSchemeColors(Color.rgb(0x00, 0x00, 0x00));

        adapter = new DLCommentListAdapter(R.layout.item_commentlist, listComment, 0);
        adapter.openLoadAnimation(2);
        // The empty layout is what the user sees while listComment holds no items, for example
        // just after onRefresh clears it.
        adapter.setEmptyView(R.layout.recyclerview_order_zero, recyclerView);
        adapter.setLoadMoreView(new RecyclerViewLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
            }
        });
        recyclerView.setAdapter(adapter);
        // Scrolling to the end asks for the current page, which already points past the last page
        // loaded: after the first load fills page 1, page is 2, so this requests page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().doListMore(listdata(), Api.POST_DLLEVELCOMMENT);
            }
        }, recyclerView);
    }

    /**
     * page is read when this is called, not when the listener is set up, so each request carries
     * the cursor as it stands then.
     */
    private HashMap<String, Object> listdata() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("page", page);
        return params;
    }

    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    public void loadData() {
        // The first fetch uses page 1 from the field's initial value; its result arrives in
        // loadData(list).
        getPresenter().doListData(listdata(), Api.POST_DLLEVELCOMMENT);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * One failure path serves the first load, refresh and load more alike, so it both stops the
     * refresh spinner and marks any pending load more as failed.
     */
    @Override
    public void loadFail(String msg) {
        showToastMsg(msg);
        commentlistSwiprf.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void loadData(List<DLCommentListBean> list) {
        // A null or empty batch leaves page unchanged, so the next request asks for the same page
        // again; the adapter is still notified so the empty view can show.
        if (list != null && list.size() > 0) {
            listComment.addAll(list); //添加数据
            page++;
        }
        adapter.notifyDataSetChanged(); //刷新列表
    }

    @Override
    public void loadRefresh(List<DLCommentListBean> list) {
        // Stops the spinner, then re-enables load more once data is added. The old items were
        // already cleared in onRefresh.
        commentlistSwiprf.setRefreshing(false); //关闭刷新
        // onRefresh has already set page to 1, so a non-empty refresh result moves it to 2.
        if (list != null && list.size() > 0) {
            listComment.addAll(list); //添加数据
            page++;
        }
        adapter.loadMoreComplete();  //允许加载更多
        adapter.notifyDataSetChanged();  //刷新列表
    }

    @Override
    public void loadMore(List<DLCommentListBean> list) {
        // Only a non-empty batch completes the load more and advances the page. An empty one calls
        // loadMoreEnd, so the adapter stops asking for more pages.
        if (list != null && list.size() > 0) {
            adapter.loadMoreComplete();
            listComment.addAll(list); //添加数据
            page++;
            adapter.notifyDataSetChanged();  //刷新列表
        } else {
            adapter.loadMoreEnd();  //关闭加载更多
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // The reset happens before the request is sent, so the old items disappear at once; if the
        // refresh then fails, the list stays empty and page stays 1.
        page = 1;
        listComment.clear();
        adapter.notifyDataSetChanged();
        getPresenter().doListRefresh(listdata(), Api.POST_DLLEVELCOMMENT);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dlcommentlist;
    }

}
