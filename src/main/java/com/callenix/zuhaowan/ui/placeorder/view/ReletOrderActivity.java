/*
 * Shows the lease-extension screen for an existing order and sends the extension request. The
 * screen reads the login flag, token and orderId, asks the presenter for the order's goods detail,
 * and fills the account card, price options, rentable period and giveaway remarks from the
 * returned bean. The hour counter and the selected price option feed fillPrice, which writes the
 * rent and payable totals and the matching giveaway line. Submitting checks, in order, the
 * agreement box, the login flag, the phone-state permission and a presenter health-time check,
 * then shows a confirm popup that sends the request. When the presenter reports a low balance, a
 * countdown dialog opens the recharge screen.
 */
package com.callenix.zuhaowan.ui.placeorder.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFImage;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GoodsPriceSelectAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.placeorder.contract.ReletOrderContract;
import com.callenix.zuhaowan.ui.placeorder.presenter.ReletOrderPresenter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 功能: 续租界面
 */
public class ReletOrderActivity extends VMVPActivity<ReletOrderContract.Presenter> implements ReletOrderContract.View, View.OnClickListener {
    // bound by ReletOrderActivity_ViewBinding
    TextDrawable ll_account_notoffline;

    TextView tv_pay_num;   //支付金额
    TextView tv_submit_order;  //提交订单
    ImageView iv_account_image; //帐号图片
    ImageView rent_item_gametype;  //游戏类型
    TextView tv_account_pn; //帐号描述
    TextView iv_account_shang; //加V
    TextView iv_account_pei; //赔
    TextView iv_account_bao; //保
    TextView iv_account_ding; //顶
    TextView tv_offline_notice; //下线通知
    RecyclerView rv_goods_prices; //价格列表
    TextView tv_renting_period;  //可租时段
    Button tv_add;   //增加1小时
    TextView tv_time_num;  // 时间数量
    Button tv_reduce;  //减少1小时
    TextView tv_rent_money; //金额合计
    CheckBox cb_agreement; //同意协议
    private TextView tv_agreement; //协议
    TextDrawable td_tishi;  //tips
    private TextView tv_rent_give_act_apply;  //租赠活动文案
    private LinearLayout ll_rent_give_act;  //租赠活动外层布局
    private TextView tv_rent_give_remark1; //租赠活动文案
    private TextView tv_rent_give_remark2; //租赠活动文案
    private TextView tv_rent_give_remark3; //租赠活动文案
    private TextView tv_rent_give_remark4; //租赠活动文案
    private TextView tv_rent_give_remark5; //租赠活动文案

    /**
     * Format with four %s slots, filled in order by bean.oms1, oms2, szq and hzq; the first two
     * get ":00" appended as clock hours, and the last two form the hour-count range.
     */
    private String tvTimeNumHtml= "可租时段和时长 " + " <font color=\"#9a9a9a\">%s:00-%s:00；%s-%s (小时)</font>";
    /**
     * Type of the selected price option, starting at 1; sent as rentType with the health check and
     * the submission, and only 1 lets the giveaway panel and apply line show.
     */
    private int rentType=1;
    /**
     * Null until fillGoodsData runs; fillPrice, checkAccountHealthAuth and submitOrder return
     * early while it is null.
     */
    private RentGoodsDetailbean bean=null;

    /**
     * Popup holding the confirm view; showPopSort replaces it each time, and a tap on the view's
     * background dismisses it and sets it to null.
     */
    private PopupWindow pop;
    /**
     * Printed as the discount on the confirm view; while empty, the view shows 0.00.
     */
    private String redpaymoney="";
    /**
     * Payable amount set by fillPrice, rounded half-up to two decimals and mirrored in tv_pay_num.
     */
    private float countmoney=0;
    /**
     * Read from the "spnameuser" preferences in initData and again in onResume, so a login made on
     * another screen counts on return.
     */
    private boolean islogin;
    private String token="";
    /**
     * Timer and handler for the recharge countdown; both are stopped and cleared before a new
     * countdown starts and again in onDestroy.
     */
    private Timer mOffTime;
    private Handler mOffHandler;
    /**
     * Taken from the launching intent and sent with the detail load, the health check and the
     * submission.
     */
    private String orderId="";

    /**
     * The five remark views in display order; entry i of haoRentGiveList goes to view i.
     */
    private List<TextView> actremarklist=new ArrayList<>();

    private ReletOrderContract.Presenter reletOrderPresenter;

