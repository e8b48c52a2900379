/*
 * Lists the user's red packets page by page and lets an unactivated packet be activated through a
 * WeChat payment. requestApi stores loadType (0 on each onResume, 1 on pull-to-refresh or after a
 * payment broadcast, 2 on load-more) and asks the presenter for a page. The presenter's callbacks
 * getDataResult, showLoadFailMsg, showProgress and hideProgress read loadType to decide whether to
 * replace or append rows and which indicator to stop. Activation runs from the confirm dialog to
 * the presenter's loadActivateHb and back to loadActivateHb here, which sends a PayReq to WeChat.
 * A "wxpaysuccess" broadcast then reloads the list.
 */
package com.callenix.zuhaowan.ui.redpacket.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RedPacketManageAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RedPacketCountBean;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class RedPacketManageActivity extends VMVPActivity<RedPacketManageContract.Presenter> implements RedPacketManageContract.View {
    // bound by RedPacketManageActivity_ViewBinding
    PullToRefreshRecyclerView rcv_redpacket;
    SwipeRefreshLayout swiprf_redpacket;
    private LinearLayoutManager layoutManager;
    private RedPacketManageAdapter adapter;
    /**
     * Backing list shared with the adapter: getDataResult changes it and then notifies, and
     * requestApi uses its size to pick the next page.
     */
    private List<RedPacketBean> listRent = new ArrayList<>();
    private RecyclerView recyclerView;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * Read in initViews and read again in onResume before each initial load, so every request
     * carries the current stored token.
     */
    private String token = "";
    private int loadType = 0;// 0：加载model 1：刷新 2：加载更多
    private IWXAPI api;
    /**
     * The same action string is used for the receiver's filter and for its check in onReceive.
     */
    private static String WXPAYSUCCESS = "wxpaysuccess";
    @Override
    public int getContentViewId() {
        return R.layout.activity_redpacket_manage;

    }


    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        getTitleBar().setTitle("红包管理");
        qmuiPullRefreshLayout = findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });
        // 初始化recyclerview
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // 初始化适配器
        adapter = new RedPacketManageAdapter(R.layout.item_redpacket_manage, listRent);
        // A packet that needs activation (needActivation 1), is not yet activated (isActivation 0)
        // and whose hbout is not the expired label gets the activation dialog. Any other packet
        // opens RedPacketUsageActivity with the bean as the "redpacket" extra.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_red_packet_usage:
                    if (listRent.get(position).needActivation == 1 && listRent.get(position).isActivation == 0 && !"已过期".equals(listRent.get(position).hbout)) {
                        initActivateDialog(listRent.get(position));
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this.mContext, RedPacketUsageActivity.class);
                        intent.putExtra("redpacket", listRent.get(position));
                        startActivity(intent);
                    }
                    break;

                case R.id.tv_red_packet_delete:
                    showToastMsg("删除");
                    break;

            }
        });
        recyclerView.setAdapter(adapter);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        registerBoradcastReceiver();
        // Load-more requests use loadType 2, so the next page is appended rather than replacing
        // the list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, recyclerView);


    }

    private void initActivateDialog(RedPacketBean redPacketBean) {
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.tv_dialog_message, "您将支付0.01元，进行红包激活操作。");
                holder.setText(R.id.tv_dialog_title, "激活红包");
                holder.setOnClickListener(R.id.btn_dialog_ok, (View view) -> {
                    // The payment request is sent only when the WeChat package is installed;
                    // otherwise only a toast is shown.
                    boolean isInstallWeChat = AppUtils.isInstall(mContext, "com.tencent.mm");
                    if (isInstallWeChat) {
                        String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("uid", uid);
                        params.put("source", 201);
                        params.put("hb_type", redPacketBean.type);
                        params.put("period", redPacketBean.issue);
                        getPresenter().loadActivateHb(params, Api.GET_ACTIVATEHB);
                    } else {
                        ToastUtils.longToast(mContext, "未检测到微信，请确认是否已安装");
                    }
                    // The dialog is dismissed whether or not a request was sent.
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, (View view) -> {
                    dialog.dismiss();
                });
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * Types 0 and 1 always ask for page 1. Type 2 derives the page from the number of rows already
     * loaded; with an empty list, no page parameter is sent.
     */
    private void requestApi(int type) {
        loadType = type;
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (loadType != 2) {
            params.put("page", 1);
        } else {
            if (listRent != null && listRent.size() > 0) {
                params.put("page", PagingUtils.getPageNumber(listRent.size()));
            }
        }
        params.put("token", token);
        if (getPresenter() != null) {
            getPresenter().getData(params, Api.POST_HONGBAO_HONGBAOLIST);
        }
    }

    @Override
    public void loadRedPacketData(RedPacketCountBean bean) {

    }

    @Override
    public void getDataResult(List<RedPacketBean> data) {
        // The pull indicator is stopped on every result, whatever the load type.
        qmuiPullRefreshLayout.finishRefresh();
        // Initial loads and refreshes replace the list, while load-more appends to it.
        if (loadType != 2) {
            listRent.clear();
        }
        if (data != null && data.size() > 0) {
            listRent.addAll(data);
        } else {
            // The empty view is set only when a first-page request returns nothing; an empty
            // load-more page leaves the rows as they are.
            if (loadType != 2) {
                adapter.setEmptyView(R.layout.recyclerview_order_zero, ((ViewGroup) recyclerView.getParent()));
            }
        }
        // A page with fewer than 6 rows is treated as the last one. For example, 4 rows call
        // loadMoreEnd, while 6 rows call loadMoreComplete so scrolling can ask for more. A null
        // result also takes the loadMoreComplete branch.
        if (data != null && data.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // Only the initial load (type 0) uses the loading dialog, because refresh and load-more
        // have their own indicators.
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void showProgress() {
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public RedPacketManageContract.Presenter createPresenter() {
        return new RedPacketManagePresenter(this);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // On failure, the indicator that matches the load type is stopped; type 0 depends on
        // hideProgress instead.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void loadActivateHb(ActivateHbBean bean) {
        if (bean == null) {
            return;
        }
        // The app id comes from the server response, and the API is registered with it before
        // sendReq. The remaining PayReq fields are copied from the bean, and packageValue is
        // fixed.
        api = WXAPIFactory.createWXAPI(mContext, bean.getAppid());
        api.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        api.sendReq(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBoradcastReceiver, which initViews calls.
        unregisterReceiver(wxPayBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Each return to the screen reloads from page 1 with loadType 0, so the loading dialog
        // appears.
        requestApi(0);
    }

    public void registerBoradcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WXPAYSUCCESS);
        registerReceiver(wxPayBroadcastReceiver, filter);
    }

    private BroadcastReceiver wxPayBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WXPAYSUCCESS)) {
                // The reload uses type 1, so the list is replaced without the loading dialog and
                // the activation state is fetched again.
                requestApi(1);
            }
        }
    };
}
