/*
 * Lets the user choose how many shelves to buy, shows the total cost and submits the purchase
 * through HornBuyPresenter. loadData requests the unit price, and doShelfPriceResult stores it.
 * The text watcher and the plus and minus buttons then keep buynum and pricecount in step with the
 * quantity field. The pay click starts a real-name check; its success leads to enterSubmitOrder
 * and buyShelves, which build buyParams and then either post the purchase at once or check the
 * balance first. A sufficient balance leads to the password screen, whose result returns through
 * onActivityResult to submitWithPassword, which reposts the same buyParams map.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.adserve.contract.HornBuyContract;
import com.callenix.zuhaowan.ui.adserve.presenter.HornBuyPresenter;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts both as the view callback target for HornBuyPresenter and as the click listener for the
 * three controls registered in initViews.
 */
public class ShelvesBuyActivity extends VMVPActivity<HornBuyPresenter> implements HornBuyContract.View, View.OnClickListener {


    private TextView tvShelvesbuy;
    private ImageView ivAmountSubtraction;
    private EditText etAmoumtBuy;
    private ImageView ivAmountAdd;
    private TextView tvPrice;
    private TextView tvPay;
    /**
     * Current quantity, shared by the text watcher, the plus and minus buttons and the price
     * result; it starts at 0, so the total reads 0 until a quantity is entered.
     */
    private int buynum = 0;
    private String pricestr = "";
    private String token;
    private boolean hasPayPwd;
    /**
     * Unit price parsed from the server string; it stays 0 until doShelfPriceResult runs, so any
     * total computed before then is 0.
     */
    private float price = 0;
    /**
     * Total rounded to two decimals; checkFinish compares it with the account balance.
     */
    private float pricecount = 0;
    private String buynumstr;
    private String shelf;
    /**
     * Refreshed from preferences in onResume; when true, buyShelves posts the purchase without a
     * balance check or password screen.
     */
    private boolean hasverifypay;
    /**
     * The handler and timer drive the recharge countdown in czDialog; onDestroy cancels both.
     */
    private Handler mOffHandler;
    private Timer mOffTime;


    @Override
    public int getContentViewId() {
        return R.layout.activity_shelvesbuy;
    }

