/*
 * Sells a time-limited boost for one shelf. The shelf ID arrives as an intent extra and can be
 * edited. Verifying it asks the presenter for the packages, and doTimeLimitShelfPriceResult turns
 * them into two dependent dropdowns, a type list and a time list. getPrice maps the chosen pair of
 * labels back to one package's priceId and payMoney. Paying runs in order: a real-name check, then
 * buyTimeLimitShelf, which either buys at once or checks the balance. The balance decides between
 * a recharge countdown and a password screen, whose result onActivityResult sends through
 * submitWithPassword using the same parammap.
 */
package com.callenix.zuhaowan.ui.adserve.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShelvesLimitTypeListAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.TimeLimitBean;
import com.callenix.zuhaowan.ui.adserve.contract.ShelvesLimitContract;
import com.callenix.zuhaowan.ui.adserve.presenter.ShelvesLimitPresenter;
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
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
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

/**
 * Carries out the view callbacks the presenter uses to report prices, real-name checks, balance
 * and purchase results, and is also the click listener for the verify, type, time and pay views.
 */
public class ShelvesLimitTimeBuyActivity extends VMVPActivity<ShelvesLimitPresenter> implements ShelvesLimitContract.View, View.OnClickListener {


    /**
     * Bound in initViews. tdType and tdTime are dropdown headers that show or hide the list panels
     * llType and llTime.
     */
    TextView tvRecommend;
    EditText etShelvesId;
    TextView tvVerify;
    TextDrawable tdType;
    LinearLayout llType;
    ListView lvType;
    TextDrawable tdTime;
    LinearLayout llTime;
    ListView lvTime;
    TextView tvPrice;
    TextView tvPay;

    /**
     * Built by buyTimeLimitShelf and reused by submitWithPassword after the password screen, so it
     * stays null until the first buy attempt.
     */
    private Map<String, Object> parammap;
    /**
     * Both lists are created anew on each price result. listTime is also cleared and refilled on
     * every type selection.
     */
    private List<String> listType;
    private List<String> listTime;
    /**
     * A copy of the latest price result's entries, scanned by initTimeList and getPrice.
     */
    private List<TimeLimitBean.DataBean> dataBeans;
    private ShelvesLimitTypeListAdapter typeListAdapter;
    private ShelvesLimitTypeListAdapter timeListAdapter;
    private String token;
    private String shelvesid;
    private float discount;
    private String priceId = "";//查询得到的套餐价格id
    /**
     * The matched package's price as text. checkFinish parses it as a double to compare with the
     * balance, and the purchase dialog shows it as the luck value.
     */
    private String payMoney = "";//需支付费用
    /**
     * getPrice overwrites this for every entry it scans, so after the loop it holds the last
     * scanned entry's price; payMoney holds the matched one.
     */
    private String price = "";

    /**
     * Finds the package matching both selected labels exactly and sets priceId, price and
     * payMoney from it. If several entries match, the last one wins. If none match, priceId and
     * payMoney keep their previous values.
     */
    private void getPrice() {
        // The header texts come from timeLabel and typeLabel, so comparing them exactly with
        // freshly built labels finds the entry. For example, an entry with rentnum "2", timelong
        // "48", days "3" and price "30" matches "2次 48小时" with "3天 （30元）", giving payMoney "30".
        String typeText = tdType.getText().toString().trim();
        String timeText = tdTime.getText().toString().trim();
        for (int i = 0; i < dataBeans.size(); i++) {
            String rentnum = dataBeans.get(i).rentnum;//租出次数
            String timelong = dataBeans.get(i).timelong;//小时数
            String days = dataBeans.get(i).days;//用几天
            price = dataBeans.get(i).price;
            // An entry matches when the labels built from its values equal the selected ones.
            if (typeText.equals(typeLabel(rentnum, timelong)) && timeText.equals(timeLabel(days, price))) {//都含有
                priceId = dataBeans.get(i).id;
                price = dataBeans.get(i).price;
                payMoney = price;
                tvPrice.setText(Html.fromHtml(getString(R.string.lol_run_price, payMoney)));
            }
        }
    }

    /**
     * The type list's label of a package, which getPrice and initTimeList match exactly.
     */
    private static String typeLabel(String rentnum, String timelong) {
        // For example, rentnum "1" and timelong "24" give "1次 24小时".
        return rentnum + "次 " + timelong + "小时";
    }

