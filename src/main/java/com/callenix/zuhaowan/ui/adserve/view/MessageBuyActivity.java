/*
 * Lets the user buy SMS credit with a typed amount, using a presenter that calls the server and
 * reports back through this activity's view callbacks. On load it asks for the balance, the
 * current SMS count and the minimum purchase. A text watcher keeps the amount field to a number
 * that does not start with 0 and has at most two decimals. Pressing pay first runs a real-name
 * check; on success, flags from shared preferences decide whether the purchase is sent at once or
 * the balance is checked first. With enough balance a password screen is opened for a result, and
 * the returned password is added to the saved request parameters before the purchase is sent; with
 * too little, a countdown dialog leads to the recharge screen.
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
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.MessageBuyBean;
import com.callenix.zuhaowan.ui.adserve.contract.MessageBuyContract;
import com.callenix.zuhaowan.ui.adserve.presenter.MessageBuyPresenter;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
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
 * Description:服务-购买短信
 */
public class MessageBuyActivity extends VMVPActivity<MessageBuyPresenter> implements MessageBuyContract.View, View.OnClickListener {
    /**
     * Views are bound in initViews: SMS count, available balance, amount input and the pay button.
     */
    TextView tvAmountSms;
    TextView tvCanmoney;
    EditText etPrice;
    TextView tvPay;

    /**
     * Built by buySms and reused by submitOrderWithPassword, which adds the password to this same
     * map; while it is still null a returned password is dropped and no order is sent.
     */
    private Map<String, Object> parammap;

    /**
     * Read in loadData and read again before a password submit; defaults to "" when nothing is
     * stored.
     */
    private String token;
    private boolean hasPayPwd;
    /**
     * Balance parsed from the price response and rounded to two places in doMessagePriceResult.
     */
    private float jkx_usermoney;//可用余额
    /**
     * Countdown timer and handler for the recharge dialog, both stopped in onDestroy.
     */
    private Timer mOffTime;
    private Handler mOffHandler;
    /**
     * Refreshed from preferences in every onResume, so returning from a settings screen picks up a
     * changed value.
     */
    private boolean hasverifypay;

    @Override
    public int getContentViewId() {
        return R.layout.activity_messagebuy;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvAmountSms = findViewById(R.id.tv_amount_sms);
        tvCanmoney = findViewById(R.id.tv_canmoney);
        etPrice = findViewById(R.id.et_price);
        tvPay = findViewById(R.id.tv_pay);
        setTitle("购买短信");

        tvPay.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);

        // The answer arrives in doMessagePriceResult, which also pre-fills the amount field.
        getPresenter().doAdServicePrice(Api.POST_USER_SMSPRICE, param);

        // setText inside afterTextChanged fires this watcher again; "1" passes every check, so the
        // re-entry ends there.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();

                // Any text starting with 0, such as "0.5" or "05", is replaced by "1".
                if (string.length() >= 1 && string.substring(0, 1).equals("0")) {
                    showToastMsg("充值金额最低为1元");
                    etPrice.setText("1");
                    return;
                }


                int index = string.indexOf(".");
                // index <= 0 here means the dot is the first character, e.g. ".5", which is reset
                // to "1".
                if (string.contains(".") && index <= 0) {
                    showToastMsg("充值金额格式不对");
                    etPrice.setText("1");
                    return;
                }

