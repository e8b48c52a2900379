/*
 * Shows one tenant complaint with its rental order and lets the tenant accept or reject the
 * seller's settlement. initData reads the complaint id and initViews binds every view. loadData
 * then sends the stored token and that id through the presenter, which calls loadDetailData with
 * the fetched bean. loadDetailData fills the fields and reveals one status section, which may
 * start a countdown thread. loadDetailData also stores the order and the seller settlement, which
 * onClick later reads to open screenshots or submit the tenant's answer; after a submission,
 * loadAgreeDealData closes the screen.
 */
package com.callenix.zuhaowan.ui.tenantmine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.ComplainDetailBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.ComplaintDetailDealContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.ComplaintDetailDealPresenter;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 租客投诉处理详情（包括处理进度）
 */

public class TenantComplaintDealDetailActivity extends VMVPActivity<ComplaintDetailDealPresenter> implements ComplaintDetailDealContract.View, View.OnClickListener {

    /**
     * View fields bound once in initViews. The LinearLayout ones wrap optional sections that stay
     * in their layout-defined visibility until loadDetailData shows or hides them.
     */
    private LinearLayout ll_goods_info;
    ImageView iv_home_list;
    private LinearLayout ll_time_xiax;
    private TextView rent_item_tv_notoffline;
    private ImageView rent_item_gametype;
    TextView tv_rent_introduce;
    TextView tv_home_deal;
    TextView rent_item_gamename;
    TextView rent_item_gamequ;
    TextView rent_item_gameservice;
    TextView leaseorder_item_ordernum;
    TextView leaseorder_item_ordertype;
    private LinearLayout ll_dispose;
    private TextView tv_complain_time;
    LinearLayout ll_seller_deal;
    TextView tv_seller_deal;
    private LinearLayout ll_platform_deal;
    private TextView tv_platform_deal;
    LinearLayout ll_buyer_deal_status;
    TextView tv_buyer_deal_status;
    LinearLayout ll_plat_involve_remark;
    TextView tv_plat_involve_remark;
    TextView tv_order_id;
    TextView tv_huserid;
    TextView tv_pmoney;
    TextView tv_bzmoney;
    TextView tv_rent_hours;
    TextView tv_rent_type;
    TextView tv_unlock_code;
    private TextView tv_view_screenshot;
    TextView tv_stimer;
    TextView tv_ts_time;
    TextView tv_etime;
    TextView tv_used_time;
    TextView tv_complain_id;
    TextView tv_ts_time2;
    TextView tv_ruserid;
    TextView tv_ts_userqq;
    TextView tv_ts_lx;
    TextView tv_ts_re;
    LinearLayout ll_buyer_msg;
    TextView tv_count_down;
    LinearLayout ll_money_renturn;
    TextView tv_money_renturn;
    LinearLayout ll_cost_money;
    TextView tv_cost_money;
    LinearLayout ll_hao_ms;
    TextView tv_hao_ms;
    LinearLayout ll_buyer_deal;
    TextView tv_ruser_agree;
    TextView tv_ruser_disagree;
    EditText et_buyer_deal;
    private TextView tv_sure_disagree;
    LinearLayout ll_ru_msg;
    TextView tv_ru_msg;
    LinearLayout ll_plat_zt;
    TextView tv_plat_zt;
    LinearLayout ll_admin_ly;
    TextView tv_admin_ly;
    private LinearLayout ll_hao_deal;
    private EditText et_retrun_money;
    private TextView tv_max_rent_money;
    private TextView tv_bzmoney_agree;
    private TextView tv_bzmoney_disagree;
    private TextView tv_bzmoney_disagree_show;
    private EditText et_hao_ms;
    private TextView tv_hao_suredeal;
    private LinearLayout ll_deal_result_t;
    private TextView tv_deal_result_t;

    private String complaintid;//投诉的id
    /**
     * Login token read in loadData; reused in the submit request and the screenshot URL.
     */
    private String token;
    /**
     * Request parameters for the detail call, rebuilt on each loadData.
     */
    private HashMap<String, Object> parammap;

    private ComplainDetailBean.OrderInfoBean leaseOrderBean;//订单信息，用来查看截图
    /**
     * Seller's settlement from the last loaded bean; its id and tsId identify the settlement when
     * the tenant submits an answer.
     */
    private ComplainDetailBean.SellerDealInfo detailBean;
    /**
     * Set by the agree/disagree buttons, but the submit branch picks the URL again from the agree
     * button's selected state before sending.
     */
    private String agreeUrl;
    /**
     * Trimmed reject text captured when the disagree button is pressed; the submit branch reads
     * the edit box directly instead.
     */
    private String disagreeMs;

