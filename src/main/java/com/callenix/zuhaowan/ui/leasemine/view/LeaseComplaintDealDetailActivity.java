/*
 * Shows one complaint on a rented-out order and lets the account owner answer it. initData reads
 * the order and complaint ids, loadData sends them with the saved token to the presenter, and
 * loadDetailData fills the views from the returned bean and decides which status sections to show.
 * A background MyThread counts lefttime down once a second and writes the remaining minutes and
 * seconds back on the UI thread. onClick checks the refund amount and deposit choice and posts the
 * self-handling request, whose result arrives through loadDealData.
 */
package com.callenix.zuhaowan.ui.leasemine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.bean.RentOutOrderDetailBean;
import com.callenix.zuhaowan.ui.leasemine.contract.ComplaintDetailDealContract;
import com.callenix.zuhaowan.ui.leasemine.presenter.ComplaintDetailDealPresenter;
import com.callenix.zuhaowan.ui.tenantmine.view.ScreenShotActivity;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.HashMap;

public class LeaseComplaintDealDetailActivity extends VMVPActivity<ComplaintDetailDealPresenter> implements ComplaintDetailDealContract.View, View.OnClickListener{
    // bound by LeaseComplaintDealDetailActivity_ViewBinding
    LinearLayout ll_buyer_deal_status;
    TextView tv_buyer_deal_status;
    /**
     * Every method first calls PatchProxy.proxy with this shared static; when the result reports
     * isSupported, the method returns at once with the proxy's result and its own body does not
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Seconds left on the countdown, written under the activity's lock by loadDetailData, MyThread
     * and onDestroy; volatile so the thread's loop test sees the newest value.
     */
    private volatile long lefttime;
    TextView tvCountDown;
    private HashMap<String,Object> parammap;
    private String token;
    TextView leaseorderItemOrdernum;
    TextView leaseorderItemOrdertype;
    /**
     * Null until loadDetailData runs; onClick checks it and tsListBean before it uses them.
     */
    private RentOutOrderDetailBean bean;
    private OrderDetailBean.TsListBean tsListBean;
    ImageView ivHomeList;
    TextView rentItemGamename;
    TextView rentItemGamequ;
    TextView rentItemGameservice;
    private ImageView rentItemGametype;
    TextView tvRentIntroduce;
    private TextView rentItemTvNotoffline;
    TextView tvHomeDeal;
    private String orderid;
    private String tsid;
    private LinearLayout llGoodsInfo;
    private LinearLayout llTimeXiax;
    LinearLayout ll_buyer_msg;
    TextView tvOrderId;
    TextView tvHuserid;
    TextView tvPmoney;
    TextView tvBzmoney;
    TextView tvRentHours;
    TextView tvRentType;
    TextView tvUnlockCode;
    private TextView tvViewScreenshot;
    TextView tvStimer;
    TextView tvTsTime;
    TextView tvEtime;
    TextView tvUsedTime;
    TextView tvComplainId;
    TextView tvTsTime2;
    TextView tvRuserid;
    TextView tvTsUserqq;
    TextView tvTsLx;
    TextView tvTsRe;
    private LinearLayout llDispose;
    private TextView tvComplainTime;
    private LinearLayout llBuyerMsg;
    LinearLayout llSellerDeal;
    private LinearLayout llPlatformDeal;
    TextView tvSellerDeal;
    private TextView tvPlatformDeal;
    LinearLayout llMoneyRenturn;
    TextView tvMoneyRenturn;
    LinearLayout llCostMoney;
    TextView tvCostMoney;
    LinearLayout llHaoDeal;
    LinearLayout llHaoMs;
    TextView tvHaoMs;
    LinearLayout llBuyerDeal;
    TextView tvRuserAgree;
    TextView tvRuserDisagree;
    EditText etBuyerDeal;
    private TextView tvSureDisagree;
    LinearLayout llRuMsg;
    TextView tvRuMsg;
    LinearLayout llPlatZt;
    TextView tvPlatZt;
    LinearLayout llAdminLy;
    TextView tvAdminLy;
    EditText etRetrunMoney;
    TextView tvMaxRentMoney;
    LinearLayout llBzmoneyReturn;
    TextView tvBzmoneyAgree;
    TextView tvBzmoneyDisagree;
    TextView tvBzmoneyDisagreeShow;
    EditText etHaoMs;
    TextView tvHaoSuredeal;
    private LinearLayout ll_buyer_deal_status_l;
    private TextView tv_buyer_deal_status_l;
    LinearLayout llPlatInvolveRemark;
    TextView tvPlatInvolveRemark;
    /**
     * Deposit choice sent with the self-handling request: true while "agree" is selected, false
     * after "disagree"; loadDetailData and tv_bzmoney_agree both reset it to true.
     */
    private boolean bzmoneySeize;
    private String disagreeMs;
    private String agreeUrl;
    private LinearLayout ll_deal_result;
    private TextView tv_deal_result;

