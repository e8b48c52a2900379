/*
 * Shows the red packets that can be applied to one rental, lets the user tick one and returns it
 * to the caller. initData reads the rental details from the intent, and initViews wires the list,
 * pull-to-refresh, load-more and help button. loadData then starts requestApi(0), and the
 * presenter answers through loadRedPacketData, which replaces or appends pages and re-ticks the
 * preselected packet. A packet that still needs activation opens a dialog that asks the presenter
 * for a payment order, and loadActivateHb hands that order to WeChat; a WXPAYSUCCESS broadcast
 * then reloads the list. The shared loadType field tells every callback which kind of load is
 * running.
 */
package com.callenix.zuhaowan.ui.redpacket.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RedPacketSelectAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.ui.redpacket.contract.RedPacketSelectContract;
import com.callenix.zuhaowan.ui.redpacket.presenter.RedPacketSelectPresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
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

/**
 * Acts as the contract's View, so the presenter reports results only through loadRedPacketData,
 * loadActivateHb, showLoadFailMsg and the progress methods.
 */
public class RedPacketSelectActivity extends VMVPActivity<RedPacketSelectContract.Presenter> implements RedPacketSelectContract.View, View.OnClickListener {
    // bound by RedPacketSelectActivity_ViewBinding
    PullToRefreshRecyclerView rcv_redpacket;
    SwipeRefreshLayout swiprf_redpacket;
    private RecyclerView recyclerView;
    private Button btn_use;
    private RedPacketSelectAdapter adapter;
    private LinearLayoutManager layoutManager;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    /**
     * Handed to the adapter in initViews, so changes made here are shown once notifyDataSetChanged
     * is called.
     */
    private List<RedPacketBean> listRent = new ArrayList<>();
    private String token = "";
    /**
     * After a first load or refresh, the packet whose id matches this value is re-ticked; after a
     * page append it is re-ticked only if nothing is ticked yet.
     */
    private String selectedid = "";//已选择的ID
    private int loadType = 0;//0 首次加载，1 刷新，2 加载更多
    private String hao_id;
    /**
     * Parsed with Double.parseDouble when a packet is ticked, so it must hold a number whenever a
     * packet has a rent_fee.
     */
    private String countmoney;
    private IWXAPI api;
    /**
     * The action the receiver below listens for to learn that an activation payment finished.
     */
    private static String WXPAYSUCCESS = "wxpaysuccess";//微信支付监听
    /**
     * Sent as the request's type and passed to the adapter; a value of 2 turns load-more off.
     */
    private int redtype;

    @Override
    public RedPacketSelectContract.Presenter createPresenter() {
        return new RedPacketSelectPresenter(this);
    }

