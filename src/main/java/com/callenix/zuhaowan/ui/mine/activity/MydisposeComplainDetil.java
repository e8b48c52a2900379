/*
 * Shows the detail of one complaint against a lease order and lets the buyer answer the seller's
 * handling of it. initData reads the stored token and the complaint id from the intent, and each
 * onResume sends both to the presenter, which hands a DisposeComplainBean back through doLoadData.
 * doLoadData fills the order and complaint fields, then picks which handling sections to show from
 * the deal type, the seller status and the buyer status. While the buyer has not responded, the
 * agree and disagree clicks set agreeUrl, and the confirm click posts it through doAgreeDeal;
 * doAgreeDealData then shows a result dialog and reloads. A background thread counts down the
 * seconds left to respond and writes each value to tv_count_down on the UI thread.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.ComplainDealDetailBean;
import com.callenix.zuhaowan.bean.DisposeComplainBean;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.ui.mine.presenter.MyDisposeComplainDetilPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyDisposeComplainDetilView;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves both as the click listener for its own views and as the view callback the presenter
 * reports results to.
 */
public class MydisposeComplainDetil extends BaseActivity implements View.OnClickListener, MyDisposeComplainDetilView {

    private LinearLayout ll_back;
    private TextView tv_title;
    private ImageView iv_image;

    private TextView tv_gamename_zone_server;//游戏，大区，服务器
    private TextView tv_rent_mintime;//出租时长
    private TextView tv_game_pn, tv_game_rolename, tv_game_id;//平台昵称，游戏角色名，游戏账号
    private TextView tv_act_id;//活动区编号
    private TextView tv_order_id;//订单号
    private TextView tv_huserid;//卖家编号
    private TextView tv_pmoney;//租金
    private TextView tv_bzmoney;//保证金
    private TextView tv_rent_hours;//租赁时间
    private TextView tv_rent_type;//租赁类型
    private TextView tv_unlock_code;//解锁码
    private TextView tv_stimer;//开始时间
    private TextView tv_ts_time;//投诉时间
    private TextView tv_ts_time2;//投诉时间
    private TextView tv_etime;//结束时间
    private TextView tv_used_time;//已用时间
    private TextView tv_complain_id;//投诉编号
    private TextView tv_ruserid;//买家编号
    private TextView tv_ts_userqq;//投诉人QQ
    private TextView tv_ts_lx;//投诉类型
    private TextView tv_ts_re;//投诉内容
    private EditText et_buyer_deal;//买家回应

    private LinearLayout ll_money_renturn;//归还
    private TextView tv_money_renturn;
    private LinearLayout ll_cost_money;//扣除
    private TextView tv_cost_money;
    private LinearLayout ll_hao_ms;//商家回应
    private TextView tv_hao_ms;
    private LinearLayout ll_buyer_deal;//未回应
    private TextView tv_ruser_agree;//同意
    private TextView tv_ruser_disagree;//不同意
    private TextView tv_sure_disagree;//同意or不同意
    private LinearLayout ll_ru_msg;//不同意时
    private TextView tv_ru_msg;

    private LinearLayout ll_plat_involve_remark;//平台介入
    private TextView tv_plat_involve_remark;
    private LinearLayout ll_plat_zt;//平台状态
    private TextView tv_plat_zt;
    private LinearLayout ll_admin_ly;//客服处理意见
    private TextView tv_admin_ly;

    private TextView tv_view_screenshot;//查看截图

    private LinearLayout ll_seller_deal;//卖家未处理
    private TextView tv_seller_deal;
    private LinearLayout ll_buyer_deal_status;//买家处理状态
    private TextView tv_buyer_deal_status;
    private TextView tv_count_down;


