package com.callenix.zuhaowan.ui.money.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.utils.L;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.RechargeActivityAdapter;
import com.callenix.zuhaowan.adapter.RechargeMoneyAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.CheckStatusBean;
import com.callenix.zuhaowan.bean.NewWxPayBean;
import com.callenix.zuhaowan.bean.ReChargeMoneyBean;
import com.callenix.zuhaowan.bean.RechargeCheckBean;
import com.callenix.zuhaowan.bean.RechargeLaKaBean;
import com.callenix.zuhaowan.bean.RechargeResultBean;
import com.callenix.zuhaowan.bean.WXMiniPayConfigBean;
import com.callenix.zuhaowan.bean.WXPayBean;
import com.callenix.zuhaowan.clientservice.ClientServiceActivity;
import com.callenix.zuhaowan.third.LakaPayActivity;
import com.callenix.zuhaowan.third.alipay.Alipay;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.money.contract.RechargeContract;
import com.callenix.zuhaowan.ui.money.presenter.RechargePresenter;
import com.callenix.zuhaowan.utils.DecimalDigitsInputFilter;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.Kuaishou01_05Util;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.wxapi.WXMiniPayUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 充值页面
 */

public class NewRechargeActivity extends VMVPActivity<RechargePresenter> implements RechargeContract.View {

    /**
     * Custom amount typed by the user; its filters allow at most two decimal places and 8
     * characters, and its watcher keeps the button state in step with the text.
     */
    private EditText et_money_to_recharge;
    private LinearLayout ll_wxpay, ll_alipay;
    private CheckBox rb_pay_weixin, rb_pay_alipay;
    private String uid, token;
    private TextView tv_recharge;
    private ImageView first_rechargehb_msg;
    private String aliPaytype = "", wxPaytype = "";
    /**
     * Amount passed in by the caller; `getFirstRechResult` selects the preset it matches or else
     * types it into the field.
     */
    private String howmuch = "";
    private List<ReChargeMoneyBean.ReChargeMoneyItemBean> reChargeMoneyItemBeanList = new ArrayList<>();
    private RecyclerView rv_Recharge;
    private RechargeMoneyAdapter adapter;
    /**
     * Pay amount of the selected preset; 0 means no preset is chosen and the typed text is used
     * instead.
     */
    private int rechargeMoney = 0;
    private TextView tv_warn;
    private TextView tv_time;
    /**
     * Seconds left on the success dialog countdown; `doAlipay` resets it to 3 and `MyTask` counts
     * it down.
     */
    private int recLen = 3;
    /**
     * Created with the activity on the main thread, so the debounced `delayRun` runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private TextView tv_feedback;
    private RecyclerView rv_rechargeActivity;
    private List<ReChargeMoneyBean.ActivityBean> activityBeanList = new ArrayList<>();
    private RechargeActivityAdapter rechargeActivityAdapter;
    private BaseNiceDialog niceDialog;
    private IWXAPI api;
    //字体变化提示
    private TextView tv_text;
    //最低充值金额
    private double minMoney;
    /**
     * Order id from the QR/web payment result; `getPayResult` only queries the payment result when
     * this is set.
     */
    private String oid;
    /**
     * Drives `MyTask` after an Alipay success; `onDestroy` and the last tick both cancel it and
     * set it to null.
     */
    private Timer timer;
    private MyTask myTask;
    private TextView tv_hide;
    private ImageView iv_wxPay;
    private TextView tv_wxPayContent;
    //是否是小程序支付
    private boolean iswechatmini;
    //小程序支付实体类
    private WXMiniPayConfigBean wxpayconfig;


    @Override
    public int getContentViewId() {
        return R.layout.activity_new_recharge_418;
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the stored user id; an empty string is the default when none is saved.
        uid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        if (getIntent().getExtras() != null) {
            // Null when the extras lack the key; `TextUtils.isEmpty` checks later treat null and
            // "" the same way.
            howmuch = getIntent().getExtras().getString("howmuch");
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        getTitleBar().setTitle("充值");

        et_money_to_recharge = findViewById(R.id.et_money_to_recharge);
        // Each typed character must pass both filters, so input is capped at two decimal places
        // and 8 characters in total.
        et_money_to_recharge.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});
        ll_wxpay = (LinearLayout) findViewById(R.id.ll_wxpay);
        rb_pay_weixin = (CheckBox) findViewById(R.id.rb_pay_weixin);
        ll_alipay = (LinearLayout) findViewById(R.id.ll_alipay);
        rb_pay_alipay = (CheckBox) findViewById(R.id.rb_pay_alipay);
        tv_recharge = (TextView) findViewById(R.id.tv_recharge);
        first_rechargehb_msg = (ImageView) findViewById(R.id.first_rechargehb_msg);
        ll_hbpay = findViewById(R.id.ll_hbpay);
        rb_pay_huabei = findViewById(R.id.rb_pay_huabei);
        tv_hide = findViewById(R.id.tv_hide);


