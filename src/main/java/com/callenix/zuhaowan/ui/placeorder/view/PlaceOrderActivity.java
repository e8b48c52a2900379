/*
 * Runs the order-confirmation screen for renting an account, either at once (orderType 1) or as a
 * booking for a later start (orderType 2). Goods details arrive through the intent, are reloaded
 * by loadData into fillDescData, and are drawn by fillGoodsDescData; fillPrice turns hours,
 * package, VIP card rate and up to two red packets into rentmoney and countmoney. The submit
 * button runs real-name checks, enterSubmitOrder, a phone-state permission and a play-time check
 * before submitOrder sends submitMap. When the balance is short, a recharge dialog pays through
 * Alipay or WeChat, and a Handler poll or a payment callback re-enters checkPermission to finish
 * the order.
 */
package com.callenix.zuhaowan.ui.placeorder.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.bean.WXMiniPayConfigBean;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.money.presenter.RechargePresenter;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.rentdesc.InspireHbView;
import com.callenix.zuhaowan.widget.wheelview.BottomDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;
import android.app.Dialog;
import android.graphics.Paint;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.adapter.GoodsPriceSelectAdapter;
import com.callenix.zuhaowan.third.alipay.Alipay;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.money.view.RechargeStateActivity;
import java.math.BigDecimal;
import android.text.Html;
import com.callenix.library.DFImage;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.graphics.Color;
import com.callenix.library.utils.AppManager;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.mine.view.MyBalanceActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.Common;
import com.callenix.zuhaowan.widget.SubscribeTimeBar;
import com.callenix.zuhaowan.widget.TextViewDiy;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.zuhaowan.ui.placeorder.presenter.PlaceOrderPresenter;
import com.callenix.zuhaowan.utils.JustifyTextView;
import com.callenix.zuhaowan.widget.wheelview.TimeRange;
import com.callenix.zuhaowan.widget.wheelview.WheelView;
import android.net.Uri;
import com.callenix.library.DFBus;
import com.callenix.zuhaowan.bean.DefaultRedPacketBean;
import com.callenix.zuhaowan.bean.NewWxPayBean;
import com.callenix.zuhaowan.bean.RechargeLaKaBean;
import com.callenix.zuhaowan.bean.RechargeResultBean;
import com.callenix.zuhaowan.bean.WXPayBean;
import com.callenix.zuhaowan.event.RedRemainStateEvent;
import com.callenix.zuhaowan.third.LakaPayActivity;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.money.view.WxPayQrcodeActivity;
import com.callenix.zuhaowan.ui.order.view.NewOrderSuccessActivity;
import com.callenix.zuhaowan.utils.Kuaishou01_05Util;
import com.callenix.zuhaowan.utils.Kuaishou26_35Util;
import com.callenix.zuhaowan.utils.Kuaishou40_42Util;
import com.callenix.zuhaowan.utils.RedSoonExpireUtil;
import com.callenix.zuhaowan.utils.TouTiaoMarketUtil;
import com.callenix.zuhaowan.wxapi.WXMiniPayUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.Map;
import android.app.Activity;
import android.os.Bundle;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.zuhaowan.bean.IdentityAuthBean;
import android.content.IntentFilter;
import com.callenix.zuhaowan.bean.OneStepBean;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.redpacket.view.RedPacketSelectActivity;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;
import com.callenix.zuhaowan.bean.CheckStatusBean;
import com.callenix.zuhaowan.bean.ReChargeMoneyBean;
import com.callenix.zuhaowan.bean.RechargeCheckBean;

/**
 * Acts as the view for two presenters: the order presenter from createPresenter and a
 * RechargePresenter made on demand by getRechargePresenter. It is also the click listener for
 * every view bound in initViews.
 */
public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter>
        implements PlaceOrderContract.View, RechargeContract.View, View.OnClickListener {
    // bound by PlaceOrderActivity_ViewBinding
    LinearLayout ll_time_xiax;
    TextView tv_pay_num;

    /**
     * Robust patch slot used by the guarded methods: each one first calls PatchProxy.proxy with
     * its own index and, when isSupported is true, returns the patch's result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name of the int extra that selects the order type; handleIntent reads the same "order_type"
     * name as a literal and accepts 1, 2 or 3.
     */
    public static final String ORDER_TYPE_KEY = "order_type";
    View rootView;
    /**
     * Request code for the platform red-packet picker; onActivityResult matches it as the literal
     * 1 and stores the returned packet in redbean.
     */
    public static final int RED_PACKET_REQUEST_CODE = 1;
    /**
     * Request code for the shop red-packet picker, matched as 2 in onActivityResult and stored in
     * shopRedbean.
     */
    public static final int SHOP_RED_PACKET_REQUEST_CODE = 2;
    /**
     * Request code for the ID-card binding screen; goToBindIDActivity passes the same 1110, and
     * onActivityResult acts on it only when the result is OK and carries bindIdCardHb equal to 1.
     */
    public static final int BIND_ID_CARD_REQUEST_CODE = 1110;
    /**
     * Order presenter cached in initData; submitOrderWithPassword falls back to getPresenter when
     * it is still null.
     */
    private PlaceOrderContract.Presenter placeOrderPresenter;
    /**
     * Dialog built by showAccountRentedDialog; collectResult updates its collect button only while
     * it is visible.
     */
    private BaseNiceDialog accountRentedDialog;
    String textValue;
    CheckBox cb_agreement;
    private View fl_replace_one_step;
    private FrameLayout fl_schedule;
    private FrameLayout fl_wrap_recommend_dec;
    private String goodId;
    private InspireHbView inspireHbView;
    TextView iv_account_bao;
    TextView iv_account_ding;
    ImageView iv_account_image;
    TextView iv_account_pei;
    TextView iv_account_shang;
    private View iv_cancel_red_1;
    private View iv_cancel_red_2;
    private ImageView iv_collect;
    private ImageView iv_cxk_symbol;
    private TextView iv_homepage_kuai;
    private ImageView iv_right;
    private ImageView iv_wrap_recommend;
    private LinearLayout ll_canRentTime;
    private LinearLayout ll_freePlayHint;
    private LinearLayout ll_lookyuyuetime;
    private LinearLayout ll_package;
    private LinearLayout ll_rent_give_act;
    private View ll_replace_one_step;
    private View ll_schedule_gray;
    private View ll_schedule_red;
    private View ll_schedule_time;
    private View ll_tejia_price;
    private LinearLayout ll_yuyue;
    private LinearLayout ll_yuyuetime;
    private LinearLayout ll_yuyuetimeview;
    /**
     * Handler and timer behind the czDialog countdown; each czDialog call stops the previous pair
     * before creating new ones.
     */
    private Handler mOffHandler;
    private Timer mOffTime;
    /**
     * Selected rental package. Null means hourly pricing (the first grid entry, or after the hours
     * are changed with plus or minus) and fillPrice is then called with 0; otherwise its money is
     * the package price handed to fillPrice.
     */
    private RentGoodsDetailbean.PriceMapBean priceMapBean;
    private OrderSuccessBean rechargeBean;
    /**
     * Created on first use by getRechargePresenter and released in onDestroy.
     */
    private RechargePresenter rechargePresenter;
    ImageView rent_item_gametype;
    /**
     * Rent after any VIP card rate, rounded to two decimals by fillPrice. Red-packet thresholds
     * are tested against it, and getDefaultRed sends it as amount.
     */
    private float rentmoney;
    RelativeLayout rl_order_time;
    RelativeLayout rl_redpacket;
    private RelativeLayout rl_shop_redpacket;
    /**
     * Passed on to submitMap as sid when the intent supplied one.
     */
    private String sid;
    TextDrawable td_bespeak_time;
    TextDrawable td_tishi;
    TextView tv_account_pn;
    private TextView tv_account_transaction_deal_statistics;
    Button tv_add;
    private TextView tv_agreement;
    private TextView tv_collect;
    TextView tv_deposit_money;
    private TextView tv_discount;
    private TextView tv_discount_price;
    private TextView tv_freePlayDuration;
    private TextView tv_freePlayRedPackage;
    private TextView tv_go_to_select_time;
    TextView tv_offline_notice;
    private TextView tv_originalPrice;
    private TextView tv_payMoney;
    TextView tv_red_packet;
    Button tv_reduce;
    private TextView tv_rent_give_act_apply;
    private TextView tv_rent_give_remark1;
    private TextView tv_rent_give_remark2;
    private TextView tv_rent_give_remark3;
    private TextView tv_rent_give_remark4;
    private TextView tv_rent_give_remark5;
    TextView tv_rent_money;
    TextView tv_renting_period;
    private TextView tv_schedule_time;
    private TextView tv_shop_red_packet;
    TextView tv_submit_order;
    private TextView tv_tejia_original_price;
    private TextView tv_tejia_price;
    TextView tv_time_num;
    private TextView tv_useDiscount;
    /**
     * User id from preferences, sent with the goods-detail requests.
     */
    private String uid;
    private boolean hasPayPwd;
    /**
     * Recharge order id from doRechargeUrlResult; onActivityResult uses it for request 1002 to ask
     * for the payment result.
     */
    private String oid;
    /**
     * Trade number of the latest recharge, set by the Alipay and WeChat reply handlers and sent as
     * trade_no with order submits and refund requests.
     */
    private String tradeNo;
    private IWXAPI api;
    /**
     * Chosen booking start, null until the time picker confirms one; changing the package clears
     * it unless isNowToBespeak is set.
     */
    private Date selectdate;
    /**
     * Booking start as text, set by setBespeakTime and sent as apntTimeStart by submitOrder and
     * checkAccountHealthAuth.
     */
    private String timeLatest;
    /**
     * Package kind of the selection: 0 ordinary, 1 for the 包早 package, 2 for the 包夜 package.
     * setBespeakTime moves the start to 07:00 or 22:00 for 1 and 2, and the time picker hides its
     * hour and minute wheels for them.
     */
    private int isnight = 0;
    /**
     * Day text chosen in the time picker; decisionGameisIOS cuts it down to its first two
     * characters.
     */
    private String yyDate = "";
    /**
     * Has to equal the requestCode in the PermissionSuccess and PermissionFail annotations, so
     * PermissionGen routes the phone-state result to those two methods.
     */
    private final int permissionCode = 100;
    /**
     * 1 for an immediate order, 2 for a booking. Starts at -1 and is set in handleIntent, where an
     * incoming 3 is stored as 1 with canChangeType true; confirming a time switches it to 2,
     * cancelling the booking switches it back to 1.
     */
    private int orderType = -1;
    /**
     * Price type of the selected package, sent as rentType. 1 is hourly and is the only type that
     * shows the rent-and-give offer; decisionGameisIOS also has labels for 8, 10, 24 and 168.
     */
    private int rentType = 1;
    /**
     * The five gift-remark views collected in initViews, filled in list order by
     * fillOrderOtherData.
     */
    private List<TextView> actremarklist = new ArrayList<>();
    /**
     * VIP card state: 0 for an account without the card, 1 while the card rate is applied, 2 while
     * a red packet is used and the rate is only offered, 3 while all discount views are hidden.
     * fillPrice, getCXKDiscountValue and submitOrder treat only 1 as discounted.
     */
    private int isCXKStatus = 0;
    /**
     * Goods details; first taken from the intent, then replaced by fillDescData with the reloaded
     * copy. Pricing, submit and the click handlers all read from it.
     */
    private RentGoodsDetailbean bean = null;
    /**
     * Platform red packet, picked by the user or proposed by fillDefaultRedPacket; fillPrice drops
     * it when the shop packet alone applies or when the card rate is on.
     */
    private RedPacketBean redbean = null;
    /**
     * Shop red packet, handled like redbean but spent first when both packets are usable.
     */
    private RedPacketBean shopRedbean = null;
    private String redcount = "";
    /**
     * Saving from the platform packet as a decimal string, or in VIP state 1 the card saving;
     * showComputeDiscount adds it to shopRedpaymoney. fillPrice resets both to "0" on each call.
     */
    private String redpaymoney = "";
    private String shopRedpaymoney = "";
    /**
     * Total to pay: rent after card rate and packets plus the deposit bzmoney, rounded half-up to
     * two decimals and shown in tv_payMoney.
     */
    private float countmoney = 0f;
    /**
     * Passed on to submitMap as video_key when the intent supplied one.
     */
    private String video_key;
    /**
     * Order request built by submitOrder; static, so it outlives this instance. The password
     * submit, the balance poll and checkResult reuse it, and each of them returns early while it
     * is null.
     */
    private static HashMap<String, Object> submitMap;
    /**
     * Login flag from preferences, re-read in initData, onResume and the collect click.
     */
    private boolean islogin;
    /**
     * Time-picker sheet; showTimeSelecter does not open a second one while this one is showing.
     */
    private BottomDialog bottomDialog;

    /**
     * Broadcast action that wxPayBroadcastReceiver listens for once registerBoradcastReceiver has
     * run.
     */
    private static String WXPAYSUCCESS = "wxpaysuccess";
    private String token = "";

    /**
     * Rent-window line: the first two placeholders get oms1 and oms2 as hours, the last two szq
     * and hzq. Values 8, 23, 1, 12 give 8:00-23:00；1-12.
     */
    private String tvTimeNumHtml = "<font color=\"#333333\">%s:00-%s:00；%s-%s</font>";

    /**
     * True when the intent asked for type 3: the order opens as immediate, but the schedule strip
     * lets the user turn it into a booking.
     */
    private Boolean canChangeType = false;
    /**
     * Set when a booking time has just been confirmed, so fillOrderGoodsPriceData keeps selectdate
     * instead of clearing it; cancelling the booking resets it.
     */
    private Boolean isNowToBespeak = false;
    /**
     * Read from isFromRent: loadData then asks for goodId, fillDescData merges the morning and
     * night packages, and the one-step replace entry is shown.
     */
    boolean fromRent = false;
    /**
     * 1 for a special-price item: the price grid, both red-packet rows and the VIP card rate are
     * turned off.
     */
    private int isTejia = 0;
    /**
     * Non-empty for a free-play order: the duration sent is 1 hour, rent shows as 0 and only the
     * deposit is paid.
     */
    private String freePlayId = "";

    /**
     * 1 while the first, hourly grid entry is selected, 0 for any package.
     */
    private int ishour = 1;
    /**
     * Booked slots of today, tomorrow and the day after, filled by partitionTime for the time
     * bars.
     */
    private List<RentGoodsDetailbean.SplitInRentBean> list1 = new ArrayList<>();
    private List<RentGoodsDetailbean.SplitInRentBean> list2 = new ArrayList<>();
    private List<RentGoodsDetailbean.SplitInRentBean> list3 = new ArrayList<>();
    /**
     * Drives the balance poll: only what 3 (POLL_CHECK_YUE) is handled, and checkResult posts it
     * with an 1800 ms delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9492, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            if (msg.what == 3)
                checkUserMoney();
        }
    };
    RecyclerView rv_goods_prices;

    /**
     * hasverifypay true makes submitOrder send the order at once; false makes it check the balance
     * first. isAliPay is the channel picked in the recharge dialog, true for the Alipay and
     * rb_pay_huabei boxes.
     */
    private boolean hasverifypay, isAliPay = true;

    private String aliPaytype;
    private String wxPaytype;
    private String huabeiType;
    /**
     * Payment password from PayDialogActivity, also handed to the success screen when hasverifypay
     * is false.
     */
    private String orderpaypwd;

    private WXMiniPayConfigBean wxminipayconfig = null;
    private boolean iswechatmini, isRegister = false;
    /**
     * Recharge dialog from showRechargeDialog; dismissRechargeDialog closes it before an order is
     * sent.
     */
    private BaseNiceDialog rechargeDialog;

    /**
     * Registered by registerBoradcastReceiver before a WeChat app payment; on the success action
     * it re-enters the submit chain so the order goes out with the new balance.
     */
    private BroadcastReceiver wxPayBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 9515, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            if (intent.getAction().equals(WXPAYSUCCESS)) {
                checkPermission();
            }
        }
    };

    /**
     * Account shown in the already-rented dialog, set by recommendAccount.
     */
    private OrderSuccessBean orderSuccessBean;

    /**
     * Adds one hour unless the field already equals bean.hzq, the upper limit; an empty field
     * counts from bean.szq. With hzq "5", "3" becomes "4" and "5" only shows the limit toast.
     * Afterwards the booking window and the hourly price are recomputed and a new default red
     * packet is requested.
     */
    private void addRentTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both packets are dropped because their thresholds were checked against the old rent.
        redbean = null;
        shopRedbean = null;
        String timeNum = tv_time_num.getText().toString().trim();
        String maxTime = bean != null && !TextUtils.isEmpty(bean.hzq) ? bean.hzq : "";
        // The limit check compares the field text with hzq as strings.
        if (maxTime.equals(timeNum)) {
            showToastMsg("已经是最大租赁时长");
        } else {
            if (TextUtils.isEmpty(timeNum)) {
                timeNum = "" + bean.szq;
            }
            timeNum = "" + (Integer.parseInt(timeNum) + 1);
        }
        tv_time_num.setText(timeNum);
        // A booking's end moves with the duration, so the conflict check runs again.
        if (orderType == 2) {
            setBespeakTime();
        }
        // Hourly pricing from here on: fillPrice(0) multiplies the hours by the hourly price.
        priceMapBean = null;
        fillPrice(0f);
        // The default packet depends on the new amount, so it is requested again; its reply
        // re-enters fillPrice.
        getDefaultRed();
    }

    /**
     * Returns true when the given time text falls inside any booking of bean.dingdanInRent, tested
     * with DateUtils.belongCalendar against that booking's stimer and etimer. No bookings give
     * false, and the loop stops at the first hit.
     */
    private boolean checkBespeakTime(String apntTimeStart) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{apntTimeStart}, this, changeQuickRedirect, false, 9443, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean result = false;
        List<RentGoodsDetailbean.DingdanInRentBean> data = bean.dingdanInRent;
        if (data == null || data.size() <= 0) {
            return false;
        }

        for (RentGoodsDetailbean.DingdanInRentBean dingdanInRentBean : bean.dingdanInRent) {
            // Logs each comparison; it has no effect on the result.
            L.e("预约时间", DateUtils.StrToDate(apntTimeStart) + "~" + DateUtils.StrToDate(dingdanInRentBean.stimer) + "~" + DateUtils.StrToDate(dingdanInRentBean.etimer) + "~" + DateUtils.belongCalendar(DateUtils.StrToDate(apntTimeStart), DateUtils.StrToDate(dingdanInRentBean.stimer),
                    DateUtils.StrToDate(dingdanInRentBean.etimer)));
            boolean isBetween = DateUtils.belongCalendar(DateUtils.StrToDate(apntTimeStart), DateUtils.StrToDate(dingdanInRentBean.stimer),
                    DateUtils.StrToDate(dingdanInRentBean.etimer));
            if (isBetween) {
                result = true;
                break;
            }
        }
        return result;

    }

    /**
     * Asks the server whether the chosen rental may go ahead, sending goods id, hours, order type,
     * rent type and, for a booking, the start. The reply comes back in showHealthTimeAuthResult,
     * which submits on 0 and asks for confirmation on 1.
     */
    private void checkAccountHealthAuth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("hid", bean.id);
        map.put("rentHours", tv_time_num.getText().toString().trim());
        map.put("rentWay", orderType);
        map.put("rentType", rentType + "");
        map.put("token", token);
        if (orderType == 2) {
            map.put("apntTimeStart", timeLatest);
        }
        if (getPresenter() != null)
            getPresenter().requestHealthTimeAuth(Api.POST_CHECK_HEALTHTIME, map);
    }

    /**
     * Shows a notice that cannot be closed by touching outside and counts down before opening
     * NewRechargeActivity. The timer task runs every 1000 ms on the timer thread, lowering its
     * counter from 4 and posting it, so the handler shows 3, 2 and 1 in 余额不足请先充值（n）, and on 0
     * stops the timer, closes the dialog and starts the recharge screen.
     */
    private void czDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cz_go, null);
        TextView textView = (TextView) view.findViewById(R.id.mOffTextView);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width in pixels, not dp, set on the window attributes after show.
        layoutParams.width = 650;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);//使除布局外其他位置不可点击
        // The previous countdown is stopped before its handler is replaced, so two timers cannot
        // post into the notice at once.
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (mOffHandler != null) {
            mOffHandler.removeCallbacksAndMessages(null);
        }
        mOffHandler = new Handler() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9522, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (msg.what > 0) {
                    //动态显示倒数
                    textView.setText("余额不足请先充值（" + msg.what + "）");
                } else {    //计时完毕的方法
                    // The countdown is over: no further ticks, whichever way this ends.
                    mOffTime.cancel();
                    if (null != dialog) {
                        // If the activity is going away, neither the dismiss nor the new screen
                        // runs.
                        if (PlaceOrderActivity.this.isDestroyed() || PlaceOrderActivity.this.isFinishing()) {
                            return;
                        }
                        //关闭AlertDialog
                        dialog.dismiss();
                    }

                    Intent intent = new Intent(mContext, NewRechargeActivity.class);
                    startActivity(intent);
                }
                super.handleMessage(msg);
            }
        };

        //延迟的操作会放到子线程中执行
        mOffTime = new Timer(true);

        // The task's counter starts at 4 and is lowered before each post, so the first message is
        // 3; it does not go below 0.
        TimerTask timerTask = new TimerTask() {
            //倒数的秒数
            int countdown = 4;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9523, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (countdown > 0) {
                    --countdown;
                }
                //用Handler来更新UI上的组件的状态
                Message msg = mOffHandler.obtainMessage();
                msg.what = countdown; //消息(一个整型值)
                mOffHandler.sendMessage(msg);// 每隔1秒发送一个msg给mOffHandler
            }
        };
        // First tick after 10 ms, then every 1000 ms until the handler cancels the timer on 0.
        mOffTime.schedule(timerTask, 10, 1000); // 计时器工作
    }

    // 根据至尊VIP折扣的状态处理红包与价格
    private boolean dealRedPacketInCXK(RedPacketBean chaoWanClassRedPacketBean) {
        // Reconciles a packet just picked with the VIP card and returns true when it has already
        // repriced, so onActivityResult skips its own fillPrice. In state 1 with a packet, the
        // card rate becomes an offer (state 2) and the packet is marked usable. In state 2, no
        // packet at all brings the card rate back (state 1), and one packet relabels the other
        // row. Otherwise the discount labels are hidden and false is returned.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chaoWanClassRedPacketBean}, this, changeQuickRedirect, false, 9440, new Class[]{RedPacketBean.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (isCXKStatus == 1 && chaoWanClassRedPacketBean != null) {


            // The state changes before fillPrice, which in state 1 would clear the packet instead
            // of applying it.
            transformCXKValue(2);
            tv_discount.setVisibility(View.GONE);
            tv_originalPrice.setVisibility(View.GONE);

            tv_useDiscount.setVisibility(View.VISIBLE);

            chaoWanClassRedPacketBean.isCanUse = true;
            if (priceMapBean == null) {
                fillPrice(0f);
            } else {
                fillPrice(priceMapBean.money);
            }

            return true;
        } else if (isCXKStatus == 2) {
            // No packet left: back to the card rate, which fillPrice then applies.
            if (shopRedbean == null && redbean == null) {
                transformCXKValue(1);
                tv_red_packet.setText("使用红包后不再享受至尊VIP折扣");
                tv_shop_red_packet.setText("使用红包后不再享受至尊VIP折扣");
            } else if (redbean != null && shopRedbean == null) {
                tv_shop_red_packet.setText("查看所有店铺红包");
                transformCXKValue(2);
            } else if (redbean == null && shopRedbean != null) {
                tv_shop_red_packet.setText("查看所有红包");
                transformCXKValue(2);
            } else {
                transformCXKValue(2);
            }
            if (priceMapBean == null) {
                fillPrice(0f);
            } else {
                fillPrice(priceMapBean.money);
            }

            return true;
        } else {
            // No card state to reconcile, so the caller prices the packet the ordinary way.
            tv_useDiscount.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
            return false;
        }

    }

    /**
     * Message code of the poll step that mHandler handles.
     */
    private static final int POLL_CHECK_YUE = 3;
    /**
     * Poll state: 0 idle, 1 polling, 2 paused by onPause and resumed by onResume.
     */
    private int pollValue = 0;

    /**
     * Poll attempts since the last startPoll; checkUserMoney gives up after 60.
     */
    private int count = 0;

    /**
     * Entry point of the last submit steps. On Android 6 and later it asks PermissionGen for
     * READ_PHONE_STATE, and permissionSuccess goes on to checkAccountHealthAuth; older versions go
     * there directly. Payment callbacks and the recharge result call it too, so a finished top-up
     * places the order.
     */
    private void checkPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //sdk大于23 安卓6以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断安卓版本
            PermissionGen.needPermission(this, permissionCode, Manifest.permission.READ_PHONE_STATE);//请求权限

        } else {
            checkAccountHealthAuth();
        }
    }

    /**
     * One poll step. It does nothing unless pollValue is 1; after more than 60 attempts it resets
     * the poll and stops. Each attempt sends submitMap to the balance check, and checkResult
     * either finishes the order or posts the next step 1800 ms later, so a poll runs at most about
     * 60 rounds.
     */
    private void checkUserMoney() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9469, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // The counter moves even while idle; startPoll sets it back to 0 before a real poll.
        count++;
        if (pollValue != 0 && pollValue != 2) {
            if (count > 60) {
                pollValue = 0;
                count = 0;
                return;
            }
            if (submitMap == null) {
                return;
            }
            getPresenter().checkYuEForPoll(Api.POST_CHECK_USER_MONEY, submitMap);
        }
    }


    /**
     * Starts enterSubmitOrder and then collects the rent details into a JSON object. For a
     * recommended 包早 or 包夜 package it also reports an Androidorder event with morning or night
     * appended.
     */
    private void decisionGameisIOS() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        enterSubmitOrder();
        JSONObject jsonObject = new JSONObject();
        try {
            if (rentType == 1) {
                jsonObject.put("租赁类型", "时租");
            } else if (rentType == 8) {
                jsonObject.put("租赁类型", "包夜");
            } else if (rentType == 10) {
                jsonObject.put("租赁类型", "十小时");
            } else if (rentType == 24) {
                jsonObject.put("租赁类型", "日租");
            } else if (rentType == 168) {
                jsonObject.put("租赁类型", "周租");
            }
            jsonObject.put("租赁时长", tv_time_num.getText().toString().trim());
            jsonObject.put("实际总金额", countmoney + "");
            if (orderType == 2 && !yyDate.equals("")) {
                // The field itself is cut to its first two characters, not just the value put into
                // the object.
                yyDate = yyDate.substring(0, 2);
                jsonObject.put("预约时段", yyDate);
            }
        } catch (Exception e) {
        }

        String morningOrNight = "";
        // Only a recommended package named 包早 or 包夜 produces an event.
        if (priceMapBean != null && priceMapBean.isRecommend) {

            if ("包早".equals(priceMapBean.name)) {
                morningOrNight = "morning";
            } else if ("包夜".equals(priceMapBean.name)) {
                morningOrNight = "night";
            }

            if (!TextUtils.isEmpty(morningOrNight)) {
                StatService.onEvent(mContext, "Androidorder" + morningOrNight, "success");
            }
        }


    }

    /**
     * Gates the order on the anti-addiction status cached in preferences. 20181220 offers only the
     * binding screen; 20181221 offers continuing with decisionGameisIOS or binding; 20181222
     * offers only changing the binding; any other status goes straight on to decisionGameisIOS.
     */
    private void decisionRealName() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int antiindulge_status = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String antiindulge_message = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (antiindulge_status == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", antiindulge_message, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View can) {
                    if (PatchProxy.proxy(new Object[]{can}, this, changeQuickRedirect, false, 9491, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    goToBindIDActivity();
                }
            });
        } else if (antiindulge_status == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", antiindulge_message, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View can) {
                    if (PatchProxy.proxy(new Object[]{can}, this, changeQuickRedirect, false, 9490, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    decisionGameisIOS();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View name) {
                    if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 9489, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    goToBindIDActivity();
                }
            });
        } else if (antiindulge_status == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", antiindulge_message, "取消", "前往修改", null, new View.OnClickListener() {
                @Override
                public void onClick(View right) {
                    if (PatchProxy.proxy(new Object[]{right}, this, changeQuickRedirect, false, 9488, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    goToBindIDActivity();
                }
            });
        } else {
            decisionGameisIOS();
        }

    }

    /**
     * Handles a real-name refusal: isIdentified 0 shows the message in a single-button notice; any
     * other value adds a way to change the ID binding. Neither path continues the order.
     */
    private void decision18Age(String grade, int isIdentified) {
        if (PatchProxy.proxy(new Object[]{grade, new Integer(isIdentified)}, this, changeQuickRedirect, false, 9438, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isIdentified == 0) {
            DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), grade);
        } else {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", grade, "取消", "前往修改", null, new View.OnClickListener() {
                @Override
                public void onClick(View go) {
                    if (PatchProxy.proxy(new Object[]{go}, this, changeQuickRedirect, false, 9480, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    goToBindIDActivity();
                }
            });
        }
    }
