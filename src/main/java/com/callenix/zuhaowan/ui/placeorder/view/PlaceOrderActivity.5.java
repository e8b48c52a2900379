package com.callenix.zuhaowan.ui.placeorder.view;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.ui.placeorder.presenter.PlaceOrderPresenter;
import com.callenix.zuhaowan.utils.Common;
import com.callenix.zuhaowan.widget.JustifyTextView;
import com.callenix.zuhaowan.widget.wheelview.BottomDialog;
import com.callenix.zuhaowan.widget.wheelview.TimeRange;
import com.callenix.zuhaowan.widget.wheelview.WheelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 订单确认页
 */
public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter> implements PlaceOrderContract.View, RechargeContract.View, View.OnClickListener {

    /**
     * Every method starts with a PatchProxy check. When a hot patch has registered a replacement,
     * that replacement runs and this body returns at once, so edits here take no effect while such
     * a patch is active.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String token = "";
    private String uid;
    private String sid;
    
    private OrderSuccessBean rechargeBean;

    private int orderType = -1;
    private int rentType = 1;

    private RentGoodsDetailbean bean = null;
    private RedPacketBean redbean = null;
    private RedPacketBean shopRedbean = null;
    private String redpaymoney = "";
    private String shopRedpaymoney = "";
    private float countmoney = 0f;

    private int isnight;
    private String timeLatest;
    private String yyDate;

    private Boolean isNowToBespeak;
    private int isTejia;
    
    private List<RentGoodsDetailbean.SplitInRentBean> list1;

    private int pollValue;
    private int count;

    private boolean isAliPay;
    private boolean hasverifypay;
    private BaseNiceDialog rechargeDialog;
    private TextView tv_rent_give_act_apply;
    private TextView tv_discount_price;
    private TextView tv_time_num;

    private void showComputeDiscount() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9411, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The sum uses BigDecimal parsed from the strings to avoid float rounding. For example,
        // "3.5" plus "2" shows "已优惠5.5元". Empty amounts are skipped, a non-numeric one throws, and
        // a total of zero hides the label.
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
        // Without recharge info, no dialog is shown.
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
                            // Dismissing while the activity is finishing is skipped.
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

                        // The WeChat check runs before the Alipay check. If both flags are "0",
                        // Alipay and Huabei are hidden and WeChat ends up checked, even though its
                        // checkbox is hidden and its row disabled.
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
                        // With Alipay off, the default moves to WeChat. This overrides the Alipay
                        // pre-check made when WeChat is off.
                        if ("0".equals(aliPaytype)) {
                            llAlipay.setVisibility(View.GONE);
                            llHbpay.setVisibility(View.GONE);
                            cbAlipay.setChecked(false);
                            cbWeixin.setChecked(true);
                        } else {
                            llAlipay.setVisibility(View.VISIBLE);
                            llHbpay.setVisibility(View.VISIBLE);
                        }
                        // Both branches hide the Huabei row, so it stays hidden whatever
                        // huabeiType holds, even after the Alipay branch above made it visible.
                        if ("0".equals(huabeiType)) {
                            llHbpay.setVisibility(View.GONE);
                        } else {
                            llHbpay.setVisibility(View.GONE);
                        }
                        // The row and its checkbox each set the same state, keeping exactly one of
                        // the three options checked.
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
                            // Huabei counts as the Alipay channel for the recharge call.
                            if (cbAlipay.isChecked() || cbHuabei.isChecked()) {
                                isAliPay = true;
                            } else {
                                isAliPay = false;
                            }
                            // Ordinary rentals re-fetch the item detail with is_order and
                            // price_all before recharging. Every other order type recharges
                            // straight away on the chosen channel.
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

    private void showRentGiveActApply() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9445, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Only rentType 1 shows the rent-and-give offer. The hour field must be empty or an
        // integer, or parseInt throws. bean and its haoRentGiveList must be non-null.
        if (rentType == 1) {
            String s = tv_time_num.getText().toString().trim();
            int hours = 0;
            if (!TextUtils.isEmpty(s)) {
                hours = Integer.parseInt(s);
            }
            // Each non-matching entry hides the label, and an exact match shows it and stops. With
            // an empty list the label keeps its previous visibility, and the check below depends
            // on that.
            for (HaoRentGiveListBean haoRentGive : bean.haoRentGiveList) {
                if (haoRentGive.rent == hours) {
                    tv_rent_give_act_apply.setVisibility(View.VISIBLE);
                    tv_rent_give_act_apply.setText(Html.fromHtml(getString(R.string.rent_give_act_apply, haoRentGive.rent + "", haoRentGive.give + "")));
                    break;
                } else {
                    tv_rent_give_act_apply.setVisibility(View.GONE);
                }
            }
            // With no exact match, an offer one hour above is suggested instead. For example, 3
            // hours typed and an entry with rent 4 shows the tip for renting 4 hours.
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

    private BottomDialog bottomDialog;

    /**
     * @Description: 显示日期时间选择器
     */
    private void showTimeSelecter() {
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
        // Night modes 1 and 2 pick only a day, so the hour and minute wheels are hidden.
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
            // Changing the day rebuilds the hour and minute lists for that day and keeps the
            // earlier selection where it still exists. indexOf gives -1 when it is gone.
            List<String> hourList = Common.buildHoursByDay(wv1, timeRange);
            String selectHour = wv2.getSelectedItem();
            wv2.setItems(hourList, hourList.indexOf(selectHour));
            List<String> minuteList = Common.buildMinutesByDayHour(wv1, wv2, timeRange);
            String selectMinute = wv3.getSelectedItem();
            wv3.setItems(minuteList, minuteList.indexOf(selectMinute));
        });
        // Changing the hour rebuilds only the minutes.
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
            // The hour and minute strings are joined before parsing together with the day.
            selectdate = Common.dateTimeFromCustomStr(date, wv2.getSelectedItem() + wv3.getSelectedItem());
            String timeStr = date + "  " + Common.dateTime(selectdate);
            // Confirming a time switches the order to booking (type 2). It then refreshes the
            // type, the goods text and the booking time in that order.
            orderType = 2;
            isNowToBespeak = true;
            initType();
            fillGoodsDescData();
            setBespeakTime();
            yyDate = date;
        });
        tvCancel.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9476, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            bottomDialog.dismiss();
        });
        // This guard comes after the view and listeners are built. If a picker is already showing,
        // the new view is dropped and the existing dialog stays.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(PlaceOrderActivity.this, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    private String freePlayId;
    private String video_key;
    private String huabeiType;
    private String wxPaytype;
    private int isCXKStatus;

    private void startPoll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9470, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Restarting the poll resets the attempt counter and checks the balance immediately,
        // without waiting for the first interval.
        count = 0;
        pollValue = 1;
        checkUserMoney();
    }

    private Date selectdate;

    private void submitOrder() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9422, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Submitting stops balance polling. startPoll is what turns it back on.
        pollValue = 0;
        String syscode = DeviceUtils.commitUniqueID(PlaceOrderActivity.this);
        String imei = DeviceUtils.getIMEI(PlaceOrderActivity.this);
        // clientInfo takes the form "android~<manufacturer>~<model>".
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
        // Booking orders never use a red packet. Without a chosen time the method returns before
        // any request, but submitMap has already been replaced by the new, partial map.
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
                // A platform red packet is sent only when it is usable and the shared card is not
                // in use (isCXKStatus != 1). Otherwise hongbao is "0".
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
            // paymoney is sent only when at least one red packet was applied. Without one, the
            // server gets no client-computed amount.
            if (isCanUseHb) {
                submitMap.put("paymoney", countmoney + "");
            }
        }

        // The version here is fixed at 127. The recharge-detail request reads the installed
        // version code instead.
        submitMap.put("version", 127);
        submitMap.put("share_card", isCXKStatus ==1?"1":"0");
        // The shared-card path always sends redenpay and paymoney. This holds even though neither
        // red packet was marked as applied above.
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
        // Free play overrides paymoney last, and it goes in as a number rather than a string.
        if (!TextUtils.isEmpty(freePlayId)) {
            submitMap.put("free_play", freePlayId);
            submitMap.put("paymoney", countmoney);
        }
        // Until payment is verified, the balance is checked first. Once verified, the recharge
        // dialog is closed and the order is posted directly. A fresh presenter is built whenever
        // none is attached.
        if (!hasverifypay) {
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

    private void submitOrderWithPassword(String payPsw) {
        if (PatchProxy.proxy(new Object[]{payPsw}, this, changeQuickRedirect, false, 9386, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This needs submitOrder to have built submitMap first. The map is static, so it is shared
        // by every instance of this screen.
        if (submitMap == null) {
            return;
        }
        submitMap.put("token", token);
        submitMap.put("password", payPsw);
        // The static presenter is taken from getPresenter() only while it is null. After that it
        // is reused for later calls, including by later instances.
        if (placeOrderPresenter == null) {
            placeOrderPresenter = getPresenter();
        }
        dismissRechargeDialog();
        // trade_no is written even when empty or null. submitOrder adds it only when non-empty.
        submitMap.put("trade_no", tradeNo);
        placeOrderPresenter.doOrderSubmit(Api.POST_ORDER_ADD, submitMap);
    }


    private String tradeNo;
    private String aliPaytype;
    private static PlaceOrderContract.Presenter placeOrderPresenter;
    private static HashMap<String, Object> submitMap;

}