    @Override
    public void initData() {
// getExtras() must not be null here; a missing key leaves null, and a null selectedid matches no
// packet id.
selectedid = (String) getIntent().getExtras().get("id");
        hao_id = (String) getIntent().getExtras().get("hao_id");
        countmoney = (String) getIntent().getExtras().get("countmoney");
        // Defaults to 0 when the caller sends no type.
        redtype=getIntent().getIntExtra("redtype",0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);

        btn_use=(Button)findViewById(R.id.btn_use);
        btn_use.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        qmuiPullRefreshLayout = findViewById(R.id.qmui_refresh);
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // Type 1 replaces the list without the blocking loading dialog.
                requestApi(1);
            }
        });
        adapter = new RedPacketSelectAdapter(R.layout.item_redpacket_select, listRent);
        adapter.setRedType(redtype);
        // Tapping a ticked packet unticks it; tapping another ticks it and unticks the rest, so
        // this handler leaves at most one ticked.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Ignores a position beyond the list, which can happen if the list changed after the
            // tap.
            if (listRent.size() <= position) {
                return;
            }
            // A packet that needs activation and is not yet activated cannot be ticked at all.
            if (listRent.get(position).needActivation == 1 && listRent.get(position).isActivation == 0) {
                return;
            }
            for (int i = 0; i < listRent.size(); i++) {
                if (i == position) {
                    listRent.get(i).isChecked = !listRent.get(i).isChecked;
                    // Caps the choice by the rental amount, for example countmoney "10" and
                    // rent_fee "15": 15 > 10, so the tick is undone and a toast shows the fee.
                    if (listRent.get(i).isChecked && !TextUtils.isEmpty(listRent.get(i).rent_fee)) {
                        Double count = Double.parseDouble(countmoney);
                        Double cost = Double.parseDouble(listRent.get(i).rent_fee);
                        if (cost > count) {
                            listRent.get(i).isChecked = false;
                            showToastMsg(mContext.getString(R.string.txt_rent_free, listRent.get(i).rent_fee));
                        }
                    }
                } else {
                    listRent.get(i).isChecked = false;
                }
            }
            adapter.notifyDataSetChanged();
        });
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            if (view.getId() == R.id.tv_red_packet_usage) {
                // Only an unactivated packet that needs activation offers the activation dialog;
                // other taps on the usage text do nothing.
                if (listRent.get(position).needActivation == 1 && listRent.get(position).isActivation == 0) {
                    //是否去激活
                    initActivateDialog(listRent.get(position));
                }
            }
        });

        // Read before the help button is set up, and its click listener reads token when clicked,
        // so a token refreshed in onResume is used.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        // Paired with unregisterReceiver in onDestroy.
        registerBoradcastReceiver();



            getTitleBar().setTitle("选择红包").setRightImage1(R.mipmap.ic_redpacket_help, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //去往协议界面
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebViewUrlActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("url", Api.POST_HONGBAO_INSTRUCTIONS + "?token=" + token);
                    startActivity(intent);
                }
            });

        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With redtype 2 only the first page is ever shown.
                if(redtype==2){
                    adapter.loadMoreEnd();
                    return;
                }
                if (getPresenter() == null) {
                    return;
                }
                requestApi(2);
            }
        }, recyclerView);
    }

    /**
     * 去激活dialog
     *
     * @param redPacketBean
     */
    private void initActivateDialog(RedPacketBean redPacketBean) {

            // The dialog cannot be closed by tapping outside, so it ends only through OK or
            // cancel. OK requests an activation order only if WeChat is installed, and closes the
            // dialog in either case.
            NiceDialog.init()//激活
                    .setLayoutId(R.layout.dialog_normal_select)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            holder.setText(R.id.tv_dialog_message, "您将支付0.01元，进行红包激活操作。");
                            holder.setText(R.id.tv_dialog_title, "激活红包");
                            holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                                if (AppUtils.isInstall(mContext, "com.tencent.mm")) {
                                    //获取个人信息
                                    String uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                                    //去激活
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("uid", uid);
                                    params.put("source", 201);
                                    params.put("hb_type", redPacketBean.type);
                                    params.put("period", redPacketBean.issue);
                                    // The order comes back through loadActivateHb.
                                    getPresenter().loadActivateHb(params, Api.GET_ACTIVATEHB);
                                } else {
                                    ToastUtils.longToast(mContext, "未检测到微信，请确认是否已安装");
                                }
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog.dismiss());
                        }
                    })
                    .setMargin(30)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_redpacket_select;
    }

    @Override
    public void loadData() {
        // Type 0 is the only load that shows the blocking loading dialog.
        requestApi(0);
    }

    @Override
    public void showProgress() {
        // Refresh and load-more have their own indicators, so only the first load uses the dialog.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void loadRedPacketData(List<RedPacketBean> redPacketList) {
        // Called for every load type; it only stops the pull-to-refresh animation.
        qmuiPullRefreshLayout.finishRefresh();
        // Types 0 and 1 replace the list; type 2 appends the new page to it.
        if (loadType != 2) {
            listRent.clear();
        }
        if (redPacketList != null && redPacketList.size() > 0) {
            if (loadType != 2) {
                for (RedPacketBean bean:redPacketList){
                    if(bean.id.equals(selectedid)){
                        bean.isChecked=true;
                    }
                }
            } else {
                // Re-ticks the preselected packet only if the pages already shown have none
                // ticked, so a pick the user made is not joined by a second ticked packet.
                boolean packetIsCheck = false;
                for (int i = 0; i < listRent.size(); i++) {
                    if (listRent.get(i).isChecked) {
                        packetIsCheck = true;
                    }
                }
                if (!packetIsCheck) {
                    for (RedPacketBean bean:redPacketList){
                        if(bean.id.equals(selectedid)){
                            bean.isChecked=true;
                        }
                    }
                }
            }

            listRent.addAll(redPacketList);
        } else {
            if (loadType != 2) {
                // An empty first page or refresh shows the empty view; an empty later page just
                // ends paging below.
                adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) recyclerView.getParent());
            }
        }
        //本页数量不足一页时不再加载更多
        if (redPacketList != null && redPacketList.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadActivateHb(ActivateHbBean activateBean) {
        // A null order is ignored, and WeChat is not opened.
        if (activateBean == null) {
            return;
        }
        // Builds a WeChat pay request from the server's order fields, with a fixed packageValue.
        // Success is not reported here; the WXPAYSUCCESS receiver refreshes the list.
        api = WXAPIFactory.createWXAPI(mContext, activateBean.getAppid());
        api.registerApp(activateBean.getAppid());
        PayReq req = new PayReq();
        req.appId = activateBean.getAppid();
        req.partnerId = activateBean.getPartnerid();
        req.prepayId = activateBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = activateBean.getNoncestr();
        req.timeStamp = activateBean.getTimestamp();
        req.sign = activateBean.getSign();
        api.sendReq(req);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // Stops whichever indicator belongs to the failed load. A failed first load has no
        // indicator here.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_use:
                //返回选中的红包
                Bundle b = new Bundle();
                // Returns the adapter's chosen packet under "redBean" with RESULT_OK and closes
                // the screen.
                b.putSerializable("redBean", adapter.getSelected());
                Intent intent = new Intent();
                intent.putExtras(b);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initViews so it is not left attached after the
        // activity is destroyed.
        unregisterReceiver(wxPayBroadcastReceiver);
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WXPAYSUCCESS);
        //注册广播
        registerReceiver(wxPayBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver wxPayBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //支付成功后刷新列表
            String action = intent.getAction();

            // Reloads with type 1 so the list, including activation states, is replaced and the
            // preselection is applied again.
            if (action.equals(WXPAYSUCCESS)) {
                requestApi(1);
            }
        }
    };

    private void requestApi(int type) {
        // Set before the request so the callbacks know whether to replace, append or show
        // progress.
        loadType = type;
        HashMap<String, Object> params = new HashMap<>();
        // Types 0 and 1 ask for page 1. Type 2 computes the page from how many items are shown,
        // and sends no page key if the list is empty.
        if(type!=2){
            params.put("page",1);
        }else{
            if(listRent!=null&&listRent.size()>0){
                params.put("page", PagingUtils.getPageNumber(listRent.size()));
            }
        }
        params.put("token", token);
        params.put("hao_id", hao_id);
        //获取红包列表
        params.put("type",redtype);
        // Without a presenter, nothing is requested and loadType still holds the new value.
        if (getPresenter() != null) {
            getPresenter().loadData(params, Api.POST_HONGBAO_GETUSELIST);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the token when returning to the screen, for example after the help page, so
        // later requests use the current value.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

}
