/*
 * Shows the signed-in user's complaints as a paged list, optionally filtered by an order number
 * typed into the search box. Each request is a map of token, page and, when set, orderId, handed
 * to the presenter. loadData and searchId fetch a fresh first page, onRefresh does the same for
 * pull-to-refresh, and loadMore asks for the next page. The presenter answers through loadTsData,
 * loadTsRefresh and loadTsMore. The shared page counter holds the next page to ask for: resets set
 * it to 1 and each non-empty answer adds one, while listTs keeps the rows so a tap can open the
 * matching complaint.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyComplaintAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.MyComplaintListContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.MyComplaintListPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves both as the swipe layout's refresh listener and as the contract view the presenter
 * reports results to, so one instance is wired into both roles.
 */
public class MyComplaintListActivity extends VMVPActivity<MyComplaintListPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyComplaintListContract.View {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, each call adding its own
     * method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView mycomplaintRcv;
    SwipeRefreshLayout mycomplaintSwiprf;
    EditText mycomplaintTitleSearch;
    ImageView mycomplaintTitleSearchimg;
    TextDrawable mycomplaintTitleBack;
    /**
     * Rows received so far. The item click handler reads it to find the tapped complaint's id, and
     * it is cleared before each first-page load.
     */
    private List<ComplainBean> listTs;
    private LinearLayoutManager layoutManager;
    private MyComplaintAdapter adapter;
    /**
     * Next page number to request: 1 before any result, 2 after a non-empty first page, and so on.
     */
    private int page = 1;
    private String token;
    /**
     * Order number filter. Empty means no filter, and the request maps then leave out the orderId
     * key.
     */
    private String orderId = "";

