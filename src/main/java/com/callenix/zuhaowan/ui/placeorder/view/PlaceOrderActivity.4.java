package com.callenix.zuhaowan.ui.placeorder.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFImage;
import com.callenix.library.utils.AppManager;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.mine.view.MyBalanceActivity;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.Common;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.SubscribeTimeBar;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.TextViewDiy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter> implements PlaceOrderContract.View, RechargeContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseNiceDialog accountRentedDialog;
    View rootView;
    OrderSuccessBean orderSuccessBean;
    private boolean islogin;
    private ImageView iv_collect;
    private View ll_schedule_gray;
    private View ll_schedule_red;
    private View ll_schedule_time;
    private RentGoodsDetailbean.PriceMapBean priceMapBean;
    private ImageView rent_item_gametype;
    private RelativeLayout rl_order_time;
    private RelativeLayout rl_redpacket;
    private RelativeLayout rl_shop_redpacket;
    private Date selectdate;
    private TextDrawable td_tishi;
    private String timeLatest;
    private String tradeNo;
    private TextView tv_collect;
    private TextView tv_go_to_select_time;
    private TextView tv_schedule_time;
    private TextView tv_submit_order;
    private TextView tv_time_num;
    private String token = "";
    private int orderType = -1;
    private RentGoodsDetailbean bean = null;
    private RedPacketBean redbean = null;
    private RedPacketBean shopRedbean = null;
    private int isnight;
    private List<RentGoodsDetailbean.SplitInRentBean> list1;
    private List<RentGoodsDetailbean.SplitInRentBean> list2;
    private List<RentGoodsDetailbean.SplitInRentBean> list3;


    /**
     * 合包
     */
    private void initFromRentData() {
        // This is the Robust hot-patch hook. When a patch handles this method, the body below is
        // skipped. The same guard opens every method in this class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9433, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RentGoodsDetailbean.PriceMapBean morningPriceMap = null;
        RentGoodsDetailbean.PriceMapBean nightPriceMap = null;
        // This is the bean's own list, not a copy, so the removals below change bean.priceMap for
        // every later reader.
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
        // Hours come from DateUtils.getHourOfDay as 0–23. The morning window is 6 to 8 inclusive
        // and the night window is 21 to 23 inclusive.
        if (morningPriceMap != null && hourOfDay >= 6 && hourOfDay < 9) {//早上6点到9点才有的包早选项
            morningPriceMap.isRecommend = true;
        }
        if (nightPriceMap != null && hourOfDay >= 21 && hourOfDay < 24) {//晚上21点到12点才有的包夜选项
            nightPriceMap.isRecommend = true;
        }
        // When both packages exist, only one is kept: the morning one during 6–8, and the night
        // one at every other hour. At 14:00, for instance, the morning package is removed and the
        // night package stays, without being recommended.
        if (morningPriceMap != null && nightPriceMap != null) {//合包操作只删除条目不修改数据
            if (hourOfDay >= 6 && hourOfDay < 9)//早上6点到9点才有的包早选项
            {
                priceMap.remove(nightPriceMap);
            } else {
                priceMap.remove(morningPriceMap);
            }

        }
        // This needs a non-empty priceMap, otherwise get(0) throws. After a removal, index 0 may
        // be a different entry than before.
        this.bean.priceMap.get(0).isChecked = true;
    }



    private void initType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With the default orderType of -1, or any value other than 1, 2 or 3, none of the cases
        // run and only the title is set.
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
                // Bespeak orders hide both red-packet rows, so the selected packets are cleared as
                // well. Otherwise a stale discount could still be applied.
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
        // Returns false only when the stored date for this game type equals today's date string.
        // Any gtype outside the five listed always returns true, so the prompt shows.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(gtype)}, this, changeQuickRedirect, false, 9395, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean isrequest = true;
        String day = DateUtils.DateToStrTwo(new Date());
        Log.e("日期", "===" + day);


        switch (gtype) {
            case 443:
                // These preference keys must stay identical to the ones written in setKsshDay, or
                // a confirmation would never suppress the prompt.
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
     * Merges booked slots whose gap is at most one hour and returns the merged list. It changes
     * the passed-in beans in place: start and end times of neighbouring entries are overwritten,
     * so callers see the altered times in the input list too. For example, 10:00–12:00 followed by
     * 12:30–14:00 gives a single entry of 10:00–14:00.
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
            // The look-ahead merge runs only while i2 is below size - 1. The last element goes
            // through the backward check against i - 1 instead.
            if (i2 < dates.size() - 1) {//合并时间操作
                if (hourDifference(dates.get(i2).stimer, dates.get(i).etimer) <= 1)//两个预约时间没有间隔时间
                {
                    // The later entry is stretched back to the earlier start and added to the
                    // result. The earlier entry's end is stretched too, so a following pair sees
                    // the combined span.
                    dates.get(i2).stimer = (dates.get(i).stimer);
                    dates.get(i).etimer = (dates.get(i2).etimer);
                    result.add(dates.get(i2));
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

    private void partitionTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Buckets each booked slot by its day offset from today: 0, 1 or 2. Slots on any other
        // offset are dropped. list1 to list3 must already be created, and they are appended to
        // without being cleared, so calling this twice duplicates entries.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Changing the length changes the price, so both selected red packets are reset and then
        // re-picked by getDefaultRed at the end.
        redbean = null;
        shopRedbean = null;
        String timeText = tv_time_num.getText().toString().trim();
        // The floor is compared as text, so it stops only when the shown number matches szq (or
        // bespeak_min for orderType 2) exactly. Integer.parseInt throws if the text is not a plain
        // integer.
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

        // The bespeak window depends on the length, so it is recomputed before the price.
        if (orderType == 2) {
            setBespeakTime();
        }

        // Clearing priceMapBean makes fillPrice price by hours rather than by a package.
        priceMapBean = null;
        fillPrice(0.0F);

        getDefaultRed();
    }

    private void sendBroadcast(String pmoney, String djmoney) {
        if (PatchProxy.proxy(new Object[]{pmoney, djmoney}, this, changeQuickRedirect, false, 9473, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // Receivers listening for this action read the "usermoney" and "userdjmoney" extras, so
        // these names must stay in step with them.
        intent.setAction("action_listen_mine_money");
        intent.putExtra("usermoney", pmoney);
        intent.putExtra("userdjmoney", djmoney);
        mContext.sendBroadcast(intent);
    }


    /**
     * 设置预约时间
     */
    private void setBespeakTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a chosen start date, the red "choose time" row is shown and the submit button
        // state is left as it was.
        if (selectdate != null) {
            String bespeakTime = tv_time_num.getText().toString().trim(); //用户选择的预约时长

            String dayTime = DateUtils.getStrDayTimeYMDHM2YMD(DateUtils.DateToStr(selectdate));
            // isnight 1 pins the start to 07:00 of the chosen day and 2 pins it to 22:00. A start
            // chosen at 15:30 with isnight 2 becomes 22:00 that day. selectdate itself is
            // overwritten, so later calls start from the pinned time.
            if (isnight == 1) {  //包早
                timeLatest = dayTime + " 07:00";
                selectdate = DateUtils.StrToDate(timeLatest);
            } else if (isnight == 2) {
                timeLatest = dayTime + " 22:00";
                selectdate = DateUtils.StrToDate(timeLatest);
            }

            // An empty length returns here after selectdate has already been pinned, leaving the
            // schedule rows untouched.
            if (TextUtils.isEmpty(bespeakTime)) return;
            Date enddate = Common.getDateAfter(selectdate, Integer.parseInt(bespeakTime));
            timeLatest = Common.dateTimeToStr2(selectdate);
            String enddateStr = Common.dateTimeToStr2(enddate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String showStartTime = dateFormat.format(selectdate);
            String showEndTime = dateFormat.format(enddate);

            // Only the start and end instants are checked against the account's existing bookings.
            // On a hit, submit is disabled until a later call finds no conflict and re-enables it.
            if (checkBespeakTime(timeLatest) || checkBespeakTime(enddateStr)) {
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
        if (PatchProxy.proxy(new Object[]{new Integer(gtype)}, this, changeQuickRedirect, false, 9396, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The date string written here is the value that isShowTsKSSh compares with today's date,
        // so both must use DateUtils.DateToStrTwo.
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

    private void showAccountRentedDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog's content is built entirely from orderSuccessBean, so without it nothing is
        // shown.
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
                        // The refund button is visible only when allowRefund is exactly 1. Its
                        // click listener is still attached either way.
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
                                HashMap<String, Object> hashMap = new HashMap<>();
                                // The refund uses this activity's tradeNo and token fields as they
                                // stand when the button is clicked.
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

                        if ("android".equals(orderSuccessBean.yx)) {
                            imageView.setImageResource(R.mipmap.game_android_new);
                        } else if ("ios".equals(orderSuccessBean.yx)) {
                            imageView.setImageResource(R.mipmap.game_ios_new);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        // The collect hint shows only when orderSuccessBean.isCollect is 0. The
                        // views are kept in fields so the collect result can update them after the
                        // dialog is built.
                        rootView = viewHolder.getView(R.id.ll_collect_dec);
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
                                // Login state is re-read from preferences on each click.
                                // Logged-out users go to the login chooser instead.
                                islogin = ((Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)).booleanValue();
                                if (islogin) {
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    if (bean == null) {
                                        return;
                                    }
                                    hashMap.put("token", token);
                                    hashMap.put("gid", bean.id);
                                    hashMap.put("type", 4);
                                    // The toggle value comes from the goods bean's isCollect, not
                                    // orderSuccessBean: 0 sends val 1 and any other value sends
                                    // val 0.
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
                        // The recommendation row is hidden when there is no recommended id, though
                        // its click listener is still set below.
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
                                // After opening the recommended goods, open NewRentDescActivity
                                // screens are closed through AppManager, and then this screen is
                                // closed. A failure while closing is ignored so that finish()
                                // still runs.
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


}
