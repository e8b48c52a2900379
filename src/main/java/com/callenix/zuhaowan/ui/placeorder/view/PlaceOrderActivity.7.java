package com.callenix.zuhaowan.ui.placeorder.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.callenix.library.base.ibase.ILoading;
import com.callenix.library.utils.AppUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.IdentityAuthBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.callenix.zuhaowan.widget.rentdesc.InspireHbView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceOrderActivity extends VMVPActivity<PlaceOrderContract.Presenter> implements PlaceOrderContract.View, View.OnClickListener, RechargeContract.View {
    private static PlaceOrderContract.Presenter placeOrderPresenter;
    private String sid;
    private ImageView iv_account_image;//头像
    private ImageView rent_item_gametype;
    private TextView tv_account_pn;//游戏标题
    private TextView tv_offline_notice;//租号公告
    private TextView iv_account_shang;
    private TextView iv_account_pei;//赔付
    private TextView iv_account_bao;//包赔
    private TextView iv_account_ding;
    private RecyclerView rv_goods_prices;
    private Button tv_reduce;//减
    private Button tv_add;//加
    private TextView tv_time_num;//租赁时长
    private TextDrawable td_bespeak_time;//预约时间
    private TextDrawable td_tishi;
    private RelativeLayout rl_redpacket;//红包
    private TextView tv_red_packet;
    private TextView tv_rent_money;//租金
    private TextView tv_deposit_money;//押金
    private CheckBox cb_agreement;
    private TextView tv_agreement;
    private TextView tv_payMoney;
    private TextView tv_submit_order;
    private TextView iv_homepage_kuai;
    private LinearLayout ll_rent_give_act;//活动红包
    private TextView tv_rent_give_remark1;
    private TextView tv_rent_give_remark2;
    private TextView tv_rent_give_remark3;
    private TextView tv_rent_give_remark4;
    private TextView tv_rent_give_remark5;
    private RelativeLayout rl_order_time;
    private TextView tv_renting_period;//租期
    private TextView tv_rent_give_act_apply;
    private LinearLayout ll_yuyue;
    private LinearLayout ll_lookyuyuetime;
    private LinearLayout ll_yuyuetime;
    private LinearLayout ll_yuyuetimeview;
    private TextView tv_account_transaction_deal_statistics;//交易统计
    private boolean islogin;
    private List<TextView> actremarklist;
    private ImageView iv_right;
    private TextView tv_freePlayDuration;
    private LinearLayout ll_freePlayHint;
    private TextView tv_freePlayRedPackage;
    private String freePlayId;
    private InspireHbView inspireHbView;
    private TextView tv_useDiscount;
    private String token = "";
    private TextView tv_discount;
    private TextView tv_originalPrice;
    private String uid;
    private int orderType = -1;

    private ImageView iv_cxk_symbol;
    private Boolean canChangeType;
    private FrameLayout fl_schedule;
    private View ll_schedule_time;
    private View ll_schedule_gray;
    private View ll_schedule_red;
    private TextView tv_schedule_time;
    private View iv_cancel_red_1;
    private View iv_cancel_red_2;
    private TextView tv_go_to_select_time;

    private TextView tv_discount_price;

    private String orderpaypwd;
    private String goodId;
    private String oid;
    private String video_key;
    private RentGoodsDetailbean bean = null;
    private RentGoodsDetailbean.PriceMapBean priceMapBean;
    private RedPacketBean redbean = null;
    private RedPacketBean shopRedbean = null;
    private float rentmoney;
    private int isCXKStatus;
    boolean fromRent;

    public void getDefaultRed() {
        // Default packet lookup applies only to ordinary orders (type 1, including type 3
        // converted in handleIntent) that are not tejia goods. bean must be non-null because
        // bean.id is read.
        if (orderType == 1 && isTejia != 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("hao_id", bean.id);
            params.put("amount", rentmoney);
            // Without a selected price package the request falls back to rent type "1" with the
            // goods' pmoney as the price.
            if (priceMapBean != null) {
                params.put("rent_type", priceMapBean.type);//使用了优惠套餐
                params.put("price", priceMapBean.money);//使用了优惠套餐
            } else {
                params.put("rent_type", "1");
                params.put("price", bean.pmoney);
            }

            params.put("version", 127);
            // The last argument tells the presenter whether CXK status is 1.
            getPresenter().doGetDefaultRed(Api.POST_HONGBAO_GETUSECOUNT, params, isCXKStatus == 1);
        }
    }

    private RelativeLayout rl_shop_redpacket;
    private TextView tv_shop_red_packet;
    private FrameLayout fl_wrap_recommend_dec;
    private ImageView iv_wrap_recommend;
    private View fl_replace_one_step;
    private View ll_replace_one_step;
    private TextView tv_tejia_price;
    private View ll_tejia_price;
    private TextView tv_tejia_original_price;
    private LinearLayout ll_package;
    private LinearLayout ll_canRentTime;
    private int isTejia;//是否是特价商品  默认为0不是

    @Override
    public ILoading getLoadingDialog() {
        return new CannotCancelDialog(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Values other than 1, 2 and 3 end the screen here, so every later step may assume
        // orderType is 1 or 2, because 3 becomes 1 below.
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
            // canChangeType is a Boolean that initViews unboxes, so this if/else must set it on
            // every path that does not finish the activity.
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

    @Override
    public void initData() {
        super.initData();
        // The presenter is also kept in a static field, which outlives this instance.
        placeOrderPresenter = getPresenter();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        // Missing preferences give an empty token and uid rather than null, so they can go
        // straight into request maps.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
    }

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
        // The five remark views go in this fixed order so index i of actremarklist is remark i+1.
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

        // Type 3 entry shows the schedule switch in its gray, not-yet-chosen state; other types
        // hide it.
        if (canChangeType) {
            fl_schedule.setVisibility(View.VISIBLE);
            ll_schedule_gray.setVisibility(View.VISIBLE);
        } else {
            fl_schedule.setVisibility(View.GONE);
            ll_schedule_gray.setVisibility(View.GONE);
        }
        // Reservation orders show the red schedule panel with no cancel buttons, so the order
        // cannot be switched back to immediate rent.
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

    @Override
    public void loadData() {
        super.loadData();
        // The detail request is sent only when the screen came from a rent flow or the passed bean
        // carries an id; otherwise nothing is loaded.
        if (fromRent || (bean != null && !TextUtils.isEmpty(bean.id))) {
            Map<String, Object> mParam = new HashMap<>();
            mParam.put("token", token);
            // A rent-flow entry uses the goodId extra even when a bean was also passed.
            if (fromRent) {
                mParam.put("id", goodId);
            } else mParam.put("id", bean.id);
            mParam.put("uid", uid);
            mParam.put("version", AppUtils.getVersionCode(this));
            mParam.put("is_order", "1");
            mParam.put("price_all", "1");
            // isTejia is sent as a string; it is 0 when the extra was absent.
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
        // Only the confirm button opens the pay-password setup screen; the order is not submitted
        // from here.
        DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置", (dialog, view) -> {
            dialog.dismiss();
            startActivity(new Intent(PlaceOrderActivity.this, SetPayPswActivity.class));
        }).show();

    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) { // 选择红包
            // A missing Intent or extras keeps the previous redbean and returns before mSocialApi
            // sees the result.
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            redbean = (RedPacketBean) data.getExtras().get("redBean");
            if (redbean != null) {
                // Marked usable before dealRedPacketInCXK sees it; a null result clears the
                // platform packet and falls through to reset the label.
                redbean.isCanUse = true;
            }

            // When this returns true the packet was handled there, and the price refresh below and
            // the mSocialApi forwarding at the end are both skipped.
            if (dealRedPacketInCXK(redbean)) {
                return;
            }

            if (redbean == null) {
                tv_red_packet.setText("查看所有红包");
            } else {
                redbean.isCanUse = true;
            }
            // With no package selected the price is refilled from 0f, otherwise from the chosen
            // package's money.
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
            // Same flow as request 1 but for the shop packet; the platform packet in redbean is
            // left as it is.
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
            // An empty password ends the flow without submitting the order.
            orderpaypwd = data.getStringExtra("payPwd");
            if (TextUtils.isEmpty(orderpaypwd)) {
                return;
            }
            submitOrderWithPassword(orderpaypwd);
        } else if (requestCode == 1002) { // 查询支付结果
            // The token is read again from preferences instead of the cached field, and the result
            // query runs only once an order id exists in oid.
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            if (!TextUtils.isEmpty(oid)) {
                Map<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("id", oid);
                getRechargePresenter().doRechargeResult(Api.POST_PAY_RESULT, params);
            }
        } else {
            //实名认证之后获得红包情况下，在支付之前，直接进入逻辑
            try {
                // Runs only for request 1110 when it returned RESULT_OK with bindIdCardHb equal to
                // 1; any other unknown code does nothing here.
                if (requestCode == 1110 && resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("bindIdCardHb", 0) == 1) {
                    //实名认证成功，恭喜获得xx元红包！
                    IdentityAuthBean.RealNameAuthHbBean realNameAuthHbBean = (IdentityAuthBean.RealNameAuthHbBean) data.getSerializableExtra("realNameAuthHb");
                    StringBuilder voucherMssageSb = new StringBuilder("认证成功，恭喜获得");
                    voucherMssageSb.append(realNameAuthHbBean.getMoney()).append("元");
                    // A threshold of 0 gives a no-threshold packet; otherwise the text reads, for
                    // example, threshold "20" and money "5" as 满20减5红包.
                    if (Float.parseFloat(realNameAuthHbBean.getUse_threshold()) == 0) {
                        voucherMssageSb.append("无门槛红包");
                    } else {
                        voucherMssageSb.append("满").append(realNameAuthHbBean.getUse_threshold()).append("减").append(realNameAuthHbBean.getMoney()).append("红包");
                    }
                    ToastUtils.longToast(PlaceOrderActivity.this, voucherMssageSb.append("，下单即可使用！").toString());

                    // Default packet lookup is refreshed only outside CXK status 1, and
                    // getDefaultRed adds its own orderType and isTejia checks.
                    if (isCXKStatus != 1) {
                        getDefaultRed();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Only reached by branches that did not return early; the red packet and password branches
        // can skip it.
        App.mSocialApi.onActivityResult(requestCode, resultCode, data);
    }
}
