package com.callenix.zuhaowan.ui.placeorder.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.GoodsPriceSelectAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.third.alipay.Alipay;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.money.view.RechargeStateActivity;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.BaseNiceDialog;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Order confirmation screen. It builds the price options, the card discount and the free-play
 * layout from RentGoodsDetailbean, and hands payment to Alipay.
 */
public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter> implements PlaceOrderContract.View, RechargeContract.View, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseNiceDialog rechargeDialog;
    private String token = "";
    private LinearLayout ll_package, ll_rent_give_act, ll_canRentTime, ll_freePlayHint;
    private RelativeLayout rl_order_time, rl_redpacket;
    private TextView tv_time_num, tv_freePlayDuration, tv_rent_money, tv_deposit_money, tv_payMoney, tv_account_pn,
            tv_red_packet, tv_freePlayRedPackage, tv_originalPrice, tv_discount, tv_useDiscount;
    private CheckBox cb_agreement;
    private Button tv_add, tv_reduce;
    private ImageView iv_right, iv_cxk_symbol, iv_wrap_recommend;
    private RecyclerView rv_goods_prices;
    private Date selectdate;//选择的时间
    private LinearLayout ll_yuyue;

    private int orderType = -1;
    private int rentType = 1;
    private RentGoodsDetailbean bean = null;
    private RedPacketBean redbean = null;
    private RedPacketBean shopRedbean = null;
    private RentGoodsDetailbean.PriceMapBean priceMapBean;

    /**
     * Amount to pay. In the free-play case it is the rounded deposit shown in tv_payMoney.
     */
    private float countmoney = 0;
    private int isnight;//0:默认 1:包早 2:包夜
    private boolean hasverifypay;
    private boolean hasPayPwd;
    private boolean islogin;
    private int ishour;
    private int isCXKStatus;//0：非畅快卡 1：畅快卡
    private Boolean isNowToBespeak;
    private int isTejia;
    private String freePlayId;


    private void dismissRechargeDialog() {
        // When the patch redirect reports the call as handled, the method body is skipped. The
        // same guard opens every method here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception from dismiss is only logged, so callers never see a failure.
        if (null != rechargeDialog) {
            try {
                rechargeDialog.dismiss();
            } catch (Exception e) {
                Log.e("bhb", "dismissRechargeDialog------failed");
            }
        }
    }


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
                // A successful Alipay payment continues the same way as the submit path, through
                // checkPermission.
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
                String error_msg = "";
                // Codes 1 to 3 get their own messages, and any other code gets the generic one.
                // The message is toasted and also passed to RechargeStateActivity with success
                // false.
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
                // Without a context, no result screen is opened on cancel.
                if (mContext == null) return;
                Intent intent = new Intent();
                intent.setClass(mContext, RechargeStateActivity.class);
                intent.putExtra("success", false);
                intent.putExtra("msg", "支付取消");
                startActivity(intent);
            }
        }).doPay();
    }


    private void enterSubmitOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //是否登录
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        //是否验证支付
        hasverifypay = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        // Only orderType 1 logs the submit event. Every other type logs the appointment event.
        if (orderType == 1) {
            //百度
            StatService.onEvent(mContext, "androidsubmitorderbtn", "success");
        } else {
            StatService.onEvent(mContext, "AndroidAppointAppoint", "success");
        }
        if (cb_agreement.isChecked()) {
            // When islogin is false, a checked agreement leads to nothing beyond the stats event.
            if (islogin) {
                //是否设置支付密码
                hasPayPwd = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
                // Either a verified payment or a set pay password lets the order continue to
                // checkPermission. Otherwise the user is sent to set a password.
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
            }
        } else {
            showToastMsg("请同意《租号玩服务协议》");
        }
    }


    private void fillGoodsDescData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without goods data the screen cannot be built, so it closes after the toast.
        if (bean == null) {
            ToastUtils.showToast(App._context, "参数异常，请刷新", Toast.LENGTH_LONG);
            finish();
            return;
        }
        fillOrderTopData();

        // An empty freePlayId means a normal rental with selectable prices. Otherwise a fixed
        // layout is shown, with no rent period, time controls or booking rows.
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
            // The pay amount is the deposit rounded half-up to two decimals, e.g. 3.456 becomes
            // 3.46. The rent itself shows 0.0.
            countmoney = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tv_payMoney.setText(countmoney + "");
            rentType = 1;
        }
    }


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
            LinearLayout ll_goods_price_item = (LinearLayout) goodsPriceAdapter.getViewByPosition(rv_goods_prices, position, R.id.ll_bg_goods);
            rentType = priceMap.get(position).type;
            if (position == 0) {
                // The first option is priced by the hour, so priceMapBean stays null and ishour is
                // 1 only for it. Every other option sets ishour to 0.
                priceMapBean = null;//首项按小时计价，传null
                ll_goods_price_item.setBackgroundResource(R.drawable.goods_rcv_f7472e_left_bg);
                ishour = 1;
            } else if (position == priceMap.size() - 1) {
                ll_goods_price_item.setBackgroundResource(R.drawable.goods_rcv_f7472e_right_bg);
                ishour = 0;
            } else {
                ishour = 0;
            }
            for (int i = 0; i < priceMap.size(); i++) {
                if (i == position) {
                    priceMap.get(i).isChecked = true;
                    priceMap.get(i).position = i;
                    // iv_wrap_recommend is one shared view, not one per item. It is hidden while
                    // the recommended option is selected and shown otherwise.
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
            transformCXKValue(3);
            // A time of 1 marks hourly pricing. The count starts from bespeak_min when orderType
            // is 2, else from szq, and fillPrice gets 0.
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
                // INVISIBLE rather than GONE keeps the space of the add and reduce buttons, so the
                // row does not shift between hourly and package options.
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
                selectdate = null;
                setBespeakTime();
            }
            // The rent-give activity row shows only for rent type 1 with a non-empty give list.
            if (rentType == 1 && bean.haoRentGiveList != null && bean.haoRentGiveList.size() > 0) {
                ll_rent_give_act.setVisibility(View.VISIBLE);
            } else {
                ll_rent_give_act.setVisibility(View.GONE);
            }
            // priceMapBean is null for the first option, so stats are logged only for a
            // recommended morning or night package that is not first.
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
        rv_goods_prices.setLayoutManager(manager);
        rv_goods_prices.setAdapter(goodsPriceAdapter);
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
                        // Only the first recommended option gets the badge. If that option's view
                        // is not laid out yet, the badge stays where it was.
                        break;
                    }
                }
                // The listener removes itself, so the badge is placed once, after the first
                // layout. Later layouts do not move it.
                rv_goods_prices.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        try {
            ((LinearLayout) goodsPriceAdapter.getViewByPosition(rv_goods_prices, 0, R.id.ll_bg_goods)).setBackgroundResource(R.drawable.goods_rcv_f7472e_left_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //isCXKStatus==0 非畅快卡
        if (bean.cardStatus == 1 && !TextUtils.isEmpty(bean.cardAccount) && Float.parseFloat(bean.cardAccount) > 0 && orderType == 1 && isTejia != 1) {//畅快卡
            isCXKStatus = 1;
            //折扣动态数值
            tv_originalPrice.setVisibility(View.VISIBLE);
            tv_discount.setText("VIP" + getFormatDiscount(bean.cardAccount) + "折");
            tv_discount.setVisibility(View.VISIBLE);
            tv_useDiscount.setText("点我尊享" + getFormatDiscount(bean.cardAccount) + "折优惠");
            tv_useDiscount.setVisibility(View.GONE);
            iv_cxk_symbol.setVisibility(View.VISIBLE);
            // The eight leading spaces are used only in this branch, where iv_cxk_symbol is shown.
            tv_account_pn.setText("        " + bean.pn);
        } else {//非畅快卡
            isCXKStatus = 0;
            tv_originalPrice.setVisibility(View.GONE);
            tv_useDiscount.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
            iv_cxk_symbol.setVisibility(View.GONE);
            tv_account_pn.setText(bean.pn);
        }
        // Restores the initially checked option with the same rules as the click handler, so keep
        // both in step. If no option is checked, rentType, priceMapBean, ishour and isnight keep
        // their current values. If several are checked, the last one wins.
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
                    // isNowToBespeak is unboxed here, so it must be non-null whenever orderType is
                    // 2.
                    if (!isNowToBespeak) {//非立即租用
                        //清空已选择的时间，重新选择
                        selectdate = null;
                        setBespeakTime();
                    }
                }
            }
        }
    }

}
