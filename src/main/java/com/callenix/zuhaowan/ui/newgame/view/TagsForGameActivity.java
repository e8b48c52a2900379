/*
 * Shows the games under one tag, picked by the markId extra, as a paged list with pull-to-refresh
 * and load-more. Each of the three requests (first load, refresh, next page) goes to the presenter
 * with markId, page, page size and token. Each answer comes back in its own callback, which fills
 * listdata, the list the adapter renders, and moves page on. Tapping a row opens the game's detail
 * screen; tapping its button either reserves the game or opens its download link, chosen by the
 * button's current label. loadSubSuccess, the reservation success callback, then updates the row
 * recorded in pos.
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
import com.callenix.zuhaowan.adapter.TagsForGameAdapter;
import com.callenix.zuhaowan.bean.TagsForGameBean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.newgame.contract.TagsForGameContract;
import com.callenix.zuhaowan.ui.newgame.presenter.TagsForGamePresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.shehuan.nicedialog.NiceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 标签游戏列表
 */
public class TagsForGameActivity extends BaseMvpActivity<TagsForGamePresenter> implements SwipeRefreshLayout.OnRefreshListener, TagsForGameContract.View {

    private RecyclerView rcv;
    private SwipeRefreshLayout swipeLayout;
    /**
     * User token from shared preferences, read in initViews and again in every onResume; each
     * request sends the value held at that moment.
     */
    private String token;
    private boolean islogin;
    private String markId;
    /**
     * Next page to request. It starts at 1 and each callback that gets a non-empty page adds 1, so
     * after the first page arrives it is 2 and loadMore asks for page 2; onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter, which is built over this same object, so the callbacks
     * change it in place and then notify the adapter.
     */
    private List<TagsForGameBean.ListsEntity> listdata;
    private TagsForGameAdapter adapter;
    /**
     * Kept so loadSubSuccess can dismiss the reservation dialog; null until the first reservation
     * tap.
     */
    private NiceDialog subDialog;
    /**
     * Row of the last reservation tap. loadSubSuccess marks the row at this position booked and
     * relabels its button, so it must be set before the dialog opens.
     */
    private int pos;

