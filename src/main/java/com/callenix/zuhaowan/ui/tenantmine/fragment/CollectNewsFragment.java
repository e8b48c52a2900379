/*
 * Shows the user's collected news items in a paged, pull-to-refresh list and handles the
 * multi-select delete hooks this class overrides. Every load path (loadData, onRefresh, load-more,
 * deleteOK) builds the same request map from the shared page counter and token and passes it to
 * CollectInfoPresenter. The presenter answers through loadCollectData, loadCollectRefresh or
 * loadCollectMore. Those callbacks refill the listinfo list, which the adapter also holds, and
 * advance page only when a response has rows. The current selection lives in selectMap, keyed by
 * item id, which is shared with the adapter and cleared whenever delete mode is switched on or
 * off.
 */
package com.callenix.zuhaowan.ui.tenantmine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.CollectNewsAdapter;
import com.callenix.zuhaowan.bean.CollectInfoBean;
import com.callenix.zuhaowan.bean.InfoBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.circle.view.CricleActivity;
import com.callenix.zuhaowan.ui.info.view.InfoWebViewUrlActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectInfoContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.CollectInfoPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.SwipeRefreshUtils;
import com.callenix.zuhaowan.utils.UserComm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏 资讯
 */
public class CollectNewsFragment extends CollectFragment<CollectInfoPresenter> implements SwipeRefreshLayout.OnRefreshListener, CollectInfoContract.View {
    /**
     * Static redirect read by every PatchProxy.proxy guard below. When a guard reports
     * isSupported, the method returns at once, with the proxied result for non-void methods, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView rcv_list;
    private SwipeRefreshLayout swf_resh;
    private CollectNewsAdapter adapter;
    /**
     * This is the list instance the adapter is built with in initViews. The callbacks clear and
     * refill it in place, so the adapter keeps pointing at current data.
     */
    private List<CollectInfoBean.ListEntity> listinfo;
    /**
     * Next page number to request. It is reset to 1 before each full load and raised by one after
     * any response with rows. For example, a first load that returns rows moves it to 2, so the
     * next load-more asks for page 2. An empty first page leaves it at 1.
     */
    private int page;
    /**
     * Read from shared preferences here and again in onResume, so the next request uses the token
     * stored at that moment.
     */
    private String token;
    /**
     * Selected items keyed by id and shared with the adapter. checkUpdate caps its size at max(),
     * and deleteData reads it to build the id list.
     */
    private HashMap<String, CollectInfoBean.ListEntity> selectMap = new HashMap<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11671, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must exist before the adapter below is constructed, because the adapter receives this
        // same list.
        listinfo = new ArrayList<>();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        swf_resh = (SwipeRefreshLayout) findViewById(R.id.swf_resh);
        rcv_list = (RecyclerView) findViewById(R.id.rcv_list);
        SwipeRefreshUtils.swipeRefresh(getActivity(), swf_resh, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_list.setLayoutManager(linearLayoutManager);
        adapter = new CollectNewsAdapter(R.layout.item_list_info, listinfo, getContext(), selectMap);
        rcv_list.setAdapter(adapter);

        // BaseQuickAdapter shows this layout while the list has no rows. Its button leads the user
        // to the circle screen to find content.
        adapter.setEmptyView(R.layout.item_mycollect_nulldatabg, (ViewGroup) rcv_list.getRootView());
        adapter.getEmptyView().findViewById(R.id.btn_go).setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11692, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Opens the user's circle page with that user's id and head extras. It then finishes
            // the host activity, so Back does not return to this empty list.
            UserEntrty us = UserComm.getUserInfo();
            Intent intent = new Intent(getActivity(), CricleActivity.class);
            intent.putExtra("position", 3);
            intent.putExtra("uid", us.getId());
            intent.putExtra("type", 1);
            intent.putExtra("head", us.getJkxLl());
            startActivity(intent);
            getActivity().finish();
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11691, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A checkbox tap toggles selection through checkUpdate. A tap on the circle name opens
            // the game detail screen, passing qid as a string.
            switch (view.getId()) {
                case R.id.cb_choose:
                    checkUpdate(position);
                    break;
                case R.id.tv_circlename:
                    Intent intent = new Intent(getContext(), CircleGameDetailActivity.class);
                    intent.putExtra("gameId", "" + this.adapter.getItem(position).getQid());
                    startActivity(intent);
                    break;
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11690, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Rebuilds an InfoBean.ListsBean from the collected row so the detail screen gets its
            // usual input. isCollect is fixed at 1 because every row here is already collected.
            CollectInfoBean.ListEntity item = this.adapter.getItem(position);
            InfoBean.ListsBean listsBean = new InfoBean.ListsBean();
            listsBean.informationTitle = item.getTitle();
            listsBean.informationImgpath = item.getImg();
            listsBean.shareContent = item.getShareContent();
            listsBean.isCollect = 1;
            listsBean.informationId = item.getId();
            Intent intent = new Intent();
            intent.setClass(getActivity(), InfoWebViewUrlActivity.class);
            intent.putExtra("title", "资讯详情");
            intent.putExtra("infobean", listsBean);
            intent.putExtra("position", position);
            if (item.getInfoUrl().contains("http://") || item.getInfoUrl().contains("https://")) {
                intent.putExtra("url", item.getInfoUrl());
            } else {
                intent.putExtra("url", "https://" + item.getInfoUrl());
            }
            startActivityForResult(intent, 1001);
        });

