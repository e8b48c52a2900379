/*
 * Shows a paged list of the tenant's lease orders, fetched through LeaseOrderPresenter and
 * filtered by order status, rent way and optional keywords, with pull-to-refresh, load-more and
 * per-item actions. requestApi records loadType and builds the request, and getDataResult,
 * showLoadFailMsg and the progress callbacks read that same field to decide whether to replace or
 * append and which indicator to release. The token is read from shared preferences in initData and
 * again in onResume. The callbacks dereference listorder, mAdapter and the refresh layout, which
 * are created in initViews. Item taps open the order detail, and child taps copy delivery
 * credentials or open the evaluation screen.
 */
package com.callenix.zuhaowan.ui.tenantmine.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.TodayLeaseOrderAdapter;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.LeaseOrderContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.LeaseOrderPresenter;
import com.callenix.zuhaowan.ui.tenantmine.view.EvaluateOrderActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenantTodayLeaseOrderFragment extends BaseMvpFragment<LeaseOrderPresenter> implements LeaseOrderContract.View {
    private String order_status = "";//订单状态
    private String rentWay = "";//租赁类型
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;//刷新
    private LinearLayoutManager layoutManager;
    private List<MultiItemEntity> listorder;
    private String keyWords;
    private int keyType = 1;//搜索类型
    private RecyclerView rcv_todayLeaseOrder;
    private TodayLeaseOrderAdapter mAdapter;//适配器

    /**
     * Load type of the latest request: 0 is the first load or a keyword refresh, 1 is
     * pull-to-refresh, 2 is load more; it is written only in requestApi.
     */
    private int loadType = 0;
    private String token;
    private String url;

    /**
     * Needs the fragment to be attached, since getActivity supplies the clipboard service.
     */
    private void copyClip(String key) {
        ClipData mClipData = ClipData.newPlainText("label", key);
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * The factories assign fields directly on the new instance; any value not passed keeps its
     * field default.
     */
    public static TenantTodayLeaseOrderFragment newInstance(String order_status) {
        TenantTodayLeaseOrderFragment todayAcquisition = new TenantTodayLeaseOrderFragment();
        todayAcquisition.order_status = order_status;
        return todayAcquisition;
    }

    /**
     * url is handed unchanged to the presenter's getData; the single-argument factory leaves it
     * null.
     */
    public static TenantTodayLeaseOrderFragment newInstance(String order_status, String keyWords, int keyType, String url) {
        TenantTodayLeaseOrderFragment todayAcquisition = new TenantTodayLeaseOrderFragment();
        todayAcquisition.order_status = order_status;
        todayAcquisition.keyWords = keyWords;
        todayAcquisition.keyType = keyType;
        todayAcquisition.url = url;
        return todayAcquisition;
    }

    /**
     * Only this factory sets rentWay; the other two leave it as an empty string.
     */
    public static TenantTodayLeaseOrderFragment newInstance(String order_status, String rentWay, String keyWords, int keyType, String url) {
        TenantTodayLeaseOrderFragment todayAcquisition = new TenantTodayLeaseOrderFragment();
        todayAcquisition.order_status = order_status;
        todayAcquisition.rentWay = rentWay;
        todayAcquisition.keyWords = keyWords;
        todayAcquisition.keyType = keyType;
        todayAcquisition.url = url;
        return todayAcquisition;
    }


    /**
     * 获取数据接口
     *
     * @param type
     */
    private void requestApi(int type) {
        this.loadType = type;
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Types 0 and 1 always restart at page 1, because their results replace the list.
        if (loadType != 2) {
            params.put("page", 1);
        } else {
            // Load more derives the next page from how many items are already held; with an empty
            // list no page key is sent at all.
            if (listorder != null && listorder.size() > 0) {
                params.put("page", PagingUtils.getPageNumber(listorder.size()));
            }
        }

        params.put("pageSize", Constant.PAGESIZE);
        params.put("token", token);
        params.put("orderStatus", order_status);
        params.put("rentWay", rentWay);
        // Keywords are sent only when non-empty, so clearing them drops the filter from later
        // requests.
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keyWords", "" + keyWords);
        }
        // With no presenter attached the request is skipped and no callback follows.
        if (getPresenter() != null) {
            getPresenter().getData(params, url);
        }

    }

    /**
     * 条件刷新
     *
     * @param keyWord
     */
    public void doRefreshWithKeyWord(String keyWord) {
        // The keyword is kept in the field, so later pull refreshes and load-more pages reuse it;
        // type 0 also shows the blocking loading dialog.
        this.keyWords = keyWord;
        requestApi(0);
    }

    @Override
    public void getDataResult(List<OrderDetailBean> list) {
        // When no phone is bound and orders came back, the bind dialog is shown and the list stays
        // as it was, while the refresh spinner and load-more state are released.
        if(!(boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasphone", false) && list.size()>0){
            qmuiPullRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            initMDDialog("请先绑定手机号");
        }else{
            qmuiPullRefreshLayout.finishRefresh();
            // Types 0 and 1 replace the held list; type 2 appends to it.
            if (loadType != 2) {
                listorder.clear();
            }
            if (list != null && list.size() > 0) {
                listorder.addAll(list);
            } else {
                // The empty view is set only when a replace returned nothing, so an empty extra
                // page leaves the rows already shown in place.
                if (loadType != 2) {
                    mAdapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) rcv_todayLeaseOrder.getParent());
                }
            }
            // A page with fewer than 10 items ends loading more: 7 results call loadMoreEnd, while
            // exactly 10 call loadMoreComplete, and a following empty page then ends it.
            if (list != null && list.size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            mAdapter.notifyDataSetChanged();
        }

    }
    //未绑定手机号弹窗
    private void initMDDialog(String msg){
        // Confirming the dialog opens BindPhoneActivity and then dismisses the dialog.
        DialogUtils.selectDialog(getContext(),msg,(dialogXin, view) -> {
            startActivity(BindPhoneActivity.class);
            dialogXin.dismiss();
        }).show();
    }
    @Override
    public void showLoadFailMsg(String failMsg) {
        showToastMsg(failMsg);
        // Only the indicator matching the failed request is released; a type 0 failure relies on
        // hideProgress to remove the loading dialog.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgress() {
        // Only type 0 loads show the blocking dialog; refresh and load more use their own
        // indicators.
        if(loadType == 0){
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if(loadType == 0){
            hideLoading();
        }
    }

    @Override
    public void initData() {
        // An empty string is used when no token is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);
        rcv_todayLeaseOrder = (RecyclerView) findViewById(R.id.leaseorderfragment_rcv);
        layoutManager = new LinearLayoutManager(getActivity());
        rcv_todayLeaseOrder.setLayoutManager(layoutManager);//设置布局管理器
        listorder = new ArrayList<>();
        // listorder is handed to the adapter here; getDataResult mutates it and then calls
        // notifyDataSetChanged.
        mAdapter = new TodayLeaseOrderAdapter(getContext(),listorder,getFragmentManager());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is looked up before the bounds check; for a position outside the data the
            // list is redrawn instead of opening anything.
            OrderDetailBean bean = (OrderDetailBean) mAdapter.getItem(position);
            if(position>=0&&position<mAdapter.getData().size()){
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                intent.putExtra("id", bean.id);
                getActivity().startActivity(intent);
            }else{
                adapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderDetailBean bean = (OrderDetailBean) mAdapter.getItem(position);
            if(position>=0&&position<mAdapter.getData().size()){
                switch (view.getId()) {
                    case R.id.leaseorder_item_shfs://收货方式  0-发送解锁码   1-发送账号密码   2-发送qq
                        // shfs picks what is copied: 0 the unlock code, 1 account and password
                        // formatted through str_shfs_2, 2 the QQ number; any other value copies
                        // nothing and shows no toast.
                        switch (bean.shfs) {
                            case 0:
                                copyClip(bean.unlockCode);
                                showToastMsg("解锁码复制成功");
                                break;
                            case 1:
                                copyClip(getActivity().getString(R.string.str_shfs_2, bean.zh, bean.mm));
                                showToastMsg("账号密码复制成功");
                                break;
                            case 2:
                                copyClip(bean.remoteQq);
                                showToastMsg("QQ复制成功");
                                break;
                        }
                        break;
                    // Both evaluate buttons open EvaluateOrderActivity with the order bean under
                    // "orderbean" and request code 1.
                    case R.id.btn_gotoevaluate:
                        Intent intent = new Intent();
                        intent.setClass(getContext(), EvaluateOrderActivity.class);
                        intent.putExtra("orderbean", bean);
                        startActivityForResult(intent, 1);
                        break;
                    // Same result as the button above, with the intent built from the activity
                    // instead of the context.
                    case R.id.leaseorder_item_pjbtn:
                        //去评价
                        Intent intentevaluate = new Intent();
                        intentevaluate.setClass(getActivity(), EvaluateOrderActivity.class);
                        intentevaluate.putExtra("orderbean", bean);
                        startActivityForResult(intentevaluate, 1);
                        break;
                }
            }else{
                adapter.notifyDataSetChanged();
            }

        });
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses type 1, so only the refresh spinner is released on failure.
                requestApi(1);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more uses type 2, which appends the next page to the held list.
                requestApi(2);
            }
        }, rcv_todayLeaseOrder);
    }

    @Override
    public void loadData() {
        // The first fetch uses type 0, with the blocking loading dialog and page 1.
        requestApi(0);
    }

    @Override
    public LeaseOrderPresenter createPresenter() {
        return new LeaseOrderPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tenantleaseorder;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The token is read again on resume, so the next request uses any token stored while
        // another screen was in front.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }
}
