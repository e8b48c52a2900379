/*
 * Lists complaints of one type in a RecyclerView with pull-to-refresh and load-more, fetching each
 * page through MyComplaintDealPresenter. Every fetch goes through requestApi, and its loadType
 * argument (0 first load, 1 refresh or search, 2 next page) is kept in a field. The view callbacks
 * showProgress, hideProgress, getDataResult and showLoadFailMsg read that field to decide whether
 * to show the loader, whether to replace or append the rows, and which indicator to stop. The type
 * read in onAttach and the orderId set by updateArguments are sent with each request. Tapping a
 * row opens LeaseComplaintDealDetailActivity unless the row is refused by the click rule.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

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
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyComplaintAdapter;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.leasemine.contract.MyComplaintDealContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.MyComplaintDealPresenter;
import com.callenix.zuhaowan.ui.money.view.BackFreeFragment;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投诉处理列表片段
 */
public class MyComplaintDealFragment extends BackFreeFragment<MyComplaintDealPresenter> implements MyComplaintDealContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView rcv_list;
    private MyComplaintAdapter adapter;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * Backing list shared with the adapter; getDataResult clears and fills it in place, and the
     * adapter shows the change after notifyDataSetChanged.
     */
    private List<ComplainBean> complainBeanList = new ArrayList<>();
    /**
     * Complaint type copied from the arguments in onAttach and sent as complaintType.
     */
    private String type = "";
    /**
     * Order-number filter set by updateArguments; when empty, no orderId is sent.
     */
    private String orderId = "";
    /**
     * Kind of the latest request: 0 first load, 1 refresh or search, 2 next page. Overlapping
     * requests share this one field, so the callbacks act on whichever request was made last.
     */
    private int loadType = 0;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_backfree;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5853, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        rcv_list = (RecyclerView) findViewById(R.id.rcv_list);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5861, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pull-to-refresh reloads page 1 with the current type and orderId.
                requestApi(1);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcv_list.setLayoutManager(manager);
        SpaceItemDecoration SpaceItemDecoration =
                new SpaceItemDecoration(false, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_13), 0, 0);
        rcv_list.addItemDecoration(SpaceItemDecoration);
        rcv_list.setHasFixedSize(true);
        adapter = new MyComplaintAdapter(com.callenix.zuhaowan.R.layout.item_mycomplaint_list, complainBeanList);
        rcv_list.setAdapter(adapter);
        // Load-more fetches the next page as loadType 2, whose rows are appended to the list.
        adapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5860, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            requestApi(2);
        }, rcv_list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5859, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A position beyond the item count only refreshes the adapter.
            if (position < adapter.getItemCount()) {
                // Rows with a positive cardMoney whose status text is either of the two listed
                // values are refused with a toast; any other row opens the detail screen.
                if (((ComplainBean) adapter.getData().get(position)).cardMoney > 0 && (((ComplainBean) adapter.getData().get(position)).status_txt.equals("未处理")
                        || ((ComplainBean) adapter.getData().get(position)).status_txt.equals("等待号主处理"))) {
                    showToastMsg("至尊VIP订单暂不支持自主处理");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), LeaseComplaintDealDetailActivity.class);
                    // The detail screen receives the row's did as orderid and its id as tsid.
                    intent.putExtra("orderid", ((ComplainBean) adapter.getData().get(position)).getDid());
                    intent.putExtra("tsid", ((ComplainBean) adapter.getData().get(position)).getId());
                    startActivity(intent);
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        // The first load uses loadType 0, the only kind that shows the blocking loading view.
        requestApi(0);
    }

    /**
     * The type is stored in the arguments, which the fragment framework keeps when it recreates
     * the fragment; onAttach copies it into the type field.
     */
    public static MyComplaintDealFragment newInstance(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 5847, new Class[]{String.class}, MyComplaintDealFragment.class);
        if (result.isSupported) {
            return (MyComplaintDealFragment) result.result;
        }
        MyComplaintDealFragment fragment = new MyComplaintDealFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5848, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields an empty type.
            type = args.getString("type", "");
        }
    }

    /**
     * Called by the activity for search and clear. A non-empty id starts a page-1 reload as
     * loadType 1; an empty id is only stored and takes effect with the next request.
     */
    public void updateArguments(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 5849, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.orderId = orderId;
        if (!TextUtils.isEmpty(orderId)) {
            requestApi(1);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public MyComplaintDealPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5850, new Class[0], MyComplaintDealPresenter.class);
        if (result.isSupported) {
            return (MyComplaintDealPresenter) result.result;
        }
        return new MyComplaintDealPresenter(this);
    }

    private void requestApi(int loadType) {
        if (PatchProxy.proxy(new Object[]{new Integer(loadType)}, this, changeQuickRedirect, false, 5854, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.loadType = loadType;
        HashMap<String, Object> paramsMap = new HashMap<>();
        // First loads and refreshes always ask for page 1. Load-more derives the page from the
        // number of rows held, via PagingUtils; with no rows held, no page key is sent at all.
        if (loadType != 2) {
            paramsMap.put("page", 1);
        } else {
            if (complainBeanList != null && complainBeanList.size() > 0) {
                paramsMap.put("page", PagingUtils.getPageNumber(complainBeanList.size()));
            }
        }
        if (!TextUtils.isEmpty(orderId)) {
            paramsMap.put("orderId", orderId);
        }
        paramsMap.put("pageSize", Constant.PAGESIZE);
        paramsMap.put("complaintType", type);
        paramsMap.put("token", App.getApp().getToken());
        // Without a presenter the request is skipped, so no callback follows.
        if (getPresenter() != null) {
            getPresenter().getData(Api.POST_COMPLAINLISTSELFDEAL, paramsMap);
        }
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the first load shows the loading view; refresh and load-more rely on the pull
        // indicator and the list footer.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void getDataResult(List<ComplainBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5857, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The pull indicator is stopped for every result, not only for refreshes.
        qmuiPullRefreshLayout.finishRefresh();
        // Results replace the list for loadType 0 and 1 and are appended for loadType 2.
        if (loadType != 2) {
            complainBeanList.clear();
        }
        if (list != null && list.size() > 0) {
            complainBeanList.addAll(list);
        } else {
            if (loadType != 2) {
                // The empty view is set only when a replacing load returns nothing, so an empty
                // next page keeps the rows already shown.
                adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) rcv_list.getParent());
            }
        }
        // Fewer than 6 rows ends paging: 4 rows calls loadMoreEnd and stops further load-more,
        // while 10 rows calls loadMoreComplete so another page can be requested. A null list also
        // takes the loadMoreComplete branch.
        if (list != null && list.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5858, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
        // A failure stops whichever indicator the failed request started; after a failed first
        // load, only the toast is shown here.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }
}