    /**
     * 秒数转时间
     */
    private static String toTime(int time) {
        // Formats a count of seconds as minutes and seconds, e.g. 125 becomes "2分5秒".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(time)}, null, changeQuickRedirect, true, 5818, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Zero or negative input keeps this default, so the countdown ends on "0分0秒".
        String timeStr = "0分0秒";

        if (time > 0) {
            // The % 60 drops whole hours: 3725 seconds gives 62 minutes, which prints as "2分5秒".
            int m = time / 60 % 60;
            int s = time % 60;
            timeStr = m + "分" + s + "秒";
        }
        return timeStr;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_lease_complaint_deal_detail;
    }

    @Override
    public void hideProgress() {
        // Hides the loading indicator by delegating to the base class's hideLoading.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The launching Intent must carry both "orderid" and "tsid" as String extras, because
        // loadData sends them as the request's orderId and tsid.
        orderid = (String) getIntent().getExtras().get("orderid");
        tsid = (String) getIntent().getExtras().get("tsid");
    }

    /**
     * Inner thread, so it reads and writes the activity's lefttime and can post to its UI thread.
     */
    public class MyThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MyThread() {
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5831, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // The test runs before each tick, so a countdown that is already zero or negative ends
            // the thread before it sleeps.
            while (lefttime > 0) {
                //每隔1000 milliseconds毫秒执行
                try {
                    // An interrupt only cuts the sleep short; the loop still decrements and goes
                    // on.
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                long remaining;
                // Locks the same monitor as loadDetailData and onDestroy, so a reset there falls
                // either wholly before or wholly after this decrement.
                synchronized (LeaseComplaintDealDetailActivity.this) {
                    remaining = --lefttime;
                }
                // Formatted here on the worker thread; the lambda captures only the finished
                // string.
                String cleartime = toTime((int) remaining);
                runOnUiThread(() -> {
                    if (PatchProxy.proxy(new Object[]{cleartime}, this, changeQuickRedirect, false, 5832, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The text is set only while the view reference is non-null.
                    if (tvCountDown != null) {
                        tvCountDown.setText(cleartime);
                    }
                });
            }
        }
    }

    /**
     * Set at most once per activity; both countdown sites in loadDetailData start it only while it
     * is still null.
     */
    private MyThread myThread;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5819, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every view field is looked up here before any listener is registered below, so onClick
        // and loadDetailData can use them without null checks.
        leaseorderItemOrdernum = (TextView) findViewById(R.id.leaseorder_item_ordernum);
        leaseorderItemOrdertype = (TextView) findViewById(R.id.leaseorder_item_ordertype);
        llGoodsInfo = (LinearLayout) findViewById(R.id.ll_goods_info);
        ivHomeList = (ImageView) findViewById(R.id.iv_home_list);
        llTimeXiax = (LinearLayout) findViewById(R.id.ll_time_xiax);
        rentItemTvNotoffline = (TextView) findViewById(R.id.rent_item_tv_notoffline);
        rentItemGametype = (ImageView) findViewById(R.id.rent_item_gametype);
        tvRentIntroduce = (TextView) findViewById(R.id.tv_rent_introduce);
        tvHomeDeal = (TextView) findViewById(R.id.tv_home_deal);
        rentItemGamename = (TextView) findViewById(R.id.rent_item_gamename);
        rentItemGamequ = (TextView) findViewById(R.id.rent_item_gamequ);
        rentItemGameservice = (TextView) findViewById(R.id.rent_item_gameservice);
        llDispose = (LinearLayout) findViewById(R.id.ll_dispose);
        tvComplainTime = (TextView) findViewById(R.id.tv_complain_time);
        llSellerDeal = (LinearLayout) findViewById(R.id.ll_seller_deal);
        tvSellerDeal = (TextView) findViewById(R.id.tv_seller_deal);
        llPlatformDeal = (LinearLayout) findViewById(R.id.ll_platform_deal);
        tvPlatformDeal = (TextView) findViewById(R.id.tv_platform_deal);

        ll_buyer_deal_status_l = findViewById(R.id.ll_buyer_deal_status_l);
        tv_buyer_deal_status_l = findViewById(R.id.tv_buyer_deal_status_l);
        llPlatInvolveRemark = findViewById(R.id.ll_plat_involve_remark);
        tvPlatInvolveRemark = findViewById(R.id.tv_plat_involve_remark);
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        tvHuserid = (TextView) findViewById(R.id.tv_huserid);
        tvPmoney = (TextView) findViewById(R.id.tv_pmoney);
        tvBzmoney = (TextView) findViewById(R.id.tv_bzmoney);
        tvRentHours = (TextView) findViewById(R.id.tv_rent_hours);
        tvRentType = (TextView) findViewById(R.id.tv_rent_type);
        tvUnlockCode = (TextView) findViewById(R.id.tv_unlock_code);
        tvViewScreenshot = (TextView) findViewById(R.id.tv_view_screenshot);
        tvStimer = (TextView) findViewById(R.id.tv_stimer);
        tvTsTime = (TextView) findViewById(R.id.tv_ts_time);
        tvEtime = (TextView) findViewById(R.id.tv_etime);
        tvUsedTime = (TextView) findViewById(R.id.tv_used_time);
        tvComplainId = (TextView) findViewById(R.id.tv_complain_id);
        tvTsTime2 = (TextView) findViewById(R.id.tv_ts_time2);
        tvRuserid = (TextView) findViewById(R.id.tv_ruserid);
        tvTsUserqq = (TextView) findViewById(R.id.tv_ts_userqq);
        tvTsLx = (TextView) findViewById(R.id.tv_ts_lx);
        tvTsRe = (TextView) findViewById(R.id.tv_ts_re);

        llBuyerMsg = (LinearLayout) findViewById(R.id.ll_buyer_msg);
        tvCountDown = (TextView) findViewById(R.id.tv_count_down);
        llMoneyRenturn = (LinearLayout) findViewById(R.id.ll_money_renturn);
        tvMoneyRenturn = (TextView) findViewById(R.id.tv_money_renturn);
        llCostMoney = (LinearLayout) findViewById(R.id.ll_cost_money);
        tvCostMoney = (TextView) findViewById(R.id.tv_cost_money);
        llHaoMs = (LinearLayout) findViewById(R.id.ll_hao_ms);
        tvHaoMs = (TextView) findViewById(R.id.tv_hao_ms);
        llBuyerDeal = (LinearLayout) findViewById(R.id.ll_buyer_deal);
        tvRuserAgree = (TextView) findViewById(R.id.tv_ruser_agree);
        tvRuserDisagree = (TextView) findViewById(R.id.tv_ruser_disagree);

        etBuyerDeal = (EditText) findViewById(R.id.et_buyer_deal);
        tvSureDisagree = (TextView) findViewById(R.id.tv_sure_disagree);
        llRuMsg = (LinearLayout) findViewById(R.id.ll_ru_msg);
        tvRuMsg = (TextView) findViewById(R.id.tv_ru_msg);
        llPlatZt = (LinearLayout) findViewById(R.id.ll_plat_zt);
        tvPlatZt = (TextView) findViewById(R.id.tv_plat_zt);
        llAdminLy = (LinearLayout) findViewById(R.id.ll_admin_ly);
        tvAdminLy = (TextView) findViewById(R.id.tv_admin_ly);

        llHaoDeal = (LinearLayout) findViewById(R.id.ll_hao_deal);
        etRetrunMoney = (EditText) findViewById(R.id.et_retrun_money);
        tvMaxRentMoney = (TextView) findViewById(R.id.tv_max_rent_money);
        llBzmoneyReturn = (LinearLayout) findViewById(R.id.ll_bzmoney_return);
        tvBzmoneyAgree = (TextView) findViewById(R.id.tv_bzmoney_agree);
        tvBzmoneyDisagree = (TextView) findViewById(R.id.tv_bzmoney_disagree);
        tvBzmoneyDisagreeShow = (TextView) findViewById(R.id.tv_bzmoney_disagree_show);
        etHaoMs = (EditText) findViewById(R.id.et_hao_ms);
        tvHaoSuredeal = (TextView) findViewById(R.id.tv_hao_suredeal);
        ll_buyer_msg = (LinearLayout) findViewById(R.id.ll_buyer_msg);
        ll_deal_result = findViewById(R.id.ll_deal_result);
        tv_deal_result = findViewById(R.id.tv_deal_result);

        // Screen title, 投诉详情.
        getTitleBar().setTitle("投诉详情");

        // Clicks from these views all go to the single onClick below.
        tvViewScreenshot.setOnClickListener(this);
        tvHaoSuredeal.setOnClickListener(this);
        tvRuserAgree.setOnClickListener(this);
        tvRuserDisagree.setOnClickListener(this);
        tvBzmoneyAgree.setOnClickListener(this);
        tvBzmoneyDisagree.setOnClickListener(this);
        // The platform remark row is hidden from the start, and loadDetailData shows it only when
        // the platform is involved.
        llPlatInvolveRemark.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The token defaults to an empty string when no user token has been saved; onClick reuses
        // it for the self-handling request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("orderId", orderid);
        parammap.put("tsid",tsid);
        // The presenter loads the order detail from the V2 lease-order endpoint; the parsed result
        // is rendered by loadDetailData, one of the contract's View callbacks.
        getPresenter().loadDetailData(parammap, Api.POST_LEASEORDERDETAILV2);
    }