        adapter.setEnableLoadMore(true);
        // Load-more requests use the current page, which the previous response already advanced.
        // Results come back through loadCollectMore.
        adapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11689, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            getPresenter().loadCollectDataMore(getPramas(), Api.POST_MYCOLLECTV3);
        }, rcv_list);
    }

    private void checkUpdate(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11672, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Runs after the click, so isChecked() is already the box's new state. The id-keyed map is
        // then brought in line with it.
        CheckBox cb_choose = (CheckBox) adapter.getViewByPosition(rcv_list, position, R.id.cb_choose);
        CollectInfoBean.ListEntity listEntity = listinfo.get(position);
        if (cb_choose.isChecked()) {//添加
            // With max() returning 3 and three ids already selected, a fourth tick is rejected by
            // unchecking the box again, so the map never grows past the cap.
            if (selectMap.size() < max()) {
                selectMap.put(listEntity.getId(), listEntity);
            } else {
                cb_choose.setChecked(false);
            }
        } else {//删除
            if (selectMap.size() != 0) {
                selectMap.remove(listinfo.get(position).getId());
            }
        }
        // Reports the new selection count, for example 2 after two ticks, so the host can update
        // its delete UI.
        update(selectMap.size());
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Reloads from page 1 on every resume, so returning from the detail screen shows the
        // current collection.
        loadData();
    }

    @Override
    public boolean isOpenDelete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11673, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Delete mode is the adapter's sdel flag, set by openDelete and cancleDelete.
        return adapter.isSdel();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public void openDelete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing before entering and leaving delete mode keeps a selection from an earlier
        // session from being deleted later.
        selectMap.clear();
        adapter.setSdel(true);
    }

    @Override
    public void cancleDelete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectMap.clear();
        adapter.setSdel(false);
    }

    @Override
    public String deleteData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11676, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns null, not an empty string, when nothing is selected.
        if (selectMap.size() == 0) {
            return null;
        }
        // Ids "12" and "15" build "12,15,", and the last comma is cut to give "12,15". The order
        // follows HashMap iteration, not list order.
        StringBuffer stringBuffer = new StringBuffer();
        for (CollectInfoBean.ListEntity listEntity : selectMap.values()) {
            stringBuffer.append(listEntity.getId());
            stringBuffer.append(",");
        }
        return stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    @Override
    public void deleteOK() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11677, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After a delete the list reloads from the first page, since removed rows shift every
        // later page.
        page = 1;
        getPresenter().loadCollectData(getPramas(), Api.POST_MYCOLLECTV3);
    }

    private HashMap<String, Object> getPramas() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11678, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // Type 3 selects this list's kind of collected content. pageSize is fixed at
        // Constant.PAGESIZE.
        HashMap<String, Object> oArgs = new HashMap<>();
        oArgs.put("type", 3);
        oArgs.put("page", page);
        oArgs.put("pageSize", Constant.PAGESIZE);
        oArgs.put("token", token);
        return oArgs;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        page = 1;
        getPresenter().loadCollectData(getPramas(), Api.POST_MYCOLLECTV3);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        page = 1;
        getPresenter().loadCollectDataRefresh(getPramas(), Api.POST_MYCOLLECTV3);
    }

    @Override
    public void loadCollectData(CollectInfoBean listinfo) {
        if (PatchProxy.proxy(new Object[]{listinfo}, this, changeQuickRedirect, false, 11683, new Class[]{CollectInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A full load replaces the list. A null or empty response leaves it empty, which brings up
        // the empty view.
        this.listinfo.clear();
        if (listinfo != null) {
            if (listinfo.getList().size() > 0) {
                page++;
                this.listinfo.addAll(listinfo.getList());
            }
        }
        adapter.setNewData(this.listinfo);
    }

    @Override
    public void loadCollectMore(CollectInfoBean listinfo) {
        if (PatchProxy.proxy(new Object[]{listinfo}, this, changeQuickRedirect, false, 11685, new Class[]{CollectInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Rows are appended and shown. A null or empty page marks the end and turns load-more off,
        // so no further page requests fire while scrolling.
        if (listinfo != null) {
            if (listinfo.getList().size() > 0) {
                page++;
                this.listinfo.addAll(listinfo.getList());
                adapter.notifyDataSetChanged();
                cancleRefresh();
            } else {
                adapter.loadMoreEnd(true);
                adapter.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);

        }
    }

    @Override
    public void loadCollectRefresh(CollectInfoBean listinfo) {
        if (PatchProxy.proxy(new Object[]{listinfo}, this, changeQuickRedirect, false, 11684, new Class[]{CollectInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same replacement as loadCollectData, but it also stops the pull-to-refresh spinner
        // started by onRefresh.
        this.listinfo.clear();
        if (listinfo != null) {
            if (listinfo.getList().size() > 0) {
                page++;
                this.listinfo.addAll(listinfo.getList());
            }
        }
        adapter.setNewData(this.listinfo);
        cancleRefresh();
    }

    @Override
    public void loadDelCollect(String listinfo) {
    }


    @Override
    public CollectInfoPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11688, new Class[0], CollectInfoPresenter.class);
        if (result.isSupported) {
            return (CollectInfoPresenter) result.result;
        }
        return new CollectInfoPresenter(this);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11687, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // After a failure the error is shown as a toast, and the spinner and load-more footer are
        // stopped so the user can try again.
        showToastMsg(msg);
        cancleRefresh();
    }

    private void cancleRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each indicator is reset only while it is active. This one method can therefore end a
        // refresh, a load-more or a failed request.
        if (swf_resh.isRefreshing()) {
            swf_resh.setRefreshing(false);
        }
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreComplete();
        }


    }

    @Override
    public int getContentViewId() {
        // Supplies the swf_resh and rcv_list views looked up in initViews.
        return R.layout.fragment_collectnews;
    }


}
