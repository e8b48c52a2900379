/*
 * Shows one status of platform red packets in a pull-to-refresh, paged list and lets the user
 * activate a packet by paying through WeChat. requestApi records the load type and asks the
 * presenter for a page. The presenter answers through getDataResult, showProgress, hideProgress
 * and showLoadFailMsg, which all branch on that shared loadType. Taps expand one item at a time,
 * tracked by moreClickIndex. An activation tap opens a confirmation dialog that requests payment
 * parameters, loadActivateHb hands them to the WeChat SDK, and a broadcast with the pay-success
 * action triggers a refresh.
 */
package com.callenix.zuhaowan.ui.redpacket.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RedPacketManageAdapterNew;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RedPacketCountBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.redpacket.contract.RedPacketManageContract;
import com.callenix.zuhaowan.ui.redpacket.presenter.RedPacketManagePresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformHbFragment extends BaseMvpFragment<RedPacketManageContract.Presenter> implements RedPacketManageContract.View {

    private RecyclerView recyclerView;
    private RedPacketManageAdapterNew adapter;
    /**
     * Passed to the adapter in initViews; getDataResult changes it in place and then notifies the
     * adapter.
     */
    private List<RedPacketBean> listRent = new ArrayList<>();
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * Read from shared preferences in initViews and sent with every list request.
     */
    private String token = "";
    /**
     * Position of the expanded item, or -1 when none is expanded; reset on every non-append load
     * because the positions change.
     */
    private int moreClickIndex = -1;
    private int loadType = 0; //0 首次加载 1刷新数据 2加载更多
    /**
     * Status filter taken from the "type" argument and sent as the "status" request parameter.
     */
    private String radPacketStatus;
    /**
     * Intent action the receiver listens for to refresh the list after payment.
     */
    private static String WXPAYSUCCESS = "wxpaysuccess";

    /**
     * WeChat API handle, created anew for each activation payment request.
     */
    private IWXAPI api;

    /**
     * Shows a non-cancelable confirmation dialog for activating the given packet. Confirming
     * requests activation payment data for its type and issue, and the answer arrives in
     * loadActivateHb.
     */
    private void initActivateDialog(final RedPacketBean bean) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "您将支付0.01元，进行红包激活操作。");
                        holder.setText(R.id.tv_dialog_title, "激活红包");
                        holder.setOnClickListener(R.id.btn_dialog_ok, (view) -> {

                            // When WeChat is not installed, only a toast is shown and no request
                            // is made.
                            if (!AppUtils.isInstall(getActivity(), "com.tencent.mm")) {
                                ToastUtils.longToast(getActivity(), "未检测到微信，请确认是否已安装");
                            } else {
                                String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("uid", uid);
                                params.put("source", 201);
                                params.put("hb_type", bean.type);
                                params.put("period", bean.issue);
                                getPresenter().loadActivateHb(params, Api.GET_ACTIVATEHB);
                            }
                            // The dialog closes in both branches; any exception on dismissal is
                            // only logged.
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, (view) -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getFragmentManager());
    }

    /**
     * Factory that stores the status type in the arguments, where initViews reads it; getArguments
     * would be null for a fragment built without it.
     */
    public static PlatformHbFragment instance( String type){
        PlatformHbFragment platformHbFragment = new PlatformHbFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",  type);
        platformHbFragment.setArguments(bundle);
        return platformHbFragment;
    }

    //请求接口数据
    private void requestApi(int loadType){
        // Stored first so the presenter's callbacks, which arrive later, know whether to replace
        // or append and which indicator to stop.
        this.loadType = loadType;
        HashMap<String, Object> params = new HashMap<>();
        //请求新数据
        if(loadType != 2){
            params.put("page", 1);
        }else {
            if(listRent != null && listRent.size() > 0){
                //加载下一页
                params.put("page", PagingUtils.getPageNumber(listRent.size()));
            }
        }
        params.put("token", token);
        params.put("status", radPacketStatus);
        //请求
        if (getPresenter() != null) {
            getPresenter().getData(params, Api.POST_HONGBAO_HONGBAOLIST2);
        }

    }

    /**
     * 平台红包的数据源
     * @param listRenter
     */
    @Override
    public void getDataResult(List<RedPacketBean> listRenter) {
        // Stops the pull indicator on every result, whatever the load type.
        qmuiPullRefreshLayout.finishRefresh();
        // Non-append loads replace the list and clear the expansion, since the old positions no
        // longer apply.
        if(loadType != 2){
            listRent.clear();
            moreClickIndex = -1;
        }
        if (listRenter != null && listRenter.size() > 0) {
            listRent.addAll(listRenter);
        } else {
            // The empty view is set only when a replace load returns nothing; an empty next page
            // keeps the existing items.
            if(loadType != 2){
                adapter.setEmptyView(R.layout.recyclerview_radpacket_zero, recyclerView);
            }
        }
        // A page of fewer than 6 items ends paging. For example, 4 items calls loadMoreEnd, while
        // 6 or more, or a null result, calls loadMoreComplete so another page can be requested.
        if (listRenter != null && listRenter.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // Only the first load uses the blocking loading view; refresh and load-more rely on the
        // pull indicator and the adapter footer.
        if(loadType == 0){
            hideLoading();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_redpacket_manage;
    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        // Pulling down reloads page 1 as a refresh.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });

        // Requires the arguments set by instance; the value becomes the status request parameter.
        radPacketStatus = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RedPacketManageAdapterNew(R.layout.item_redpacket_manage_new, listRent);
        // Reaching the end of the list requests the next page as an append.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.bt_to_use:
                    if (listRent.size() == 0) {
                        return;
                    }
                    // Activation is offered only when the packet needs it, is not yet activated
                    // and its hbout label is not the expired text. Otherwise the tap opens
                    // MainActivity, first switching an existing instance to page 1.
                    if (listRent.get(i).needActivation == 1 && listRent.get(i).isActivation == 0 && !"已过期".equals(listRent.get(i).hbout)) {
                        initActivateDialog(listRent.get(i));
                    } else {
                        MainActivity instances = MainActivity.instances;
                        if (instances != null) {
                            instances.goPage(1);
                        }
                        startActivity(new Intent(getActivity(), MainActivity.class));

                    }
                    break;

                // The unfold arrow toggles this item's details and collapses the previously
                // expanded item.
                case R.id.iv_unfold:
                    RedPacketBean entity = listRent.get(i);
                    if(entity == null){
                        return;
                    }

                    // For example, with item 2 expanded, tapping item 5 unchecks item 2, checks
                    // item 5 and sets moreClickIndex to 5; tapping item 5 again unchecks it and
                    // sets -1.
                    if (entity.isChecked) {
                        entity.isChecked = false;
                        moreClickIndex = -1;
                    } else {
                        entity.isChecked = true;
                        if (moreClickIndex != -1) {
                            listRent.get(moreClickIndex).isChecked = false;
                        }
                        moreClickIndex = i;
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        });

        // A tap on the row does the same toggle but decides by index rather than by the item's
        // isChecked flag; any exception, such as an out-of-range index, is only logged.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            try {
                if (i == moreClickIndex) {
                    listRent.get(i).isChecked = false;
                    moreClickIndex = -1;
                } else {
                    listRent.get(i).isChecked = true;
                    if (moreClickIndex != -1) {
                        listRent.get(moreClickIndex).isChecked = false;
                    }
                    moreClickIndex = i;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        // Read once here; every later request reuses this value.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Registered here and unregistered in onDestroy.
        registerBoradcastReceiver();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // Stops the indicator matching the failed load type; nothing is stopped here for a first
        // load.
        if(loadType == 1){
            qmuiPullRefreshLayout.finishRefresh();
        }else if(loadType == 2){
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void loadRedPacketData(RedPacketCountBean redPacketCountBean) {

    }

    @Override
    public void loadActivateHb(ActivateHbBean activateHbBean) {
        // A null result does nothing.
        if(activateHbBean == null){
            return;
        }
        // Builds the WeChat pay request entirely from the server's payment parameters and hands it
        // to WeChat; completion is handled by the receiver below, which refreshes on the success
        // action.
        api = WXAPIFactory.createWXAPI(getActivity(), activateHbBean.getAppid());
        api.registerApp(activateHbBean.getAppid());
        PayReq request = new PayReq();
        request.appId = activateHbBean.getAppid();
        request.partnerId = activateHbBean.getPartnerid();
        request.prepayId = activateHbBean.getPrepayid();
        // Fixed package value used by the WeChat app-pay request.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = activateHbBean.getNoncestr();
        request.timeStamp = activateHbBean.getTimestamp();
        request.sign = activateHbBean.getSign();
        api.sendReq(request);
    }

    @Override
    public void showProgress() {
        if(loadType == 0){
            showLoading();
        }
    }

    /**
     * Starts the first load, which shows the blocking loading view.
     */
    @Override
    public void loadData() {
        super.loadData();
        requestApi(0);
    }

    @Override
    public RedPacketManageContract.Presenter createPresenter() {
        return new RedPacketManagePresenter(this);
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToastMsg(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped, so a receiver that was never registered or a missing activity
        // only logs an exception.
        try {
            if (wxPayBroadcastReceiver != null) {
                getActivity().unregisterReceiver(wxPayBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WXPAYSUCCESS);
        getActivity().registerReceiver(wxPayBroadcastReceiver, myIntentFilter);
    }

    /**
     * Any intent with the success action reloads page 1 as a refresh.
     */
    private BroadcastReceiver wxPayBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WXPAYSUCCESS)) {
                requestApi(1);
            }
        }
    };

}