    @Override
    public ComplaintDetailDealPresenter createPresenter() {
        return new ComplaintDetailDealPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tenant_complaint_deal_detail;
    }

    @Override
    public void initData() {
        // The starting Intent must carry an "id" extra holding a String; it becomes the id
        // parameter of the detail request.
        complaintid = (String) getIntent().getExtras().get("id");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getTitleBar().setTitle("投诉详情");
        leaseorder_item_ordernum = (TextView) findViewById(R.id.leaseorder_item_ordernum);
        leaseorder_item_ordertype = (TextView) findViewById(R.id.leaseorder_item_ordertype);
        ll_goods_info = (LinearLayout) findViewById(R.id.ll_goods_info);
        iv_home_list = (ImageView) findViewById(R.id.iv_home_list);
        ll_time_xiax = (LinearLayout) findViewById(R.id.ll_time_xiax);
        rent_item_tv_notoffline = (TextView) findViewById(R.id.rent_item_tv_notoffline);
        rent_item_gametype = (ImageView) findViewById(R.id.rent_item_gametype);
        tv_rent_introduce = (TextView) findViewById(R.id.tv_rent_introduce);
        tv_home_deal = (TextView) findViewById(R.id.tv_home_deal);
        rent_item_gamename = (TextView) findViewById(R.id.rent_item_gamename);
        rent_item_gamequ = (TextView) findViewById(R.id.rent_item_gamequ);
        rent_item_gameservice = (TextView) findViewById(R.id.rent_item_gameservice);
        ll_dispose = (LinearLayout) findViewById(R.id.ll_dispose);
        tv_complain_time = (TextView) findViewById(R.id.tv_complain_time);
        ll_seller_deal = (LinearLayout) findViewById(R.id.ll_seller_deal);
        tv_seller_deal = (TextView) findViewById(R.id.tv_seller_deal);
        ll_platform_deal = (LinearLayout) findViewById(R.id.ll_platform_deal);
        tv_platform_deal = (TextView) findViewById(R.id.tv_platform_deal);
        ll_buyer_deal_status = (LinearLayout) findViewById(R.id.ll_buyer_deal_status);
        tv_buyer_deal_status = (TextView) findViewById(R.id.tv_buyer_deal_status);
        ll_plat_involve_remark = (LinearLayout) findViewById(R.id.ll_plat_involve_remark);
        tv_plat_involve_remark = (TextView) findViewById(R.id.tv_plat_involve_remark);
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        tv_huserid = (TextView) findViewById(R.id.tv_huserid);
        tv_pmoney = (TextView) findViewById(R.id.tv_pmoney);
        tv_bzmoney = (TextView) findViewById(R.id.tv_bzmoney);
        tv_rent_hours = (TextView) findViewById(R.id.tv_rent_hours);
        tv_rent_type = (TextView) findViewById(R.id.tv_rent_type);
        tv_unlock_code = (TextView) findViewById(R.id.tv_unlock_code);
        tv_view_screenshot = (TextView) findViewById(R.id.tv_view_screenshot);
        tv_stimer = (TextView) findViewById(R.id.tv_stimer);
        tv_ts_time = (TextView) findViewById(R.id.tv_ts_time);
        tv_etime = (TextView) findViewById(R.id.tv_etime);
        tv_used_time = (TextView) findViewById(R.id.tv_used_time);
        tv_complain_id = (TextView) findViewById(R.id.tv_complain_id);
        tv_ts_time2 = (TextView) findViewById(R.id.tv_ts_time2);
        tv_ruserid = (TextView) findViewById(R.id.tv_ruserid);
        tv_ts_userqq = (TextView) findViewById(R.id.tv_ts_userqq);
        tv_ts_lx = (TextView) findViewById(R.id.tv_ts_lx);
        tv_ts_re = (TextView) findViewById(R.id.tv_ts_re);
        ll_buyer_msg = (LinearLayout) findViewById(R.id.ll_buyer_msg);
        tv_count_down = (TextView) findViewById(R.id.tv_count_down);
        ll_money_renturn = (LinearLayout) findViewById(R.id.ll_money_renturn);
        tv_money_renturn = (TextView) findViewById(R.id.tv_money_renturn);
        ll_cost_money = (LinearLayout) findViewById(R.id.ll_cost_money);
        tv_cost_money = (TextView) findViewById(R.id.tv_cost_money);
        ll_hao_ms = (LinearLayout) findViewById(R.id.ll_hao_ms);
        tv_hao_ms = (TextView) findViewById(R.id.tv_hao_ms);
        ll_buyer_deal = (LinearLayout) findViewById(R.id.ll_buyer_deal);
        tv_ruser_agree = (TextView) findViewById(R.id.tv_ruser_agree);
        tv_ruser_disagree = (TextView) findViewById(R.id.tv_ruser_disagree);
        et_buyer_deal = (EditText) findViewById(R.id.et_buyer_deal);
        tv_sure_disagree = (TextView) findViewById(R.id.tv_sure_disagree);
        ll_ru_msg = (LinearLayout) findViewById(R.id.ll_ru_msg);
        tv_ru_msg = (TextView) findViewById(R.id.tv_ru_msg);
        ll_plat_zt = (LinearLayout) findViewById(R.id.ll_plat_zt);
        tv_plat_zt = (TextView) findViewById(R.id.tv_plat_zt);
        ll_admin_ly = (LinearLayout) findViewById(R.id.ll_admin_ly);
        tv_admin_ly = (TextView) findViewById(R.id.tv_admin_ly);
        ll_hao_deal = (LinearLayout) findViewById(R.id.ll_hao_deal);
        et_retrun_money = (EditText) findViewById(R.id.et_retrun_money);
        tv_max_rent_money = (TextView) findViewById(R.id.tv_max_rent_money);
        tv_bzmoney_agree = (TextView) findViewById(R.id.tv_bzmoney_agree);
        tv_bzmoney_disagree = (TextView) findViewById(R.id.tv_bzmoney_disagree);
        tv_bzmoney_disagree_show = (TextView) findViewById(R.id.tv_bzmoney_disagree_show);
        et_hao_ms = (EditText) findViewById(R.id.et_hao_ms);
        tv_hao_suredeal = (TextView) findViewById(R.id.tv_hao_suredeal);
        ll_deal_result_t = (LinearLayout) findViewById(R.id.ll_deal_result_t);
        tv_deal_result_t = (TextView) findViewById(R.id.tv_deal_result_t);

        // Only these four views react to taps; onClick dispatches on their ids.
        tv_view_screenshot.setOnClickListener(this);
        tv_sure_disagree.setOnClickListener(this);
        tv_ruser_agree.setOnClickListener(this);
        tv_ruser_disagree.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Token comes from the "spnameuser" preferences under "spnameusertoken", falling back to
        // an empty string when absent.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammap = new HashMap<String, Object>();
        parammap.put("token", token);
        parammap.put("id", complaintid);
        // The result arrives through loadDetailData, or through showLoadFailMsg, which shows the
        // error as a toast.
        getPresenter().loadDetailData(parammap, Api.POST_COMPLAINDESC);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadDetailData(ComplainDetailBean bean) {
        // Kept so onClick can use the order's unlock code and the settlement ids after this method
        // returns.
        leaseOrderBean = bean.orderInfo;
        detailBean = bean.seller_deal_info;
        DFImage.getInstance().display(iv_home_list, bean.orderInfo.imgurl, R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        tv_rent_introduce.setText(bean.orderInfo.pn);
        rent_item_gamename.setText(bean.orderInfo.gameName);
        rent_item_gamequ.setText(bean.orderInfo.gameZoneName);
        rent_item_gameservice.setText(bean.orderInfo.gameServerName);
        tv_home_deal.setText("角色名：" + bean.orderInfo.jsm);
        leaseorder_item_ordernum.setText("订单号：" + bean.orderInfo.id);
        leaseorder_item_ordertype.setText(bean.getZt());
        tv_order_id.setText(bean.did);
        tv_huserid.setText(bean.huserid);
        tv_pmoney.setText(bean.orderInfo.pm + "元");
        tv_bzmoney.setText(bean.orderInfo.bzmoney + "元");
        tv_rent_hours.setText(bean.orderInfo.rentHours + "小时");
        tv_rent_type.setText(bean.orderInfo.getRent_type());
        tv_unlock_code.setText(bean.orderInfo.unlockCode);
        tv_stimer.setText(bean.orderInfo.stimer);//订单详情开始时间
        tv_ts_time.setText(bean.t);
        tv_etime.setText(bean.orderInfo.etimer);  //结束时间
        // Used time is complaint time minus order start time in milliseconds, e.g. start 10:00 and
        // complaint 11:30 give 5,400,000 ms for longToHHmm to format.
        long timems = DateUtils.getTimeMS(bean.t) - DateUtils.getTimeMS(bean.orderInfo.stimer);
        tv_used_time.setText(DateUtils.longToHHmm(timems));   //已用时间
        tv_complain_id.setText(bean.id);
        tv_ts_time2.setText(bean.t);//投诉时间
        tv_ruserid.setText(bean.ruserid);
        tv_ts_userqq.setText(bean.tsUserqq);
        tv_ts_lx.setText(bean.lx);
        tv_ts_re.setText(bean.re);

        // The status sections are checked in order and each matching branch returns early: status
        // 5, then platform handling, then an unhandled seller settlement, then a handled or
        // finished one. A status of 5 shows only the result message.
        if (bean.zt == 5) {
            ll_buyer_msg.setVisibility(View.GONE);
            ll_deal_result_t.setVisibility(View.VISIBLE);
            tv_deal_result_t.setText(bean.ly);//留言
            return;
        } else {
            ll_deal_result_t.setVisibility(View.GONE);
        }
        // With tsDealType 1 the platform handles the complaint, so only its status shows, plus the
        // admin message once the status text reads as finished.
        if (1 == bean.tsDealType) {
            ll_plat_zt.setVisibility(View.VISIBLE);
            tv_plat_zt.setText(bean.getZt());
            if ("客服处理完成".equals(bean.getZt())) {
                ll_admin_ly.setVisibility(View.VISIBLE);
                tv_admin_ly.setText(bean.ly);
            }
            return;
        }


        // The seller has not answered yet, so only that status is shown and no buyer action is
        // offered.
        if ("未处理".equals(bean.getSeller_deal_status())) {
            ll_seller_deal.setVisibility(View.VISIBLE);
            tv_seller_deal.setText(bean.getSeller_deal_status());
            return;
        }

        // Refund, cost and seller note show for both a handled and a finished settlement; any
        // other seller status falls through and shows none of these sections.
        if ("已处理".equals(bean.getSeller_deal_status()) || "已完成".equals(bean.getSeller_deal_status())) {
            ll_money_renturn.setVisibility(View.VISIBLE);
            ll_cost_money.setVisibility(View.VISIBLE);
            ll_hao_ms.setVisibility(View.VISIBLE);
            // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 7.0 gives "7" and
            // 7.456 gives "7.46".
            DecimalFormat df = new DecimalFormat("#.##");
            tv_money_renturn.setText(df.format(bean.seller_deal_info.moneyReturn) + "元");
            // Cost is what the tenant keeps paying: total 20 with refund 7.5 shows "12.5元".
            tv_cost_money.setText(df.format(bean.seller_deal_info.totalMoney - bean.seller_deal_info.moneyReturn) + "元");
            tv_hao_ms.setText(bean.seller_deal_info.ms + "");
            // Tenant has not responded, so the agree/disagree panel opens with agree preselected,
            // matching the URL the submit branch picks from that selection.
            if ("未回应".equals(bean.getBuyer_deal_status())) {
                ll_buyer_deal.setVisibility(View.VISIBLE);
                tv_ruser_agree.setSelected(true);
                tv_ruser_disagree.setSelected(false);
                //初始化倒计时
                lefttime = (900 * 1000) + DateUtils.getTimeMS(bean.seller_deal_info.addTime) - DateUtils.getTimeMS(bean.curTime);
                lefttime = lefttime / 1000;
                // Only one countdown thread is started; a later reload only overwrites lefttime,
                // which the running thread keeps counting down.
                if (myThread == null) {
                    myThread = new MyThread();
                    myThread.start();
                }
            } else if ("不同意".equals(bean.getBuyer_deal_status())) {//客户不同意处理
                ll_buyer_deal_status.setVisibility(View.VISIBLE);
                ll_ru_msg.setVisibility(View.VISIBLE);
                tv_buyer_deal_status.setText(bean.getBuyer_deal_status());
                tv_ru_msg.setText(bean.seller_deal_info.ruMsg);
                // When the platform has stepped in, its remark and status are shown too, plus the
                // admin message if the status text reads as finished.
                if (1 == bean.platInvolve) {
                    ll_plat_involve_remark.setVisibility(View.VISIBLE);
                    ll_plat_zt.setVisibility(View.VISIBLE);
                    tv_plat_involve_remark.setText(bean.platInvolveRemark);
                    tv_plat_zt.setText(bean.getZt());
                    if ("客服处理完成".equals(bean.getZt())) {
                        ll_admin_ly.setVisibility(View.VISIBLE);
                        tv_admin_ly.setText(bean.ly);
                    }
                }
                return;
            } else {
                // Any other tenant answer, such as agreement, is shown as plain status text with
                // no further action.
                ll_buyer_deal_status.setVisibility(View.VISIBLE);
                tv_buyer_deal_status.setText(bean.getBuyer_deal_status());
            }
        }
    }

    @Override
    public void loadAgreeDealData(String msg) {
        // The response message is not shown; the screen simply closes.
        finish();
    }

    @Override
    public void showLoadFailMsg(String error) {
        showToastMsg(error);
    }

    /**
     * The agree and disagree buttons act as a two-way toggle via the selected state; the submit
     * button sends whichever one is selected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ruser_agree:
                tv_ruser_agree.setSelected(true);
                tv_ruser_disagree.setSelected(false);
                et_buyer_deal.setVisibility(View.GONE);
                agreeUrl = Api.POST_AGREE_TSDEAL;
                disagreeMs = "";
                break;
            case R.id.tv_ruser_disagree:
                tv_ruser_agree.setSelected(false);
                tv_ruser_disagree.setSelected(true);
                et_buyer_deal.setVisibility(View.VISIBLE);
                agreeUrl = Api.POST_DISAGREE_TSDEAL;
                // Read at the moment of the tap, so text typed afterwards is not in this field;
                // the submit branch reads the box again.
                disagreeMs = et_buyer_deal.getText().toString().trim();
                break;
            case R.id.tv_sure_disagree://提交数据了
                HashMap<String, Object> map = new HashMap<>();
                // The ids come from the seller settlement stored by the last loadDetailData call.
                map.put("token", "" + token);
                map.put("tsDealId", "" + detailBean.id);
                map.put("tsId", "" + detailBean.tsId);
                // The reject message is sent only while the edit box is visible, which the
                // disagree button turns on and the agree button turns off.
                if (et_buyer_deal.getVisibility() == View.VISIBLE) {
                    map.put("ms", "" + et_buyer_deal.getText().toString().trim());
                }
                // The endpoint follows the agree button's selected state at submit time,
                // overriding whatever the toggle buttons stored earlier.
                if (tv_ruser_agree.isSelected()) {
                    agreeUrl = Api.POST_AGREE_TSDEAL;

                } else {
                    agreeUrl = Api.POST_DISAGREE_TSDEAL;
                }
                getPresenter().doAgreeDeal(map, agreeUrl);
                break;
            case R.id.tv_view_screenshot://查看截图
                // Taps before the detail data has loaded do nothing, since leaseOrderBean is still
                // null.
                if (leaseOrderBean != null) {
                    String screenshot = Api.POST_VIEW_SCREEN_SHOT + "?token=" + token + "&unlockCode=" + leaseOrderBean.unlockCode;
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScreenShotActivity.class);
                    intent.putExtra("title", "查看截图");
                    // The unlock code identifies the screenshots to show in ScreenShotActivity.
                    intent.putExtra("unlock_code", leaseOrderBean.unlockCode);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Seconds left on the tenant's response deadline; written by loadDetailData and onDestroy on
     * the UI thread and decremented by MyThread.
     */
    private long lefttime;
    /**
     * Holds the single countdown thread so it can be interrupted in onDestroy.
     */
    private MyThread myThread;

    /**
     * Ticks once per second, decrementing lefttime and posting the formatted remainder to
     * tv_count_down. If lefttime starts at 0 or below, the loop never runs and the label is never
     * updated.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            // The loop ends when lefttime reaches 0 or below, or when the thread is interrupted.
            // onDestroy interrupts it, so the thread stops as soon as the screen closes.
            while (lefttime > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                // Decrement happens after the sleep, so the first update shows one second less:
                // 600 becomes 599, shown as "9分59秒".
                lefttime--;
                final String s = toTime((int) lefttime);
                // View updates must run on the UI thread, so the text is computed here and posted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tv_count_down != null) {
                            tv_count_down.setText(s);
                        }
                    }
                });
            }
        }

    }

    /**
     * Formats seconds as minutes and seconds; minutes are taken modulo 60, so 125 gives "2分5秒" and
     * 3725 gives "2分5秒" as well.
     */
    private static String toTime(int time) {
        String timeStr = "";
        if (time > 0) {
            int minute = time / 60 % 60;//分
            int second = time % 60;//秒
            timeStr = minute + "分" + second + "秒";
        } else {
            // Zero and negative values both show as zero time.
            timeStr = "0分0秒";
        }
        return timeStr;
    }

    @Override
    public void onDestroy() {
        // Setting lefttime to 0 and interrupting the thread end the countdown loop in MyThread.
        lefttime = 0;
        // The thread exists only if a pending tenant response started the countdown.
        if (myThread != null) {
            myThread.interrupt();
        }
        super.onDestroy();

    }
}