//0:默认 1:包早 2:包夜


    private void dismissRechargeDialog() {
        // Closes the recharge dialog before an order is sent; an exception from dismiss is logged
        // and ignored.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != rechargeDialog) {
            try {
                rechargeDialog.dismiss();
            } catch (Exception e) {
                Log.e("bhb", "dismissRechargeDialog------failed");
            }
        }
    }


    /**
     * Hands orderInfo to the Alipay wrapper. Success re-enters checkPermission so the order goes
     * out with the topped-up balance; a pending result only shows a toast; error and cancel open
     * RechargeStateActivity with success false and a message.
     */
    private void doAlipay(String orderInfo) {
        if (PatchProxy.proxy(new Object[]{orderInfo}, this, changeQuickRedirect, false, 9465, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        new Alipay(PlaceOrderActivity.this, orderInfo, new Alipay.AlipayResultCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9511, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                checkPermission();
            }

            @Override
            public void onDealing() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9512, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ToastUtils.showToast(getApplication(), "支付处理中...", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(int error_code) {
                if (PatchProxy.proxy(new Object[]{new Integer(error_code)}, this, changeQuickRedirect, false, 9513, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Codes 1 to 3 get their own messages; any other code gets the general 支付错误.
                String error_msg = "";
                switch (error_code) {
                    case 1:
                        error_msg = "支付失败:支付结果解析错误";
                        ToastUtils.showToast(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT);
                        break;
                    case 2:
                        error_msg = "支付错误:支付码支付失败";
                        ToastUtils.showToast(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT);
                        break;
                    case 3:
                        error_msg = "支付失败:网络连接错误";
                        ToastUtils.showToast(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT);
                        break;
                    default:
                        error_msg = "支付错误";
                        ToastUtils.showToast(getApplication(), "支付错误", Toast.LENGTH_SHORT);
                        break;


                }
                Intent intent = new Intent();
                intent.setClass(App._context, RechargeStateActivity.class);
                intent.putExtra("success", false);
                intent.putExtra("msg", error_msg);
                startActivity(intent);

            }

            //支付宝 取消支付
            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9514, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mContext == null) return;
                Intent intent = new Intent();
                intent.setClass(mContext, RechargeStateActivity.class);
                intent.putExtra("success", false);
                intent.putExtra("msg", "支付取消");
                startActivity(intent);
            }
        }).doPay();
    }


    /**
     * Checks in order the agreement box, login, and either verify-pay or a payment password; only
     * when all hold does it go on to checkPermission. With no payment password a dialog leads to
     * SetPayPswActivity. Token and hasverifypay are read from preferences first, so changes made
     * on other screens are seen.
     */
    private void enterSubmitOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //是否登录
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        //是否验证支付
        hasverifypay = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        // The button event name differs between immediate orders and bookings.
        if (orderType == 1) {
            //百度
            StatService.onEvent(mContext, "androidsubmitorderbtn", "success");
        } else {
            StatService.onEvent(mContext, "AndroidAppointAppoint", "success");
        }
        if (cb_agreement.isChecked()) {
            // When islogin is false, a checked agreement only shows a login prompt.
            if (islogin) {
                //是否设置支付密码
                hasPayPwd = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
                if (hasverifypay) {
                    checkPermission();
                } else if (hasPayPwd) {
                    checkPermission();
                } else {
                    DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置", (dialog, view) -> {
                        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 9487, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dialog.dismiss();
                        startActivity(new Intent(PlaceOrderActivity.this, SetPayPswActivity.class));
                    }).show();
                }
            } else {
                showToastMsg("请先登录");
            }
        } else {
            showToastMsg("请同意《租号玩服务协议》");
        }
    }


    /**
     * Redraws the goods section; a null bean ends the screen. Normal orders go through the price
     * grid and the other sections. A free-play order hides the duration, package, booking and
     * packet controls, shows rent 0 with pmoney struck through, and sets countmoney to the deposit
     * rounded half-up to two decimals, so a deposit of 10 gives 10.0.
     */
    private void fillGoodsDescData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bean == null) {
            ToastUtils.showToast(App._context, "参数异常，请刷新", Toast.LENGTH_LONG);
            finish();
            return;
        }
        fillOrderTopData();

        if (TextUtils.isEmpty(freePlayId)) {
            //填充租期
            fillOrderGoodsPriceData();
            fillOrderOtherData();
        } else {
            tv_account_pn.setText(bean.pn);
            ll_package.setVisibility(View.GONE);
            ll_rent_give_act.setVisibility(View.GONE);
            ll_canRentTime.setVisibility(View.GONE);
            tv_freePlayDuration.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.GONE);
            tv_reduce.setVisibility(View.GONE);
            tv_time_num.setVisibility(View.GONE);
            ll_yuyue.setVisibility(View.GONE);
            rl_order_time.setVisibility(View.GONE);
            rl_redpacket.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.GONE);
            tv_red_packet.setVisibility(View.GONE);
            tv_freePlayRedPackage.setVisibility(View.VISIBLE);

            tv_rent_money.setText("0.0");
            tv_rent_money.setTextColor(getResources().getColor(R.color.color_black_222222));
            tv_originalPrice.setVisibility(View.VISIBLE);
            tv_originalPrice.setText(bean.pmoney + "");
            tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_originalPrice.setTextColor(getResources().getColor(R.color.color_black_222222));
            tv_deposit_money.setText(bean.bzmoney + "");
            ll_freePlayHint.setVisibility(View.VISIBLE);
            BigDecimal bigDecimal = new BigDecimal(bean.bzmoney);
            countmoney = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tv_payMoney.setText(countmoney + "");
            // Free play is priced as an hourly rental.
            rentType = 1;
        }
    }


    /**
     * Builds the package grid from bean.priceMap and applies the selected entry. A click clears
     * both packets, records the entry, marks it checked, hides the VIP views until the next
     * default-packet reply, sets the duration (the minimum for hourly, the package hours
     * otherwise) and reprices. After setup, the VIP state is chosen from the card fields and the
     * entry that arrived checked is applied the same way.
     */
    private void fillOrderGoodsPriceData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<RentGoodsDetailbean.PriceMapBean> priceMap = bean.priceMap;
        GoodsPriceSelectAdapter goodsPriceAdapter = new GoodsPriceSelectAdapter(R.layout.item_goods_price_select, priceMap);
        goodsPriceAdapter.setShowWrap(true);
        goodsPriceAdapter.setPlaceOrder(true);
        goodsPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{priceMap, goodsPriceAdapter, adapter, view, position}, this, changeQuickRedirect, false, 9486, new Class[]{List.class, GoodsPriceSelectAdapter.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            //刷新价格
            redbean = null;
            shopRedbean = null;
            priceMapBean = priceMap.get(position);
            // Looked up before notifyDataSetChanged, so the background goes on the item view
            // currently shown.
            LinearLayout ll_goods_price_item = (LinearLayout) goodsPriceAdapter.getViewByPosition(rv_goods_prices, position, R.id.ll_bg_goods);
            rentType = priceMap.get(position).type;
            // The first entry is hourly: priceMapBean becomes null so fillPrice multiplies hours
            // by the hourly price.
            if (position == 0) {
                priceMapBean = null;//首项按小时计价，传null
                ll_goods_price_item.setBackgroundResource(R.drawable.goods_rcv_f7472e_left_bg);
                ishour = 1;
            } else if (position == priceMap.size() - 1) {
                ll_goods_price_item.setBackgroundResource(R.drawable.goods_rcv_f7472e_right_bg);
                ishour = 0;
            } else {
                ishour = 0;
            }
            // One entry ends up checked; the recommend badge is hidden while its entry is the
            // checked one and shown otherwise.
            for (int i = 0; i < priceMap.size(); i++) {
                if (i == position) {
                    priceMap.get(i).isChecked = true;
                    priceMap.get(i).position = i;
                    if (priceMap.get(i).isRecommend) {//选中推荐时角标隐藏
                        iv_wrap_recommend.setVisibility(View.GONE);
                    }
                } else {
                    priceMap.get(i).isChecked = false;
                    priceMap.get(i).position = i;
                    if (priceMap.get(i).isRecommend) {//非选中推荐时直接设置显示
                        iv_wrap_recommend.setVisibility(View.VISIBLE);
                    }
                }
            }
            goodsPriceAdapter.notifyDataSetChanged();
            // State 3 hides every discount view; the getDefaultRed reply decides again whether the
            // card rate applies.
            transformCXKValue(3);
            // time 1 marks the hourly entry, with plus and minus shown and fillPrice(0). For a
            // package the field shows its hours, the buttons become invisible and its money is
            // priced.
            if (priceMap.get(position).time == 1) {//按小时
                if (orderType == 2) {
                    tv_time_num.setText(bean.bespeak_min);
                } else {
                    tv_time_num.setText(bean.szq);
                }
                tv_add.setVisibility(View.VISIBLE);
                tv_reduce.setVisibility(View.VISIBLE);
                fillPrice(0f);
            } else {
                tv_time_num.setText(priceMap.get(position).time + "");
                tv_add.setVisibility(View.INVISIBLE);
                tv_reduce.setVisibility(View.INVISIBLE);
                fillPrice(priceMap.get(position).money);
            }
            getDefaultRed();
            //是否包早：
            if ("包早".equals(priceMap.get(position).name)) {
                isnight = 1;
            } else if ("包夜".equals(priceMap.get(position).name)) {
                isnight = 2;
            } else {
                isnight = 0;
            }

            //清空已选择的时间，重新选择
            if (orderType == 2) {
                // A new package can move the start (morning and night start at set hours), so the
                // chosen time is dropped and the strip asks again.
                selectdate = null;
                setBespeakTime();
            }
            // The rent-and-give offer applies to hourly rentals only.
            if (rentType == 1 && bean.haoRentGiveList != null && bean.haoRentGiveList.size() > 0) {
                ll_rent_give_act.setVisibility(View.VISIBLE);
            } else {
                ll_rent_give_act.setVisibility(View.GONE);
            }
            // Click events for recommended morning and night packages.
            if (priceMapBean != null && priceMapBean.isRecommend) {
                String name = "";
                if ("包早".equals(priceMapBean.name)) {
                    name = "morning";
                } else if ("包夜".equals(priceMapBean.name)) {
                    name = "night";
                }
                if (!TextUtils.isEmpty(name)) {
                    StatService.onEvent(mContext, "AndroidClick" + name, "success");
                }
            }
        });
        //设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(mContext, priceMap.size());
        // One column per entry keeps all packages on a single row.
        rv_goods_prices.setLayoutManager(manager);
        rv_goods_prices.setAdapter(goodsPriceAdapter);
        // Runs after the first layout to place the recommend badge near the right edge of the
        // recommended entry, dp_21 in from it, and then removes itself.
        rv_goods_prices.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9517, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                //将角标设置给推荐的租期Item View
                List<RentGoodsDetailbean.PriceMapBean> priceMap = bean.priceMap;
                for (int i = 0; i < priceMap.size(); i++) {
                    if (priceMap.get(i).isRecommend) {
                        View childView = rv_goods_prices.getLayoutManager().findViewByPosition(i);
                        if (childView != null) {
                            //模拟Gravity.Layout_Gravity_RIGHT
                            int leftMargin = childView.getLeft() + childView.getWidth() - getResources().getDimensionPixelOffset(R.dimen.dp_21);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_wrap_recommend.getLayoutParams();
                            layoutParams.leftMargin = leftMargin;
                            iv_wrap_recommend.setLayoutParams(layoutParams);
                            if (!priceMap.get(i).isChecked) {//已选中则不显示
                                iv_wrap_recommend.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    }
                }
                rv_goods_prices.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Gives the first entry its left-rounded background; the cast and call sit in a try
        // because the item view may not exist yet.
        try {
            ((LinearLayout) goodsPriceAdapter.getViewByPosition(rv_goods_prices, 0, R.id.ll_bg_goods)).setBackgroundResource(R.drawable.goods_rcv_f7472e_left_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //isCXKStatus==0 非畅快卡
        if (bean.cardStatus == 1 && !TextUtils.isEmpty(bean.cardAccount) && Float.parseFloat(bean.cardAccount) > 0 && orderType == 1 && isTejia != 1) {//畅快卡
            // The card rate applies only with cardStatus 1, a positive cardAccount, an immediate
            // order and no special price.
            isCXKStatus = 1;
            //折扣动态数值
            tv_originalPrice.setVisibility(View.VISIBLE);
            // getFormatDiscount turns "0.85" into "85" and "0.80" into "8", so the label reads
            // VIP85折 or VIP8折.
            tv_discount.setText("VIP" + getFormatDiscount(bean.cardAccount) + "折");
            tv_discount.setVisibility(View.VISIBLE);
            tv_useDiscount.setText("点我尊享" + getFormatDiscount(bean.cardAccount) + "折优惠");
            tv_useDiscount.setVisibility(View.GONE);
            iv_cxk_symbol.setVisibility(View.VISIBLE);
            tv_account_pn.setText("        " + bean.pn);
        } else {//非畅快卡
            isCXKStatus = 0;
            tv_originalPrice.setVisibility(View.GONE);
            tv_useDiscount.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
            iv_cxk_symbol.setVisibility(View.GONE);
            tv_account_pn.setText(bean.pn);
        }
        // Applies the entry that arrived checked (initFromRentData checks the first one); with
        // none checked, duration and price keep their values.
        for (int i = 0; i < priceMap.size(); i++) {
            if (priceMap.get(i).isChecked) {
                if (priceMap.get(i).time == 1) {//按小时
                    if (orderType == 2) {
                        tv_time_num.setText(bean.bespeak_min);
                    } else {
                        tv_time_num.setText(bean.szq);
                    }
                    tv_add.setVisibility(View.VISIBLE);
                    tv_reduce.setVisibility(View.VISIBLE);
                    fillPrice(0f);
                } else {
                    tv_time_num.setText(priceMap.get(i).time + "");
                    tv_add.setVisibility(View.INVISIBLE);
                    tv_reduce.setVisibility(View.INVISIBLE);
                    fillPrice(priceMap.get(i).money);
                }
                if (orderType == 2) {
                    setBespeakTime();
                }
                rentType = priceMap.get(i).type;
                priceMapBean = priceMap.get(i);
                if (i == 0) {
                    priceMapBean = null;//首项按小时计价，传null
                    ishour = 1;
                } else if (i == priceMap.size() - 1) {
                    ishour = 0;
                } else {
                    ishour = 0;
                }
                //是否包早：
                if ("包早".equals(priceMap.get(i).name)) {
                    isnight = 1;
                } else if ("包夜".equals(priceMap.get(i).name)) {
                    isnight = 2;
                } else {
                    isnight = 0;
                }
                if (orderType == 2) {
                    // A time confirmed just now is kept; otherwise the booking start is cleared
                    // for a new choice.
                    if (!isNowToBespeak) {//非立即租用
                        //清空已选择的时间，重新选择
                        selectdate = null;
                        setBespeakTime();
                    }
                }
            }
        }
    }
    /**
     * Fills the secondary sections: gift remarks for hourly rentals, the rent-window line, the
     * default duration, the booked-slots link, the shop packet row, the recommend banner and the
     * inspire view.
     */
    private void fillOrderOtherData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(rentType == 1){
            List<HaoRentGiveListBean> haoRentGiveList = bean.haoRentGiveList;
            if(haoRentGiveList != null && haoRentGiveList.size()>0){
                ll_rent_give_act.setVisibility(View.VISIBLE);
                // Entry i's remark goes into remark view i.
                for(int i=0;i<bean.haoRentGiveList.size();i++){
                    actremarklist.get(i).setVisibility(View.VISIBLE);
                    actremarklist.get(i).setText(bean.haoRentGiveList.get(i).remark);
                }
            }else{
                ll_rent_give_act.setVisibility(View.GONE);
            }
        }else{
            ll_rent_give_act.setVisibility(View.GONE);
        }
        tv_renting_period.setText(Html.fromHtml(String.format(tvTimeNumHtml,bean.oms1,bean.oms2,bean.szq,bean.hzq)));
        // The default duration is written only into an empty field, so a value the user chose
        // survives a redraw.
        if(MatcherUtils.isEmpty(tv_time_num.getText().toString())){
            if (orderType == 2){
                tv_time_num.setText(bean.bespeak_min);
            }else {
                tv_time_num.setText(bean.szq);
            }
        }
        List<RentGoodsDetailbean.DingdanInRentBean> dingdanInRent = bean.dingdanInRent;
        // The booked-slots link shows only when the account has bookings.
        if(dingdanInRent == null || dingdanInRent.size()<=0){
            ll_yuyue.setVisibility(View.GONE);
        }else{
            ll_yuyue.setVisibility(View.VISIBLE);
        }
        //红包
        if( orderType ==1 || orderType == 3 ){
            // The shop packet row needs an immediate order, haveShopHb "1" and no special price.
            if(!TextUtils.isEmpty(bean.haveShopHb) && "1".equals(this.bean.haveShopHb)){
                if(isTejia==1){
                    rl_shop_redpacket.setVisibility(View.GONE);
                }else{
                    rl_shop_redpacket.setVisibility(View.VISIBLE);
                }
            }else{
                rl_shop_redpacket.setVisibility(View.GONE);
            }
        }else{
            rl_shop_redpacket.setVisibility(View.GONE);
        }
        boolean isRecommend = false;
        List<RentGoodsDetailbean.PriceMapBean> priceMapBeans = bean.priceMap;
        for (int i = 0; i < priceMapBeans.size(); i++) {
            if (priceMapBeans.get(i).isRecommend) {
                isRecommend = true;
                break;
            }
        }
        // The recommend banner needs at least one recommended entry and no special price.
        if (!isRecommend || isTejia != 0) {
            fl_wrap_recommend_dec.setVisibility(View.GONE);
        } else {
            fl_wrap_recommend_dec.setVisibility(View.VISIBLE);
        }
        inspireHbView.setData(bean.getInspire_hb());
    }

    /**
     * 填充订单最上面信息
     */
    private void fillOrderTopData() {
        // Fills the header: image, offline notice when offline is 2, platform icon for "android"
        // or "ios", and the badges iv_account_bao, iv_account_pei, iv_account_shang,
        // iv_account_ding and iv_homepage_kuai, shown for insureId above 0, em above 0, jkxUserdj
        // 1, haoTop 1 and quick_login_status 1. It also shows the special-price row, the one-step
        // replace entry for fromRent and the recent rent count.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Image loading failures are only printed.
        try {
            DFImage.getInstance().displayRoundImg(iv_account_image, bean.getImageUrl(), 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(bean != null && bean.offline ==2){
            tv_offline_notice.setVisibility(View.VISIBLE);
        }else{
            tv_offline_notice.setVisibility(View.GONE);
        }
        if(bean.yx!=null && bean.yx.equals("android")){
            rent_item_gametype.setVisibility(View.VISIBLE);
            rent_item_gametype.setImageResource(R.mipmap.game_android_new);
        }else if(bean.yx!=null && bean.yx.equals("ios")){
            rent_item_gametype.setVisibility(View.VISIBLE);
            rent_item_gametype.setImageResource(R.mipmap.game_ios_new);
        }else {
            rent_item_gametype.setVisibility(View.GONE);
        }
        if (bean.insureId > 0) {
            iv_account_bao.setVisibility(View.VISIBLE);
        } else {
            iv_account_bao.setVisibility(View.GONE);
        }
        if (bean.em > 0) {
            iv_account_pei.setVisibility(View.VISIBLE);
        } else {
            iv_account_pei.setVisibility(View.GONE);
        }
        if (bean.jkxUserdj == 1) {
            iv_account_shang.setVisibility(View.VISIBLE);
        } else {
            iv_account_shang.setVisibility(View.GONE);
        }
        if (bean.haoTop == 1) {
            iv_account_ding.setVisibility(View.VISIBLE);
        } else {
            iv_account_ding.setVisibility(View.GONE);
        }
        if(bean.quick_login_status == 1){
            iv_homepage_kuai.setVisibility(View.VISIBLE);
        }else{
            iv_homepage_kuai.setVisibility(View.GONE);
        }
        // A special price replaces the grid with a per-hour price row and hides both packet rows.
        if (isTejia == 1) {
            rv_goods_prices.setVisibility(View.GONE);
            ll_tejia_price.setVisibility(View.VISIBLE);
            tv_tejia_price.setText("¥" + bean.pmoney + "/时");
            tv_tejia_original_price.setText("¥" + bean.originalPrice);
            tv_tejia_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            rl_redpacket.setVisibility(View.GONE);
            rl_shop_redpacket.setVisibility(View.GONE);
        }
        if (fromRent) {
            fl_replace_one_step.setVisibility(View.VISIBLE);
        } else {
            fl_replace_one_step.setVisibility(View.GONE);
        }
        tv_account_transaction_deal_statistics.setText("近期出租"+bean.cRank+"次");
    }

    /**
     * 填充显示价格
     */
    private void fillPrice(float rentmoney) {
        // Computes every figure of the price section into rentmoney, countmoney, redpaymoney and
        // shopRedpaymoney. An argument of 0 means hourly, hours times the hourly price; any other
        // value is a package price. The card rate applies only in VIP state 1, which also drops
        // both packets; otherwise each packet applies when rentmoney reaches its rent_fee. The
        // deposit bzmoney is added to every total.
        if (PatchProxy.proxy(new Object[]{new Float(rentmoney)}, this, changeQuickRedirect, false, 9409, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rentmoney = rentmoney == 0.0f ? 0.0f : rentmoney;
        // Savings start at zero on each call; only the branches below that apply a discount set
        // them.
        redpaymoney = "0";
        shopRedpaymoney = "0";
        //填充价格
        if (rentmoney == 0.0f) {
            // Hourly: hours times the card-rated hourly price. For 3 hours at 4.5 without the
            // card, rent is 13.5 and the struck label 13.50原价. With a 0.85 card the hourly price
            // is rounded to 3.83 first, so rent is 11.49, not 11.48.
            String trim = tv_time_num.getText().toString().trim();
            // An empty duration leaves rentmoney at 0 and the rent labels unchanged.
            if (!TextUtils.isEmpty(trim)) {
                float parseFloat = Integer.parseInt(trim);
                double multiply = parseFloat * getCXKDiscountValue(bean.pmoney);
                this.rentmoney = new BigDecimal(multiply).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tv_rent_money.setText(""+this.rentmoney);
                double multiply2 = parseFloat * bean.pmoney;
                tv_originalPrice.setText(new BigDecimal(multiply2).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "原价");
            }
        } else {
            // Package: the label gets the undiscounted package price, then rentmoney takes the
            // card rate.
            tv_originalPrice.setText(this.rentmoney + "原价");
            this.rentmoney = getCXKDiscountValue(this.rentmoney);
            tv_rent_money.setText(""+this.rentmoney);
        }
        tv_deposit_money.setText(""+bean.bzmoney);
        // VIP state 1: packets are cleared, the total is rent plus deposit, and redpaymoney holds
        // the card saving read back from the two labels. Continuing the example with deposit 10:
        // pay 21.49, saving 13.50 − 11.49 = 2.01.
        if (isCXKStatus == 1) {
            redbean = null;
            shopRedbean = null;
            double add = this.rentmoney + bean.bzmoney;
            BigDecimal bigDecimal5 = new BigDecimal(add).setScale(2, BigDecimal.ROUND_HALF_UP);
            countmoney = bigDecimal5.floatValue();
            tv_red_packet.setText("使用红包后不再享受至尊VIP折扣");
            tv_shop_red_packet.setText("使用红包后不再享受至尊VIP折扣");
            tv_discount.setVisibility(View.VISIBLE);
            tv_originalPrice.setVisibility(View.VISIBLE);
            tv_payMoney.setText(bigDecimal5.toString());
            String charSequence = tv_originalPrice.getText().toString();
            // Removes the two-character 原价 suffix before parsing.
            if (charSequence.length() >= 2) {
                charSequence = charSequence.substring(0, charSequence.length() - 2);
            }
            BigDecimal bigDecimal6 = new BigDecimal(charSequence);
            BigDecimal bigDecimal7 = new BigDecimal(tv_rent_money.getText().toString());
            redpaymoney = "" + bigDecimal6.subtract(bigDecimal7).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            // A packet counts only when the rent reaches its threshold; rent 13.5 with rent_fee
            // "20" makes it unusable.
            boolean canUseNormalRedPacket = redbean != null && this.rentmoney - Float.parseFloat(redbean.rent_fee) >= 0.0f;
            boolean canUseShopRedPacket = shopRedbean != null && this.rentmoney - Float.parseFloat(shopRedbean.rent_fee) >= 0.0f;
            if (!canUseNormalRedPacket && !canUseShopRedPacket) {
                // An unreachable platform packet stays selected, and its label shows threshold and
                // amount instead of a saving.
                if (redbean != null) {
                    tv_red_packet.setText("下单满" + redbean.rent_fee + "元，减" + redbean.balance + "元");
                } else {
                    tv_red_packet.setText("查看所有红包");
                }
                tv_shop_red_packet.setText("查看所有店铺红包");
                // Both branches add rent and deposit: 13.5 + 10 gives 23.5.
                if (ishour == 1){
                    double add2 = this.rentmoney+bean.bzmoney;
                    countmoney = new BigDecimal(add2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                }else {
                    double add2 = this.rentmoney + bean.bzmoney;
                    countmoney = new BigDecimal(add2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                }
                tv_payMoney.setText(""+countmoney);
                redpaymoney = "0";
                shopRedpaymoney = "0";
            } else {
                // Rent rounded half-up to two decimals, the cap for any packet saving.
                float floatValue = new BigDecimal((double) this.rentmoney).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                // Platform packet only: the shop packet is dropped.
                if (canUseNormalRedPacket && !canUseShopRedPacket) {
                    tv_shop_red_packet.setText("查看所有店铺红包");
                    shopRedbean = null;
                    shopRedpaymoney = "0";
                    // A packet larger than the rent saves only the rent; rent 8 with a balance of
                    // 10 saves 8 and leaves the deposit to pay.
                    if (redbean.balance > floatValue) {
                        redpaymoney = "" + floatValue;
                        tv_red_packet.setText("省" + redpaymoney + "元");
                        double d = bean.bzmoney;
                        countmoney = new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        tv_payMoney.setText(""+countmoney);
                    } else {
                        // Otherwise the full balance is saved: rent 13.5, balance 5 and deposit 10
                        // give 18.5.
                        redpaymoney = "" + redbean.balance;
                        tv_red_packet.setText("省" + redpaymoney + "元");
                        if(ishour == 1){
                            // The hourly branch checks the cap again; when balance equals rent
                            // only the deposit is paid.
                            if (((double)this.rentmoney) - (double)redbean.balance > 0 ) {
                                double add4 = this.rentmoney;
                                double add3 = bean.bzmoney;
                                countmoney = new BigDecimal(add4 - redbean.balance + add3).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else {
                                double add4 = this.rentmoney - this.rentmoney + bean.bzmoney;
                                countmoney = new BigDecimal(add4).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            }
                        }else {
                            double add4 = this.rentmoney;
                            double add3 = bean.bzmoney;
                            countmoney = new BigDecimal(add4 - redbean.balance + add3).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        }
                        tv_payMoney.setText(""+countmoney);
                    }
                } else if (!canUseNormalRedPacket && canUseShopRedPacket) {
                    // Shop packet only: mirror of the platform case, with the platform packet
                    // dropped.
                    tv_red_packet.setText("查看所有红包");
                    redbean = null;
                    redpaymoney = "0";
                    if (shopRedbean.balance > floatValue) {
                        shopRedpaymoney = "" + floatValue;
                        tv_shop_red_packet.setText("省" + shopRedpaymoney + "元");
                        double d2 = bean.bzmoney;
                        countmoney = new BigDecimal(d2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        tv_payMoney.setText(""+countmoney);
                    } else {
                        shopRedpaymoney = "" + shopRedbean.balance;
                        tv_shop_red_packet.setText("省" + shopRedpaymoney + "元");
                        if(ishour == 1){
                            if (((double)this.rentmoney) - (double)shopRedbean.balance > 0 ) {
                                double add6 = this.rentmoney;
                                double add5 = bean.bzmoney;
                                countmoney = new BigDecimal(add6 - shopRedbean.balance + add5).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            } else {
                                double add6 = this.rentmoney - this.rentmoney + bean.bzmoney;
                                countmoney = new BigDecimal(add6).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            }
                        }else {
                            double add6 = this.rentmoney;
                            double add5 = bean.bzmoney;
                            countmoney = new BigDecimal(add6 - shopRedbean.balance + add5).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        }
                        tv_payMoney.setText(""+countmoney);
                    }
                } else {
                    // Both packets usable: amounts are built from strings, so comparisons use
                    // exact decimals.
                    BigDecimal redBalance = new BigDecimal("" + redbean.balance).setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal shopRedBalance = new BigDecimal("" + shopRedbean.balance).setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal roundedRent = new BigDecimal("" + floatValue).setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal deposit = new BigDecimal("" + bean.bzmoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                    // The shop packet is spent first. If it covers the rent it saves the whole
                    // rent, the platform packet is dropped and only the deposit is paid.
                    if (shopRedBalance.compareTo(roundedRent) >= 0) {
                        shopRedpaymoney = roundedRent.toString();
                        redpaymoney = "0";
                        tv_shop_red_packet.setText("省" + shopRedpaymoney + "元");
                        tv_red_packet.setText("查看所有红包");
                        redbean = null;
                        double d3 = bean.bzmoney;
                        countmoney = new BigDecimal(d3).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        tv_payMoney.setText(""+countmoney);
                    } else {
                        shopRedpaymoney = shopRedBalance.toString();
                        tv_shop_red_packet.setText("省" + shopRedpaymoney + "元");
                        // What is left of the rent after the shop packet decides how much of the
                        // platform packet counts. Rent 13.50, shop 3, platform 5, deposit 10:
                        // 10.50 remains, so 10 + 10.50 − 5 = 15.50 is paid.
                        BigDecimal subtract = roundedRent.subtract(shopRedBalance);
                        if (subtract.compareTo(redBalance) >= 0) {
                            redpaymoney = redBalance.toString();
                            tv_red_packet.setText("省" + redpaymoney + "元");
                            BigDecimal subtract2 = deposit.add(subtract).subtract(redBalance);
                            countmoney = subtract2.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            tv_payMoney.setText(""+countmoney);
                        } else {
                            // The platform packet exceeds the rest, so it saves only that rest:
                            // rent 13.50, shop 10, platform 5 saves 3.50 and leaves 10.00 to pay.
                            redpaymoney = subtract.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            tv_red_packet.setText("省" + redpaymoney + "元");
                            countmoney = deposit.floatValue();
                            tv_payMoney.setText(""+countmoney);
                        }
                    }
                }
            }
        }
        // Both labels read values set above, so they are refreshed after each pricing pass.
        showRentGiveActApply();
        showComputeDiscount();
    }
    /**
     * 乘以出租卡的折扣
     */
    private float getCXKDiscountValue(float value) {
        // Applies the card rate only in VIP state 1, multiplying as decimal strings and rounding
        // half-up to two places: 4.5 × 0.85 = 3.825 becomes 3.83. In any other state the value
        // comes back unchanged.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = Float.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(value)}, this, changeQuickRedirect2, false, 9410, clsArr, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        } else if (isCXKStatus != 1) {
            return value;
        } else {
            BigDecimal multiply = new BigDecimal("" + value).multiply(new BigDecimal("" + cardAccount));
            return multiply.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
    }

    /**
     * 格式化折扣文本
     */
    private String getFormatDiscount(String discount) {
        // Turns a rate such as "0.85" into the digits after the first two characters, "85"; a
        // trailing zero is dropped, so "0.80" gives "8". Null, empty and strings shorter than
        // three characters give an empty string.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{discount}, this, changeQuickRedirect, false, 9405, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (TextUtils.isEmpty(discount) || discount.length() < 3) {
            return "";
        } else {
            if ("0".equals("" + discount.charAt(discount.length() - 1))) {
                return discount.substring(2, discount.length() - 1);
            }
            return discount.substring(2);
        }
    }

    /**
     * 取第一个时段开始时间的日期部分（yyyy-MM-dd）
     */
    private String getCurrentDayStr(List<RentGoodsDetailbean.SplitInRentBean> list) {
        // Date part of the first slot's start, its first ten characters; a null or empty list
        // gives an empty string.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9447, new Class[]{List.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (list != null && list.size() > 0) {
            return list.get(0).stimer.substring(0, 10);
        } else {
            return "";
        }
    }

    /**
     * Card rate as a decimal string, from fillDescData and, when below 1, from
     * fillDefaultRedPacket.
     */
    String cardAccount;
    /**
     * Creates the recharge presenter on first call with this activity as its view, then returns
     * the same one.
     */
    private synchronized RechargePresenter getRechargePresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9460, new Class[0], RechargePresenter.class);
        if (proxy.isSupported) {
            return (RechargePresenter) proxy.result;
        }
        if (rechargePresenter == null) {
            rechargePresenter = new RechargePresenter(this);
        }
        return rechargePresenter;
    }

    /**
     * Opens ID binding with fromPlaceOrder 1; a packet granted there is announced in
     * onActivityResult.
     */
    private void goToBindIDActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(this, BindIDcardActivity.class);
        intent.putExtra("fromPlaceOrder", 1);
        startActivityForResult(intent, 1110);
    }

    /**
     * Subtracts the hour of day of the second time from that of the first (Calendar field 11),
     * ignoring dates and minutes: 12:30 against 11:50 gives 1. Both strings use yyyy-MM-dd
     * HH:mm:ss.
     */
    private int hourDifference(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 9449, new Class[]{String.class, String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Date date2 = null;
        try {
            date = simpleDateFormat.parse(str);
            date2 = simpleDateFormat.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date2);
        return instance.get(11) - instance2.get(11);
    }


    /**
     * 合包
     */
    private void initFromRentData() {
        // Prepares the packages of a page opened from the rent page. During hours 6 to 8 the 包早
        // entry is marked recommended, during hours 21 to 23 the 包夜 entry. When both exist only
        // one stays: at hour 7 the night entry is removed, at hour 15 the morning entry.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9433, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RentGoodsDetailbean.PriceMapBean morningPriceMap = null;
        RentGoodsDetailbean.PriceMapBean nightPriceMap = null;
        List<RentGoodsDetailbean.PriceMapBean> priceMap = this.bean.priceMap;
        for (int i = 0; i < priceMap.size(); i++) {
            if ("包早".equals(priceMap.get(i).name)) {
                morningPriceMap = priceMap.get(i);
            }
            if ("包夜".equals(priceMap.get(i).name)) {
                nightPriceMap = priceMap.get(i);
            }
        }
        int hourOfDay = DateUtils.getHourOfDay();
        if (morningPriceMap != null && hourOfDay >= 6 && hourOfDay < 9) {//早上6点到9点才有的包早选项
            morningPriceMap.isRecommend = true;
        }
        if (nightPriceMap != null && hourOfDay >= 21 && hourOfDay < 24) {//晚上21点到12点才有的包夜选项
            nightPriceMap.isRecommend = true;
        }
        if (morningPriceMap != null && nightPriceMap != null) {//合包操作只删除条目不修改数据
            if (hourOfDay >= 6 && hourOfDay < 9)//早上6点到9点才有的包早选项
            {
                priceMap.remove(nightPriceMap);
            } else {
                priceMap.remove(morningPriceMap);
            }

        }
        // The hourly first entry starts selected; fillOrderGoodsPriceData applies it.
        this.bean.priceMap.get(0).isChecked = true;
    }



    /**
     * Sets the submit label, tip and packet rows for the order type. A booking hides both packet
     * rows and drops any chosen packet, matching the hongbao 0 that submitOrder sends for
     * bookings. Other values only set the title.
     */
    private void initType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        switch (this.orderType) {
            case 1:
            case 3:
                tv_submit_order.setText("立即租用");
                td_tishi.setText("下单后,是从当前时间开始计算,与预约时间冲突则不可租赁");
                //不显示租赁时长，显示红包信息
                rl_order_time.setVisibility(View.GONE);
                rl_redpacket.setVisibility(View.VISIBLE);
                //判断是否显示店铺红包
                if (bean != null && "1".equals(bean.haveShopHb)) {
                    rl_shop_redpacket.setVisibility(View.VISIBLE);
                } else {
                    rl_shop_redpacket.setVisibility(View.GONE);
                }
                tv_submit_order.setBackgroundColor(Color.parseColor("#FF4949"));
                break;
            case 2:
                tv_submit_order.setText("立即预约");
                td_tishi.setText("预约是除去已租时间，均可预约租赁，取消预约订单会扣除部分租金");
                rl_shop_redpacket.setVisibility(View.GONE);
                redbean = null;
                shopRedbean = null;
                rl_order_time.setVisibility(View.GONE);
                rl_redpacket.setVisibility(View.GONE);
                tv_submit_order.setBackgroundColor(Color.parseColor("#FF963F"));

                break;
        }
        setTitle("确认订单");
    }


    /**
     * 当天已确认过的类型不再提示
     *
     * @param gtype
     * @return
     */
    private boolean isShowTsKSSh(int gtype) {
        // Returns false when the preference for this game type already holds today's date text, so
        // the quick-login notice shows at most once a day per type. Only types 443, 446, 560, 636
        // and 683 have a preference; any other type returns true. setKsshDay writes the same keys.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(gtype)}, this, changeQuickRedirect, false, 9395, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean isrequest = true;
        String day = DateUtils.DateToStrTwo(new Date());
        Log.e("日期", "===" + day);


        switch (gtype) {
            case 443:
                String isconfirmwz = (String) SharedPreferencesUtils.getParam("spnameuser", "sp_isconfirm_ksshwz", "");
                if (day.equals(isconfirmwz)) {
                    isrequest = false;
                }
                break;
            case 446:
                String isconfirmcxfx = (String) SharedPreferencesUtils.getParam("spnameuser", "sp_isconfirm_ksshcf", "");
                if (day.equals(isconfirmcxfx)) {
                    isrequest = false;
                }
                break;
            case 560:
                String isconfirmwwdy = (String) SharedPreferencesUtils.getParam("spnameuser", "sp_isconfirm_ksshkh", "");
                if (day.equals(isconfirmwwdy)) {
                    isrequest = false;
                }
                break;
            case 636:
                String isconfirmspeed = (String) SharedPreferencesUtils.getParam("spnameuser", "sp_isconfirm_ksshspeed", "");
                if (day.equals(isconfirmspeed)) {
                    isrequest = false;
                }
                break;
            case 683:
                String isconfirmgp = (String) SharedPreferencesUtils.getParam("spnameuser", "sp_isconfirm_ksshgp", "");
                if (day.equals(isconfirmgp)) {
                    isrequest = false;
                }
                break;
        }
        return isrequest;
    }


    /**
     * Joins neighbouring slots whose gap, by hour of day, is at most one hour, changing the
     * entries in place. For 10-12, 12-14 and 18-19 the first step stretches the second slot to
     * 10-14, the second step adds it, and the last step adds 18-19 alone. Only neighbours are
     * compared, so the slots must come sorted by start.
     */
    private List<RentGoodsDetailbean.SplitInRentBean> mergeTim(List<RentGoodsDetailbean.SplitInRentBean> dates) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dates}, this, changeQuickRedirect, false, 9448, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<RentGoodsDetailbean.SplitInRentBean> result = new ArrayList<>();
        int i = 0;
        while (i < dates.size()) {
            int i2 = i + 1;
            // The look-ahead merge runs while a next element exists. The last element goes
            // through the backward check against i - 1 instead.
            if (i2 < dates.size()) {//合并时间操作
                if (hourDifference(dates.get(i2).stimer, dates.get(i).etimer) <= 1)//两个预约时间没有间隔时间
                {
                    // The later entry is stretched back to the earlier start and carries the
                    // combined span on; it is added once no following entry merges into it. The
                    // earlier entry's end is stretched too.
                    dates.get(i2).stimer = (dates.get(i).stimer);
                    dates.get(i).etimer = (dates.get(i2).etimer);
                } else {//两个预约时间的间隔时间大于了1小时
                    result.add(dates.get(i));
                }
            } else if (i > 0 && hourDifference(dates.get(i).stimer, dates.get(i - 1).etimer) <= 1) {//两个预约时间没有间隔时间
                dates.get(i).stimer = (dates.get(i - 1).stimer);
                dates.get(i - 1).etimer = (dates.get(i).etimer);
                result.add(dates.get(i));
            } else {
                result.add(dates.get(i));
            }
            i = i2;
        }
        return result;
    }

    /**
     * Puts each booked slot into today, tomorrow or the day after by
     * SubscribeTimeBar.dayDifference of its start; other differences are dropped. The lists are
     * appended to on each call.
     */
    private void partitionTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<RentGoodsDetailbean.SplitInRentBean> dates = this.bean.splitInRent;
        for (RentGoodsDetailbean.SplitInRentBean rent : dates) {
            switch (SubscribeTimeBar.dayDifference(rent.stimer)) {
                case 0:
                    list1.add(rent);
                    break;
                case 1:
                    list2.add(rent);
                    break;
                case 2:
                    list3.add(rent);
                    break;
            }
        }
    }

    /**
     * 租赁时间减1
     */
    private void reduceRentTime() {
        // Removes one hour unless the field already equals the minimum, szq for immediate orders
        // and bespeak_min for bookings; an empty field counts down from szq. Then, as in
        // addRentTime, packets and package are cleared, the window and price are recomputed and
        // the default packet is requested again.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        redbean = null;
        shopRedbean = null;
        String timeText = tv_time_num.getText().toString().trim();
        String szqMin = this.bean.szq;
        if (orderType == 2) {
            szqMin = this.bean.bespeak_min;     //预约时取预约最小时长
        }
        if (szqMin.equals(timeText)) {
            showToastMsg("已经是最小租赁时长");
        } else {
            if (TextUtils.isEmpty(timeText)) {
                timeText = this.bean.szq + "";

            }
            timeText = (Integer.parseInt(timeText) - 1) + "";
        }
        tv_time_num.setText(timeText);

        if (orderType == 2) {
            setBespeakTime();
        }

        priceMapBean = null;
        fillPrice(0.0F);

        getDefaultRed();
    }

    /**
     * Broadcasts action_listen_mine_money with the usermoney and userdjmoney values of a recharge
     * result, for receivers elsewhere in the app.
     */
    private void sendBroadcast(String pmoney, String djmoney) {
        if (PatchProxy.proxy(new Object[]{pmoney, djmoney}, this, changeQuickRedirect, false, 9473, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("action_listen_mine_money");
        intent.putExtra("usermoney", pmoney);
        intent.putExtra("userdjmoney", djmoney);
        mContext.sendBroadcast(intent);
    }


    /**
     * 设置预约时间
     */
    private void setBespeakTime() {
        // Recomputes the booking window from selectdate and the duration and shows it, or shows
        // the prompt strip when no start is chosen. For the morning and night packages the start
        // is first moved to 07:00 or 22:00 on the chosen day. The end comes from
        // Common.getDateAfter with the duration, and both ends show as yyyy.MM.dd HH:mm.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectdate != null) {
            String bespeakTime = tv_time_num.getText().toString().trim(); //用户选择的预约时长

            String dayTime = DateUtils.getStrDayTimeYMDHM2YMD(DateUtils.DateToStr(selectdate));
            if (isnight == 1) {  //包早
                timeLatest = dayTime + " 07:00";
                selectdate = DateUtils.StrToDate(timeLatest);
            } else if (isnight == 2) {
                timeLatest = dayTime + " 22:00";
                selectdate = DateUtils.StrToDate(timeLatest);
            }

            // With no duration, the start may already have been moved but the window and button
            // stay as they were.
            if (TextUtils.isEmpty(bespeakTime)) return;
            Date enddate = Common.getDateAfter(selectdate, Integer.parseInt(bespeakTime));
            timeLatest = Common.dateTimeToStr2(selectdate);
            String enddateStr = Common.dateTimeToStr2(enddate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String showStartTime = dateFormat.format(selectdate);
            String showEndTime = dateFormat.format(enddate);

            // The start and end instants are checked against the account's existing bookings, and
            // so is any existing booking that starts inside the chosen window.
            // On a hit, submit is disabled until a later call finds no conflict and re-enables it.
            boolean containsBooking = false;
            if (bean.dingdanInRent != null) {
                for (RentGoodsDetailbean.DingdanInRentBean inRent : bean.dingdanInRent) {
                    if (DateUtils.belongCalendar(DateUtils.StrToDate(inRent.stimer), selectdate, enddate)) {
                        containsBooking = true;
                        break;
                    }
                }
            }
            if (checkBespeakTime(timeLatest) || checkBespeakTime(enddateStr) || containsBooking) {
                showToastMsg("您选择的时间与该账号已预约时间冲突！");
                tv_submit_order.setEnabled(false);
                tv_submit_order.setBackgroundResource(R.mipmap.btn_square_disable);
                ll_schedule_time.setVisibility(View.GONE);
                ll_schedule_red.setVisibility(View.VISIBLE);
                tv_go_to_select_time.setText("重新选择开始时间");
                ll_schedule_gray.setVisibility(View.GONE);
            } else {
                ll_schedule_time.setVisibility(View.VISIBLE);
                ll_schedule_red.setVisibility(View.GONE);
                ll_schedule_gray.setVisibility(View.GONE);
                tv_schedule_time.setText(showStartTime + "—" + showEndTime);
                tv_submit_order.setEnabled(true);
                tv_submit_order.setBackgroundColor(Color.parseColor("#FF963F"));

            }

        } else {
            ll_schedule_time.setVisibility(View.GONE);
            ll_schedule_red.setVisibility(View.VISIBLE);
            ll_schedule_gray.setVisibility(View.GONE);
        }

    }


    /**
     * 记录该类型当天已确认
     *
     * @param gtype
     */

    private void setKsshDay(int gtype) {
        // Stores today's date text under the preference for this game type, so isShowTsKSSh skips
        // the notice for the rest of the day; other types store nothing.
        if (PatchProxy.proxy(new Object[]{new Integer(gtype)}, this, changeQuickRedirect, false, 9396, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String day = DateUtils.DateToStrTwo(new Date());
        Log.e("日期2", "===" + day);
        switch (gtype) {
            case 443:
                SharedPreferencesUtils.setParam("spnameuser", "sp_isconfirm_ksshwz", day);
                break;
            case 446:
                SharedPreferencesUtils.setParam("spnameuser", "sp_isconfirm_ksshcf", day);
                break;
            case 560:
                SharedPreferencesUtils.setParam("spnameuser", "sp_isconfirm_ksshkh", day);
                break;
            case 636:
                SharedPreferencesUtils.setParam("spnameuser", "sp_isconfirm_ksshspeed", day);
                break;
            case 683:
                SharedPreferencesUtils.setParam("spnameuser", "sp_isconfirm_ksshgp", day);
                break;
        }
    }

    /**
     * Shows the already-rented dialog for orderSuccessBean with name, game, price and picture. It
     * offers a refund request when allowRefund is 1, a link to the balance screen, a collect
     * toggle and, when a recommended id exists, a jump to that account's detail page that also
     * closes this screen.
     */
    private void showAccountRentedDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (orderSuccessBean == null) {
            return;
        }
        accountRentedDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_account_has_rented_2)
                .setConvertListener(new ViewConvertListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.shehuan.nicedialog.ViewConvertListener
                    public void convertView(ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
                        if (PatchProxy.proxy(new Object[]{viewHolder, baseNiceDialog}, this, changeQuickRedirect, false, 9495, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        viewHolder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.view.View.OnClickListener
                            public void onClick(View view) {
                                if (PatchProxy.proxy(new Object[]{baseNiceDialog, view}, null, changeQuickRedirect, true, 9500, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                baseNiceDialog.dismiss();
                            }
                        });
                        viewHolder.setOnClickListener(R.id.tv_has_know, new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.view.View.OnClickListener
                            public void onClick(View view) {
                                if (PatchProxy.proxy(new Object[]{baseNiceDialog, view}, null, changeQuickRedirect, true, 9499, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                baseNiceDialog.dismiss();
                            }
                        });
                        if (orderSuccessBean.allowRefund == 1) {
                            viewHolder.getView(R.id.tv_go_refund).setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.getView(R.id.tv_go_refund).setVisibility(View.GONE);
                        }
                        viewHolder.setOnClickListener(R.id.tv_go_refund, new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.view.View.OnClickListener
                            public void onClick(View view) {
                                if (PatchProxy.proxy(new Object[]{baseNiceDialog, view}, this, changeQuickRedirect, false, 9498, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Refund request for the last recharge; the reply goes to
                                // refundResult.
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("pay_source", orderSuccessBean.getPay_source());
                                hashMap.put("trade_no", tradeNo);
                                hashMap.put("token", token);
                                if (getPresenter() != null) {
                                    getPresenter().doRefund(Api.POST_PLACE_ORDER_REFUND, hashMap);
                                }
                                baseNiceDialog.dismiss();
                            }
                        });
                        TextView textView = (TextView) viewHolder.getView(R.id.tv_warn);
                        PlaceOrderActivity place = PlaceOrderActivity.this;
                        TextViewDiy.setSpan(place, textView, "此次未产生任何消费，您可以在钱包中查看余额", true, R.color.color_red_f82b2a, 14, 16, 12, new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.view.View.OnClickListener
                            public void onClick(View view) {
                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9501, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                try {
                                    String userMoney = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusermoney", "0");
                                    String userDjMoney = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserjmoney", "0");
                                    String withdrawalNum = (String) SharedPreferencesUtils.getParam("spnameuser", "spnamewithdrawalnum", "0");
                                    Intent intent = new Intent(PlaceOrderActivity.this, MyBalanceActivity.class);
                                    intent.putExtra("usermonery", userMoney);
                                    intent.putExtra("userdjmonery", userDjMoney);
                                    intent.putExtra("tiXianNumber", withdrawalNum);
                                    startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                        });

                        viewHolder.setText(R.id.tv_title, orderSuccessBean.getPn());
                        viewHolder.setText(R.id.tv_dec, orderSuccessBean.getGame_name() + orderSuccessBean.getZone_name() + orderSuccessBean.getServer_name());
                        viewHolder.setText(R.id.tv_price, "¥ " + orderSuccessBean.getPmoney() + "/时");

                        DFImage.getInstance().displayRoundImg((ImageView) viewHolder.getView(R.id.iv_pic), orderSuccessBean.getImg_url(), 6);
                        ImageView imageView = (ImageView) viewHolder.getView(R.id.rent_item_gametype);

                        // An unknown platform hides the icon.
                        if ("android".equals(orderSuccessBean.yx)) {
                            imageView.setImageResource(R.mipmap.game_android_new);
                        } else if ("ios".equals(orderSuccessBean.yx)) {
                            imageView.setImageResource(R.mipmap.game_ios_new);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        rootView = viewHolder.getView(R.id.ll_collect_dec);
                        // The collect block shows only while isCollect is 0.
                        if (orderSuccessBean.isCollect == 0) {
                            rootView.setVisibility(View.VISIBLE);
                        } else {
                            rootView.setVisibility(View.GONE);
                        }
                        tv_collect = (TextView) viewHolder.getView(R.id.tv_collect);
                        iv_collect = (ImageView) viewHolder.getView(R.id.iv_collect);
                        viewHolder.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.view.View.OnClickListener
                            public void onClick(View view) {
                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9497, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Login is read from preferences at click time; without login the
                                // login chooser opens instead.
                                islogin = ((Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)).booleanValue();
                                if (islogin) {
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    if (bean == null) {
                                        return;
                                    }
                                    hashMap.put("token", token);
                                    hashMap.put("gid", bean.id);
                                    hashMap.put("type", 4);
                                    // val asks for the opposite of the current state;
                                    // collectResult flips bean.isCollect when the reply arrives.
                                    if (bean.isCollect == 0) {
                                        hashMap.put("val", 1);
                                    } else {
                                        hashMap.put("val", 0);
                                    }
                                    getPresenter().doCollect(Api.POST_MYSETCOLLECTTV3, hashMap);
                                    return;
                                }
                                OuatchConfig.getInstance().selectOuatch(PlaceOrderActivity.this);
                            }
                        });
                        if (TextUtils.isEmpty(orderSuccessBean.getId())) {
                            viewHolder.getView(R.id.rl_recommed_one).setVisibility(View.GONE);
                        } else {
                            viewHolder.getView(R.id.rl_recommed_one).setVisibility(View.VISIBLE);
                        }
                        viewHolder.setOnClickListener(R.id.rl_recommed_one, new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.view.View.OnClickListener
                            public void onClick(View view) {
                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9496, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                StatService.onEvent(mContext, "AndroidRecommendPlaceOrder", "success");
                                Intent intent = new Intent();
                                intent.setClass(mContext, NewRentDescActivity.class);
                                intent.putExtra("id", orderSuccessBean.getId());
                                startActivity(intent);
                                try {
                                    AppManager.getAppManager().finishActivityByCls(NewRentDescActivity.class);
                                } catch (Exception e) {
                                }
                                finish();
                            }
                        });
                    }
                }).setMargin(24).setOutCancel(true).show(getSupportFragmentManager());

    }

    /**
     * Shows the sum of both saving strings as 已优惠…元 when it is positive and hides the line
     * otherwise. In VIP state 1 redpaymoney holds the card saving, so 2.01 shows as 已优惠2.01元.
     */
    private void showComputeDiscount() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9411, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        BigDecimal decimal = new BigDecimal("0");
        if (!TextUtils.isEmpty(redpaymoney)) {
            decimal = decimal.add(new BigDecimal(redpaymoney));
        }
        if (!TextUtils.isEmpty(shopRedpaymoney)) {
            decimal = decimal.add(new BigDecimal(shopRedpaymoney));
        }
        if (decimal.compareTo(new BigDecimal("0")) > 0) {
            tv_discount_price.setText("已优惠" + decimal.toString() + "元");
            tv_discount_price.setVisibility(View.VISIBLE);
        } else {
            tv_discount_price.setVisibility(View.GONE);
        }
    }

    private void showRechargeDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9458, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (rechargeBean == null) return;
        rechargeDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_should_recharge)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 9502, new Class[]{ViewHolder.class, BaseNiceDialog.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        JustifyTextView tvRechargeDesc = holder.getView(R.id.tv_recharge_desc);
                        if (!TextUtils.isEmpty(rechargeBean.getAdd_message())) {
                            tvRechargeDesc.setText(Html.fromHtml(rechargeBean.getAdd_message()));
                        }
                        holder.setOnClickListener(R.id.iv_cancel, view -> {
                            if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 9510, new Class[]{BaseNiceDialog.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Dismisses only while the activity is not finishing.
                            if (dialog != null && !PlaceOrderActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        });
                        CheckBox cbAlipay = holder.getView(R.id.rb_pay_alipay);
                        CheckBox cbWeixin = holder.getView(R.id.rb_pay_weixin);
                        CheckBox cbHuabei = holder.getView(R.id.rb_pay_huabei);
                        View llAlipay = holder.getView(R.id.ll_alipay);
                        View llWxpay = holder.getView(R.id.ll_wxpay);
                        View llHbpay = holder.getView(R.id.ll_hbpay);

                        ImageView ivWxPay = holder.getView(R.id.iv_wxPay);
                        TextView tvWxPayContent = holder.getView(R.id.tv_wxPayContent);

                        // With the WeChat channel off, Alipay starts checked and the WeChat row
                        // cannot be tapped.
                        if ("0".equals(wxPaytype)) {
                            cbAlipay.setChecked(true);
                            ivWxPay.setImageResource(R.mipmap.wx_pay_barrel);
                            tvWxPayContent.setText("微信支付 (修复中,暂不可用)");
                            tvWxPayContent.setTextColor(getResources().getColor(R.color.color_bebebe));
                            cbWeixin.setVisibility(View.GONE);
                            llWxpay.setEnabled(false);
                        } else {
                            ivWxPay.setImageResource(R.mipmap.wxpay);
                            tvWxPayContent.setText("微信支付");
                            tvWxPayContent.setTextColor(getResources().getColor(R.color.color_black_333333));
                            cbWeixin.setVisibility(View.VISIBLE);
                            llWxpay.setEnabled(true);
                        }
                        // With Alipay off, its rows disappear and WeChat is checked instead.
                        if ("0".equals(aliPaytype)) {
                            llAlipay.setVisibility(View.GONE);
                            llHbpay.setVisibility(View.GONE);
                            cbAlipay.setChecked(false);
                            cbWeixin.setChecked(true);
                        } else {
                            llAlipay.setVisibility(View.VISIBLE);
                            llHbpay.setVisibility(View.VISIBLE);
                        }
                        if ("0".equals(huabeiType)) {
                            llHbpay.setVisibility(View.GONE);
                        } else {
                            llHbpay.setVisibility(View.GONE);
                        }
                        // Each row and its box select one channel and clear the other two.
                        holder.setOnClickListener(R.id.ll_alipay, view -> {
                            if (PatchProxy.proxy(new Object[]{cbAlipay, cbWeixin, cbHuabei, view}, null, changeQuickRedirect, true, 9509, new Class[]{CheckBox.class, CheckBox.class, CheckBox.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            cbAlipay.setChecked(true);
                            cbWeixin.setChecked(false);
                            cbHuabei.setChecked(false);
                        });
                        holder.setOnClickListener(R.id.rb_pay_alipay, view -> {
                            if (PatchProxy.proxy(new Object[]{cbAlipay, cbWeixin, cbHuabei, view}, null, changeQuickRedirect, true, 9508, new Class[]{CheckBox.class, CheckBox.class, CheckBox.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            cbAlipay.setChecked(true);
                            cbWeixin.setChecked(false);
                            cbHuabei.setChecked(false);
                        });
                        holder.setOnClickListener(R.id.ll_wxpay, view -> {
                            if (PatchProxy.proxy(new Object[]{cbAlipay, cbWeixin, cbHuabei, view}, null, changeQuickRedirect, true, 9507, new Class[]{CheckBox.class, CheckBox.class, CheckBox.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            cbAlipay.setChecked(false);
                            cbWeixin.setChecked(true);
                            cbHuabei.setChecked(false);
                        });
                        holder.setOnClickListener(R.id.rb_pay_weixin, view -> {
                            if (PatchProxy.proxy(new Object[]{cbAlipay, cbWeixin, cbHuabei, view}, null, changeQuickRedirect, true, 9506, new Class[]{CheckBox.class, CheckBox.class, CheckBox.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            cbAlipay.setChecked(false);
                            cbWeixin.setChecked(true);
                            cbHuabei.setChecked(false);
                        });
                        holder.setOnClickListener(R.id.ll_hbpay, view -> {
                            if (PatchProxy.proxy(new Object[]{cbAlipay, cbWeixin, cbHuabei, view}, null, changeQuickRedirect, true, 9505, new Class[]{CheckBox.class, CheckBox.class, CheckBox.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            cbAlipay.setChecked(false);
                            cbWeixin.setChecked(false);
                            cbHuabei.setChecked(true);
                        });
                        holder.setOnClickListener(R.id.rb_pay_huabei, view -> {
                            if (PatchProxy.proxy(new Object[]{cbAlipay, cbWeixin, cbHuabei, view}, null, changeQuickRedirect, true, 9504, new Class[]{CheckBox.class, CheckBox.class, CheckBox.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            cbAlipay.setChecked(false);
                            cbWeixin.setChecked(false);
                            cbHuabei.setChecked(true);
                        });
                        holder.setOnClickListener(R.id.tv_recharge, view -> {
                            if (PatchProxy.proxy(new Object[]{cbAlipay, cbHuabei, view}, this, changeQuickRedirect, false, 9503, new Class[]{CheckBox.class, CheckBox.class, View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (cbAlipay.isChecked() || cbHuabei.isChecked()) {
                                isAliPay = true;
                            } else {
                                isAliPay = false;
                            }
                            if (orderType == 1 && bean != null) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("token", token);
                                map.put("id", bean.id);
                                map.put("uid", uid);
                                map.put("version", AppUtils.getVersionCode(PlaceOrderActivity.this));
                                map.put("is_order", "1");
                                map.put("price_all", "1");
                                map.put("isTejia", isTejia + "");
                                getPresenter().getDescForRentStatus(Api.POST_RENT_DETAIL, map);
                            } else {
                                todoRecharge(isAliPay);
                            }
                        });
                    }
                })
                .setMargin(24)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * For hourly rentals, shows that a haoRentGiveList entry applies when its rent equals the
     * chosen hours, or, failing that, a tip when one more hour would reach an entry. With an entry
     * of rent 3 and give 1, 3 hours show the applied text and 2 hours the tip. Other rent types
     * hide the line.
     */
    private void showRentGiveActApply() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9445, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (rentType == 1) {
            String s = tv_time_num.getText().toString().trim();
            int hours = 0;
            if (!TextUtils.isEmpty(s)) {
                hours = Integer.parseInt(s);
            }
            // Stops at the first match; each miss before it hides the line.
            for (HaoRentGiveListBean haoRentGive : bean.haoRentGiveList) {
                if (haoRentGive.rent == hours) {
                    tv_rent_give_act_apply.setVisibility(View.VISIBLE);
                    tv_rent_give_act_apply.setText(Html.fromHtml(getString(R.string.rent_give_act_apply, haoRentGive.rent + "", haoRentGive.give + "")));
                    break;
                } else {
                    tv_rent_give_act_apply.setVisibility(View.GONE);
                }
            }
            if (tv_rent_give_act_apply.getVisibility() == View.GONE) {
                for (HaoRentGiveListBean haoRentGive : bean.haoRentGiveList) {
                    if (haoRentGive.rent == (hours + 1)) {
                        tv_rent_give_act_apply.setVisibility(View.VISIBLE);
                        tv_rent_give_act_apply.setText(Html.fromHtml(getString(R.string.rent_give_tip, haoRentGive.rent + "", haoRentGive.give + "")));
                        break;
                    }
                }
            }
        } else {
            tv_rent_give_act_apply.setVisibility(View.GONE);
        }
    }

    /**
     * @Description: 显示日期时间选择器
     */
    private void showTimeSelecter() {
        // Opens a bottom sheet with day, hour and minute wheels bounded by bespeakLatest and
        // bespeakMax. Changing the day rebuilds hours and minutes, changing the hour rebuilds
        // minutes, each keeping the previous choice where it still exists. Confirming turns the
        // order into a booking, redraws the page and recomputes the window.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9441, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        View view;
        final WheelView wv1;
        final WheelView wv2;
        final WheelView wv3;
        TextView tvOk;
        TextView tvCancel;
        view = LayoutInflater.from(PlaceOrderActivity.this).inflate(R.layout.dialog_select_date_time, null);
        wv1 = (WheelView) view.findViewById(R.id.wv1);
        wv2 = (WheelView) view.findViewById(R.id.wv2);
        wv3 = (WheelView) view.findViewById(R.id.wv3);
        String mineTime = bean.bespeakLatest;
        String maxTime = bean.bespeakMax;
        // Morning and night packages start at set hours, so only the day wheel is shown.
        if (isnight == 1 || isnight == 2) {
            wv2.setVisibility(View.GONE);
            wv3.setVisibility(View.GONE);
        } else {
            wv2.setVisibility(View.VISIBLE);
            wv3.setVisibility(View.VISIBLE);
        }
        TimeRange timeRange = new TimeRange(mineTime, maxTime);
        List<String> dayList = Common.buildDays(timeRange);
        wv1.setItems(dayList, 0);
        wv2.setItems(Common.buildHourListStart(timeRange), 0);
        wv3.setItems(Common.buildMinuteListStart(timeRange), 0);
        wv1.setOnItemSelectedListener((selectedIndex, item) -> {
            if (PatchProxy.proxy(new Object[]{wv1, timeRange, wv2, wv3, selectedIndex, item}, null, changeQuickRedirect, true, 9479, new Class[]{WheelView.class, TimeRange.class, WheelView.class, WheelView.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            List<String> hourList = Common.buildHoursByDay(wv1, timeRange);
            String selectHour = wv2.getSelectedItem();
            wv2.setItems(hourList, hourList.indexOf(selectHour));
            List<String> minuteList = Common.buildMinutesByDayHour(wv1, wv2, timeRange);
            String selectMinute = wv3.getSelectedItem();
            wv3.setItems(minuteList, minuteList.indexOf(selectMinute));
        });
        wv2.setOnItemSelectedListener((selectedIndex, item) -> {
            if (PatchProxy.proxy(new Object[]{wv1, wv2, timeRange, wv3, selectedIndex, item}, null, changeQuickRedirect, true, 9478, new Class[]{WheelView.class, WheelView.class, TimeRange.class, WheelView.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            List<String> minuteList = Common.buildMinutesByDayHour(wv1, wv2, timeRange);
            String selectMinute = wv3.getSelectedItem();
            wv3.setItems(minuteList, minuteList.indexOf(selectMinute));
        });
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{wv1, wv2, wv3, v}, this, changeQuickRedirect, false, 9477, new Class[]{WheelView.class, WheelView.class, WheelView.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            bottomDialog.dismiss(); // 关闭对话框
            String date = wv1.getSelectedItem();
            selectdate = Common.dateTimeFromCustomStr(date, wv2.getSelectedItem() + wv3.getSelectedItem());
            String timeStr = date + "  " + Common.dateTime(selectdate);
            orderType = 2;
            isNowToBespeak = true;
            initType();
            fillGoodsDescData();
            setBespeakTime();
            // Stored after the redraw; decisionGameisIOS reads it on the next submit.
            yyDate = date;
        });
        tvCancel.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9476, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            bottomDialog.dismiss();
        });
        // An open sheet stays as it is, and the views built above are discarded.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(PlaceOrderActivity.this, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    private void startPoll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9470, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Restarting the poll resets the attempt counter and checks the balance immediately,
        // without waiting for the first interval; a poll still pending from before is dropped.
        mHandler.removeMessages(POLL_CHECK_YUE);
        count = 0;
        pollValue = 1;
        checkUserMoney();
    }

    /**
     * Builds submitMap from the current choices and sends it: without verify-pay to the balance
     * check, with it straight to the order endpoint after closing the recharge dialog. A booking
     * without a start stops with a toast after the map is rebuilt. Packet fields go out only for
     * immediate orders with a usable packet and no card rate; paymoney is added when a packet, the
     * card or free play changed the amount.
     */
    private void submitOrder() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9422, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        pollValue = 0;
        // Device id, IMEI and an android~manufacturer~model string describe the client in the
        // request.
        String syscode = DeviceUtils.commitUniqueID(PlaceOrderActivity.this);
        String imei = DeviceUtils.getIMEI(PlaceOrderActivity.this);
        String mystr = "android" + "~" + Build.MANUFACTURER + "~" + Build.MODEL;
        submitMap = new HashMap<String, Object>();
        submitMap.put("token", token);
        submitMap.put("sys", syscode);
        submitMap.put("android_imei", imei);
        submitMap.put("actId",  bean.id);
        submitMap.put("rentWay", orderType + "");
        if (!TextUtils.isEmpty(video_key)) {
            submitMap.put("video_key", video_key);
        }
        if (TextUtils.isEmpty(freePlayId)) {
            submitMap.put("rentHours", tv_time_num.getText().toString().trim());
        } else {
            submitMap.put("rentHours", "1");//免费试玩租用时长固定为1小时
        }
        submitMap.put("rentType", rentType + "");
        submitMap.put("clientInfo", mystr + "");
        submitMap.put("isTejia", isTejia + "");
        if (orderType == 2) {
            if (selectdate == null) {
                showToastMsg("请选择预约时间！");
                return;
            }
            submitMap.put("apntTimeStart", timeLatest);
            submitMap.put("hongbao", "0");
        } else if (orderType == 1) {
            boolean isCanUseHb = false;
            if (redbean != null) {
                if(redbean.isCanUse&& isCXKStatus !=1){
                    submitMap.put("hongbao", "1");
                    submitMap.put("redenpay", redpaymoney);
                    submitMap.put("redenmoney", redbean.balance + "");
                    submitMap.put("hongbao_id", redbean.id);
                    isCanUseHb = true;
                }else{
                    submitMap.put("hongbao", "0");
                }
            } else {
                submitMap.put("hongbao", "0");
            }
            if (shopRedbean != null) {
                if(shopRedbean.isCanUse&& isCXKStatus !=1){
                    submitMap.put("shop_hongbao", "1");
                    submitMap.put("shop_redenpay", shopRedpaymoney);
                    submitMap.put("shop_redenmoney", shopRedbean.balance + "");
                    submitMap.put("shop_hongbao_id", shopRedbean.id);
                    isCanUseHb = true;
                }else{
                    submitMap.put("shop_hongbao", "0");
                }
            } else {
                submitMap.put("shop_hongbao", "0");
            }
            if (isCanUseHb) {
                submitMap.put("paymoney", countmoney + "");
            }
        }

        // Constant protocol version, the same 127 that getDefaultRed sends.
        submitMap.put("version", 127);
        // share_card tells whether the card rate was applied; with it, card_id, the card saving
        // and the total are sent.
        submitMap.put("share_card", isCXKStatus ==1?"1":"0");
        if(isCXKStatus ==1){
            submitMap.put("card_id",bean.cardId);
            submitMap.put("redenpay",redpaymoney);
            submitMap.put("paymoney", countmoney + "");
        }
        if (!TextUtils.isEmpty(tradeNo)) {
            submitMap.put("trade_no", tradeNo);
        }
        if (!TextUtils.isEmpty(sid)) {
            submitMap.put("sid", sid);
        }
        if (!TextUtils.isEmpty(freePlayId)) {
            submitMap.put("free_play", freePlayId);
            submitMap.put("paymoney", countmoney);
        }
        if (!hasverifypay) {
            // Without an attached presenter, a new one is created for this request alone.
            if (getPresenter() == null) {
                new PlaceOrderPresenter(PlaceOrderActivity.this).checkYuE(Api.POST_CHECK_USER_MONEY, submitMap);
            } else {
                getPresenter().checkYuE(Api.POST_CHECK_USER_MONEY, submitMap);
            }
        } else {
            dismissRechargeDialog();
            if (getPresenter() == null) {
                new PlaceOrderPresenter(PlaceOrderActivity.this).doOrderSubmit(Api.POST_ORDER_ADD, submitMap);
            } else {
                getPresenter().doOrderSubmit(Api.POST_ORDER_ADD, submitMap);
            }
        }

    }

    /**
     * Resends the stored order with the payment password and the current trade number; with no
     * stored order nothing happens.
     */
    private void submitOrderWithPassword(String payPsw) {
        if (PatchProxy.proxy(new Object[]{payPsw}, this, changeQuickRedirect, false, 9386, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (submitMap == null) {
            return;
        }
        submitMap.put("token", token);
        submitMap.put("password", payPsw);
        if (placeOrderPresenter == null) {
            placeOrderPresenter = getPresenter();
        }
        dismissRechargeDialog();
        submitMap.put("trade_no", tradeNo);
        placeOrderPresenter.doOrderSubmit(Api.POST_ORDER_ADD, submitMap);
    }

    /**
     * Requests a top-up of need_pay_money, which is also saved under rechargemoney. Alipay type 1
     * and WeChat type 3 use doRechargeUrl, whose page reports back under request 1002; Alipay 2
     * and WeChat 4 use their own endpoints; iswechatmini sends WeChat through the mini program.
     * Other type values send nothing.
     */
    private void todoRecharge(boolean isAliPay) {
        if (PatchProxy.proxy(new Object[]{new Byte(isAliPay?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 9459, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        // A running balance poll stops while a new payment starts.
        pollValue = 0;
        if (rechargeBean == null) {
            return;
        }

        this.isAliPay = isAliPay;
        String money = "" + rechargeBean.getNeed_pay_money();
        SharedPreferencesUtils.setParam("spnameuser", "rechargemoney", "" + money);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map map = new HashMap<>();
        map.put("token", token);
        map.put("money", money);
        map.put("pay_source", rechargeBean.getPay_source());
        if (isAliPay) {
            map.put("type", "" + aliPaytype);
            //按支付宝通道类型请求
            if ("1".equals(aliPaytype)) {
                getRechargePresenter().doRechargeUrl(Api.POST_PAY_NATIVE, map);
            } else if ("2".equals(aliPaytype)) {
                getRechargePresenter().doRechargeAliPayUrl(Api.POST_PAY_NATIVE, map);
            }
        } else {
            map.put("type", "" + wxPaytype);
            if (iswechatmini) {
                WXMiniPayUtils.startMiniPage(mContext, wxminipayconfig, map);
            } else {
                //按微信通道类型请求
                if ("3".equals(wxPaytype)) {
                    getRechargePresenter().doRechargeUrl(Api.POST_PAY_NATIVE, map);
                } else if ("4".equals(wxPaytype)) {
                    getRechargePresenter().doRechargeWXPayUrl(Api.POST_PAY_NATIVE, map);
                }
            }

        }
    }

    /**
     * Switches the discount views and isCXKStatus to state 1, 2 or 3; other values change nothing.
     * It returns at once for accounts without the card (state 0 with cardStatus other than 1) and
     * for special-price items, so their state stays as it was.
     */
    private void transformCXKValue(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 9406, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        if (isCXKStatus == 0 && bean.cardStatus != 1) {
            return;
        }

        if (isTejia == 1) {
            return;
        }

        //显示折扣与原价
        if (status == 1) {
            isCXKStatus = status;
            tv_discount.setVisibility(View.VISIBLE);
            tv_originalPrice.setVisibility(View.VISIBLE);
            tv_useDiscount.setVisibility(View.GONE);
        } else if (status == 2) //显示使用折扣入口
        {
            isCXKStatus = status;
            tv_discount.setVisibility(View.GONE);
            tv_originalPrice.setVisibility(View.GONE);
            tv_useDiscount.setVisibility(View.VISIBLE);
        } else if (status == 3) //折扣内容全部隐藏
        {
            isCXKStatus = status;
            tv_discount.setVisibility(View.GONE);
            tv_originalPrice.setVisibility(View.GONE);
            tv_useDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback that ends the loading view.
     */
    @Override
    public void cacleProcess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9436, new Class[0], void.class).isSupported) {
            return;
        }

        hideLoading();
    }

    /**
     * Opens PayDialogActivity for the payment password; it comes back under request 1001 and is
     * sent by submitOrderWithPassword.
     */
    @Override
    public void checkFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9423, new Class[0], void.class).isSupported) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Reply of one poll step, ignored unless polling. Code 1 ends the poll and sends the stored
     * order on the same way submitOrder would; codes 2029 and 2030 post the next step after 1800
     * ms; any other code stops the rounds while pollValue stays 1.
     */
    @Override
    public void checkResult(int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 9471, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        if (pollValue == 0 || pollValue == 2) {
            return;
        }

        if (code == 1) {
            pollValue = 0;
            if (submitMap == null) return;
            submitMap.put("trade_no", tradeNo);
            if (!hasverifypay) {
                getPresenter().checkYuE(Api.POST_CHECK_USER_MONEY, submitMap);
            } else {
                dismissRechargeDialog();
                getPresenter().doOrderSubmit(Api.POST_ORDER_ADD, submitMap);
            }

        } else if (code == 2029 || code == 2030) {
            mHandler.sendEmptyMessageDelayed(3, 1800);
        }
    }

    /**
     * Flips bean.isCollect and the dialog's collect icon and text, but only while the
     * rented-account dialog and its views exist and the dialog is visible.
     */
    @Override
    public void collectResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9455, new Class[0], void.class).isSupported) {
            return;
        }

        if (rootView == null || isFinishing() || isDestroyed() || accountRentedDialog == null ||
                iv_collect == null) {
            return;
        }

        if (accountRentedDialog != null && !accountRentedDialog.isVisible()) {
            return;
        }

        if (bean.isCollect == 1) {
            bean.isCollect = 0;
            iv_collect.setImageResource(R.mipmap.icon_place_order_nocollect);
            tv_collect.setText("收藏");
        } else {
            bean.isCollect = 1;
            iv_collect.setImageResource(R.mipmap.icon_place_order_collect);
            tv_collect.setText("取消收藏");
        }
    }

    /**
     * Finishes a placed order: copies shfs from the goods into the result, posts red-packet
     * events, hands the used packet and VIP state to RedSoonExpireUtil.removeDataById, reports the
     * purchase to the marketing utilities, then opens NewOrderSuccessActivity and closes this
     * screen. The parameter hides the field, so this.bean is the goods and bean the order.
     */
    @Override
    public void dealOrderSuccess(OrderSuccessBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9424, new Class[]{OrderSuccessBean.class}, void.class).isSupported) {
            return;
        }

        bean.shfsStr = this.bean.shfs;
        showToastMsg("下单成功！");
        DFBus.getInstance().post(new RedRemainStateEvent(2));
        RedSoonExpireUtil.removeDataById(redbean, isCXKStatus);
        // A free-play order posts event 10 and clears freePlayId.
        if (!TextUtils.isEmpty(freePlayId)) {
            DFBus.getInstance().post(new RedRemainStateEvent(10));
            freePlayId = "";
        }
        if (bean.is_first == 1) {
            TouTiaoMarketUtil.onEventPurchase();
        }

        //上传快手完成购买数据
        Kuaishou01_05Util.onPay();
        Kuaishou26_35Util.onPay( );

        Kuaishou40_42Util.onPay( );
        Intent intent = new Intent();
        intent.setClass(mContext, NewOrderSuccessActivity.class);
        intent.putExtra("orderbean", bean);
        intent.putExtra("goodsbean", this.bean);
        intent.putExtra("rentWay", orderType);
        intent.putExtra("isCXKStatus", isCXKStatus);
        if (!hasverifypay) {
            intent.putExtra("orderpaypwd", orderpaypwd);
        }
        if (this.bean.getInspire_hb() != null) {
            intent.putExtra("inspireStatus", this.bean.getInspire_hb().getStatus());
        }
        startActivity(intent);
        finish();
    }

    /**
     * Asks for a phone binding before ordering; confirming opens BindPhoneActivity.
     */
    @Override
    public void doBindPhone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9431, new Class[0], void.class).isSupported) {
            return;
        }

        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                if (PatchProxy.proxy(new Object[]{holder, dialog}, this, changeQuickRedirect, false, 9524, new Class[]{ViewHolder.class, BaseNiceDialog.class}, void.class).isSupported) {
                    return;
                }

                holder.setText(R.id.tv_dialog_message, "请绑定手机号后再下单");
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setText(R.id.btn_dialog_ok, "去绑定");
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 9526, new Class[]{BaseNiceDialog.class, View.class}, void.class).isSupported) {
                        return;
                    }

                    startActivity(BindPhoneActivity.class);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                    if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 9525, new Class[]{BaseNiceDialog.class, View.class}, void.class).isSupported) {
                        return;
                    }

                    dialog.dismiss();
                });
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * Balance too low: shows the countdown that leads to the recharge screen.
     */
    @Override
    public void doRecharge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9429, new Class[0], void.class).isSupported) {
            return;
        }

        czDialog();
    }

    /**
     * Handles the Alipay endpoint reply, acting only when aliPaytype is "2". Type 103 passes the
     * data to the Alipay SDK; type 101 shows it as a QR code and starts the balance poll; anything
     * else shows a toast.
     */
    @Override
    public void doRechargeAliPayUrlResult(NewWxPayBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9464, new Class[]{NewWxPayBean.class}, void.class).isSupported) {
            return;
        }

        //支付宝支付请求
        tradeNo = bean.getTrade_no();
        if ("2".equals(aliPaytype)) {
            if(bean.getType() == 103) {
                //直接跳转到支付宝
                doAlipay(bean.getData().toString());
            } else if (bean.getType() == 101) {
                //扫码支付
                Intent intent = new Intent(this, WxPayQrcodeActivity.class);
                intent.putExtra("trade_no", tradeNo);
                intent.putExtra("paytype", 2);
                intent.putExtra("code", bean.getData().toString());
                startActivity(intent);
                startPoll();
            } else {
                showToastMsg("支付方式错误，暂不支持:" + bean.getType());
            }
        }
    }

    /**
     * Stores the recharge offer and shows the recharge dialog; an offer without need_pay_money
     * shows nothing. wxpay_scene 4 routes WeChat through the mini program.
     */
    @Override
    public void doRechargeNew(OrderSuccessBean orderSuccessBean) {
        if (PatchProxy.proxy(new Object[]{orderSuccessBean}, this, changeQuickRedirect, false, 9456, new Class[]{OrderSuccessBean.class}, void.class).isSupported) {
            return;
        }

        this.rechargeBean = orderSuccessBean;
        if (rechargeBean == null) {
            return;
        }

        if (TextUtils.isEmpty(rechargeBean.getNeed_pay_money())) {
            return;
        }

        aliPaytype = "" + this.rechargeBean.getAlipayType();
        wxPaytype = "" + this.rechargeBean.getWxpayType();
        huabeiType = "" + this.rechargeBean.getHuabeiType();
        if (orderSuccessBean.wxpay_scene == 4) {
            iswechatmini = true;
            wxminipayconfig = orderSuccessBean.wxpay_config;
        }
        showRechargeDialog();
    }

    /**
     * A confirmed top-up: broadcasts the new balances and re-enters the submit chain.
     */
    @Override
    public void doRechargeResult(RechargeResultBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9468, new Class[]{RechargeResultBean.class}, void.class).isSupported) {
            return;
        }

        String usermoney = bean.getUsermoney();
        String userdjmoney = bean.getUserdjmoney();
        sendBroadcast(usermoney, userdjmoney);
        checkPermission();

    }

    /**
     * Opens LakaPayActivity with the pay page and keeps oid; the result is queried when that
     * screen returns under request 1002.
     */
    @Override
    public void doRechargeUrlResult(RechargeLaKaBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9463, new Class[]{RechargeLaKaBean.class}, void.class).isSupported) {
            return;
        }

        if (bean != null) {
            oid = bean.getOid();
            String title = isAliPay ? "支付宝支付" : "微信支付";
            Intent intent = new Intent();
            intent.setClass(mContext, LakaPayActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", bean.getQr());
            intent.putExtra("browser", "" + bean.getBrowser());
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * Handles the WeChat endpoint reply. Type 104 sends a payment request through the WeChat SDK
     * and waits for the success broadcast; 103 opens the URL in a browser, 101 shows a QR code and
     * 10501 opens the mini program, each of those three starting the balance poll. Other types
     * show a toast.
     */
    @Override
    public void doRechargeWXPayUrlResult(NewWxPayBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9466, new Class[]{NewWxPayBean.class}, void.class).isSupported) {
            return;
        }

        if(bean == null) {
            return;
        }
        tradeNo = bean.getTrade_no();
        if(bean.getType() == 104) {
            try {
                // Registered before paying so the success broadcast reaches this screen.
                registerBoradcastReceiver();
                // The data is read as a Gson map with appid, partnerid, prepayid, noncestr,
                // timestamp and sign; any other shape sends nothing.
                if(bean.getData() instanceof LinkedTreeMap) {
                    Map map = (Map) bean.getData();
                    L.e("支付信息", map.toString());
                    WXPayBean wx = new WXPayBean();
                    wx.setAppId((String) map.get("appid"));
                    wx.setPartnerId((String) map.get("partnerid"));
                    wx.setPrepayId((String) map.get("prepayid"));
                    wx.setNonceStr((String) map.get("noncestr"));
                    wx.setTimeStamp((String) map.get("timestamp"));
                    wx.setSign((String) map.get("sign"));

                    api = WXAPIFactory.createWXAPI(mContext, wx.getAppId());
                    api.registerApp(wx.getAppId());

                    PayReq request = new PayReq();
                    request.appId = wx.getAppId();
                    request.partnerId = wx.getPartnerId();
                    request.prepayId = wx.getPrepayId();
                    // Package value the WeChat SDK expects for app payments.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wx.getNonceStr();
                    request.timeStamp = wx.getTimeStamp();
                    request.sign = wx.getSign();
                    String result = "" + api.sendReq(request);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bean.getType() == 103) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(bean.getData().toString()));
            startActivity(intent);
            startPoll();
        } else if (bean.getType() == 101) {
            //扫码支付
            Intent intent = new Intent(this, WxPayQrcodeActivity.class);
            intent.putExtra("trade_no", tradeNo);
            intent.putExtra("paytype", 4);
            intent.putExtra("code", bean.getData().toString());
            startActivity(intent);
            startPoll();
        } else if(bean.getType() == 10501) {
            WXMiniPayUtils.ppWxByPay(this, bean.getData().toString());
            startPoll();
        } else {
            showToastMsg("支付方式错误，暂不支持:" + bean.getType());
        }
    }

    /**
     * Applies the default-packet reply. A rate of 1 or more means no card rate (state 3), a lower
     * rate is stored and applied (state 1), and prices are redone. In state 1 the packet row stays
     * only if a default packet exists, and it is not applied. Otherwise the count fills the row,
     * and a default packet is selected, marked usable when rentmoney reaches its threshold, and
     * priced again.
     */
    @Override
    public void fillDefaultRedPacket(DefaultRedPacketBean defaultRedPacketBean) {
        if (PatchProxy.proxy(new Object[]{defaultRedPacketBean}, this, changeQuickRedirect, false, 9426, new Class[]{DefaultRedPacketBean.class}, void.class).isSupported) {
            return;
        }

        if (defaultRedPacketBean == null) {
            return;
        }

        String currentDiscount = defaultRedPacketBean.getAccount();
        if (!TextUtils.isEmpty(currentDiscount)) {
            // "1.00" hides the card rate, "0.85" applies it.
            if (Float.parseFloat(currentDiscount) >= 1.0f) {
                //无折扣
                transformCXKValue(3);
            } else {
                cardAccount = currentDiscount;
                transformCXKValue(1);
            }
            if (priceMapBean == null) {
                fillPrice(0f);
            } else fillPrice(priceMapBean.money);
        }

        RedPacketBean info = defaultRedPacketBean.getInfo();
        if (isCXKStatus == 1) {
            if (info != null) {
                rl_redpacket.setVisibility(View.VISIBLE);
                rl_redpacket.setOnClickListener(this);
                tv_red_packet.setText("使用红包后不再享受至尊VIP折扣");
                tv_discount.setText("VIP" + getFormatDiscount(cardAccount) + "折");
                tv_useDiscount.setText("点我尊享" + getFormatDiscount(cardAccount) + "折优惠");
            } else {
                rl_redpacket.setVisibility(View.GONE);
            }
            return;
        }

        //获取可用优惠券数量
        if (defaultRedPacketBean.getCount() > 0) {
            redbean = null;
            redcount = "" + defaultRedPacketBean.getCount();
            rl_redpacket.setOnClickListener(this);
            rl_redpacket.setVisibility(View.VISIBLE);
            if (info == null) {
                tv_red_packet.setText(redcount + "个");
            }
        } else {
            redbean = null;
            redcount = "";
            rl_redpacket.setVisibility(View.GONE);
            tv_red_packet.setText("无可用");
        }

        //默认选择的优惠券
        if (info != null) {
            rl_redpacket.setOnClickListener(this);
            rl_redpacket.setVisibility(View.VISIBLE);
            redbean = info;
            // Only set to true here; fillPrice tests the threshold again on its own.
            if(rentmoney - Float.parseFloat(redbean.rent_fee) >= 0) {
                redbean.isCanUse = true;
            }
            if (priceMapBean == null) {
                fillPrice(0f);
            } else fillPrice(priceMapBean.money);
        }
    }

    /**
     * Takes the reloaded goods details. From the rent page the new data replaces bean and its
     * packages are merged; otherwise the new data keeps the current priceMap so selections made
     * earlier survive. The page is then redrawn and, except for free play, the default packet is
     * requested.
     */
    @Override
    public void fillDescData(RentGoodsDetailbean descdata) {
        if (PatchProxy.proxy(new Object[]{descdata}, this, changeQuickRedirect, false, 9432, new Class[]{RentGoodsDetailbean.class}, void.class).isSupported) {
            return;
        }

        if (descdata == null) {
            return;
        }
        cardAccount = descdata.cardAccount;
        if (fromRent) {
            this.bean = descdata;
            initFromRentData();
        } else {
            descdata.priceMap = bean.priceMap;
            if (bean != null) {
                this.bean = descdata;
            }
        }
        initType();
        fillGoodsDescData();
        if (TextUtils.isEmpty(freePlayId)) {
            getDefaultRed();
        }
    }

    /**
     * Shows the number of usable packets; "0" shows 无可用 without changing the row's visibility.
     */
    @Override
    public void fillRedpageData(String count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 9425, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        redcount = count;
        if ("0".equals(count)) {
            tv_red_packet.setText("无可用");
        } else {
            tv_red_packet.setText(redcount + "个");
            rl_redpacket.setOnClickListener(this);
            rl_redpacket.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for the default red packet and card rate, for immediate orders without a special price
     * only; the reply arrives in fillDefaultRedPacket. A package sends its type and price, hourly
     * sends type "1" and the hourly price; amount is the current rentmoney.
     */
    public void getDefaultRed() {
        if (orderType == 1 && isTejia != 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("hao_id", bean.id);
            params.put("amount", rentmoney);
            if (priceMapBean != null) {
                params.put("rent_type", priceMapBean.type);//使用了优惠套餐
                params.put("price", priceMapBean.money);//使用了优惠套餐
            } else {
                params.put("rent_type", "1");
                params.put("price", bean.pmoney);
            }

            params.put("version", 127);
            getPresenter().doGetDefaultRed(Api.POST_HONGBAO_GETUSECOUNT, params, isCXKStatus == 1);
        }
    }//是否是特价商品  默认为0不是

    @Override
    public ILoading getLoadingDialog() {
        return new CannotCancelDialog(this);
    }

    /**
     * Reads the order setup. Types outside 1 to 3 end the screen. Type 3 becomes 1 with
     * canChangeType, so the page opens as an immediate order that can be switched to a booking.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        orderType = intent.getIntExtra("order_type", -1);
        bean = (RentGoodsDetailbean) intent.getExtras().get("goodsbean");
        fromRent = intent.getBooleanExtra("isFromRent", false);
        goodId = intent.getStringExtra("goodId");
        if (orderType != 1 && orderType != 2 && orderType != 3) {
            showToastMsg("没有传递订单类型");
            finish();
            return;
        }
        // 类型3按普通租号处理，但允许切换为预约
        if (orderType == 3) {
            canChangeType = true;
            orderType = 1;
        } else {
            canChangeType = false;
        }

        isTejia = intent.getIntExtra("isTejia", 0);
        sid = intent.getStringExtra("sid");
        freePlayId = intent.getStringExtra("freePlayId");
        video_key = intent.getStringExtra("video_key");

    }

    /**
     * Reads login, token and uid from preferences before any request is made.
     */
    @Override
    public void initData() {
        super.initData();
        placeOrderPresenter = getPresenter();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
    }

    /**
     * Binds views and routes their clicks to onClick. The schedule strip reads canChangeType and
     * orderType, so handleIntent must have set them before this runs.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        tv_payMoney = findViewById(R.id.tv_payMoney);
        tv_submit_order = findViewById(R.id.tv_submit_order);
        iv_account_image = findViewById(R.id.iv_account_image);
        rent_item_gametype = findViewById(R.id.rent_item_gametype);
        tv_account_pn = findViewById(R.id.tv_account_pn);
        tv_offline_notice = findViewById(R.id.tv_offline_notice);
        iv_account_shang = findViewById(R.id.iv_account_shang);
        iv_account_pei = findViewById(R.id.iv_account_pei);
        iv_account_bao = findViewById(R.id.iv_account_bao);
        iv_account_ding = findViewById(R.id.iv_account_ding);
        rv_goods_prices = findViewById(R.id.rv_goods_prices);
        tv_renting_period = findViewById(R.id.tv_renting_period);
        tv_add = findViewById(R.id.tv_add);
        tv_time_num = findViewById(R.id.tv_time_num);
        tv_reduce = findViewById(R.id.tv_reduce);
        rl_order_time = findViewById(R.id.rl_order_time);
        td_bespeak_time = findViewById(R.id.td_bespeak_time);
        td_tishi = findViewById(R.id.td_tishi);
        rl_redpacket = findViewById(R.id.rl_redpacket);
        tv_red_packet = findViewById(R.id.tv_red_packet);
        tv_rent_money = findViewById(R.id.tv_rent_money);
        tv_deposit_money = findViewById(R.id.tv_deposit_money);
        cb_agreement = findViewById(R.id.cb_agreement);
        tv_agreement = findViewById(R.id.tv_agreement);
        iv_homepage_kuai = findViewById(R.id.iv_homepage_kuai);
        // Left empty so fillOrderOtherData writes the minimum duration on the first fill.
        tv_time_num.setText("");
        fl_replace_one_step = findViewById(R.id.fl_replace_one_step);
        ll_replace_one_step = findViewById(R.id.ll_replace_one_step);
        tv_rent_give_act_apply = findViewById(R.id.tv_rent_give_act_apply);
        ll_rent_give_act = findViewById(R.id.ll_rent_give_act);
        tv_rent_give_remark1 = findViewById(R.id.tv_rent_give_remark1);
        tv_rent_give_remark2 = findViewById(R.id.tv_rent_give_remark2);
        tv_rent_give_remark3 = findViewById(R.id.tv_rent_give_remark3);
        tv_rent_give_remark4 = findViewById(R.id.tv_rent_give_remark4);
        tv_rent_give_remark5 = findViewById(R.id.tv_rent_give_remark5);
        actremarklist.add(tv_rent_give_remark1);
        actremarklist.add(tv_rent_give_remark2);
        actremarklist.add(tv_rent_give_remark3);
        actremarklist.add(tv_rent_give_remark4);
        actremarklist.add(tv_rent_give_remark5);
        ll_yuyue = findViewById(R.id.ll_yuyue);
        ll_lookyuyuetime = findViewById(R.id.ll_lookyuyuetime);
        ll_yuyuetime = findViewById(R.id.ll_yuyuetime);
        ll_yuyuetimeview = findViewById(R.id.ll_yuyuetimeview);
        tv_account_transaction_deal_statistics = findViewById(R.id.tv_account_transaction_deal_statistics);
        tv_useDiscount = findViewById(R.id.tv_useDiscount);
        tv_discount = findViewById(R.id.tv_discount);
        tv_originalPrice = findViewById(R.id.tv_originalPrice);
        tv_originalPrice.setPaintFlags(tv_originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线


        iv_cxk_symbol = findViewById(R.id.iv_cxk_symbol);
        fl_schedule = findViewById(R.id.fl_schedule);
        ll_schedule_time = findViewById(R.id.ll_schedule_time);
        ll_schedule_gray = findViewById(R.id.ll_schedule_gray);
        ll_schedule_red = findViewById(R.id.ll_schedule_red);
        tv_schedule_time = findViewById(R.id.tv_schedule_time);
        iv_cancel_red_1 = findViewById(R.id.iv_cancel_red_1);
        iv_cancel_red_2 = findViewById(R.id.iv_cancel_red_2);
        tv_go_to_select_time = findViewById(R.id.tv_go_to_select_time);
        tv_discount_price = findViewById(R.id.tv_discount_price);

        rl_shop_redpacket = findViewById(R.id.rl_shop_redpacket);
        tv_shop_red_packet = findViewById(R.id.tv_shop_red_packet);
        fl_wrap_recommend_dec = findViewById(R.id.fl_wrap_recommend_dec);
        iv_wrap_recommend = findViewById(R.id.iv_wrap_recommend);

        rl_shop_redpacket.setOnClickListener(this);
        tv_schedule_time.setOnClickListener(this);
        iv_cancel_red_1.setOnClickListener(this);
        iv_cancel_red_2.setOnClickListener(this);
        ll_schedule_red.setOnClickListener(this);
        ll_schedule_time.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_reduce.setOnClickListener(this);
        td_bespeak_time.setOnClickListener(this);
        rl_redpacket.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_submit_order.setOnClickListener(this);
        ll_lookyuyuetime.setOnClickListener(this);
        tv_useDiscount.setOnClickListener(this);
        fl_schedule.setOnClickListener(this);
        ll_schedule_gray.setOnClickListener(this);

        if (canChangeType) {
            fl_schedule.setVisibility(View.VISIBLE);
            ll_schedule_gray.setVisibility(View.VISIBLE);
        } else {
            fl_schedule.setVisibility(View.GONE);
            ll_schedule_gray.setVisibility(View.GONE);
        }
        // A booking opens with the prompt to choose a time and without the cancel-booking buttons.
        if (orderType == 2) {
            iv_cancel_red_1.setVisibility(View.GONE);
            iv_cancel_red_2.setVisibility(View.GONE);
            fl_schedule.setVisibility(View.VISIBLE);
            ll_schedule_red.setVisibility(View.VISIBLE);
            tv_go_to_select_time.setText("请选择开始时间");
        }
        ll_replace_one_step.setOnClickListener(this);
        tv_tejia_price = findViewById(R.id.tv_tejia_price);
        ll_tejia_price = findViewById(R.id.ll_tejia_price);
        tv_tejia_original_price = findViewById(R.id.tv_tejia_original_price);

        ll_package = findViewById(R.id.ll_package);
        ll_canRentTime = findViewById(R.id.ll_canRentTime);
        iv_right = findViewById(R.id.iv_right);
        tv_freePlayDuration = findViewById(R.id.tv_freePlayDuration);
        ll_freePlayHint = findViewById(R.id.ll_freePlayHint);
        ll_freePlayHint.setOnClickListener(this);
        tv_freePlayRedPackage = findViewById(R.id.tv_freePlayRedPackage);
        inspireHbView = findViewById(R.id.inspireHbView);
    }

    /**
     * Requests the goods details, by goodId when opened from the rent page and by bean.id
     * otherwise; with neither, nothing is requested. The reply arrives in fillDescData.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (fromRent || (bean != null && !TextUtils.isEmpty(bean.id))) {
            HashMap<String, Object> mParam = new HashMap<>();
            mParam.put("token", token);
            if (fromRent) {
                mParam.put("id", goodId);
            } else mParam.put("id", bean.id);
            mParam.put("uid", uid);
            mParam.put("version", AppUtils.getVersionCode(this));
            mParam.put("is_order", "1");
            mParam.put("price_all", "1");
            mParam.put("isTejia", "" + isTejia);
            getPresenter().doLoadDesc(Api.POST_RENT_DETAIL, mParam);
        }

    }

    @Override
    public void loginFail(String info) {
        showToastMsg(info);

    }

    @Override
    public void needSetPwd() {
        DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置", (dialog, view) -> {
            dialog.dismiss();
            startActivity(new Intent(PlaceOrderActivity.this, SetPayPswActivity.class));
        }).show();

    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Dispatches results by request code: 1 and 2 bring a chosen packet, 1001 the payment
     * password, 1002 the return from the recharge page, and 1110 an ID binding that granted a
     * packet. Results that reach the end are also passed to App.mSocialApi.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) { // 选择红包
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            redbean = (RedPacketBean) data.getExtras().get("redBean");
            // A packet from the picker is taken as usable; fillPrice still checks its threshold.
            if (redbean != null) {
                redbean.isCanUse = true;
            }

            // In VIP states 1 and 2 the card logic has already repriced.
            if (dealRedPacketInCXK(redbean)) {
                return;
            }

            if (redbean == null) {
                tv_red_packet.setText("查看所有红包");
            } else {
                redbean.isCanUse = true;
            }
            if (priceMapBean == null) {
                fillPrice(0f);
            } else {
                fillPrice(priceMapBean.money);
            }
        } else if (requestCode == 2) { // 选择店铺红包
            if (data == null) {
                return;
            }
            Bundle extras2 = data.getExtras();
            if (extras2 == null) {
                return;
            }
            shopRedbean = (RedPacketBean) data.getExtras().get("redBean");
            if (shopRedbean != null) {
                shopRedbean.isCanUse = true;
            }
            if (dealRedPacketInCXK(shopRedbean)) {
                return;
            }
            if (shopRedbean == null) {
                tv_shop_red_packet.setText("查看所有店铺红包");
            } else {
                shopRedbean.isCanUse = true;
            }
            if (priceMapBean == null) {
                fillPrice(0f);
            } else {
                fillPrice(priceMapBean.money);
            }
        } else if (requestCode == 1001) { // 输入支付密码
            if (data == null) {
                return;
            }
            Bundle extras1 = data.getExtras();
            if (extras1 == null) {
                return;
            }
            orderpaypwd = data.getStringExtra("payPwd");
            if (TextUtils.isEmpty(orderpaypwd)) {
                return;
            }
            submitOrderWithPassword(orderpaypwd);
        } else if (requestCode == 1002) { // 查询支付结果
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            // Without an oid from doRechargeUrlResult there is nothing to query.
            if (!TextUtils.isEmpty(oid)) {
                Map<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("id", oid);
                getRechargePresenter().doRechargeResult(Api.POST_PAY_RESULT, params);
            }
        } else {
            //实名认证之后获得红包情况下，在支付之前，直接进入逻辑
            try {
                if (requestCode == 1110 && resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("bindIdCardHb", 0) == 1) {
                    //实名认证成功，恭喜获得xx元红包！
                    IdentityAuthBean.RealNameAuthHbBean realNameAuthHbBean = (IdentityAuthBean.RealNameAuthHbBean) data.getSerializableExtra("realNameAuthHb");
                    StringBuilder voucherMssageSb = new StringBuilder("认证成功，恭喜获得");
                    voucherMssageSb.append(realNameAuthHbBean.getMoney()).append("元");
                    // Threshold 0 reads as a no-threshold packet; money 5 with threshold 20 reads
                    // 满20减5.
                    if (Float.parseFloat(realNameAuthHbBean.getUse_threshold()) == 0) {
                        voucherMssageSb.append("无门槛红包");
                    } else {
                        voucherMssageSb.append("满").append(realNameAuthHbBean.getUse_threshold()).append("减").append(realNameAuthHbBean.getMoney()).append("红包");
                    }
                    ToastUtils.longToast(PlaceOrderActivity.this, voucherMssageSb.append("，下单即可使用！").toString());

                    // With the card rate on, packets are not used, so no new default is requested.
                    if (isCXKStatus != 1) {
                        getDefaultRed();
                    }
                }
            } catch (Exception e) {
            }
        }
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    /** The clicks that ButterKnife binds come here; onClick handles the same ids. */
    public void onViewClicked(View view) {
        onClick(view);
    }

    /**
     * Routes all bound clicks. Submit starts the real-name check, behind a quick-login notice
     * shown once a day per game type and a double-click guard. Packet rows open the picker with
     * the amount to check against; cancel-booking returns to an immediate order; the discount link
     * switches to the card rate; the booked-slots link draws three day bars.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_schedule_red:
                showTimeSelecter();
                break;
            case R.id.ll_schedule_gray:
                showTimeSelecter();
                break;
            case R.id.ll_schedule_time:
                showTimeSelecter();
                break;
            case R.id.tv_submit_order:
                boolean isShowTsKSSh = isShowTsKSSh(bean.gid);
                // The notice appears only for is_quick_notice 1 and a type not yet confirmed
                // today; confirming stores the day and continues.
                if (bean.is_quick_notice == 1 && isShowTsKSSh) {
                    DialogUtils.msgNoticeShowAgainDialog(getSupportFragmentManager(), "提示", "该账号为快速上号方式，不提供账号密码。\n登录游戏时需在租号玩APP中启动游戏，登录将自动完成。", false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setKsshDay(bean.gid);
                            pollValue = 0;
                            if (!ViewClickUtils.isFastDoubleClick(R.id.tv_submit_order)) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("token", token);
                                map.put("hid", bean.id);
                                getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, map);
                            }
                        }
                    });
                    return;
                }
                // A new submit stops any balance poll left from before.
                pollValue = 0;
                if (!ViewClickUtils.isFastDoubleClick(R.id.tv_submit_order)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("hid", bean.id);
                    getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, map);
                }
                break;
            case R.id.ll_replace_one_step:
                getPresenter().getOneStepInfo(new HashMap<>(), Api.GET_ONE_STEP_INFO);
                break;
            case R.id.ll_freePlayHint:
                DialogUtils.freePlayExplainDialog(getSupportFragmentManager(), null);
                break;
            case R.id.rl_redpacket:
                Intent intent = new Intent();
                intent.setClass(mContext, RedPacketSelectActivity.class);
                intent.putExtra("hao_id", bean.id);
                String countmoney;
                // In VIP state 1 the picker gets the undiscounted price from tv_originalPrice
                // without its two-character suffix, since a packet replaces the card rate.
                if (isCXKStatus == 1) {
                    countmoney = tv_originalPrice.getText().toString();
                    if (countmoney.length() >= 2) {
                        countmoney = countmoney.substring(0, countmoney.length() - 2);
                    }
                    intent.putExtra("countmoney", countmoney);
                } else {
                    intent.putExtra("countmoney", tv_rent_money.getText().toString().trim());
                }
                // The current packet is preselected only while usable with the card rate off;
                // otherwise id "0" is sent.
                if (redbean != null && rentmoney - Float.parseFloat(redbean.rent_fee) >= 0 && isCXKStatus != 1) {
                    intent.putExtra("id", redbean.id);
                } else {
                    intent.putExtra("id", "0");
                }
                intent.putExtra("redtype", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_shop_redpacket:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, RedPacketSelectActivity.class);
                intent2.putExtra("hao_id", bean.id);
                String countmoney2;
                if (isCXKStatus == 1) {
                    countmoney2 = tv_originalPrice.getText().toString();
                    if (countmoney2.length() >= 2) {
                        countmoney2 = countmoney2.substring(0, countmoney2.length() - 2);
                    }
                    intent2.putExtra("countmoney", countmoney2);
                } else {
                    intent2.putExtra("countmoney", tv_rent_money.getText().toString().trim());
                }
                if (shopRedbean != null && rentmoney - Float.parseFloat(shopRedbean.rent_fee) >= 0 && isCXKStatus != 1) {
                    intent2.putExtra("id", shopRedbean.id);
                } else {
                    intent2.putExtra("id", "0");
                }
                intent2.putExtra("redtype", 2);
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_reduce:
                reduceRentTime();
                break;
            case R.id.tv_add:
                addRentTime();
                break;
            case R.id.iv_cancel_red_1:
            case R.id.iv_cancel_red_2:
                // Back to an immediate order with the grey strip and submit enabled, then a
                // default packet is requested.
                isNowToBespeak = false;
                orderType = 1;
                initType();
                fillGoodsDescData();
                ll_schedule_time.setVisibility(View.GONE);
                ll_schedule_red.setVisibility(View.GONE);
                ll_schedule_gray.setVisibility(View.VISIBLE);
                tv_submit_order.setEnabled(true);
                getDefaultRed();
                break;
            case R.id.td_bespeak_time:
                // 立即预约
                showTimeSelecter();
                break;
            case R.id.tv_schedule_time:
                showTimeSelecter();
                break;

            case R.id.tv_useDiscount:
                showToastMsg("VIP折扣与红包不可同时使用，已取消红包优惠");
                // Switches to the card rate: packets are dropped and the hourly or package price
                // is recomputed with it.
                isCXKStatus = 1;
                redbean = null;
                shopRedbean = null;

                if (ishour == 1) {
                    fillPrice(0);
                } else {
                    if (priceMapBean != null) {
                        fillPrice(priceMapBean.money);
                    } else {
                        fillPrice(0);
                    }
                }
                tv_discount.setVisibility(View.VISIBLE);
                tv_originalPrice.setVisibility(View.VISIBLE);
                tv_useDiscount.setVisibility(View.GONE);
                break;
            case R.id.tv_agreement:
                Intent protocol = new Intent();
                protocol.setClass(mContext, WebViewUrlActivity.class);
                protocol.putExtra("title", "用户协议");
                protocol.putExtra("url", Api.GET_PROTOCOL);
                startActivity(protocol);
                break;
            case R.id.ll_lookyuyuetime:
                ll_yuyue.setVisibility(View.GONE);
                ll_yuyuetime.setVisibility(View.VISIBLE);

                // Slots are sorted into days from splitInRent on each tap.
                partitionTime();

                // Each bar gets its day from its first slot plus the merged slots; an empty day
                // gets an empty string.
                ll_yuyuetimeview.addView(new SubscribeTimeBar(mContext, getCurrentDayStr(list1), mergeTim(list1)).initView());
                ll_yuyuetimeview.addView(new SubscribeTimeBar(mContext, getCurrentDayStr(list2), mergeTim(list2)).initView());
                ll_yuyuetimeview.addView(new SubscribeTimeBar(mContext, getCurrentDayStr(list3), mergeTim(list3)).initView());
                break;
        }
    }

    /**
     * Releases the recharge presenter, unregisters the WeChat receiver when it was registered, and
     * stops the poll.
     */
    @Override
    public void onDestroy() {
        if (rechargePresenter != null) {
            rechargePresenter.onDestroy();
            rechargePresenter = null;
        }
        if (wxPayBroadcastReceiver != null && isRegister) {
            unregisterReceiver(wxPayBroadcastReceiver);
        }
        pollValue = 0;
        super.onDestroy();
    }

    /**
     * A running poll is paused; onResume restarts it from a zero count.
     */
    @Override
    public void onPause() {
        if (pollValue == 1) {
            pollValue = 2;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Re-reads login, token and verify-pay, which other screens can change, and resumes a paused
     * poll.
     */
    @Override
    public void onResume() {
        super.onResume();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        hasverifypay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        if (pollValue == 2) {
            startPoll();
        }
    }

    /**
     * Wrong payment password: one button retries through PayDialogActivity, the other opens
     * ForgetPswActivity with type 2.
     */
    @Override
    public void payPwdError() {
        NiceDialog.init().setLayoutId(R.layout.dialog_pay_pwd_error)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {

                        viewHolder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            Intent intent = new Intent();
                            intent.setClass(PlaceOrderActivity.this, PayDialogActivity.class);
                            startActivityForResult(intent, 1001);
                            dialog.dismiss();
                        });

                        viewHolder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            Intent intent2 = new Intent(PlaceOrderActivity.this, ForgetPswActivity.class);
                            intent2.putExtra("type", 2);
                            startActivity(intent2);
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Phone-state permission granted: go on with the play-time check.
     */
    @PermissionSuccess(requestCode = 100)
    public void permissionSuccess() {
        checkAccountHealthAuth();
    }

    /**
     * Permission refused: the order stops with a toast.
     */
    @PermissionFail(requestCode = 100)
    public void permissionFailure() {
        ToastUtils.longToast(this, getResources().getString(R.string.phone_status_permission));
    }

    /**
     * The presenter reports the account as already rented; without a bean no dialog is shown.
     */
    @Override
    public void recommendAccount(OrderSuccessBean bean) {
        this.orderSuccessBean = bean;
        if (orderSuccessBean == null) { return; }
        showAccountRentedDialog();
    }

    /**
     * Type 1 shows the success title, anything else the failure title; desc is shown as given.
     */
    @Override
    public void refundResult(int type, String desc) {
        NiceDialog.init().setLayoutId(R.layout.dialog_order_refund_result)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {
                        TextView tv_title = viewHolder.getView(R.id.tv_title);
                        TextView tv_msg = viewHolder.getView(R.id.tv_msg);
                        if (type == 1) {
                            tv_title.setText("退款申请成功");
                        } else {
                            tv_title.setText("退款申请失败");
                        }
                        tv_msg.setText(desc);
                        viewHolder.setOnClickListener(R.id.btn_know, v -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Sets isRegister so onDestroy unregisters the receiver.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WXPAYSUCCESS);
        isRegister = true;
        // 注册广播
        registerReceiver(wxPayBroadcastReceiver, myIntentFilter);
    }

    /**
     * Availability reply for the recharge dialog: zt 0 goes on to the top-up, any other value says
     * the account was taken.
     */
    @Override
    public void renderDescForRentStatus(RentGoodsDetailbean bean) {

        if (bean == null) { return; }

        if (bean.zt == 0) {
            todoRecharge(isAliPay);
        } else {
            showToastMsg("来晚一步，账号已被抢租");
        }
    }

    /**
     * Loads the details of the account from the one-step replace reply; fillDescData then redraws
     * the page.
     */
    @Override
    public void replaceGoodData(OneStepBean data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", data.getId());
        map.put("uid", uid);
        map.put("version", AppUtils.getVersionCode(this));
        map.put("is_order", "1");
        map.put("price_all", "1");
        map.put("isTejia", "" + isTejia);
        getPresenter().doLoadDesc(Api.POST_RENT_DETAIL, map);
    }

    /**
     * 0 submits at once, 1 asks the user to confirm first; other results stop here.
     */
    @Override
    public void showHealthTimeAuthResult(int result, String msg) {
        if (result == 0) {
            submitOrder();
        } else if (result == 1) {
            DialogUtils.msgNoticeDialog(getSupportFragmentManager(), "提示", msg, "取消", "继续", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitOrder();
                }
            });
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showProcess() {
        showLoading();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    /**
     * Status 20181221 goes through the preference-based decisionRealName; any other value goes to
     * decision18Age with idCard as the message.
     */
    @Override
    public void showRealName(int age, String idCard, int rn) {
        if (age == 20181221) {
            decisionRealName();
        } else {
            decision18Age(idCard, rn);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_place_order;
    }

    @Override
    public PlaceOrderContract.Presenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9390, new Class[0],
                PlaceOrderContract.Presenter.class);
        if (result.isSupported) {
            return (PlaceOrderContract.Presenter) result.result;
        }
        return new PlaceOrderPresenter(this);
    }

    /**
     * Real-name check passed: go on with decisionGameisIOS.
     */
    @Override
    public void verifyRealNameSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9412, new Class[0], void.class).isSupported) {
            return;
        }
        decisionGameisIOS();
    }

    /**
     * Same dialogs as decisionRealName, driven by the server reply. For 20181222 with isysdate 0
     * only a notice is shown; other types show nothing.
     */
    @Override
    public void verifyRealNameFail(int type, String msg, int isysdate) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), msg, new Integer(isysdate)}, this, changeQuickRedirect, false, 9413,
                new Class[]{int.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        if (type == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", null, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9485,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                goToBindIDActivity();
            });
        } else if (type == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9484,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                decisionGameisIOS();
            }, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9483,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                goToBindIDActivity();
            });
        } else if (type == 20181222) {
            if (isysdate == 0) {
                DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), msg);
            } else {
                DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "前往修改", null, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9482,
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    goToBindIDActivity();
                });
            }
        }
    }

    @Override
    public void warnLine(double warnLine) {
        if (PatchProxy.proxy(new Object[]{new Double(warnLine)}, this, changeQuickRedirect, false, 9414,
                new Class[]{double.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);
        // warnLine is passed to the password screen; the password comes back under request 1001.
        intent.putExtra("warnLine", warnLine);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void getFirstRechResult(ReChargeMoneyBean bean) {

    }

    @Override
    public void getCheckData(CheckStatusBean data) {

    }

    @Override
    public void doRechargeCheckResult(RechargeCheckBean.AntiIndulgeBean antiIndulgeBean, RechargeCheckBean checkBean) {

    }

    @Override
    public void dealFailMessage() {

    }
}
