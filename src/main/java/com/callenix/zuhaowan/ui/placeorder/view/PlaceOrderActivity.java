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

public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter>
        implements PlaceOrderContract.View, RechargeContract.View, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ORDER_TYPE_KEY = "order_type";
    View rootView;
    public static final int RED_PACKET_REQUEST_CODE = 1;
    public static final int SHOP_RED_PACKET_REQUEST_CODE = 2;
    public static final int BIND_ID_CARD_REQUEST_CODE = 1110;
    private static PlaceOrderContract.Presenter placeOrderPresenter;
    private BaseNiceDialog accountRentedDialog;
    String textValue;
    private CheckBox cb_agreement;
    private View fl_replace_one_step;
    private FrameLayout fl_schedule;
    private FrameLayout fl_wrap_recommend_dec;
    private String goodId;
    private InspireHbView inspireHbView;
    private TextView iv_account_bao;
    private TextView iv_account_ding;
    private ImageView iv_account_image;
    private TextView iv_account_pei;
    private TextView iv_account_shang;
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
    private Handler mOffHandler;
    private Timer mOffTime;
    private RentGoodsDetailbean.PriceMapBean priceMapBean;
    private OrderSuccessBean rechargeBean;
    private RechargePresenter rechargePresenter;
    private ImageView rent_item_gametype;
    private float rentmoney;
    private RelativeLayout rl_order_time;
    private RelativeLayout rl_redpacket;
    private RelativeLayout rl_shop_redpacket;
    private String sid;
    private TextDrawable td_bespeak_time;
    private TextDrawable td_tishi;
    private TextView tv_account_pn;
    private TextView tv_account_transaction_deal_statistics;
    private Button tv_add;
    private TextView tv_agreement;
    private TextView tv_collect;
    private TextView tv_deposit_money;
    private TextView tv_discount;
    private TextView tv_discount_price;
    private TextView tv_freePlayDuration;
    private TextView tv_freePlayRedPackage;
    private TextView tv_go_to_select_time;
    private TextView tv_offline_notice;
    private TextView tv_originalPrice;
    private TextView tv_payMoney;
    private TextView tv_red_packet;
    private Button tv_reduce;
    private TextView tv_rent_give_act_apply;
    private TextView tv_rent_give_remark1;
    private TextView tv_rent_give_remark2;
    private TextView tv_rent_give_remark3;
    private TextView tv_rent_give_remark4;
    private TextView tv_rent_give_remark5;
    private TextView tv_rent_money;
    private TextView tv_renting_period;
    private TextView tv_schedule_time;
    private TextView tv_shop_red_packet;
    private TextView tv_submit_order;
    private TextView tv_tejia_original_price;
    private TextView tv_tejia_price;
    private TextView tv_time_num;
    private TextView tv_useDiscount;
    private String uid;
    private boolean hasPayPwd;
    private String oid;
    private String tradeNo;
    private IWXAPI api;
    private Date selectdate;
    private String timeLatest;
    private int isnight = 0;
    private String yyDate = "";
    private final int permissionCode = 100;
    private int orderType = -1;
    private int rentType = 1;
    private List<TextView> actremarklist = new ArrayList<>();
    private int isCXKStatus = 0;
    private RentGoodsDetailbean bean = null;
    private RedPacketBean redbean = null;
    private RedPacketBean shopRedbean = null;
    private String redcount = "";
    private String redpaymoney = "";
    private String shopRedpaymoney = "";
    private float countmoney = 0f;
    private String video_key;
    /**
     * Static, so it outlives this activity instance and is shared by all instances. Polling reads
     * it.
     */
    private static HashMap<String, Object> submitMap;
    private boolean islogin;
    private BottomDialog bottomDialog;

    private static String WXPAYSUCCESS = "wxpaysuccess";
    private String token = "";

    /**
     * Four placeholders. Example: "8", "12", "a", "b" renders "8:00-12:00；a-b" in dark grey.
     */
    private String tvTimeNumHtml = "<font color=\"#333333\">%s:00-%s:00；%s-%s</font>";

    private Boolean canChangeType = false;
    private Boolean isNowToBespeak = false;
    boolean fromRent = false;
    private int isTejia = 0;
    private String freePlayId = "";

    private int ishour = 1;
    private List<RentGoodsDetailbean.SplitInRentBean> list1 = new ArrayList<>();
    private List<RentGoodsDetailbean.SplitInRentBean> list2 = new ArrayList<>();
    private List<RentGoodsDetailbean.SplitInRentBean> list3 = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the activity. what == 3 triggers one
     * balance poll.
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
    private RecyclerView rv_goods_prices;

    private boolean hasverifypay, isAliPay = true;

    private String aliPaytype;
    private String wxPaytype;
    private String huabeiType;
    private String orderpaypwd;

    private WXMiniPayConfigBean wxminipayconfig = null;
    private boolean iswechatmini, isRegister = false;
    private BaseNiceDialog rechargeDialog;

    /**
     * After a WeChat payment success broadcast, the submit flow restarts from the permission step.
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

    private OrderSuccessBean orderSuccessBean;

    /**
     * Each extra hour invalidates any chosen red packets and the cached price option, so both are
     * cleared and the price and default packet are fetched again.
     */
    private void addRentTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        redbean = null;
        shopRedbean = null;
        String timeNum = tv_time_num.getText().toString().trim();
        // With no bean, or an empty hzq, the limit is "", so an empty count shows the toast
        // instead of reading bean.szq.
        String maxTime = bean != null && !TextUtils.isEmpty(bean.hzq) ? bean.hzq : "";
        if (maxTime.equals(timeNum)) {
            showToastMsg("已经是最大租赁时长");
        } else {
            // An empty count starts from szq before adding one. Any non-numeric text makes
            // parseInt throw.
            if (TextUtils.isEmpty(timeNum)) {
                timeNum = "" + bean.szq;
            }
            // Example: hzq "24" and a count of "23" gives "24"; the next tap only shows the toast.
            timeNum = "" + (Integer.parseInt(timeNum) + 1);
        }
        tv_time_num.setText(timeNum);
        // Only orderType 2 carries a start time, so only that path recomputes it after the
        // duration changes.
        if (orderType == 2) {
            setBespeakTime();
        }
        // Cleared so fillPrice works from the base price instead of a price option picked for the
        // old duration.
        priceMapBean = null;
        fillPrice(0f);
        getDefaultRed();
    }

    /**
     * True when apntTimeStart falls inside the start/end window of any order already placed on
     * this account. A null or empty order list gives false.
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
     * The start time is sent only for orderType 2. If the presenter is already gone the check is
     * skipped silently.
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
     * Shows a countdown dialog that cannot be closed by touching outside it, then opens the
     * recharge screen when the countdown reaches zero.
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
        // The window only exists once the dialog is shown, so its background and width are set
        // after show(). The width is in pixels.
        dialog.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = 650;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);//使除布局外其他位置不可点击
        // Created on the calling thread so the TimerTask, which runs on the timer thread, can hand
        // each tick back here for UI updates.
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
                    if (null != dialog) {
                        // If the activity is destroyed or finishing, this returns before the
                        // dismissal and before the recharge screen opens.
                        if (PlaceOrderActivity.this.isDestroyed() || PlaceOrderActivity.this.isFinishing()) {
                            return;
                        }
                        //关闭AlertDialog
                        dialog.dismiss();
                    }

                    Intent intent = new Intent(mContext, NewRechargeActivity.class);
                    startActivity(intent);

                    // Stops further ticks once the recharge screen has been opened.
                    mOffTime.cancel();
                }
                super.handleMessage(msg);
            }
        };

        //延迟的操作会放到子线程中执行
        mOffTime = new Timer(true);

        TimerTask timerTask = new TimerTask() {
            //倒数的秒数
            int countdown = 4;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9523, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The count drops before the first send, so the ticks are 3, 2, 1 and then 0,
                // about one second apart after a 10 ms delay. The count stays at 0 after that.
                if (countdown > 0) {
                    --countdown;
                }
                //用Handler来更新UI上的组件的状态
                Message msg = mOffHandler.obtainMessage();
                msg.what = countdown; //消息(一个整型值)
                mOffHandler.sendMessage(msg);// 每隔1秒发送一个msg给mOffHandler
            }
        };
        mOffTime.schedule(timerTask, 10, 1000); // 计时器工作
    }

    // 根据至尊VIP折扣的状态处理红包与价格
    private boolean dealRedPacketInCXK(RedPacketBean chaoWanClassRedPacketBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chaoWanClassRedPacketBean}, this, changeQuickRedirect, false, 9440, new Class[]{RedPacketBean.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // In state 1, choosing a packet moves to state 2 and marks that packet usable.
        if (isCXKStatus == 1 && chaoWanClassRedPacketBean != null) {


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
            // Refills with the chosen option's money, or with 0 when no price option is cached.
            if (priceMapBean == null) {
                fillPrice(0f);
            } else {
                fillPrice(priceMapBean.money);
            }

            return true;
        } else {
            tv_useDiscount.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
            return false;
        }

    }

    /**
     * Must match the what value mHandler listens for.
     */
    private static final int POLL_CHECK_YUE = 3;
    private int pollValue = 0;

    private int count = 0;

    /**
     * On Android 6.0 (API 23) and later the phone-state permission is requested at runtime with
     * request code 100. Earlier versions grant it at install, so the health check runs directly.
     */
    private void checkPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //sdk大于23 安卓6以上
        if (Build.VERSION.SDK_INT >= 23) {//判断安卓版本
            PermissionGen.needPermission(this, permissionCode, Manifest.permission.READ_PHONE_STATE);//请求权限

        } else {
            checkAccountHealthAuth();
        }
    }

    /**
     * Polls the balance while pollValue is neither 0 nor 2. After 60 calls it resets pollValue and
     * count, which stops polling. A null submitMap skips the request but still counts.
     */
    private void checkUserMoney() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9469, new Class[0], Void.TYPE).isSupported) {
            return;
        }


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
     * The order is submitted first. The JSON that follows only gathers attributes and is filled
     * after that call.
     */
    private void decisionGameisIOS() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        enterSubmitOrder();
        JSONObject jsonObject = new JSONObject();
        try {
            // rentType is in hours: 1 is hourly, 8 overnight, 10 ten hours, 24 daily and 168
            // weekly. Other values leave the type out.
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
                // Keeps only the first two characters and overwrites the field. A shorter string
                // throws inside the try and is swallowed.
                yyDate = yyDate.substring(0, 2);
                jsonObject.put("预约时段", yyDate);
            }
        } catch (Exception e) {
        }

        String morningOrNight = "";
        // The analytics event is sent only for a recommended price option named morning or night
        // package. The event name is "Androidordermorning" or "Androidordernight".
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
     * Checks the stored real-name status before ordering. Three status values each show a dialog.
     * Only the second lets "取消" continue to the order. Any other value goes straight on.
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
     * isIdentified 0 shows a notice only. Any other value offers a path to the ID-binding screen.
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

}
