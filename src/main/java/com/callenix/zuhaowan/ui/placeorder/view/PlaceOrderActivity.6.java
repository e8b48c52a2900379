package com.callenix.zuhaowan.ui.placeorder.view;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callenix.library.DFBus;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.DefaultRedPacketBean;
import com.callenix.zuhaowan.bean.NewWxPayBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RechargeLaKaBean;
import com.callenix.zuhaowan.bean.RechargeResultBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.bean.WXMiniPayConfigBean;
import com.callenix.zuhaowan.bean.WXPayBean;
import com.callenix.zuhaowan.event.RedRemainStateEvent;
import com.callenix.zuhaowan.third.LakaPayActivity;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.money.view.WxPayQrcodeActivity;
import com.callenix.zuhaowan.ui.order.view.NewOrderSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.utils.Kuaishou01_05Util;
import com.callenix.zuhaowan.utils.Kuaishou26_35Util;
import com.callenix.zuhaowan.utils.Kuaishou40_42Util;
import com.callenix.zuhaowan.utils.RedSoonExpireUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.TouTiaoMarketUtil;
import com.callenix.zuhaowan.wxapi.WXMiniPayUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单页面
 */
public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter> implements PlaceOrderContract
        .View, RechargeContract.View, View.OnClickListener {
    /**
     * When a Robust patch reports the call as supported, each method below returns at once and its
     * own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static HashMap<String, Object> submitMap;
    
    String cardAccount;
    View rootView;

    private String tradeNo;

    private String token = "";
    private int orderType = -1;
    /**
     * 请求回来的租号信息
     */
    private RentGoodsDetailbean bean = null;
    private RedPacketBean redbean = null;
    private String redcount = "";
    /**
     * 畅快券使用状态
     */
    private int isCXKStatus;
    boolean fromRent;
    private int isTejia;

    private boolean hasverifypay;
    private String orderpaypwd;
    private String freePlayId;

    private IWXAPI api;

    private Handler mHandler;
    private RentGoodsDetailbean.PriceMapBean priceMapBean;

    private boolean isAliPay;
    private boolean iswechatmini;
    private WXMiniPayConfigBean wxminipayconfig;

    private int pollValue;

    private void todoRecharge(boolean isAliPay) {
        if (PatchProxy.proxy(new Object[]{new Byte(isAliPay?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 9459, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        // Reset before the null check, so stale poll results are ignored even when no recharge is
        // started.
        pollValue = 0;
        if (rechargeBean == null) {
            return;
        }

        this.isAliPay = isAliPay;
        String money = "" + rechargeBean.getNeed_pay_money();
        // The amount is saved under "rechargemoney" before the request is built, so it is stored
        // even if no channel below matches.
        SharedPreferencesUtils.setParam("spnameuser", "rechargemoney", "" + money);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map map = new HashMap<>();
        map.put("token", token);
        map.put("money", money);
        map.put("pay_source", rechargeBean.getPay_source());
        // Only "1" and "2" for Alipay, and "3" and "4" for WeChat, send a request. Any other type
        // value silently does nothing.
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
            // The mini-program page takes priority over wxPaytype whenever doRechargeNew has set
            // iswechatmini.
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


    private String aliPaytype;
    private String wxPaytype;
    private String huabeiType;

    private OrderSuccessBean rechargeBean;
    //租金
    private float rentmoney;


    private TextView tv_discount;
    private TextView tv_originalPrice;
    private TextView tv_useDiscount;

    private ImageView iv_collect;
    private TextView tv_collect;

    private BaseNiceDialog accountRentedDialog;
    /**
     * 使用红包布局
     */
    private RelativeLayout rl_redpacket;
    /**
     * 使用红包内容
     */
    private TextView tv_red_packet;

    private void transformCXKValue(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 9406, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // This needs bean to be loaded. Nothing changes while no discount card is active and
        // cardStatus is not 1, nor for items where isTejia is 1.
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

    @Override
    public void cacleProcess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9436, new Class[0], void.class).isSupported) {
            return;
        }

        hideLoading();
    }

    @Override
    public void checkFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9423, new Class[0], void.class).isSupported) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);
        // Request code 1001 identifies the pay dialog result.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void checkResult(int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 9471, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        if (pollValue == 0 || pollValue == 2) {
            return;
        }

        // The trade number from the latest recharge response is attached to the shared static
        // submitMap. Without a verified payment the balance is checked first; with one, the
        // recharge dialog closes and the order is submitted directly.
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
            // Codes 2029 and 2030 schedule message 3 on mHandler after 1800 ms. Any other code
            // ends this round without a retry.
            mHandler.sendEmptyMessageDelayed(3, 1800);
        }
    }

    private String oid;

    @Override
    public void collectResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9455, new Class[0], void.class).isSupported) {
            return;
        }

        // The collect icon toggles only while the rented-account dialog is showing and the
        // activity is alive.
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

    @Override
    public void dealOrderSuccess(OrderSuccessBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9424, new Class[]{OrderSuccessBean.class}, void.class).isSupported) {
            return;
        }

        // The parameter shadows the field: this.bean is the goods detail, and bean is the order
        // result.
        bean.shfsStr = this.bean.shfs;
        showToastMsg("下单成功！");
        DFBus.getInstance().post(new RedRemainStateEvent(2));
        RedSoonExpireUtil.removeDataById(redbean, isCXKStatus);
        // freePlayId is cleared after its event, so event 10 is posted only once per free play.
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
        // The pay password goes to the success screen only when payment was not verified here.
        if (!hasverifypay) {
            intent.putExtra("orderpaypwd", orderpaypwd);
        }
        if (this.bean.getInspire_hb() != null) {
            intent.putExtra("inspireStatus", this.bean.getInspire_hb().getStatus());
        }
        startActivity(intent);
        // Closing this screen keeps the order from being submitted again after success.
        finish();
    }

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

    @Override
    public void doRecharge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9429, new Class[0], void.class).isSupported) {
            return;
        }

        czDialog();
    }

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
        // Scene 4 switches WeChat payment to the mini-program page using the returned config.
        if (orderSuccessBean.wxpay_scene == 4) {
            iswechatmini = true;
            wxminipayconfig = orderSuccessBean.wxpay_config;
        }
        showRechargeDialog();
    }

    @Override
    public void doRechargeResult(RechargeResultBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9468, new Class[]{RechargeResultBean.class}, void.class).isSupported) {
            return;
        }

        String usermoney = bean.getUsermoney();
        String userdjmoney = bean.getUserdjmoney();
        sendBroadcast(usermoney, userdjmoney);
        // Balances are broadcast before checkPermission continues the flow.
        checkPermission();

    }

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
            // Request code 1002 identifies the return from the Lakala pay page. oid is kept for
            // it.
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void doRechargeWXPayUrlResult(NewWxPayBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 9466, new Class[]{NewWxPayBean.class}, void.class).isSupported) {
            return;
        }

        if(bean == null) {
            return;
        }
        tradeNo = bean.getTrade_no();
        // 104 hands a PayReq to the WeChat SDK and, unlike the other types, starts no poll. The
        // broadcast receiver is registered before sending, so the result is not missed.
        if(bean.getType() == 104) {
            try {
                registerBoradcastReceiver();
                // Gson yields a LinkedTreeMap when data is deserialized as Object. Any other shape
                // skips payment without a message, and exceptions here are only printed.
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
                    // Fixed package value that the WeChat app-pay request expects.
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

    @Override
    public void fillDefaultRedPacket(DefaultRedPacketBean defaultRedPacketBean) {
        if (PatchProxy.proxy(new Object[]{defaultRedPacketBean}, this, changeQuickRedirect, false, 9426, new Class[]{DefaultRedPacketBean.class}, void.class).isSupported) {
            return;
        }

        if (defaultRedPacketBean == null) {
            return;
        }

        String currentDiscount = defaultRedPacketBean.getAccount();
        // For example, "0.85" keeps cardAccount at 0.85 and shows the discount, while "1" or "1.2"
        // hides it. The account must be numeric text, or parseFloat throws.
        if (!TextUtils.isEmpty(currentDiscount)) {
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
        // With the VIP discount active, the red packet count and default selection below are never
        // applied.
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
            // redbean is cleared in both branches, so a packet selected earlier is dropped unless
            // info supplies a new one.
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
            // For example, rentmoney 10 and rent_fee "8" mark the packet usable, and "12" leaves
            // the flag as it was. This method only ever sets it to true.
            if(rentmoney - Float.parseFloat(redbean.rent_fee) >= 0) {
                redbean.isCanUse = true;
            }
            if (priceMapBean == null) {
                fillPrice(0f);
            } else fillPrice(priceMapBean.money);
        }
    }

    @Override
    public void fillDescData(RentGoodsDetailbean descdata) {
        if (PatchProxy.proxy(new Object[]{descdata}, this, changeQuickRedirect, false, 9432, new Class[]{RentGoodsDetailbean.class}, void.class).isSupported) {
            return;
        }

        if (descdata == null) {
            return;
        }
        // cardAccount is updated from every non-null response, before either branch.
        cardAccount = descdata.cardAccount;
        // When coming from the rent flow, the response replaces bean outright. Otherwise it
        // inherits the price map already held.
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
        // The default red packet is not requested while a free-play id is set.
        if (TextUtils.isEmpty(freePlayId)) {
            getDefaultRed();
        }
    }

    @Override
    public void fillRedpageData(String count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 9425, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        redcount = count;
        // A count of "0" changes only the text. The layout's visibility and click listener stay as
        // they were.
        if ("0".equals(count)) {
            tv_red_packet.setText("无可用");
        } else {
            tv_red_packet.setText(redcount + "个");
            rl_redpacket.setOnClickListener(this);
            rl_redpacket.setVisibility(View.VISIBLE);
        }
    }
}