    private final int permissionCode=100;

    /**
     * Set to 1 when the first price option is tapped and to 0 for any other option.
     */
    private int ishour=1;


    @Override
    public void initData() {
        super.initData();

        reletOrderPresenter = getPresenter();

        getTitleBar().setTitle("我要续租");
        // The preference lookups return Object, so the casts rely on the stored types being
        // boolean and String.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);

        token=(String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");

        // The launching intent must carry extras holding "orderId"; getExtras() returns null when
        // an intent has no extras.
        orderId= (String) getIntent().getExtras().get("orderId");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tv_pay_num=findViewById(R.id.tv_pay_num);
        tv_submit_order=findViewById(R.id.tv_submit_order);
        iv_account_image=findViewById(R.id.iv_account_image);
        rent_item_gametype=findViewById(R.id.rent_item_gametype);
        tv_account_pn=findViewById(R.id.tv_account_pn);
        tv_offline_notice=findViewById(R.id.tv_offline_notice); //下线
        iv_account_shang=findViewById(R.id.iv_account_shang); //上
        iv_account_pei=findViewById(R.id.iv_account_pei);//赔
        iv_account_bao=findViewById(R.id.iv_account_bao); //保
        iv_account_ding=findViewById(R.id.iv_account_ding); //顶
        rv_goods_prices=findViewById(R.id.rv_goods_prices); //价格列表
        tv_renting_period=findViewById(R.id.tv_renting_period); //可租时段
        tv_add=findViewById(R.id.tv_add); //增加1小时
        tv_time_num=findViewById(R.id.tv_time_num); //租赁时间
        tv_reduce=findViewById(R.id.tv_reduce); //减小1小时
        td_tishi=findViewById(R.id.td_tishi); //提示
        tv_rent_money=findViewById(R.id.tv_rent_money); //租金
        cb_agreement=findViewById(R.id.cb_agreement);  //同意协议
        tv_agreement=findViewById(R.id.tv_agreement); //协议
        tv_rent_give_act_apply=findViewById(R.id.tv_rent_give_act_apply);
        ll_rent_give_act=findViewById(R.id.ll_rent_give_act);
        tv_rent_give_remark1=findViewById(R.id.tv_rent_give_remark1);
        tv_rent_give_remark2=findViewById(R.id.tv_rent_give_remark2);
        tv_rent_give_remark3=findViewById(R.id.tv_rent_give_remark3);
        tv_rent_give_remark4=findViewById(R.id.tv_rent_give_remark4);
        tv_rent_give_remark5=findViewById(R.id.tv_rent_give_remark5);
        // The order of these additions fixes which remark index fills which view.
        actremarklist.add(tv_rent_give_remark1);
        actremarklist.add(tv_rent_give_remark2);
        actremarklist.add(tv_rent_give_remark3);
        actremarklist.add(tv_rent_give_remark4);
        actremarklist.add(tv_rent_give_remark5);

        initType();
        tv_add.setOnClickListener(this);
        tv_reduce.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_submit_order.setOnClickListener(this);
    }

    private void initType() {
        setTitle("我要续租");
        tv_submit_order.setText("立即续租");
        td_tishi.setText("(续租后,是从当前时间开始计算,与预约时间冲突则不可续租)");
        td_tishi.setDrawableLeft(R.mipmap.tishi_order);
    }


    @Override
    public ReletOrderContract.Presenter createPresenter() {
        return new ReletOrderPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_relet_order;
    }

    /**
     * Posts token and orderId to the relet endpoint; the presenter hands the result back through
     * fillGoodsData.
     */
    @Override
    public void loadData() {
        HashMap map=new HashMap<String,Object>();
        map.put("token",""+token);
        map.put("orderId",""+orderId);
        getPresenter().doGetOrderGoods(Api.POST_ORDER_RELET,map);

    }

    @Override
    public void fillGoodsData(RentGoodsDetailbean bean) {
        // Stored before filling, because the click handlers and fillPrice read this field later.
        this.bean = bean;
        fillGoodsDescData();
    }

    private void fillGoodsDescData() {
        //封面图片
        DFImage.getInstance().displayRoundImg(iv_account_image,bean.getImageUrl());
        // Only an offline value of 2 shows the notice; any other value hides it.
        if (bean.offline==2){
            tv_offline_notice.setVisibility(View.VISIBLE);  //下线
        }else{
            tv_offline_notice.setVisibility(View.GONE);
        }

        //游戏类型
        if (bean.yx.equals("android")){
            rent_item_gametype.setVisibility(View.VISIBLE);
            rent_item_gametype.setBackgroundResource(R.mipmap.game_android_new);
        }else if (bean.yx.equals("ios")){
            rent_item_gametype.setVisibility(View.VISIBLE);
            rent_item_gametype.setBackgroundResource(R.mipmap.game_ios_new);
        }else{
            rent_item_gametype.setVisibility(View.GONE);
        }

        //帐号描述
        tv_account_pn.setText(bean.pn);
        //保
        if (bean.insureId>0){
            iv_account_bao.setVisibility(View.VISIBLE);
        }else{
            iv_account_bao.setVisibility(View.GONE);
        }
        //赔
        if (bean.em>0){
            iv_account_pei.setVisibility(View.VISIBLE);
        }else{
            iv_account_pei.setVisibility(View.GONE);
        }
        //上
        if (bean.jkxUserdj==1){
            iv_account_shang.setVisibility(View.VISIBLE);
        }else{
            iv_account_shang.setVisibility(View.GONE);
        }
        //顶
        if (bean.haoTop==1){
            iv_account_ding.setVisibility(View.VISIBLE);
        }else{
            iv_account_ding.setVisibility(View.GONE);
        }

        //价格列表
        List<RentGoodsDetailbean.PriceMapBean> priceMap = bean.priceMap;
        priceMap.get(0).isChecked=true;
        priceMap.get(0).position=0;

        GoodsPriceSelectAdapter adapter = new GoodsPriceSelectAdapter(R.layout.item_goods_price_select, priceMap);
        // On a tap, the handler records the option type, restyles the selection, resets the
        // counter and price, and decides whether the giveaway panel shows.
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            rentType=priceMap.get(position).type;

            LinearLayout ll_state = (LinearLayout) adapter.getViewByPosition(rv_goods_prices, position, R.id.ll_bg_goods);

            // Only the first and last options get the rounded left or right highlight; middle
            // options keep the look their item layout gives them.
            if (position==0){
                ll_state.setBackgroundResource(R.drawable.goods_rcv_f7472e_left_bg);
                ishour=1;  //小时
            }else if(position==priceMap.size()-1){
                ll_state.setBackgroundResource(R.drawable.goods_rcv_f7472e_right_bg);
                ishour=0;  //天
            }else{
                ishour=0;  //天
            }


            // Exactly one option, the tapped one, is left checked, and each entry's position is
            // refreshed to its index before the redraw.
            for (int i = 0; i < priceMap.size(); i++) {
                if (i==position){
                    priceMap.get(i).isChecked=true;
                    priceMap.get(i).position=i;
                }else{
                    priceMap.get(i).isChecked=false;
                    priceMap.get(i).position=i;
                }
            }
            adapter.notifyDataSetChanged();

            // A time of 1 marks an hourly option: the counter resets to 1, the +/- buttons show
            // and the price comes from the counter. Otherwise time is a fixed count and money a
            // fixed total; for example, time 3 and money 90 show "3" and a total of 90.0 with the
            // buttons hidden.
            if(priceMap.get(position).time==1){  //小时
                tv_time_num.setText("1");
                tv_add.setVisibility(View.VISIBLE);
                tv_reduce.setVisibility(View.VISIBLE);
                fillPrice(0);
            }else{  //天
                tv_time_num.setText(""+priceMap.get(position).time);
                tv_add.setVisibility(View.INVISIBLE);
                tv_reduce.setVisibility(View.INVISIBLE);
                fillPrice(priceMap.get(position).money);
            }

            // The giveaway panel shows only for rentType 1 with a non-empty list, matching the
            // initial check further down.
            if (rentType==1){//按租时，展示赠送样式
                List<HaoRentGiveListBean> haoRentGiveLists = bean.haoRentGiveList;
                if(haoRentGiveLists!=null&&haoRentGiveLists.size()>0){
                    ll_rent_give_act.setVisibility(View.VISIBLE);
                }else{
                    ll_rent_give_act.setVisibility(View.GONE);
                }
            }else{
                ll_rent_give_act.setVisibility(View.GONE);
            }


        });
        // The span count equals the number of options, so all options sit in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, priceMap.size());
        rv_goods_prices.setLayoutManager(gridLayoutManager);
        rv_goods_prices.setAdapter(adapter);