        rv_Recharge = (RecyclerView) findViewById(R.id.rv_Recharge);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        rv_Recharge.setLayoutManager(gridLayoutManager);
        rv_Recharge.setHasFixedSize(true);
        adapter = new RechargeMoneyAdapter(R.layout.recharge_money_item, reChargeMoneyItemBeanList, this);
        rv_Recharge.setAdapter(adapter);
        // Tapping a preset toggles it: a second tap on a selected item clears the choice and
        // disables the button, and tapping another item makes it the only selected one and copies
        // its amount into `rechargeMoney`.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ReChargeMoneyBean.ReChargeMoneyItemBean reChargeMoneyItemBean = reChargeMoneyItemBeanList.get(position);
            if (reChargeMoneyItemBean == null) {
                return;
            }
            // Clearing the field fires `afterTextChanged` right away, which greys and disables the
            // button; the select branch below enables it again, so this call must come before it.
            et_money_to_recharge.setText("");
            et_money_to_recharge.setCursorVisible(false);
            if (reChargeMoneyItemBean.isSelect()) {
                reChargeMoneyItemBean.setSelect(false);
                tv_recharge.setBackgroundResource(R.drawable.bg_btn_gray);
                tv_recharge.setEnabled(false);
                rechargeMoney = 0;
            } else {
                reChargeMoneyItemBean.setSelect(true);
                for (int i = 0; i < reChargeMoneyItemBeanList.size(); i++) {
                    if (i != position) {
                        reChargeMoneyItemBeanList.get(i).setSelect(false);
                    }
                }
                rechargeMoney = reChargeMoneyItemBean.getPay_money();
                tv_recharge.setBackgroundResource(R.drawable.bg_btn_red);
                tv_recharge.setEnabled(true);
            }
            // Redraws the whole grid, because several items may have changed their selected flag.
            adapter.notifyDataSetChanged();
        });


        // Listens for the WeChat success broadcast for the life of the screen; `onDestroy`
        // unregisters it.
        registerBoradcastReceiver();
        tv_warn = (TextView) findViewById(R.id.tv_warn);


        // The button starts enabled so a default preset can be paid at once; typed input changes
        // this later.
        tv_recharge.setBackgroundResource(R.drawable.bg_btn_red);
        tv_recharge.setEnabled(true);

        tv_feedback = (TextView) findViewById(R.id.tv_feedback);
        tv_feedback.setText(Html.fromHtml("充值不到账？<font color=\"#F7472E\">点我反馈</font>"));
        TextView tvTitleRight = (TextView) getTitleBar().findViewById(R.id.tv_title_bar_right);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("反馈");
        tvTitleRight.setTextColor(Color.parseColor("#000000"));
        tvTitleRight.setTextSize(15);

        tv_feedback.setOnClickListener(v -> startActivity(ClientServiceActivity.class));


        tvTitleRight.setOnClickListener(v -> startActivity(ClientServiceActivity.class));

        rv_rechargeActivity = (RecyclerView) findViewById(R.id.rv_rechargeActivity);

        // Two-column grid for the promotion items that `getFirstRechResult` may fill.
        GridLayoutManager activityLayoutManager = new GridLayoutManager(this, 2);
        rv_rechargeActivity.setLayoutManager(activityLayoutManager);
        rechargeActivityAdapter = new RechargeActivityAdapter(R.layout.item_recharge_activity, activityBeanList);

        rv_rechargeActivity.setAdapter(rechargeActivityAdapter);
        tv_text = findViewById(R.id.tv_text);

        iv_wxPay = findViewById(R.id.iv_wxPay);
        tv_wxPayContent = findViewById(R.id.tv_wxPayContent);

        tv_text = findViewById(R.id.tv_text);


    }

    @Override
    public void loadData() {
        super.loadData();
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Response goes to `getFirstRechResult`, which fills the preset grid and applies
        // `howmuch`.
        getPresenter().doFirstRecharge(Api.GET_FIRSTRECHARGEHB, params);


        // Installed here rather than in `initViews`, after all views have been found.
        initListeners();

        Map<String, Object> rechargeCheckParams = new HashMap<>();
        rechargeCheckParams.put("token", token);
        rechargeCheckParams.put("pay_source", "201");
        // Response goes to `doRechargeCheckResult`, which sets the channel codes, `minMoney` and
        // the WeChat mode.
        getPresenter().doRechargeCheck(Api.POST_PAY_CHECKSTATUS, rechargeCheckParams);//充值状态检查

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initListeners() {
        // The three checkboxes act as one radio group: each click checks its own box and unchecks
        // the other two.
        rb_pay_weixin.setOnClickListener(v -> {
            //微信支付
            rb_pay_alipay.setChecked(false);
            rb_pay_weixin.setChecked(true);
            rb_pay_huabei.setChecked(false);
        });

        rb_pay_alipay.setOnClickListener(v -> {
            rb_pay_weixin.setChecked(false);
            rb_pay_alipay.setChecked(true);
            rb_pay_huabei.setChecked(false);
        });


        rb_pay_huabei.setOnClickListener(v -> {
            rb_pay_weixin.setChecked(false);
            rb_pay_alipay.setChecked(false);
            rb_pay_huabei.setChecked(true);
        });

//充值金额输入框的监听
        et_money_to_recharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than `s`, and trims spaces before parsing.
                String editable = et_money_to_recharge.getText().toString().trim();
                // A lone "." is cleared at once, because `Double.valueOf(".")` would throw
                // `NumberFormatException` below.
                if (editable.equals(".")) {
                    et_money_to_recharge.setText("");
                    return;
                }
                tv_hide.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(editable)) {
                    // Only changes the button colour here; enabling and the warning text are left
                    // to `delayRun`.
                    if (Double.valueOf(editable) >= minMoney) {
                        tv_recharge.setBackgroundResource(R.drawable.bg_btn_red);
                    } else {
                        tv_recharge.setBackgroundResource(R.drawable.bg_btn_gray);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field greys and disables the button and resets the warning and label,
                // so payment needs either a preset or new input.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    tv_hide.setVisibility(View.VISIBLE);
                    tv_recharge.setBackgroundResource(R.drawable.bg_btn_gray);
                    tv_recharge.setEnabled(false);
                    tv_warn.setVisibility(View.INVISIBLE);
                    tv_warn.setText("");
                    tv_recharge.setText("充值");
                } else {
                    //去掉开头多余的0
                    String string = s.toString();
                    // Drops one leading zero, so "05" becomes "5", while "0" alone and "0.5" stay;
                    // the deletion triggers this watcher again with the shorter text.
                    if (s.toString().length() > 1) {
                        if (string.startsWith("0") && !string.startsWith("0.")) {
                            s.delete(0, 1);
                        }
                    }
                    // 延时处理输入数据的逻辑
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    handler.postDelayed(delayRun, 50);

                }

            }
        });

        // The IME send key pays like the button, but it does nothing when no preset is chosen and
        // the typed amount is below `minMoney`.
        et_money_to_recharge.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //此处为触发按键，想要做的操作
                String typed = et_money_to_recharge.getText().toString().trim();
                if (rechargeMoney <= 0 && !TextUtils.isEmpty(typed) && Double.valueOf(typed) < minMoney) {
                    return false;
                }
                todoRecharge();
                // Returns false in every case, so the IME still does its default handling after
                // this listener.
                return false;
            }
            return false;

        });

        // Tapping or focusing the field moves the choice from presets to typed input.
        et_money_to_recharge.setOnClickListener(v -> {
            reset();
        });

        et_money_to_recharge.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                reset();
            }
        });

        tv_recharge.setOnClickListener(v -> {
            todoRecharge();
        });

    }

    /**
     * Checks the settled typed amount against `minMoney`: with minMoney 10.0 and input "5", the
     * warning reads "最低充值金额10.0元" and the button is disabled, while "10" or more restores the
     * plain "充值" label and enables it.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            String s = et_money_to_recharge.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (Double.valueOf(s) < minMoney) {
                et_money_to_recharge.setTextColor(getResources().getColor(R.color.orange_color_text));
                tv_warn.setVisibility(View.VISIBLE);
                tv_warn.setText("最低充值金额" + minMoney + "元");
                tv_recharge.setText("最低起充金额为：" + minMoney + "元");
                tv_recharge.setBackgroundResource(R.drawable.bg_btn_gray);
                tv_recharge.setEnabled(false);
            } else {
                et_money_to_recharge.setTextColor(getResources().getColor(R.color.black));
                tv_warn.setVisibility(View.INVISIBLE);
                tv_warn.setText("");
                tv_recharge.setText("充值");
                tv_recharge.setEnabled(true);
            }
        }
    };

    /**
     * Clears every preset selection and sets `rechargeMoney` to 0; the button is greyed only when
     * no text is typed, so existing input keeps its state.
     */
    private void reset() {
        et_money_to_recharge.setCursorVisible(true);
        if (reChargeMoneyItemBeanList != null && reChargeMoneyItemBeanList.size() > 0) {
            for (int i = 0; i < reChargeMoneyItemBeanList.size(); i++) {
                reChargeMoneyItemBeanList.get(i).setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
        rechargeMoney = 0;
        if (TextUtils.isEmpty(et_money_to_recharge.getText().toString())) {
            tv_recharge.setBackgroundResource(R.drawable.bg_btn_gray);
        }

    }

    /**
     * Builds the order request from the preset or typed amount and the checked channel, then calls
     * the presenter method that matches the channel's server code.
     */
    private void todoRecharge() {


        // Saves the amount that is about to be paid, the typed text if any, otherwise the preset
        // value.
        String rechargeMoneyStr = et_money_to_recharge.getText().toString().trim();
        if (!TextUtils.isEmpty(rechargeMoneyStr)) {
            SharedPreferencesUtils.setParam("spnameuser", "rechargemoney", rechargeMoneyStr);
        } else {
            SharedPreferencesUtils.setParam("spnameuser", "rechargemoney", rechargeMoney + "");
        }


        // With no preset selected, an empty amount or a string that sorts below "0.01" as text,
        // such as "0.00", is rejected with a toast.
        if (rechargeMoney <= 0 && (rechargeMoneyStr.isEmpty() || rechargeMoneyStr.compareTo("0.01") < 0)) {
            showToastMsg("充值金额不能为空");
            return;
        }
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("pay_source", "201");
        // A preset is sent as an int, while a typed amount is sent as the trimmed string.
        if (rechargeMoney > 0) {
            params.put("money", rechargeMoney);
        } else {
            params.put("money", rechargeMoneyStr);
        }


        if (rb_pay_weixin.isChecked()) {//微信
            params.put("type", wxPaytype + "");
            // In mini-program mode the request parameters go to the mini-program page and no
            // presenter call is made.
            if (iswechatmini) {//小程序支付
                WXMiniPayUtils.startMiniPage(mContext, wxpayconfig, params);
            } else {
                // WeChat code "3" uses the same QR/web flow as Alipay code "1"
                // (`doRechargeUrlResult`); code "4" goes to `doRechargeWXPayUrlResult`.
                if ("3".equals(wxPaytype)) {//拉卡拉
                    getPresenter().doRechargeUrl(Api.POST_PAY_NATIVE, params);
                } else if ("4".equals(wxPaytype)) {
                    getPresenter().doRechargeWXPayUrl(Api.POST_PAY_NATIVE, params);
                }
            }
        } else if (rb_pay_alipay.isChecked()) {//支付宝
            params.put("type", aliPaytype + "");
            // Alipay code "1" uses the QR/web flow, and code "2" goes to
            // `doRechargeAliPayUrlResult`.
            if ("1".equals(aliPaytype)) {
                getPresenter().doRechargeUrl(Api.POST_PAY_NATIVE, params);
            } else if ("2".equals(aliPaytype)) {
                getPresenter().doRechargeAliPayUrl(Api.POST_PAY_NATIVE, params);
            }
        } else if (rb_pay_huabei.isChecked()) {//花呗
            // Huabei reuses the Alipay code and the same two routes.
            params.put("type", aliPaytype + "");
            if ("1".equals(aliPaytype)) {
                getPresenter().doRechargeUrl(Api.POST_PAY_NATIVE, params);
            } else if ("2".equals(aliPaytype)) {
                getPresenter().doRechargeAliPayUrl(Api.POST_PAY_NATIVE, params);
            }
        }

        //上报支付事件
        Kuaishou01_05Util.onPay();

    }

    /**
     * Closes the screen when the WeChat success action is broadcast.
     */
    private BroadcastReceiver wxPayBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WXPAYSUCCESS)) {
                finish();
            }
        }
    };
    /**
     * Action string shared by the filter registration and the receiver check.
     */
    private static String WXPAYSUCCESS = "wxpaysuccess";
    private LinearLayout ll_hbpay;
    private CheckBox rb_pay_huabei;

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WXPAYSUCCESS);
        //注册广播
        registerReceiver(wxPayBroadcastReceiver, myIntentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration done in `initViews`.
        unregisterReceiver(wxPayBroadcastReceiver);

        // Stops the countdown so `MyTask` cannot run its UI work after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

    }


    @Override
    public void getFirstRechResult(ReChargeMoneyBean reChargeMoneyBean) {
        if (reChargeMoneyBean == null) {
            return;
        }
        if (reChargeMoneyBean.getDefault_money() == null || reChargeMoneyBean.getDefault_money().size() <= 0) {
            // With no presets the hint text is hidden and the grid stays as it was.
            tv_text.setVisibility(View.GONE);// 选择金额如果没有,就把下面的文字隐藏
        } else { //展示默认的金额
            reChargeMoneyItemBeanList.clear();
            reChargeMoneyItemBeanList.addAll(reChargeMoneyBean.getDefault_money());
            ReChargeMoneyBean.ReChargeMoneyItemBean reChargeMoneyItemBean = null;
            if (reChargeMoneyBean.getDefault_money().size() > 1) {
                reChargeMoneyItemBean = reChargeMoneyItemBeanList.get(1);
                reChargeMoneyItemBeanList.get(0).setHot(1);
            } else {
                reChargeMoneyItemBean = reChargeMoneyItemBeanList.get(0);
                reChargeMoneyItemBean.setHot(1);
            }
            reChargeMoneyItemBean.setSelect(true);
            // When `howmuch` is present, `rechargeMoney` is left unchanged here and set by the
            // matching loop below.
            if (TextUtils.isEmpty(howmuch)) {
                rechargeMoney = reChargeMoneyItemBean.getPay_money();
            }
            adapter.notifyDataSetChanged();

            tv_text.setVisibility(View.VISIBLE);
        }


        // In effect the first-recharge image shows only when hd_status is 1 and first_recharge is
        // 0 or 1, and it is hidden in every other case.
        if (reChargeMoneyBean.getHd_status() == 1 && reChargeMoneyBean.getFirst_recharge() == 0) {
            first_rechargehb_msg.setVisibility(View.VISIBLE);
        } else {
            if (reChargeMoneyBean.getFirst_recharge() == 1) {
                if (reChargeMoneyBean.getHd_status() == 1) {
                    first_rechargehb_msg.setVisibility(View.VISIBLE);
                } else {
                    first_rechargehb_msg.setVisibility(View.GONE);
                }
            } else {
                first_rechargehb_msg.setVisibility(View.GONE);
            }

        }


        // Matches `howmuch` against each preset's int amount as text, so "30" selects the 30
        // preset but "30.00" matches none; every preset that does not match is deselected,
        // including the default chosen above.
        if (!TextUtils.isEmpty(howmuch)) {
            boolean hitDefaultMoney = false;
            if (reChargeMoneyItemBeanList != null && reChargeMoneyItemBeanList.size() > 0) {
                for (int i = 0; i < reChargeMoneyItemBeanList.size(); i++) {
                    ReChargeMoneyBean.ReChargeMoneyItemBean rcmi = reChargeMoneyItemBeanList.get(i);
                    if (howmuch.equals(rcmi.getPay_money() + "")) {
                        rcmi.setSelect(true);
                        rechargeMoney = rcmi.getPay_money();
                        tv_recharge.setBackgroundResource(R.drawable.bg_btn_red);
                        tv_recharge.setEnabled(true);
                        hitDefaultMoney = true;
                    } else {
                        rcmi.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            if (!hitDefaultMoney) {//都没选中默认的金额
                // Setting the text runs the watcher and the debounced minimum check; the cursor is
                // placed at the end.
                et_money_to_recharge.setText(howmuch);
                et_money_to_recharge.setSelection(howmuch.length());
            }
        }


        // Promotions are shown only when rctCycBean has type 3 and the list is not empty;
        // otherwise the adapter keeps its current data.
        if (reChargeMoneyBean.rctCycBean != null && reChargeMoneyBean.rctCycBean.getType() == 3) {//展示充值活动
            if (reChargeMoneyBean.activityBeanList != null && reChargeMoneyBean.activityBeanList.size() > 0) {
                rechargeActivityAdapter.setNewData(reChargeMoneyBean.activityBeanList);
                rechargeActivityAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getCheckData(CheckStatusBean checkStatusBean) {

    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void doRechargeUrlResult(RechargeLaKaBean rechargeLaKaBean) {
        if (rechargeLaKaBean != null) {
            oid = rechargeLaKaBean.getOid();
            String payType = "";
            if (rb_pay_weixin.isChecked()) {
                payType = "微信支付";
            } else if (rb_pay_alipay.isChecked()) {
                payType = "支付宝支付";
            }
            Intent intent = new Intent();
            intent.setClass(mContext, LakaPayActivity.class);
            intent.putExtra("title", payType);
            intent.putExtra("url", rechargeLaKaBean.getQr());
            intent.putExtra("browser", "" + rechargeLaKaBean.getBrowser());
            startActivityForResult(intent, 1);
        }

    }

    @Override
    public void doRechargeResult(RechargeResultBean resultBean) {
        sendBroadcast(resultBean.getUsermoney(), resultBean.getUserdjmoney());
        finish();

    }

    @Override
    public void doRechargeCheckResult(RechargeCheckBean.AntiIndulgeBean mCheckBean, RechargeCheckBean rechargeCheckBean) {
        switch (mCheckBean.status) {
            case 20181222:
                decision18Age(mCheckBean.message, mCheckBean.modify_authname);
                break;
            case 20181220:
            case 20181221:
                // No break here: after the real-name dialog is shown, control falls into default
                // so the payment options are still set up.
                showRealName(mCheckBean.message);
                // 提示后继续处理支付方式
            default:
                // String concatenation turns the values into text, which the "0" and code
                // comparisons below expect.
                aliPaytype = "" + rechargeCheckBean.getAlipayType();
                wxPaytype = "" + rechargeCheckBean.getWxpayType();
                String huabeiType = rechargeCheckBean.getHuabeiType();
                minMoney = rechargeCheckBean.getMin_money();

                // Code "0" greys the WeChat label and hides its checkbox; the row itself stays
                // visible.
                if ("0".equals(wxPaytype)) {
                    iv_wxPay.setImageResource(R.mipmap.wx_pay_barrel);
                    tv_wxPayContent.setText("微信支付 (修复中,暂不可用)");
                    tv_wxPayContent.setTextColor(getResources().getColor(R.color.color_bebebe));
                    rb_pay_weixin.setVisibility(View.GONE);
                } else {
                    iv_wxPay.setImageResource(R.mipmap.wxpay);
                    tv_wxPayContent.setText("微信支付");
                    tv_wxPayContent.setTextColor(getResources().getColor(R.color.color_black_333333));
                    rb_pay_weixin.setVisibility(View.VISIBLE);
                }

                // Code "0" hides the Alipay row and checks WeChat in its place.
                if ("0".equals(aliPaytype)) {
                    ll_alipay.setVisibility(View.GONE);
                    rb_pay_alipay.setChecked(false);
                    rb_pay_weixin.setChecked(true);
                } else {
                    ll_alipay.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(huabeiType) && !"0".equals(huabeiType)) {
                    ll_hbpay.setVisibility(View.GONE);
                } else {
                    ll_hbpay.setVisibility(View.GONE);
                }
                // Scene 4 switches WeChat payments to the mini-program route; nothing in this
                // class sets the flag back to false.
                if (rechargeCheckBean.wxpay_scene == 4) {//微信小程序的方式
                    iswechatmini = true;
                    wxpayconfig = rechargeCheckBean.wxpay_config;
                }
                break;
        }


    }


    /**
     * 展示实名认证弹框
     */
    private void showRealName(String message) {
        // The confirm button opens the ID binding screen in a new task and closes this screen.
        DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", null, v -> {
            //跳转到绑定身份证页面
            Intent intent = new Intent();
            intent.setClass(App._context, BindIDcardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
    }

    /**
     * 功能描述：年龄限制的提示
     */
    private void decision18Age(String message, int modifyAuthName) {
        // When modify_authname is 0, only a one-button notice is shown; otherwise the dialog
        // offers the ID screen and leaves this screen open.
        if (modifyAuthName == 0) {
            DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), message);
        } else {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "前往修改", null, v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        }
    }

    /**
     * 功能描述：未实名时提示前往实名认证
     */
    private void decisionRealName() {
        // Reads the stored status and message and shows the real-name dialog only for the two
        // real-name codes.
        int status = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String message = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (status == 20181220 || status == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", null, v -> {
                //跳转到绑定身份证页面
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        }
    }


    @Override
    public void doRechargeWXPayUrlResult(NewWxPayBean wxpaydata) {
        if (wxpaydata == null) {
            return;
        }
        if (wxpaydata.getType() == 104) {
            try {
                // Gson turns an untyped JSON object into a `LinkedTreeMap`, so the pay fields are
                // read as map entries only in that case.
                if (wxpaydata.getData() instanceof LinkedTreeMap) {
                    Map<String, String> payBeanMap = (Map<String, String>) wxpaydata.getData();
                    L.e("支付信息", payBeanMap.toString());
                    WXPayBean wxPayBean = new WXPayBean();
                    wxPayBean.setAppId(payBeanMap.get("appid"));
                    wxPayBean.setPartnerId(payBeanMap.get("partnerid"));
                    wxPayBean.setPrepayId(payBeanMap.get("prepayid"));
                    wxPayBean.setNonceStr(payBeanMap.get("noncestr"));
                    wxPayBean.setTimeStamp(payBeanMap.get("timestamp"));
                    wxPayBean.setSign(payBeanMap.get("sign"));
                    // The API object is created and registered with the app id from the response
                    // before the request is sent.
                    api = WXAPIFactory.createWXAPI(mContext, wxPayBean.getAppId());
                    api.registerApp(wxPayBean.getAppId());
                    PayReq request = new PayReq();
                    request.appId = wxPayBean.getAppId();
                    request.partnerId = wxPayBean.getPartnerId();
                    request.prepayId = wxPayBean.getPrepayId();
                    // Fixed package value for WeChat in-app pay requests.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wxPayBean.getNonceStr();
                    request.timeStamp = wxPayBean.getTimeStamp();
                    request.sign = wxPayBean.getSign();
                    String sendResult = "" + api.sendReq(request);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (wxpaydata.getType() == 103) {
            // Opens the returned URL with whatever app handles VIEW intents.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(wxpaydata.getData().toString());
            intent.setData(content_url);
            startActivity(intent);
        } else if (wxpaydata.getType() == 101) {
            // QR screen for WeChat, with paytype 4 and the trade number for tracking.
            Intent intent = new Intent(this, WxPayQrcodeActivity.class);
            intent.putExtra("trade_no", wxpaydata.getTrade_no());
            intent.putExtra("paytype", 4);
            intent.putExtra("code", wxpaydata.getData().toString());
            startActivity(intent);
        }else if (wxpaydata.getType() == 10501) {//小程序跳转
            WXMiniPayUtils.ppWxByPay(NewRechargeActivity.this, wxpaydata.getData().toString());
        } else {
            showToastMsg("支付方式错误，暂不支持:" + wxpaydata.getType());
        }
    }

    /**
     * 支付宝支付
     */
    @Override
    public void doRechargeAliPayUrlResult(NewWxPayBean result) {
        if ("2".equals(aliPaytype)) {
            if (result.getType() == 103) {
                doAlipay(result.getData().toString());
            } else if (result.getType() == 101) {
                Intent intent = new Intent(this, WxPayQrcodeActivity.class);
                intent.putExtra("trade_no", result.getTrade_no());
                intent.putExtra("paytype", 2);
                intent.putExtra("code", result.getData().toString());
                startActivity(intent);
            } else {
                showToastMsg("支付方式错误，暂不支持:" + result.getType());
            }
        }


    }

    //调起支付宝支付
    private void doAlipay(String tradeNo) {
        // Starts the Alipay SDK with the type-103 data string; its callbacks show a success
        // countdown, or open the state screen on failure or cancel.
        Alipay alipay = new Alipay(this, tradeNo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // Shows a dialog that cannot be cancelled by touching outside it; `convertView`
                // keeps a reference to its countdown text for `MyTask`.
                niceDialog = NiceDialog.init()
                        .setLayoutId(R.layout.dialog_recharge_success)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                tv_time = holder.getConvertView().findViewById(R.id.tv_time);
                                tv_time.setText("(" + recLen + ")");
                            }
                        })
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());

                // A new timer is made each time; an older task is cancelled and `recLen` is reset
                // to 3 before the first tick, which comes one second later.
                timer = new Timer();
                if (myTask != null) {
                    myTask.cancel();
                }
                myTask = new MyTask();
                recLen = 3;

                timer.schedule(myTask, 1000, 1000);
            }

            @Override
            public void onDealing() {
                ToastUtils.showToast(getApplication(), "支付处理中...", Toast.LENGTH_SHORT);

            }

            @Override
            public void onError(int error) {
                // Maps the SDK error code to a message; codes other than 1, 2 and 3 get a generic
                // one.
                String msg = "支付失败:网络连接错误";
                switch (error) {
                    case 1:
                        msg = "支付失败:支付结果解析错误";
                        ToastUtils.showToast(getApplication(), msg, Toast.LENGTH_SHORT);
                        break;
                    case 2:
                        msg = "支付错误:支付码支付失败";
                        ToastUtils.showToast(getApplication(), msg, Toast.LENGTH_SHORT);
                        break;
                    case 3:
                        msg = "支付失败:网络连接错误";
                        ToastUtils.showToast(getApplication(), msg, Toast.LENGTH_SHORT);
                        break;
                    default:
                        msg = "支付错误";
                        ToastUtils.showToast(getApplication(), msg, Toast.LENGTH_SHORT);
                        break;
                }

                // The failure screen is opened only while the context is still held.
                if (mContext == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, RechargeStateActivity.class);
                intent.putExtra("success", false);
                intent.putExtra("msg", msg);
                startActivity(intent);

            }

            @Override
            public void onCancel() {
                if (mContext == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, RechargeStateActivity.class);
                intent.putExtra("success", false);
                intent.putExtra("msg", "支付取消");
                startActivity(intent);
            }
        });
        alipay.doPay();
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    /**
     * 通知刷新余额
     */
    private void sendBroadcast(String uesrmoney, String userdjmoney) {
        // Sends the new balance and frozen balance under the "action_listen_mine_money" action.
        Intent intent = new Intent();
        intent.setAction("action_listen_mine_money");
        intent.putExtra("usermoney", uesrmoney);
        intent.putExtra("userdjmoney", userdjmoney);
        mContext.sendBroadcast(intent);
    }

    /**
     * Queries the payment result only when an order id was saved by `doRechargeUrlResult`; the
     * response goes to `doRechargeResult`.
     */
    private void getPayResult() {
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (!TextUtils.isEmpty(oid)) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("id", oid);
            getPresenter().doRechargeResult(Api.POST_PAY_RESULT, params);// 消费结果处理
        }
    }

    @Override
    public void onActivityResult(int rqc, int resultCode, Intent data) {
        // Runs for any request and result code, including a user who backs out of the payment
        // page.
        getPayResult();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isSoftShowing()) {
                if (isShouldHideInput(v, ev)) {
                    hideKeyboard();
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击位置是否在输入框之外
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Uses window coordinates, and the edges count as outside: an EditText with left 100 and
        // width 200 keeps the keyboard for x = 150 but not for x = 100.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 功能描述：判断是否有软键盘
     */
    private boolean isSoftShowing() {
        // The keyboard counts as shown when the visible frame ends above the decor view's bottom,
        // e.g. a height of 2000 against a bottom of 1200.
        int screenHeight = getWindow().getDecorView().getHeight();

        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return screenHeight - rect.bottom != 0;
    }

    /**
     * 功能描述：隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips hiding when the window's soft input mode is `SOFT_INPUT_STATE_HIDDEN`, and when no
        // focused view holds a window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }

    }


    //支付成功后的倒计时
    class MyTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                // Counting down from 3, the dialog reads (2), (1), (0), and the third tick, about
                // three seconds in, ends the countdown.
                recLen--;
                if (tv_time != null) {
                    tv_time.setText("(" + recLen + ")");
                }
                if (recLen < 1) {
                    // Cancels the timer first so no further ticks follow while the screen hands
                    // off.
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                    }
                    if (NewRechargeActivity.this == null || NewRechargeActivity.this.isFinishing() || NewRechargeActivity.this.isDestroyed()) {
                        return;
                    }
                    // Dismissing while allowing state loss avoids an exception if state was
                    // already saved; the success state screen then replaces this one.
                    niceDialog.dismissAllowingStateLoss();
                    Intent intent = new Intent();
                    intent.setClass(NewRechargeActivity.this, RechargeStateActivity.class);
                    intent.putExtra("success", true);
                    intent.putExtra("msg", "支付成功");
                    startActivity(intent);
                    finish();


                }
            });
        }
    }
}
