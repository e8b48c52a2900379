/*
 * Lets the user spend account balance on SMS credit. initData asks the presenter for pricing using
 * the stored token. doSmsPriceResult then caches the available balance, shows the current SMS
 * amount and pre-fills the minimum purchase. While the user types, the amount is mirrored to a
 * total label and limited to two decimals. On submit the amount is checked against the cached
 * balance before the amount and payment password go to the buy endpoint. Success opens a success
 * screen and closes this one, while failure opens a failure screen carrying the message.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.presenter.MyBuyAdServicefPresenterImpl;
import com.callenix.zuhaowan.ui.mine.presenter.MyBuySmsPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyBuySmsView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 购买短信
 */

public class MessageBuyActivity extends BaseActivity implements MyBuySmsView {
    private EditText et_price;
    private EditText et_password_pay;
    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_amount_sms;
    private TextView tv_canmoney;
    private TextView tv_notice;
    private TextView tv_amountprice;
    private LinearLayout ll_buysubmit;


    private KProgressHUD hud;
    private MyBuyAdServicefPresenterImpl adServiceBuyPresenter;
    private String token = "";
    /**
     * Available balance rounded to two decimals; it stays 0 until the price reply arrives, so
     * buySms rejects any positive amount before then.
     */
    private float jkx_usermoney;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_message_buy);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_amount_sms = (TextView) findViewById(R.id.tv_amount_sms);
        tv_canmoney = (TextView) findViewById(R.id.tv_canmoney);
        et_price = (EditText) findViewById(R.id.et_price);
        et_password_pay = (EditText) findViewById(R.id.et_password_pay);
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        tv_amountprice = (TextView) findViewById(R.id.tv_amountprice);
        ll_buysubmit = (LinearLayout) findViewById(R.id.ll_buysubmit);
    }

    @Override
    public void initData() {
        tv_title.setText("购买短信");

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        Map<String, String> parammap = new HashMap<>();
        parammap.put("token", token);
        adServiceBuyPresenter = new MyBuySmsPresenter(this);
        adServiceBuyPresenter.doAdServicePrice(Api.POST_USER_SMSPRICE, parammap);

    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the trimmed input to the total label on every keystroke.
                tv_amountprice.setText(et_price.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // 保证小数点后面保留两位
                int posDot = temp.indexOf(".");
                // posDot > 0 skips text with no dot and text that starts with a dot. For "12.345",
                // posDot is 2 and 6 - 2 - 1 = 3 digits follow, so delete(5, 6) drops the final 5
                // and leaves "12.34". The edit runs the watcher again, so longer fractions are cut
                // one digit per pass.
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });

        ll_buysubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buySms();
            }
        });
    }

    private void buySms() {
        String buyprice = et_price.getText().toString().trim();
        String password = et_password_pay.getText().toString().trim();

        if (buyprice.isEmpty()) {
            ToastUtils.shortToast(mContext, "充值金额不能为空");
        } else {

            float pricetemp;
            try {
                // Text that is not a number, such as a lone dot, ends here with the same
                // empty-amount message.
                pricetemp = Float.parseFloat(buyprice);
            } catch (NumberFormatException e) {
                ToastUtils.shortToast(mContext, "充值金额不能为空");
                return;
            }
            // The value is rounded half-up to two decimals only for the balance comparison; the
            // request below sends the original text.
            pricetemp = new BigDecimal(pricetemp).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            if (pricetemp > jkx_usermoney) {
                ToastUtils.shortToast(mContext, "充值金额不能大于账户可用余额");
            } else {

                Map<String, String> parammap = new HashMap<>();
                parammap.put("token", token);
                parammap.put("amount", buyprice);
                // The payment password is sent as typed, with no local check for emptiness.
                parammap.put("password", password);
                adServiceBuyPresenter.doAdServiceBuy(Api.POST_USER_SMSBUY, parammap);

            }

        }

    }


    @Override
    public void showProgress() {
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


    @Override
    public void doSmsPriceResult(Map<String, String> map) {
        // Expects a numeric jkx_usermoney entry; a missing or non-numeric value makes parseFloat
        // throw.
        jkx_usermoney = Float.parseFloat(map.get("jkx_usermoney"));
        jkx_usermoney = new BigDecimal(jkx_usermoney).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_canmoney.setText(map.get("jkx_usermoney"));
        tv_amount_sms.setText(map.get("sms_amt"));
        // Setting the field fires the text watcher, which also copies buyMin into the total label.
        et_price.setText(map.get("buyMin"));
        tv_notice.setText(mContext.getString(R.string.sms_notice, map.get("buyMin")));
        tv_amountprice.setText(map.get("buyMin"));
    }

    @Override
    public void doSmsBuyResult(String msg) {
        ToastUtils.shortToast(mContext, msg);
        Intent intent = new Intent();
        intent.setClass(mContext, BuyServiceSuccessActivity.class);
        startActivity(intent);
        // Finishing here means going back from the success screen skips this form.
        finish();
    }

    /**
     * Unlike success, this leaves the form open beneath the failure screen, so the user can return
     * and try again.
     */
    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
        Intent intent = new Intent();
        intent.setClass(mContext, BuyServiceFailActivity.class);
        intent.putExtra("title", "操作失败");
        intent.putExtra("msg", msg);
        startActivity(intent);
    }
}
