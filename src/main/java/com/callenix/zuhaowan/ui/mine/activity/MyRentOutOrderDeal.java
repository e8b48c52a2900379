/*
 * Shows one rented-out order together with its complaint record, and lets the user submit a
 * negotiated settlement: a return amount, a choice on the bzmoney deposit, and a message. initData
 * reads the order and the tsListBean from the Intent, then asks the presenter for fresh order
 * detail by order id. The presenter answers through doLoadDataDetil, which replaces the order bean
 * and calls fillData. fillData fills every view, resets the deposit choice and starts a background
 * countdown. Submitting sends the settlement; the reply message appears in a dialog whose buttons
 * all close the screen.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;
import com.callenix.zuhaowan.bean.TsListBean;
import com.callenix.zuhaowan.ui.mine.presenter.MyRentOutOrderDealPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutOrderDealView;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.ImageLoaderUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class MyRentOutOrderDeal extends BaseActivity implements View.OnClickListener, MyRentOutOrderDealView {

   //标题
   private TextView tv_title;
   private LinearLayout ll_back;
   private KProgressHUD hud;
   //上半部分
   private TextView tv_gamename_zone_server;
   private TextView tv_rent_mintime;
   private TextView tv_game_pn;
   private TextView tv_game_rolename;
   private TextView tv_game_id;
   private TextView tv_act_id;
    private ImageView iv_image;
   //订单信息
   private TextView tv_order_id;
   private TextView tv_huserid;
   private TextView tv_pmoney;
   private TextView tv_bzmoney;
   private TextView tv_rent_hours;
   private TextView tv_rent_type;
   private TextView tv_unlock_code;
   private TextView tv_stimer;
   //投诉
   private TextView tv_ts_time;
   private TextView tv_ts_time2;
   private TextView tv_etime;
   private TextView tv_used_time;
   private TextView tv_complain_id;
   private TextView tv_ruserid;
   private TextView tv_ts_userqq;
   private TextView tv_ts_lx;
   private TextView tv_ts_re;
   private TextView tv_view_screenshot;
   //双方协商解决
   private LinearLayout ll_hao_deal;
   private EditText et_retrun_money;
   private TextView tv_max_rent_money;
   private EditText et_hao_ms;
   private TextView tv_hao_suredeal;
    private MyRentOutOrderDealPresenter presenter;
    private String token;
    /**
     * Comes from the Intent first and is then replaced by the presenter's detail reply; fillData
     * and the submit check read the replaced copy.
     */
    private RentOutOrderDetilBean bean;
    private TsListBean tsListBean;
    private TextView tv_count_down;
    /**
     * Seconds left on the countdown, written by fillData on the UI thread and decremented by
     * MyThread.
     */
    private long lefttime;
    /**
     * Never set back to null, so the countdown thread starts at most once per activity, even if
     * fillData runs again.
     */
    private MyThread myThread;
    private TextView tv_bzmoney_agree;
    private TextView tv_bzmoney_disagree;
    private LinearLayout ll_bzmoney_return;
    private TextView tv_bzmoney_disagree_show;

    /**
     * True while "agree" is selected; onClick sends it inverted, with true as "0" and false as
     * "1".
     */
    private boolean bzmoneySeize;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mydispose_complain_detil);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_gamename_zone_server = (TextView) findViewById(R.id.tv_gamename_zone_server);
        tv_rent_mintime = (TextView) findViewById(R.id.tv_rent_mintime);
        tv_game_pn = (TextView) findViewById(R.id.tv_game_pn);
        tv_game_rolename = (TextView) findViewById(R.id.tv_game_rolename);
        tv_game_id = (TextView) findViewById(R.id.tv_game_id);
        tv_act_id = (TextView) findViewById(R.id.tv_act_id);
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        tv_huserid = (TextView) findViewById(R.id.tv_huserid);
        tv_pmoney = (TextView) findViewById(R.id.tv_pmoney);
        tv_bzmoney = (TextView) findViewById(R.id.tv_bzmoney);
        tv_rent_hours = (TextView) findViewById(R.id.tv_rent_hours);
        tv_rent_type = (TextView) findViewById(R.id.tv_rent_type);
        tv_unlock_code = (TextView) findViewById(R.id.tv_unlock_code);
        tv_stimer = (TextView) findViewById(R.id.tv_stimer);
        tv_ts_time = (TextView) findViewById(R.id.tv_ts_time);
        tv_ts_time2 = (TextView) findViewById(R.id.tv_ts_time2);
        tv_etime = (TextView) findViewById(R.id.tv_etime);
        tv_used_time = (TextView) findViewById(R.id.tv_used_time);
        tv_complain_id = (TextView) findViewById(R.id.tv_complain_id);
        tv_ruserid = (TextView) findViewById(R.id.tv_ruserid);
        tv_ts_userqq = (TextView) findViewById(R.id.tv_ts_userqq);
        tv_ts_lx = (TextView) findViewById(R.id.tv_ts_lx);
        tv_ts_re = (TextView) findViewById(R.id.tv_ts_re);
        tv_view_screenshot = (TextView) findViewById(R.id.tv_view_screenshot);
        ll_hao_deal = (LinearLayout) findViewById(R.id.ll_hao_deal);
        et_retrun_money = (EditText) findViewById(R.id.et_retrun_money);
        tv_max_rent_money = (TextView) findViewById(R.id.tv_max_rent_money);
        et_hao_ms = (EditText) findViewById(R.id.et_hao_ms);
        tv_hao_suredeal = (TextView) findViewById(R.id.tv_hao_suredeal);
        tv_bzmoney_agree = (TextView) findViewById(R.id.tv_bzmoney_agree);
        tv_bzmoney_disagree = (TextView) findViewById(R.id.tv_bzmoney_disagree);
        ll_bzmoney_return = (LinearLayout) findViewById(R.id.ll_bzmoney_return);
        tv_bzmoney_disagree_show = (TextView) findViewById(R.id.tv_bzmoney_disagree_show);
        tv_count_down = (TextView) findViewById(R.id.tv_count_down);
        // Makes the settlement block visible from the start, independent of the loaded data.
        ll_hao_deal.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        tv_title.setText("详情页");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        bean = (RentOutOrderDetilBean) getIntent().getExtras().get("RentOutOrderDetilBean");
        tsListBean = (TsListBean) getIntent().getExtras().get("TsListBean");
        presenter = new MyRentOutOrderDealPresenter(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", "" + token);
        // Only the order id from the Intent's bean is sent; the views stay empty until
        // doLoadDataDetil delivers the full detail.
        map.put("orderId", "" + bean.getId());
        presenter.doLoadList(Api.POST_LIST_ORDER_DETAIL, map);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        tv_view_screenshot.setOnClickListener(this);
        tv_hao_suredeal.setOnClickListener(this);
        tv_bzmoney_agree.setOnClickListener(this);
        tv_bzmoney_disagree.setOnClickListener(this);
    }

    public void fillData() {
        ImageLoaderUtils.display(this, iv_image, bean.getImgurl());
        tv_gamename_zone_server.setText(getString(R.string.game_zone_server, bean.getGame_name(), bean.getGame_zone_name(), bean.getGame_server_name()));
        tv_rent_mintime.setText(bean.getSzq() + "小时");
        tv_game_pn.setText(bean.getPn());
        tv_game_rolename.setText(bean.getJsm());
        tv_game_id.setText(bean.getZh());
        tv_act_id.setText(bean.getAct_id());
        tv_order_id.setText(bean.getId() + "");
        tv_huserid.setText(tsListBean.getRuserid());
        // Prints at most two decimals and drops trailing zeros; for example, 12.0 shows "12", 12.5
        // shows "12.5" and 3.456 shows "3.46".
        DecimalFormat df = new DecimalFormat("#.##");
        tv_pmoney.setText(df.format(bean.getPmoney()) + "");
        tv_bzmoney.setText(df.format(bean.getBzmoney()) + "");
        tv_rent_hours.setText(bean.getRent_hours() + "");
        tv_rent_type.setText(bean.getRent_type());
        tv_unlock_code.setText(bean.getUnlock_code());
        tv_stimer.setText(bean.getStimer());
        tv_ts_time.setText(tsListBean.getT());
        tv_etime.setText(bean.getEtimer());
        tv_complain_id.setText(tsListBean.getId() + "");
        tv_ts_time2.setText(tsListBean.getT() + "");
        tv_ruserid.setText(tsListBean.getRuserid() + "");
        tv_ts_userqq.setText(bean.getTs_userqq() + "");
        tv_ts_lx.setText(tsListBean.getLx() + "");
        tv_ts_re.setText(tsListBean.getRe() + "");
        tv_max_rent_money.setText(bean.getPm() + "");
        // Every fillData call resets the deposit choice to "agree", matching the initial value of
        // bzmoneySeize.
        tv_bzmoney_agree.setSelected(true);
        tv_bzmoney_disagree.setSelected(false);
        tv_bzmoney_disagree_show.setVisibility(View.GONE);
        bzmoneySeize = true;
        // With a zero deposit, the agree/disagree block is hidden, so bzmoneySeize stays true and
        // is sent as "0".
        if (bean.getBzmoney() == 0) {
            ll_bzmoney_return.setVisibility(View.GONE);
        }
        // Elapsed time is the complaint time minus the order start time, both converted to
        // milliseconds by DateUtils.getTimeMS and then formatted by DateUtils.longToHHmm.
        long usedTime = DateUtils.getTimeMS(tsListBean.getT()) - DateUtils.getTimeMS(bean.getStimer());
        tv_used_time.setText(DateUtils.longToHHmm(usedTime));
        // seconds left of the 15-minute window after the complaint time
        lefttime = (15 * 60 * 1000 + DateUtils.getTimeMS(tsListBean.getT()) - DateUtils.getTimeMS(bean.getCurTime())) / 1000;
        if (myThread == null) {
            myThread = new MyThread();
            myThread.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_view_screenshot: //查看截图
                // Opens ScreenShotActivity with only a title and the order's unlock code; the
                // concatenated URL string is not passed on.
                if (bean!=null){
                    String s = Api.POST_VIEW_SCREEN_SHOT+"?token="+token+"&unlockCode="+bean.getUnlock_code();
                    Intent intent = new Intent();
                    intent.setClass(mContext,ScreenShotActivity.class);
                    intent.putExtra("title","查看截图");
                    intent.putExtra("unlock_code",bean.getUnlock_code());
                    startActivity(intent);
                }
                break;
            case R.id.tv_bzmoney_agree:
                tv_bzmoney_agree.setSelected(true);
                tv_bzmoney_disagree.setSelected(false);
                tv_bzmoney_disagree_show.setVisibility(View.GONE);
                bzmoneySeize = true;
                break;
            // Choosing "disagree" also resets the return amount to "0.00"; switching back to
            // "agree" keeps whatever amount is in the field at that point.
            case R.id.tv_bzmoney_disagree:
                tv_bzmoney_agree.setSelected(false);
                tv_bzmoney_disagree.setSelected(true);
                tv_bzmoney_disagree_show.setVisibility(View.VISIBLE);
                et_retrun_money.setText("0.00");
                bzmoneySeize = false;
                break;
            case R.id.tv_hao_suredeal: //确定
                // An empty or blank amount only shows a toast, and no request is sent.
                if (!TextUtils.isEmpty(et_retrun_money.getText().toString().trim())) {
                    double et_return = Double.valueOf(et_retrun_money.getText().toString().trim());
                    // The amount may equal getPm() but not exceed it. For example, with a limit of
                    // 20, entering 25 shows a toast and resets the field to 20; the user must tap
                    // confirm again to submit.
                    if (et_return > bean.getPm()) {
                        ToastUtils.shortToast(mContext, "本订单最多返还" + bean.getPm() + "元");
                        et_retrun_money.setText(bean.getPm() + "");
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("token", token);
                        map.put("id", tsListBean.getId() + "");
                        // The trimmed text is sent as typed, not the parsed double, so an input
                        // like "5.50" reaches the server unchanged.
                        map.put("moneyReturn", et_retrun_money.getText().toString().trim());
                        map.put("bzmoneySeize", bzmoneySeize?"0":"1");
                        map.put("dealMsg", et_hao_ms.getText().toString().trim());
                        // Goes through doLoad; its reply arrives in doLoadData, which opens the
                        // closing dialog.
                        presenter.doLoad(Api.POST_COMPLAIN_SELF_DEAL, map);
                    }
                } else {
                    ToastUtils.shortToast(mContext, "请输入返还金额");
                }
                break;
        }
    }

    /**
     * 自定义Dialog
     *
     * @param msg
     */
    private void initMDDialog(final String msg) {
        // A modal dialog that cannot be dismissed by tapping outside it; whichever button is
        // pressed, the activity finishes first and the dialog is dismissed afterwards.
        new MDAlertDialog.Builder(mContext)
                //设置对话框的宽高, 0-1 代表 0-100% 超出系统默认范围的值自动设置为默认大小
                .setHeight(0.21f)                           //屏幕高度*0.21
                .setWidth(0.7f)                             //屏幕宽度*0.7
                .setTitleVisible(true)                      //设置标题是否可见
                .setCanceledOnTouchOutside(false)           //设置点击屏幕Dialog不消失
                .setTitleText("提示")                        //设置标题内容
                .setTitleTextColor(R.color.black_light)                  //设置标题字体颜色
                .setContentText(msg)   //设置内容提示语
                .setContentTextColor(R.color.black_light)                //设置内容字体颜色
                .setLeftButtonTextColor(R.color.white)                   //设置左侧按钮字体颜色
                .setRightButtonText("确定")                  //设置右边按钮文字
                .setRightButtonTextColor(R.color.black_light)            //设置右侧按钮字体颜色
                .setTitleTextSize(16)                       //设置标题字体大小
                .setContentTextSize(14)                     //设置内容字体大小
                .setButtonTextSize(14)                      //设置左右两侧按钮字体大小
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showProgress() {
        // Each call replaces the field with a new HUD, so only the latest one can be dismissed by
        // hideProgress.
        this.hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud.show();
    }

    @Override
    public void hideProgress() {
        if (this.hud != null && this.hud.isShowing()) {
            this.hud.dismiss();
        }
    }

    @Override
    public void doLoadData(String msg) {
        // A settlement reply is shown only through the dialog, and closing the dialog also ends
        // this screen.
        initMDDialog(msg);
    }

    @Override
    public void doLoadDataDetil(RentOutOrderDetilBean bean) {
        this.bean = bean;
        // tsListBean is read again from the Intent on every detail reply, so the complaint fields
        // always come from the launching screen and not from the server.
        tsListBean = (TsListBean) getIntent().getExtras().get("TsListBean");
        fillData();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // A failure only shows a toast; the screen stays open, and the settlement can be submitted
        // again.
        ToastUtils.shortToast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        if (myThread != null) {
            // Interrupting wakes the thread from its sleep, and its catch block returns, so the
            // countdown stops updating the label once the activity is destroyed.
            myThread.interrupt();
        }
        super.onDestroy();
    }
    /**
     * Formats seconds as minutes and seconds. Minutes are taken modulo 60, so 600 gives "10分0秒"
     * but 3700 gives "1分40秒". Zero or negative input gives "0分0秒".
     */
    private String toTime(int lt) {
        String str = "";
        if (lt > 0) {
            int m = (lt / 60) % 60;
            int s = lt % 60;
            str = "" + m + "分" + s + "秒";
        } else {
            str = "0分0秒";
        }
        return str;
    }

    /**
     * Ticks once per second until lefttime reaches zero. Each tick decrements lefttime and posts
     * the formatted text to the UI thread, because only the UI thread may change the label.
     */
    class MyThread extends Thread {
        public void run() {
            // The loop condition is checked before each sleep, so a lefttime that starts at 3
            // gives three updates, showing 2, 1 and 0 seconds.
            while (lefttime > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                lefttime = lefttime - 1;
                // The text is formatted on this thread and stored in a final local, so the posted
                // Runnable shows the value of this tick even if lefttime changes before it runs.
                final String text = toTime((int) lefttime);
                runOnUiThread(new Runnable() {
                    public void run() {
                        tv_count_down.setText(text);
                    }
                });
            }
        }
    }

}