    /**
     * Read once in initData from shared preferences, with "" as the default when nothing is
     * stored, and sent with every request.
     */
    private String token;
    /**
     * Comes from the intent extra "TsId"; if that is absent the request carries the text "null",
     * because of the "" + concatenation in onResume.
     */
    private String tsId;
    /**
     * Endpoint the confirm click posts to. doLoadData sets it to the agree endpoint only while it
     * is still null, and the agree and disagree clicks switch it, so its value survives reloads.
     */
    private String agreeUrl;
    /**
     * Captured at the moment disagree is clicked; the confirm request reads the edit box directly
     * instead.
     */
    private String disagreeMs;
    /**
     * Built in onResume and reused by doAgreeDealData, so the reload after a response queries the
     * same complaint.
     */
    private Map<String, String> prams;
    private KProgressHUD hud;
    private MyDisposeComplainDetilPresenter presenter;
    /**
     * Last loaded response; leaseOrderBean and detailBean are its nested order and deal parts,
     * taken from it in doLoadData.
     */
    private DisposeComplainBean bean;
    private LeaseOrderBean leaseOrderBean;
    private ComplainDealDetailBean detailBean;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mydispose_complain_detil);
    }

    @Override
    public void initViews() {
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        iv_image = findViewById(R.id.iv_image);
        tv_gamename_zone_server = findViewById(R.id.tv_gamename_zone_server);
        tv_rent_mintime = findViewById(R.id.tv_rent_mintime);
        tv_game_pn = findViewById(R.id.tv_game_pn);
        tv_game_rolename = findViewById(R.id.tv_game_rolename);
        tv_game_id = findViewById(R.id.tv_game_id);
        tv_act_id = findViewById(R.id.tv_act_id);
        tv_order_id = findViewById(R.id.tv_order_id);
        tv_huserid = findViewById(R.id.tv_huserid);
        tv_pmoney = findViewById(R.id.tv_pmoney);
        tv_bzmoney = findViewById(R.id.tv_bzmoney);
        tv_rent_hours = findViewById(R.id.tv_rent_hours);
        tv_rent_type = findViewById(R.id.tv_rent_type);
        tv_unlock_code = findViewById(R.id.tv_unlock_code);
        tv_stimer = findViewById(R.id.tv_stimer);
        tv_ts_time = findViewById(R.id.tv_ts_time);
        tv_ts_time2 = findViewById(R.id.tv_ts_time2);
        tv_etime = findViewById(R.id.tv_etime);
        tv_used_time = findViewById(R.id.tv_used_time);
        tv_complain_id = findViewById(R.id.tv_complain_id);
        tv_ruserid = findViewById(R.id.tv_ruserid);
        tv_ts_userqq = findViewById(R.id.tv_ts_userqq);
        tv_ts_lx = findViewById(R.id.tv_ts_lx);
        tv_ts_re = findViewById(R.id.tv_ts_re);
        ll_money_renturn = findViewById(R.id.ll_money_renturn);
        tv_money_renturn = findViewById(R.id.tv_money_renturn);
        ll_cost_money = findViewById(R.id.ll_cost_money);
        tv_cost_money = findViewById(R.id.tv_cost_money);
        ll_hao_ms = findViewById(R.id.ll_hao_ms);
        tv_hao_ms = findViewById(R.id.tv_hao_ms);
        ll_buyer_deal = findViewById(R.id.ll_buyer_deal);
        tv_ruser_agree = findViewById(R.id.tv_ruser_agree);
        tv_ruser_disagree = findViewById(R.id.tv_ruser_disagree);
        et_buyer_deal = findViewById(R.id.et_buyer_deal);
        ll_ru_msg = findViewById(R.id.ll_ru_msg);
        tv_ru_msg = findViewById(R.id.tv_ru_msg);

        ll_plat_involve_remark = findViewById(R.id.ll_plat_involve_remark);
        tv_plat_involve_remark = findViewById(R.id.tv_plat_involve_remark);
        ll_plat_zt = findViewById(R.id.ll_plat_zt);
        tv_plat_zt = findViewById(R.id.tv_plat_zt);
        ll_admin_ly = findViewById(R.id.ll_admin_ly);
        tv_admin_ly = findViewById(R.id.tv_admin_ly);

        ll_seller_deal = findViewById(R.id.ll_seller_deal);
        tv_seller_deal = findViewById(R.id.tv_seller_deal);

        ll_buyer_deal_status = findViewById(R.id.ll_buyer_deal_status);
        tv_buyer_deal_status = findViewById(R.id.tv_buyer_deal_status);

        tv_sure_disagree = findViewById(R.id.tv_sure_disagree);
        tv_view_screenshot = findViewById(R.id.tv_view_screenshot);

        tv_count_down = findViewById(R.id.tv_count_down);
    }

    @Override
    public void initData() {
        tv_title.setText("详情页");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        tsId = getIntent().getStringExtra("TsId");
        presenter = new MyDisposeComplainDetilPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so coming back from ScreenShotActivity or another screen loads
        // the complaint again.
        prams = new HashMap<>();
        prams.put("token", "" + token);
        prams.put("id", "" + tsId);
        // The presenter reports back through doLoadData on success or showLoadFailMsg on failure.
        presenter.doLoadList(Api.POST_COMPLAINDESC, prams);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        tv_view_screenshot.setOnClickListener(this);
        tv_sure_disagree.setOnClickListener(this);
        tv_ruser_agree.setOnClickListener(this);
        tv_ruser_disagree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_view_screenshot:
                // Ignored until order info has been loaded; the unlock code and a title are the
                // only data passed to ScreenShotActivity.
                if (leaseOrderBean != null) {
                    String url = Api.POST_VIEW_SCREEN_SHOT + "?token=" + token + "&unlockCode=" + leaseOrderBean.getUnlock_code();
                    Intent intent = new Intent();
                    intent.setClass(mContext, ScreenShotActivity.class);
                    intent.putExtra("title", "查看截图");
                    intent.putExtra("unlock_code", leaseOrderBean.getUnlock_code());
                    startActivity(intent);
                }
                break;
            case R.id.tv_ruser_agree:
                // Choosing agree hides the message box, so the confirm request then carries no
                // "ms" field.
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
                // At this point the box has just been shown, so the trimmed text is whatever was
                // already typed into it.
                disagreeMs = et_buyer_deal.getText().toString().trim();
                break;
            case R.id.tv_sure_disagree:
                Map<String, String> map = new HashMap<>();
                map.put("token", "" + token);
                // Both ids come from ts_deal_detail, so confirm needs a loaded response with a
                // deal detail.
                map.put("tsDealId", "" + detailBean.getId());
                map.put("tsId", "" + detailBean.getTs_id());
                // The message is sent only while the box is visible, that is, after disagree was
                // chosen; it is trimmed first.
                if (et_buyer_deal.getVisibility() == View.VISIBLE) {
                    map.put("ms", "" + et_buyer_deal.getText().toString().trim());
                }
                // agreeUrl alone decides whether this posts to the agree or the disagree endpoint.
                presenter.doAgreeDeal(agreeUrl, map);


                break;
        }
    }

    @Override
    public void showProgress() {
        // Each call creates a new HUD and replaces the reference, so hideProgress can dismiss only
        // the most recent one.
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        // The null check covers a hide that arrives before any show.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doLoadData(DisposeComplainBean bean) {
        this.bean = bean;
        leaseOrderBean = bean.getOrderInfo();
        detailBean = bean.getTs_deal_detail();

        // Prefixing "" turns the order id into text; the other values are passed to setText as
        // they are.
        tv_order_id.setText("" + bean.getDid());
        tv_huserid.setText(bean.getHuserid());
        tv_ts_time.setText(bean.getT());

        // The order section, including the used time, is filled only when order info is present;
        // otherwise those views keep their previous text.
        if (leaseOrderBean != null) {
            ImageLoaderUtils.display(this, iv_image, leaseOrderBean.getImageurl());
            tv_gamename_zone_server.setText(getString(R.string.game_zone_server, leaseOrderBean.getGame_name(), leaseOrderBean.getGame_zone_name(),
                    leaseOrderBean.getGame_server_name()));
            tv_rent_mintime.setText(leaseOrderBean.getSzq() + "小时");
            tv_game_pn.setText(leaseOrderBean.getPn());
            tv_game_rolename.setText(leaseOrderBean.getJsm());
            tv_game_id.setText(leaseOrderBean.getZh());
            tv_act_id.setText(leaseOrderBean.getAct_id());
            tv_pmoney.setText(leaseOrderBean.getPmoney());
            tv_bzmoney.setText(leaseOrderBean.getBzmoney());
            tv_rent_hours.setText(leaseOrderBean.getRent_hours() + "");
            tv_rent_type.setText(leaseOrderBean.getRent_type());
            tv_unlock_code.setText(leaseOrderBean.getUnlock_code());
            tv_stimer.setText(leaseOrderBean.getStimer());
            tv_etime.setText(leaseOrderBean.getEtimer());

            // Used time is the complaint time minus the lease start, both parsed by
            // DateUtils.getTimeMS. A start at 10:00 and a complaint at 11:30 give 5,400,000 ms,
            // which longToHHmm then formats.
            long usedTime = DateUtils.getTimeMS(bean.getT()) - DateUtils.getTimeMS(leaseOrderBean.getStimer());
            tv_used_time.setText(DateUtils.longToHHmm(usedTime));
        }
        tv_complain_id.setText(bean.getId() + "");
        tv_ts_time2.setText(bean.getT() + "");
        tv_ruserid.setText(bean.getRuserid() + "");
        tv_ts_userqq.setText(bean.getTs_userqq() + "");
        tv_ts_lx.setText(bean.getLx() + "");
        tv_ts_re.setText(bean.getRe() + "");

        // Platform handling (ts_deal_type 1) takes precedence. The seller and buyer status
        // sections are shown only when it is not 1. Every section is hidden first, so a reload
        // shows only those of the new state.
        ll_plat_zt.setVisibility(View.GONE);
        ll_admin_ly.setVisibility(View.GONE);
        ll_seller_deal.setVisibility(View.GONE);
        ll_money_renturn.setVisibility(View.GONE);
        ll_cost_money.setVisibility(View.GONE);
        ll_hao_ms.setVisibility(View.GONE);
        ll_buyer_deal.setVisibility(View.GONE);
        ll_buyer_deal_status.setVisibility(View.GONE);
        ll_ru_msg.setVisibility(View.GONE);
        ll_plat_involve_remark.setVisibility(View.GONE);
        if (1 == bean.getTs_deal_type()) {
            //平台处理

            ll_plat_zt.setVisibility(View.VISIBLE);
            // The admin's remark appears only when the platform status equals "客服处理完成" exactly.
            tv_plat_zt.setText(bean.getZt());
            if ("客服处理完成".equals(bean.getZt())) {
                ll_admin_ly.setVisibility(View.VISIBLE);
                tv_admin_ly.setText(bean.getLy());
            }
        } else if ("未处理".equals(bean.getSeller_deal_status())) {
            //投诉已受理
            ll_seller_deal.setVisibility(View.VISIBLE);
            tv_seller_deal.setText(bean.getSeller_deal_status());
        } else if ("已处理".equals(bean.getSeller_deal_status()) || "已完成".equals(bean.getSeller_deal_status())) {//卖家已处理
            ll_money_renturn.setVisibility(View.VISIBLE);
            ll_cost_money.setVisibility(View.VISIBLE);
            ll_hao_ms.setVisibility(View.VISIBLE);
            // "#.##" keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5", 3.456
            // gives "3.46" and 20.0 gives "20".
            DecimalFormat df = new DecimalFormat("#.##");
            tv_money_renturn.setText(df.format(detailBean.getMoney_renturn()) + "元");
            // The deduction is the total minus the returned amount: a total of 50 with 30 returned
            // shows "20元".
            tv_cost_money.setText(df.format(detailBean.getTotal_money() - detailBean.getMoney_renturn()) + "元");
            tv_hao_ms.setText(detailBean.getMs() + "");
            // While the buyer has not responded, the agree and disagree controls are shown with
            // agree preselected.
            if ("未回应".equals(bean.getBuyer_deal_status())) {
                ll_buyer_deal.setVisibility(View.VISIBLE);
                tv_ruser_agree.setSelected(true);
                tv_ruser_disagree.setSelected(false);
                if (agreeUrl == null) {
                    //默认选中同意
                    agreeUrl = Api.POST_AGREE_TSDEAL;
                }

                // The deadline is the seller's deal time plus 15 minutes, compared with the
                // server's curTime rather than the device clock. Adding at 10:00:00 with curTime
                // 10:05:30 leaves 570 seconds.
                long sell_ts_time = DateUtils.getTimeMS(bean.getTs_deal_detail().getAdd_time()) + 15 * 60 * 1000;
                long now = DateUtils.getTimeMS(bean.getCurTime());
                // This goes negative once the deadline has passed, and then the counting loop
                // never runs.
                lefttime = (sell_ts_time - now) / 1000;
                // At most one thread is started per activity. Later reloads only reset lefttime,
                // which a running thread picks up at its next check, and a thread that has already
                // ended is not started again.
                if (myThread == null) {
                    myThread = new MyThread();
                    myThread.start();
                }
            } else if ("不同意".equals(bean.getBuyer_deal_status())) {
                ll_buyer_deal_status.setVisibility(View.VISIBLE);
                ll_ru_msg.setVisibility(View.VISIBLE);
                tv_buyer_deal_status.setText(bean.getBuyer_deal_status());
                tv_ru_msg.setText(detailBean.getRu_msg());

                if (1 == bean.getPlat_involve()) {
                    //平台处理
                    ll_plat_involve_remark.setVisibility(View.VISIBLE);
                    ll_plat_zt.setVisibility(View.VISIBLE);
                    tv_plat_involve_remark.setText(bean.getPlat_involve_remark());
                    tv_plat_zt.setText(bean.getZt());
                    if ("客服处理完成".equals(bean.getZt())) {
                        ll_admin_ly.setVisibility(View.VISIBLE);
                        tv_admin_ly.setText(bean.getLy());
                    }
                }
            } else {
                // Any other buyer status is shown as plain text, with no controls.
                ll_buyer_deal_status.setVisibility(View.VISIBLE);
                tv_buyer_deal_status.setText(bean.getBuyer_deal_status());
            }
        }

    }

    @Override
    public void doAgreeDealData(String msg) {
        // The dialog shows the server message, and the reload with the same prams redraws the
        // sections for the new status.
        initMDDialog(msg);
        presenter.doLoadList(Api.POST_COMPLAINDESC, prams);

    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        // Interrupting breaks the thread's sleep, and run returns on InterruptedException, so no
        // further text is posted after destroy.
        if (myThread != null) {
            myThread.interrupt();
        }
        super.onDestroy();
    }

    //提示dialog
    private void initMDDialog(String msg) {
        // The builder takes height and width as fractions; the dialog ignores outside touches, so
        // only its buttons close it.
        MDAlertDialog mdDialog = new MDAlertDialog.Builder(mContext)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setCanceledOnTouchOutside(false)//点击dialog之外的地方dialog不消失
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonTextColor(R.color.white)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // The confirm button also closes this activity, while the other two
                        // buttons only dismiss the dialog.
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build();
        mdDialog.show();
    }

    /**
     * Created at most once, in doLoadData, and interrupted in onDestroy.
     */
    private MyThread myThread;
    /**
     * Belongs to this activity instance. It is written on the UI thread
     * and decremented on MyThread.
     */
    private volatile long lefttime;//还剩余的时间（秒）

    /**
     * Ticks once per second, lowering lefttime and posting the formatted remaining time.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {


            // lefttime is read again on every pass, so a reload that sets a new value changes how
            // long the loop keeps running.
            while (lefttime > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                // The decrement comes after the sleep, so the first value shown is one second less
                // than the starting value.
                lefttime = lefttime - 1;


                // The text is built on this thread and only the setText call is posted to the UI
                // thread with runOnUiThread.
                final String text = toTime((int) lefttime);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_count_down.setText(text);
                    }
                });


            }
        }
    }

    /**
     * Formats seconds as minutes and seconds. Taking the minutes mod 60 drops whole hours: 570
     * gives "9分30秒", 3725 gives "2分5秒", and zero or a negative value gives "0分0秒".
     */
    private static String toTime(int time) {
        String timeStr;
        if (time > 0) {
            int minute = time / 60;
            minute = minute % 60;
            int second = time % 60;
            timeStr = minute + "分" + second + "秒";
        } else {
            timeStr = "0分" + 0 + "秒";
        }
        return timeStr;
    }

}