    @Override
    public int getContentViewId() {
        return R.layout.activity_tagsforgame;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        listdata = new ArrayList<>();
        markId = getIntent().getStringExtra("markId");
        rcv = (RecyclerView) findViewById(R.id.rcv);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(0, 0, 0));
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        // This vertical, non-reversed manager replaces the one set on the line above and is the
        // one the list uses.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(manager);
        adapter = new TagsForGameAdapter(R.layout.item_newgame_list, listdata, mContext);
        adapter.setEnableLoadMore(true);
        rcv.setAdapter(adapter);
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state and token are re-read on each resume, so a login finished on another screen
        // is used by later taps and requests.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("markId", markId);
        // The first load always asks for page 1; loadgameData then moves page on.
        map.put("page", 1);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        getPresenter().loadgame(map, Api.POST_TAGSGAMWLISTV3);
    }


    private void loadMore() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("markId", markId);
        // Uses page as advanced by the last successful callback.
        map.put("page", page);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        getPresenter().loadgameMore(map, Api.POST_TAGSGAMWLISTV3);
    }

    private void setListener() {
        adapter.setOnLoadMoreListener(() -> {
            loadMore();
        });

        // The click index is a position in listdata, since the adapter renders that list.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, NewGameDetailNewActivity.class);
            intent.putExtra("gameid", listdata.get(i).getId());
            intent.putExtra("gamename", listdata.get(i).getName());
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.newgame_list_updown) {
                // A quick second tap is ignored, so one press cannot open two reservation dialogs
                // or two download screens.
                if (ViewClickUtils.isFastDoubleClick()) return;
                TextView viewByPosition = (TextView) adapter.getViewByPosition(rcv, position, R.id.newgame_list_updown);
                // The action depends on the label the button shows now: the reserve label starts a
                // reservation, the download label opens the link, and any other label, such as the
                // booked text set by loadSubSuccess, does nothing.
                if ("预 约".equals(viewByPosition.getText().toString())) {
                    // The login flag is re-read at tap time; when not logged in, the login flow
                    // starts, a toast is shown and no dialog opens.
                    islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(this);
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    pos = position;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("gid", listdata.get(position).getId());
                    map.put("token", token);
                    // The dialog gets the presenter, the gid and token map and the add-reservation
                    // URL; the returned dialog is kept so loadSubSuccess can close it.
                    subDialog = (NiceDialog) DialogUtils.subTagGameDialog(getSupportFragmentManager(), getPresenter(), map, Api.POST_GAMEADDSUBV3, mContext);
                } else if ("下 载".equals(viewByPosition.getText().toString())) {
                    // An empty or null Android download link leaves the tap without effect.
                    if (!TextUtils.isEmpty(listdata.get(position).getDownLinkAndroid())) {
                        Intent intent = new Intent();
                        // A view intent on the link's URI lets the system pick an app, normally a
                        // browser, to open it.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(listdata.get(position).getDownLinkAndroid());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }

            }
        });

    }

    @Override
    public TagsForGamePresenter createPresenter() {
        return new TagsForGamePresenter(this);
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
        // A failed refresh stops the spinner and turns load-more back on, since onRefresh switched
        // it off.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }
        // A failed page load is reported to the adapter as a load-more failure instead of being
        // left in the loading state.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void loadgameData(TagsForGameBean data) {
        // A null or empty response keeps the current rows and page; the adapter is notified either
        // way.
        if (data != null && data.getLists().size() > 0) {
            listdata.clear();
            listdata.addAll(data.getLists());
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadgameMore(TagsForGameBean data) {
        if (data != null && data.getLists().size() > 0) {
            // The pending load-more is completed before the rows are appended and page moves on.
            adapter.loadMoreComplete();
            listdata.addAll(data.getLists());
            page++;
            // A page shorter than PAGESIZE is taken as the last one, so load-more is ended after
            // appending it.
            if (data.getLists().size() < Constant.PAGESIZE) {
                adapter.loadMoreEnd(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty or null page also ends load-more and switches it off; only a refresh,
            // through loadgameRefresh or a failed refresh in loadFailMsg, turns it back on.
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void loadgameRefresh(TagsForGameBean data) {
        // The spinner is stopped first, so it ends even when the response is empty.
        swipeLayout.setRefreshing(false);
        // Refreshed rows replace the list and page goes from 1 to 2, matching the reset in
        // onRefresh.
        if (data != null && data.getLists().size() > 0) {
            listdata.clear();
            listdata.addAll(data.getLists());
            page++;
        }
        adapter.notifyDataSetChanged();
        // Load-more, switched off by onRefresh while the refresh ran, is turned back on here.
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void loadSubSuccess(String data) {
        showToastMsg(data);
        if (subDialog != null) {
            subDialog.dismiss();
        }
        // The row's data is marked booked too, so a rebind keeps the label; the shown button, if
        // the row is bound, is relabelled at once.
        listdata.get(pos).setIsSubscribe(1);
        TextView viewByPosition = (TextView) adapter.getViewByPosition(rcv, pos, R.id.newgame_list_updown);
        if (viewByPosition != null) {
            viewByPosition.setText("已预约");
            viewByPosition.setBackgroundResource(R.mipmap.ic_newgame_mysubed);
        }
    }

    @Override
    public void onRefresh() {
        // page goes back to 1 and load-more is switched off, so reaching the bottom cannot request
        // a page while the refresh is running.
        page = 1;
        adapter.setEnableLoadMore(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("markId", markId);
        map.put("page", page);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        getPresenter().loadgameResresh(map, Api.POST_TAGSGAMWLISTV3);
    }
}