    /**
     * The time list's label of a package, which getPrice matches exactly.
     */
    private static String timeLabel(String days, String price) {
        // Uses full-width parentheses; for example, days "7" and price "15" give "7天 （15元）".
        // Matching works because the list and getPrice both build labels here.
        return days + "天 （" + price + "元）";
    }

    /**
     * Rebuilds the time options for the selected type, picks the first and prices it. This runs
     * after every price result and every type pick, and it also makes the time header clickable,
     * since initViews left it disabled.
     */
    private void initTimeList() {
        tdTime.setClickable(true);
        String s = tdType.getText().toString().trim();
        // Entries from the previous type are cleared first, so only options for the current type
        // remain.
        listTime.clear();
        for (int i = 0; i < dataBeans.size(); i++) {
            //判断当前类型是否拥有该选项，如果有将其显示出来
            if (s.equals(typeLabel(dataBeans.get(i).rentnum, dataBeans.get(i).timelong))) {
                listTime.add(timeLabel(dataBeans.get(i).days, dataBeans.get(i).price));
            }
        }
        // This cannot be empty while dataBeans has entries, because the selected type label was
        // built from at least one entry's own rentnum and timelong.
        tdTime.setText(listTime.get(0));
        // Repricing right after the default pick keeps priceId and payMoney in step with what the
        // header shows.
        getPrice();
        // A new adapter is created on every call over the refilled listTime.
        timeListAdapter = new ShelvesLimitTypeListAdapter(mContext, listTime);
        lvTime.setAdapter(timeListAdapter);
        // A picked row replaces the header text and reprices before the panel closes.
        lvTime.setOnItemClickListener((parent, view, position, id) -> {
            tdTime.setText(listTime.get(position));
            getPrice();
            llTime.setVisibility(View.GONE);
        });
    }

    /**
     * Read from preferences in verifyRealNameSuccess. hasverifypay also decides in
     * buyTimeLimitShelf whether to buy at once or check the balance first.
     */
    private boolean hasPayPwd;
    private boolean hasverifypay;

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvRecommend = (TextView) findViewById(R.id.tv_recommend);
        etShelvesId = (EditText) findViewById(R.id.et_shelves_id);
        tvVerify = (TextView) findViewById(R.id.tv_verify);
        tdType = (TextDrawable) findViewById(R.id.td_type);
        llType = (LinearLayout) findViewById(R.id.ll_type);
        lvType = (ListView) findViewById(R.id.lv_type);
        tdTime = (TextDrawable) findViewById(R.id.td_time);
        llTime = (LinearLayout) findViewById(R.id.ll_time);
        lvTime = (ListView) findViewById(R.id.lv_time);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPay = (TextView) findViewById(R.id.tv_pay);

