/*
 * Shows the user's collected games in a paged list with pull-to-refresh and a selection mode for
 * deleting entries. initViews wires the adapter, the click handlers and load-more. loadData,
 * onRefresh and deleteOK set page back to 1 and ask the presenter for the first page, and the
 * presenter answers through loadCollectData, loadCollectRefresh, loadCollectMore or
 * showLoadFailMsg. page holds the next page to request and goes up only when a response brings
 * entries. selectMap, which the adapter shares, holds the chosen entries by id; checkUpdate keeps
 * its size within max() and reports that size to the host.
 */
package com.callenix.zuhaowan.ui.tenantmine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobstat.StatService;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.CollectGameAdapter;
import com.callenix.zuhaowan.bean.CollectGameBean;
import com.callenix.zuhaowan.ui.newgame.view.MoreHotGameActivity;
import com.callenix.zuhaowan.ui.newgame.view.NewGameDetailNewActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectGameContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.CollectGamePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.SwipeRefreshUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏游戏部分
 */

public class CollectGameFragment extends CollectFragment<CollectGamePresenter> implements SwipeRefreshLayout.OnRefreshListener, CollectGameContract.View {

    private RecyclerView rcv_list;
    private CollectGameAdapter adapter;
    private SwipeRefreshLayout swf_resh;
    private List<CollectGameBean.ListEntity> listgame;
    private String token;
    private int page;

    /**
     * Keyed by entry id, so checking the same row again cannot count it twice. The adapter is
     * given this same map instance when it is built.
     */
    private HashMap<String, CollectGameBean.ListEntity> selectMap = new HashMap<>();


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read once when the views are built and sent with every request through getPramas.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        listgame = new ArrayList<>();
        swf_resh = (SwipeRefreshLayout) findViewById(R.id.swf_resh);
        rcv_list = (RecyclerView) findViewById(R.id.rcv_list);
        SwipeRefreshUtils.swipeRefresh(getActivity(), swf_resh, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_list.setLayoutManager(manager);
        adapter = new CollectGameAdapter(R.layout.item_collectgame_list, listgame, selectMap);
        rcv_list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_mycollect_nulldatabg, (ViewGroup) rcv_list.getRootView());
        // The empty view's button opens the game list screen with type "new".
        adapter.getEmptyView().findViewById(R.id.btn_go).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MoreHotGameActivity.class);
            intent.putExtra("type", "new");
            startActivity(intent);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // While in delete mode a row tap only selects through its checkbox and never opens the
            // detail screen.
            if (isOpenDelete()) {
                return;
            }
            Intent intent = new Intent(getContext(), NewGameDetailNewActivity.class);
            intent.putExtra("gameid", listgame.get(position).getId());
            intent.putExtra("gamename", listgame.get(position).getName());
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.newgame_list_updown:
                    // Rows with no download link ignore the download button.
                    if (TextUtils.isEmpty(listgame.get(position).getDownLink())) return;
                    StatService.onEvent(getContext(), "AndroidNewGameDownload", "新游下载：id=" + listgame.get(position).getId());
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(listgame.get(position).getDownLink());
                    intent.setData(content_url);
                    startActivity(intent);
                    break;
                case R.id.cb_choose://选择状态改变
                    checkUpdate(position);
                    break;
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
            if (getPresenter() != null) {
                getPresenter().loadCollectDataMore(getPramas(), Api.POST_MYCOLLECTV3);
            }
        }, rcv_list);
    }

    /**
     * Runs after the checkbox has already toggled, so isChecked is the new state. A check is kept
     * only while fewer than max() entries are selected; otherwise the box is unticked again. For
     * example, with max() at 3 and three entries chosen, a fourth check is undone and the size
     * stays 3. With no host callback, max() is 1. An uncheck removes the id.
     */
    private void checkUpdate(int i) {
        CheckBox checkBox = (CheckBox) adapter.getViewByPosition(rcv_list, i, R.id.cb_choose);
        CollectGameBean.ListEntity data = listgame.get(i);
        if (checkBox.isChecked()) {//设置为是否选中按钮，这里进行操作
            if (selectMap.size() < max()) {
                selectMap.put(data.getId(), data);
            } else {
                checkBox.setChecked(false);
            }
        } else {//选中前状态
            if (selectMap.size() != 0) {
                selectMap.remove(listgame.get(i).getId());
            }
        }
        update(selectMap.size());
    }

    /**
     * page is read when the map is built, so callers must set it first.
     */
    private HashMap<String, Object> getPramas() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("page", page);
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        return map;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_collectgame;
    }

    @Override
    public void loadData() {
        // Starts over at page 1; if entries come back, loadCollectData moves page on to 2.
        page = 1;
        getPresenter().loadCollectData(getPramas(), Api.POST_MYCOLLECTV3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the list is fresh when the user comes back from another
        // screen.
        loadData();
    }

    @Override
    public boolean isOpenDelete() {//判断是否打开了删除功能
        return adapter.isSdel();
    }

    @Override
    public void openDelete() {//打开删除功能
        // The selection is cleared when delete mode opens or closes, so ids from an earlier
        // selection are never sent.
        selectMap.clear();
        adapter.setSdel(true);
    }

    @Override
    public void cancleDelete() {//关闭删除功能
        selectMap.clear();
        adapter.setSdel(false);
    }

    @Override
    public void deleteOK() {//确认删除后的刷新数据
        page = 1;
        getPresenter().loadCollectData(getPramas(), Api.POST_MYCOLLECTV3);
    }

    @Override
    public String deleteData() {
        // Returns null, not an empty string, when nothing is selected. With ids 5 and 9 chosen,
        // the buffer holds "5,9," and the substring drops the last comma to give "5,9". The order
        // follows the HashMap's iteration order.
        if (selectMap.size() == 0) return null;
        StringBuffer buffer = new StringBuffer();
        for (CollectGameBean.ListEntity entity : selectMap.values()) {
            buffer.append(entity.getId()).append(",");
        }
        return buffer.substring(0, buffer.length() - 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getPresenter().loadCollectDataRefresh(getPramas(), Api.POST_MYCOLLECTV3);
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
     * Stops the refresh spinner and completes the current load-more so the next one can fire.
     */
    private void cancleRefresh() {
        if (swf_resh.isRefreshing()) {
            swf_resh.setRefreshing(false);
        }
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void loadCollectData(CollectGameBean data) {
        // Replaces the contents of the same list the adapter holds. If the response is null or
        // empty, the list stays empty, page does not move and the adapter shows the empty view.
        listgame.clear();
        if (data != null && data.getList().size() > 0) {
            page++;
            listgame.addAll(data.getList());
        }
        adapter.setNewData(listgame);
    }

    @Override
    public void loadCollectRefresh(CollectGameBean data) {
        loadCollectData(data);
        cancleRefresh();
    }

    @Override
    public void loadCollectMore(CollectGameBean data) {
        // An empty or null page means there are no more entries: load-more is marked ended and
        // switched off.
        if (data != null && data.getList().size() > 0) {
            page++;
            listgame.addAll(data.getList());
            adapter.notifyDataSetChanged();
            cancleRefresh();
        } else {
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoadFailMsg(String code) {
        // Shows the failure text and stops any running spinner or load-more.
        showToastMsg(code);
        cancleRefresh();
    }

    @Override
    public CollectGamePresenter createPresenter() {
        return new CollectGamePresenter(this);
    }

    @Override
    public void loadDelCollect(String code) {

    }
}
