/*
 * Runs the quick-rent order flow for one goods item, and the top-up and payment steps it may need,
 * on behalf of a host activity and home fragment. clickButton starts a chain of presenter requests
 * and callbacks: real-name check, iOS confirmation, login and pay-password checks, the health-time
 * check, then submitOrder, which builds orderParams and either submits the order or asks for a
 * balance check first. The top-up dialog sends a recharge request through RechargePresenter for
 * the chosen payment channel. A finished payment (Alipay success, the WeChat broadcast, or the
 * result page's activity result) re-enters at checkAccountHealthAuth, so the whole check is
 * repeated before the order is sent again. QR, link and mini-program payments instead poll the
 * balance through mHandler, driven by the static pollValue and the host's
 * dealOnPause/dealOnResume/dealOnDestroy calls.
 */
package com.callenix.zuhaowan.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.callenix.library.DFBus;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseActivity;
import com.callenix.library.base.BaseFragment;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogClickListener;
import com.callenix.zuhaowan.bean.CheckStatusBean;
import com.callenix.zuhaowan.bean.DefaultRedPacketBean;
import com.callenix.zuhaowan.bean.NewWxPayBean;
import com.callenix.zuhaowan.bean.OneStepBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.ReChargeMoneyBean;
import com.callenix.zuhaowan.bean.RechargeCheckBean;
import com.callenix.zuhaowan.bean.RechargeLaKaBean;
import com.callenix.zuhaowan.bean.RechargeResultBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.bean.WXMiniPayConfigBean;
import com.callenix.zuhaowan.bean.WXPayBean;
import com.callenix.zuhaowan.event.RedRemainStateEvent;
import com.callenix.zuhaowan.third.LakaPayActivity;
import com.callenix.zuhaowan.third.alipay.Alipay;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.ui.main.fragment.HomeFragment;
import com.callenix.zuhaowan.ui.main.fragment.HomeFragmentNew;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.money.presenter.RechargePresenter;
import com.callenix.zuhaowan.ui.money.view.RechargeStateActivity;
import com.callenix.zuhaowan.ui.money.view.WxPayQrcodeActivity;
import com.callenix.zuhaowan.ui.order.view.NewOrderSuccessActivity;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.ui.placeorder.presenter.PlaceOrderPresenter;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.JustifyTextView;
import com.callenix.zuhaowan.wxapi.WXMiniPayUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

public class PlaceOrderUtil implements PlaceOrderContract.View, RechargeContract.View {

    /**
     * Host activity used for every dialog, toast, loading indicator and activity start; most
     * methods dereference it without a null check.
     */
    private BaseActivity mContext;
    /**
     * Created lazily by getPresenter and released in dealOnDestroy; access it through
     * getPresenter.
     */
    private PlaceOrderPresenter placeOrderPresenter;
    /**
     * Goods being ordered, set by clickButton; checkAccountHealthAuth, submitOrder and
     * dealOrderSuccess read it, so clickButton must run first.
     */
    private RentGoodsDetailbean bean;
    /**
     * Re-read from preferences before most requests, so a login change between steps is picked up.
     */
    private String token = "";
    private RedPacketBean redbean;//平台红包
    private RedPacketBean shopRedbean;//店铺红包

    private static final int SDK_AUTH_FLAG = 2;
    private boolean isLogined;
    /**
     * When true and needPwd is not 1, the order is submitted directly without a balance check;
     * when false the entered pay password is forwarded to the success page.
     */
    private boolean hasVerifyPay;
    private boolean isAliPay = true;

    private WXMiniPayConfigBean wxminipayconfig = null;
    private boolean iswechatmini;
    //极速提交
    View collectDecView;
    /**
     * Collect views captured when the account-rented dialog is built, so collectResult can update
     * them after the collect request returns.
     */
    private TextView tv_collect;
    private ImageView iv_collect;
    /**
     * Kept so collectResult can check whether the dialog is still showing before touching its
     * views.
     */
    private BaseNiceDialog accountRentedDialog;
    OrderSuccessBean recommendBean;
    /**
     * A value of 1 forces the balance-check path even when pay verification is enabled.
     */
    private int needPwd;//是否必须设置密码
    /**
     * Built by submitOrder and reused by submitOrderWithPassword, the balance poll and
     * checkResult; the password added for a retry stays in it until submitOrder builds a new map.
     */
    HashMap<String, Object> orderParams;