        setTitle( "购买限时货架");
        tvVerify.setOnClickListener(this);
        tdTime.setOnClickListener(this);
        tdType.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        // The span covers the last 8 characters, which is exactly the closing question "什么是限时货架？",
        // and tapping it opens the explanation page in WebViewUrlActivity.
        SpannableString string = new SpannableString("在限时货架生效时间内，可为您指定的货架增加出租次数和时长，有效提高排名什么是限时货架？");
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "限时货架");
                intent.putExtra("url", Api.GET_LIMITTIMESHELF);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colors the link and removes the default underline that ClickableSpan would draw.
                ds.setColor(getResources().getColor(R.color.blue_txt));
                ds.setUnderlineText(false);
            }
        }, string.length() - 8, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRecommend.setOnTouchListener(new LinkMovementMethodOverride());
        tvRecommend.setMaxLines(3);
        tvRecommend.setEllipsize(TextUtils.TruncateAt.END);
        tvRecommend.setText(string);
        // Nothing can be bought or chosen before a shelf ID has been verified.
        tvPay.setClickable(false);
        tdTime.setClickable(false);
        tdType.setClickable(false);
        tvPay.setBackgroundResource(R.mipmap.btn_long_disable);
        tvPrice.setText(Html.fromHtml(getString(R.string.lol_run_price, "0")));
    }

    @Override
    public void loadData() {
        super.loadData();
        shelvesid = (String) getIntent().getExtras().get("shelvesid");
        // The text is set before the watcher is added, so this first fill does not disable the pay
        // button.
        etShelvesId.setText(shelvesid);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Any later edit disables pay, so a changed ID must be verified again before buying.
        etShelvesId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvPay.setClickable(false);
                tvPay.setBackgroundResource(R.mipmap.btn_long_disable);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                // The trimmed field text is sent as "haoId"; blank input only shows a toast.
                if (!TextUtils.isEmpty(etShelvesId.getText().toString().trim())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("haoId", etShelvesId.getText().toString().trim());
                    getPresenter().doAdServicePrice(Api.POST_TIMELIMITPRICE, map);
                } else {
                    showToastMsg("货架ID不能为空");
                }
                break;
            case R.id.td_time:
                if (llTime.getVisibility() == View.VISIBLE) {
                    llTime.setVisibility(View.GONE);
                    tdTime.setDrawableRight(R.mipmap.down);
                } else {
                    llTime.setVisibility(View.VISIBLE);
                    tdTime.setDrawableRight(R.mipmap.up);
                    ListViewUtil.setListViewHeightBasedOnChildren(lvTime);
                }
                break;
            case R.id.td_type:
                if (llType.getVisibility() == View.VISIBLE) {
                    llType.setVisibility(View.GONE);
                    tdType.setDrawableRight(R.mipmap.down);
                } else {
                    llType.setVisibility(View.VISIBLE);
                    tdType.setDrawableRight(R.mipmap.up);
                    ListViewUtil.setListViewHeightBasedOnChildren(lvType);
                }
                break;
            case R.id.tv_pay:
                // Repeated fast taps are dropped. The real-name check's outcome comes back through
                // verifyRealNameSuccess or verifyRealNameFail.
                if (!ViewClickUtils.isFastDoubleClick(R.id.tv_pay)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    getPresenter().loadVerifyRealName(Api.GET_VERIFYREALNAME, map);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shelveslimittimebuy;
    }


    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }


    @Override
    public void doTimeLimitShelfPriceResult(TimeLimitBean bean) {
        if (bean == null || bean.data == null || bean.data.isEmpty()) {
            return;
        }
        tvPay.setClickable(true);
        tvPay.setBackgroundResource(R.drawable.bg_button_orange_square);
        tdType.setClickable(true);
        discount = bean.discount;
        dataBeans = new ArrayList<>();
        dataBeans.addAll(bean.data);
        listType = new ArrayList<>();
        listTime = new ArrayList<>();
        //出租次数
        String rentnum = dataBeans.get(0).rentnum;
        String timelong = dataBeans.get(0).timelong;
        //租次数和小时数
        listType.add(typeLabel(rentnum, timelong));
        // The first entry's label becomes the default type. The loop below meets that entry again
        // but skips it through contains.
        tdType.setText(listType.get(0));
        // Type labels are de-duplicated by exact label. For example, entries (1,24),
        // (1,24), (2,48) give "1次 24小时" and "2次 48小时".
        for (int i = 0; i < dataBeans.size(); i++) {
            String label = typeLabel(dataBeans.get(i).rentnum, dataBeans.get(i).timelong);
            //判断第i个租次数和小时数是否与列表中存在的重复
            if (!listType.contains(label)) {
                listType.add(label);
            }
        }
        typeListAdapter = new ShelvesLimitTypeListAdapter(mContext, listType);
        lvType.setAdapter(typeListAdapter);
        // Choosing a type rebuilds the time list for it, which also reprices.
        lvType.setOnItemClickListener((parent, view, position, id) -> {
            tdType.setText(listType.get(position));
            initTimeList();
            llType.setVisibility(View.GONE);
        });
        initTimeList();
    }

    @Override
    public void verifyRealNameFail(int status, String msg, int shijiShenFen) {
        if (status == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "", msg, "取消", "去实名", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (status == 20181221) {
            // Differs from the first branch only by passing an empty listener for the cancel
            // button instead of null.
            DialogUtils.realNameDialog(getSupportFragmentManager(), "",msg, "取消", "去实名", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(App._context, BindIDcardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else if (status == 20181222) {
            // With shijiShenFen 0 only a single-button notice appears; otherwise the user is
            // offered the ID binding screen.
            if (shijiShenFen == 0) {
                DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), msg);
            } else {
                DialogUtils.realNameDialog(getSupportFragmentManager(), "",
                        msg, "取消", "前往修改", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(App._context, BindIDcardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void verifyRealNameSuccess() {
        hasPayPwd = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhaspasswordpay", false);
        hasverifypay = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserhasverifypay", false);
        if (hasverifypay) {
            buyTimeLimitShelf();
        } else if (hasPayPwd) {
            buyTimeLimitShelf();
        } else {
            DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置",
                    (dialog, v) -> {
                        dialog.dismiss();
                        startActivity(new Intent(ShelvesLimitTimeBuyActivity.this, SetPayPswActivity.class));
                    }).show();
        }
    }

    @Override
    public void doTimeLimitShelfBuyResult(String msg) {//购买结果回调
        if ((int) SharedPreferencesUtils.getParam("spnameuser", "luck_limit_switch", 0) == 1 && !TextUtils.isEmpty(payMoney)) {
            DialogUtils.msgNoticeSingleDialog2(getSupportFragmentManager(), "提示", "购买成功，恭喜您获得" + payMoney + "分幸运值，可用来兑换惊喜奖品哦，请前往官网查看", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            showToastMsg(msg);
            finish();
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
    public ShelvesLimitPresenter createPresenter() {
        return new ShelvesLimitPresenter(this);
    }

    /**
     * Reads the ID again from the field, so an edited ID is the one bought, and checks that a time
     * is selected and the ID is present.
     */
    private void buyTimeLimitShelf() {//购买限时货架
        shelvesid = etShelvesId.getText().toString().trim();
        if (TextUtils.isEmpty(tdTime.getText().toString().trim())) {
            showToastMsg("请选择货架类型与时间");
            return;
        }
        if (shelvesid.isEmpty()) {
            showToastMsg("货架id不能为空");
            return;
        }
        // Reprices from the current headers so priceId matches what is shown at submission.
        getPrice();
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("actId", shelvesid);
        parammap.put("priceId", priceId);
        parammap.put("version", 127);
        // With hasverifypay the request is sent without a password; otherwise a balance check runs
        // first, and its outcome decides between recharge and the password screen.
        if (hasverifypay) {
            getPresenter().doAdServiceBuy(Api.POST_TIMELIMITBUY, parammap);
        } else {//检测用户余额
            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            getPresenter().checkYuE(Api.GET_USER_MONEY, map);
        }
    }

    @Override
    public void payPwdError() {
        NiceDialog.init().setLayoutId(R.layout.dialog_pay_pwd_error).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    Intent intent = new Intent();
                    intent.setClass(ShelvesLimitTimeBuyActivity.this, PayDialogActivity.class);
                    startActivityForResult(intent, 1001);
                    niceDialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, view -> {
                    Intent intent = new Intent(ShelvesLimitTimeBuyActivity.this, ForgetPswActivity.class);

                    intent.putExtra("type", 2);
                    startActivity(intent);
                    niceDialog.dismiss();
                });

            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());

    }

    @Override
    public void showRealName(int status, String msg, int shijiShenFen) {
        if (status == 20181221) {
            decisionRealName();
        } else {
            decision18Age(msg, shijiShenFen);
        }
    }

    @Override
    public void doRecharge() {
        czDialog();
    }

    @Override
    public void doBindPhone() {
        NiceDialog.init().setLayoutId(R.layout.dialog_normal_select).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                holder.setText(R.id.tv_dialog_message, "请绑定手机号后再下单");
                holder.setText(R.id.tv_dialog_title, "提示");
                holder.setText(R.id.btn_dialog_ok, "去绑定");
                holder.setOnClickListener(R.id.btn_dialog_ok, view -> {
                    startActivity(BindPhoneActivity.class);
                    niceDialog.dismiss();
                });
                holder.setOnClickListener(R.id.btn_dialog_cacle, view -> niceDialog.dismiss());

            }
        }).setMargin(30).setOutCancel(false).show(getSupportFragmentManager());
    }

    @Override
    public void needSetPwd() {
        DialogUtils.selectDialog(mContext, "温馨提示", "请先为您的账号设置支付密码", "取消", "去设置",
                (dialog, v) -> {
                    dialog.dismiss();
                    startActivity(new Intent(ShelvesLimitTimeBuyActivity.this, SetPayPswActivity.class));
                }).show();
    }

    @Override
    public void warnLine(double warnNum) {
        Intent intent = new Intent();
        intent.setClass(this, PayDialogActivity.class);
        intent.putExtra("warnLine", warnNum);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void checkFinish(double yue) {
        if (yue < Double.valueOf(payMoney)) {
            doRecharge();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PayDialogActivity.class);
            startActivityForResult(intent, 1001);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1001) {
            String payPwd = data.getStringExtra("payPwd");
            if (payPwd == null || payPwd.equals("")) {
                return;
            }
            submitWithPassword(payPwd);
        }
    }

    /**
     * 输入支付密码设置通过，提交购买并传递支付密码
     */
    private void submitWithPassword(String payPwd) {
        // parammap is null until buyTimeLimitShelf has run, and then there is nothing to submit.
        if (parammap == null) {
            return;
        }
        // The token is read again from preferences, and the password is added to the map built
        // earlier, so priceId stays as it was at the first buy attempt.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammap.put("token", token);
        parammap.put("password", payPwd);
        getPresenter().doAdServiceBuy(Api.POST_TIMELIMITBUY, parammap);
    }

    /**
     * State of the recharge countdown: both are replaced on every czDialog call and stopped by
     * cancelCountdown.
     */
    private Handler mOffHandler;
    private Timer mOffTime;

    /**
     * 余额不足跳入充值 dialog
     */
    private void czDialog() {
        // Any running countdown is stopped first, so two timers never drive the same handler.
        cancelCountdown();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cz_go, null);
        TextView tvMessage = view.findViewById(R.id.mOffTextView);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.show();
        //去掉窗口默认背景
        alertDialog.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = 650; //宽度
        alertDialog.getWindow().setAttributes(params);
        alertDialog.setCanceledOnTouchOutside(false);
        // Timer ticks run on the timer's thread. This Handler is created with no looper argument,
        // so it takes the calling thread's looper and its text and navigation changes run there.
        mOffHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.what is the remaining count; at 0 the dialog closes, the recharge screen
                // opens and the timer stops.
                if (msg.what > 0) {
                    tvMessage.setText("余额不足请先充值（" + msg.what + "）");
                } else {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    Intent intent = new Intent(getApplicationContext(), NewRechargeActivity.class);
                    startActivity(intent);
                    mOffTime.cancel();
                }
                super.handleMessage(msg);
            }
        };
        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {
            // The first tick comes after 10 ms and later ones every 1000 ms. The count goes from 4
            // to 3, 2, 1 and 0, so the label shows 3, 2 and 1 and recharge opens about 3 seconds
            // in.
            int countdown = 4;

            @Override
            public void run() {
                // Stopping at 0 keeps msg.what from going negative if a tick runs after the
                // cancel.
                if (countdown > 0) {
                    --countdown;
                }
                Message msg = mOffHandler.obtainMessage();
                msg.what = countdown;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(tt, 10, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    /**
     * Stops the countdown timer and drops its queued messages, so none reaches the handler after
     * the dialog is rebuilt or the activity is destroyed.
     */
    private void cancelCountdown() {
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (mOffHandler != null) {
            mOffHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 是否实名认证
     */
    private void decisionRealName() {
        int antiindulge_status = (int) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_status", 0);
        String antiindulge_message = (String) SharedPreferencesUtils.getParam("spnameuser", "antiindulge_message", "");
        if (antiindulge_status == 20181220) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "",
                    antiindulge_message, "取消", "去实名", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
        } else if (antiindulge_status == 20181221) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "",
                    antiindulge_message, "取消", "去实名", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
        } else if (antiindulge_status == 20181222) {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "",
                    antiindulge_message, "取消", "前往修改", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * 防沉迷提示
     */
    private void decision18Age(String message, int shijiShenFen) {
        if (shijiShenFen == 0) {
            DialogUtils.msgNotice3SingleDialog(getSupportFragmentManager(), message);
        } else {
            DialogUtils.realNameDialog(getSupportFragmentManager(), "",
                    message, "取消", "前往修改", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(App._context, BindIDcardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
        }
    }
}