    @Override
    public HornBuyPresenter createPresenter() {
        return new HornBuyPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvShelvesbuy = (TextView) findViewById(R.id.tv_shelvesbuy);
        ivAmountSubtraction = (ImageView) findViewById(R.id.iv_amount_subtraction);
        etAmoumtBuy = (EditText) findViewById(R.id.et_amoumt_buy);
        ivAmountAdd = (ImageView) findViewById(R.id.iv_amount_add);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        setTitle("购买货架");

        ivAmountSubtraction.setOnClickListener(this);
        ivAmountAdd.setOnClickListener(this);
        tvPay.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The launching intent must carry extras with a String under "shelf", which is shown as
        // the item label.
        shelf = (String) getIntent().getExtras().get("shelf");
        tvShelvesbuy.setText(shelf);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The unit price arrives later in doShelfPriceResult.
        getPresenter().doAdServicePrice(Api.POST_SHELFPRICE, params);
        etAmoumtBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s, trimmed, so surrounding spaces do not break
                // parsing.
                buynumstr = etAmoumtBuy.getText().toString().trim();
                if (!buynumstr.isEmpty()) {
                    try {
                        buynum = Integer.parseInt(buynumstr);
                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed, such as a number beyond int range, leaves
                        // buynum and the displayed total unchanged.
                        return;
                    }
                    // A zero quantity only shows a toast; the total keeps its previous value.
                    if (buynum == 0){
                        showToastMsg("最少购买一个");
                    }else{
                        // The float product is converted exactly, then rounded HALF_UP to two
                        // places: 0.1f times 3 is not exactly 0.3 but rounds to 0.30 and shows as
                        // 0.3.
                        BigDecimal bg = new BigDecimal(price * buynum);
                        pricecount = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        tvPrice.setText(pricecount + "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_amount_subtraction:
                subtraction();
                break;
            case R.id.iv_amount_add:
                add();
                break;
            case R.id.tv_pay:
                buynumstr = etAmoumtBuy.getText().toString().trim();
                // Only an empty field or the literal "0" is rejected here; "00" passes this test.
                if (buynumstr.isEmpty() || "0".equals(buynumstr)) {
                    showToastMsg("购买数量不能为空或0");
                    return;
                }
                // When isFastDoubleClick reports a repeat click on this id, no request is sent.
                boolean quick = ViewClickUtils.isFastDoubleClick(R.id.tv_pay);
                if (!quick) {
                HashMap<String, Object> mt = new HashMap<>();
                mt.put("token", token);
                // The outcome comes back through verifyRealNameSuccess, verifyRealNameFail or
                // showRealName.
                getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME,mt);
                }
                break;
        }
    }

    /**
     * 加操作
     */
    private void add() {
        buynumstr = etAmoumtBuy.getText().toString().trim();
        // An empty field restarts the count at 1 instead of incrementing.
        if (buynumstr.isEmpty()) {
            buynumstr = "1";
            etAmoumtBuy.setText(buynumstr);
            buynum = Integer.parseInt(buynumstr);
        } else {
            // Increments buynum as last synced by the watcher rather than reparsing the text:
            // field "4" with buynum 4 becomes 5.
            buynum++;
        }

        // Setting the text also fires the text watcher, which recomputes the same total.
        etAmoumtBuy.setText(buynum + "");
        BigDecimal bg = new BigDecimal(price * buynum);
        pricecount = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tvPrice.setText(pricecount+"");
    }

    /**
     * 减操作
     */
    private void subtraction() {
        buynumstr = etAmoumtBuy.getText().toString().trim();
        if (buynumstr.isEmpty()) {
            buynumstr = "1";
            etAmoumtBuy.setText(buynumstr);
            buynum = Integer.parseInt(buynumstr);
        } else {
            // Keeps the quantity at least 1: buynum 3 becomes 2, while buynum 1 stays 1 and shows
            // a toast.
            if (buynum > 1) {
                buynum--;
            } else {
                showToastMsg("最少购买一个");
            }
        }
        etAmoumtBuy.setText(buynum + "");
        BigDecimal bg = new BigDecimal(price * buynum);
        pricecount = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tvPrice.setText(pricecount+"");
    }


    @Override
    public void doShelfPriceResult(String price) {
        // Recomputes the total with the current field so a quantity typed before the price arrived
        // is priced: price "2.5" with field "4" shows 10.0.
        pricestr = price;
        // When the quantity field is empty, buynum keeps its last parsed value.
        String numstr = etAmoumtBuy.getText().toString().trim();
        if (!numstr.isEmpty()) {
            buynum = Integer.parseInt(numstr);
        }
        this.price = Float.parseFloat(price);
        BigDecimal bg = new BigDecimal(this.price * buynum);
        pricecount = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tvPrice.setText(pricecount+"");
    }

    @Override
    public void doShelfBuyResult(String data) {
        // Shows the server message and closes the screen after a successful purchase.
        showToastMsg(data);
        finish();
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
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a change made on another screen is applied before the next
        // purchase.
        hasverifypay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
    }

    @Override
    public void verifyRealNameSuccess() {
        enterSubmitOrder();
    }

    @Override
    public void verifyRealNameFail(int code, String msg,int realType) {
        // Each known code opens a different dialog; any other code shows nothing. For 20181220 the
        // first button has no action and the second opens BindIDcardActivity.
        if (code == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名",null,v -> {
                Intent tor = new Intent();
                tor.setClass(App._context, BindIDcardActivity.class);
                tor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tor);
            });
        } else if (code == 20181221) {

            // Here the first button continues to enterSubmitOrder, so the purchase can go ahead
            // without completing the identity step.
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", v -> enterSubmitOrder(),v -> {
                Intent tor = new Intent();
                tor.setClass(App._context, BindIDcardActivity.class);
                tor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tor);
                    });
        } else if (code == 20181222) {
            // With realType 0 only a single notice is shown; otherwise the dialog offers
            // BindIDcardActivity.
            if (realType==0){
                DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(),msg);
            }else {
                DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "前往修改",null,v -> {
                    Intent tor = new Intent();
                    tor.setClass(App._context, BindIDcardActivity.class);
                tor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tor);
                    });
            }
        }
    }
    private void decisionRealName() {
        // Takes the status and message from preferences instead of parameters; with the defaults 0
        // and "" no branch matches and no dialog appears.
        int code = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String msg = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (code == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名",null,v -> {
                Intent tor = new Intent();
                tor.setClass(App._context, BindIDcardActivity.class);
                tor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tor);
            });
        } else if (code == 20181221) {
            // The first button's handler is empty, so unlike the matching branch of
            // verifyRealNameFail this path does not continue the order.
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", v -> {

                    },v -> {
                Intent tor = new Intent();
                tor.setClass(App._context, BindIDcardActivity.class);
                tor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tor);
                    });
        } else if (code == 20181222) {

            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "前往修改",null,v -> {
                Intent tor = new Intent();
                tor.setClass(App._context, BindIDcardActivity.class);
                tor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tor);
            });
        }
    }
    /**
     * Same choice as the 20181222 branch of verifyRealNameFail, but using the caller's message and
     * realType.
     */
    private void decision18Age(String msg, int realType) {
        if (realType==0){
            DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(),msg);
        }else {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "前往修改",null,v -> {
                Intent tor = new Intent();
                tor.setClass(App._context, BindIDcardActivity.class);
                tor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tor);
            });
                }
    }
    @Override
    public void showRealName(int realNameStatus, String anti_indulge_message, int realType) {
        // Status 20181221 uses the stored preference values through decisionRealName; every other
        // status uses the passed message and realType.
        if (realNameStatus == 20181221)
            decisionRealName();
        else
            decision18Age(anti_indulge_message, realType);
    }
    private void enterSubmitOrder() {
        // Read on each call, so a password set on SetPayPswActivity counts at the next attempt.
        hasPayPwd = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);

        // A verified payment state or an existing pay password leads to buyShelves; only when both
        // are false is the user sent to set a password.
        if (hasverifypay) {
            buyShelves();
        } else {
            if (hasPayPwd) {
                buyShelves();
            } else {
                DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置"
                        , (dialog, view) -> {
                            dialog.dismiss();
                            startActivity(new Intent(ShelvesBuyActivity.this, SetPayPswActivity.class));
                        }).show();
            }
        }
    }

    /**
     * 购买货架
     */
    private void buyShelves() {
        // buyParams is rebuilt on each attempt, taking the quantity as the field text and a fixed
        // version of 127.
        buynumstr = etAmoumtBuy.getText().toString().trim();
        buyParams = new HashMap<>();
        buyParams.put("token", token);
        buyParams.put("shelfNum", buynumstr);
        buyParams.put("version", 127);

        // Without verified payment the balance is checked first and the flow resumes in
        // checkFinish; otherwise the purchase is posted immediately with no password.
        if (!hasverifypay) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            getPresenter().checkYuE(Api.GET_USER_MONEY, params);
        } else
            getPresenter().doAdServiceBuy(Api.POST_SHELFBUY, buyParams);
    }

    Map<String, Object> buyParams;

    @Override
    public void onActivityResult(int requestCode, int resultCodeIn, Intent data) {
        // Only result code 1001 is handled; a null or empty password is ignored and nothing is
        // submitted.
        if (resultCodeIn == 1001) {
            //支付密码界面返回的结果
            String pswResult = data.getStringExtra("payPwd");
            if (pswResult == null || pswResult.equals("")) {

            } else {
                submitWithPassword(pswResult);//提交订单
            }
        }
    }

    @Override
    public void checkFinish(double balance) {

        // The balance goes through BigDecimal.valueOf and the total through Float.toString, so
        // both compare as short decimals: balance 10.0 against total 10.5 is less and leads to
        // recharge.
        if (BigDecimal.valueOf(balance).compareTo(new BigDecimal(Float.toString(pricecount))) < 0) {
            doRecharge();
        } else {//进入支付密码界面
            Intent intent = new Intent();
            intent.setClass(this, PayDialogActivity.class);
            startActivityForResult(intent, 1001);
        }

    }

    @Override
    public void doRecharge() {
        czDialog();
    }

    /**
     * 充值倒计时
     */
    private void czDialog() {
        View alertView = LayoutInflater.from(ShelvesBuyActivity.this).inflate(R.layout.dialog_cz_go, null);
        TextView tv = (TextView) alertView.findViewById(R.id.mOffTextView);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(alertView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(alertView, 0, 0, 0, 0);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(null);//去除白色边框
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // A fixed width of 650 pixels, set after show() so the window attributes exist.
        params.width = 650;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.setCanceledOnTouchOutside(false);
        // Created on the UI thread that calls czDialog, so ticks sent from the timer thread update
        // the TextView on that thread.
        mOffHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                // Positive values update the countdown text; at 0 the dialog closes, the recharge
                // screen opens and the timer stops.
                if (msg.what > 0) {
                    tv.setText("余额不足请先充值（" + msg.what + "）");
                } else {

                    if (alertDialog != null && !isFinishing()) {
                        alertDialog.dismiss();
                    }
                    Intent intent1 = new Intent(getApplicationContext(), NewRechargeActivity.class);
                    startActivity(intent1);
                    mOffTime.cancel();
                }
                super.handleMessage(msg);
            }

        };
        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {
            // Decremented before sending, so the messages are 2, 1, then 0 about two seconds after
            // scheduling.
            int countdown = 3;

            @Override
            public void run() {
                if (countdown > 0) {
                    countdown--;
                }
                Message msg = mOffHandler.obtainMessage();
                msg.what = countdown;
                mOffHandler.sendMessage(msg);
            }
        };
        // A daemon timer: the first tick after 10 ms, then one per second.
        mOffTime.schedule(tt, 10, 1000);
    }


    @Override
    public void needSetPwd() {
        // Same prompt as the no-password branch of enterSubmitOrder.
        DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置"
                , (dialog, view) -> {
                    dialog.dismiss();
                    startActivity(new Intent(ShelvesBuyActivity.this, SetPayPswActivity.class));
                }).show();
    }

    @Override
    public void warnLine(double warnLine) {
        Intent intent = new Intent();
        intent.setClass(ShelvesBuyActivity.this, PayDialogActivity.class);
        // The warning threshold goes to the password screen, whose result returns through
        // onActivityResult with code 1001.
        intent.putExtra("warnLine", warnLine);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void payPwdError() {
        // One button reopens the password screen for another try; the other opens
        // ForgetPswActivity with type 2.
        NiceDialog.init().setLayoutId(R.layout.dialog_pay_pwd_error).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                    Intent intent = new Intent();
                    intent.setClass(ShelvesBuyActivity.this, PayDialogActivity.class);
                    startActivityForResult(intent, 1001);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                    Intent intent = new Intent(ShelvesBuyActivity.this, ForgetPswActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    dialog.dismiss();
                });
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

    private void submitWithPassword(String password) {

        // A null buyParams means buyShelves has not run yet, so there is no order to submit.
        if (buyParams == null) {
            return;
        }
        // The token is re-read, the password is added and the map built in buyShelves is posted,
        // so the quantity is the one captured then, not the current field text.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        buyParams.put("token", token);
        buyParams.put("password", password);
        getPresenter().doAdServiceBuy(Api.POST_SHELFBUY, buyParams);
    }

    @Override
    public void doBindPhone() {
        // The confirm button opens BindPhoneActivity; both buttons dismiss the dialog.
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setText(R.id.tv_dialog_message, "请绑定手机号后再下单");
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setText(R.id.btn_dialog_ok, "去绑定");
                holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                    startActivity(BindPhoneActivity.class);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                    dialog.dismiss();
                });
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown timer so no further ticks are posted.
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (mOffHandler != null){
            // Passing null removes all pending countdown messages, so a queued 0 cannot open the
            // recharge screen after destruction.
            mOffHandler.removeCallbacksAndMessages(null);
        }
    }
}
