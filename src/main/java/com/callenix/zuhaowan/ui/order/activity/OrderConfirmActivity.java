/*
 * Order confirmation screen for renting a game account: it reads the rent way and a goods detail
 * bean from the intent, shows prices, hours and booking bounds, and sends the order to the
 * presenter. The user picks a rent type, adjusts hours for hourly rent, and for bookings picks a
 * start time; each choice rewrites the displayed hours, rent and total. The hours text in tv_hour
 * is the shared state that the hour buttons, the date callback and submitOrder all read. initData
 * must run first because it sets goodsbean, shorttime and the time picker that the listeners and
 * clicks use. The presenter answers through the view callbacks, which open the success or recharge
 * screen or show a dialog.
 */
package com.callenix.zuhaowan.ui.order.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.activity.RechargeActivity;
import com.callenix.zuhaowan.ui.order.presenter.OrderConfirmPresenter;
import com.callenix.zuhaowan.ui.order.presenter.OrderConfirmPresenterImpl;
import com.callenix.zuhaowan.ui.order.view.OrderConfirmView;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.torlara.progressdialog.KProgressHUD;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单确认
 */

public class OrderConfirmActivity extends BaseActivity implements OrderConfirmView, View.OnClickListener, OnDateSetListener {
    private LinearLayout ll_back, ll_begin, ll_end, ll_password;
    private Button btn_submit;
    private TextView tv_title, tv_rent_way, tv_hour, tv_notice, tv_begin, tv_end;
    private TextView tv_goods_name, tv_can_renttime_se, tv_order_rentprice, tv_order_yjprice, tv_order_countprice;
    private TextView tv_gamename_zone_server, tv_can_renttime_length, tv_goods_price;
    private TextView tv_rent_type_name, tv_protocol;
    private ImageView iv_add, iv_subtract;
    private EditText et_pay_password;
    private RadioGroup rg_rent_time_type;
    private RadioButton rb_pmmoney, rb_p24, rb_p8, rb_p10, rb_p168;
    private KProgressHUD hud;
    private CheckBox cb_protocol;
    private OrderConfirmPresenterImpl orderConfirmPresenter;
    private RentGoodsDetailbean goodsbean;
    /**
     * Read once in showGoodsDetail; submitOrder unboxes it, so showGoodsDetail must have run
     * before a submit or the unboxing throws.
     */
    private Boolean hasverifypay;
    private TimePickerDialog mDialogMonthDayHourMinute;
    /**
     * Used by getDateToString for the start and end labels; the start label text is also what
     * submitOrder sends as apntTimeStart. It formats in the device's default time zone.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Zero means no start has been picked; the hour buttons only recompute the end label when it
     * is non-zero, and a rent type change resets it to zero.
     */
    private long beginTime = 0L;//设置开始时间，单位为毫秒
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, multiplied by the hour count to get the end time.
     */
    private long hour = 60 * 60 * 1000;//1小时，单位为毫秒
    private int rentWay = 1;//1:现在租; 2:预约
    private int rentType = 1;//出租方式,可选值:1:按小时;24:日租;168:周租;8:包夜;10:10小时
    /**
     * Lower bound for hourSubtract and the starting hour count, set in initData from the rent way.
     */
    private int shorttime; //最短时长

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_confirm);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_subtract = (ImageView) findViewById(R.id.iv_subtract);
        tv_rent_type_name = (TextView) findViewById(R.id.tv_rent_type_name);
        tv_hour = (TextView) findViewById(R.id.tv_hour);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        tv_rent_way = (TextView) findViewById(R.id.tv_rent_way);
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        tv_begin = (TextView) findViewById(R.id.tv_begin);
        tv_end = (TextView) findViewById(R.id.tv_end);
        ll_begin = (LinearLayout) findViewById(R.id.ll_begin);
        ll_end = (LinearLayout) findViewById(R.id.ll_end);
        tv_gamename_zone_server = (TextView) findViewById(R.id.tv_gamename_zone_server);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_can_renttime_se = (TextView) findViewById(R.id.tv_can_renttime_se);
        tv_can_renttime_length = (TextView) findViewById(R.id.tv_can_renttime_length);
        tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);
        rg_rent_time_type = (RadioGroup) findViewById(R.id.rg_rent_time_type);
        rb_pmmoney = (RadioButton) findViewById(R.id.rb_pmmoney);
        rb_p24 = (RadioButton) findViewById(R.id.rb_p24);
        rb_p8 = (RadioButton) findViewById(R.id.rb_p8);
        rb_p10 = (RadioButton) findViewById(R.id.rb_p10);
        rb_p168 = (RadioButton) findViewById(R.id.rb_p168);
        ll_password = (LinearLayout) findViewById(R.id.ll_password);
        et_pay_password = (EditText) findViewById(R.id.et_pay_password);
        tv_order_rentprice = (TextView) findViewById(R.id.tv_order_rentprice);
        tv_order_yjprice = (TextView) findViewById(R.id.tv_order_yjprice);
        tv_order_countprice = (TextView) findViewById(R.id.tv_order_countprice);
        cb_protocol = (CheckBox) findViewById(R.id.cb_protocol);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);

    }

    @Override
    public void initData() {
        // The intent must carry an Integer under rentWay and the goods bean; a missing rentWay
        // extra makes the unboxing throw NullPointerException.
        rentWay = (Integer) getIntent().getExtras().get("rentWay");
        goodsbean = (RentGoodsDetailbean) getIntent().getExtras().get("RentGoodsDetail");
        orderConfirmPresenter = new OrderConfirmPresenter(this);
        if (rentWay == 1) { //现在租
            tv_title.setText("我要租");
            tv_rent_way.setText("现在租");
            tv_notice.setText("提示：“现在租”是从当前时间开始计算，与预约时间冲突则不可租赁");
            ll_begin.setVisibility(View.GONE);
            ll_end.setVisibility(View.GONE);
            shorttime = goodsbean.getSzq();
            tv_hour.setText(shorttime + "");
        } else if (rentWay == 2) { //预约时间
            tv_title.setText("我要预约");
            tv_rent_way.setText("预约");
            tv_notice.setText("提示：“预约”是除去已租出时间，均可预约租赁。取消预约订单需扣除部分租金");
            ll_begin.setVisibility(View.VISIBLE);
            ll_end.setVisibility(View.VISIBLE);
            // Bookings need at least 3 hours: getSzq 2 gives 3, getSzq 5 gives 5. This matches the
            // 3-hour toast in hourSubtract.
            shorttime = 3 < goodsbean.getSzq() ? goodsbean.getSzq() : 3;
            tv_hour.setText(shorttime + "");
        }
        showGoodsDetail();
        // Builds the picker for the default hourly type, bounded by bespeakLatest and bespeakMax
        // in ms; it must exist before tv_begin is tapped, since the radio listener only rebuilds
        // it on a type change.
        setTimeDialog(Type.ALL, DateUtils.getTimeMS(goodsbean.bespeakLatest), DateUtils.getTimeMS(goodsbean.bespeakMax));

    }

    //时间选择器
    private void setTimeDialog(Type timetype, long rentbtime, long rentetime) {
        // Each call replaces the previous dialog; results come back to this activity's onDateSet.
        mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                .setTitleStringId("选择时间")
                .setType(timetype)
                .setCallBack(this)
                .setMinMillseconds(rentbtime)
                .setMaxMillseconds(rentetime)
                .setThemeColor(getResources().getColor(R.color.colorbg))
                .build();
    }

    private void showGoodsDetail() {
        tv_gamename_zone_server.setText(goodsbean.getGameNameZoneServer());
        tv_goods_name.setText(goodsbean.getPn());
        tv_can_renttime_se.setText(mContext.getString(R.string.can_rent_time_se, goodsbean.getOms1(), goodsbean.getOms2()));
        tv_can_renttime_length.setText(mContext.getString(R.string.can_rent_time_length, goodsbean.getSzq(), goodsbean.getHzq()));
        tv_goods_price.setText(mContext.getString(R.string.rent_price, goodsbean.getPmoney()));
        tv_order_yjprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.getBzmoney()));
        hasverifypay = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        // When the stored flag is true the pay password row is shown and submitOrder refuses an
        // empty password.
        if (hasverifypay) {
            ll_password.setVisibility(View.VISIBLE);
        } else {
            ll_password.setVisibility(View.GONE);
        }
        //租金
        float f1 = shorttime  * goodsbean.getPmoney();
        float allmoney = new BigDecimal(f1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        float f2 = shorttime * goodsbean.getPmoney() + goodsbean.getBzmoney();
        float countmoney = new BigDecimal(f2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_order_rentprice.setText(mContext.getString(R.string.amountofmoney, allmoney));
        tv_order_countprice.setText(mContext.getString(R.string.amountofmoney, countmoney));
        //租金类型
        rb_pmmoney.setText(mContext.getString(R.string.rent_price2, goodsbean.getPmoney()));
        rb_p24.setText(mContext.getString(R.string.rent_price3, goodsbean.p24));
        rb_p8.setText(mContext.getString(R.string.rent_price3, goodsbean.p8));
        rb_p10.setText(mContext.getString(R.string.rent_price3, goodsbean.p10));
        rb_p168.setText(mContext.getString(R.string.rent_price3, goodsbean.p168));
    }


    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        iv_subtract.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        tv_begin.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        // Each option sets rentType (sent as rentType), writes the hours into tv_hour (sent as
        // rentHours) and updates rent and total; only the hourly option keeps the add and subtract
        // buttons visible.
        rg_rent_time_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewid) {
                switch (viewid) {
                    case R.id.rb_pmmoney: //租金
                        // Going back to hourly resets the hours to shorttime, not to any value the
                        // user had adjusted before switching.
                        rentType = 1;
                        tv_rent_type_name.setVisibility(View.GONE);
                        tv_hour.setText(shorttime + "");
                        iv_subtract.setVisibility(View.VISIBLE);
                        iv_add.setVisibility(View.VISIBLE);
                        //租金
                        float f1 = goodsbean.getPmoney() * shorttime;
                        float allmoney = new BigDecimal(f1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        tv_order_rentprice.setText(mContext.getString(R.string.amountofmoney, allmoney));
                        // The total here adds the deposit to the already rounded rent, without
                        // rounding the sum again.
                        tv_order_countprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.getBzmoney() + allmoney));
                        break;
                    case R.id.rb_p24: //日租
                        rentType = 24;
                        tv_rent_type_name.setVisibility(View.VISIBLE);
                        tv_rent_type_name.setText("日租：");
                        tv_hour.setText("24");
                        iv_subtract.setVisibility(View.GONE);
                        iv_add.setVisibility(View.GONE);
                        //租金
                        tv_order_rentprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.p24));
                        tv_order_countprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.p24 + goodsbean.getBzmoney()));
                        break;
                    case R.id.rb_p8: //包夜
                        rentType = 8;
                        tv_rent_type_name.setVisibility(View.VISIBLE);
                        tv_rent_type_name.setText("包夜：");
                        // Night package length comes from the bean's rentNightHours, unlike the
                        // fixed 24, 10 and 168 of the other packages.
                        tv_hour.setText(goodsbean.rentNightHours + "");
                        iv_subtract.setVisibility(View.GONE);
                        iv_add.setVisibility(View.GONE);
                        tv_order_rentprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.p8));
                        tv_order_countprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.p8 + goodsbean.getBzmoney()));
                        break;
                    case R.id.rb_p10: //10小时
                        rentType = 10;
                        tv_rent_type_name.setVisibility(View.GONE);
                        tv_hour.setText("10");
                        iv_subtract.setVisibility(View.GONE);
                        iv_add.setVisibility(View.GONE);
                        tv_order_rentprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.p10));
                        tv_order_countprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.p10 + goodsbean.getBzmoney()));

                        break;
                    case R.id.rb_p168: //周租
                        rentType = 168;
                        tv_rent_type_name.setVisibility(View.VISIBLE);
                        tv_rent_type_name.setText("周租：");
                        tv_hour.setText("168");
                        iv_subtract.setVisibility(View.GONE);
                        iv_add.setVisibility(View.GONE);
                        tv_order_rentprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.p168));
                        tv_order_countprice.setText(mContext.getString(R.string.amountofmoney, goodsbean.p168 + goodsbean.getBzmoney()));
                        break;
                }
                // The duration has changed, so the old start and end no longer match; clearing
                // them and zeroing beginTime forces a new pick before a booking can submit.
                tv_begin.setText("");//重置租金切换后时间选择
                beginTime = 0L;
                tv_end.setText("");
                //对应租金时间不同
                if (viewid == R.id.rb_p8) {
                    setTimeDialog(Type.YEAR_MONTH_DAY, DateUtils.getDayMs(goodsbean.bespeakLatest) + (60 * 60 * 1000 * goodsbean.rentNightStart) - 60000, DateUtils.getDayMs(goodsbean.bespeakMax) + (60 * 60 * 1000 * goodsbean.rentNightStart) - 60000);
                } else {
                    // Other types allow picking date and time, with both bounds moved one minute
                    // earlier than bespeakLatest and bespeakMax.
                    setTimeDialog(Type.ALL, DateUtils.getTimeMS(goodsbean.bespeakLatest) - 60000, DateUtils.getTimeMS(goodsbean.bespeakMax) - 60000);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit: //提交订单
                submitOrder();
                break;
            case R.id.ll_back: //返回
                finish();
                break;
            case R.id.tv_protocol: //用户服务协议
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Api.GET_PROTOCOL);
                startActivity(intent);
                break;
            case R.id.tv_begin: //时间选择
                // Shows whichever picker setTimeDialog built last, so its mode and bounds follow
                // the current rent type.
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "month_day_hour_minute");
                break;
            case R.id.iv_subtract:
                hourSubtract();//减时长
                break;
            case R.id.iv_add:
                hourAdd();//增加时间
                break;

        }
    }

    //增加时间
    private void hourAdd() {
        // The current count is parsed back from tv_hour, so that text must stay a plain integer;
        // the upper limit is getHzq.
        int x = Integer.parseInt(tv_hour.getText().toString());
        if (x < goodsbean.getHzq()) {
            x++;
            tv_hour.setText(x + "");
            // With a start picked, the end becomes start plus hours; a 10:00 start and 4 hours
            // gives 14:00.
            if (beginTime !=0) {
                String endTime = getDateToString(hour * Integer.parseInt(tv_hour.getText().toString()) + beginTime);
                tv_end.setText(endTime);
            }
        } else {
            ToastUtils.shortToast(mContext, "已经是最大时长");

        }
        //租金
        float f1 = x* goodsbean.getPmoney();
        float allmoney = new BigDecimal(f1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        float f2 = x * goodsbean.getPmoney() + goodsbean.getBzmoney();
        float countmoney = new BigDecimal(f2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_order_rentprice.setText(mContext.getString(R.string.amountofmoney, allmoney));
        tv_order_countprice.setText(mContext.getString(R.string.amountofmoney, countmoney));
    }

    //减少时间
    private void hourSubtract() {
        int x = Integer.parseInt(tv_hour.getText().toString());
        // The lower limit is shorttime, which for bookings is at least 3, matching the booking
        // toast below.
        if (x > shorttime) {
            x--;
            tv_hour.setText(x + "");
            if (beginTime !=0) {
                String endTime = getDateToString(hour * Integer.parseInt(tv_hour.getText().toString()) + beginTime);
                tv_end.setText(endTime);
            }
        } else {
            if (rentWay == 1) {
                ToastUtils.shortToast(mContext, "已经是最小时长");
            } else if (rentWay == 2) {
                ToastUtils.shortToast(mContext, "预约租号时间不能低于3小时");
            }
        }
        //租金
        float f1 = x * goodsbean.getPmoney();
        float allmoney = new BigDecimal(f1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        float f2 = x * goodsbean.getPmoney() + goodsbean.getBzmoney();
        float countmoney = new BigDecimal(f2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_order_rentprice.setText(mContext.getString(R.string.amountofmoney, allmoney));
        tv_order_countprice.setText(mContext.getString(R.string.amountofmoney, countmoney));

    }

    //时间监听
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Kept so later hour changes can recompute the end label from this start.
        beginTime = millseconds;
        String begin = getDateToString(millseconds);
        tv_begin.setText(begin);
        // End is start plus the current hours, computed in int ms; 168 hours gives 604,800,000,
        // and the int range holds up to 596 hours.
        long hours = 60 * 60 * 1000 * Integer.parseInt(tv_hour.getText().toString());
        String end = getDateToString(millseconds + hours);
        tv_end.setText(end);


    }

    /**
     * 将毫秒时间转为字符串
     *
     * @return 返回短时间格式 yyyy-MM-dd HH:mm
     */


    public String getDateToString(long time) {
        // Formats with the shared sf pattern yyyy-MM-dd HH:mm.
        Date d = new Date(time);
        return sf.format(d);
    }

    private void submitOrder() {
        // Token from shared preferences, defaulting to an empty string when none is stored.
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("actId", goodsbean.getId());
        map.put("rentWay", rentWay + "");
        // Hours are taken from the displayed text, so they reflect the chosen package or the add
        // and subtract adjustments.
        map.put("rentHours", tv_hour.getText().toString().trim());
        map.put("rentType", rentType + "");
        // Bookings must have a start; it is sent as the formatted label text, while rent-now
        // orders send no start.
        if (rentWay == 2) {
            if (TextUtils.isEmpty(tv_begin.getText().toString().trim())) {
                ToastUtils.shortToast(mContext, "请选择预约时间");
                return;
            } else {
                map.put("apntTimeStart", tv_begin.getText().toString().trim());

            }
        }
        // Checks run in order (start time, then password, then agreement), and the request is sent
        // only when all pass; each failure just shows a toast.
        if (hasverifypay) {
            String password = et_pay_password.getText().toString().trim();
            if (password.isEmpty()) {
                ToastUtils.shortToast(mContext, "支付密码不能为空");
                return;
            } else {
                map.put("password", password);
            }
        }
        if (cb_protocol.isChecked()) {
            orderConfirmPresenter.doOrderConfirmRequest(map);
        } else {
            ToastUtils.shortToast(mContext, "请同意《租号玩服务协议》");
        }

    }

    @Override
    public void showProgress() {
        // A new HUD is created on each call and the field keeps only the latest, which is the one
        // hideProgress dismisses.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    /**
     * On success the order bean and rent way go to the success screen, and finish removes this
     * screen so Back does not return to it.
     */
    @Override
    public void doOrderDesc(LeaseOrderBean bean) {
        Intent intent = new Intent();
        intent.setClass(mContext, OrderSuccessActivity.class);
        intent.putExtra("orderbean", bean);
        intent.putExtra("rentWay", rentWay);
        startActivity(intent);
        finish();
    }

    /**
     * The presenter's message is not shown; a fixed low-balance text is used, with gotopage true
     * so confirming starts a recharge status check.
     */
    @Override
    public void moneyNotEnough(String msg) {
        initMDDialog("您的余额不足，请充值", true);
    }

    /**
     * Opens the recharge screen after the status check answers; msg is not used.
     */
    @Override
    public void doRechargeCheckResult(String msg) {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra("title", "充值");
        startActivity(intent);
    }

    /**
     * Failure messages use the same dialog but only close on confirm.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        initMDDialog(msg, false);

    }

    //提示对话框，gotopage 为 true 时点确定检查充值状态
    private void initMDDialog(String msg, final boolean gotopage) {
        new MDAlertDialog.Builder(this)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(msg)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonTextColor(R.color.black_light)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // With gotopage the confirm button asks the presenter to check payment
                        // status with the stored token, and the dialog stays open on this path;
                        // the answer arrives in doRechargeCheckResult.
                        if (gotopage) {
                            String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
                            Map<String, String> parammap = new HashMap<>();
                            parammap.put("token", token);
                            orderConfirmPresenter.doRechargeCheck(Api.POST_PAY_CHECKSTATUS, parammap);
                        } else {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        // The third button only closes the dialog.
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

}
