package com.callenix.zuhaowan.ui.placeorder.view;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFImage;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.HaoRentGiveListBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.money.presenter.RechargePresenter;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.widget.rentdesc.InspireHbView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description 下单
 */
public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter> implements PlaceOrderContract.View, RechargeContract.View, View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    //初始化实体参数
    private RentGoodsDetailbean bean = null;
    //普通红包实体类
    private RedPacketBean redbean = null;
    //店铺红包实体类
    private RedPacketBean shopRedbean = null;
    //订单成功实体类
    OrderSuccessBean orderSuccessBean;
    /**
     * This holds the saving from the normal packet as text, or the card saving when the card is
     * active. "0" means none.
     */
    private String redpaymoney = "";
    private String shopRedpaymoney = "";
    /**
     * This is the amount to pay: rent after discount and packets plus the deposit, rounded half-up
     * to 2 places.
     */
    private float countmoney = 0.00f;
    private TextView tv_originalPrice;
    private FrameLayout fl_wrap_recommend_dec;
    private View fl_replace_one_step;
    private View ll_tejia_price;
    private TextView tv_tejia_price;
    private TextView tv_tejia_original_price;
    private RelativeLayout rl_redpacket;
    private RelativeLayout rl_shop_redpacket;
    private LinearLayout ll_rent_give_act;
    private List<TextView> actremarklist;
    private TextView tv_offline_notice;
    private TextView tv_red_packet;
    private TextView tv_shop_red_packet;
    //租赁时长
    private TextView tv_renting_period;
    private TextView tv_discount;
    private TextView tv_payMoney;
    private TextView tv_deposit_money;
    private TextView tv_rent_money;
    private ImageView iv_account_image, rent_item_gametype;
    //保，赔，上，顶
    private TextView iv_account_bao, iv_account_pei, iv_account_shang, iv_account_ding,iv_homepage_kuai;
    private RecyclerView rv_goods_prices;
    /**
     * The value -1 until set. Branches below test for 1, 2 and 3.
     */
    private int orderType = -1;
    private int rentType = 1;
    private TextView tv_account_transaction_deal_statistics;
    private TextView tv_time_num;
    private String tvTimeNumHtml="<font color=\"#333333\">%s:00-%s:00；%s-%s</font>";
    private float rentmoney;
    private LinearLayout ll_yuyue;
    private void fillOrderOtherData() {
        // If a Robust patch is registered for this method, its result is used and the body below
        // is skipped. The same pattern applies to every method in this class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(rentType == 1){
            List<HaoRentGiveListBean> haoRentGiveList = bean.haoRentGiveList;
            if(haoRentGiveList != null && haoRentGiveList.size()>0){
                ll_rent_give_act.setVisibility(View.VISIBLE);
                // actremarklist must hold at least as many TextViews as haoRentGiveList has
                // entries, or get(i) throws.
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
        // oms1 and oms2 fill the two hour slots, and szq and hzq fill the range after the
        // full-width semicolon.
        tv_renting_period.setText(Html.fromHtml(String.format(tvTimeNumHtml,bean.oms1,bean.oms2,bean.szq,bean.hzq)));
        // The field is prefilled only when empty, so a value the user already entered is kept.
        // orderType 2 starts from bespeak_min, and the other order types start from szq.
        if(MatcherUtils.isEmpty(tv_time_num.getText().toString())){
            if (orderType == 2){
                tv_time_num.setText(bean.bespeak_min);
            }else {
                tv_time_num.setText(bean.szq);
            }
        }
        List<RentGoodsDetailbean.DingdanInRentBean> dingdanInRent = bean.dingdanInRent;
        if(dingdanInRent == null || dingdanInRent.size()<=0){
            ll_yuyue.setVisibility(View.GONE);
        }else{
            ll_yuyue.setVisibility(View.VISIBLE);
        }
        //红包
        if( orderType ==1 || orderType == 3 ){
            // The shop packet row appears only for orderType 1 or 3, when haveShopHb is "1", and
            // when the item is not tejia.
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
        // priceMap must not be null. The loop stops at the first recommended entry.
        for (int i = 0; i < priceMapBeans.size(); i++) {
            if (priceMapBeans.get(i).isRecommend) {
                isRecommend = true;
                break;
            }
        }
        // The recommendation banner needs at least one recommended price, and it stays hidden for
        // any nonzero isTejia.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An image load failure is caught, so the rest of the header is still filled.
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
        // In tejia mode the price list and both packet rows are hidden. A single fixed price is
        // shown, with the original price struck through.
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
        if (PatchProxy.proxy(new Object[]{new Float(rentmoney)}, this, changeQuickRedirect, false, 9409, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A rentmoney of 0 means no price was passed in. In that case the rent is worked out from
        // the hours in tv_time_num times bean.pmoney, and nothing is set if that field is empty.
        this.rentmoney = rentmoney == 0.0f ? 0.0f : rentmoney;
        redpaymoney = "0";
        shopRedpaymoney = "0";
        //填充价格
        if (rentmoney == 0.0f) {
            String trim = tv_time_num.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                // The time field must hold a whole number of hours, because Integer.parseInt
                // throws on text like "2.5". For example, 3 hours at pmoney 2.50 with a card
                // discount of 0.85 gives a rent of 6.38 (half-up from 6.375) and an original price
                // of 7.50.
                float parseFloat = Integer.parseInt(trim);
                double multiply = parseFloat * getCXKDiscountValue(bean.pmoney);
                BigDecimal bigDecimal2 = new BigDecimal(multiply);
                // Rounding mode 4 is ROUND_HALF_UP, and it is used for every setScale in this
                // class.
                this.rentmoney = bigDecimal2.setScale(2, 4).floatValue();
                tv_rent_money.setText(""+this.rentmoney);
                double multiply2 = parseFloat * bean.pmoney;
                BigDecimal bigDecimal3 = new BigDecimal(multiply2);
                tv_originalPrice.setText(bigDecimal3.setScale(2, 4).toString() + "原价");
            }
        } else {
            // The undiscounted amount is written to the original price first, and only then is the
            // card discount applied. Reversing these two steps would show the discounted figure as
            // the original price.
            tv_originalPrice.setText(this.rentmoney + "原价");
            this.rentmoney = getCXKDiscountValue(this.rentmoney);
            tv_rent_money.setText(""+this.rentmoney);
        }
        tv_deposit_money.setText(""+bean.bzmoney);
        // With the card active, red packets are dropped, and the total is simply rent plus
        // deposit. redpaymoney is then reused to hold the card saving. For example, "7.50原价" has
        // its two-character suffix cut off, giving 7.50, and 7.50 minus 6.38 stores "1.12".
        if (isCXKStatus == 1) {
            redbean = null;
            shopRedbean = null;
            double add = this.rentmoney + bean.bzmoney;
            BigDecimal bigDecimal5 = new BigDecimal(add).setScale(2, 4);
            countmoney = bigDecimal5.floatValue();
            tv_red_packet.setText("使用红包后不再享受至尊VIP折扣");
            tv_shop_red_packet.setText("使用红包后不再享受至尊VIP折扣");
            tv_discount.setVisibility(View.VISIBLE);
            tv_originalPrice.setVisibility(View.VISIBLE);
            tv_payMoney.setText(bigDecimal5.toString());
            String charSequence = tv_originalPrice.getText().toString();
            if (charSequence.length() >= 2) {
                charSequence = charSequence.substring(0, charSequence.length() - 2);
            }
            BigDecimal bigDecimal6 = new BigDecimal(charSequence);
            BigDecimal bigDecimal7 = new BigDecimal(tv_rent_money.getText().toString());
            redpaymoney = "" + bigDecimal6.subtract(bigDecimal7).setScale(2, 4).floatValue();
        } else {
            // A packet counts only when the rent reaches its rent_fee threshold. rent_fee is
            // parsed with Float.parseFloat, so it must be numeric whenever the packet is set.
            boolean canUseNormalRedPacket = redbean != null && this.rentmoney - Float.parseFloat(redbean.rent_fee) >= 0.0f;
            boolean canUseShopRedPacket = shopRedbean != null && this.rentmoney - Float.parseFloat(shopRedbean.rent_fee) >= 0.0f;
            if (!canUseNormalRedPacket && !canUseShopRedPacket) {
                if (redbean != null) {
                    tv_red_packet.setText("下单满" + redbean.rent_fee + "元，减" + redbean.balance + "元");
                } else {
                    tv_red_packet.setText("查看所有红包");
                }
                tv_shop_red_packet.setText("查看所有店铺红包");
                if (ishour == 1){
                    double add2 = this.rentmoney+bean.bzmoney;
                    BigDecimal bigDecimal9 = new BigDecimal(add2);
                    countmoney = bigDecimal9.setScale(2, 4).floatValue();
                }else {
                    double add2 = this.rentmoney + bean.bzmoney;
                    BigDecimal bigDecimal9 = new BigDecimal(add2);
                    countmoney = bigDecimal9.setScale(2, 4).floatValue();
                }
                tv_payMoney.setText(""+countmoney);
                redpaymoney = "0";
                shopRedpaymoney = "0";
            } else {
                // This is the rent rounded half-up to 2 places. Each single-packet branch below
                // caps the saving at this value.
                BigDecimal bigDecimal10 = new BigDecimal((double) this.rentmoney);
                float floatValue = bigDecimal10.setScale(2, 4).floatValue();
                if (canUseNormalRedPacket && !canUseShopRedPacket) {
                    tv_shop_red_packet.setText("查看所有店铺红包");
                    shopRedbean = null;
                    shopRedpaymoney = "0";
                    // A packet larger than the rent saves only the rent, so the payment drops to
                    // the deposit. For example, rent 5.00 with a balance of 8 shows "省5.0元".
                    if (redbean.balance > floatValue) {
                        redpaymoney = "" + floatValue;
                        tv_red_packet.setText("省" + redpaymoney + "元");
                        double d = bean.bzmoney;
                        BigDecimal bigDecimal12 = new BigDecimal(d);
                        countmoney = bigDecimal12.setScale(2, 4).floatValue();
                        tv_payMoney.setText(""+countmoney);
                    } else {
                        redpaymoney = "" + redbean.balance;
                        tv_red_packet.setText("省" + redpaymoney + "元");
                        if(ishour == 1){
                            // When ishour is 1, the packet cannot take the rent below zero. If the
                            // balance equals the rent, only the deposit is charged.
                            if (((double)this.rentmoney) - (double)redbean.balance > 0 ) {
                                double add4 = this.rentmoney;
                                double add3 = bean.bzmoney;
                                BigDecimal bigDecimal14 = new BigDecimal(add4 - redbean.balance + add3);
                                countmoney = bigDecimal14.setScale(2, 4).floatValue();
                            } else {
                                double add4 = this.rentmoney - this.rentmoney + bean.bzmoney;
                                BigDecimal bigDecimal14 = new BigDecimal(add4);
                                countmoney = bigDecimal14.setScale(2, 4).floatValue();
                            }
                        }else {
                            double add4 = this.rentmoney;
                            double add3 = bean.bzmoney;
                            BigDecimal bigDecimal14 = new BigDecimal(add4 - redbean.balance + add3);
                            countmoney = bigDecimal14.setScale(2, 4).floatValue();
                        }
                        tv_payMoney.setText(""+countmoney);
                    }
                } else if (!canUseNormalRedPacket && canUseShopRedPacket) {
                    tv_red_packet.setText("查看所有红包");
                    redbean = null;
                    redpaymoney = "0";
                    if (shopRedbean.balance > floatValue) {
                        shopRedpaymoney = "" + floatValue;
                        tv_shop_red_packet.setText("省" + shopRedpaymoney + "元");
                        double d2 = bean.bzmoney;
                        BigDecimal bigDecimal18 = new BigDecimal(d2);
                        countmoney = bigDecimal18.setScale(2, 4).floatValue();
                        tv_payMoney.setText(""+countmoney);
                    } else {
                        shopRedpaymoney = "" + shopRedbean.balance;
                        tv_shop_red_packet.setText("省" + shopRedpaymoney + "元");
                        if(ishour == 1){
                            // Same clamp as for the normal packet, applied here to the shop
                            // packet.
                            if (((double)this.rentmoney) - (double)shopRedbean.balance > 0 ) {
                                double add6 = this.rentmoney;
                                double add5 = bean.bzmoney;
                                BigDecimal bigDecimal20 = new BigDecimal(add6 - shopRedbean.balance + add5);
                                countmoney = bigDecimal20.setScale(2, 4).floatValue();
                            } else {
                                double add6 = this.rentmoney - this.rentmoney + bean.bzmoney;
                                BigDecimal bigDecimal20 = new BigDecimal(add6);
                                countmoney = bigDecimal20.setScale(2, 4).floatValue();
                            }
                        }else {
                            double add6 = this.rentmoney;
                            double add5 = bean.bzmoney;
                            BigDecimal bigDecimal20 = new BigDecimal(add6 - shopRedbean.balance + add5);
                            countmoney = bigDecimal20.setScale(2, 4).floatValue();
                        }
                        tv_payMoney.setText(""+countmoney);
                    }
                } else {
                    // When both packets apply, the shop packet goes first. If it covers the whole
                    // rent, the normal packet is dropped and only the deposit is paid. Otherwise
                    // the normal packet takes whichever is smaller: its balance or what is left.
                    // For example, rent 20 with shop 5 and normal 10 gives deposit + 5. With
                    // normal 18 instead, it saves 15 and the total is the deposit alone.
                    BigDecimal bigDecimal22 = new BigDecimal("" + redbean.balance).setScale(2, 4);
                    BigDecimal bigDecimal23 = new BigDecimal("" + shopRedbean.balance).setScale(2, 4);
                    BigDecimal bigDecimal24 = new BigDecimal("" + floatValue).setScale(2, 4);
                    BigDecimal bigDecimal25 = new BigDecimal("" + bean.bzmoney).setScale(2, 4);
                    if (bigDecimal23.compareTo(bigDecimal24) >= 0) {
                        shopRedpaymoney = bigDecimal24.toString();
                        redpaymoney = "0";
                        tv_shop_red_packet.setText("省" + shopRedpaymoney + "元");
                        tv_red_packet.setText("查看所有红包");
                        redbean = null;
                        double d3 = bean.bzmoney;
                        BigDecimal bigDecimal27 = new BigDecimal(d3);
                        countmoney = bigDecimal27.setScale(2, 4).floatValue();
                        tv_payMoney.setText(""+countmoney);
                    } else {
                        shopRedpaymoney = bigDecimal23.toString();
                        tv_shop_red_packet.setText("省" + shopRedpaymoney + "元");
                        BigDecimal subtract = bigDecimal24.subtract(bigDecimal23);
                        if (subtract.compareTo(bigDecimal22) >= 0) {
                            redpaymoney = bigDecimal22.toString();
                            tv_red_packet.setText("省" + redpaymoney + "元");
                            BigDecimal subtract2 = bigDecimal25.add(subtract).subtract(bigDecimal22);
                            countmoney = subtract2.setScale(2, 4).floatValue();
                            tv_payMoney.setText(""+countmoney);
                        } else {
                            redpaymoney = subtract.setScale(2, 4).toString();
                            tv_red_packet.setText("省" + redpaymoney + "元");
                            countmoney = bigDecimal25.floatValue();
                            tv_payMoney.setText(""+countmoney);
                        }
                    }
                }
            }
        }
        // Called last, so that both calls run after countmoney and the packet amounts are final.
        showRentGiveActApply();
        showComputeDiscount();
    }
    /**
     * 乘以出租卡的折扣
     */
    private float getCXKDiscountValue(float value) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = Float.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(value)}, this, changeQuickRedirect2, false, 9410, clsArr, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        } else if (isCXKStatus != 1) {
            return value;
        } else {
            // Both factors go through their decimal strings, so the product is exact before
            // half-up rounding. For example, 10 × "0.85" gives 8.50. cardAccount must hold a
            // number whenever isCXKStatus is 1.
            BigDecimal multiply = new BigDecimal("" + value).multiply(new BigDecimal("" + cardAccount));
            return multiply.setScale(2, 4).floatValue();
        }
    }

    /**
     * 格式化折扣文本
     */
    private String getFormatDiscount(String discount) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9447, new Class[]{List.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (list != null && list.size() > 0) {
            // Each stimer must be at least 10 characters long. Only the first entry is read.
            return list.get(0).stimer.substring(0, 10);
        } else {
            return "";
        }
    }

    private int isTejia;
    private int ishour;

    boolean fromRent;
    private int isCXKStatus;

    String cardAccount;
    private RechargePresenter rechargePresenter;
    private InspireHbView inspireHbView;
    /**
     * Lazily creates a single presenter and reuses it on every later call. The method is
     * synchronized so that concurrent callers cannot create two.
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

    private void goToBindIDActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(this, BindIDcardActivity.class);
        intent.putExtra("fromPlaceOrder", 1);
        // The result returns to onActivityResult under request code 1110. "fromPlaceOrder" tells
        // the target activity where it was opened from.
        startActivityForResult(intent, 1110);
    }

    private int hourDifference(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 9449, new Class[]{String.class, String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Both arguments are expected in this exact pattern.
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
        // Calendar field 11 is HOUR_OF_DAY, so only the hours are compared, and minutes and dates
        // are ignored. For example, 22:30 against 09:10 gives 13, and the result is negative when
        // str has the earlier hour.
        return instance.get(11) - instance2.get(11);
    }
}