    /**
     * 加载更多
     */
    private void loadMore() {
        // As in most methods here, PatchProxy is asked first. When it reports the call as
        // supported, its result takes the place of the body and the method returns at once.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("token", token);
        // Example: after a non-empty first page the counter is 2, so this asks for page "2". The
        // counter only moves on when results come back in loadTsMore.
        map.put("page", page + "");
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", "" + orderId);
        }
        if (getPresenter() != null) {
            getPresenter().loadTsDataMore(map, Api.POST_COMPLAINLIST);
        }
    }

    private void searchId() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A search always restarts at page 1. listTs is not cleared here because loadTsData clears
        // it when the answer arrives.
        page = 1;
        HashMap<String, String> param = new HashMap<>();
        HashMap map = new HashMap<>();
        map.put("token", token);
        map.put("page", page + "");
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", "" + orderId);
        }
        // Goes through loadTsData, so the answer replaces the shown rows instead of being appended
        // to them.
        getPresenter().loadTsData(map, Api.POST_COMPLAINLIST);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Token read from the user preferences, defaulting to an empty string when none was saved.
        // It is sent unchanged with every request map in this class.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Created here because initViews hands this same list to the adapter's constructor.
        listTs = new ArrayList<ComplainBean>();
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12029, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        mycomplaintTitleBack = (TextDrawable) findViewById(R.id.mycomplaint_title_back);
        mycomplaintTitleSearch = (EditText) findViewById(R.id.mycomplaint_title_search);
        mycomplaintTitleSearchimg = (ImageView) findViewById(R.id.mycomplaint_title_searchimg);
        mycomplaintSwiprf = (SwipeRefreshLayout) findViewById(R.id.mycomplaint_swiprf);
        mycomplaintRcv = (RecyclerView) findViewById(R.id.mycomplaint_rcv);
        layoutManager = new LinearLayoutManager(this);
        mycomplaintRcv.setLayoutManager(layoutManager);
        //设置下拉圈背景
        mycomplaintSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        //下拉刷新监听
        mycomplaintSwiprf.setOnRefreshListener(this);
        //中心颜色
        mycomplaintSwiprf.setColorSchemeColors(Color.rgb(0, 0, 0));
        // Keyboard search key: like the search icon below, it reads the trimmed box text into
        // orderId and only searches when that text is not empty.
        mycomplaintTitleSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(i), keyEvent}, this, changeQuickRedirect, false, 12046, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                orderId = mycomplaintTitleSearch.getText().toString().trim();
                if (TextUtils.isEmpty(orderId)) {
                    showToastMsg("请输入订单编号进行查询");
                } else {
                    searchId();
                }
            }
            // Returning false leaves the key to the editor's default handling.
            return false;
        });
        // The adapter starts on listTs, but loadTsData and loadTsRefresh later give it the
        // incoming list, so listTs and the adapter's data are filled separately.
        adapter = new MyComplaintAdapter(R.layout.item_mycomplaint_list, listTs);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 12045, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A tap past the end of listTs only redraws the adapter instead of reading outside the
            // list.
            if (position < listTs.size()) {
                Intent intent = new Intent();
                intent.setClass(mContext, ComplaintDetailActivity.class);
                // The detail screen receives the complaint's id under the extra key "id".
                intent.putExtra("id", listTs.get(position).getId());
                startActivity(intent);
            } else {
                adapter.notifyDataSetChanged();
            }
        });
        mycomplaintRcv.setAdapter(adapter);
        //加载更多监听
        adapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12044, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            loadMore();

        });
        mycomplaintTitleBack.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12043, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            finish();

        });
        mycomplaintTitleSearchimg.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12042, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            orderId = mycomplaintTitleSearch.getText().toString().trim();
            if (TextUtils.isEmpty(orderId)) {
                showToastMsg("请输入订单编号进行查询");
            } else {
                searchId();
            }

        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mycomplaint;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Full reload: the counter goes back to 1 and old rows are dropped before the request,
        // while any kept orderId filter still applies.
        page = 1;
        listTs.clear();
        HashMap<String, String> param = new HashMap<>();
        HashMap map = new HashMap<>();
        map.put("token", token);
        map.put("page", 1);
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", "" + orderId);
        }
        getPresenter().loadTsData(map, Api.POST_COMPLAINLIST);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12034, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets like loadData, but the answer arrives through loadTsRefresh, which also stops the
        // spinner and turns load more back on.
        page = 1;
        listTs.clear();
        HashMap<String, String> tmp = new HashMap<>();
        HashMap map = new HashMap<>();
        map.put("token", token);
        map.put("page", 1);
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", "" + orderId);
        }
        getPresenter().loadTsDataRefresh(map, Api.POST_COMPLAINLIST);
    }

    @Override
    public void loadTsData(List<ComplainBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12038, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A first page always replaces earlier rows.
        listTs.clear();
        if (list.size() > 0 && list != null) {
            listTs.addAll(list);
            // Example: a non-empty first page moves page from 1 to 2, so the next loadMore asks
            // for page 2.
            page++;
        } else {
            // An empty first page ends paging. Load more stays off until loadTsRefresh enables it
            // again.
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
        }

        adapter.setNewData(list);
    }

    @Override
    public void loadTsMore(List<ComplainBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12040, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each non-empty page finishes the pending load, advances the counter and appends the rows
        // to both listTs and the adapter.
        if (list.size() > 0) {
            adapter.loadMoreComplete();
            page++;
            listTs.addAll(list);
            // A page shorter than 10 rows is taken as the last one. For example, 7 rows are
            // appended and loading is marked ended, while exactly 10 rows leave load more open.
            if (list.size() < 10) {
                adapter.loadMoreEnd(true);
            }
            adapter.addData(list);
        } else {
            // An empty page marks the end and turns load more off.
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void loadTsRefresh(List<ComplainBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12039, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        listTs.clear();
        // Re-enables load more and finishes any pending load before the new rows arrive, undoing
        // the end state left by an earlier empty page.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreComplete();
        // Stops the spinner started by the pull gesture.
        mycomplaintSwiprf.setRefreshing(false);
        if (list.size() > 0 && list != null) {
            listTs.addAll(list);
            page++;
        }
        adapter.setNewData(list);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12041, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failures only raise a toast; the page counter and rows are left as they were.
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public MyComplaintListPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12033, new Class[0], MyComplaintListPresenter.class);
        if (result.isSupported) {
            return (MyComplaintListPresenter) result.result;
        }
        // The presenter gets this activity as its view, which is how the loadTs callbacks reach
        // it.
        return new MyComplaintListPresenter(this);
    }
}
