/*
 * Screen for buying horn messages for a shelf ID. loadData asks the presenter for a unit price,
 * and a watcher on the quantity field keeps the total in pricecount. Tapping pay starts a chain of
 * presenter callbacks. Real-name verification comes first. buyShelves then validates the form and
 * builds parammap. Next comes either a direct purchase, or a balance check that leads to a
 * recharge countdown or to password entry in PayDialogActivity. The returned password is added to
 * the stored parammap and the purchase is sent. The fields token, haotype, pricecount and parammap
 * are shared across these asynchronous steps.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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
 * Receives HornBuyPresenter's callbacks through HornBuyContract.View, and is the click listener
 * for both type tabs and the pay button.
 */
public class HornBuyActivity extends VMVPActivity<HornBuyPresenter> implements View.OnClickListener, HornBuyContract.View {

    private EditText etShelvesId;
    private TextView tvShelvesTypeSell;
    private TextView tvShelvesTypeRent;
    private EditText etHornMsg;
    private EditText etNumBuy;
    private TextView tvPrice;
    private TextView tvPay;
    /**
     * Shelf ID passed in by the launching screen; used only to prefill etShelvesId, since
     * buyShelves reads the ID back from that field.
     */
    private String actId;
    /**
     * 0 selects the rent tab and 1 the sell tab; sent as a string in the purchase request.
     */
    private int haotype;
    /**
     * Purchase request built by buyShelves and kept so submitWithPassword can add the password
     * later; null until a buyShelves call passes validation.
     */
    private Map<String, Object> parammap;
    private String token;
    private boolean hasPayPwd;
    private boolean hasverifypay;
    /**
     * Unit price times quantity, rounded half-up to two decimals; checkFinish compares the balance
     * against it.
     */
    private float pricecount;
    private int buynum;
    /**
     * Unit price from the server; stays 0 until doShelfPriceResult runs, so totals computed
     * earlier show 0.0.
     */
    private float price;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hornbuy;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        etShelvesId = (EditText) findViewById(R.id.et_shelves_id);
        tvShelvesTypeSell = (TextView) findViewById(R.id.tv_shelves_type_sell);
        tvShelvesTypeRent = (TextView) findViewById(R.id.tv_shelves_type_rent);
        etHornMsg = (EditText) findViewById(R.id.et_horn_msg);
        etNumBuy = (EditText) findViewById(R.id.et_num_buy);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPay = (TextView) findViewById(R.id.tv_pay);

        setTitle("购买喇叭");
        tvShelvesTypeSell.setOnClickListener(this);
        tvShelvesTypeRent.setOnClickListener(this);
        tvPay.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();