        // Gives the preselected first option its highlight; any exception here only prints its
        // stack trace and leaves the default background.
        try {
            LinearLayout ll_state = (LinearLayout) adapter.getViewByPosition(rv_goods_prices, 0, R.id.ll_bg_goods);
            ll_state.setBackgroundResource(R.drawable.goods_rcv_f7472e_left_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //可租时段
       tv_renting_period.setText(Html.fromHtml(String.format(tvTimeNumHtml,bean.oms1,bean.oms2,bean.szq,bean.hzq)));
        // The screen opens at one hour priced from pmoney, whichever option the server lists
        // first.
        tv_time_num.setText("1");   //小时

        fillPrice(0);//租赁金额

        List<HaoRentGiveListBean> haoRentGiveLists = bean.haoRentGiveList;
        if(haoRentGiveLists!=null&&haoRentGiveLists.size()>0){
            ll_rent_give_act.setVisibility(View.VISIBLE);
            // Stops at the shorter of the remark list and the five views, so extra remarks are not
            // shown and unused views keep their layout visibility.
            for(int i=0;i<bean.haoRentGiveList.size()&&i<actremarklist.size();i++){
                actremarklist.get(i).setVisibility(View.VISIBLE);
                actremarklist.get(i).setText(bean.haoRentGiveList.get(i).remark);
            }

        }else{
            ll_rent_give_act.setVisibility(View.GONE);
        }

    }

    /**
     * 计算金额
     */
    private void fillPrice(float totalMoney) {

        // A zero totalMoney means compute the rent from the counter; for example, counter 3 and
        // pmoney 2.5 give 7.5. A non-zero value is a fixed option price and is used as given.
        if (bean==null){
            return;
        }

        if (totalMoney==0){
            totalMoney=0;
        }

        if(totalMoney == 0){ //计算总金额
            // The counter text must hold an integer, or parseInt throws NumberFormatException.
            int totalT = Integer.parseInt(tv_time_num.getText().toString().trim());
            totalMoney = totalT * bean.pmoney;

            // new BigDecimal(float) takes the exact binary value, then rounds half-up to two
            // decimals, so a product such as 2.675 can come out as 2.67.
            totalMoney=new BigDecimal(totalMoney).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

            tv_rent_money.setText(totalMoney + "");
        }

        tv_rent_money.setText(totalMoney + "");

        // The payable amount is rounded again for the pay line; a fixed price such as 90 stays
        // 90.0.
        countmoney=new BigDecimal(totalMoney).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        tv_pay_num.setText(countmoney + "");

        //展示赠送趣装文案
        showRentGiveActApply();

    }


    @Override
    public void showHealthTimeAuthResult(int code, String msg) {
        // Code 0 submits at once; code 1 asks first and submits only on "继续"; any other code does
        // nothing here.
        if (code == 0) {//可以立即租用
            submitOrder();
        } else if (code == 1) {  //警告弹框
            DialogUtils.msgNoticeDialog(getSupportFragmentManager(), "提示", msg, "取消", "继续", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitOrder();
                }
            });
        }
    }

    @Override
    public void dealOrderSuccess(OrderSuccessBean banner) {

        showToastMsg("续租成功！");
        // Closing the screen returns the user to the screen that opened it once the extension
        // succeeds.
        finish();

    }

    @Override
    public void loginFail(String msg) {
        showToastMsg(msg);
    }

    //充值
    @Override
    public void doRecharge() {
        // Called by the presenter when the balance is too low; it opens the countdown dialog that
        // leads to recharge.
        czDialog();
    }



    @Override
    public void showProcess() {
        showLoading();
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_reduce://减少 1 小时
                reduceRentTime();
                break;
            case R.id.tv_agreement: //服务协议
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent);
                break;
            case R.id.tv_add: //增加 1 小时
                addRentTime();
                break;
            case R.id.tv_submit_order: //提交订单
                // Submission runs in this order: agreement checked, logged in, phone-state
                // permission, health-time check, then the confirm popup. When not logged in, the
                // tap only shows a login prompt.
                if (cb_agreement.isChecked()) {
                    if(islogin){ //已经登录
                        checkPermission();
                    } else {
                        showToastMsg("请先登录");
                    }
                } else {
                    showToastMsg("请同意《租号玩服务协议》");
                }
                break;
        }

    }

    /**
     * On API 23 and later, PermissionGen requests READ_PHONE_STATE and calls permissionSuccess or
     * permissionFailure by request code 100; on older versions the health check runs directly.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this, permissionCode, Manifest.permission.READ_PHONE_STATE);
        } else {
            checkAccountHealthAuth();
        }
    }

    @PermissionSuccess(requestCode = 100)
    public void permissionSuccess() {
        checkAccountHealthAuth();
    }

    @PermissionFail(requestCode = 100)
    public void permissionFailure() {
        ToastUtils.longToast(this, getResources().getString(R.string.phone_status_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /**
         * 权限处理
         */
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    //弹框
    private void czDialog() {
        // The dialog is 650 pixels wide, has no window background and ignores taps outside it, so
        // it closes only through the countdown.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cz_go, null);
        TextView mOffTextView = (TextView) dialogView.findViewById(R.id.mOffTextView);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setView(dialogView);
        final android.app.AlertDialog dialog = builder.create();
        dialog.setView(dialogView, 0, 0, 0, 0);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = 650;//弹框宽度
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);

        // Stopping any earlier countdown first keeps two timers from posting to the same dialog
        // text.
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (mOffHandler != null) {
            mOffHandler.removeCallbacksAndMessages(null);
        }

        // The handler is bound to the looper of the thread that calls czDialog and receives one
        // message per timer tick.
        mOffHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // A positive what shows the seconds left; zero closes the dialog, opens
                // NewRechargeActivity and stops the timer.
                if (msg.what > 0) {
                    mOffTextView.setText("余额不足请先充值（" + msg.what + "）");
                } else {
                    if (dialog != null && !isFinishing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(getApplicationContext(), NewRechargeActivity.class);
                    startActivity(intent);
                    mOffTime.cancel();
                }
                super.handleMessage(msg);
            }
        };

        // A daemon timer that runs after 10 ms and then every 1000 ms. The counter starts at 4 and
        // is decremented before each send, so the messages are 3, 2 and 1, then 0 at about three
        // seconds, which opens recharge.
        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {
            int countdown = 4;

            @Override
            public void run() {
                if (countdown > 0) {
                    --countdown;
                }
                Message msg = mOffHandler.obtainMessage();
                msg.what = countdown;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(tt, 10, 1000);
    }

    /**
     * 监测防沉迷
     */
    private void checkAccountHealthAuth() {

        if (bean==null){
            return;
        }

        // The health check sends the account id, the counter as rentHours, a fixed rentWay of 1,
        // rentType, token and orderId; the presenter answers through showHealthTimeAuthResult.
        HashMap maps = new HashMap<String, Object>();
        maps.put("hid",bean.id);
        maps.put("rentHours",tv_time_num.getText().toString().trim());
        maps.put("rentWay",1);
        maps.put("rentType",""+rentType);
        maps.put("token",token);
        maps.put("orderId", orderId);
        if(getPresenter()!=null){
            getPresenter().requestHealthTimeAuth(Api.POST_CHECK_HEALTHTIME,maps);
        }

    }
    //提交订单
    private void submitOrder() {

        if (bean==null){
            showToastMsg("数据异常，可尝试后退后重新进入此页面");
            return;
        }

        // The confirm popup, not this method, sends the order.
        View view = getSubmitOrderView();
        showPopSort(view,true);

    }

    /**
     * Static and rebuilt on every confirm tap, so it always holds the most recent submission.
     */
    private static HashMap<String,Object> submitMap;


    private View getSubmitOrderView() {
        // The confirm view copies the current hours, rent and payable text from the screen rather
        // than computing them again.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_place_order_sub, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("立即续租");
        TextView tv_zone_servce = (TextView) view.findViewById(R.id.tv_zone_servce);
        // If the zone or server lookup throws, the exception only prints its stack trace and the
        // rest of the view is still built.
        try {
            tv_zone_servce.setText(bean.gameZoneName + "/" + bean.gameServerName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv_shfs = (TextView) view.findViewById(R.id.tv_shfs);
        tv_shfs.setText(bean.shfsMap);

        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_time.setText(tv_time_num.getText().toString().trim() + "小时");

        TextView tv_rent_money1 = (TextView) view.findViewById(R.id.tv_rent_money);
        tv_rent_money1.setText("¥" + tv_rent_money.getText().toString().trim());

        TextView tv_bz_money = (TextView) view.findViewById(R.id.tv_bz_money);
        // The deposit line is hidden on the extension screen.
        tv_bz_money.setVisibility(View.GONE);

        TextView tv_red_money = (TextView) view.findViewById(R.id.tv_red_money);
        tv_red_money.setText("-¥" + (TextUtils.isEmpty(redpaymoney) ? "0.00" : redpaymoney));

        TextView tv_final_money = (TextView) view.findViewById(R.id.tv_final_money);
        tv_final_money.setText("¥" + tv_pay_num.getText().toString().trim());

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (pop != null && pop.isShowing()) {
                pop.dismiss();
            }
        });
        // Confirming sends token, orderId, rentType, the hour count, the device IMEI and a version
        // field to the relet-do endpoint, then closes the popup whatever the outcome.
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {

            String android_imei = DeviceUtils.getIMEI(this);
            String android_info = "android~" + android.os.Build.MANUFACTURER + "~" + android.os.Build.MODEL;
            String rentTime=tv_time_num.getText().toString().trim();

            submitMap=new HashMap<String,Object>();
            submitMap.put("token",""+token);
            submitMap.put("orderId", ""+orderId);
            submitMap.put("rentType",""+rentType);
            submitMap.put("rentHours",""+rentTime);
            submitMap.put("android_imei",android_imei);
            submitMap.put("version", 127);
            getPresenter().doOrderSubmit(Api.POST_ORDER_RELETDO,submitMap);

            if (pop != null && pop.isShowing()) {
                pop.dismiss();
            }
        });
        return view;
    }

    public boolean isPopShowing() {
        return pop != null ? pop.isShowing() : false;
    }

    /**
     * 加小时
     */
    private void addRentTime() {
        String time = tv_time_num.getText().toString().trim();

        // The upper bound is checked by comparing strings with bean.hzq: with hzq "24" and the
        // counter at "24", a toast appears and the count stays the same.
        if(bean!=null&&time.equals(bean.hzq)){
            showToastMsg("已经是最大租赁时长");
        }else{
            time = (Integer.parseInt(time) + 1) + "";
        }

        tv_time_num.setText(time);
        fillPrice(0); //计算价格
    }

    /**
     * 减小时
     */
    private void reduceRentTime() {
        String time = tv_time_num.getText().toString().trim();
        // One hour is the lower bound; at "1" the counter stays the same and only a toast appears.
        if( "1".equals(time)){
            showToastMsg("已经是最小租赁时长");
        }else{
            time = (Integer.parseInt(time) - 1) + "";
        }

        tv_time_num.setText(time);
        fillPrice(0); //计算价格
    }

    private void showPopSort(View view, boolean isBackgroundAlpha) {
        // The content view is full screen, so with this flag a tap on its background closes the
        // popup; taps on child views that have their own listeners are handled by those listeners
        // instead.
        if (isBackgroundAlpha) {
            view.setOnClickListener(v -> {
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        pop = new PopupWindow(mContext);
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {

        });
        // Skipping the show while the activity is finishing avoids attaching a window to a closing
        // activity.
        if (!isFinishing()) {
            pop.showAsDropDown(getTitleBar());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the login state here lets a login finished elsewhere allow submission without
        // reopening the screen.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token=(String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown and drops pending countdown messages so that the handler does not
        // update the dialog or start recharge after this activity is gone.
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (mOffHandler != null) {
            mOffHandler.removeCallbacksAndMessages(null);
        }

    }


    /**
     * 显示赠送活动趣装
     */
    private void showRentGiveActApply() {

        // Scans the giveaway list for the first entry whose rent equals the counter and shows the
        // apply line with that entry's rent and give, then returns. For example, with entries for
        // 3 and 5 hours and a counter of 5, the line shows the 5-hour entry. With no match, or
        // when rentType is not 1, the line is hidden.
        List<HaoRentGiveListBean> haoRentGiveLists = bean.haoRentGiveList;
        if(rentType==1 && haoRentGiveLists!=null){ //按租
            int rentTime = Integer.parseInt(tv_time_num.getText().toString().trim());
            for(HaoRentGiveListBean haoRentGiveListBean:haoRentGiveLists){
                if(haoRentGiveListBean.rent==rentTime){
                    tv_rent_give_act_apply.setVisibility(View.VISIBLE);
                    tv_rent_give_act_apply.setText(Html.fromHtml(getString(R.string.rent_give_act_apply,haoRentGiveListBean.rent+"",haoRentGiveListBean.give+"")));
                    return;
                }else{
                    tv_rent_give_act_apply.setVisibility(View.GONE);
                }
            }
        }else{
            tv_rent_give_act_apply.setVisibility(View.GONE);
        }

    }
}