    /**
     * Set when the WeChat receiver is registered, so dealOnDestroy only unregisters a receiver
     * that was registered.
     */
    private boolean isRegister = false;
    /**
     * On the WeChat success action, restarts the order flow at the health-time check instead of
     * submitting directly.
     */
    private BroadcastReceiver wxPayBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WXPAYSUCCESS)) {
                checkAccountHealthAuth();
            }
        }
    };


    /**
     * Action name the receiver is registered for in registerBoradcastReceiver.
     */
    private static String WXPAYSUCCESS = "wxpaysuccess";

    private IWXAPI api;
    /**
     * Host fragment; password dialogs start from it so the result reaches the fragment, which must
     * forward it to dealActivityResult.
     */
    BaseFragment fragment;
    private OrderSuccessBean rechargeBean;
    private RechargePresenter rechargePresenter;
    /**
     * Order id returned by doRechargeUrlResult; dealActivityResult sends it to the pay-result
     * request when the payment page returns.
     */
    private String oid;
    private String orderpaypwd;
    /**
     * The three channel types are stored as strings built with concatenation, so they are compared
     * as text such as "0", "1" or "2".
     */
    private String aliPaytype;
    private String wxPaytype;
    private String huabeiType;
    /**
     * Number of poll calls since the last startPoll; checkUserMoney stops polling once it exceeds
     * 8.
     */
    private int count = 0;
    /**
     * Message code that the handler maps to checkUserMoney.
     */
    private static final int POLL_CHECK_YUE = 3;
    /**
     * Static, so the poll state is shared by every PlaceOrderUtil instance in the process.
     */
    private static int pollValue = 0;//0停止 1运行中 2暂停状态

    /**
     * needPwd is fixed for the life of the instance; the activity and fragment are kept until the
     * host drops the object.
     */
    public PlaceOrderUtil(BaseActivity mContext, BaseFragment fragment, int needPwd) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.needPwd = needPwd;
    }


    /**
     * 提交订单 防沉迷验证
     */
    public void clickButton(RentGoodsDetailbean bean, RedPacketBean redbean) {
        // Any missing input ends the flow silently, with no message to the user.
        if (bean == null)
            return;
        if (mContext == null)
            return;
        if (fragment == null)
            return;
        this.bean = bean;
        this.redbean = redbean;
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Taps on the submit button that come too fast are ignored, so one tap starts only one
        // verification request.
        if (!ViewClickUtils.isFastDoubleClick(R.id.tv_submit_order)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("hid", bean.id);
            // First step of the chain; the real-name callbacks below continue it, for example
            // verifyRealNameSuccess calls decisionGameisIOS.
            getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, map);
        }
    }

    /**
     * 各种弹框的显示之处理
     */
    private void decision18Age(String msg, int type) {
        // Type 0 only shows a notice; any other type offers to open BindIDcardActivity to change
        // the ID. Neither branch continues the order.
        if (type == 0) {
            DialogUtils.msgNotice3SingleDialog(mContext.getSupportFragmentManager(), msg);
        } else {
            DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", msg, "取消", "前往修改", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * 判断游戏是否是苹果的
     */
    private void decisionGameisIOS() {
        // Compares the platform with "ios" exactly and case-sensitively; iOS goods need a confirm
        // tap before enterSubmitOrder, and cancelling ends the flow.
        if ("ios".equals(bean.yx)) {
            DialogUtils.selectDialog(mContext, "温馨提示", 0, "确定要租用苹果的游戏？", new DialogClickListener() {
                @Override
                public void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                    enterSubmitOrder();
                }
            }, new DialogClickListener() {
                @Override
                public void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            enterSubmitOrder();
        }
    }

    /**
     * 是否真实封装
     */
    private void decisionRealName() {
        // Uses the status and message cached in preferences, not the values from the latest
        // response; the default 0 falls through to decisionGameisIOS.
        int type = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String msg = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (type == 20181220) {
            DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", msg, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        } else if (type == 20181221) {
            // Only this status passes a first listener that lets the flow go on to
            // decisionGameisIOS; the other statuses pass null there and can only lead to the ID
            // page.
            DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", msg, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decisionGameisIOS();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });

        } else if (type == 20181222) {
            DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", msg, "取消", "前往修改", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        } else {
            decisionGameisIOS();
        }
    }


    /**
     * 进入提交订单
     */
    private void enterSubmitOrder() {

        // A user who is not logged in gets no prompt; the flow simply stops here.
        isLogined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (!isLogined) {
            return;
        }

        hasVerifyPay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        boolean haspasswordpay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);

        // Either a verified pay setting or an existing pay password lets the flow continue;
        // without both the user is sent to set a password and the order is not resumed
        // automatically.
        if (hasVerifyPay) {
            checkAccountHealthAuth();
        } else {
            if (haspasswordpay) {
                checkAccountHealthAuth();
            } else {
                DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置", new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(mContext, SetPayPswActivity.class);
                        mContext.startActivity(intent);
                    }
                }).show();
            }
        }

    }

    /**
     * Shared re-entry point: Alipay success, the WeChat broadcast and a recharge result all call
     * this, so the health-time check runs again before each resubmission.
     */
    private void checkAccountHealthAuth() {

        HashMap<String, Object> map = new HashMap<>();
        // Uses bean.id and bean.szq from the last clickButton; a null bean would throw here.
        map.put("hid", bean.id);
        map.put("rentHours", bean.szq);
        map.put("rentWay", 1);
        map.put("rentType", "1");
        map.put("token", token);
        getPresenter().requestHealthTimeAuth(Api.POST_CHECK_HEALTHTIME, map);
    }

    @Override
    public void showHealthTimeAuthResult(int type, String msg) {
        // Type 0 submits at once, type 1 submits only after the user taps continue, and any other
        // type ends the flow with no message.
        if (type == 0) {
            //正常的
            submitOrder();
        } else if (type == 1) {
            DialogUtils.msgNoticeDialog(mContext.getSupportFragmentManager(), "提示", msg, "取消", "继续", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitOrder();
                }
            });
        }
    }


    public void submitOrder() {
        // Setting pollValue to 0 makes checkResult and checkUserMoney ignore replies from any
        // earlier poll.
        pollValue = 0;
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        String szq = bean.szq;
        // szq must parse as a number; a non-numeric value throws here, outside the try block.
        double sz = Double.parseDouble(szq);
        double dk = bean.pmoney;
        double zfprice = sz * dk;
        // Rent price is hours times hourly price, rounded half-up to 2 places; for example szq "3"
        // and pmoney 2.5 give 7.50.
        BigDecimal rentPrice = new BigDecimal(zfprice).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal douPayMon = new BigDecimal(0);
        BigDecimal douRedPayMoney = new BigDecimal(0);
        try {
            if (redbean != null) {
                String rentFee = redbean.rent_fee;
                // The platform red packet applies only when the rent price reaches its rent_fee,
                // which marks it usable; a non-numeric rent_fee throws and the catch resets the
                // pay amount to zero.
                if (rentPrice.compareTo(new BigDecimal(rentFee)) >= 0) {
                    redbean.isCanUse = true;
                    douPayMon = BigDecimal.valueOf(bean.bzmoney);
                    // Example with rent 7.50, bzmoney 10 and a balance of 3: the packet covers
                    // 3.00 and paymoney becomes 7.50 + 10 - 3 = 14.50.
                    if (rentPrice.doubleValue() >= redbean.balance) {
                        String balance = redbean.balance + "";
                        BigDecimal b = new BigDecimal(balance);
                        String str = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        douRedPayMoney = new BigDecimal(str);
                        //设置对应的值
                        String str2 = rentPrice.add(douPayMon).subtract(b).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        douPayMon = new BigDecimal(str2);
                    } else {
                        // Balance above the rent, e.g. 10 against 7.50: the packet covers the
                        // whole 7.50 and only bzmoney, 10.00, is left to pay.
                        douRedPayMoney = rentPrice;
                        douPayMon = douPayMon.setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                }
            }
        } catch (Exception m) {
            douPayMon = new BigDecimal(0);
        }

        // On Android 6.0 and later, without the phone-state permission this only requests it with
        // code 1800 and returns; no order is sent on this call.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.with(mContext)
                    .addRequestCode(1800)
                    .permissions(Manifest.permission.READ_PHONE_STATE)
                    .request();
        } else {
            //订单
            //uuid
            String sysId = DeviceUtils.commitUniqueID(App._context);
            // Device id and IMEI are read only after the permission check has passed.
            String imei = DeviceUtils.getIMEI(App._context);


            // Client info takes the form android~MANUFACTURER~MODEL.
            String phoneSystem = "android" + "~" + android.os.Build.MANUFACTURER + "~" + android.os.Build.MODEL;

            //创建任务
            orderParams = new HashMap<>();
            // This map is the request body for order submission, balance checks and polling, so
            // every later step sends the same values.
            orderParams.put("token", token);
            orderParams.put("sys", sysId);
            orderParams.put("android_imei", imei);
            orderParams.put("actId", bean.id);
            orderParams.put("rentWay", 1);
            orderParams.put("rentHours", bean.szq);
            orderParams.put("rentType", "1");
            orderParams.put("clientInfo", phoneSystem + "");
            orderParams.put("quick_rent", "1");
            // Red packet fields are sent only for a usable packet; otherwise only hongbao "0" is
            // sent.
            if (redbean != null && redbean.isCanUse) {
                orderParams.put("hongbao", "1");
                orderParams.put("redenpay", douRedPayMoney + "");
                orderParams.put("redenmoney", redbean.balance + "");
                orderParams.put("hongbao_id", redbean.id);
            } else {
                orderParams.put("hongbao", "0");
            }
            if (shopRedbean != null && shopRedbean.isCanUse) {
                orderParams.put("shop_hongbao", "1");
                // The shop packet's pay amount is sent as "0"; only its balance and id come from
                // the bean.
                orderParams.put("shop_redenpay", "0");
                orderParams.put("shop_redenmoney", shopRedbean.balance + "");
                orderParams.put("shop_hongbao_id", shopRedbean.id);
            } else {
                orderParams.put("shop_hongbao", "0");
            }
            if ((redbean != null && redbean.isCanUse) || (shopRedbean != null && shopRedbean.isCanUse)) {
                // paymoney, the amount left after the red packet, is sent only when a packet
                // applies; without one the server receives no pay amount.
                orderParams.put("paymoney", douPayMon + "");
            }
            orderParams.put("is_use_zhima", "0");
            orderParams.put("version", 127);
            orderParams.put("share_card", "0");

            // Verified pay without a forced password submits directly; otherwise the balance check
            // runs first, and from it a password prompt, top-up dialog or poll may follow.
            if (hasVerifyPay && needPwd != 1) {
                if (getPresenter() == null) {
                    new PlaceOrderPresenter(this).doOrderSubmit(Api.POST_ORDER_ADD, orderParams);
                } else
                    getPresenter().doOrderSubmit(Api.POST_ORDER_ADD, orderParams);
            } else {
                if (getPresenter() == null) {
                    new PlaceOrderPresenter(this).checkYuE(Api.POST_CHECK_USER_MONEY, orderParams);
                } else {
                    getPresenter().checkYuE(Api.POST_CHECK_USER_MONEY, orderParams);
                }
            }

        }

    }


    //支付宝支付
    private void doAlipay(String url) {
        //调用支付宝支付的方法。
        new Alipay(mContext, url, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // A completed Alipay payment restarts the order flow at the health-time check
                // rather than submitting at once.
                checkAccountHealthAuth();
            }

            @Override
            public void onDealing() {
                ToastUtils.showToast(mContext.getApplication(), "支付处理中...", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get their own toast text and any other code a generic one; the
                // same text is then shown on the failure page.
                String msg = "支付失败:网络连接错误";
                switch (error_code) {
                    case 1:
                        msg = "支付失败:支付结果解析错误";
                        ToastUtils.showToast(mContext.getApplication(), msg, Toast.LENGTH_SHORT);
                        break;
                    case 2:
                        msg = "支付错误:支付码支付失败";
                        ToastUtils.showToast(mContext.getApplication(), msg, Toast.LENGTH_SHORT);
                        break;
                    case 3:
                        msg = "支付失败:网络连接错误";
                        ToastUtils.showToast(mContext.getApplication(), msg, Toast.LENGTH_SHORT);
                        break;
                    default:
                        msg = "支付错误";
                        ToastUtils.showToast(mContext.getApplication(), msg, Toast.LENGTH_SHORT);
                        break;
                }
                // Every error ends on RechargeStateActivity with success false, after the toast.
                Intent intent = new Intent();
                intent.setClass(mContext, RechargeStateActivity.class);
                intent.putExtra("success", false);
                intent.putExtra("msg", msg);
                mContext.startActivity(intent);
            }

            @Override
            public void onCancel() {
                // The activity may be gone by the time the cancel callback arrives, so the failure
                // page is opened only while it exists.
                if (mContext == null)
                    return;
                Intent intent = new Intent();
                intent.setClass(mContext, RechargeStateActivity.class);
                intent.putExtra("success", false);
                intent.putExtra("msg", "支付取消");
                mContext.startActivity(intent);
            }
        }).doPay();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProcess() {
        showLoading();
    }

    /**
     * Lazily creates the presenter, so it never returns null, and recreates it after dealOnDestroy
     * has cleared it.
     */
    private PlaceOrderPresenter getPresenter() {
        if (placeOrderPresenter == null) {
            placeOrderPresenter = new PlaceOrderPresenter(this);
        }
        return placeOrderPresenter;
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void cacleProcess() {
        hideLoading();
    }

    @Override
    public void loginFail(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showRealName(int type, String msg, int bensrnuser) {
        // Status 20181221 goes through decisionRealName, which shows the cached preference
        // message; every other status uses the message passed in, with bensrnuser as the dialog
        // type.
        if (type == 20181221) {
            decisionRealName();
        } else {
            decision18Age(msg, bensrnuser);
        }
    }

    /**
     * 实名成功
     */
    @Override
    public void verifyRealNameSuccess() {
        decisionGameisIOS();
    }

    /**
     * 实名失败
     *
     * @param type 实名校验状态码
     * @param msg  错误文字
     */
    @Override
    public void verifyRealNameFail(int type, String msg, int bensrnuser) {
        // Same choices as decisionRealName but with the message from the response; status 20181222
        // splits on bensrnuser like decision18Age, and other statuses show nothing.
        if (type == 20181220) {
            DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", msg, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        } else if (type == 20181221) {
            DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", msg, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decisionGameisIOS();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        } else if (type == 20181222) {
            if (bensrnuser == 0) {
                DialogUtils.msgNotice3SingleDialog(mContext.getSupportFragmentManager(), msg);
            } else {
                DialogUtils.realNameDialog(mContext.getSupportFragmentManager(), "", msg, "取消", "前往修改", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }

        }
    }

    @Override
    public void recommendAccount(OrderSuccessBean bean) {
        // Stored before the null check, so a null result also clears the previous recommendation.
        this.recommendBean = bean;
        if (bean == null)
            return;
        showAccountRentedDialog();
    }

    @Override
    public void collectResult() {
        //收藏
        if (collectDecView == null || accountRentedDialog == null || iv_collect == null) {
            // The collect reply may arrive after the dialog closed or before its views exist, so
            // nothing is updated then.
            return;
        }
        if (!accountRentedDialog.isVisible()) {
            return;
        }
        // Flips the local flag that the next collect tap reads to choose val, keeping the request
        // and the label in step.
        if (bean.isCollect == 1) {
            //取消收藏
            bean.isCollect = 0;
            iv_collect.setImageResource(R.mipmap.icon_place_order_nocollect);
            tv_collect.setText("收藏");
        } else {
            //收藏
            bean.isCollect = 1;
            iv_collect.setImageResource(R.mipmap.icon_place_order_collect);
            tv_collect.setText("取消收藏");
        }
    }

    private void showAccountRentedDialog() {
        if (recommendBean == null)
            return;
        // Closing with the cancel icon calls dealFailMessage to notify the home fragment; tapping
        // outside closes it without that call.
        accountRentedDialog = NiceDialog.init().setLayoutId(R.layout.dialog_account_has_rented).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dealFailMessage();
                    }
                });
                // Title, description, price and image all come from recommendBean, the account
                // suggested instead.
                holder.setText(R.id.tv_title, recommendBean.getPn());
                holder.setText(R.id.tv_dec, recommendBean.getGame_name() + recommendBean.getZone_name() + recommendBean.getServer_name());
                holder.setText(R.id.tv_price, "¥ " + recommendBean.getPmoney() + "/时");
                DFImage.getInstance().displayRoundImg((ImageView) holder.getView(R.id.iv_pic), recommendBean.getImg_url(), 6);
                ImageView iv_status = (ImageView) holder.getView(R.id.rent_item_gametype);
                if ("android".equals(recommendBean.yx)) {
                    iv_status.setImageResource(R.mipmap.game_android_new);
                } else if ("ios".equals(recommendBean.yx)) {
                    iv_status.setImageResource(R.mipmap.game_ios_new);
                } else {
                    iv_status.setVisibility(View.GONE);
                }
                //收藏
                collectDecView = holder.getView(R.id.ll_collect_dec);
                // The collect area is shown only when the recommended account is not yet
                // collected.
                if (recommendBean.isCollect == 0) {
                    collectDecView.setVisibility(View.VISIBLE);
                } else {
                    collectDecView.setVisibility(View.GONE);
                }
                tv_collect = holder.getView(R.id.tv_collect);
                iv_collect = holder.getView(R.id.iv_collect);
                holder.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Not logged in opens the login choice instead of sending a request.
                        isLogined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                        if (isLogined) {
                            HashMap<String, Object> map = new HashMap<>();
                            if (bean == null)
                                return;
                            map.put("token", token);
                            // The collect request targets bean.id and bean.isCollect, the goods
                            // being ordered, and asks for the opposite of the current flag.
                            map.put("gid", bean.id);
                            map.put("type", 4);
                            if (bean.isCollect == 0) {
                                map.put("val", 1);
                            } else {
                                map.put("val", 0);
                            }
                            getPresenter().doCollect(Api.POST_MYSETCOLLECTTV3, map);
                        } else {
                            OuatchConfig.getInstance().selectOuatch(mContext);
                        }
                    }
                });
                //显示没有的状态
                if (TextUtils.isEmpty(recommendBean.getId())) {
                    // An empty recommendation id hides the recommended-account row.
                    holder.getView(R.id.rl_recommed_one).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rl_recommed_one).setVisibility(View.VISIBLE);
                }
                holder.setOnClickListener(R.id.rl_recommed_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, NewRentDescActivity.class);
                        intent.putExtra("id", recommendBean.getId());
                        mContext.startActivity(intent);
                    }
                });

            }
        }).setMargin(24).setOutCancel(true).show(mContext.getSupportFragmentManager());

    }

    @Override
    public void doRechargeResult(RechargeResultBean bean) {
        // Broadcasts the new balances for other screens, then re-runs the health-time check so the
        // order is tried again.
        sendBroadcast(bean.getUsermoney(), bean.getUserdjmoney());
        checkAccountHealthAuth();
    }

    @Override
    public void doRechargeCheckResult(RechargeCheckBean.AntiIndulgeBean antiIndulgeBean, RechargeCheckBean rechargeCheckBean) {

    }

    /**
     * Synchronized lazy creation; dealOnDestroy clears it and the next call builds a new one.
     */
    private synchronized RechargePresenter getRechargePresenter() {
        if (rechargePresenter == null) {
            rechargePresenter = new RechargePresenter(this);
        }
        return rechargePresenter;
    }

    public void dealActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 is the pay-password page; a result without extras or with an empty payPwd
        // submits nothing.
        switch (requestCode) {
            case 1001:
                if (data == null)
                    return;
                if (data.getExtras() == null)
                    return;
                orderpaypwd = data.getStringExtra("payPwd");
                if (orderpaypwd != null && !orderpaypwd.equals("")) {
                    submitOrderWithPassword(orderpaypwd);
                }

                break;
            case 1002:
                // Request 1002 is the payment page; resultCode is ignored, and the result is
                // queried only if doRechargeUrlResult stored an order id.
                token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                if (!TextUtils.isEmpty(oid)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", token);
                    params.put("id", oid);

                    getRechargePresenter().doRechargeResult(Api.POST_PAY_RESULT, params);
                }

                break;

        }
    }

    private void submitOrderWithPassword(String orderpaypwd) {

        // Needs the map built by an earlier submitOrder; without it the password is discarded.
        if (orderParams == null)
            return;
        orderParams.put("token", token);
        orderParams.put("password", orderpaypwd);
        // With a password this step skips the balance check and submits straight away.
        getPresenter().doOrderSubmit(Api.POST_ORDER_ADD, orderParams);
    }

    @Override
    public void dealFailMessage() {
        // Only the two home fragment types are notified; any other host fragment gets no callback.
        if (fragment == null)
            return;
        if (fragment != null && fragment instanceof HomeFragmentNew) {
            HomeFragmentNew homeFragment = ((HomeFragmentNew) fragment);
            homeFragment.dealQuickBackMsg();
        } else if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).dealQuickBackMsg();
        }

    }

    public void dealOnDestroy() {
        // The host must call this from its own destroy step so both presenters are released and
        // the receiver is unregistered.
        if (placeOrderPresenter != null) {
            placeOrderPresenter.onDestroy();
            placeOrderPresenter = null;
        }
        if (rechargePresenter != null) {
            rechargePresenter.onDestroy();
            rechargePresenter = null;
        }
        if (wxPayBroadcastReceiver != null && isRegister) {
            mContext.unregisterReceiver(wxPayBroadcastReceiver);
        }
        // Stops any running poll; a pending handler message then finds pollValue 0 and does
        // nothing.
        pollValue = 0;
    }

    /**
     * 支付成功
     *
     * @param orderbean
     */
    @Override
    public void dealOrderSuccess(OrderSuccessBean orderbean) {
        // Copies the goods' shfs onto the order bean so the success page has it.
        orderbean.shfsStr = bean.shfs;
        showToastMsg("下单成功！");
        // Posts a RedRemainStateEvent with value 2 on the event bus for other screens.
        DFBus.getInstance().post(new RedRemainStateEvent(2));
        if (fragment != null && fragment instanceof HomeFragmentNew) {
            HomeFragmentNew homeFragment = ((HomeFragmentNew) fragment);
            homeFragment.dismissQuickDialog();
        } else if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).dismissQuickDialog();
        }
        // The recharge dialog may be open when the order goes through; dismissal allows state loss
        // and any exception is ignored so the success page still opens.
        try {
            if (rechargeDialog != null) {
                rechargeDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {

        }
        Intent intent = new Intent();
        intent.setClass(mContext, NewOrderSuccessActivity.class);
        intent.putExtra("orderbean", orderbean);
        intent.putExtra("goodsbean", bean);
        intent.putExtra("rentWay", 1);
        intent.putExtra("isCXKStatus", 0);

        // The entered password is passed on only when pay verification is off, the case in which a
        // password was asked for.
        if (!hasVerifyPay) {
            intent.putExtra("orderpaypwd", orderpaypwd);
        }

        mContext.startActivity(intent);
    }

    /**
     * Kept so dealOrderSuccess can close the top-up dialog.
     */
    BaseNiceDialog rechargeDialog;

    @Override
    public void doRechargeAliPayUrlResult(NewWxPayBean wxPayBean) {

        // Only used when the Alipay channel type is "2"; for other types the reply is ignored.
        if (!"2".equals(aliPaytype)) {
            return;
        }
        // Type 103 sends the data as a URL to the Alipay SDK, type 101 shows it as a QR code and
        // starts the balance poll, and anything else is reported as unsupported.
        if (wxPayBean.getType() == 103) {
            //url跳转
            doAlipay(wxPayBean.getData().toString());
        } else if (wxPayBean.getType() == 101) {
            //二维码
            Intent intent = new Intent(mContext, WxPayQrcodeActivity.class);
            intent.putExtra("trade_no", wxPayBean.getTrade_no());
            //2支付宝
            intent.putExtra("paytype", 2);
            intent.putExtra("code", wxPayBean.getData().toString());
            mContext.startActivity(intent);
            startPoll();
        } else {
            showToastMsg("支付方式错误，暂不支持:" + wxPayBean.getType());
        }
    }

    @Override
    public void doRechargeWXPayUrlResult(NewWxPayBean wxPayBean) {

        if (wxPayBean == null)
            return;
        // Type 104 opens the WeChat app through the SDK and relies on the success broadcast
        // instead of polling; types 103, 101 and 10501 hand off elsewhere and poll the balance.
        if (wxPayBean.getType() == 104) {
            //微信支付
            try {
                // Registered before the data is checked, so it is registered even when no request
                // is sent.
                registerBoradcastReceiver();
                // Gson parses a JSON object into a LinkedTreeMap; any other data shape sends no
                // request.
                if (wxPayBean.getData() instanceof LinkedTreeMap) {

                    Map data = (Map) wxPayBean.getData();
                    L.e("支付信息", data.toString());
                    WXPayBean wxapi = new WXPayBean();
                    // Each field is cast to String; a value of another type throws, and the catch
                    // only logs it.
                    wxapi.setAppId((String) data.get("appid"));
                    wxapi.setPartnerId((String) data.get("partnerid"));
                    wxapi.setPrepayId((String) data.get("prepayid"));
                    wxapi.setNonceStr((String) data.get("noncestr"));
                    wxapi.setTimeStamp((String) data.get("timestamp"));
                    wxapi.setSign((String) data.get("sign"));

                    api = WXAPIFactory.createWXAPI(mContext, wxapi.getAppId());
                    api.registerApp(wxapi.getAppId());
                    final PayReq req = new PayReq();
                    req.appId = wxapi.getAppId();
                    req.partnerId = wxapi.getPartnerId();
                    req.prepayId = wxapi.getPrepayId();
                    // The package value is the fixed string the WeChat SDK expects for app
                    // payment.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wxapi.getNonceStr();
                    req.timeStamp = wxapi.getTimeStamp();
                    req.sign = wxapi.getSign();
                    String s = api.sendReq(req) + "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (wxPayBean.getType() == 103) {
            //微信链接跳转
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The link opens in whatever app handles ACTION_VIEW for it.
            Uri url = Uri.parse(wxPayBean.getData().toString());
            intent.setData(url);
            mContext.startActivity(intent);
            startPoll();
        } else if (wxPayBean.getType() == 101) {
            //二维码
            Intent intent = new Intent(mContext, WxPayQrcodeActivity.class);
            intent.putExtra("trade_no", wxPayBean.getTrade_no());
            // Paytype 4 marks WeChat on the QR page, where the Alipay branch passes 2.
            intent.putExtra("paytype", 4);
            intent.putExtra("code", wxPayBean.getData().toString());
            mContext.startActivity(intent);
            startPoll();
        } else if (wxPayBean.getType() == 10501) {
            // Mini-program payment also falls back on the balance poll to learn of completion.
            WXMiniPayUtils.ppWxByPay(mContext, wxPayBean.getData().toString());
            startPoll();
        } else {
            showToastMsg("支付方式错误，暂不支持:" + wxPayBean.getType());
        }
    }


    @Override
    public void doRechargeUrlResult(RechargeLaKaBean rechargeUrlBean) {
        if (rechargeUrlBean != null) {
            // The order id is kept for the request-1002 result that comes back when the payment
            // page closes.
            oid = rechargeUrlBean.getOid();
            String title = "";
            if (isAliPay) {
                title = "支付宝支付";
            } else {
                title = "微信支付";
            }
            Intent intent = new Intent();
            intent.putExtra("title", title);
            intent.putExtra("url", rechargeUrlBean.getQr());
            intent.putExtra("browser", rechargeUrlBean.getBrowser() + "");
            intent.setClass(mContext, LakaPayActivity.class);
            // Started from the activity, so the activity must forward request 1002 to
            // dealActivityResult.
            mContext.startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void showPromptDialog(String message) {
        mContext.showPromptDialog(message);
    }

    @Override
    public void showPromptDialog(String title, String message) {
        mContext.showPromptDialog(title, message);
    }

    /**
     * 密码错误的处理
     */
    @Override
    public void payPwdError() {
        // Not cancellable by an outside tap: the user either re-enters the password (request 1001
        // from the fragment) or goes to reset it with type 2.
        NiceDialog.init().setLayoutId(R.layout.dialog_pay_pwd_error).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //输入密码
                        Intent intent = new Intent();
                        intent.setClass(mContext, PayDialogActivity.class);
                        fragment.startActivityForResult(intent, 1001);
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ForgetPswActivity.class);
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(mContext.getSupportFragmentManager());
    }


    @Override
    public void needSetPwd() {
        // The set-password page is opened without a request code, so the order is not resumed when
        // it closes.
        DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置", new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, SetPayPswActivity.class);
                mContext.startActivity(intent);
            }
        }).show();
    }

    /**
     * 绑定手机号
     */
    @Override
    public void doBindPhone() {
        // Binding is required before ordering; the order is not resumed after the phone page
        // closes.
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.setText(R.id.tv_dialog_message, "请绑定手机号后再下单");
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setText(R.id.btn_dialog_ok, "去绑定");
                holder.setOnClickListener(R.id.btn_dialog_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mContext.startActivity(BindPhoneActivity.class);

                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMargin(30).setOutCancel(false).show(mContext.getSupportFragmentManager());
    }

    @Override
    public void warnLine(double jianbi) {
        // Passes the value as the warnLine extra; the page answers through request 1001 like a
        // plain password prompt.
        Intent intent = new Intent();
        intent.setClass(mContext, PayDialogActivity.class);
        intent.putExtra("warnLine", jianbi);
        fragment.startActivityForResult(intent, 1001);
    }


    @Override
    public void showLoading() {
        mContext.showLoading();
    }

    @Override
    public void showLoading(String msg) {
        mContext.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mContext.hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showToastMsg(String msg) {
        // Loading, toast and failure messages are all shown by the host activity.
        mContext.showToastMsg(msg);
    }

    /**
     * 充值模块的弹窗
     */

    @Override
    public void doRechargeNew(OrderSuccessBean bean) {
        // Stored before the checks, so an invalid bean also replaces the previous one; no dialog
        // appears without a pay amount.
        rechargeBean = bean;

        if (rechargeBean == null)
            return;
        if (TextUtils.isEmpty(rechargeBean.getNeed_pay_money()))
            return;

        // A null type becomes the text "null", which matches none of the checked values.
        aliPaytype = "" + rechargeBean.getAlipayType();
        wxPaytype = "" + rechargeBean.getWxpayType();
        huabeiType = rechargeBean.getHuabeiType() + "";
        // Scene 4 makes the WeChat choice use the mini-program page with this config.
        if (bean.wxpay_scene == 4) {
            iswechatmini = true;
            wxminipayconfig = bean.wxpay_config;
        }

        //充值弹窗的显示
        showRechargeDialog();
    }

    private void showRechargeDialog() {
        if (rechargeBean == null)
            return;
        // Not cancellable by an outside tap; only the cancel icon or a successful order closes it.
        rechargeDialog = NiceDialog.init().setLayoutId(R.layout.dialog_should_recharge).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                //充值文案
                TextView tvDesc = (JustifyTextView) holder.getView(R.id.tv_recharge_desc);
                // add_message is rendered as HTML; when it is empty the layout's default text
                // stays.
                if (!TextUtils.isEmpty(rechargeBean.getAdd_message())) {
                    tvDesc.setText(Html.fromHtml(rechargeBean.getAdd_message()));
                }
                //对应的关闭
                holder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                CheckBox radioAlipay = (CheckBox) holder.getView(R.id.rb_pay_alipay);
                CheckBox radioWxPay = (CheckBox) holder.getView(R.id.rb_pay_weixin);
                CheckBox radioHSPay = (CheckBox) holder.getView(R.id.rb_pay_huabei);
                View ll_alipay = (View) holder.getView(R.id.ll_alipay);
                View ll_wxpay = (View) holder.getView(R.id.ll_wxpay);
                View ll_hbpay = (View) holder.getView(R.id.ll_hbpay);
                // A channel of type "0" is hidden and the other channel is pre-checked; when
                // Alipay is off its huabei row is hidden with it.
                if ("0".equals(wxPaytype)) {
                    ll_wxpay.setVisibility(View.GONE);
                    radioWxPay.setChecked(false);
                    radioAlipay.setChecked(true);
                } else {
                    ll_wxpay.setVisibility(View.VISIBLE);
                }
                if ("0".equals(aliPaytype)) {
                    ll_alipay.setVisibility(View.GONE);
                    ll_hbpay.setVisibility(View.GONE);
                    radioAlipay.setChecked(false);
                    radioWxPay.setChecked(true);
                } else {
                    ll_alipay.setVisibility(View.VISIBLE);
                    ll_hbpay.setVisibility(View.VISIBLE);
                }
                //花呗
                if ("0".equals(huabeiType)) {
                    ll_hbpay.setVisibility(View.GONE);
                } else {
                    ll_hbpay.setVisibility(View.GONE);
                }

                // Row and checkbox share the same handler so the three boxes act as a
                // single-choice group.
                holder.setOnClickListener(R.id.ll_alipay, v -> {
                    radioAlipay.setChecked(true);
                    radioWxPay.setChecked(false);
                    radioHSPay.setChecked(false);
                });
                holder.setOnClickListener(R.id.rb_pay_alipay, v -> {
                    radioAlipay.setChecked(true);
                    radioWxPay.setChecked(false);
                    radioHSPay.setChecked(false);
                });
                holder.setOnClickListener(R.id.ll_wxpay, v -> {
                    radioAlipay.setChecked(false);
                    radioWxPay.setChecked(true);
                    radioHSPay.setChecked(false);
                });
                holder.setOnClickListener(R.id.rb_pay_weixin, v -> {
                    radioAlipay.setChecked(false);
                    radioWxPay.setChecked(true);
                    radioHSPay.setChecked(false);
                });
                holder.setOnClickListener(R.id.ll_hbpay, v -> {
                    radioAlipay.setChecked(false);
                    radioWxPay.setChecked(false);
                    radioHSPay.setChecked(true);
                });
                holder.setOnClickListener(R.id.rb_pay_huabei, v -> {
                    radioAlipay.setChecked(false);
                    radioWxPay.setChecked(false);
                    radioHSPay.setChecked(true);
                });
                holder.setOnClickListener(R.id.tv_recharge, v -> {
                    // Huabei goes down the Alipay path; with no box checked the WeChat path is
                    // taken.
                    if (radioAlipay.isChecked() || radioHSPay.isChecked()) {
                        //支付宝或者花呗
                        todoRecharge(true);
                    } else {
                        todoRecharge(false);
                    }
                });

            }
        }).setMargin(24).setOutCancel(false).show(mContext.getSupportFragmentManager());
    }

    /**
     * 充值的执行方法
     *
     * @param isAliPay 是否支付宝支付
     */
    private void todoRecharge(boolean isAliPay) {
        // Resets the poll so replies from a previous attempt are ignored.
        pollValue = 0;
        if (rechargeBean == null)
            return;
        this.isAliPay = isAliPay;
        String requestMoney = "" + rechargeBean.getNeed_pay_money();

        //保存充值金额
        SharedPreferencesUtils.setParam("spnameuser", "rechargemoney", "" + requestMoney);

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The amount requested is the need_pay_money from the server, unchanged.
        map.put("money", requestMoney);
        map.put("pay_source", rechargeBean.getPay_source());
        map.put("quick_rent", "1");

        if (isAliPay) {
            //支付宝支付
            map.put("type", aliPaytype + "");
            // Type "1" opens the payment page in LakaPayActivity, type "2" uses the Alipay SDK or
            // QR code; any other type sends nothing.
            if ("1".equals(aliPaytype)) {
                getRechargePresenter().doRechargeUrl(Api.POST_PAY_NATIVE, map);
            } else if ("2".equals(aliPaytype)) {
                getRechargePresenter().doRechargeAliPayUrl(Api.POST_PAY_NATIVE, map);
            }

        } else {
            //微信支付
            map.put("type", wxPaytype + "");
            // The mini-program config takes priority over the WeChat type; then "3" uses the
            // payment page and "4" the WeChat SDK or link, and other values send nothing.
            if (iswechatmini) {
                WXMiniPayUtils.startMiniPage(mContext, wxminipayconfig, map);
            } else if ("3".equals(wxPaytype)) {
                getRechargePresenter().doRechargeUrl(Api.POST_PAY_NATIVE, map);
            } else if ("4".equals(wxPaytype)) {
                getRechargePresenter().doRechargeWXPayUrl(Api.POST_PAY_NATIVE, map);
            }
        }
    }

    public void registerBoradcastReceiver() {
        //注册广播接收者
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WXPAYSUCCESS);
        isRegister = true;
        // Marked not exported, so only broadcasts from this app reach the receiver.
        mContext.registerReceiver(wxPayBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void sendBroadcast(String moneyStr, String djMoneyStr) {
        Intent intent = new Intent();
        // Carries both balance strings from the recharge result on the action_listen_mine_money
        // action.
        intent.setAction("action_listen_mine_money");
        intent.putExtra("usermoney", moneyStr);
        intent.putExtra("userdjmoney", djMoneyStr);
        mContext.sendBroadcast(intent);
    }


    private void checkUserMoney() {
        // count rises even when the poll is idle; startPoll resets it to 0 first, so calls 1 to 8
        // send a request and call 9 stops the poll, giving at most 8 checks about 1.8 s apart.
        count++;
        if (pollValue == 0 || pollValue == 2) {
            return;
        }
        if (count > 8) {
            pollValue = 0;
            count = 0;
            return;
        }
        // Without an order map there is nothing to check.
        if (orderParams == null)
            return;
        getPresenter().checkYuEForPoll(Api.POST_CHECK_USER_MONEY, orderParams);
    }

    /**
     * This callback and the others with empty bodies below do nothing for the quick-rent flow.
     */
    @Override
    public void fillDescData(RentGoodsDetailbean bean) {

    }

    @Override
    public void fillRedpageData(String redpageData) {

    }

    @Override
    public void fillDefaultRedPacket(DefaultRedPacketBean bean) {

    }

    @Override
    public void getCheckData(CheckStatusBean bean) {

    }

    @Override
    public void replaceGoodData(OneStepBean bean) {

    }

    @Override
    public void renderDescForRentStatus(RentGoodsDetailbean detailbean) {

    }

    @Override
    public void getFirstRechResult(ReChargeMoneyBean moneyBean) {

    }

    @Override
    public void checkResult(int status) {
        // Replies that arrive while the poll is stopped or paused are dropped.
        if (pollValue == 0 || pollValue == 2) {
            return;
        }
        // Status 1 ends the poll and repeats submitOrder's branch: balance check when a password
        // may be needed, otherwise direct submission.
        if (status == 1) {
            pollValue = 0;
            if (orderParams == null)
                return;
            if (!hasVerifyPay || needPwd == 1) {
                getPresenter().checkYuE(Api.POST_CHECK_USER_MONEY, orderParams);
            } else {
                getPresenter().doOrderSubmit(Api.POST_ORDER_ADD, orderParams);
            }
        } else if (status == 2029 || status == 2030) {
            //继续轮询
            mHandler.sendEmptyMessageDelayed(POLL_CHECK_YUE, 1800);
        }
    }

    @Override
    public void checkFinish() {
        // Opens the password page from the fragment; its result arrives as request 1001 in
        // dealActivityResult.
        Intent intent = new Intent();
        intent.setClass(mContext, PayDialogActivity.class);
        fragment.startActivityForResult(intent, 1001);
    }

    public void dealOnResume() {
        // Refreshes login state, token and pay setting in case they changed on another screen.
        isLogined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        hasVerifyPay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        // A paused poll restarts with a fresh count, so it can run up to 8 more checks after each
        // return.
        if (pollValue == 2) {
            startPoll();
        }
    }

    public void dealOnPause() {
        // Only a running poll is paused; a stopped poll stays stopped.
        if (pollValue == 1) {
            pollValue = 2;
        }
    }

    private void startPoll() {
        // Removes any pending check first so only one delayed chain runs, then sends the first
        // check at once.
        mHandler.removeMessages(POLL_CHECK_YUE);
        count = 0;
        pollValue = 1;
        checkUserMoney();
    }

    /**
     * 充值成功刷新
     */
    private Handler mHandler = new Handler() {
        // The message only triggers checkUserMoney, which does nothing unless polling is running.
        // A delayed message left over from before a pause or stop is removed when a new poll starts.
        @Override
        public void handleMessage(Message msg) {
            // POLL_CHECK_YUE is the only message code the shown code sends to this handler.
            if (msg.what == POLL_CHECK_YUE) {
                checkUserMoney();
            }
        }
    };

    @Override
    public void refundResult(int status, String message) {

    }

    @Override
    public void doRecharge() {

    }
}
