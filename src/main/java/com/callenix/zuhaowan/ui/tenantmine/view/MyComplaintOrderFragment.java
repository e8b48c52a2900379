/*
 * Shows a paged, pull-to-refresh list of complaint records for one complaint type, and opens the
 * detail screen for a tapped row. Every request goes through requestApi, which builds the query
 * from the stored type, an optional orderId and the saved token. requestApi passes the presenter a
 * load mode: 0 for first load, 1 for refresh, 2 for load more. The presenter answers through the
 * View callbacks with the same mode, so each callback decides from it whether to replace or append
 * rows and which indicator to stop. complainBeanList backs the adapter, so it is changed in place
 * and never reassigned.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyComplaintAdapter;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.money.view.BackFreeFragment;
import com.callenix.zuhaowan.ui.tenantmine.contract.MyComplaintOrderContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.MyComplaintOrderPresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyComplaintOrderFragment extends BackFreeFragment<MyComplaintOrderPresenter> implements MyComplaintOrderContract.View {

    /**
     * Shared by every PatchProxy check in this class. When isSupport returns true, the call goes
     * to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String token;
    private RecyclerView rcv_list;
    private MyComplaintAdapter adapter;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * Backing list for the adapter. It is cleared for modes 0 and 1 and appended to for mode 2,
     * and its size gives the page number for load more.
     */
    private List<ComplainBean> complainBeanList = new ArrayList<>();
    /**
     * Complaint type from the arguments, sent as complaintType. It stays empty when no arguments
     * were set.
     */
    private String type = "";
    /**
     * Optional filter set by updateArguments and sent only when not empty.
     */
    private String orderId = "";

    /**
     * 初始化fragment
     */
    public static MyComplaintOrderFragment newInstance(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, 12061, new Class[]{String.class}, MyComplaintOrderFragment.class)) {
            return (MyComplaintOrderFragment) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, 12061, new Class[]{String.class}, MyComplaintOrderFragment.class);
        }
        MyComplaintOrderFragment myComplaintOrderFragment = new MyComplaintOrderFragment();
        Bundle bundle = new Bundle();
        // The type travels in the arguments bundle so onAttach can read it back, also when the
        // system recreates the fragment from its saved arguments.
        bundle.putString("type", type);
        myComplaintOrderFragment.setArguments(bundle);
        return myComplaintOrderFragment;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 12062, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 12062, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // With the "" default, a missing or null type still leaves an empty string, so
        // complaintType is never null in requests.
        if (getArguments() != null) {
            type = getArguments().getString("type", "");
        }
    }

    /**
     * 获取投诉订单列表
     *
     * @param loadType 0: 首次加载, 1: 下拉刷新, 2: 加载更多
     */
    private void requestApi(int loadType) {
        if (PatchProxy.isSupport(new Object[]{loadType}, this, changeQuickRedirect, false, 12068, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadType}, this, changeQuickRedirect, false, 12068, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Modes 0 and 1 always restart from page 1. Mode 2 derives the page from how many rows are
        // already held; with an empty list no page key is sent at all.
        if (loadType != 2) {
            map.put("page", 1);
        } else {
            if (complainBeanList != null && complainBeanList.size() > 0) {
                map.put("page", PagingUtils.getPageNumber(complainBeanList.size()));
            }
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        // The token is read again on each request, so a token saved after this fragment was
        // created is still picked up.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        map.put("token", token);
        map.put("complaintType", type);
        map.put("pageSize", Constant.PAGESIZE);
        // With no presenter the request is silently dropped, and any spinner that was started
        // stays running. The mode goes with the request, so each answer is read in its own mode.
        if (getPresenter() != null) {
            getPresenter().loadData(Api.POST_COMPLAINLIST, map, loadType);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_backfree;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12067, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12067, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        // Pulling down reloads in mode 1, which replaces the rows and is not blocked by the
        // loading view.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12075, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12075, new Class[0], Void.TYPE);
                    return;
                }
                requestApi(1);
            }
        });
        rcv_list = (RecyclerView) findViewById(R.id.rcv_list);
        LinearLayoutManager layoutManagerAvatar = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_list.setLayoutManager(layoutManagerAvatar);
        SpaceItemDecoration decoration = new SpaceItemDecoration(false, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_13), 0, 0);
        rcv_list.addItemDecoration(decoration);
        rcv_list.setHasFixedSize(true);
        // Built on complainBeanList, which setComplainOrderData changes in place before calling
        // notifyDataSetChanged.
        adapter = new MyComplaintAdapter(R.layout.item_mycomplaint_list, complainBeanList);
        rcv_list.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Reaching the end of the list asks for the next page in mode 2. setComplainOrderData or
        // showLoadFailMsg later closes the load-more state.
        adapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12074, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12074, new Class[0], Void.TYPE);
                return;
            }
            requestApi(2);
        }, rcv_list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (PatchProxy.isSupport(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 12073, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter1, view, new Integer(position)}, this, changeQuickRedirect, false, 12073, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The position is checked before the row's data is read. A valid row passes its id to
            // the detail screen as the id extra; an out-of-range position only redraws the list.
            if (position < adapter1.getItemCount()) {
                Intent intent = new Intent();
                intent.setClass(getContext(), TenantComplaintDealDetailActivity.class);
                intent.putExtra("id", ((ComplainBean) adapter1.getData().get(position)).getId());
                startActivity(intent);
            } else {
                adapter1.notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyComplaintOrderPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12064, new Class[0], MyComplaintOrderPresenter.class)) {
            return (MyComplaintOrderPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12064, new Class[0], MyComplaintOrderPresenter.class);
        }
        return new MyComplaintOrderPresenter(this);
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12066, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12066, new Class[0], Void.TYPE);
            return;
        }
        // After the base class work, the first request runs in mode 0, the only mode that shows
        // the blocking loading view.
        super.loadData();
        requestApi(0);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12065, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12065, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public void setComplainOrderData(List<ComplainBean> beanList, int loadType) {
        if (PatchProxy.isSupport(new Object[]{beanList, new Integer(loadType)}, this, changeQuickRedirect, false, 12071, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{beanList, new Integer(loadType)}, this, changeQuickRedirect, false, 12071, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The refresh spinner is stopped for every answer, whatever the mode.
        qmuiPullRefreshLayout.finishRefresh();
        // Modes 0 and 1 replace the rows, while mode 2 appends to them.
        if (loadType != 2) {
            complainBeanList.clear();
        }
        if (beanList != null && beanList.size() > 0) {
            complainBeanList.addAll(beanList);
        } else {
            // An empty or null answer shows the empty view only on first load or refresh. An empty
            // next page keeps the rows already shown.
            if (loadType != 2) {
                adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) rcv_list.getParent());
            }
        }
        // Fewer than 6 rows is read as the last page. For example, 4 rows call loadMoreEnd, while
        // 10 rows call loadMoreComplete so the next page can still be asked for. A null list also
        // takes the loadMoreComplete branch.
        if (beanList != null && beanList.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(int loadType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType)}, this, changeQuickRedirect, false, 12069, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(loadType)}, this, changeQuickRedirect, false, 12069, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the first load blocks with the loading view; refresh and load more have their own
        // indicators.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress(int loadType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadType)}, this, changeQuickRedirect, false, 12070, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(loadType)}, this, changeQuickRedirect, false, 12070, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Matches showProgress, so only a first load hides the loading view.
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void showLoadFailMsg(String errMsg, int loadType) {
        if (PatchProxy.isSupport(new Object[]{errMsg, new Integer(loadType)}, this, changeQuickRedirect, false, 12072, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errMsg, new Integer(loadType)}, this, changeQuickRedirect, false, 12072, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        showToastMsg(errMsg);
        // Each mode stops its own indicator after a failure, and mode 0 only gets the toast here.
        // Completing load more on failure lets the user trigger the same page again.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 更新传参数
     */
    public void updateArguments(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, 12063, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, 12063, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The filter is stored even when empty, so an empty value clears it for later requests
        // without reloading now. A non-empty value reloads from page 1 in refresh mode.
        this.orderId = orderId;
        if (!TextUtils.isEmpty(orderId)) {
            requestApi(1);
        }
    }
}
