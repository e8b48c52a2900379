/*
 * Shows a paged list of games fetched for the logged-in user, with pull-to-refresh and load-more.
 * Three request paths feed the presenter: a first load on resume, a refresh and a load-more. Each
 * has its own callback (loadgameData, loadgameRefresh, loadgameMore), and each callback updates
 * the shared listdata that the adapter displays. The page field ties them together: it names the
 * next page to ask for and is bumped after each non-empty result. Tapping a row opens the game's
 * detail screen, and a row's download button opens the game's link in an external viewer.
 */
package com.callenix.zuhaowan.ui.newgame.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MySubGameAdapter;
import com.callenix.zuhaowan.bean.MySubGameBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.newgame.contract.MySubGameContract;
import com.callenix.zuhaowan.ui.newgame.presenter.MySubGamePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MySubGameActivity extends BaseMvpActivity<MySubGamePresenter> implements SwipeRefreshLayout.OnRefreshListener, MySubGameContract.View {
    private MySubGameAdapter adapter;
    /**
     * Backing list handed to the adapter; the callbacks clear or append to it in place rather than
     * replacing it, since the adapter was built on this instance.
     */
    private List<MySubGameBean.ListEntity> listdata;
    private RecyclerView rcv;
    private SwipeRefreshLayout swipeLayout;
    private String markId;
    private String token;
    /**
     * Next page number to request, starting at 1; after two non-empty loads it is 3.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_tagsforgame;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listdata = new ArrayList<>();
        markId = getIntent().getStringExtra("markId");
        rcv = findViewById(R.id.rcv);
        swipeLayout = findViewById(R.id.swipeLayout);
        swipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(0, 0, 0));
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(manager);
        adapter = new MySubGameAdapter(R.layout.item_newgame_list, listdata, mContext);
        adapter.setEnableLoadMore(true);
        setTitle("我的预约");
        rcv.setAdapter(adapter);
        setListener();
    }

    @Override
    public MySubGamePresenter createPresenter() {
        return new MySubGamePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // With no stored token (the empty default), no request is made and the login selection
        // flow is started instead.
        if (TextUtils.isEmpty(token)) {
            showToastMsg("您还未登录，请登录后操作。");
            OuatchConfig.getInstance().selectOuatch(this);
        } else {
            // Every resume reloads from page 1, so coming back from the detail screen refreshes
            // the list.
            page = 1;
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", page);
            params.put("pageSize", Constant.PAGESIZE);
            params.put("token", token);
            getPresenter().loadgame(params, Api.POST_GAMEMYSUBV3);
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is switched off while the refresh runs so that a load-more cannot start
        // mid-refresh; loadgameRefresh or loadFailMsg switches it back on.
        adapter.setEnableLoadMore(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", Constant.PAGESIZE);
        params.put("token", token);
        getPresenter().loadgameResresh(params, Api.POST_GAMEMYSUBV3);
    }

    /**
     * Requests whatever page currently holds; the counter is not advanced here but in loadgameMore
     * on success, so a failed load-more retries the same page.
     */
    private void loadMore() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", Constant.PAGESIZE);
        params.put("token", token);
        getPresenter().loadgameMore(params, Api.POST_GAMEMYSUBV3);
    }

    private void setListener() {
        adapter.setOnLoadMoreListener(() -> loadMore());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.newgame_list_updown) {
                // The label is read from the view bound at this position, and only that exact
                // spaced label opens the link; any other label does nothing.
                TextView tv = (TextView) adapter.getViewByPosition(rcv, position, R.id.newgame_list_updown);
                String s = tv.getText().toString();
                if ("下 载".equals(s)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // Opens the entry's download address with a generic VIEW intent, leaving the
                    // choice of app to the system.
                    Uri content_url = Uri.parse(listdata.get(position).getDown());
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, NewGameDetailNewActivity.class);
            intent.putExtra("gameid", listdata.get(position).getId());
            intent.putExtra("gamename", listdata.get(position).getName());
            startActivity(intent);
        });
    }


    @Override
    public void loadgameData(MySubGameBean result) {
        // A null or empty result leaves the list and page as they were; only the adapter is
        // notified.
        if (result != null && result.getList().size() > 0) {
            listdata.clear();
            listdata.addAll(result.getList());
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadgameRefresh(MySubGameBean result) {
        // The spinner and any pending load-more state are stopped before the data is applied, and
        // load-more is re-enabled at the end.
        swipeLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if (result != null && result.getList().size() > 0) {
            listdata.clear();
            listdata.addAll(result.getList());
            page++;
        }
        adapter.notifyDataSetChanged();
        adapter.setEnableLoadMore(true);

    }

    @Override
    public void loadgameMore(MySubGameBean result) {
        if (result != null && result.getList().size() > 0) {
            adapter.loadMoreComplete();
            listdata.addAll(result.getList());
            page++;
            // A page shorter than Constant.PAGESIZE is treated as the last one, so the footer
            // switches to its end state while the new rows are still shown.
            if (result.getList().size() < Constant.PAGESIZE) {
                adapter.loadMoreEnd(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty page likewise ends paging and turns load-more off until the next refresh
            // turns it back on.
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadFailMsg(String msg) {
        showToastMsg(msg);
        // The clean-up matches whichever request was pending: a refresh gets its spinner stopped
        // and load-more restored, and a pending load-more is marked failed.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }
}
