/*
 * Shows a paged list of red packets for one status filter, with the request, paging and payment
 * handling kept in one fragment. The initial load, pull-to-refresh and load-more all send the same
 * page, token and status request to the presenter. Every reply comes back through getDataResult,
 * which uses the isfresh and loading flags to choose a handler, and each handler moves the shared
 * page counter only when rows arrived. Tapping a row expands it and collapses any other open row.
 * The use button either starts a paid WeChat activation or opens the main screen, and a
 * payment-success broadcast triggers a refresh.
 */
package com.callenix.zuhaowan.ui.redpacket.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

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
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.RecyclerViewLoadMoreView;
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

public class RedPacketManageFragment extends BaseMvpFragment<RedPacketManageContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RedPacketManageContract.View {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout listSwiprf;
    private RedPacketManageAdapterNew adapter;
    /**
     * Next page to request; starts at 1, is reset to 1 by onRefresh, and is incremented by a
     * handler only after a non-empty reply.
     */
    private int page = 1;
    /**
     * Set by onRefresh so that getDataResult sends the next reply to loadRedPacketDataRefresh;
     * cleared when that reply is routed.
     */
    private boolean isfresh = false;
    /**
     * True from a load-more request until its reply is routed or hideProgress runs; while true,
     * getDataResult sends replies to loadRedPacketDataMore and onRefresh declines.
     */
    private boolean loading = false;
    /**
     * The adapter is built on this same list, so every change here must be followed by
     * notifyDataSetChanged to show up.
     */
    private List<RedPacketBean> listRent = new ArrayList<>();
    /**
     * Taken from the "type" argument and sent as the "status" field of every list request.
     */
    private String radPacketStatus;
    /**
     * Empty until initViews reads it from shared preferences; sent with every list request.
     */
    private String token = "";
    //用于记住更多点击的索引
    private int moreClickIndex = -1;
    /**
     * Stores the filter under "type" in the arguments, where initViews reads it back.
     */
    public static RedPacketManageFragment instance(String type) {
        RedPacketManageFragment redPacketManageFragment = new RedPacketManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        redPacketManageFragment.setArguments(bundle);
        return redPacketManageFragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listSwiprf = (SwipeRefreshLayout) findViewById(R.id.swiprf_redpacket);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
         radPacketStatus = getArguments().getString("type");
        listSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(
                R.color.bg_modular_color));
        listSwiprf.setOnRefreshListener(this);
        listSwiprf.setColorSchemeColors(Color.rgb(0, 0, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RedPacketManageAdapterNew(R.layout.item_redpacket_manage_new, listRent);
        adapter.setLoadMoreView(new RecyclerViewLoadMoreView());
        // Requests the current page value; loading is set only when a presenter exists, so a
        // skipped request does not later block onRefresh.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载数据   POST
                HashMap<String, Object> map = new HashMap<>();
                map.put("page", page);
                map.put("token", token);
                map.put("status", radPacketStatus);
                if (getPresenter() != null) {
                    loading = true;
                    getPresenter().getData(map, Api.POST_HONGBAO_HONGBAOLIST2);
                }

            }
        }, recyclerView);
        // Displayed by the adapter whenever listRent has no rows.
        adapter.setEmptyView(R.layout.recyclerview_radpacket_zero, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemChildClick(adapter, view, position);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleItemExpanded(adapter, view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        registerBoradcastReceiver();
    }

    /**
     * Handles the two child buttons of a row: the unfold arrow, which flips that row's checked
     * flag, and the use button.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_unfold:
                RedPacketBean bean = listRent.get(position);
                if (bean == null) return;
                if (bean.isChecked)
                    bean.isChecked = false;
                else
                    bean.isChecked = true;
                // Redraws every row, not only the tapped one, so the change to isChecked becomes
                // visible.
                adapter.notifyDataSetChanged();
                break;
            case R.id.bt_to_use:
                if (listRent.size() == 0) return;
                // The activation dialog opens only when the packet needs activation
                // (needActivation 1), is not yet activated (isActivation 0) and hbout is not the
                // "已过期" text; otherwise the main activity is switched to page 1 through its static
                // instance and brought forward.
                if (listRent.get(position).needActivation == 1 && listRent.get(position).isActivation == 0 && !"已过期".equals(listRent.get(position).hbout)) {
                    initActivateDialog(listRent.get(position));
                } else {
                    if (MainActivity.instances != null)
                        MainActivity.instances.goPage(1);
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }
                break;
        }
    }

    /**
     * Keeps at most one row expanded. Example: with row 2 open, tapping row 5 sets row 5 checked,
     * clears row 2 and stores 5; tapping row 5 again clears it and stores -1.
     */
    private void toggleItemExpanded(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (position == moreClickIndex) {
                listRent.get(position).isChecked = false;
                moreClickIndex = -1;
            } else {
                listRent.get(position).isChecked = true;
                if (moreClickIndex != -1) {
                    listRent.get(moreClickIndex).isChecked = false;
                }
                moreClickIndex = position;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the rows and requests the current page; neither flag is set, so the reply goes to
     * loadRedPacketData.
     */
    private void loadList() {
        listRent.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("token", token);
        map.put("status", radPacketStatus);
        getPresenter().getData(map, Api.POST_HONGBAO_HONGBAOLIST2);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_redpacket_manage;
    }

    @Override
    public void loadData() {
        super.loadData();
        loadList();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToastMsg(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pull-to-refresh starts again from page 1. On a non-empty result, loadRedPacketDataRefresh
     * replaces the list and moves page to 2. While a load-more is pending, the pull ends without
     * a request, so the two replies cannot be taken for each other.
     */
    @Override
    public void onRefresh() {
        if (loading) {
            listSwiprf.setRefreshing(false);
            return;
        }
        page = 1;
        isfresh = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("token", token);
        map.put("status", radPacketStatus);
        getPresenter().getData(map, Api.POST_HONGBAO_HONGBAOLIST2);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        // A load-more that ended without a page (error or rejected status) is no longer pending,
        // so onRefresh does not stay refused.
        loading = false;
        hideLoading();
    }

    /**
     * setOutCancel(false) means only the dialog's two buttons close it; OK passes the packet to
     * activateRedPacket.
     */
    private void initActivateDialog(final RedPacketBean bean) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message,"您将支付0.01元，进行红包激活操作。");
                        holder.setText(R.id.tv_dialog_title,"激活红包");
                        holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                 activateRedPacket(bean,dialog,v);
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                  dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getFragmentManager());
    }
    /**
     * Proceeds only when the package com.tencent.mm is installed, sending user id, source 201,
     * packet type and issue; the presenter answers through loadActivateHb. The dialog is closed in
     * both cases, and any error while closing is printed.
     */
    private void  activateRedPacket(RedPacketBean bean,BaseNiceDialog dialog,View view){
        if (AppUtils.isInstall(getActivity(), "com.tencent.mm")) {
            String userId = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            HashMap<String, Object> map = new HashMap<>();
            map.put("uid", userId);
            map.put("source", 201);
            map.put("hb_type", bean.type);
            map.put("period", bean.issue);
            getPresenter().loadActivateHb(map, Api.GET_ACTIVATEHB);
        } else
            ToastUtils.longToast(getActivity(), "未检测到微信，请确认是否已安装");
        try{
            dialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void loadActivateHb(ActivateHbBean bean) {
        if (bean == null) return;
        api = WXAPIFactory.createWXAPI(getActivity(), bean.getAppid());
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        //微信分配的商id
        req.partnerId = bean.getPartnerid();
        //服务器端支取预支付订单
        req.prepayId = bean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        //随机字符串
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        //发起选起  会弹出来微信支付界面
        api.sendReq(req);
    }
    @Override
    public void loadRedPacketData(List<RedPacketBean> mlist) {
        if (mlist.size() > 0) {
            listRent.addAll(mlist);
            if (listRent.size() > 0) {
                page++;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The presenter answers every list request here; the flags set by onRefresh and load-more say
     * which of the three handlers takes the page.
     */
    @Override
    public void getDataResult(List<RedPacketBean> listRenter) {
        if (isfresh) {
            isfresh = false;
            loadRedPacketDataRefresh(listRenter);
        } else if (loading) {
            loading = false;
            loadRedPacketDataMore(listRenter);
        } else {
            loadRedPacketData(listRenter);
        }
    }

    @Override
    public void loadRedPacketData(RedPacketCountBean countBean) {

    }

    @Override
    public void loadRedPacketDataRefresh(List<RedPacketBean> mlistRefresh) {
        listRent.clear();
        moreClickIndex = -1;
        listSwiprf.setRefreshing(false);
        adapter.loadMoreComplete();
        listRent.addAll(mlistRefresh);
        if (listRent.size() > 0) {
            page++;
            //如果添加数据成功列表页码加1
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadRedPacketDataMore(List<RedPacketBean> mlistMore) {
        if (mlistMore.size() > 0) {
            //设置完成加载更多数据
            adapter.loadMoreComplete();
            page++;
            listRent.addAll(mlistMore);
            adapter.notifyDataSetChanged();
        } else {
            //不传任何参数代表加载结束
            adapter.loadMoreEnd();
        }
    }
    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public RedPacketManageContract.Presenter createPresenter() {
        return new RedPacketManagePresenter(this);
    }


    /**
     * Action name the payment-success broadcast must carry for the receiver to react.
     */
    private static String WXPAYSUCCESS = "wxpaysuccess";

    /**
     * Registered on the host activity from initViews and removed in onDestroy.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WXPAYSUCCESS);
        //注册广播
        getActivity().registerReceiver(wxPayBroadcastReceiver, myIntentFilter);
    }

    private IWXAPI api;
    /**
     * 微信支付返回后的广播接收器
     */
    private BroadcastReceiver wxPayBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WXPAYSUCCESS)) {
                onRefresh();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (wxPayBroadcastReceiver != null)
                getActivity().unregisterReceiver(wxPayBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
