package com.callenix.zuhaowan.ui.placeorder.view;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.OneStepBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.money.presenter.RechargePresenter;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.ui.redpacket.view.RedPacketSelectActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.SubscribeTimeBar;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter> implements PlaceOrderContract.View, RechargeContract.View, View.OnClickListener {

    private RentGoodsDetailbean.PriceMapBean priceMapBean;
    private BroadcastReceiver wxPayBroadcastReceiver;
    private boolean isRegister;
    private boolean isAliPay;
    private boolean hasverifypay;
    private static String WXPAYSUCCESS = "wxpaysuccess";
    private float rentmoney;
    private Boolean isNowToBespeak;
    private int isCXKStatus;
    private RechargePresenter rechargePresenter;
    private int pollValue;
    private boolean islogin;
    private String token = "";
    private TextView tv_submit_order;
    private Button tv_reduce, tv_add;
    private TextView tv_useDiscount, tv_discount, tv_originalPrice;
    private TextView tv_schedule_time, tv_rent_money;
    private LinearLayout ll_freePlayHint;
    private int isTejia;
    private View iv_cancel_red_1, iv_cancel_red_2;
    private View ll_schedule_gray, ll_schedule_red, ll_schedule_time;
    private View ll_replace_one_step;
    private LinearLayout ll_yuyue, ll_yuyuetime;
    private RelativeLayout rl_redpacket, rl_shop_redpacket;
    private TextDrawable td_bespeak_time;

    private int orderType = -1;

    private RentGoodsDetailbean bean = null;
    private RedPacketBean redbean = null;
    private RedPacketBean shopRedbean = null;
    private TextView tv_agreement;
    private LinearLayout ll_yuyuetimeview;
    OrderSuccessBean orderSuccessBean;
    private String uid;
    private int ishour;
    private LinearLayout ll_lookyuyuetime;
    private List<RentGoodsDetailbean.SplitInRentBean> list1;
    private List<RentGoodsDetailbean.SplitInRentBean> list2;
    private List<RentGoodsDetailbean.SplitInRentBean> list3;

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
                // The quick-login notice is shown only when the goods ask for it and isShowTsKSSh
                // allows it for this gid.
                boolean isShowTsKSSh = isShowTsKSSh(bean.gid);
                if (bean.is_quick_notice == 1 && isShowTsKSSh) {
                    DialogUtils.msgNoticeShowAgainDialog(getSupportFragmentManager(), "提示", "该账号为快速上号方式，不提供账号密码。\n登录游戏时需在租号玩APP中启动游戏，登录将自动完成。", false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records that the notice was confirmed for this gid before the same
                            // real-name check runs as on the normal path.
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
                    // Returning here stops the submit until the user confirms the notice dialog.
                    return;
                }
                // Clears any earlier poll state before a new order attempt.
                pollValue = 0;
                // Fast double taps are dropped so only one real-name verification request goes
                // out.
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
                // With the VIP discount active, the amount comes from the original-price text with
                // its last two characters dropped. For example, a 7-character text keeps its first
                // 5. Text shorter than 2 characters is sent unchanged.
                if (isCXKStatus == 1) {
                    countmoney = tv_originalPrice.getText().toString();
                    if (countmoney.length() >= 2) {
                        countmoney = countmoney.substring(0, countmoney.length() - 2);
                    }
                    intent.putExtra("countmoney", countmoney);
                } else {
                    intent.putExtra("countmoney", tv_rent_money.getText().toString().trim());
                }
                // A red packet is preselected only when its fee does not exceed rentmoney and the
                // VIP discount is off. Otherwise "0" is sent, meaning no preselection.
                if (redbean != null && rentmoney - Float.parseFloat(redbean.rent_fee) >= 0 && isCXKStatus != 1) {
                    intent.putExtra("id", redbean.id);
                } else {
                    intent.putExtra("id", "0");
                }
                // redtype 1 with request code 1 is the platform red packet. The shop red packet
                // below uses redtype 2 and request code 2.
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
            // Both cancel icons drop the reservation, switch back to orderType 1 and redraw the
            // goods and price. They also reselect the default red packet.
            case R.id.iv_cancel_red_2:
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

            // The VIP discount and red packets cannot be combined, so both red packet selections
            // are cleared before the price is refilled.
            case R.id.tv_useDiscount:
                showToastMsg("VIP折扣与红包不可同时使用，已取消红包优惠");
                isCXKStatus = 1;
                redbean = null;
                shopRedbean = null;

                // Hourly rentals (ishour == 1) refill with 0. Otherwise the price-map amount is
                // used, or 0 when there is no price map.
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

                // partitionTime must fill list1 to list3 before the three time bars below are
                // built from them.
                partitionTime();

                ll_yuyuetimeview.addView(new SubscribeTimeBar(mContext, getCurrentDayStr(list1), mergeTim(list1)).initView());
                ll_yuyuetimeview.addView(new SubscribeTimeBar(mContext, getCurrentDayStr(list2), mergeTim(list2)).initView());
                ll_yuyuetimeview.addView(new SubscribeTimeBar(mContext, getCurrentDayStr(list3), mergeTim(list3)).initView());
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (rechargePresenter != null) {
            rechargePresenter.onDestroy();
            rechargePresenter = null;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the isRegister flag guards the call.
        if (wxPayBroadcastReceiver != null && isRegister) {
            unregisterReceiver(wxPayBroadcastReceiver);
        }
        // Resetting to 0 stops a poll from restarting after the screen is gone.
        pollValue = 0;
        super.onDestroy();
    }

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

    @Override
    public void onResume() {
        super.onResume();
        // Login state, token and the pay-verification flag are read again on every resume, so
        // values changed on other screens take effect before the next request.
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        hasverifypay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        // Restart the poll only if onPause paused one. An idle or reset value (0) starts nothing.
        if (pollValue == 2) {
            startPoll();
        }
    }

    @Override
    public void payPwdError() {
        // setOutCancel(false) means the dialog closes only through its buttons.
        NiceDialog.init().setLayoutId(R.layout.dialog_pay_pwd_error)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {

                        viewHolder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            Intent intent = new Intent();
                            intent.setClass(PlaceOrderActivity.this, PayDialogActivity.class);
                            // Request code 1001 marks the return from re-entering the pay
                            // password.
                            startActivityForResult(intent, 1001);
                            dialog.dismiss();
                        });

                        viewHolder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            Intent intent2 = new Intent(PlaceOrderActivity.this, ForgetPswActivity.class);
                            // type 2 opens the forgot-password screen in the mode used for the pay
                            // password.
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
     * Request code 100 must match the code used when the permission was requested.
     */
    @PermissionSuccess(requestCode = 100)
    public void permissionSuccess() {
        checkAccountHealthAuth();
    }

    @PermissionFail(requestCode = 100)
    public void permissionFailure() {
        ToastUtils.longToast(this, getResources().getString(R.string.phone_status_permission));
    }

    @Override
    public void recommendAccount(OrderSuccessBean bean) {
        // The field is assigned before the null check, so a null result also clears any earlier
        // recommendation.
        this.orderSuccessBean = bean;
        if (orderSuccessBean == null) { return; }
        showAccountRentedDialog();
    }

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

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WXPAYSUCCESS);
        // The flag is set before registering so onDestroy knows it must unregister. The receiver
        // only hears the "wxpaysuccess" action.
        isRegister = true;
        // 注册广播
        registerReceiver(wxPayBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void renderDescForRentStatus(RentGoodsDetailbean bean) {

        if (bean == null) { return; }

        // zt == 0 is the only state that continues to payment with the chosen method. Any other
        // value is reported as already rented.
        if (bean.zt == 0) {
            todoRecharge(isAliPay);
        } else {
            showToastMsg("来晚一步，账号已被抢租");
        }
    }

    @Override
    public void replaceGoodData(OneStepBean data) {
        // Reloads the order details for the replacement account and carries over the current
        // special-price flag.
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

    @Override
    public void showHealthTimeAuthResult(int result, String msg) {
        // 0 submits at once and 1 asks for confirmation first. Any other result does nothing.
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

    @Override
    public void showRealName(int age, String idCard, int rn) {
        // Only this exact value takes the real-name path. Every other age goes to the adult check
        // with the ID card and rn.
        if (age == 20181221) {
            decisionRealName();
        } else {
            decision18Age(idCard, rn);
        }
    }
}