        // Session token from shared preferences, empty if none is stored; every request map below
        // carries it.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("actId");
            // getIntExtra defaults to 0, so the rent tab is chosen when no type is passed.
            haotype = getIntent().getIntExtra("haotype", 0);
        }

        if (!TextUtils.isEmpty(actId)) {
            etShelvesId.setText(actId);
        }

        // Values other than 0 or 1 leave both tabs with their layout styling.
        if (haotype == 0) {
            tvShelvesTypeRent.setBackgroundResource(R.drawable.horn_buy_halfcircle_yellow);
            tvShelvesTypeRent.setTextColor(getResources().getColor(R.color.bg_orange_text));

            tvShelvesTypeSell.setBackgroundResource(R.drawable.horn_buy_halfcircle_gray);
            tvShelvesTypeSell.setTextColor(getResources().getColor(R.color.txt_tab_color));

        } else if (haotype == 1) {
            tvShelvesTypeSell.setBackgroundResource(R.drawable.horn_buy_halfcircle_yellow);
            tvShelvesTypeSell.setTextColor(getResources().getColor(R.color.bg_orange_text));

            tvShelvesTypeRent.setBackgroundResource(R.drawable.horn_buy_halfcircle_gray);
            tvShelvesTypeRent.setTextColor(getResources().getColor(R.color.txt_tab_color));
        }
        Map<String, Object> rentpriceMap = new HashMap<>();
        rentpriceMap.put("token", token);
        // Price request; the reply arrives asynchronously in doShelfPriceResult.
        getPresenter().doAdServicePrice(Api.POST_USER_BUYTRUMPET, rentpriceMap);

        etNumBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s; the text is trimmed, so spaces around a
                // number still parse.
                String buy = etNumBuy.getText().toString().trim();
                if (!buy.isEmpty()) {
                    // Text that is not an int, such as one too large for int, returns early and
                    // keeps the last valid buynum and total on screen.
                    try {
                        buynum = TextUtils.isEmpty(buy) ? 0 : Integer.parseInt(buy);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // A zero quantity only shows a toast and leaves the previous total displayed.
                    if (buynum != 0) {
                        // Worked example: price 1.5 and buynum 3 give a float of 4.5, which stays
                        // 4.5 after setScale(2, HALF_UP). The float product is widened to double
                        // before BigDecimal, so rounding to two places removes float noise.
                        BigDecimal bigDecimal = new BigDecimal(price * buynum);
                        pricecount = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        // pricecount + "" uses Float.toString, so 4.5 is shown as 4.5, not 4.50.
                        tvPrice.setText(Html.fromHtml(getString(R.string.lol_run_price, pricecount + "")));
                    } else {
                        showToastMsg("最少购买一个");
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
        // The tabs set haotype and change highlighting. haotype is what buyShelves sends.
        switch (v.getId()) {
            case R.id.tv_shelves_type_sell:
                haotype = 1;
                tvShelvesTypeSell.setBackgroundResource(R.drawable.horn_buy_halfcircle_yellow);
                tvShelvesTypeSell.setTextColor(getResources().getColor(R.color.bg_orange_text));

                tvShelvesTypeRent.setBackgroundResource(R.drawable.horn_buy_halfcircle_gray);
                tvShelvesTypeRent.setTextColor(getResources().getColor(R.color.txt_tab_color));

                break;
            case R.id.tv_shelves_type_rent:
                haotype = 0;
                tvShelvesTypeRent.setBackgroundResource(R.drawable.horn_buy_halfcircle_yellow);
                tvShelvesTypeRent.setTextColor(getResources().getColor(R.color.bg_orange_text));

                tvShelvesTypeSell.setBackgroundResource(R.drawable.horn_buy_halfcircle_gray);
                tvShelvesTypeSell.setTextColor(getResources().getColor(R.color.txt_tab_color));
                break;

            case R.id.tv_pay:
                // Ignores rapid repeat taps. Purchasing always starts with the real-name check:
                // success calls verifyRealNameSuccess, and failure calls verifyRealNameFail or
                // showRealName.
                if (!ViewClickUtils.isFastDoubleClick(R.id.tv_pay)) {
                    HashMap<String, Object> verifyParamMap = new HashMap<>();
                    verifyParamMap.put("token", token);
                    getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, verifyParamMap);
                }
                break;
        }
    }


    @Override
    public HornBuyPresenter createPresenter() {
        return new HornBuyPresenter(this);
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
    public void doShelfBuyResult(String result) {
        // Shows the server's message and closes the screen once the purchase succeeds.
        showToastMsg(result);
        finish();
    }

    @Override
    public void doShelfPriceResult(String price) {
        // Recomputes the total with the current quantity, so a count typed before the price
        // arrived is priced correctly.
        this.price = Float.parseFloat(price);
        String buy = etNumBuy.getText().toString().trim();
        // Unlike the watcher, this parse has no try block, so it relies on the field holding an
        // int or being empty.
        buynum = TextUtils.isEmpty(buy) ? 0 : Integer.parseInt(buy);
        BigDecimal bigDecimal = new BigDecimal(this.price * buynum);
        pricecount = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tvPrice.setText(Html.fromHtml(getString(R.string.lol_run_price, pricecount + "")));
    }

    /**
     * 验证用户实名
     */
    @Override
    public void verifyRealNameSuccess() {
        // Both flags are re-read on every pay tap, so a password set in SetPayPswActivity counts
        // on the next attempt.
        hasPayPwd = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
        hasverifypay = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        // Purchase proceeds if either flag is true; only when both are false is the user sent to
        // set a payment password.
        if (hasverifypay) {
            buyShelves();
        } else {
            if (hasPayPwd) {
                buyShelves();
            } else {
                needSetPwd();
            }
        }
    }

    private void buyShelves() {
        String frequency = etNumBuy.getText().toString().trim();
        // Local variable that shadows the field, so an ID edited by the user is what gets sent.
        String actId = etShelvesId.getText().toString().trim();
        String qmhmd = etHornMsg.getText().toString().trim();
        // Checks run in order: quantity, shelf ID, then message text; the first failure shows a
        // toast and nothing is sent.
        if (frequency.isEmpty() || "0".equals(frequency)) {
            showToastMsg("购买次数不能为空或0");
            return;
        }
        if (actId.isEmpty()) {
            showToastMsg("货架ID不能为空");
            return;
        }
        if (qmhmd.isEmpty()) {
            showToastMsg("喇叭内容为空");
            return;
        }

        // A fresh map on each attempt replaces any map left by an earlier attempt.
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("frequency", frequency);
        parammap.put("actId", actId);
        parammap.put("qmhmd", qmhmd);
        parammap.put("haotype", haotype + "");
        // The version is put as an Integer, while haotype is put as a String.
        parammap.put("version", 127);
        // Without the verify-pay flag, the balance is fetched first and checkFinish picks the next
        // step. With it, the purchase is sent at once and no password is added.
        if (!hasverifypay) {
            HashMap<String, Object> verifyParamMap = new HashMap<>();
            verifyParamMap.put("token", token);
            getPresenter().checkYuE(Api.GET_USER_MONEY, verifyParamMap);
        } else {
            getPresenter().doAdServiceBuy(Api.POST_USER_BUYTRUMPET_DO, parammap);
        }
    }


    @Override
    public void needSetPwd() {
        // The confirm button opens SetPayPswActivity; the cancel handling is left to DialogUtils.
        DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置",
                (dialog, view) -> {
                    dialog.dismiss();
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }).show();
    }

    @Override
    public void payPwdError() {
        // Wrong-password dialog. OK reopens PayDialogActivity under request 1001, so the retry
        // also comes back through onActivityResult. The other button opens ForgetPswActivity with
        // type 2. Touching outside does not close it.
        NiceDialog.init().setLayoutId(R.layout.dialog_pay_pwd_error).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.btn_dialog_ok, (v) -> {
                    Intent intent = new Intent();
                    intent.setClass(HornBuyActivity.this, PayDialogActivity.class);
                    startActivityForResult(intent, 1001);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, (v) -> {
                    Intent intent = new Intent(HornBuyActivity.this, ForgetPswActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    dialog.dismiss();
                });
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1001 with a non-empty payPwd extra leads to submission; any other
        // result is ignored.
        if (resultCode == 1001) {
            String payPwd = data.getStringExtra("payPwd");
            if (payPwd != null && !payPwd.equals("")) {
                submitWithPassword(payPwd);
            }
        }
    }

    private void submitWithPassword(String payPwd) {
        // If buyShelves never built a request, nothing is sent.
        if (parammap != null) {
            // The token is re-read so the request uses the token stored now, not the one read in
            // loadData.
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken",
                    "");
            parammap.put("token", token);
            parammap.put("password", payPwd);
            getPresenter().doAdServiceBuy(Api.POST_USER_BUYTRUMPET_DO, parammap);
        }
    }

    @Override
    public void checkFinish(final double yue) {
        // The double goes through BigDecimal.valueOf and the float through Float.toString, so both
        // compare as their shortest decimal forms. Example: a balance of 4.49 against a total of
        // 4.5 is smaller and opens recharge; an equal balance goes on to password entry.
        if (BigDecimal.valueOf(yue).compareTo(new BigDecimal(Float.toString(pricecount))) < 0) {
            doRecharge();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PayDialogActivity.class);
            // Request code 1001 routes the entered password back to onActivityResult.
            startActivityForResult(intent, 1001);

        }
    }

    @Override
    public void doRecharge() {


        czDialog();


    }

    /**
     * 显示充值dialog
     */
    private void czDialog() {
        // Insufficient-balance dialog that counts down and then opens NewRechargeActivity by
        // itself.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cz_go, null);
        TextView tvOffMessage = view.findViewById(R.id.mOffTextView);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(view);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // The width is set in pixels after show(), because the window attributes are only applied
        // to the dialog's window once it is shown.
        lp.width = 650;
        alertDialog.getWindow().setAttributes(lp);
        // Cannot be dismissed by an outside touch, so the countdown always runs to the recharge
        // screen.
        alertDialog.setCanceledOnTouchOutside(false);
        //倒计时
        mOffHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.what carries the seconds left, as sent by the timer task below.
                if (msg.what > 0) {
                    tvOffMessage.setText("余额不足请先充值（" + msg.what + "）");
                } else {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    Intent intent = new Intent(getApplicationContext(), NewRechargeActivity.class);
                    startActivity(intent);
                    // Stops the timer after navigating; otherwise later ticks would send 0 again
                    // and open the recharge screen once more.
                    mOffTime.cancel();
                }

                super.handleMessage(msg);
            }
        };
        // Daemon timer, so it does not keep the process alive; onDestroy also cancels it.
        mOffTime = new Timer(true);
        TimerTask timerTask1 = new TimerTask() {
            // Trace: the first run after 10 ms sends 3, then 2 and 1 at one-second steps. The
            // fourth run sends 0, which closes the dialog about three seconds after it appears.
            int time = 4;

            @Override
            public void run() {
                if (time > 0) {
                    time--;
                }
                Message message = mOffHandler.obtainMessage();
                message.what = time;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(timerTask1, 10, 1000);
    }

    /**
     * Set by czDialog and cleaned up in onDestroy; both stay null if the recharge dialog never
     * opened.
     */
    private Handler mOffHandler;
    private Timer mOffTime;

    @Override
    public void verifyRealNameFail(int msgcode, String message, int type) {
        // Dialogs for codes 20181220 and 20181222 with a non-zero type pass null as the cancel
        // action, while 20181221 passes an empty one. Every confirm action opens
        // BindIDcardActivity. Any other code shows nothing.
        if (msgcode == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", null, v -> {
                Intent intent = new Intent();
                // The intent is built against the application context with FLAG_ACTIVITY_NEW_TASK,
                // then started from this activity.
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (msgcode == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", view -> {
            }, view -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (msgcode == 20181222) {
            // Type 0 shows a single-button notice with no way to go to BindIDcardActivity.
            if (type == 0) {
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
    public void showRealName(int msgcode, String message, int type) {
        // Code 20181221 ignores the passed message and uses the status stored in preferences;
        // every other code goes to decision18Age with the passed message and type.
        if (msgcode == 20181221) {
            decisionRealName();
        } else {
            decision18Age(message, type);
        }
    }

    @Override
    public void warnLine(double warnLinemoney) {
        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);
        // Passes the warn-line amount to the payment screen under request 1001, so its password
        // also returns through onActivityResult.
        intent.putExtra("warnLine", warnLinemoney);
        startActivityForResult(intent, 1001);

    }

    private void decision18Age(String message, int type) {
        if (type == 0) {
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

    private void decisionRealName() {
        // Status and message stored in preferences; the default status 0 matches no branch, so no
        // dialog appears.
        int msgcode = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);

        String message = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (msgcode == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", null, v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (msgcode == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", view -> {
            }, view -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (msgcode == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "前往修改", null, v -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and drops queued messages, so NewRechargeActivity is not started
        // after this screen is destroyed.
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (mOffHandler != null) {
            mOffHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void doBindPhone() {
        // Bind-phone prompt: confirm opens BindPhoneActivity, the other button only closes, and
        // outside touches are ignored.
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.setText(R.id.tv_dialog_message, "请绑定手机号后再下单");
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setText(R.id.btn_dialog_ok, "去绑定");
                holder.setOnClickListener(R.id.btn_dialog_ok, (v) -> {
                    startActivity(BindPhoneActivity.class);
                    dialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, (v) -> dialog.dismiss());
            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }
}
