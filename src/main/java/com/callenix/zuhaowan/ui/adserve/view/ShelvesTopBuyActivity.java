/*
 * Runs the purchase of a "pinned shelf" for one shelf number: the user fetches the duration
 * options and prices, picks one, then pays from their account balance. Pressing pay starts a chain
 * of presenter requests whose answers come back through the contract callbacks. First the
 * real-name check runs (verifyRealNameSuccess or verifyRealNameFail). On success,
 * buyTimeLimitShelf either buys directly or fetches the balance. A balance check leads to
 * checkFinish, then either a recharge countdown or PayDialogActivity. The password returned by
 * PayDialogActivity reaches submitWithPassword through onActivityResult. Shared state such as
 * token, toptypeid, price and submitMap is filled in by earlier steps and read by later ones, so
 * the steps only work in that order.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShelvesListAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.TopShelfBeans;
import com.callenix.zuhaowan.ui.adserve.contract.ShelvesTopContract;
import com.callenix.zuhaowan.ui.adserve.presenter.ShelvesTopPresenter;
import com.callenix.zuhaowan.ui.mine.view.BindIDcardActivity;
import com.callenix.zuhaowan.ui.mine.view.BindPhoneActivity;
import com.callenix.zuhaowan.ui.mine.view.ForgetPswActivity;
import com.callenix.zuhaowan.ui.mine.view.SetPayPswActivity;
import com.callenix.zuhaowan.ui.money.view.NewRechargeActivity;
import com.callenix.zuhaowan.ui.placeorder.view.PayDialogActivity;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.LinkMovementMethodOverride;
import com.callenix.zuhaowan.utils.ListViewUtil;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.TextDrawable;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ShelvesTopBuyActivity extends VMVPActivity<ShelvesTopPresenter> implements ShelvesTopContract.View, View.OnClickListener {

    TextView tvRecommend;
    EditText etShelvesId;
    private TextView tv_verify;
    TextDrawable tdTime;
    RelativeLayout llType;
    ListView lvType;
    TextView tvPrice;
    TextView tvPay;
    /**
     * Starts as the intent extra, but buyTimeLimitShelf overwrites it with whatever the edit text
     * holds at pay time.
     */
    private String shelvesid = "";
    /**
     * Id of the chosen duration option. It stays empty until doTopShelfPriceResult runs, and
     * buyTimeLimitShelf refuses to buy while it is empty.
     */
    private String toptypeid = "";
    private String token;
    private String actId = "";
    /**
     * Titles kept in the same order as the price list, so one list position indexes both typelists
     * and the result beans.
     */
    private List<String> typelists;
    /**
     * Built by buyTimeLimitShelf and kept after the call, so submitWithPassword can add the
     * password once PayDialogActivity returns. It is null before the first buy attempt.
     */
    private Map<String, Object> submitMap;
    /**
     * Reread from shared preferences in verifyRealNameSuccess. When true, the buy is sent without
     * a balance check or password.
     */
    private boolean hasverifypay;
    private boolean hasPayPwd;
    /**
     * Kept as text and parsed with Double.valueOf in checkFinish. It is set in the same places as
     * toptypeid, so a non-empty toptypeid means price is also set.
     */
    private String price;

    @Override
    public ShelvesTopPresenter createPresenter() {
        return new ShelvesTopPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shelvestopbuy;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvRecommend = (TextView) findViewById(R.id.tv_recommend);
        etShelvesId = (EditText) findViewById(R.id.et_shelves_id);
        tv_verify = (TextView) findViewById(R.id.tv_verify);
        tdTime = (TextDrawable) findViewById(R.id.td_time);
        llType = (RelativeLayout) findViewById(R.id.ll_type);
        lvType = (ListView) findViewById(R.id.lv_type);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        setTitle("购买置顶货架");
        tv_verify.setOnClickListener(this);
        tdTime.setOnClickListener(this);
        tvPay.setOnClickListener(this);

        // The clickable span covers only the last four characters, "查看详情". Tapping it opens the
        // rules dialog from initRecommendDialog.
        SpannableString spanText = new SpannableString("购买置顶货架，在置顶货架生效时间内，可让您的货架排名提高到最前面。点击查看详情");
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                initRecommendDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_txt));
                ds.setUnderlineText(false);
            }
        }, spanText.length() - 4, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Touches on the text go to LinkMovementMethodOverride so the span's onClick can fire even
        // though the text is capped at three lines with an ellipsis.
        tvRecommend.setOnTouchListener(new LinkMovementMethodOverride());
        tvRecommend.setMaxLines(3);
        tvRecommend.setEllipsize(TextUtils.TruncateAt.END);
        tvRecommend.setText(spanText);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Requires the starting intent to carry extras with a String under "shelvesid". Without
        // extras, getExtras() returns null and this line fails.
        shelvesid = (String) getIntent().getExtras().get("shelvesid");
        etShelvesId.setText(shelvesid);
        // The token is read once here and sent with the price and buy requests. submitWithPassword
        // reads it again before the password submit.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
    }

    /**
     * Sends the trimmed shelf number as "hid" to the price endpoint. An empty field only shows a
     * toast and sends nothing. The returned options are shown by doTopShelfPriceResult.
     */
    private void getaaa() {
        String toString = etShelvesId.getText().toString().trim();
        if (TextUtils.isEmpty(toString)) {
            showToastMsg("请输入货架号");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("hid", toString);
        getPresenter().doAdServicePrice(Api.POST_TOP_SHELVE_PRICE, map);
    }

    /**
     * Shows the fixed purchase rules in a dialog that can't be dismissed by tapping outside; only
     * the OK button closes it.
     */
    private void initRecommendDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "1. 购买置顶货架，在置顶货架生效时间内，可让您的货架排名提高到最前面。\n" +
                                "2. 同一个货架同时只能购买一次置顶货架，到期后可再次购买。\n" +
                                "3. 优先购买的置顶货架排名靠前。\n" +
                                "4. 到期后置顶货架失效，排名恢复正常。\n" +
                                "5. 暂时只对租赁账号开放购买。");
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 判断真实姓名状态
     */

    private void decisionRealName() {
        // Status and message are cached in shared preferences under "spnameuser". A status
        // matching none of the three codes shows nothing.
        int status = (Integer) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String message = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (status == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", null, view -> {
                //去实名
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181221) {
            // Same as the branch above except that the cancel button gets an empty listener
            // instead of null. This is the only branch reached from showRealName.
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", view -> {
            }, view -> {
                //去实名
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "前往修改", null, view -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        }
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
    public void showLoadFailMsg(String error) {
        showToastMsg(error);
    }

    /**
     * Fills the dropdown from the price list and preselects the first option. toptypeid and price
     * are assigned only here.
     */
    @Override
    public void doTopShelfPriceResult(List<TopShelfBeans> resultBeen) {

        typelists = new ArrayList<>();
        for (int i = 0; i < resultBeen.size(); i++) {
            String title = resultBeen.get(i).title;
            typelists.add(title);
        }
        ShelvesListAdapter shelvesListAdapter = new ShelvesListAdapter(mContext, resultBeen);
        lvType.setAdapter(shelvesListAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(lvType);
        // Assumes the list has at least one entry: the first option becomes the default title,
        // price and id. For example, if entry 0 has price "10", tvPrice shows it through the
        // lol_run_price format.
        tdTime.setText(resultBeen.get(0).title);
        tvPrice.setText(Html.fromHtml(getString(R.string.lol_run_price, resultBeen.get(0).price)));
        toptypeid = resultBeen.get(0).id;
        price = resultBeen.get(0).price;
        // Position i indexes both typelists and resultBeen, so the title, price and id always come
        // from the same option. Choosing an item also closes the dropdown.
        lvType.setOnItemClickListener((adapterView, view, i, l) -> {
            //获取你所点击的item
            String item = typelists.get(i);
            tdTime.setText(item);
            tvPrice.setText(Html.fromHtml(getString(R.string.lol_run_price, resultBeen.get(i).price)));
            price = resultBeen.get(i).price;
            toptypeid = resultBeen.get(i).id;
            llType.setVisibility(View.GONE);
        });
    }

    // 购买置顶货架
    private void buyTimeLimitShelf() {
        // Checks run in this order: shelf number first, then duration. The duration check also
        // guarantees price was loaded.
        shelvesid = etShelvesId.getText().toString().trim();
        if (shelvesid.isEmpty()) {
            showToastMsg("货架id不能为空");
            return;
        }

        if (toptypeid.isEmpty()) {
            showToastMsg("请选择购买时长");
            return;
        }
        submitMap = new HashMap<>();
        submitMap.put("token", token);
        submitMap.put("haoId", shelvesid);
        submitMap.put("tcId", toptypeid);
        // The map is kept in submitMap rather than a local, because a password step may have to
        // reuse it later.
        submitMap.put("version", 127);

        //判断是否需要支付密码

        if (!hasverifypay) {
            // The balance is fetched first; the answer arrives in checkFinish, which compares it
            // with price.
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("token", token);
            getPresenter().checkYuE(Api.GET_USER_MONEY, infoMap);
        } else {
            // With the verify-pay flag set, the buy is sent straight away without a password
            // field.
            getPresenter().doAdServiceBuy(Api.POST_TOP_SHELVE_BUY, submitMap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify:
                getaaa();
                break;
            case R.id.td_time:
                // Toggles the duration dropdown and swaps the arrow icon to match its new state.
                if (llType.getVisibility() == View.VISIBLE) {
                    llType.setVisibility(View.GONE);
                    tdTime.setDrawableRight(R.mipmap.down);
                } else {
                    llType.setVisibility(View.VISIBLE);
                    tdTime.setDrawableRight(R.mipmap.up);
                }
                break;
            case R.id.tv_pay:
                // Taps are filtered through isFastDoubleClick before anything is sent. Paying
                // always starts with the real-name check, never with the buy itself.
                if (!ViewClickUtils.isFastDoubleClick(R.id.tv_pay)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, map);
                }
                break;
        }
    }

    /**
     * A completed purchase shows the server message and closes the screen.
     */
    @Override
    public void doTopShelfBuyResult(String result) {
        showToastMsg(result);
        finish();
    }

    /**
     * Offers two choices: "去绑定" opens BindPhoneActivity, and the cancel button just closes the
     * dialog.
     */
    @Override
    public void doBindPhone() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "请绑定手机号后再下单");
                        holder.setText(R.id.tv_dialog_title, "提示");
                        holder.setText(R.id.btn_dialog_ok, "去绑定");
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            startActivity(BindPhoneActivity.class);
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 充值
     */
    @Override
    public void doRecharge() {
        czDialog();
    }

    /**
     * Both belong to the recharge countdown started in czDialog and are stopped by
     * cancelCountdown.
     */
    private Handler mOffHandler;
    private Timer mOffTime;

    private void czDialog() {
        // Stops any earlier countdown, so calling this again does not leave two timers posting to
        // the screen.
        cancelCountdown();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cz_go, null);
        TextView mOffTextView = (TextView) view.findViewById(R.id.mOffTextView);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog czAlertDialog = builder.create();
        czAlertDialog.setView(view, 0, 0, 0, 0);
        czAlertDialog.show();
        // The window background is removed after show(). The width of 650 is in pixels, not dp.
        czAlertDialog.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = czAlertDialog.getWindow().getAttributes();
        lp.width = 650; //设置宽度
        czAlertDialog.getWindow().setAttributes(lp);
        czAlertDialog.setCanceledOnTouchOutside(false);


        // A Handler created without arguments uses the looper of the thread that runs czDialog.
        // That lets the timer thread update the text and start the recharge screen through it.
        mOffHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what > 0) {
                    mOffTextView.setText("余额不足请先充值（" + msg.what + "）");
                } else {
                    if (czAlertDialog != null) {
                        czAlertDialog.dismiss();
                    }
                    Intent intent = new Intent(getApplicationContext(), NewRechargeActivity.class);
                    startActivity(intent);
                    mOffTime.cancel();
                }
                super.handleMessage(msg);
            }
        };

        // The Timer uses a daemon thread. It is cancelled either when the count reaches zero or
        // from cancelCountdown.
        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {
            // Trace: the first run after 10 ms lowers count from 3 to 2 and shows "(2)". One
            // second later it shows "(1)". The next run sends 0, so the handler closes the dialog,
            // opens NewRechargeActivity and cancels the timer, about two seconds after the dialog
            // appears.
            int count = 3;//倒数3秒

            @Override
            public void run() {
                if (count > 0) {
                    --count;
                }
                Message msg = mOffHandler.obtainMessage();
                msg.what = count;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(tt, 10, 1000);
    }

    private void cancelCountdown() {
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (mOffHandler != null) {
            mOffHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no more messages reach the handler after the screen is gone.
        cancelCountdown();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not the request code. A result of 1001 with a non-empty
        // "payPwd" extra triggers the buy, while an empty or missing password is ignored.
        if (resultCode == 1001) {
            String payPwd = data.getStringExtra("payPwd");
            if (payPwd != null && !payPwd.equals("")) {
                submitWithPassword(payPwd);
            }
        }
    }

    /**
     * 设置过密码，得到密码跳转到支付密码验证
     *
     * @param password
     */

    private void submitWithPassword(String password) {
        // With no submitMap there is no purchase to complete. The same map is reused on each
        // retry, so the shelf and duration from the last pay attempt are sent again.
        if (submitMap == null) {
            return;
        }
        // The token is refreshed from preferences and written into the map again before the
        // password is added.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        submitMap.put("token", token);
        submitMap.put("password", password);

        getPresenter().doAdServiceBuy(Api.POST_TOP_SHELVE_BUY, submitMap);
    }

    @Override
    public void showRealName(int status, String message, int type) {
        // The code 20181221 goes to decisionRealName. Any other status goes to decision18Age,
        // where type picks the dialog.
        if (status == 20181221) {
            decisionRealName();
        } else {
            decision18Age(message, type);
        }
    }

    private void decision18Age(String message, int type) {
        // When type is 0, a notice with one button is shown. Any other type offers "前往修改", which
        // opens BindIDcardActivity.
        if (type == 0) {
            DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), message);
        } else {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "前往修改", null, view -> {
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        }
    }

    /**
     * 未设置支付密码，跳转设置支付
     */
    @Override
    public void needSetPwd() {
        // Offers to open SetPayPswActivity. Cancel just closes the dialog, so no buy is sent.
        DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置", (dialog, view) -> {
            dialog.dismiss();
            startActivity(new Intent(this, SetPayPswActivity.class));
        }).show();
    }

    @Override
    public void warnLine(double fee) {
        // 跳转到支付密码
        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);

        // The fee is passed to PayDialogActivity as "warnLine". Its result comes back through
        // onActivityResult like the normal password step.
        intent.putExtra("warnLine", fee);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void checkFinish(double yuE) {
        // For example, with price "10" a balance of 8.5 starts the recharge countdown, while 10 or
        // more opens PayDialogActivity for the password.
        if (yuE < Double.valueOf(price)) {
            doRecharge();
        } else {
            // 跳转到支付密码
            Intent intent = new Intent();
            intent.setClass(this, PayDialogActivity.class);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void verifyRealNameFail(int status, String message, int type) {
        // Mirrors decisionRealName, but for 20181222 the type chooses between a plain notice and
        // the edit prompt. Unknown status codes show nothing.
        if (status == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", null, view -> {
                //去实名
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "去实名", view -> {
            }, view -> {
                //去实名
                Intent intent = new Intent();
                intent.setClass(App._context, BindIDcardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        } else if (status == 20181222) {
            if (type == 0) {
                DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), message);
            } else {
                DialogUtils.realNameDialog(getSupportFragmentManager(), "", message, "取消", "前往修改", null, view -> {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                });
            }
        }
    }

    /**
     * 购买时判断是实名了
     */
    @Override
    public void verifyRealNameSuccess() {
        // Both flags are reread from preferences on every pay attempt. The buy goes ahead if
        // either is true; otherwise the user is asked to set a pay password first.
        hasPayPwd = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
        hasverifypay = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);

        if (hasverifypay) {
            buyTimeLimitShelf();
        } else {
            if (hasPayPwd) {
                buyTimeLimitShelf();
            } else {
                DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置", (dialog, view) -> {
                    dialog.dismiss();
                    startActivity(new Intent(this, SetPayPswActivity.class));
                }).show();
            }
        }
    }

    @Override
    public void payPwdError() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_pay_pwd_error)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // "OK" reopens PayDialogActivity with request 1001 so the user can retry
                        // with the same submitMap. The cancel button opens ForgetPswActivity with
                        // type 2.
                        holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                            Intent intent = new Intent();
                            intent.setClass(ShelvesTopBuyActivity.this, PayDialogActivity.class);
                            startActivityForResult(intent, 1001);
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                            Intent intent = new Intent(ShelvesTopBuyActivity.this, ForgetPswActivity.class);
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

}