                // 最多保留两位小数
                if (string.contains(".") && string.length() - index - 1 > 2) {
                    // For "12.345" the index is 2 and 6 - 2 - 1 = 3 > 2, so the character at 5 is
                    // removed, giving "12.34"; each deletion fires the watcher again, so a longer
                    // tail is trimmed one character per pass.
                    s.delete(index + 3, index + 4);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay) {//购买短信

            // Repeated taps on the button within the util's interval are ignored.
            if (ViewClickUtils.isFastDoubleClick(R.id.tv_pay)) {
                return;
            }
            //判断是否实名认证
            HashMap<String, Object> mapP = new HashMap<>();
            mapP.put("token", token);
            // The outcome comes back through verifyRealNameSuccess, verifyRealNameFail or
            // showRealName.
            getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, mapP);
        }
    }


    /**
     * 去购买短信
     */
    private void buySms() {
        try {
            // Trimmed, so a field of only spaces counts as empty.
            String price = etPrice.getText().toString().trim();
            if (price.isEmpty()) {
                showToastMsg("充值金额不能为空");
                return;
            }

            parammap = new HashMap<>();
            parammap.put("token", token);
            parammap.put("amount", price);
            // A fixed version value travels with every purchase request.
            parammap.put("version", 127);

            // With verify-pay set, the purchase is sent at once with no password; otherwise the
            // balance is fetched and checkFinish decides the next step.
            if (hasverifypay) {//去支付
                getPresenter().doAdServiceBuy(Api.POST_USER_SMSBUY, parammap);
            } else {
                HashMap<String, Object> param = new HashMap<>();
                param.put("token", token);
                getPresenter().checkYuE(Api.GET_USER_MONEY, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void doMessagePriceResult(MessageBuyBean messageBuyBean) {
        jkx_usermoney = Float.parseFloat(messageBuyBean.getJkxUsermoney());
        BigDecimal b = new BigDecimal(jkx_usermoney);
        // The float goes through BigDecimal and is rounded half-up to two places, e.g. 3.456
        // becomes 3.46.
        jkx_usermoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();


        // The raw server string is shown, not the rounded float.
        tvCanmoney.setText(messageBuyBean.getJkxUsermoney());
        tvAmountSms.setText(messageBuyBean.getSmsAmt());
        // Setting the text runs the watcher, so a minimum that starts with 0 would be replaced by
        // "1".
        etPrice.setText(messageBuyBean.getBuyMin() + "");
        etPrice.setHint("至少充值" + messageBuyBean.getBuyMin() + "元");
    }

    @Override
    public void doMessageBuyResult(String msg) {
        showToastMsg(msg);
        // The screen closes after the success message is shown.
        finish();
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
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    /**
     * 去实名认证
     */
    @Override
    public void verifyRealNameFail(int code, String message, int status) {
        // Each of the three codes opens a dialog whose confirm button leads to BindIDcardActivity;
        // any other code shows nothing. Only for 20181221 the cancel action is an empty lambda
        // rather than null.
        if (code == 20181220) {//去实名认证
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", null, v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (code == 20181221) {//去设置生日
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", v -> {
            }, v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (code == 20181222) {//防沉迷
            // Status 0 shows a plain notice with no link to the ID screen.
            if (status == 0) {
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
    }

    @Override
    public void showRealName(int code, String message, int status) {
        // Code 20181221 is handled with the status stored in preferences; every other code goes to
        // the age check with the given status.
        if (code == 20181221) {//生日为空
            decisionRealName();
        } else {//防沉迷
            decision18Age(message, status);
        }
    }

    //判断未成年
    private void decision18Age(String message, int status) {
        // Same split as in verifyRealNameFail: status 0 gives a notice only, anything else offers
        // the ID screen.
        if (status == 0) {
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
     * 去实名认证
     */
    private void decisionRealName() {
        // Stored status and message default to 0 and ""; status is matched against the same three
        // codes, so the default shows no dialog.
        int status = (Integer) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String msg = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");

        if (status == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", null, v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", v -> {
            }, v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "前往修改", null, v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        }
    }


    /**
     * 去支付
     */
    @Override
    public void checkFinish(double usermoney) {
        // Double.valueOf parses the field text; an equal balance counts as enough, e.g. balance 10
        // and amount 10 opens the pay screen.
        if (usermoney < Double.valueOf(etPrice.getText().toString().trim())) {//余额不足
            doRecharge();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PayDialogActivity.class);
            // Request 1001; the password comes back in onActivityResult.
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void needSetPwd() {//设置支付密码
        // Confirm closes the dialog and opens the pay-password setup screen.
        DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置",
                (dialog, v) -> {
                    dialog.dismiss();
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }).show();
    }


    /**
     * 支付密码错误
     */
    @Override
    public void payPwdError() {
        // Confirm reopens the password screen for another try; the other button opens
        // ForgetPswActivity with type 2. setOutCancel(false) stops a touch outside from closing
        // it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_pay_pwd_error)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            Intent intent = new Intent();
                            intent.setClass(MessageBuyActivity.this, PayDialogActivity.class);
                            startActivityForResult(intent, 1001);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> {
                            Intent intent = new Intent(MessageBuyActivity.this, ForgetPswActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 余额不足warnLine
     */
    @Override
    public void warnLine(double warnLine) {
        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);
        // The warnLine value is passed on to the password screen as an extra.
        intent.putExtra("warnLine", warnLine);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is matched, not the request code; the screen must return 1001 with a
        // "payPwd" extra, and a null or empty password does nothing.
        if (resultCode == 1001) {
            String payPwd = data.getStringExtra("payPwd");//支付密码
            if (payPwd == null || payPwd.equals("")) {
                return;
            }
            submitOrderWithPassword(payPwd);
        }
    }

    //去支付
    private void submitOrderWithPassword(String pwd) {
        if (parammap == null) return;

        // Token is read again so the request uses the value stored now, not the one from loadData.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammap.put("token", token);
        parammap.put("password", pwd);
        getPresenter().doAdServiceBuy(Api.POST_USER_SMSBUY, parammap);
    }


    /**
     * 充值
     */
    @Override
    public void doRecharge() {
        czDialog();
    }

    private void czDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cz_go, null);
        TextView mOffTextView = (TextView) view.findViewById(R.id.mOffTextView);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();

        dialog.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is set in pixels after show(), when the window attributes exist.
        params.width = 650;
        dialog.getWindow().setAttributes(params);
        // Touching outside does not close it, so the countdown runs to the end.
        dialog.setCanceledOnTouchOutside(false);

        // 倒计时结束后跳转充值页
        mOffHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.what carries the seconds left; 0 triggers the jump.
                int mcancelTime = msg.what;
                if (mcancelTime > 0) {
                    mOffTextView.setText("余额不足请先充值（" + mcancelTime + "）");
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(getApplicationContext(), NewRechargeActivity.class);
                    startActivity(intent);
                    // Stops the timer after navigating so no further ticks arrive.
                    mOffTime.cancel();
                }
                super.handleMessage(msg);
            }
        };

        // Daemon timer, so it does not keep the process alive.
        mOffTime = new Timer(true);
        TimerTask mTask = new TimerTask() {
            // Decremented before each send: ticks at 10, 1010, 2010 and 3010 ms carry 3, 2, 1 and
            // 0, so the jump comes about 3 seconds after the dialog opens.
            int mcancelTime = 4;

            @Override
            public void run() {
                //安全预防
                if (mcancelTime > 0) {
                    // The guard keeps the count at 0 for any tick after the end.
                    mcancelTime--;
                }
                Message message = mOffHandler.obtainMessage();
                message.what = mcancelTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(mTask, 10, 1000);
    }


    @Override
    public MessageBuyPresenter createPresenter() {
        return new MessageBuyPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads the flag that buySms uses to skip the balance check.
        hasverifypay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops pending messages so no jump to recharge happens after this
        // screen is gone.
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (mOffHandler != null) {
            mOffHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void verifyRealNameSuccess() {
        // Either verify-pay or an existing pay password lets the purchase go ahead; otherwise the
        // user is sent to set a password first.
        hasPayPwd = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
        if (hasverifypay) {
            buySms();
        } else if (hasPayPwd) {
            buySms();
        } else {
            DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置",
                    (dialog, v) -> {
                        dialog.dismiss();
                        startActivity(new Intent(this, SetPayPswActivity.class));
                    }).show();
        }
    }
}