    @Override
    public void loadDealData(int type) {
        // Called with the result of the self-handling request.
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5825, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // -3 means the customer has already cancelled the complaint; a dialog explains this, and
        // the screen closes when the dialog's button is tapped. Any other type closes the screen
        // at once.
        if (type == -3) {
            DialogUtils.msgNoticeSingleDialog(getSupportFragmentManager(), "提示"
                    , "客户已取消投诉，请重新查看该订单", "确定", v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5830, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        finish();
                    });
        } else {
            finish();
        }

    }

    @Override
    public void loadDetailData(RentOutOrderDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5824, new Class[]{RentOutOrderDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.bean = bean;
        // Only the first complaint entry is shown; an empty tsList throws
        // IndexOutOfBoundsException here.
        tsListBean = bean.tsList.get(0);
        DFImage.getInstance().display(ivHomeList, bean.imgurl, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        tvRentIntroduce.setText(bean.pn);
        rentItemGamename.setText(bean.gameName);
        rentItemGamequ.setText(bean.gameZoneName);
        rentItemGameservice.setText(bean.gameServerName);
        // The role-name line is shown only when the order has one.
        if (!TextUtils.isEmpty(bean.jsm)) {
            tvHomeDeal.setVisibility(View.VISIBLE);
            tvHomeDeal.setText("角色名：" + bean.jsm);
        } else {
            tvHomeDeal.setVisibility(View.GONE);
        }
        leaseorderItemOrdernum.setText("订单号：" + bean.id);
        leaseorderItemOrdertype.setText(bean.statusMap);
        tvOrderId.setText(bean.id);
        tvPmoney.setText(bean.pm + "元");
        tvBzmoney.setText(bean.bzmoney + "元");
        tvRentHours.setText(bean.rentHours + "小时");
        tvRentType.setText(bean.getRent_type());
        tvUnlockCode.setText(bean.unlockCode);
        tvStimer.setText(bean.stimer);
        tvEtime.setText(bean.etimer);
        // Shows the rent amount as the ceiling that onClick enforces on the refund input.
        tvMaxRentMoney.setText("" + bean.pm);
        //投诉之后保证金扣除，默认选中是
        tvBzmoneyAgree.setSelected(true);
        tvBzmoneyDisagree.setSelected(false);
        tvBzmoneyDisagreeShow.setVisibility(View.GONE); //  隐藏不同意输入框
        // Keeps the flag in step with the default "agree" selection made just above.
        bzmoneySeize = true;

        // With no deposit the deposit choice row is hidden, but bzmoneySeize stays true and is
        // still sent.
        if (bean.bzmoney == 0) {
            llBzmoneyReturn.setVisibility(View.GONE);
        }
        tvTsTime.setText(tsListBean.t);
        tvHuserid.setText(tsListBean.huserid);
        tvComplainId.setText(tsListBean.id);
        tvTsTime2.setText(tsListBean.t);
        tvRuserid.setText(tsListBean.ruserid);
        tvTsUserqq.setText(bean.tsUserqq);
        tvTsLx.setText(tsListBean.lx);
        tvTsRe.setText(tsListBean.re);

        // Time played before the complaint is the complaint time minus the rental start time, both
        // in milliseconds.
        long totalUsedTime = DateUtils.getTimeMS(tsListBean.t) - DateUtils.getTimeMS(bean.stimer);
        tvUsedTime.setText(DateUtils.longToHHmm(totalUsedTime));

        //倒计时：投诉时间起 15 分钟
        long referTime = DateUtils.getTimeMS(tsListBean.t) + 1000 * 60 * 15;
        // The server's current time is used, not the device clock. Example: complaint at 10:00:00
        // and server time 10:05:00 give (10:15:00 − 10:05:00) / 1000 = 600 seconds.
        long currentTime = DateUtils.getTimeMS(bean.curTime);
        synchronized (this) {
            lefttime = (referTime - currentTime) / 1000;
        }

        // Starts the ticker only the first time detail arrives; a later reload just overwrites
        // lefttime.
        if (myThread == null) {
            myThread = new MyThread();
            myThread.start();
        }
        // The self-handling form appears only while the seller has not finished (status 0 or 1),
        // the platform is not involved and the complaint status zt is 0.
        if ((tsListBean.sellerDealStatus == 1 || tsListBean.sellerDealStatus == 0) &&
                (tsListBean.platInvolve == 0 && tsListBean.zt == 0)) {
            llHaoDeal.setVisibility(View.VISIBLE);
        } else {
            llHaoDeal.setVisibility(View.GONE);
        }
        // zt 5 shows only the result text ly in place of the buyer message section.
        if (tsListBean.zt == 5) {
            //取消投诉
            llBuyerMsg.setVisibility(View.GONE);
            ll_deal_result.setVisibility(View.VISIBLE);
            tv_deal_result.setText(tsListBean.ly);
        } else {
            ll_deal_result.setVisibility(View.GONE);
            // tsDealType 1 shows the platform's status, and the admin's reply ly only once that
            // status reads 客服处理完成.
            if (1 == tsListBean.tsDealType) {
                //平台介入
                llPlatZt.setVisibility(View.VISIBLE);
                tvPlatZt.setText(tsListBean.getZt());
                if ("客服处理完成".equals(tsListBean.getZt())) {
                    llAdminLy.setVisibility(View.VISIBLE);
                    tvAdminLy.setText(tsListBean.ly);
                }
            } else {
                // Otherwise the seller-side branch depends on the seller status text; any text
                // other than the three compared here shows no seller section.
                if ("未处理".equals(tsListBean.getSeller_deal_status())) {
                    //自主处理
                    llSellerDeal.setVisibility(View.VISIBLE);
                    tvSellerDeal.setText(tsListBean.getSeller_deal_status());
                } else if ("已处理".equals(tsListBean.getSeller_deal_status()) || "已完成".equals(tsListBean.getSeller_deal_status())) {
                    //处理方案
                    llMoneyRenturn.setVisibility(View.VISIBLE);
                    llCostMoney.setVisibility(View.VISIBLE);
                    llHaoMs.setVisibility(View.VISIBLE);
                    // "#.##" keeps at most two decimals and drops trailing zeros: 12.5 prints
                    // "12.5", 10.0 prints "10".
                    DecimalFormat df = new DecimalFormat("#.##");
                    tvMoneyRenturn.setText(df.format(tsListBean.sellerDealInfo.moneyReturn) + "元");
                    // Cost to the renter is total minus refund, e.g. totalMoney 30 and moneyReturn
                    // 12.5 give "17.5元".
                    tvCostMoney.setText(df.format(tsListBean.sellerDealInfo.totalMoney - tsListBean.sellerDealInfo.moneyReturn) + "元");
                    tvHaoMs.setText(tsListBean.sellerDealInfo.ms + "");


                    // Buyer status 0: the buyer has not answered yet, so the countdown is reset to
                    // run from the seller's handling time.
                    if (tsListBean.buyerDealStatus == 0) {
                        //买家处理：倒计时从卖家处理时间起 15 分钟
                        long referTime1 = DateUtils.getTimeMS(tsListBean.sellerDealInfo.addTime) + 1000 * 60 * 15;
                        long currentTime1 = DateUtils.getTimeMS(bean.curTime);
                        synchronized (this) {
                            // Replaces the value set from the complaint time above. myThread was
                            // already set there, so no new thread starts; if the first thread is
                            // still looping, it counts on from this new value.
                            lefttime = (referTime1 - currentTime1) / 1000;
                        }

                        if (myThread == null) {
                            myThread = new MyThread();
                            myThread.start();
                        }
                    } else if (tsListBean.buyerDealStatus == 1) {
                        ll_buyer_deal_status_l.setVisibility(View.VISIBLE);
                        tv_buyer_deal_status_l.setText(tsListBean.getBuyer_deal_status());
                        llRuMsg.setVisibility(View.VISIBLE);
                        tvRuMsg.setText(tsListBean.sellerDealInfo.ruMsg);
                    } else if (tsListBean.buyerDealStatus == 2) {
                        ll_buyer_deal_status_l.setVisibility(View.VISIBLE);
                        tv_buyer_deal_status_l.setText(tsListBean.getBuyer_deal_status());
                        llRuMsg.setVisibility(View.VISIBLE);
                        tvRuMsg.setText(tsListBean.sellerDealInfo.ruMsg);
                        // Only when the platform is involved are its remark and status rows shown,
                        // with the admin reply once handling reads 客服处理完成.
                        if (1 == tsListBean.platInvolve) {
                            //平台介入
                            llPlatInvolveRemark.setVisibility(View.VISIBLE);
                            llPlatZt.setVisibility(View.VISIBLE);
                            tvPlatInvolveRemark.setText(tsListBean.platInvolveRemark);
                            tvPlatZt.setText(tsListBean.getZt());
                            if ("客服处理完成".equals(tsListBean.getZt())) {
                                llAdminLy.setVisibility(View.VISIBLE);
                                tvAdminLy.setText(tsListBean.ly);
                            }
                        }
                    } else if (tsListBean.buyerDealStatus == 3) {
                        //已同意
                        ll_buyer_deal_status_l.setVisibility(View.VISIBLE);
                        tv_buyer_deal_status_l.setText("超时平台自动同意");
                        llRuMsg.setVisibility(View.VISIBLE);
                        tvRuMsg.setText(tsListBean.sellerDealInfo.ruMsg);
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5829, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only four ids are handled; the buyer agree and disagree views are registered but have no
        // case here.
        switch (v.getId()) {
            case R.id.tv_view_screenshot:
                //查看截图
                if (bean != null) {
                    String view_screenshot_url = Api.POST_VIEW_SCREEN_SHOT + "?token=" + token + "&unlockCode=" + bean.unlockCode;
                    // ScreenShotActivity gets the title and the order's unlock code as extras.
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScreenShotActivity.class);
                    intent.putExtra("title", "查看截图");
                    intent.putExtra("unlock_code", bean.unlockCode);
                    startActivity(intent);
                }

                break;
            case R.id.tv_hao_suredeal:
                // Orders with cardMoney above zero cannot be handled by the seller; a long toast
                // explains this and nothing is sent.
                if (bean != null && bean.cardMoney > 0){
                    ToastUtils.longToast(this, "至尊VIP订单暂不支持自主处理");
                    return;
                }
                if (bean == null || tsListBean == null) {
                    return;
                }
                // An empty or non-numeric amount gives the same "please enter the refund" toast
                // and sends nothing.
                if (TextUtils.isEmpty(etRetrunMoney.getText().toString().trim())) {
                    showToastMsg("请输入返还金额");
                    return;
                }
                double returnMoney;
                try {
                    returnMoney = Double.parseDouble(etRetrunMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToastMsg("请输入返还金额");
                    return;
                }
                // A refund above the rent amount pm is refused: the field is reset to pm and the
                // user must tap again to send. A value equal to pm passes.
                if (returnMoney > bean.pm) {

                    showToastMsg("本订单最多返还" + bean.pm + "元");
                    etRetrunMoney.setText(bean.pm + "");
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("token", token);
                map.put("id", tsListBean.id + "");
                // The trimmed input text is sent, not the parsed double, so "12.50" goes out as
                // typed.
                map.put("moneyReturn", etRetrunMoney.getText().toString().trim() + "");
                // The flag is inverted for the request: true (agree) is sent as "0", false as "1".
                map.put("bzmoneySeize", bzmoneySeize ? "0" : "1");
                // The note may be empty; it is sent without a check.
                map.put("dealMsg", etHaoMs.getText().toString().trim());
                getPresenter().doDeal(map, Api.POST_COMPLAIN_SELF_DEAL);
                break;
            case R.id.tv_bzmoney_agree:
                tvBzmoneyAgree.setSelected(true);
                tvBzmoneyDisagree.setSelected(false);
                tvBzmoneyDisagreeShow.setVisibility(View.GONE);
                bzmoneySeize = true;
                break;
            // Choosing "disagree" shows its note field and resets the refund amount to "0.00";
            // choosing "agree" again does not restore the earlier amount.
            case R.id.tv_bzmoney_disagree:
                tvBzmoneyAgree.setSelected(false);
                tvBzmoneyDisagree.setSelected(true);
                tvBzmoneyDisagreeShow.setVisibility(View.VISIBLE);
                etRetrunMoney.setText("0.00");
                bzmoneySeize = false;
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Zeroing lefttime under the lock makes MyThread leave its loop; the thread can still
        // finish the tick it is sleeping through, but the UI write skips a null view.
        synchronized (this) {
            lefttime = 0;
        }
        super.onDestroy();
    }

    @Override
    public void showLoadFailMsg(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5826, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Load and request errors are shown as a plain toast.
        showToastMsg(errMsg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the base class's loading indicator while the presenter works.
        showLoading();
    }

    @Override
    public ComplaintDetailDealPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5827, new Class[0], ComplaintDetailDealPresenter.class);
        if (result.isSupported) {
            return (ComplaintDetailDealPresenter) result.result;
        }
        // The presenter is built with this activity as its View, so its results come back to the
        // methods above.
        return new ComplaintDetailDealPresenter(this);
    }
}
